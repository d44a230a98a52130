/*
 * Function parameter that reads a color through CSSPropertyValueColor.parseToRGB and returns
 * whatever that gives; whether it may be omitted is fixed when it is constructed.
 */
package org.lorsanex.altercss.parser;

import org.lorsanex.altercss.CSSPropertyValueColor;

public class CSSFunctionParameterColor implements CSSFunctionParameter {
	private final boolean optional;
	
	public CSSFunctionParameterColor(boolean optional) {
		this.optional = optional;
	}
	
	@Override
	public Object read(CSSTokener tokens) {
		return CSSPropertyValueColor.parseToRGB(tokens);
	}
	
	@Override
	public boolean isOptional() {
		return optional;
	}
}
