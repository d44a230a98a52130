/*
 * Holds one rule's selector, source order and declarations, and flattens the declarations into a
 * key-to-value map while it is built, so get is a single map lookup that returns null when the
 * rule does not set the property.
 */
package org.lorsanex.altercss;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorsanex.altercss.selector.ICSSSelector;

/**
 * A single CSS rule. Basically just rule data and selector
 */
public final class CSSRule {
	public final int order;
	public final ICSSSelector selector;
	public final List<CSSDeclaration> rules;
	/**
	 * Composite declarations are stored as their expanded parts, and a later declaration of the
	 * same key replaces an earlier one.
	 */
	public final Map<String, ICSSPropertyValue> propertyValues = new HashMap<>();
	
	public CSSRule(int order, ICSSSelector selector, List<CSSDeclaration> declarations) {
		this.order = order;
		this.selector = selector;
		this.rules = declarations;
		
		for (CSSDeclaration declaration : declarations) {
			if (declaration.property.isComposite()) {
				for (CSSDeclaration subDeclaration : declaration.property.expand(declaration))
					propertyValues.put(subDeclaration.property.getKey(), subDeclaration.value);
			} else
				propertyValues.put(declaration.property.getKey(), declaration.value);
		}
	}
	
	public ICSSPropertyValue get(ICSSProperty property, CSSRuleList rules) {
		return propertyValues.get(property.getKey());
	}
}
