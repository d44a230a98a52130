/*
 * Parses the CSS padding shorthand: one to four lengths, each read with
 * CSSPropertyValueLength.parse, spread over the sides in top, right, bottom, left order. Tokens
 * are consumed up to the terminating token. The result is null when no first length is found, when
 * a later token fails as a length, or when more than four lengths are given.
 */
package org.lorsanex.altercss;

import org.lorsanex.altercss.parser.CSSTokenType;
import org.lorsanex.altercss.parser.CSSTokener;
import org.lorsanex.zengarden.collections.ZArrayList;
import org.lorsanex.zengarden.collections.ZList;

public class CSSPropertyValuePadding implements ICSSPropertyValue {
	public final CSSPropertyValueLength top;
	public final CSSPropertyValueLength right;
	public final CSSPropertyValueLength bottom;
	public final CSSPropertyValueLength left;
	
	public static CSSPropertyValuePadding parse(CSSTokener tokener) {
		ZList<CSSPropertyValueLength> dimensions = new ZArrayList<>(CSSPropertyValueLength.class);
		
		CSSPropertyValueLength dim = CSSPropertyValueLength.parse(tokener);
		if (dim == null)
			return null;
		
		dimensions.add(dim);
		tokener.skipWhitespace();
		
		// Reads lengths until the next token is a semicolon, !important or the block's closing },
		// which is left unconsumed. Any token before it that is not a length aborts the whole parse
		// with null.
		while (tokener.peek().type != CSSTokenType.SEMICOLON && tokener.peek().type != CSSTokenType.IMPORTANT && tokener.peek().type != CSSTokenType.ABRCLOSE) {
			CSSPropertyValueLength dimension = CSSPropertyValueLength.parse(tokener);
			if (dimension == null)
				return null;
			
			dimensions.add(dimension);
			tokener.skipWhitespace();
		}
		
		// Missing sides copy their opposite side and reuse the same length instance. Two values
		// give top and bottom the first and right and left the second; three values give left the
		// second value.
		switch (dimensions.size()) {
			case 1:
				return new CSSPropertyValuePadding(dimensions.get(0), dimensions.get(0), dimensions.get(0), dimensions.get(0));
			case 2:
				return new CSSPropertyValuePadding(dimensions.get(0), dimensions.get(1), dimensions.get(0), dimensions.get(1));
			case 3:
				return new CSSPropertyValuePadding(dimensions.get(0), dimensions.get(1), dimensions.get(2), dimensions.get(1));
			case 4:
				return new CSSPropertyValuePadding(dimensions.get(0), dimensions.get(1), dimensions.get(2), dimensions.get(3));
			// Five or more lengths have already been consumed by the time this is reached.
			default:
				tokener.logError("Too many units given");
				return null;
		}
	}
	
	public CSSPropertyValuePadding(
			CSSPropertyValueLength top,
			CSSPropertyValueLength right,
			CSSPropertyValueLength bottom,
			CSSPropertyValueLength left)
	{
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}
	
	@Override
	public <T> T visit(ICSSPropertyValueVisitor<T> visitor) {
		return visitor.visitPadding(this);
	}
}
