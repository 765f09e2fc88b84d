// The host's part, which the IDE does when a folder is imported through the plug-in's wizard: an
// example that runs the import on the folder given as argument.
package org.eclipse.ui.internal.wizards.datatransfer;

import com.st.stm32cube.ide.mcu.converters.sw4stm32.SW4STM32SmartImportWizard;

import java.io.File;

/**
 * Imports a project folder through the plug-in's import wizard
 */
public class SmartImportLauncher {

	/**
	 * @param args
	 *            the project folder
	 */
	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("Usage: SmartImportLauncher <project folder>");
			System.exit(1);
		}
		SW4STM32SmartImportWizard wizard = new SW4STM32SmartImportWizard();
		wizard.setInitialImportSource(new File(args[0]));
		if (!wizard.performFinish()) {
			System.err.println("Nothing imported: " + args[0] + " holds no .project");
			System.exit(1);
		}
		System.exit(0);
	}
}
