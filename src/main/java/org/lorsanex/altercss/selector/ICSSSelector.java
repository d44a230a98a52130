package org.lorsanex.altercss.selector;

import org.lorsanex.altercss.ICSSNode;

/**
 * Compound and combined selectors add these values to get their specificity. Each level has 16
 * bits, so an id outweighs up to 0xffff classes and a class up to 0xffff types.
 */
public interface ICSSSelector {
	public static final long SPECIFICITY_ID = 0x100000000L;
	public static final long SPECIFICITY_CLASS = 0x10000;
	public static final long SPECIFICITY_TYPE = 1;
	
	public long getSpecificity();
	
	public <T> void index(T value, ICSSSelectorIndexer<T> indexer);
	public boolean matches(ICSSNode node);
	/**
	 * Maps a matched node to the node that actually gets styled.
	 */
	public ICSSNode getTarget(ICSSNode node);
}
