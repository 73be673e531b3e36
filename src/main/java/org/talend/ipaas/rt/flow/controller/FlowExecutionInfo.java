package org.talend.ipaas.rt.flow.controller;

import java.util.Date;
import java.util.Map;

/**
 * Flow execution information
 */
public interface FlowExecutionInfo {

    /**
     * @return flow Id.
     */
    String getFlowId();

    /**
     * @return flow version
     */
    String getFlowVersion();

    /**
     * @return flow execution Id.
     */
    String getFlowExecutionId();

    /**
     * @return user Id
     */
    String getUserId();

    /**
     * @return workspace Id.
     */
    String getWorkspaceId();

    /**
     * @return flow execution start timestamp
     */
    Date getStartTimestamp();

    /**
     * @return flow name
     */
    String getFlowName();

    /**
     * @return workspace name
     */
    String getWorkspaceName();

    /**
     * @return MDC context map
     */
    Map<String, String> getMDC();
    
    /**
     * @return Execution role user
     */
    String getRunAsUser();
}
