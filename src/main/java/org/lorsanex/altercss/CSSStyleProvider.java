/*
 * Gives a node its resolved style: raw property values, colors, lengths and the device parameters
 * used to evaluate them.
 */
package org.lorsanex.altercss;

public interface CSSStyleProvider {
	public CSSDeviceParameters getDeviceParameters();
	
	public ICSSPropertyValue getPropertyValue(ICSSProperty property);
	
	public int getColor(ICSSProperty property);
	
	public double getLength(ICSSProperty property, double relativeTo);
}
