// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.lexer;

public interface TokenType {
	/**
	 * A java.util.regex pattern, or null for a type that never matches.
	 */
	public String getRegexp();
	
	/**
	 * Tokens of such a type are dropped by the TokenStream.
	 */
	public boolean isWhitespace();
}
