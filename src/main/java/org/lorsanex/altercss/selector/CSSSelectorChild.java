/*
 * Descendant combinator: the right-hand compound must match the node itself, and the left-hand
 * selector must match some ancestor at any depth.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

public class CSSSelectorChild implements ICSSSelector {
	public final ICSSSelector parent;
	public final CSSSelectorNode node;
	public final long specificity;

	public CSSSelectorChild(ICSSSelector parent, CSSSelectorNode node) {
		this.parent = parent;
		this.node = node;
		// Sums both parts, so "div .a" is 1 + 0x10000.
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
		if (!this.node.matches(node))
			return false;

		// Walks up to the root, so a span.a inside a p inside a div matches "div .a" once the walk
		// reaches the div.
		node = node.getParent();
		while (node != null) {
			if (parent.matches(node))
				return true;
			node = node.getParent();
		}

		return false;
	}

	@Override
	public ICSSNode getTarget(ICSSNode node) {
		return this.node.getTarget(node);
	}
}
