/*
 * Checks that MultivaluedHashMap keeps put rows in order for lookup by index, and also shows each
 * column as a per-key list through its JAX-RS map view.
 */
package org.talend.ipaas.rt.flow.controller;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MultivaluedHashMapTest {

	private static Map<String, Object> row(Object id, Object name) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("name", name);
		return row;
	}

	@Test
	public void rowsPutComeBackByIndexAndThroughTheJaxRsMap() {
		MultivaluedHashMap<String, Object> map = new MultivaluedHashMap<String, Object>(2);
		map.put(row(1, "a"));
		map.put(row(2, "b"));

		assertEquals(2, map.valuesSize());
		assertEquals(row(1, "a"), map.get(0));
		assertEquals(row(2, "b"), map.get(1));
		// A key lookup gathers that key's value from every row in row order, so "name" gives a
		// then b.
		assertEquals(Arrays.asList("a", "b"), map.get("name"));

		// add appends only to that key's list, so id grows to 1, 2, 3 while getFirst still gives
		// the first row's 1.
		map.add("id", 3);
		assertEquals(Arrays.asList(1, 2, 3), map.get("id"));
		assertEquals(1, map.getFirst("id"));
	}
}
