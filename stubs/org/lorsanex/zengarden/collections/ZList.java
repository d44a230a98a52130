// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.collections;

import java.util.Collection;

public interface ZList<T> extends Iterable<T> {
	public boolean add(T value);
	
	public boolean addAll(Collection<? extends T> values);
	
	public int size();
	
	public T get(int index);
}
