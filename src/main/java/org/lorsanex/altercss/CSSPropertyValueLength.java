package org.lorsanex.altercss;

import org.lorsanex.altercss.parser.CSSToken;
import org.lorsanex.altercss.parser.CSSTokenType;
import org.lorsanex.altercss.parser.CSSTokener;

public class CSSPropertyValueLength implements ICSSPropertyValue {
	public static final CSSPropertyValueLength ZERO = new CSSPropertyValueLength(0, CSSLengthUnit.PX);
	
	public final double value;
	public final CSSLengthUnit unit;
	
	public static CSSPropertyValueLength parse(CSSTokener tokener) {
		CSSToken token = tokener.optional(CSSTokenType.PERCENTAGE);
		if (token == null)
			token = tokener.required(CSSTokenType.DIMENSION, "dimension expected");
		if (token == null)
			return null;
		
		// An unknown unit or a malformed number is logged and gives null.
		try {
			return parse(token.value);
		} catch (IllegalArgumentException ex) {
			tokener.logError(ex.getMessage());
			return null;
		}
	}
	
	public static CSSPropertyValueLength parse(String value) {
		int suffixStart;
		// The number part is a leading sign and the run of digits and dots after it, so "-12.5px"
		// splits into -12.5 and "px".
		for (suffixStart = 0; suffixStart < value.length(); suffixStart++) {
			char c = value.charAt(suffixStart);
			if (c != '.' && (c < '0' || c > '9') && (suffixStart > 0 || (c != '-' && c != '+')))
				break;
		}
		
		CSSLengthUnit unit = CSSLengthUnit.get(value.substring(suffixStart));
		// A malformed number such as "1.2.3em" makes parseDouble throw NumberFormatException.
		double length = Double.parseDouble(value.substring(0, suffixStart));
		return new CSSPropertyValueLength(length, unit);
	}
	
	public CSSPropertyValueLength(double value, CSSLengthUnit unit) {
		this.value = value;
		this.unit = unit;
	}
	
	public double eval(CSSDeviceParameters params, double length, double em) {
		return params.eval(this, length, em);
	}
	
	@Override
	public <T> T visit(ICSSPropertyValueVisitor<T> visitor) {
		return visitor.visitLength(this);
	}
}
