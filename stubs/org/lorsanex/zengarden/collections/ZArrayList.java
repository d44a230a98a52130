// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.collections;

import java.util.ArrayList;

/**
 * A list backed by java.util.ArrayList. The element class is not needed here.
 */
public class ZArrayList<T> extends ArrayList<T> implements ZList<T> {
	public ZArrayList(Class<T> type) {}
}
