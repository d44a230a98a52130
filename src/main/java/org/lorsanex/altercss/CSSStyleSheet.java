package org.lorsanex.altercss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lorsanex.altercss.selector.ICSSSelectorIndexer;
import org.lorsanex.zengarden.collections.ZArrayList;
import org.lorsanex.zengarden.collections.ZList;
import org.lorsanex.zengarden.index.UnorderedIndex;

/**
 * A style sheet, making the surface as small as possible, to only include
 * indexing and application.
 */
public class CSSStyleSheet {
	private UnorderedIndex<String, CSSRule> rulesByType;
	private UnorderedIndex<String, CSSRule> rulesByClass;
	private UnorderedIndex<String, CSSRule> rulesById;
	private ZList<CSSRule> rulesUnclassified;
	
	/**
	 * Each selector chooses, through the indexer callbacks, which index its rule is filed under.
	 */
	public CSSStyleSheet(ZList<CSSRule> rules) {
		rulesByType = new UnorderedIndex<>();
		rulesByClass = new UnorderedIndex<>();
		rulesById = new UnorderedIndex<>();
		rulesUnclassified = new ZArrayList<>(CSSRule.class);
		
		CSSRuleIndexer indexer = new CSSRuleIndexer();
		for (CSSRule rule : rules) {
			rule.selector.index(rule, indexer);
		}
	}
	
	public void apply(ICSSNode root, CSSDeviceParameters deviceParams) {
		apply(root, deviceParams, null);
	}
	
	/**
	 * Depth-first: a node's rule list is built and applied before its children, which receive it
	 * as parent so inherited values resolve upward.
	 */
	private void apply(ICSSNode node, CSSDeviceParameters deviceParams, CSSRuleList parentRules) {
		List<CSSRule> rules = findRules(node);
		CSSRuleList ruleList = new CSSRuleList(parentRules, deviceParams, rules);
		
		node.apply(ruleList);
		
		for (ICSSNode subNode : node.getChildren())
			apply(subNode, deviceParams, ruleList);
	}
	
	/**
	 * The type, class and id indexes only narrow the candidates, so every rule is still checked
	 * with matches. Unclassified rules are tested against every node.
	 */
	private List<CSSRule> findRules(ICSSNode node) {
		List<CSSRule> rules = new ArrayList<>();
		addMatching(rules, rulesByType.find(node.getElementType()), node);
		for (String className : node.getClasses())
			addMatching(rules, rulesByClass.find(className), node);
		addMatching(rules, rulesById.find(node.getId()), node);
		addMatching(rules, rulesUnclassified, node);
		
		// Sorted so that CSSRuleList sees the rules in CSSRuleSorter order.
		Collections.sort(rules, CSSRuleSorter.INSTANCE);
		return rules;
	}
	
	/**
	 * A rule filed under several keys, such as "button.primary#ok", is added only once.
	 */
	private static void addMatching(List<CSSRule> rules, Iterable<CSSRule> candidates, ICSSNode node) {
		for (CSSRule rule : candidates) {
			if (rule.selector.matches(node) && !rules.contains(rule))
				rules.add(rule);
		}
	}
	
	private class CSSRuleIndexer implements ICSSSelectorIndexer<CSSRule> {
		@Override
		public void byElementType(CSSRule value, String type) {
			rulesByType.put(type, value);
		}

		@Override
		public void byClass(CSSRule value, String className) {
			rulesByClass.put(className, value);
		}

		@Override
		public void byId(CSSRule value, String id) {
			rulesById.put(id, value);
		}

		@Override
		public void unclassified(CSSRule value) {
			rulesUnclassified.add(value);
		}
	}
}
