// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.lexer;

import java.util.AbstractMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches token types by their regular expressions, using java.util.regex.
 */
public class CompiledDFA<TT extends TokenType> {
	private final TT[] types;
	private final Pattern[] patterns;
	
	private CompiledDFA(TT[] types) {
		this.types = types;
		patterns = new Pattern[types.length];
		for (int i = 0; i < types.length; i++) {
			if (types[i].getRegexp() != null)
				patterns[i] = Pattern.compile(types[i].getRegexp());
		}
	}
	
	public static <TT extends TokenType> CompiledDFA<TT> createLexerDFA(TT[] types) {
		return new CompiledDFA<>(types);
	}
	
	/**
	 * The type and length of the longest non-empty match at offset; a tie goes to the type
	 * declared first. Returns null when no type matches.
	 */
	Map.Entry<TT, Integer> match(CharSequence text, int offset) {
		TT best = null;
		int bestLength = 0;
		for (int i = 0; i < types.length; i++) {
			if (patterns[i] == null)
				continue;
			
			Matcher matcher = patterns[i].matcher(text).region(offset, text.length());
			if (matcher.lookingAt() && matcher.end() - offset > bestLength) {
				best = types[i];
				bestLength = matcher.end() - offset;
			}
		}
		return best == null ? null : new AbstractMap.SimpleEntry<>(best, bestLength);
	}
}
