/*
 * Turns CSS text into a CSSStyleSheet of CSSRule objects plus the errors logged on the tokener,
 * using properties registered beforehand by name. parse reads rules one after another: each is a
 * comma-separated selector list followed by a { } block, and each selector gets its own CSSRule
 * that shares the block's declarations. When a declaration fails, parsing skips to the next ; or
 * }, so only that declaration is lost. Parsing ends at the first place where no selector can be
 * read.
 */
package org.lorsanex.altercss;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorsanex.altercss.parser.CSSToken;
import org.lorsanex.altercss.parser.CSSTokenType;
import org.lorsanex.altercss.parser.CSSTokener;
import org.lorsanex.altercss.selector.CSSSelectorChild;
import org.lorsanex.altercss.selector.CSSSelectorDirectChild;
import org.lorsanex.altercss.selector.CSSSelectorElementAny;
import org.lorsanex.altercss.selector.CSSSelectorElementClass;
import org.lorsanex.altercss.selector.CSSSelectorElementId;
import org.lorsanex.altercss.selector.CSSSelectorElementType;
import org.lorsanex.altercss.selector.CSSSelectorNode;
import org.lorsanex.altercss.selector.ICSSSelector;
import org.lorsanex.altercss.selector.ICSSSelectorElement;
import org.lorsanex.zengarden.collections.ZArrayList;
import org.lorsanex.zengarden.collections.ZList;
import org.lorsanex.zengarden.function.Function;
import org.lorsanex.zengarden.lexer.TokenPosition;

public class CSSParser {
	/**
	 * The key is the property name as it appears in the stylesheet; registering the same key again
	 * replaces the earlier property.
	 */
	private final Map<String, ICSSProperty> properties = new HashMap<>();
	
	public void registerProperty(String key, ICSSProperty property) {
		properties.put(key, property);
	}
	
	public void registerProperty(String key, Function<CSSTokener, ICSSPropertyValue> function, ICSSPropertyValue defaultValue, boolean inherit) {
		registerProperty(key, new CSSBasicProperty(key, function, defaultValue, inherit));
	}
	
	public Result parse(String filename, String text) {
		return parse(filename, new StringReader(text));
	}
	
	public Result parse(String filename, Reader reader) {
		ZList<CSSRule> rules = new ZArrayList<>(CSSRule.class);
		CSSTokener tokener = new CSSTokener(filename, reader);
		
		while (true) {
			// Each rule's order is the count of rules created before it; for "a, b {} c {}", a and
			// b get 0 and c gets 2.
			List<CSSRule> parts = parseRule(rules.size(), tokener);
			if (parts == null)
				break;
			
			rules.addAll(parts);
		}
		
		// Leftover tokens mean the last rule did not begin with a selector; they are reported once
		// and then ignored.
		if (tokener.hasNext())
			tokener.logError("CSS rule expected; stopped parsing");
		
		return new Result(new CSSStyleSheet(rules), tokener.errors);
	}
	
	private List<CSSRule> parseRule(int order, CSSTokener tokener) {
		List<ICSSSelector> selectors = parseSelectors(tokener);
		if (selectors.isEmpty())
			return null;
		
		List<CSSDeclaration> declarations = parseDeclarations(tokener);
		// Every rule built from one selector list holds the same declarations list object.
		List<CSSRule> rules = new ArrayList<>();
		for (ICSSSelector selector : selectors)
			rules.add(new CSSRule(order, selector, declarations));
		
		return rules;
	}
	
	protected List<CSSDeclaration> parseDeclarations(CSSTokener tokener) {
		// The outcome of this check is not used, so declarations are read from here whether or not
		// the { is present.
		tokener.required(CSSTokenType.ABROPEN, "{ expected");
		tokener.skipWhitespace();
		List<CSSDeclaration> declarations = new ArrayList<>();
		while (true) {
			if (tokener.optional(CSSTokenType.ABRCLOSE) != null)
				break;
			
			CSSToken key = tokener.required(CSSTokenType.IDENTIFIER, "identifier expected");
			// A missing property name drops input up to the next ; or }. A } or end of input
			// (null) ends the block, while a ; moves on to the next declaration.
			if (key == null) {
				CSSTokenType end = tokener.skipPast(CSSTokenType.SEMICOLON, CSSTokenType.ABRCLOSE);
				if (end == null || end == CSSTokenType.ABRCLOSE)
					break;
				else {
					tokener.skipWhitespace();
					continue;
				}
			}
			
			ICSSProperty property = properties.get(key.value);
			// An unknown name is logged and skipped the same way, so the later declarations in the
			// block are still read.
			if (property == null) {
				tokener.logError("Unknown property: " + key);
				
				CSSTokenType end = tokener.skipPast(CSSTokenType.SEMICOLON, CSSTokenType.ABRCLOSE);
				if (end == null || end == CSSTokenType.ABRCLOSE)
					break;
				else {
					tokener.skipWhitespace();
					continue;
				}
			}
			
			tokener.skipWhitespace();
			// The colon check's result is ignored, so the value is still parsed when the colon is
			// missing.
			tokener.required(CSSTokenType.COLON, ": expected");
			tokener.skipWhitespace();
			
			ICSSPropertyValue value = property.parse(tokener);
			// A null from the property's parser drops this declaration, which is then skipped past
			// its ; or }.
			if (value == null) {
				tokener.logError("Could not parse value for property " + property.getKey());
				CSSTokenType end = tokener.skipPast(CSSTokenType.SEMICOLON, CSSTokenType.ABRCLOSE);
				if (end == null || end == CSSTokenType.ABRCLOSE)
					break;
				else {
					tokener.skipWhitespace();
					continue;
				}
			}
			tokener.skipWhitespace();
				
			boolean important = tokener.optional(CSSTokenType.IMPORTANT) != null;
			tokener.skipWhitespace();

			// A declaration is added once its semicolon is read, or when the block's } follows it,
			// which the loop then reads.
			if (tokener.peek().type == CSSTokenType.ABRCLOSE || tokener.required(CSSTokenType.SEMICOLON, "; expected") != null) {
				declarations.add(new CSSDeclaration(property, value, important));
				tokener.skipWhitespace();
			} else {
				// Any other token after the value drops this declaration and resumes at the next ;
				// or }.
				CSSTokenType end = tokener.skipPast(CSSTokenType.SEMICOLON, CSSTokenType.ABRCLOSE);
				if (end == null || end == CSSTokenType.ABRCLOSE)
					break;
				else {
					tokener.skipWhitespace();
					continue;
				}
			}
		}
		
		return declarations;
	}
	
