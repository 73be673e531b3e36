package org.talend.ipaas.rt.flow.controller;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;

import routines.system.api.IPaasField;

/**
 * Flow execution listener
 */
public interface FlowExecutionListener {

	/**
	 * Method invoked when flow started.
     * 
     * @param flowId
     * @param flowVersion
     * @return FlowExecutionInfo
	 */
	FlowExecutionInfo flowStarted(String flowId, String flowVersion);
	
	/**
	 * Method invoked when flow failed.
     * 
     * @param flowId
     * @param flowVersion
     * @param error
	 */
	void flowFailed(String flowId, String flowVersion, Throwable error);
	
	/**
	 * Method invoked when flow completed.
     * 
     * @param flowId
     * @param flowVersion
	 */
	void flowCompleted(String flowId, String flowVersion);
	
	/**
	 * A method invoked when a step of executing flow completed.
	 * 
     * @param flowId
     * @param flowVersion
     * @param stepName
	 * @param headers
	 * @param fields
	 * @param records
	 */
	void stepCompleted(String flowId, String flowVersion, String stepName, MultivaluedMap<String, Object> headers,
					   MultivaluedMap<IPaasField, Object> fields, Collection<Map<String, Object>> records);
	
	/**
	 * A method invoked when a job of executing step completed.
     * 
     * @param flowId
     * @param flowVersion
	 * @param workingDir
	 */
	void jobCompleted(String flowId, String flowVersion, Path workingDir);	
}
