/*
 * Lists the length units the stylesheet parser recognizes. get maps each unit's lowercase CSS
 * spelling, with % for PCT, to its constant, and rejects anything else with
 * IllegalArgumentException, so "PX" fails.
 */
package org.lorsanex.altercss;

public enum CSSLengthUnit {
	EM,
	REM,
	EX,
	PCT,
	PX,
	CM,
	MM,
	IN,
	PT,
	PC,
	CH,
	DP,
	SP,
	VW,
	VH,
	VMIN,
	VMAX;
	
	/**
	 * Because this is a switch on a String, a null value throws NullPointerException rather than
	 * the exception below.
	 */
	public static CSSLengthUnit get(String value) {
		switch (value) {
			case "em":
				return CSSLengthUnit.EM;
			case "rem":
				return CSSLengthUnit.REM;
			case "ex":
				return CSSLengthUnit.EX;
			case "%":
				return CSSLengthUnit.PCT;
			case "px":
				return CSSLengthUnit.PX;
			case "cm":
				return CSSLengthUnit.CM;
			case "mm":
				return CSSLengthUnit.MM;
			case "in":
				return CSSLengthUnit.IN;
			case "pt":
				return CSSLengthUnit.PT;
			case "pc":
				return CSSLengthUnit.PC;
			case "ch":
				return CSSLengthUnit.CH;
			case "dp":
				return CSSLengthUnit.DP;
			case "sp":
				return CSSLengthUnit.SP;
			case "vw":
				return CSSLengthUnit.VW;
			case "vh":
				return CSSLengthUnit.VH;
			case "vmin":
				return CSSLengthUnit.VMIN;
			case "vmax":
				return CSSLengthUnit.VMAX;
			default:
				throw new IllegalArgumentException("Not a valid length unit: " + value);
		}
	}
}
