// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.lexer;

public class Token<TT extends TokenType> {
	public final TokenPosition position;
	public final TT type;
	public final String value;
	
	public Token(TokenPosition position, TT type, String value) {
		this.position = position;
		this.type = type;
		this.value = value;
	}
}
