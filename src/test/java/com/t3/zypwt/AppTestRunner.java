package com.t3.zypwt;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * android-all carries legacy org.apache.http classes that hide httpclient 4.5.14's (DefaultHttpClient
 * then fails on https), so org.apache.http is left to the ordinary class loader. So is the service
 * replacement, so that one instance serves every sandbox of the run.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquirePackage("stubserver.")
				.build();
	}
}
