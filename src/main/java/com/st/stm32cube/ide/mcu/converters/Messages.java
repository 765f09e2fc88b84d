package com.st.stm32cube.ide.mcu.converters;

import org.eclipse.osgi.util.NLS;

/**
 * Externalised messages of the converters
 */
public class Messages extends NLS {

	/**
	 * The keys in this bundle must match the names of the public static fields.
	 */
	private static final String BUNDLE_NAME = "com.st.stm32cube.ide.mcu.converters.messages"; //$NON-NLS-1$

	/** Title of the notice shown before converting a project that needs checking */
	public static String ProjectConfigurator_verify_conv_title;

	static {
		// Fills the static fields from the bundle when the class is loaded.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
