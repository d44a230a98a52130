/*
 * Describes one CSS property: its lookup key, how its value is parsed, its default, whether
 * children inherit it, and how a composite property expands into sub-declarations.
 */
package org.lorsanex.altercss;

import java.util.List;

import org.lorsanex.altercss.parser.CSSTokener;

public interface ICSSProperty {
	public String getKey();
	
	public ICSSPropertyValue parse(CSSTokener tokens);
	
	public ICSSPropertyValue getDefault();
	
	public boolean isComposite();
	
	public boolean isInherited();
	
	public List<CSSDeclaration> expand(CSSDeclaration declaration);
}
