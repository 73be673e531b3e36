package org.talend.ipaas.rt.flow.controller;

import java.util.Collections;
import java.util.Map;

import org.talend.ipaas.rt.flow.controller.internal.Activator;

import routines.system.api.IPaasObject;
import routines.system.api.TalendJob;
import routines.system.api.TalendStepTemplateFactory;

/**
 * iPaaS Step Configuration:
 * 1. Id and name
 * 2. Static and dynamic mappings
 * 3. Name of job and its version to execute
 */
public class Step {

    /**
     * Stays null unless setMapping is called; unlike the two maps below, it has no empty default.
     */
    private Map<String, Object> mapping;
    
    /**
     * Both mapping maps start as the immutable empty map, so getters return non-null until a
     * setter stores something else.
     */
    private Map<Field, Object> mappingStatic = Collections.emptyMap();
    
    private Map<Field, Object> mappingDynamic = Collections.emptyMap();
    
    // Whether records are propagated
    private boolean propagate;
    
    private String id;
    
    private String name;
    
    private String jobName;
    
    private String jobVersion;

    private TalendJob talendJob;
    
    private TalendStepTemplateFactory talendStepTemplateFactory;

    /**
     * Returns appropriate instance of a TalendJob. The order of precedence:
     * <ol>
     *     <li>TalendStepTemplateFactory via talendStepTemplateFactory field</li>
     *     <li>TalendJob via talendJob field (without ipaasObject)</li>
     *     <li>TalendStepTemplateFactory service with matching jobName and jobVersion</li>
     *     <li>TalendJob service with matching jobName and jobVersion</li>
     * </ol>
     * @param inputIPaaSObject used when a TalendStepTemplateFactory is available
     * @return appropriate TalendJob instance, or null if no job is set and no service matches
     */
    public TalendJob getJob(IPaasObject inputIPaaSObject) {
        TalendJob job;
        // The factory field wins even when talendJob is also set. Each call builds a new template,
        // while the talendJob branch returns the same instance every time.
        if (null != talendStepTemplateFactory) {
            job = talendStepTemplateFactory.newTalendStepTemplate(inputIPaaSObject);
        } else if (null != talendJob) {
            job = talendJob;
        } else {
            // This local shadows the field. The service lookups run again on every call and are
            // never cached.
            TalendStepTemplateFactory talendStepTemplateFactory =
                    Activator.getJobService(TalendStepTemplateFactory.class, jobName, jobVersion);
            if (null != talendStepTemplateFactory) {
                job = talendStepTemplateFactory.newTalendStepTemplate(inputIPaaSObject);
            } else {
                // Both lookups return null when nothing matches or the bundle is stopped; job is
                // then null and is returned as such.
                job = Activator.getJobService(TalendJob.class, jobName, jobVersion);
            }
        }
        // use the job's class loader as context class loader
        if (null != job) {
            Thread.currentThread().setContextClassLoader(job.getClass().getClassLoader());
        }
        return job;
    }

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobVersion(String jobVersion) {
        this.jobVersion = jobVersion;
    }

    public void setTalendJob(TalendJob talendJob) {
        this.talendJob = talendJob;
    }

    public void setTalendStepTemplateFactory(TalendStepTemplateFactory talendStepTemplateFactory) {
        this.talendStepTemplateFactory = talendStepTemplateFactory;
    }

    /**
     * @deprecated use the getMappingStatic() method 
     */
    @Deprecated
    public Map<String, Object> getMapping() {
		return mapping;
	}

	/**
     * @deprecated use the setMappingStatic() method 
     */
    @Deprecated
	public void setMapping(Map<String, Object> mapping) {
        this.mapping = mapping;        
    }

	public Map<Field, Object> getMappingStatic() {
		return mappingStatic;
	}

    public void setMappingStatic(Map<Field, Object> mapping) {
        // Stored as given; passing null replaces the empty default, and getMappingStatic then
        // returns null.
        this.mappingStatic = mapping;        
    }
    
    public Map<Field, Object> getMappingDynamic() {
        return mappingDynamic;
    }
    
    public void setMappingDynamic(Map<Field, Object> mappingDynamic) {
        this.mappingDynamic = mappingDynamic;
    }

	public boolean isPropagate() {
		return propagate;
	}

	public void setPropagate(boolean propagate) {
		this.propagate = propagate;
	}
    
    
}
