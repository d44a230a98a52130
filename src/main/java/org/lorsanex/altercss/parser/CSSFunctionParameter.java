/*
 * One argument of a CSS function: how it is read from tokens, and whether it may be left out.
 */
package org.lorsanex.altercss.parser;

public interface CSSFunctionParameter {
	public Object read(CSSTokener tokener);
	
	public boolean isOptional();
}
