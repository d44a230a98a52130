/*
 * Function parameter that reads a number or percentage through readNumberOrPercent with the given
 * integer range; it is required unless built with optional set.
 */
package org.lorsanex.altercss.parser;

public class CSSFunctionParameterNumberOrPercentage implements CSSFunctionParameter {
	private final int range;
	private final boolean optional;
	
	public CSSFunctionParameterNumberOrPercentage(int range) {
		this(range, false);
	}
	
	public CSSFunctionParameterNumberOrPercentage(int range, boolean optional) {
		this.range = range;
		this.optional = optional;
	}
	
	@Override
	public Object read(CSSTokener tokener) {
		int result = tokener.readNumberOrPercent(range);
		// A negative result from the tokener means nothing valid was read, and it is returned as
		// null rather than as a number.
		return result < 0 ? null : result;
	}
	
	@Override
	public boolean isOptional() {
		return optional;
	}
}
