/*
 * Function parameter that reads an angle from either a bare number or a dimension and returns it
 * as a Double in radians, or null for any other token; the no-argument constructor makes it
 * required.
 */
package org.lorsanex.altercss.parser;

public class CSSFunctionParameterNumberOrAngle implements CSSFunctionParameter {
	private final boolean optional;
	
	public CSSFunctionParameterNumberOrAngle() {
		this(false);
	}
	
	public CSSFunctionParameterNumberOrAngle(boolean optional) {
		this.optional = optional;
	}
	
	@Override
	public Object read(CSSTokener tokens) {
		switch (tokens.peek().type) {
			case NUMBER:
				// A bare number counts as degrees and is converted to radians, so 90 gives 90 × π
				// / 180 ≈ 1.5708.
				return Double.parseDouble(tokens.next().value) * Math.PI / 180.0;
			case DIMENSION: {
				// readAngle gives NaN for a dimension that is not an angle, which becomes null.
				double angle = tokens.readAngle();
				return Double.isNaN(angle) ? null : angle;
			}
			default:
				return null;
		}
	}
	
	@Override
	public boolean isOptional() {
		return optional;
	}
}
