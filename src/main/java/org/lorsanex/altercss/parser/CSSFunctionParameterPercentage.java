package org.lorsanex.altercss.parser;

public class CSSFunctionParameterPercentage implements CSSFunctionParameter {
	private final double range;
	private final boolean optional;
	
	public CSSFunctionParameterPercentage(double range) {
		this(range, false);
	}
	
	public CSSFunctionParameterPercentage(double range, boolean optional) {
		this.range = range;
		this.optional = optional;
	}
	
	@Override
	public Object read(CSSTokener tokener) {
		double result = tokener.readPercent(range);
		// NaN means no percentage could be read and -1 one outside 0..100; both are mapped to null.
		return Double.isNaN(result) || result < 0 ? null : result;
	}
	
	@Override
	public boolean isOptional() {
		return optional;
	}
}
