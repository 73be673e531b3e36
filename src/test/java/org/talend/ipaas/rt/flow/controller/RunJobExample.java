/*
 * Runs a job from start to finish in an embedded Felix framework. startFramework boots Felix with
 * the project's Activator inside the system bundle. main registers an uppercasing TalendJob and a
 * reversing TalendStepTemplateFactory, each under name, version and type properties. A Step then
 * looks up the job for the given name and version and prints each remaining argument beside its
 * result. The tests reuse startFramework, jobProperties and Job.
 */
package org.talend.ipaas.rt.flow.controller;

import java.util.Arrays;
import java.util.Collections;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.talend.ipaas.rt.flow.controller.internal.Activator;

import routines.system.api.TalendJob;
import routines.system.api.TalendStepTemplateFactory;

/**
 * Example start: runs the bundle's Activator in a Felix framework, registers two jobs as job
 * bundles would, and runs the job that a Step finds for the name and version given.
 * Arguments: NAME VERSION ARG...
 */
public class RunJobExample {

	/**
	 * A job that applies one operation to each of its arguments, one row per argument.
	 */
	public static class Job implements TalendJob {

		/**
		 * The only state a Job holds; each argument is handled on its own, so one instance can
		 * serve repeated runs.
		 */
		private final UnaryOperator<String> operation;

		public Job(UnaryOperator<String> operation) {
			this.operation = operation;
		}

		@Override
		public String[][] runJob(String[] sArgs) {
			// One row per argument, holding the input and its result: with toUpperCase, "ab" gives
			// {"ab", "AB"}; no arguments give an empty array.
			String[][] rows = new String[sArgs.length][];
			for (int i = 0; i < sArgs.length; i++) {
				rows[i] = new String[] { sArgs[i], operation.apply(sArgs[i]) };
			}
			return rows;
		}

		@Override
		public int runJobInTOS(String[] sArgs) {
			// The rows are dropped and 0 is always returned; an exception from the operation
			// propagates instead.
			runJob(sArgs);
			return 0;
		}

		@Override
		public Exception getException() {
			return null;
		}
	}

	/**
	 * Starts a Felix framework that calls the project's Activator as a system bundle activator.
	 * @return the started framework
	 */
	public static Framework startFramework() throws Exception {
		Map<String, Object> config = new HashMap<String, Object>();
		// The cache goes under target, and onFirstInit wipes it when the framework first
		// initialises, so bundle state from an earlier run is not reused.
		config.put("org.osgi.framework.storage", "target/felix-cache");
		config.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Felix calls the start and stop of an activator listed here with the system bundle's
		// context, so Activator runs without any bundle being installed.
		config.put("felix.systembundle.activators", Collections.singletonList(new Activator()));
		Framework framework = new Felix(config);
		framework.start();
		return framework;
	}

	/**
	 * @return the service properties of a job with this name and version
	 */
	public static Dictionary<String, String> jobProperties(String name, String version) {
		// A Hashtable is used because registerService takes a Dictionary of properties.
		Hashtable<String, String> properties = new Hashtable<String, String>();
		properties.put("name", name);
		properties.put("version", version);
		properties.put("type", "job");
		return properties;
	}

	public static void main(String[] args) throws Exception {
		Framework framework = startFramework();
		try {
			BundleContext context = framework.getBundleContext();
			context.registerService(TalendJob.class, new Job(String::toUpperCase), jobProperties("upper", "1.0"));
			// The factory ignores its input and builds a new reversing job on every call.
			context.registerService(TalendStepTemplateFactory.class,
					input -> new Job(s -> new StringBuilder(s).reverse().toString()), jobProperties("reverse", "2.0"));

			Step step = new Step();
			// At least two arguments are needed; with fewer, args[0] or args[1] throws, and the
			// finally block still stops the framework.
			step.setJobName(args[0]);
			step.setJobVersion(args[1]);
			// A null input is passed to the lookup; a null result means nothing matched the name
			// and version.
			TalendJob job = step.getJob(null);
			if (null == job) {
				System.out.println("No job " + args[0] + " " + args[1]);
				return;
			}
			// Arguments after the name and version become job arguments; with exactly two
			// arguments the job gets an empty array.
			for (String[] row : job.runJob(Arrays.copyOfRange(args, 2, args.length))) {
				System.out.println(String.join(" -> ", row));
			}
		} finally {
			// Stopping happens in finally, so the framework halts even when the lookup or the job
			// throws; waitForStop waits at most 10 seconds.
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
