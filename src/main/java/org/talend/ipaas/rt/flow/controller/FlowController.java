package org.talend.ipaas.rt.flow.controller;

import java.util.Collection;
import java.util.Map;

/**
 *  Flow Controller
 */
public interface FlowController {

	/**
	 * Set flow controller properties
	 * @param properties 
	 */
    public void setProperties(Map<String, String> properties);
	
	/**
	 * Steps are treated in order of their appearance in the collection.
	 * If collection is ordered ex. List, a user should expect that
	 * a collection is ordered, if not ex. Set, the implementation is free to order it.
	 * @param steps steps of a flow
	 */
    public void setSteps(Collection<Step> steps);
	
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
	 * Run flow
	 */
    public void run();
}
