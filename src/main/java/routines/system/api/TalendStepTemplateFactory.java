/*
 * Contract that builds the job a step runs from its input object.
 */
package routines.system.api;

/**
 * TalendStepTemplateFactory API creates the job template that runs a flow step.
 */
public interface TalendStepTemplateFactory
{
	TalendJob newTalendStepTemplate(IPaasObject inputIPaaSObject);
}
