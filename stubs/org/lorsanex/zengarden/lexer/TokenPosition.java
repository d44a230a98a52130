// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.lexer;

public class TokenPosition {
	public final String filename;
	/**
	 * 1-based line where the token starts.
	 */
	public final int fromLine;
	
	public TokenPosition(String filename, int fromLine) {
		this.filename = filename;
		this.fromLine = fromLine;
	}
}
