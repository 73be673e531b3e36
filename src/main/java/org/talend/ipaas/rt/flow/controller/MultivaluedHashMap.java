/*
 * Keeps one list of values per key and treats the lists as columns, so the values at one index
 * across all keys form a row; put(Map) appends a row and get(int) reads one back.
 */
package org.talend.ipaas.rt.flow.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.AbstractMultivaluedMap;

/**
 * Default accessor to all properties. 
 */
public class MultivaluedHashMap<K, V> extends AbstractMultivaluedMap<K, V> implements MultivaluedMap<K, V> {

	public MultivaluedHashMap(int initialCapacity) {
		super(new HashMap<K, List<V>>(initialCapacity));
	}
	
	@Override
	public int valuesSize() {		
		// Row count is the size of whichever list the hash map yields first, which holds only
		// while every key's list has the same length, e.g. two keys with three values each give 3.
		return size() > 0 ? values().iterator().next().size() : 0;
	}
	
	@Override
	public Map<K, V> get(int index) {
		Map<K, V> result = new HashMap<K, V>(size());
		for (Entry<K, List<V>> entry : entrySet()) {
			result.put(entry.getKey(), entry.getValue().get(index));
		}		
		return result;
	}
	
	@Override
	public void put(Map<K, V> map) {
		for (Entry<K, V> entry : map.entrySet()) { 
			// A key seen for the first time gets a new list, so rows should carry the same keys to
			// keep the lists aligned by index.
			List<V> values = store.get(entry.getKey());	           
			if (values == null) {
				values = new ArrayList<V>();
				store.put(entry.getKey(), values);					
	        } 
			values.add(entry.getValue());
        }
	}
}
