/*
 * Id selector: it matches when the node's id string equals this one exactly, weighs one id level,
 * and indexes the value under that id.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorElementId implements ICSSSelectorElement {
	public final String id;
	
	public CSSSelectorElementId(String id) {
		this.id = id;
	}

	@Override
	public long getSpecificity() {
		return ICSSSelector.SPECIFICITY_ID;
	}

	@Override
	public <T> boolean index(T value, ICSSSelectorIndexer<T> indexer) {
		indexer.byId(value, id);
		return true;
	}

	@Override
	public boolean matches(ICSSNode node) {
		return node.getId().equals(id);
	}
}
