// Stand-in for the IDE's usage analytics: prints the event on standard error and sends nothing.
package com.st.stm32cube.ide.mcu.analytics.core;

/**
 * Usage analytics
 */
public class MCUAnalytics {

	/**
	 * @param context
	 *            the context of the event, may be null
	 * @param eventName
	 *            the event
	 */
	public static void registerEvent(Object context, String eventName) {
		System.err.println("[ANALYTICS] " + eventName);
	}
}
