/*
 * Lists each kind of CSS token with the regular expression that recognizes it, mostly built from
 * CSSParserConstants and exposed through getRegexp for the lexer library's TokenType interface.
 * isWhitespace marks which types count as whitespace.
 */
package org.lorsanex.altercss.parser;

import static org.lorsanex.altercss.parser.CSSParserConstants.*;

import org.lorsanex.zengarden.lexer.TokenType;

/**
 * Token types of CSS syntax
 */
public enum CSSTokenType implements TokenType {
	COMMENT(T_COMMENT),
	WHITESPACE(T_WHITESPACE),
	UNICODE_RANGE(T_UNICODE_RANGE),
	URL(T_URL),
	FUNCTION(T_FUNCTION),
	IDENTIFIER(T_IDENTIFIER),
	AT_KEYWORD(T_AT_KEYWORD),
	HASH(T_HASH),
	STRING(T_STRING),
	DIMENSION(T_DIMENSION),
	PERCENTAGE(T_PERCENTAGE),
	NUMBER(T_NUMBER),
	
	INCLUDE_MATCH(T_INCLUDE_MATCH),
	DASH_MATCH(T_DASH_MATCH),
	PREFIX_MATCH(T_PREFIX_MATCH),
	SUFFIX_MATCH(T_SUFFIX_MATCH),
	SUBSTRING_MATCH(T_SUBSTRING_MATCH),
	COLUMN(T_COLUMN),
	CDO(T_CDO_TOKEN),
	CDC(T_CDC_TOKEN),
	
	/**
	 * Matches the literal text with no space allowed after the "!".
	 */
	IMPORTANT("!important"),
	BROPEN("\\("),
	BRCLOSE("\\)"),
	ASTERISK("\\*"),
	SQBROPEN("\\["),
	SQBRCLOSE("\\]"),
	ABROPEN("\\{"),
	ABRCLOSE("\\}"),
	COLON(":"),
	SEMICOLON(";"),
	DELIM("\\."),
	GREATER(">"),
	COMMA(","),
	
	/**
	 * These two types have no text pattern, so their regexp is null.
	 */
	ERROR,
	EOF;
	
	private final String regexp;
	
	private CSSTokenType() {
		this(null);
	}
	
	private CSSTokenType(String regexp) {
		this.regexp = regexp;
	}

	@Override
	public String getRegexp() {
		return regexp;
	}

	@Override
	public boolean isWhitespace() {
		// Comments are the only type reported as whitespace; WHITESPACE itself returns false here.
		return this == COMMENT;
	}
}
