package org.lorsanex.altercss;

import java.util.Collection;
import java.util.List;

/**
 * An interface so self-described nodes can plug directly into the CSS engine.
 */
public interface ICSSNode {
	public ICSSNode getParent();
	
	public String getElementType();
	
	public String getId();
	
	public String getLanguage();
	
	public Collection<String> getClasses();
	
	public String getPropertyValue(String name);
	
	public List<? extends ICSSNode> getChildren();
	
	/**
	 * Receives the resolved style for this node. It is called before any of the node's children
	 * are styled.
	 */
	public void apply(CSSStyleProvider style);
	
	public ICSSNode getPseudo(ICSSPseudoElement key);
}
