package org.lorsanex.altercss;

/**
 * Represents a special builtins value like "inherit"
 */
public enum CSSPropertyValueSpecial implements ICSSPropertyValue {
	/**
	 * Property value is inherited
	 */
	INHERIT;
	
	/**
	 * Dispatches to visitInherit, which takes no argument since INHERIT carries no data.
	 */
	@Override
	public <T> T visit(ICSSPropertyValueVisitor<T> visitor) {
		return visitor.visitInherit();
	}
}
