/*
 * Stores the context Spring hands it in a static field so static code can fetch beans; the field
 * is null until Spring sets it.
 */
package com.dalnovex.app.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ApplicationContextUtils implements ApplicationContextAware {
	private static ApplicationContext context;

	public static ApplicationContext getContext() {
		return context;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}
}
