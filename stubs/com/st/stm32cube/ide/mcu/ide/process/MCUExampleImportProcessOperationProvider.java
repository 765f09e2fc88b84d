// Stand-in for the IDE's example import process: keeps the project converter usage flag.
package com.st.stm32cube.ide.mcu.ide.process;

/**
 * Example import process
 */
public class MCUExampleImportProcessOperationProvider {

	private static boolean projectConverterUsage;

	/**
	 * @param used
	 *            whether a project converter is in use
	 */
	public static void setProjectConverterUsage(boolean used) {
		projectConverterUsage = used;
	}
}
