package org.talend.ipaas.rt.flow.controller.internal;

import java.util.Collection;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class Activator implements BundleActivator
{
    /**
     * Static so getJobService can be called without an instance. It is null before start and after
     * stop, and lookups then return null.
     */
    private static BundleContext context;
 
    @Override
    public void start(BundleContext bundleContext) throws Exception 
    {
        context = bundleContext;
    }
 
    @Override
    public void stop(BundleContext bundleContext) throws Exception 
    {
        context = null;
    }
    
    /**
     * Looks up a job service by filtering on the name, version and type=job service properties.
     * @param clazz service interface
     * @param name job name
     * @param version job version
     * @return the first matching service, or null if none is found or the bundle is not started
     */
	public static <T> T  getJobService(Class<T> clazz, String name, String version) {
		if (context != null) {
		    try {
                // The filter is built from name and version verbatim. For example, name=orders and
                // version=1.0 give "(&(name=orders)(version=1.0)(type=job))". Parentheses or
                // asterisks in either value change the match or make the filter invalid.
                Collection<ServiceReference<T>> serviceReferences = context.getServiceReferences(clazz, "(&(name="+name+")(version="+version+")(type=job))"); // Use filters for metadata on OSGI services.
		        
		        if (null == serviceReferences || serviceReferences.isEmpty()) {
		            return null;
		        }
		        
				return context.getService(serviceReferences.iterator().next()); // Can return multiple job services; the first one is used.
		    } catch (InvalidSyntaxException e) {
		        // The checked syntax error is rethrown unchecked, so callers such as Step.getJob
		        // need no throws clause.
		        throw new IllegalArgumentException(e.getMessage(), e);
		    }
		}
		return null;
	}
}
