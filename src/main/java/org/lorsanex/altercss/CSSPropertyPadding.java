/*
 * Implements the padding shorthand. parse produces one CSSPropertyValuePadding that holds four
 * lengths. expand turns a declaration of that value into four declarations for the top, right,
 * bottom and left properties given to the constructor, in that order, and each one keeps the
 * original important flag. The shorthand is composite and is never inherited.
 */
package org.lorsanex.altercss;

import java.util.ArrayList;
import java.util.List;

import org.lorsanex.altercss.parser.CSSTokener;

public class CSSPropertyPadding implements ICSSProperty {
	/**
	 * Every side defaults to a zero length, and this one value is shared by all instances.
	 */
	private static final CSSPropertyValuePadding DEFAULT = new CSSPropertyValuePadding(CSSPropertyValueLength.ZERO, CSSPropertyValueLength.ZERO, CSSPropertyValueLength.ZERO, CSSPropertyValueLength.ZERO);
	
	public final String name;
	public final ICSSProperty top;
	public final ICSSProperty right;
	public final ICSSProperty bottom;
	public final ICSSProperty left;
	
	public CSSPropertyPadding(String name, ICSSProperty top, ICSSProperty right, ICSSProperty bottom, ICSSProperty left) {
		this.name = name;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}
	
	@Override
	public String getKey() {
		return name;
	}

	@Override
	public ICSSPropertyValue parse(CSSTokener tokener) {
		return CSSPropertyValuePadding.parse(tokener);
	}

	@Override
	public boolean isComposite() {
		return true;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public List<CSSDeclaration> expand(CSSDeclaration declaration) {
		// The cast expects the value to come from this property's parse; any other value type
		// throws ClassCastException.
		CSSPropertyValuePadding value = (CSSPropertyValuePadding)declaration.value;
		
		List<CSSDeclaration> declarations = new ArrayList<>();
		// The parsed sides go to the matching longhand properties, so each side can later be
		// handled as a plain declaration.
		declarations.add(new CSSDeclaration(top, value.top, declaration.important));
		declarations.add(new CSSDeclaration(right, value.right, declaration.important));
		declarations.add(new CSSDeclaration(bottom, value.bottom, declaration.important));
		declarations.add(new CSSDeclaration(left, value.left, declaration.important));
		return declarations;
	}

	@Override
	public ICSSPropertyValue getDefault() {
		return DEFAULT;
	}
	
}
