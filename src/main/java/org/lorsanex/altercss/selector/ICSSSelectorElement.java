/*
 * A simple test on one node; index reports whether it registered the value.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public interface ICSSSelectorElement {
	public long getSpecificity();
	
	public <T> boolean index(T value, ICSSSelectorIndexer<T> indexer);
	public boolean matches(ICSSNode node);
}
