/*
 * Runs the SW4STM32 configurator on copies of a foreign project in a temporary folder and checks
 * what it writes to .project and .cproject. Each test first edits the .cproject text, then
 * converts it with canConfigure followed by configure. It then reads option values back from the
 * saved file by XPath. The status and message given to showConversionResult are kept in fields so
 * that tests can check the outcome.
 */
package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.resources.FolderProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.NodeList;

class SW4STM32ToCubeIDEProjectConfiguratorTest {

	private static final IToolChainInfo TC = ToolChainHelper.getDefaultToolChain();

	@TempDir
	Path dir;

	/**
	 * The value -1 is below every IStatus severity, so it shows that showConversionResult was
	 * never reached.
	 */
	private int status = -1;
	private String resultMsg;

	/**
	 * Records the status and message, then still calls the real showConversionResult so that its
	 * normal path runs during tests.
	 */
	private final SW4STM32ToCubeIDEProjectConfigurator configurator = new SW4STM32ToCubeIDEProjectConfigurator() {
		@Override
		protected void showConversionResult(int convStatus, String title, String msg) {
			status = convStatus;
			resultMsg = msg;
			super.showConversionResult(convStatus, title, msg);
		}
	};

	/** Copies the foreign project into the temporary folder, its .cproject edited */
	private IProject project(UnaryOperator<String> edit) throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/sw4stm32/.project")) {
			Files.copy(in, dir.resolve(".project"));
		}
		try (InputStream in = getClass().getResourceAsStream("/sw4stm32/.cproject")) {
			// The edit is a plain text replacement on the resource, so it only applies if the
			// resource holds that exact attribute text and order.
			Files.writeString(dir.resolve(".cproject"), edit.apply(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		}
		return new FolderProject(dir.toFile());
	}

	/** Converts the project as the host does, canConfigure first */
	private void convert(IProject project) {
		// configure never checks canConfigure itself, so the gate is asserted here before
		// converting.
		assertTrue(configurator.canConfigure(project, Collections.emptySet(), null));
		configurator.configure(project, Collections.emptySet(), null);
	}

	/** The values of an option of the converted configuration, of its tool chain when tool is null */
	private List<String> values(String config, String tool, String option) throws Exception {
		// For example, values("Release", null, mcuId) gives
		// //configuration[@name='Release']/toolChain/option[@superClass=mcuId]. Its union with
		// listOptionValue/@value returns a single value or the list values in document order, and
		// an empty list when the option is absent.
		String path = "//configuration[@name='" + config + "']/toolChain/"
				+ (tool == null ? "" : "tool[@superClass='" + tool + "']/") + "option[@superClass='" + option + "']";
		// The file is parsed again on each call, so the values are the ones saveBuildInfo wrote.
		NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(
				path + "/@value | " + path + "/listOptionValue/@value",
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dir.resolve(".cproject").toFile()),
				XPathConstants.NODESET);
		List<String> values = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++) {
			values.add(nodes.item(i).getNodeValue());
		}
		return values;
	}

	@Test
	void convertsForeignProject() throws Exception {
		convert(project(cproject -> cproject));

		String natures = Files.readString(dir.resolve(".project"));
		// Natures mapped to "" or not mapped at all are kept as they are, so this holds only if
		// every fr.ac6 nature maps to a non-empty native id.
		assertFalse(natures.contains("fr.ac6"));
		assertTrue(natures.contains("<nature>com.st.stm32cube.ide.mcu.MCUSingleCpuProjectNature</nature>"));
		assertTrue(natures.contains("<nature>com.st.stm32cube.ide.mcu.MCUSW4STM32ConvertedProjectNature</nature>"));
		String cproject = Files.readString(dir.resolve(".cproject"));
		// Both foreign configurations must have passed the parent check and been created from
		// their native parents.
		assertTrue(cproject.contains("parent=\"" + TC.getMcuConfigExeDebugId() + "\""));
		assertTrue(cproject.contains("parent=\"" + TC.getMcuConfigExeReleaseId() + "\""));
		assertFalse(cproject.contains("objcopy"));

		assertEquals(List.of(TC.getToolCCompilerOptimizationlevelValueO2()),
				values("Debug", TC.getToolCCompilerId(), TC.getToolCCompilerOptimizationlevelId()));
		// convertTool puts the foreign defaults before the tool's own options and adds a default
		// only when the tool does not set that option itself.
		assertEquals(List.of("true"), values("Debug", TC.getToolCCompilerId(), TC.getToolCCompilerFfunctionSectionsId()));
		assertEquals(List.of("STM32F401RETx"), values("Release", null, TC.getBuildOptionMcuId()));
		assertEquals(List.of(TC.getBuildOptionFpuValueNone()), values("Debug", null, TC.getBuildOptionFpuId()));
		assertEquals(List.of(TC.getToolCLinkerSystemcallsValueMinimal()),
				values("Debug", TC.getToolCLinkerId(), TC.getToolCLinkerSystemcallsId()));
		assertEquals(List.of(TC.getBuildOptionRuntimeLibraryValueNanoC()),
				values("Debug", null, TC.getBuildOptionRuntimeLibraryCId()));
		assertEquals(List.of("true"), values("Debug", null, TC.getBuildOptionPrintfFloatNanoId()));
		assertEquals(List.of("-Wl,--cref"), values("Debug", TC.getToolCLinkerId(), TC.getToolCLinkerOtherflagsId()));
		assertEquals(List.of("true"), values("Debug", null, TC.getBuildOptionConvertbinaryId()));
	}

	@Nested
	class Rules {

		@Test
		void onlyForeignProjectsAreConverted() throws Exception {
			// Once no parent is among the foreign configuration ids, anyMatch is false.
			IProject project = project(cproject -> cproject.replace("parent=\"fr.ac6.", "parent=\"org.other."));
			assertFalse(configurator.canConfigure(project, Collections.emptySet(), null));

			// Parsing the missing file throws IOException: canConfigure returns false, while
			// configure logs an ERROR and still reports, which sets status.
			Files.delete(dir.resolve(".cproject"));
			assertFalse(configurator.canConfigure(project, Collections.emptySet(), null));
			configurator.configure(project, Collections.emptySet(), null);
			assertEquals(IStatus.ERROR, status);
		}

		@Test
		void unknownIdsAreWarnedAndTheRestConverts() throws Exception {
			// Two options go before the first closing tool tag: an unmapped option id, and a known
			// option whose enumerated value is unmapped.
			convert(project(cproject -> cproject.replaceFirst("</tool>",
					"<option superClass=\"fr.ac6.unknown.option\" value=\"x\" valueType=\"string\"/>"
							+ "<option superClass=\"gnu.c.compiler.option.dialect.std\" value=\"gnu.c.compiler.dialect.c17\""
							+ " valueType=\"enumerated\"/></tool>")));

			// convStatus keeps the highest severity logged, so the two warnings give WARNING when
			// nothing fails.
			assertEquals(IStatus.WARNING, status);
			assertTrue(resultMsg.contains("fr.ac6.unknown.option"));
			assertTrue(resultMsg.contains("gnu.c.compiler.dialect.c17"));
			// An unmapped enumerated value leaves the native option as it was, so nothing is
			// written for it, while the later options still convert.
			assertEquals(List.of(), values("Debug", TC.getToolCCompilerId(), TC.getToolCCompilerLanguagestandardId()));
			assertEquals(List.of(TC.getToolCCompilerOptimizationlevelValueO2()),
					values("Debug", TC.getToolCCompilerId(), TC.getToolCCompilerOptimizationlevelId()));
		}

		@Test
		void coreOfDualCoreMcuIsTakenFromForeignCoreOption() throws Exception {
			// The MCU becomes a dual-core part and a foreign core option is added after it, so the
			// conversion has to choose the core from that option.
			convert(project(cproject -> cproject.replace("STM32F401RETx\" valueType=\"string\"/>",
					"STM32H745ZITx\" valueType=\"string\"/><option superClass=\"fr.ac6.managedbuild.option.gnu.cross.core\""
							+ " value=\"cortex-m4\" valueType=\"string\"/>")));

			assertEquals(List.of("1"), values("Debug", null, TC.getBuildOptionCpuId()));
			assertEquals(List.of("1"), values("Debug", null, TC.getBuildOptionCoreId()));
		}

		@Test
		void archiverReplaceIsSetWhenFlagsHoldRAmongOthers() throws Exception {
			// An archiver tool is added with the flags "-r -v", and -r is expected to come out as
			// the replace option, leaving "-v" as the other flags.
			convert(project(cproject -> cproject.replaceFirst("<tool ", "<tool superClass=\"fr.ac6.managedbuild.tool.gnu.archiver\">"
					+ "<option superClass=\"gnu.both.lib.option.flags\" value=\"-r -v\" valueType=\"string\"/></tool><tool ")));

			assertEquals(List.of("true"), values("Debug", TC.getToolArchiverId(), TC.getToolArchiverReplaceId()));
			assertEquals(List.of("-v"), values("Debug", TC.getToolArchiverId(), TC.getToolArchiverOtherflagsId()));
		}

		@Test
		void linkerFlagsKeepTheOtherFlagsConvertedBeforeThem() throws Exception {
			// A linker other option is put before ldflags. Options convert in file order and list
			// values are appended, so the result lists the converted --gc-sections before
			// -Wl,--cref.
			convert(project(cproject -> cproject.replace("<option superClass=\"gnu.c.link.option.ldflags\"",
					"<option superClass=\"gnu.c.link.option.other\" valueType=\"stringList\"><listOptionValue"
							+ " value=\"--gc-sections\"/></option><option superClass=\"gnu.c.link.option.ldflags\"")));

			assertEquals(List.of("-Xlinker --gc-sections", "-Wl,--cref"),
					values("Debug", TC.getToolCLinkerId(), TC.getToolCLinkerOtherflagsId()));
		}

		@Test
		void unknownMcuKeepsItsNameAndSetsNoCore() throws Exception {
			// An MCU name the conversion does not know is kept as written, and no CPU or core
			// option gets a value.
			convert(project(cproject -> cproject.replace("STM32F401RETx", "STM32ZZ999")));

			assertEquals(List.of("STM32ZZ999"), values("Debug", null, TC.getBuildOptionMcuId()));
			assertEquals(List.of(), values("Debug", null, TC.getBuildOptionCpuId()));
			assertEquals(List.of(), values("Debug", null, TC.getBuildOptionCoreId()));
		}
	}
}