	protected List<ICSSSelector> parseSelectors(CSSTokener tokener) {
		List<ICSSSelector> selectors = new ArrayList<>();
		ICSSSelector selector = parseSelector(tokener);
		if (selector == null)
			return Collections.emptyList();
		
		selectors.add(selector);
		// parseSelector has already skipped whitespace after the selector, so "a , b" reaches the
		// comma here.
		while (tokener.optional(CSSTokenType.COMMA) != null) {
			tokener.skipWhitespace();
			
			ICSSSelector another = parseSelector(tokener);
			if (another == null) {
				// A comma with no selector after it is logged, but the selectors already read are
				// kept.
				tokener.logError("Invalid token while parsing selector");
				break;
			}
			
			selectors.add(another);
		}
		
		return selectors;
	}
	
	protected ICSSSelector parseSelector(CSSTokener tokener) {
		// node selectors joined by whitespace (descendant) or > (direct child)
		ICSSSelector current = parseNodeSelector(tokener);
		// Whitespace is skipped before testing for >, so "a > b" and "a>b" parse alike. A
		// descendant link is made only when another node follows; a > without a node on each side
		// gives no selector.
		while (true) {
			tokener.skipWhitespace();
			if (tokener.optional(CSSTokenType.GREATER) != null) {
				CSSSelectorNode next = parseNodeSelector(tokener);
				if (current == null || next == null)
					return null;
				current = new CSSSelectorDirectChild(current, next);
			} else {
				CSSSelectorNode next = parseNodeSelector(tokener);
				if (next != null) {
					current = new CSSSelectorChild(current, next);
				} else {
					tokener.skipWhitespace();
					break;
				}
			}
		}
		
		return current;
	}
	
	/**
	 * Reads a compound selector such as div.note#main, meaning adjacent elements with no
	 * whitespace between them. Returns null when not even one element is present.
	 */
	private CSSSelectorNode parseNodeSelector(CSSTokener tokener) {
		tokener.skipWhitespace();
		
		List<ICSSSelectorElement> elements = new ArrayList<>();
		while (true) {
			ICSSSelectorElement element = parseSelectorElement(tokener);
			if (element == null)
				break;
			
			elements.add(element);
		}
		if (elements.isEmpty())
			return null;
		
		return new CSSSelectorNode(elements);
	}
	
	protected ICSSSelectorElement parseSelectorElement(CSSTokener tokener) {
		switch (tokener.peek().type) {
			case IDENTIFIER:
				return new CSSSelectorElementType(tokener.next().value);
			// A DELIM starts a class selector named by the next identifier. The delimiter is
			// consumed even when no identifier follows, and the null returned then ends the node.
			case DELIM: {
				tokener.next();
				CSSToken value = tokener.required(CSSTokenType.IDENTIFIER, "identifier expected");
				if (value == null)
					return null;
				
				return new CSSSelectorElementClass(value.value);
			}
			case HASH:
				// Drops the token's first character, so "#main" becomes the id "main".
				return new CSSSelectorElementId(tokener.next().value.substring(1));
			case ASTERISK:
				tokener.next();
				// The shared INSTANCE is used for every * element.
				return CSSSelectorElementAny.INSTANCE;
			default:
				return null;
		}
	}
	
	public static class Result {
		public final CSSStyleSheet stylesheet;
		public final List<ParseError> errors;
		
		public Result(CSSStyleSheet stylesheet, List<ParseError> errors) {
			this.stylesheet = stylesheet;
			this.errors = errors;
		}
	}
	
	public static class ParseError {
		public final TokenPosition position;
		public final String error;
		
		public ParseError(TokenPosition position, String error) {
			this.position = position;
			this.error = error;
		}
		
		@Override
		public String toString() {
			// Only the starting line is shown, as in "[12] ; expected".
			return "[" + position.fromLine + "] " + error;
		}
	}
}
