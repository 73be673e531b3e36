package org.talend.ipaas.rt.flow.controller;

import java.util.Map;

/**
 * Default accessor to all properties. 
 */
public interface MultivaluedMap<K, V> extends javax.ws.rs.core.MultivaluedMap<K, V> {

	/**
	 * @return values list size
	 */
	public int valuesSize();
	
	/**
	 * Returns map of values.
	 * The values are the ones at specified position in a values list.
	 * @param index of values to retrieve
	 * @return map of values
	 */
	public Map<K, V> get(int index);
	
	/**
	 * Put key/value pairs like a row to add to the proper position in internal lists.
	 * Each value is added to list which is located in this map for the same key.
	 * @param map with key/value pairs
	 */
	public void put(Map<K, V> map);
	
}
