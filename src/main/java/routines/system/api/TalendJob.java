package routines.system.api;

/**
 * TalendJob API is the implementation to get job framework to communicate with routines & jobs.
 */

public interface TalendJob
{
	String[][] runJob(String[] sArgs);

	int runJobInTOS(String[] sArgs);

	Exception getException();
}
