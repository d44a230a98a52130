package org.lorsanex.altercss.parser;

import org.lorsanex.zengarden.lexer.Token;
import org.lorsanex.zengarden.lexer.TokenPosition;

/**
 * A token of CSS input: its type and the matched text.
 */
public class CSSToken extends Token<CSSTokenType> {
	public CSSToken(TokenPosition position, CSSTokenType type, String value) {
		super(position, type, value);
	}
	
	/**
	 * The matched text, so a token can stand in an error message.
	 */
	@Override
	public String toString() {
		return value;
	}
}
