/*
 * Compound selector: a list of simple elements that must all match the same node, which is also
 * its target.
 */
package org.lorsanex.altercss.selector;

import java.util.List;

import org.lorsanex.altercss.ICSSNode;

public final class CSSSelectorNode implements ICSSSelector {
	public final List<ICSSSelectorElement> elements;
	public final long specificity;
	
	public CSSSelectorNode(List<ICSSSelectorElement> elements) {
		this.elements = elements;
		
		long specificity = 0;
		// For example, "div.a.b" sums to 1 + 2 × 0x10000 = 0x20001.
		for (ICSSSelectorElement element : elements)
			specificity += element.getSpecificity();
		this.specificity = specificity;
	}
	
	@Override
	public long getSpecificity() {
		return specificity;
	}
	
	@Override
	public <T> void index(T value, ICSSSelectorIndexer<T> indexer) {
		boolean wasIndexed = false;
		// Uses |= rather than || so that every element still indexes the value, which can then
		// land under several keys.
		for (ICSSSelectorElement element : elements)
			wasIndexed |= element.index(value, indexer);
		
		// Also reached for an empty list, which matches any node.
		if (!wasIndexed)
			indexer.unclassified(value);
	}
	
	@Override
	public boolean matches(ICSSNode node) {
		for (ICSSSelectorElement element : elements) {
			if (!element.matches(node))
				return false;
		}
		
		return true;
	}

	@Override
	public ICSSNode getTarget(ICSSNode node) {
		return node;
	}
}
