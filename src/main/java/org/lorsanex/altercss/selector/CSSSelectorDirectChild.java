/*
 * Child combinator: the compound must match the node, and the left-hand selector must match its
 * immediate parent only.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorDirectChild implements ICSSSelector {
	public final ICSSSelector parent;
	public final CSSSelectorNode node;
	private final long specificity;
	
	public CSSSelectorDirectChild(ICSSSelector parent, CSSSelectorNode node) {
		this.parent = parent;
		this.node = node;
		this.specificity = parent.getSpecificity() + node.getSpecificity();
	}

	@Override
	public long getSpecificity() {
		return specificity;
	}

	@Override
	public <T> void index(T value, ICSSSelectorIndexer<T> indexer) {
		node.index(value, indexer);
	}

	@Override
	public boolean matches(ICSSNode node) {
		// Checking the parent for null first keeps a root node from matching and never passes null
		// to parent.matches.
		return node.getParent() != null
				&& this.node.matches(node)
				&& parent.matches(node.getParent());
	}

	@Override
	public ICSSNode getTarget(ICSSNode node) {
		return this.node.getTarget(node);
	}
}
