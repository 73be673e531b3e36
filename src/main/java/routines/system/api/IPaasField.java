/*
 * Contract for a flow record field known only by its name.
 */
package routines.system.api;

/**
 * IPaasField API is a named field of a flow record.
 */
public interface IPaasField
{
	String getName();
}
