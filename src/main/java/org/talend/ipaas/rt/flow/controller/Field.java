/*
 * Names a field of a flow record; equality and hash use only the name, so a new Field with the
 * same name finds the same map entry.
 */
package org.talend.ipaas.rt.flow.controller;

import java.util.Objects;

import routines.system.api.IPaasField;

/**
 * iPaaS field of a flow record; fields with the same name are equal
 */
public class Field implements IPaasField {

	private final String name;

	/**
	 * Field of a flow record
	 * @param name - field name
	 */
	public Field(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		// Objects.equals makes two fields with null names equal, and instanceof makes a null
		// argument unequal.
		return obj instanceof Field && Objects.equals(name, ((Field) obj).name);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(name);
	}
}
