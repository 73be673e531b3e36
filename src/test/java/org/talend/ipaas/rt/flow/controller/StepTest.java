/*
 * Tests Step against a live Felix framework that is started before and stopped after each test, so
 * services registered in one test go away with its framework. The shared factory records every job
 * it builds in templates. This lets a test count factory calls and see which source getJob took
 * its job from.
 */
package org.talend.ipaas.rt.flow.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.talend.ipaas.rt.flow.controller.RunJobExample.Job;

import routines.system.api.TalendJob;
import routines.system.api.TalendStepTemplateFactory;

public class StepTest {

	private Framework framework;

	/**
	 * Filled in creation order by factory, so an index names the call that made a template.
	 */
	private final List<TalendJob> templates = new ArrayList<TalendJob>();

	private final TalendStepTemplateFactory factory = input -> {
		TalendJob template = new Job(String::trim);
		templates.add(template);
		return template;
	};

	@Before
	public void startFramework() throws Exception {
		framework = RunJobExample.startFramework();
	}

	@After
	public void stopFramework() throws Exception {
		framework.stop();
		framework.waitForStop(10000);
	}

	private static Step step(String jobName, String jobVersion) {
		Step step = new Step();
		step.setJobName(jobName);
		step.setJobVersion(jobVersion);
		return step;
	}

	@Test
	public void mappingsAreKeyedByFieldName() {
		Step step = new Step();
		// Looking up with a new but equal Field finds the entry, so mappings do not depend on
		// Field identity.
		step.setMappingStatic(Collections.<Field, Object>singletonMap(new Field("x"), "static"));
		assertEquals("static", step.getMappingStatic().get(new Field("x")));
	}

	@Test
	public void getJobTakesSetFactoryThenSetJobThenFactoryServiceThenJobService() {
		TalendJob setJob = new Job(String::toLowerCase);
		Step step = step("orders", "1.0");
		// With no job, no factory and no matching service registered, getJob yields null.
		assertNull(step.getJob(null));
		step.setTalendJob(setJob);
		assertSame(setJob, step.getJob(null));
		// A set job comes back as the same instance on every call.
		assertSame(setJob, step.getJob(null));

		// Once a factory is set it wins over the set job, and each call builds a new template;
		// both land in templates in order.
		step.setTalendStepTemplateFactory(factory);
		TalendJob first = step.getJob(null);
		TalendJob second = step.getJob(null);
		assertEquals(Arrays.asList(first, second), templates);
		assertNotSame(first, second);

		BundleContext context = framework.getBundleContext();
		TalendJob serviceJob = new Job(String::toUpperCase);
		context.registerService(TalendJob.class, serviceJob, RunJobExample.jobProperties("orders", "1.0"));
		// A new step with nothing set falls back to a registered job service that matches its name
		// and version.
		assertSame(serviceJob, step("orders", "1.0").getJob(null));

		// When a factory service and a job service both match, the factory service wins: a third
		// template is built and returned.
		context.registerService(TalendStepTemplateFactory.class, factory, RunJobExample.jobProperties("orders", "1.0"));
		TalendJob template = step("orders", "1.0").getJob(null);
		assertEquals(3, templates.size());
		assertSame(templates.get(2), template);
	}

	@Test
	public void getJobSetsTheJobsClassLoaderAsContextClassLoader() {
		Step step = new Step();
		step.setTalendJob(new Job(String::trim));
		ClassLoader previous = Thread.currentThread().getContextClassLoader();
		// Clearing the loader first means the assertion can pass only if getJob set it; the
		// finally block restores it for later code on this thread.
		Thread.currentThread().setContextClassLoader(null);
		try {
			step.getJob(null);
			assertSame(Job.class.getClassLoader(), Thread.currentThread().getContextClassLoader());
		} finally {
			Thread.currentThread().setContextClassLoader(previous);
		}
	}
}
