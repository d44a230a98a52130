// Stand-in for the zengarden helper library (org.lorsanex.zengarden), written from what altercss calls.
package org.lorsanex.zengarden.index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Files any number of values under each key.
 */
public class UnorderedIndex<K, V> {
	private final Map<K, List<V>> values = new HashMap<>();
	
	public void put(K key, V value) {
		values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}
	
	/**
	 * Every value filed under the key; empty for an unknown or null key.
	 */
	public List<V> find(K key) {
		List<V> result = values.get(key);
		return result == null ? Collections.emptyList() : result;
	}
}
