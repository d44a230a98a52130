/*
 * Element type selector: it matches when the node's type string equals this one exactly, adds the
 * smallest specificity step, and indexes the value by type.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorElementType implements ICSSSelectorElement {
	public final String type;
	
	public CSSSelectorElementType(String type) {
		this.type = type;
	}

	@Override
	public long getSpecificity() {
		return ICSSSelector.SPECIFICITY_TYPE;
	}

	@Override
	public <T> boolean index(T value, ICSSSelectorIndexer<T> indexer) {
		indexer.byElementType(value, type);
		return true;
	}

	@Override
	public boolean matches(ICSSNode node) {
		return node.getElementType().equals(type);
	}
}
