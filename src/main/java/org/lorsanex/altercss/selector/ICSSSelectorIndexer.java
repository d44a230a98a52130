/*
 * Receives a value keyed by a selector's type, class or id, or else unclassified.
 */
package org.lorsanex.altercss.selector;

public interface ICSSSelectorIndexer<T> {
	public void byElementType(T value, String type);
	public void byClass(T value, String cls);
	public void byId(T value, String id);
	public void unclassified(T value);
}
