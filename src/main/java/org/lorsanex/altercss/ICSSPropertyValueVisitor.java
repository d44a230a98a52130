/*
 * One callback per kind of property value; inherit carries no data, so visitInherit takes no
 * argument.
 */
package org.lorsanex.altercss;

public interface ICSSPropertyValueVisitor<T> {
	public T visitColor(CSSPropertyValueColor value);
	
	public T visitLength(CSSPropertyValueLength value);
	
	public T visitPadding(CSSPropertyValuePadding value);
	
	public T visitInherit();
}
