package org.talend.ipaas.rt.flow.controller;

import java.io.IOException;
import java.nio.file.Path;

/**
 * An execution of a job.
 */
public interface JobExecution {

	/**
	 * @return true if the job execution has returned an error status
	 */
	boolean isStoppedWithError();	
	
	/**
	 * @return true if the job execution doesn't working
	 */
	boolean isUnableToRun();	
		
	/**
	 * Get standard job output.
	 * @return standard job output
	 * @throws IOException if the output isn't available
	 */
	String getOutputMessage() throws IOException;
	
	/**
	 * Get error stream from job execution.
	 * @return error message
	 * @throws IOException if the output is not available
	 */
	String getErrorMessage() throws IOException;
	
	/**
	 * Get exit status of job execution.
	 * @return exit code
	 */
	Integer getExitCode();
	
	/**
	 * Get reject file from job execution
	 * @return reject file
	 */
	Path getFileReject();
	
}
