package org.lorsanex.altercss;

import java.util.List;

/**
 * All rules relevant to the current node/relation. Keeps a reference to the parent
 * rule list for easy inheritance of values.
 */
public class CSSRuleList implements CSSStyleProvider {
	private final CSSRuleList parent;
	private final CSSDeviceParameters deviceParams;
	private final List<CSSRule> rules;
	
	public CSSRuleList(CSSRuleList parent, CSSDeviceParameters deviceParams, List<CSSRule> rules) {
		this.parent = parent;
		this.deviceParams = deviceParams;
		this.rules = rules;
	}
	
	@Override
	public CSSDeviceParameters getDeviceParameters() {
		return deviceParams;
	}
	
	/**
	 * The complex part: finds the right property value, taking into account
	 * inheritance, special inheritance values, etc.
	 * 
	 * @param property property we want to know the value of
	 */
	@Override
	public ICSSPropertyValue getPropertyValue(ICSSProperty property) {
		// Walks the rules from last to first, and the first rule that sets the property decides.
		// An explicit INHERIT takes the parent's value even for properties that are not inherited,
		// and gives null at the root.
		for (int i = rules.size() - 1; i >= 0; --i) {
			CSSRule rule = rules.get(i);
			
			ICSSPropertyValue value = rule.get(property, parent);
			if (value == null) {
				continue;
			} else if (value == CSSPropertyValueSpecial.INHERIT) {
				return parent == null ? null : parent.getPropertyValue(property);
			} else
				return value;
		}
		
		// No rule set the property: inherited properties fall back to the parent, others to null
		// so that callers use the default.
		if (parent != null && property.isInherited())
			return parent.getPropertyValue(property);
		
		return null;
	}
	
	@Override
	public int getColor(ICSSProperty property) {
		ICSSPropertyValue color = getPropertyValue(property);
		if (color == null)
			color = property.getDefault();
		// The resolved or default value must be a CSSPropertyValueColor, otherwise the cast throws
		// ClassCastException.
		return ((CSSPropertyValueColor)color).color;
	}
	
	@Override
	public double getLength(ICSSProperty property, double relativeTo) {
		ICSSPropertyValue length = getPropertyValue(property);
		if (length == null)
			length = property.getDefault();
		
		return ((CSSPropertyValueLength)length).eval(deviceParams, relativeTo, 0.0);
	}
}
