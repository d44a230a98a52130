/*
 * Universal selector, shared as one instance: it matches every node, adds no specificity and
 * registers nothing in an index.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorElementAny implements ICSSSelectorElement {
	public static final CSSSelectorElementAny INSTANCE = new CSSSelectorElementAny();
	
	private CSSSelectorElementAny() {}

	@Override
	public long getSpecificity() {
		return 0;
	}

	@Override
	public <T> boolean index(T value, ICSSSelectorIndexer<T> indexer) {
		// Returning false lets CSSSelectorNode fall back to unclassified when no other element
		// indexes.
		return false;
	}

	@Override
	public boolean matches(ICSSNode node) {
		return true;
	}
}
