/*
 * Describes one plain, non-composite CSS property. Parsing is handed to the supplied function, and
 * CSSParser treats a null result from it as a value that could not be parsed. expand returns the
 * declaration unchanged, so callers can handle plain and shorthand properties through the same
 * interface.
 */
package org.lorsanex.altercss;

import java.util.Collections;
import java.util.List;

import org.lorsanex.altercss.parser.CSSTokener;
import org.lorsanex.zengarden.function.Function;

public class CSSBasicProperty implements ICSSProperty {
	private final String key;
	private final Function<CSSTokener, ICSSPropertyValue> valueParser;
	private final ICSSPropertyValue defaultValue;
	private final boolean inherited;
	
	public CSSBasicProperty(String key, Function<CSSTokener, ICSSPropertyValue> valueParser, ICSSPropertyValue defaultValue, boolean inherited) {
		this.key = key;
		this.valueParser = valueParser;
		this.defaultValue = defaultValue;
		this.inherited = inherited;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public ICSSPropertyValue parse(CSSTokener tokener) {
		return valueParser.apply(tokener);
	}

	@Override
	public boolean isComposite() {
		return false;
	}
	
	@Override
	public boolean isInherited() {
		return inherited;
	}

	@Override
	public List<CSSDeclaration> expand(CSSDeclaration declaration) {
		// There is nothing to split, so this returns a one-element immutable list that holds the
		// same declaration object.
		return Collections.singletonList(declaration);
	}

	@Override
	public ICSSPropertyValue getDefault() {
		return defaultValue;
	}
	
}
