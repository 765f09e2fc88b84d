// Stand-in for the IDE's workbench: only its display.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

/**
 * The workbench
 */
public interface IWorkbench {

	/**
	 * @return the display of the workbench
	 */
	Display getDisplay();
}
