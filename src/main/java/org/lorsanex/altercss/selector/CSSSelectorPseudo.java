/*
 * Pseudo-element selector: matching, indexing and specificity come from the wrapped selector, with
 * nothing added for the pseudo part. The target becomes the node's pseudo-element instead of the
 * node.
 */
package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;
import org.lorsanex.altercss.ICSSPseudoElement;

public class CSSSelectorPseudo implements ICSSSelector {
	public final ICSSSelector element;
	public final ICSSPseudoElement pseudoElement;
	
	public CSSSelectorPseudo(ICSSSelector element, ICSSPseudoElement pseudoElement) {
		this.element = element;
		this.pseudoElement = pseudoElement;
	}

	@Override
	public long getSpecificity() {
		return element.getSpecificity();
	}

	@Override
	public <T> void index(T value, ICSSSelectorIndexer<T> indexer) {
		element.index(value, indexer);
	}

	@Override
	public boolean matches(ICSSNode node) {
		return element.matches(node);
	}

	@Override
	public ICSSNode getTarget(ICSSNode node) {
		// Matching runs on the real node; only the result is redirected.
		return node.getPseudo(pseudoElement);
	}
}
