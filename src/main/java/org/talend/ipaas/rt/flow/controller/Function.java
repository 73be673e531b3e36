package org.talend.ipaas.rt.flow.controller;

import java.util.Collection;

/**
 * iPaaS dynamic mapping function
 */
public class Function {
	
	private final String name;
	/**
	 * Stays null until setArgs is called; the collection is stored as given, so later changes by
	 * the caller show through.
	 */
	private Collection<Object> args;

	/**
	 * Function for dynamic mapping
	 * @param name - function name
	 */
	public Function(String name) {
		this.name = name;
	}	

	public String getName() {
		return name;
	}

	public void setArgs(Collection<Object> args) {
		this.args = args;
	}

	public Collection<Object> getArgs() {
		return args;
	}	
}
