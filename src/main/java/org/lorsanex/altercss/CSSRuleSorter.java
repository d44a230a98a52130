package org.lorsanex.altercss;

import java.util.Comparator;

/**
 * Sorts CSS rules for determining application order. It takes specificity into
 * account; rules with a higher specificity rank higher and will come last in
 * sorted rule lists, where CSSRuleList lets the last rule decide.
 */
public class CSSRuleSorter implements Comparator<CSSRule> {
	public static final CSSRuleSorter INSTANCE = new CSSRuleSorter();
	
	private CSSRuleSorter() {}
	
	@Override
	public int compare(CSSRule a, CSSRule b) {
		long specificityA = a.selector.getSpecificity();
		long specificityB = b.selector.getSpecificity();
		// Higher specificity sorts last. Equal specificity sorts by ascending order, so the rule
		// with the smaller order comes first.
		if (specificityA == specificityB)
			return a.order - b.order;
		else
			return specificityA > specificityB ? 1 : -1;
	}
}
