package org.talend.ipaas.rt.flow.controller;

import java.util.Map;

/**
 * Talend Connection provider
 */
public interface ConnectionProvider { 
	/**
	 * Returns a parameter map for a given type of connection 
	 * @param type Connection type ID for ex. sf = SalesForce
	 * @return a parameter map for a given type of connection
	 */
    public Map<String, String> getParameters(String type);
}
