package org.talend.ipaas.rt.flow.controller;

/**
 *  Flow controller factory
 */
public interface FlowControllerFactory {

	/**
	 * Create flow controller
	 * @return a flow controller instance
	 */
	public FlowController create();	
}
