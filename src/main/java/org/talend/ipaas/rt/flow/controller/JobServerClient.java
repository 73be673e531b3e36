package org.talend.ipaas.rt.flow.controller;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Talend Job Server client
 */
public interface JobServerClient {

	/**
	 * @param jobName - job name
     * @return true if the job exists on the Job Server
	 * @throws IOException when problems with communication occurs
	 */
	boolean isJobDeployed(String jobName) throws IOException;
	
	/**
	 * Deploys a job on the Job Server
	 * @param jobName - job name
     * @param jobVersion - job version
     * @param packageType - package type
     * @param jobFile - job file name
     * @param content - job file content
	 * @throws IOException when problems with communication occurs
	 */
	void deployJob(String jobName, String jobVersion, String packageType, String jobFile, InputStream content) throws IOException;
	
    /**
     * Execute a job on the Talend Job Server
     * 
     * @param jobId - job Id
     * @param context - context to pass to the job
     * @param userProperties - user properties
     * @param jobServerUrl - job server URL
     * 
     * @return the job execution
     * @throws IOException when problems with communication occurs
     */
	JobExecution executeJob(String jobId, Map<String, String> context, Map<String, String> userProperties, String jobServerUrl) throws IOException;	
	
	/**
	 * Stop job
     * 
     * @param jobId - job Id
	 *       
	 * @throws IOException when problems with communication occurs
	 */
	void stopJob(String jobId) throws IOException;	
}
