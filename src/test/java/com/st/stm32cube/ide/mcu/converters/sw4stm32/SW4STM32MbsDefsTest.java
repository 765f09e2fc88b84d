/*
 * Checks the foreign id table and the foreign tool defaults through static calls. Translation has
 * three outcomes that the configurator tells apart: a native id, "" for a known id with no
 * equivalent, and empty for an id not in the table.
 */
package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.ide.mcu.converters.ToolOption;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SW4STM32MbsDefsTest {

	private static final IToolChainInfo TC = ToolChainHelper.getDefaultToolChain();

	@Test
	void translatesForeignIds() {
		assertEquals(Optional.of(TC.getToolCCompilerOptimizationlevelValueOs()),
				SW4STM32MbsDefs.translateForeignId(SW4STM32MbsDefs.SW4STM32_C_COMPILER_OPT_LEVEL_SIZE));
		// An id mapped to "" is one the configurator drops with an INFO line, while an empty
		// result makes it log a WARNING.
		assertEquals(Optional.of(""), SW4STM32MbsDefs.translateForeignId(SW4STM32MbsDefs.SW4STM32_C_COMPILER_MISC_ANSI));
		assertEquals(Optional.empty(), SW4STM32MbsDefs.translateForeignId("fr.ac6.unknown.option"));
	}

	@Test
	void givesForeignToolDefaults() {
		// Map.of ignores order, so only the set of default option ids and their string values is
		// compared, not the order the defaults come in.
		assertEquals(Map.of(SW4STM32MbsDefs.SW4STM32_C_COMPILER_FFUNCTION, "true",
				SW4STM32MbsDefs.SW4STM32_C_COMPILER_FDATA, "false", SW4STM32MbsDefs.SW4STM32_C_COMPILER_OPT_LEVEL,
				SW4STM32MbsDefs.SW4STM32_C_COMPILER_OPT_LEVEL_NONE), defaults(SW4STM32MbsDefs.SW4STM32_C_COMPILER));
		assertEquals(Map.of(SW4STM32MbsDefs.SW4STM32_C_LINKER_SCRIPT, "${workspace_loc:/${ProjName}/LinkerScript.ld}",
				SW4STM32MbsDefs.SW4STM32_C_LINKER_GCSECTION, "true"), defaults(SW4STM32MbsDefs.SW4STM32_C_LINKER));
		assertTrue(SW4STM32MbsDefs.getToolDefaults("fr.ac6.unknown.tool").isEmpty());
	}

	private static Map<String, String> defaults(String toolId) {
		// Collectors.toMap throws IllegalStateException on a repeated key, so this helper also
		// requires every default option id of a tool to appear only once.
		return SW4STM32MbsDefs.getToolDefaults(toolId).stream()
				.collect(Collectors.toMap(ToolOption::getOptId, ToolOption::getStringValue));
	}
}
