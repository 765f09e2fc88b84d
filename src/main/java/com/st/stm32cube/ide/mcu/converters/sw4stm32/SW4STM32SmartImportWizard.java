package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import com.st.stm32cube.ide.mcu.analytics.core.MCUAnalytics;

import org.eclipse.ui.internal.wizards.datatransfer.SmartImportWizard;

/**
 * Custom Smart Import Wizard to get some analytics
 */
@SuppressWarnings("restriction")
public class SW4STM32SmartImportWizard extends SmartImportWizard {

	/**
	 * The event is registered before delegating, so it is sent even when the parent finish fails
	 * or returns false.
	 */
	@Override
	public boolean performFinish() {
		// Send Analytics
		MCUAnalytics.registerEvent(null, "CubeIDE_importSW4STM32Project_viaMenu");
		// The parent's result is returned unchanged, so the wizard still closes only when the
		// import itself succeeds.
		return super.performFinish();
	}

}
