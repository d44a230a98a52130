// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.lexer;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

/**
 * Splits text into tokens with one token of lookahead. Tokens of a whitespace type are dropped,
 * unmatched input is handed to invalidToken one character at a time, and at the end of input
 * every call gives an eof token. The input is read at the first token, so subclasses are fully
 * built before any of their callbacks runs.
 */
public abstract class TokenStream<T extends Token<TT>, TT extends TokenType> {
	private final String filename;
	private final CompiledDFA<TT> dfa;
	private final TT eof;
	private final Reader reader;
	private String text;
	private int offset = 0;
	private int line = 1;
	private T next;
	
	public TokenStream(String filename, Reader reader, CompiledDFA<TT> dfa, TT eof) {
		this.filename = filename;
		this.reader = reader;
		this.dfa = dfa;
		this.eof = eof;
	}
	
	public TokenStream(String filename, String text, CompiledDFA<TT> dfa, TT eof) {
		this(filename, (Reader)null, dfa, eof);
		this.text = text;
	}
	
	public T peek() {
		if (next == null)
			next = read();
		return next;
	}
	
	public T next() {
		T token = peek();
		next = null;
		return token;
	}
	
	public boolean hasNext() {
		return peek().type != eof;
	}
	
	public TokenPosition getPosition() {
		return peek().position;
	}
	
	public T optional(TT type) {
		return peek().type == type ? next() : null;
	}
	
	public T required(TT type, String error) {
		T token = optional(type);
		if (token == null)
			requiredTokenNotFound(getPosition(), error);
		return token;
	}
	
	protected abstract T createToken(TokenPosition position, String value, TT tokenType);
	
	protected abstract T invalidToken(TokenPosition position, String token);
	
	protected abstract void requiredTokenNotFound(TokenPosition position, String error);
	
	protected abstract void ioException(IOException ex);
	
	private T read() {
		if (text == null)
			text = readAll();
		
		while (true) {
			TokenPosition position = new TokenPosition(filename, line);
			if (offset >= text.length())
				return createToken(position, "", eof);
			
			Map.Entry<TT, Integer> match = dfa.match(text, offset);
			String value = text.substring(offset, offset + (match == null ? 1 : match.getValue()));
			offset += value.length();
			line += value.chars().filter(c -> c == '\n').count();
			if (match == null)
				return invalidToken(position, value);
			if (!match.getKey().isWhitespace())
				return createToken(position, value, match.getKey());
		}
	}
	
	private String readAll() {
		StringBuilder result = new StringBuilder();
		char[] buffer = new char[4096];
		try {
			for (int n; (n = reader.read(buffer)) != -1; )
				result.append(buffer, 0, n);
		} catch (IOException ex) {
			ioException(ex);
		}
		return result.toString();
	}
}
