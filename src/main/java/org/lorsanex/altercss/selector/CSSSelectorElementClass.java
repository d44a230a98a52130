/*
 * Class selector: a node matches when its class collection contains the name. It adds one class
 * level of specificity and indexes the value under that class.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorElementClass implements ICSSSelectorElement {
	public final String cls;

	public CSSSelectorElementClass(String cls) {
		this.cls = cls;
	}

	@Override
	public long getSpecificity() {
		return ICSSSelector.SPECIFICITY_CLASS;
	}

	@Override
	public <T> boolean index(T value, ICSSSelectorIndexer<T> indexer) {
		indexer.byClass(value, cls);
		return true;
	}

	@Override
	public boolean matches(ICSSNode node) {
		return node.getClasses().contains(cls);
	}
}
