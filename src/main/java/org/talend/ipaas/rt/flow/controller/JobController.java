package org.talend.ipaas.rt.flow.controller;

import java.util.Map;

/**
 *  Job Controller
 */
public interface JobController {

	/**
	 * Set job controller properties
	 * @param properties 
	 */
    public void setProperties(Map<String, String> properties);
	
	/**
	 * Set job URL
	 * @param jobUrl 
	 */
    public void setJobUrl(String jobUrl);

	/**
	 * Set job metadata URL
     * @param jobMetadataUrl  
	 */
    public void setJobMetadataUrl(String jobMetadataUrl);

    /**
	 * Set flow ID
     * @param flowID - flow unique identification
	 */
    public void setFlowID(String flowID);

	/**
	 * Set flow version
     * @param flowVersion - flow version
	 */
    public void setFlowVersion(String flowVersion);
	
    /**
	 * Run job
	 */
    public void run();
	
}
