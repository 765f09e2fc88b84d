// Stand-in for the IDE's workbench access: a workbench runs when there is a display to open
// windows on (DISPLAY is set).
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

/**
 * Access to the workbench
 */
public final class PlatformUI {

	private PlatformUI() {
	}

	/**
	 * @return true when there is a display to open windows on
	 */
	public static boolean isWorkbenchRunning() {
		// Unlike Eclipse, this checks only DISPLAY, not a started workbench.
		String display = System.getenv("DISPLAY");
		return display != null && !display.isEmpty();
	}

	/**
	 * @return the workbench
	 */
	public static IWorkbench getWorkbench() {
		return Display::getDefault;
	}
}
