/*
 * Checks that Activator.getJobService finds a registered service only when both name and version
 * match, and only while the framework that started the Activator runs.
 */
package org.talend.ipaas.rt.flow.controller.internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.talend.ipaas.rt.flow.controller.RunJobExample;
import org.talend.ipaas.rt.flow.controller.RunJobExample.Job;

import routines.system.api.TalendJob;

public class ActivatorTest {

	@Test
	public void getJobServiceMatchesNameAndVersionWhileTheFrameworkRuns() throws Exception {
		Framework framework = RunJobExample.startFramework();
		TalendJob job = new Job(String::trim);
		try {
			framework.getBundleContext().registerService(TalendJob.class, job, RunJobExample.jobProperties("orders", "1.0"));
			assertSame(job, Activator.getJobService(TalendJob.class, "orders", "1.0"));
			// A different version or a different name yields null instead of the closest entry.
			assertNull(Activator.getJobService(TalendJob.class, "orders", "2.0"));
			assertNull(Activator.getJobService(TalendJob.class, "invoices", "1.0"));
			try {
				Activator.getJobService(TalendJob.class, "orders(", "1.0");
				throw new AssertionError("a parenthesis in the name must break the filter");
			} catch (IllegalArgumentException expected) {
			}
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
		// After the framework stops, the lookup returns null even for the pair that matched
		// before.
		assertNull(Activator.getJobService(TalendJob.class, "orders", "1.0"));
	}
}
