package routines.system.api;

/**
 * IPaasObject API is the input object that a step hands to a job template.
 */
public interface IPaasObject
{
}
