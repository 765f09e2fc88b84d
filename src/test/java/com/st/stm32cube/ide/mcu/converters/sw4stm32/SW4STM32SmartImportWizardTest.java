/*
 * Runs the smart import wizard on a temporary folder. With the foreign .project and .cproject
 * copied in, finishing must succeed and leave the native nature in .project; with an empty folder
 * it must return false.
 */
package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SW4STM32SmartImportWizardTest {

	@TempDir
	Path dir;

	@Test
	void importsForeignProjectFolder() throws Exception {
		for (String file : new String[] { ".project", ".cproject" }) {
			try (InputStream in = getClass().getResourceAsStream("/sw4stm32/" + file)) {
				Files.copy(in, dir.resolve(file));
			}
		}
		SW4STM32SmartImportWizard wizard = new SW4STM32SmartImportWizard();
		wizard.setInitialImportSource(dir.toFile());

		assertTrue(wizard.performFinish());
		// The nature is looked for in the .project file on disk, so the test sees what the
		// conversion saved.
		assertTrue(Files.readString(dir.resolve(".project")).contains("com.st.stm32cube.ide.mcu.MCUSingleCpuProjectNature"));
	}

	@Test
	void folderWithoutProjectFileIsNotImported() {
		SW4STM32SmartImportWizard wizard = new SW4STM32SmartImportWizard();
		wizard.setInitialImportSource(dir.toFile());

		// JUnit gives each test its own @TempDir folder, so this one holds no project files.
		assertFalse(wizard.performFinish());
	}
}
