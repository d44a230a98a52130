/*
 * Turns CSS source into typed tokens through one shared lexer automaton, and offers parse helpers
 * that consume tokens and convert numbers, percentages, angles and function arguments. Problems
 * are not thrown but added to the errors list with a position. Helpers then return -1, NaN or null
 * so that callers can keep going. Lexer callbacks for bad input and for missing required tokens
 * feed the same list.
 */
package org.lorsanex.altercss.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.lorsanex.altercss.CSSParser;
import org.lorsanex.zengarden.lexer.CompiledDFA;
import org.lorsanex.zengarden.lexer.TokenPosition;
import org.lorsanex.zengarden.lexer.TokenStream;

public class CSSTokener extends TokenStream<CSSToken, CSSTokenType> {
	/**
	 * Built once from every token type and reused by each instance.
	 */
	private static final CompiledDFA<CSSTokenType> DFA = CompiledDFA.createLexerDFA(CSSTokenType.values());
	
	/**
	 * Filled by logError, requiredTokenNotFound and invalidToken; callers read it after parsing.
	 */
	public List<CSSParser.ParseError> errors = new ArrayList<>();
	
	public CSSTokener(String filename, Reader reader) {
		super(filename, reader, DFA, CSSTokenType.EOF);
	}
	
	public CSSTokener(String string) {
		super("(Literal)", string, DFA, CSSTokenType.EOF);
	}
	
	public void skipWhitespace() {
		while (peek().type == CSSTokenType.WHITESPACE)
			next();
	}
	
	/**
	 * Consumes tokens up to and including the first one of a listed type, and returns that type;
	 * returns null once EOF is consumed without a match.
	 */
	public CSSTokenType skipPast(CSSTokenType... tokenTypes) {
		while (true) {
			CSSToken token = next();
			if (token.type == CSSTokenType.EOF)
				return null;
			
			for (CSSTokenType type : tokenTypes) {
				if (token.type == type)
					return token.type;
			}
		}
	}
	
	public void logError(String error) {
		errors.add(new CSSParser.ParseError(getPosition(), error));
	}
	
	/**
	 * A plain number is truncated toward zero, so "12.7" gives 12. A percentage is scaled to
	 * range, so "50%" with range 255 gives 127.5 and then 127. An out-of-range value or any other
	 * token is logged and gives -1, and a token of another type is left unconsumed.
	 */
	public int readNumberOrPercent(int range) {
		switch (peek().type) {
			case NUMBER: {
				String svalue = next().value;
				int ivalue = (int)Double.parseDouble(svalue);
				if (ivalue < 0 || ivalue > range) {
					logError("Number outside range: " + svalue);
					return -1;
				}

				return ivalue;
			}
			case PERCENTAGE:
				return (int)readPercent(range);
			default:
				logError("Not a valid number or percentage: " + peek().value);
				return -1;
		}
	}
	
	public double readPercent(double range) {
		CSSToken token = required(CSSTokenType.PERCENTAGE, "percentage expected");
		if (token == null)
			return Double.NaN;
		
		String svalue = token.value;
		// Drops the trailing '%' before parsing.
		svalue = svalue.substring(0, svalue.length() - 1);
		double percent = Double.parseDouble(svalue);
		if (percent < 0 || percent > 100) {
			logError("Number outside range: " + svalue);
			return -1;
		}
		
		return percent * range * 0.01;
	}
	
	public double readAngle() {
		CSSToken token = required(CSSTokenType.DIMENSION, "angle expected");
		if (token == null)
			return Double.NaN;
		
		String value = token.value;
		try {
			if (token.value.endsWith("deg"))
				return Double.parseDouble(value.substring(0, value.length() - 3)) * Math.PI / 180.0;
			// "grad" must be tested before "rad" because it also ends in "rad". For example,
			// "90deg" and "100grad" both give π/2, and "0.5turn" gives π.
			if (token.value.endsWith("grad"))
				return Double.parseDouble(value.substring(0, value.length() - 4)) * Math.PI / 200.0;
			if (token.value.endsWith("rad"))
				return Double.parseDouble(value.substring(0, value.length() - 3));
			if (token.value.endsWith("turn"))
				return Double.parseDouble(value.substring(0, value.length() - 4)) * 2.0 * Math.PI;
		} catch (NumberFormatException e) {
			// continue
		}
		
		// Reached for unknown units and for numbers that fail to parse.
		logError("Not a valid angle: " + value);
		return Double.NaN;
	}
	
	/**
	 * Fills one slot per parameter. Returns null if the FUNCTION token is missing or a required
	 * parameter fails. When the closing ')' comes where an optional parameter may start, that slot
	 * and later ones stay null. If an optional parameter fails, the array is returned at once, with
	 * that slot and later ones null.
	 */
	public Object[] readFunction(CSSFunctionParameter... parameters) {
		if (required(CSSTokenType.FUNCTION, "function expected") == null)
			return null;
		
		Object[] result = new Object[parameters.length];
		for (int i = 0; i < result.length; i++) {
			skipWhitespace();
			// A ')' ends the list early only at an optional parameter; a required one is still
			// handed to read.
			if (parameters[i].isOptional() && peek().type == CSSTokenType.BRCLOSE)
				break;
			
			Object value = parameters[i].read(this);
			if (value == null)
				return parameters[i].isOptional() ? result : null;
			
			result[i] = value;
		}
		
		skipWhitespace();
		// A missing ')' is only logged; the filled array is still returned.
		required(CSSTokenType.BRCLOSE, ") expected");
		return result;
	}

	@Override
	protected CSSToken createToken(TokenPosition position, String value, CSSTokenType tokenType) {
		return new CSSToken(position, tokenType, value);
	}

	protected void requiredTokenNotFound(TokenPosition position, String error) {
		errors.add(new CSSParser.ParseError(position, error));
	}

	@Override
	protected CSSToken invalidToken(TokenPosition position, String token) {
		errors.add(new CSSParser.ParseError(position, "Invalid token: " + token));
		// Returning an ERROR token instead of throwing lets tokenizing continue past bad input.
		return new CSSToken(position, CSSTokenType.ERROR, token);
	}

	protected void ioException(IOException ex) {
		// Wraps read failures in an unchecked exception.
		throw new RuntimeException(ex);
	}
}
