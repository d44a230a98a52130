package org.lorsanex.altercss;

/**
 * A single CSS declaration (name -> value combination).
 */
public class CSSDeclaration {
	public final ICSSProperty property;
	public final ICSSPropertyValue value;
	/**
	 * Set when an IMPORTANT token follows the value, before its semicolon or the block's closing }.
	 */
	public final boolean important;
	
	public CSSDeclaration(ICSSProperty property, ICSSPropertyValue value, boolean important) {
		this.property = property;
		this.value = value;
		this.important = important;
	}
}
