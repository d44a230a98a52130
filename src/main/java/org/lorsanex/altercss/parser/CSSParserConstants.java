/*
 * Regular expressions for the CSS lexer, written as Java strings so each backslash is doubled. P_
 * constants are fragments used only inside other patterns, and T_ constants are whole token
 * patterns, built by joining fragments with string concatenation. Because they are concatenated
 * into larger patterns, a change to a fragment such as P_ESCAPE or P_WHITESPACE also changes every
 * token pattern built from it.
 */
package org.lorsanex.altercss.parser;

/**
 * Basic parser building blocks
 */
class CSSParserConstants {
	public static final String P_NEWLINE = "\\r\\n|[\\n\\r\f]";
	public static final String P_WHITESPACE = "\\r\\n|[\\n\\r\f\\t ]";
	/**
	 * An escape is a backslash followed by one character that is neither a newline nor a hex
	 * digit, or by a run of hex digits with one optional whitespace after it, such as a backslash,
	 * 41 and a space.
	 */
	public static final String P_ESCAPE = "\\\\([^\\n0-9a-fA-F]|([0-9a-fA-F]*("+P_WHITESPACE+")?))";
	public static final String P_URL_UNQUOTED = "([^\"'\\(\\)\\\\\\r\\n\f\\t ]|"+P_ESCAPE+")+";
	public static final String P_WS = "("+P_WHITESPACE+")+";
	
	public static final String T_COMMENT = "/\\*[^\\*]*(\\*[^/]*)*\\*/";
	public static final String T_WHITESPACE = P_WHITESPACE+"+";
	public static final String T_IDENTIFIER = "-?([a-zA-Z_]|"+P_ESCAPE+")([a-zA-Z0-9\\-_]|"+P_ESCAPE+")*";
	public static final String T_FUNCTION = T_IDENTIFIER+"\\(";
	public static final String T_AT_KEYWORD = "@"+T_IDENTIFIER;
	public static final String T_HASH = "#([a-zA-Z-_0-9]|"+P_ESCAPE+")*";
	public static final String T_STRING_DQ = "\"([^\r\n\f\"\\\\]|\\\\\n||"+P_ESCAPE+")*\"";
	public static final String T_STRING_SQ = "'([^\r\n\f'\\\\]|\\\\\n||"+P_ESCAPE+")*'";
	public static final String T_STRING = "(" + T_STRING_DQ + ")|(" + T_STRING_SQ + ")";
	public static final String T_URL = "url\\("+P_WS+"(("+T_STRING+"|("+P_URL_UNQUOTED+"))"+P_WS+")?\\)";
	/**
	 * A number has an optional sign, then digits with a fraction, plain digits, or a fraction that
	 * starts with a dot, then an optional exponent; "-1.5e3" and ".5" match, but "1." matches only
	 * as "1".
	 */
	public static final String T_NUMBER = "[\\+\\-]?(([0-9]+\\.[0-9]+)|[0-9]+|\\.[0-9]+)([eE][\\+\\-]?[0-9]+)?";
	/**
	 * A dimension is a number followed directly by an identifier, such as "12px" or "-0.5em", and
	 * a percentage is a number followed by "%".
	 */
	public static final String T_DIMENSION = T_NUMBER+T_IDENTIFIER;
	public static final String T_PERCENTAGE = T_NUMBER+"%";
	public static final String T_UNICODE_RANGE = "[Uu]+([0-9a-fA-F]+|([0-9a-fA-F]*\\?*)|([0-9a-fA-F]+\\-[0-9a-fA-F]+))";
	
	public static final String T_INCLUDE_MATCH = "~=";
	public static final String T_DASH_MATCH = "\\|=";
	public static final String T_PREFIX_MATCH = "\\^=";
	public static final String T_SUFFIX_MATCH = "$=";
	public static final String T_SUBSTRING_MATCH = "\\*=";
	public static final String T_COLUMN = "\\|\\|";
	public static final String T_CDO_TOKEN = "<!\\-\\-";
	public static final String T_CDC_TOKEN = "\\-\\->";
}
