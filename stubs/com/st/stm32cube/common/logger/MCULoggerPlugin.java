// Stand-in for the IDE's error log: each entry is one line on standard error.
package com.st.stm32cube.common.logger;

/**
 * The IDE's error log
 */
public class MCULoggerPlugin {

	/**
	 * @param pluginId
	 *            the reporting plug-in
	 * @param e
	 *            the exception
	 * @param message
	 *            the message
	 */
	public static void logException(String pluginId, Throwable e, String message) {
		log("ERROR", pluginId, message + ": " + e);
	}

	/**
	 * @param pluginId
	 *            the reporting plug-in
	 * @param message
	 *            the message
	 */
	public static void logErrorMessage(String pluginId, String message) {
		log("ERROR", pluginId, message);
	}

	/**
	 * @param pluginId
	 *            the reporting plug-in
	 * @param message
	 *            the message
	 */
	public static void logWarningMessage(String pluginId, String message) {
		log("WARNING", pluginId, message);
	}

	/**
	 * @param pluginId
	 *            the reporting plug-in
	 * @param message
	 *            the message
	 */
	public static void logInfoMessage(String pluginId, String message) {
		log("INFO", pluginId, message);
	}

	private static void log(String level, String pluginId, String message) {
		System.err.println("[" + level + "] " + pluginId + ": " + message);
	}
}
