// Stand-in for the IDE's thread helper: runs code on the SWT display thread.
package com.st.stm32cube.ide.common.utils;

import org.eclipse.swt.widgets.Display;

/**
 * Thread helper
 */
public class ThreadHelper {

	/**
	 * @param runnable
	 *            run on the UI thread; the call waits for it
	 */
	public static void runInUiThreadSync(Runnable runnable) {
		Display.getDefault().syncExec(runnable);
	}
}
