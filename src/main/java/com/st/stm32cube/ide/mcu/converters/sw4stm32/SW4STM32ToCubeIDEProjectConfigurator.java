/*
 * Converts a foreign managed-build project into native build settings by supplying the hooks of an
 * abstract configurator that drives the conversion. The identity hooks give the type name, nature,
 * foreign configuration ids, id translation and tool defaults. The conversion hooks handle three
 * groups: target options on the toolchain (MCU, board, instruction set, float ABI, FPU, core and
 * CPU ids), foreign flag strings that must be split across several native options, and pre- and
 * post-build steps. Native option ids come from the default toolchain info, and caught
 * BuildExceptions are logged to the conversion logger or the plugin log instead of propagating.
 */
package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.common.ui.exposed.UiHelper;
import com.st.stm32cube.ide.common.utils.ThreadHelper;
import com.st.stm32cube.ide.common.utils.strings.NaturalOrderComparator;
import com.st.stm32cube.ide.mcu.analytics.core.MCUAnalytics;
import com.st.stm32cube.ide.mcu.converters.AbstractCubeIDEProjectConfigurator;
import com.st.stm32cube.ide.mcu.converters.ConvLogger;
import com.st.stm32cube.ide.mcu.converters.Messages;
import com.st.stm32cube.ide.mcu.converters.ToolOption;
import com.st.stm32cube.ide.mcu.converters.ToolOptionList;
import com.st.stm32cube.ide.mcu.ide.core.TargetHelper;
import com.st.stm32cube.ide.mcu.ide.process.MCUExampleImportProcessOperationProvider;
import com.st.stm32cube.ide.mcu.productdb.core.Board;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Element;

/**
 * AC6 to CubeIDE project configurator
 */
public class SW4STM32ToCubeIDEProjectConfigurator extends AbstractCubeIDEProjectConfigurator {


	/**
	 * The returned name is also used by getConverterName, so changing it changes the user-facing
	 * converter label as well.
	 */
	@Override
	public String getProjectTypeName() {
		return "ST System Workbench for STM32";
	}


	/**
	 * The name of the converter to be displayed to user when converting
	 */
	@Override
	protected String getConverterName() {
		return getProjectTypeName() + " project converter";
	}


	@Override
	protected List<String> getConverterNatures() {
		// A single nature id, returned as a fixed-size list from Arrays.asList.
		return Arrays.asList("com.st.stm32cube.ide.mcu.MCUSW4STM32ConvertedProjectNature");
	}


	@Override
	protected Optional<String> translateForeignId(String foreignId) {
		// An empty Optional means the id has no native counterpart; the callers in this class then
		// log or skip the option instead of setting it.
		return SW4STM32MbsDefs.translateForeignId(foreignId);
	}


	@Override
	protected ToolOptionList getForeignToolDefaults(String foreignToolId) {
		return SW4STM32MbsDefs.getToolDefaults(foreignToolId);
	}


	@Override
	protected String[] getForeignBuildConfigIds() {
		// The four foreign configuration ids: executable and library, each in debug and release.
		return new String[] { "fr.ac6.managedbuild.config.gnu.cross.exe.debug",
				"fr.ac6.managedbuild.config.gnu.cross.exe.release", "fr.ac6.managedbuild.config.gnu.cross.lib.debug",
				"fr.ac6.managedbuild.config.gnu.cross.lib.release" };
	}


	@Override
	protected boolean handleComplexOptionConversion(ToolOption foreignOption, Optional<IToolChain> nativeToolChain,
			ITool nativeTool, ConvLogger logger) {
		// Scratch variables shared by the switch cases; each case assigns only the ones it reads
		// before using them.
		String nativeMapOptionId;
		String nativeOptionId;
		String nativeOtherFlagsOptionId;
		String nativeSystemCallsOptionId;
		String nativeSystemCallsValueNone;
		String nativeSystemCallsValueMinimal;
		boolean isNano;
		IOption nativeOption;
		// The default branch is the only place that clears this flag. Every named case returns
		// true, even when its option could not be found or set, which signals that the option was
		// dealt with here.
		boolean ret = true;
		IToolChainInfo tcInfo = ToolChainHelper.getDefaultToolChain();
		switch (foreignOption.getOptId()) {
		/////////////////////////////////
			// GNU Tools for Stm32 Common options to manage
			/////////////////////////////////
			case "gnu.both.lib.option.flags":
				// The foreign archiver flags are split in two. Any -r turns on the native replace
				// option, and the other flags are appended after the existing other-flags entries.
				// An entry holding only -r becomes empty, is filtered out, and just sets replace
				// to true.
				try {
					/* look for ar and replace options */
					IOption nativeReplaceOption = getOptionToSet(nativeTool,
							tcInfo.getToolArchiverReplaceId())
									.orElse(null);
					IOption nativeOtherFlagsOption = getOptionToSet(nativeTool,
							tcInfo.getToolArchiverOtherflagsId())
									.orElse(null);
					// Both native options are required; if either one is missing nothing is
					// changed, and only the other-flags id appears in the error.
					if ((nativeOtherFlagsOption != null) && (nativeReplaceOption != null)) {
						List<String> values = new ArrayList<>();
						values.addAll(Arrays.asList(nativeOtherFlagsOption.getStringListValue()));
						values.addAll(Arrays.stream(foreignOption.getValue())
								// remove -r
								.map(val -> val.replaceAll(getGCCOptionRegexString("-r"), "").trim())
								.filter(val -> !val.isEmpty()).collect(Collectors.toList()));
						nativeOtherFlagsOption.setValue(values.toArray(new String[values.size()]));
						// look for r
						nativeReplaceOption
								.setValue(Pattern.compile(getGCCOptionRegexString("-r")).matcher(foreignOption.getStringValue()).find());
					} else {
						log(IStatus.ERROR,
								"Failed to get option: " + tcInfo.getToolArchiverOtherflagsId(), logger);
					}
				} catch (BuildException e) {
					logger.addEntry("Failed to update other flags options with " + Arrays.asList(foreignOption.getValue()));
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e,
							"Failed to set other flags for tool: " + nativeTool.getId());
				}
				break;

			case "fr.ac6.managedbuild.tool.gnu.cross.c.compiler.ffunction":
			case "fr.ac6.managedbuild.tool.gnu.cross.c.compiler.fdata":
			case "fr.ac6.managedbuild.gnu.c.compiler.option.optimization.level":
				// These ids can reach this method for other tools too. Only the C compiler applies
				// them; for any other tool the case does nothing and still returns true.
				if (nativeTool.getBaseId().equals(tcInfo.getToolCCompilerId())) {
					nativeOptionId = translateForeignId(foreignOption.getOptId()).orElse(null);
					if (nativeOptionId != null) {
						try {
							nativeOption = getOptionToSet(nativeTool, nativeOptionId).orElse(null);
							if (nativeOption != null) {
								updateOptionWithValue(nativeOption, foreignOption, logger);
							}
						} catch (BuildException e) {
							log(IStatus.ERROR, "Failed to set option: " + nativeOptionId + " on tool "
									+ nativeTool.getId(),
									e, logger);
						}
					} else {
						// A failed translation goes only to the plugin log, not to the conversion
						// logger.
						MCULoggerPlugin.logErrorMessage("com.st.stm32cube.ide.mcu.converters",
								"Failed to translate " + foreignOption.getOptId());
					}
				}
				break;

			case "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.ffunction":
			case "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.fdata":
			case "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.noexceptions":
			case "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.nortti":
			case "fr.ac6.managedbuild.gnu.cpp.compiler.option.optimization.level":
			case "gnu.cpp.compiler.option.optimization.level":
				// Same filtering as the C case, but keyed on the C++ compiler, which also receives
				// the exception and RTTI toggles.
				if (nativeTool.getBaseId().equals(tcInfo.getToolCppCompilerId())) {
					nativeOptionId = translateForeignId(foreignOption.getOptId()).orElse(null);
					if (nativeOptionId != null) {
						try {
							nativeOption = getOptionToSet(nativeTool, nativeOptionId).orElse(null);
							if (nativeOption != null) {
								updateOptionWithValue(nativeOption, foreignOption, logger);
							}
						} catch (BuildException e) {
							log(IStatus.ERROR, "Failed to set option: " + nativeOptionId + " on tool "
									+ nativeTool.getId(),
									e, logger);
						}
					} else {
						MCULoggerPlugin.logErrorMessage("com.st.stm32cube.ide.mcu.converters",
								"Failed to translate " + foreignOption.getOptId());
					}
				}
				break;

			case "gnu.c.link.option.ldflags":
			case "gnu.cpp.link.option.ldflags":
				try {
					// The ldflags string is taken apart piece by piece. The specs flags become the
					// system-calls and runtime-library choices, the -u float symbols become
					// toolchain booleans, and what is left goes into other flags. Each recognised
					// token is removed before the next check, so it is not copied into the
					// remainder.
					String foreignLdFlags = foreignOption.getStringValue();

					// Any tool other than the C linker is treated as the C++ linker.
					if (nativeTool.getBaseId().equals(tcInfo.getToolCLinkerId())) {
						nativeOtherFlagsOptionId = tcInfo.getToolCLinkerOtherflagsId();
						nativeSystemCallsOptionId = tcInfo.getToolCLinkerSystemcallsId();
						nativeSystemCallsValueNone = tcInfo.getToolCLinkerSystemcallsValueNone();
						nativeSystemCallsValueMinimal = tcInfo.getToolCLinkerSystemcallsValueMinimal();
					} else {
						nativeOtherFlagsOptionId = tcInfo.getToolCppLinkerOtherflagsId();
						nativeSystemCallsOptionId = tcInfo.getToolCppLinkerSystemcallsId();
						nativeSystemCallsValueNone = tcInfo.getToolCppLinkerSystemcallsValueNone();
						nativeSystemCallsValueMinimal = tcInfo.getToolCppLinkerSystemcallsValueMinimal();
					}


					// The system-calls option defaults to none. A literal nosys.specs switches it
					// to minimal and strips the token, with or without an extra leading dash.
					String sysCallsValue = nativeSystemCallsValueNone;
					if (foreignLdFlags.contains("-specs=nosys.specs")) {
						foreignLdFlags = foreignLdFlags
								.replaceAll(getGCCOptionRegexString("-?-specs=nosys.specs"), "");
						sysCallsValue = nativeSystemCallsValueMinimal;
					}
					IOption optSysCallsLibSet = getOptionToSet(nativeTool, nativeSystemCallsOptionId)
							.orElse(null);
					if (optSysCallsLibSet != null) {
						optSysCallsLibSet.setValue(sysCallsValue);
					} else {
						log(IStatus.ERROR, "Failed to get option: " + nativeSystemCallsOptionId,
								logger);
					}

					/* Now check which Libs we should use */
					isNano = false;
					// The nano.specs token is stripped whether or not a toolchain is present;
					// isNano only matters in the toolchain branch below.
					if (foreignLdFlags.contains("-specs=nano.specs")) {
						foreignLdFlags = foreignLdFlags.replaceAll(getGCCOptionRegexString("-?-specs=nano.specs"), "");
						isNano = true;
					}
					/*
					 * for nano choice only for C & Cpp => link tool id can be used to detect if we
					 * are toggling because of ldlibs
					 */
					if (nativeToolChain.isPresent()) {
						// This branch needs a toolchain. Without one, the runtime library is left
						// unset and any -u float tokens stay in the text appended to other flags.
						String optionId = null;
						String runtimeLibValue = null;
						// The runtime library is chosen by the foreign option id, not by the tool.
						// C ldflags set the C option to nano or standard C, and C++ ldflags set
						// the C++ option to the combined nano or standard C/C++ value.
						if (foreignOption.getOptId().equals("gnu.c.link.option.ldflags")) {
							optionId = tcInfo.getBuildOptionRuntimeLibraryCId();
							if (isNano) {
								runtimeLibValue = tcInfo.getBuildOptionRuntimeLibraryValueNanoC();
							} else {
								runtimeLibValue = tcInfo.getBuildOptionRuntimeLibraryValueStandardC();
							}
						} else {
							optionId = tcInfo.getBuildOptionRuntimeLibraryCppId();
							if (isNano) {
								runtimeLibValue = tcInfo.getBuildOptionRuntimeLibraryValueNanoCNanoCpp();
							} else {
								runtimeLibValue = tcInfo.getBuildOptionRuntimeLibraryValueStandardCStandardCpp();
							}
						}
						IOption optRuntimeLibSet = getOptionToSet(nativeToolChain.get(), optionId)
								.orElse(null);
						if (optRuntimeLibSet != null) {
							optRuntimeLibSet.setValue(runtimeLibValue);
						} else {
							log(IStatus.ERROR, "Failed to get option: " + optionId, logger);
						}
						/* Check floating scan or format options */
						if (foreignLdFlags.matches(".*-u\\s+_printf_float.*")) {
							foreignLdFlags = foreignLdFlags.replaceAll("-u\\s+_printf_float", "");
							nativeOption = getOptionToSet(nativeToolChain.get(),
									tcInfo.getBuildOptionPrintfFloatNanoId()).orElse(null);
							if (nativeOption != null) {
								updateOptionWithValue(nativeOption, true, logger);
							}
						}
						if (foreignLdFlags.matches(".*-u\\s+_scanf_float.*")) {
							foreignLdFlags = foreignLdFlags.replaceAll("-u\\s+_scanf_float", "");
							nativeOption = getOptionToSet(nativeToolChain.get(),
									tcInfo.getBuildOptionScanfFloatNanoId()).orElse(null);
							if (nativeOption != null) {
								updateOptionWithValue(nativeOption, true, logger);
							}
						}
					}

					IOption optLdMisc = getOptionToSet(nativeTool, nativeOtherFlagsOptionId)
							.orElse(null);
					if (optLdMisc != null) {
						// Whatever is left after stripping becomes a single entry appended after
						// the existing other flags, as the archiver and linker "other" cases keep
						// theirs.
						List<String> values = new ArrayList<>(Arrays.asList(optLdMisc.getStringListValue()));
						values.add(foreignLdFlags.trim());
						optLdMisc.setValue(values.toArray(new String[values.size()]));
					} else {
						log(IStatus.ERROR, "Failed to get option: " + nativeOtherFlagsOptionId,
								logger);
					}
				} catch (BuildException e) {
					logger.addEntry("Failed to update linker options");
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e,
							"Failed to set other flags for linker tool: " + nativeTool.getId());
				}
				break;

			case "gnu.cpp.compiler.option.dialect.flags":
			case "gnu.cpp.compiler.option.optimization.flags":
			case "gnu.both.asm.option.flags":
			case "gnu.c.compiler.option.dialect.flags":
			case "gnu.c.compiler.option.optimization.flags":
			case "gnu.c.compiler.option.debugging.other":
			case "gnu.cpp.compiler.option.debugging.other":
			case "fr.ac6.managedbuild.gnu.c.compiler.option.misc.other":
			case "fr.ac6.managedbuild.gnu.cpp.compiler.option.misc.other":
			case "fr.ac6.managedbuid.gnu.c.compiler.option.misc.other":
				try {
					// The other-flags target depends on the tool: C compiler, C++ compiler or
					// assembler. For any other tool the failure is logged, and the break leaves
					// the switch with the result still true.
					if (nativeTool.getBaseId().equals(tcInfo.getToolCCompilerId())) {
						nativeOtherFlagsOptionId = tcInfo.getToolCCompilerOtherflagsId();
					} else if (nativeTool.getBaseId().equals(tcInfo.getToolCppCompilerId())) {
						nativeOtherFlagsOptionId = tcInfo.getToolCppCompilerOtherflagsId();
					} else if (nativeTool.getBaseId().equals(tcInfo.getToolAssemblerId())) {
						nativeOtherFlagsOptionId = tcInfo.getToolAssemblerOtherflagsId();
					} else {
						logger.addEntry("Failed to update other flags options with " + Arrays.asList(foreignOption.getValue())
								+ " for tool " + nativeTool.getName());
						MCULoggerPlugin.logErrorMessage("com.st.stm32cube.ide.mcu.converters",
								"Failed to set other flags for tool: " + nativeTool.getId()
								+ " for unconverted option  " + foreignOption.getOptId());
						break;
					}

					String[] values = foreignOption.getValue();
					// Removes -fmessage-length=0 from each entry and drops entries left empty. For
					// example, ["-fmessage-length=0", "-Wall -fmessage-length=0"] becomes
					// ["-Wall"].
					values = Arrays.stream(values)
							// remove -fmessage-length=0
							.map(val -> val.replaceAll("-fmessage-length=0", "").trim()).filter(val -> !val.isEmpty())
							.toArray(String[]::new);
					/*
					 * we do not filter standard std=c++11 or std=gnu++11 or std=gnu11 because it is
					 * acknowledged as default value. This can generate false alarm (user may have
					 * had a different value but we prefer to have false alarm than missing user's
					 * one)
					 */
					addValueToStringListOption(values, nativeTool, nativeOtherFlagsOptionId, logger);

					/*
					 * Once the option is converted, if std=xxx is found reset the language standard
					 * option to its default, or log about it for other tools
					 */
					if (Arrays.stream(values).anyMatch(miscLine -> miscLine.contains("-std="))) {
						// A -std= entry resets the matching compiler's language-standard option to
						// its default. The C tool sets it directly, while the C++ tool goes
						// through updateOptionWithValue with the logger. The assembler only gets a
						// log entry.
						if (nativeTool.getBaseId().equals(tcInfo.getToolCCompilerId())) {
							IOption optLangStd = getOptionToSet(nativeTool,
									tcInfo.getToolCCompilerLanguagestandardId()).orElse(null);
							if (optLangStd != null) {
								optLangStd.setValue(tcInfo.getToolCCompilerLanguagestandardValueDefault());
							}
						} else if (nativeTool.getBaseId().equals(tcInfo.getToolCppCompilerId())) {
							IOption optLangStd = getOptionToSet(nativeTool,
									tcInfo.getToolCppCompilerLanguagestandardId()).orElse(null);
							if (optLangStd != null) {
								updateOptionWithValue(optLangStd, tcInfo.getToolCppCompilerLanguagestandardValueDefault(), logger);
							}
						} else {
							logger.addEntry(
									"Language standard option ignored (-std=) for tool " + nativeTool.getId());
						}
					}
				} catch (BuildException e) {
					logger.addEntry("Failed to update other flags options with " + Arrays.asList(foreignOption.getValue()));
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e,
							"Failed to set other flags for tool: " + nativeTool.getId());
				}
				break;

			case "gnu.c.link.option.other":
			case "gnu.cpp.link.option.other":
				try {
					// As in the ldflags case, any tool that is not the C linker is treated as the
					// C++ linker.
					if (nativeTool.getBaseId().equals(tcInfo.getToolCLinkerId())) {
						nativeOtherFlagsOptionId = tcInfo.getToolCLinkerOtherflagsId();
					} else {
						nativeOtherFlagsOptionId = tcInfo.getToolCppLinkerOtherflagsId();
					}
					nativeOption = getOptionToSet(nativeTool, nativeOtherFlagsOptionId).orElse(null);
					if (nativeOption != null) {
						// Existing entries are kept first. Each foreign value then gets its own
						// -Xlinker prefix, so "--gc-sections" becomes "-Xlinker --gc-sections".
						List<String> values = new ArrayList<>();
						values.addAll(Arrays.asList(nativeOption.getStringListValue()));
						// pass each value to the linker
						values.addAll(Arrays.stream(foreignOption.getValue())
								.map(val -> "-Xlinker " + val)
								.collect(Collectors.toList()));
						nativeOption.setValue(values.toArray(new String[values.size()]));
					} else {
						log(IStatus.ERROR, "Failed to get option: " + nativeOtherFlagsOptionId, logger);
					}
				} catch (BuildException e) {
					logger.addEntry("Failed to update other flags options with " + Arrays.asList(foreignOption.getValue()));
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e,
							"Failed to set other flags for tool: " + nativeTool.getId());
				}
				break;

			case "fr.ac6.managedbuild.tool.gnu.cross.asm.gendebug":
				// If the translation fails, nothing is logged and the case still returns true.
				nativeMapOptionId = translateForeignId(foreignOption.getOptId()).orElse(null);
				if (nativeMapOptionId != null) {
					try {
						nativeOption = getOptionToSet(nativeTool, nativeMapOptionId).orElse(null);
						if (nativeOption != null) {
							// Boolean value mapped to the -g or -g0 debug level
							if (foreignOption.getBooleanValue()) {
								nativeOption.setValue(tcInfo.getToolAssemblerDebuglevelValueG());
							} else {
								nativeOption.setValue(tcInfo.getToolAssemblerDebuglevelValueG0());
							}
						}
					} catch (BuildException e) {
						log(IStatus.ERROR,
								"Failed to set option: " + nativeMapOptionId + " on tool "
										+ nativeTool.getId(),
								e, logger);
					}
				}
				break;

			case "fr.ac6.managedbuild.tool.gnu.cross.c.linker.map":
				// The native map-file option is turned on whatever the foreign value is.
				nativeMapOptionId = translateForeignId(foreignOption.getOptId()).orElse(null);
				if (nativeMapOptionId != null) {
					try {
						nativeOption = getOptionToSet(nativeTool, nativeMapOptionId).orElse(null);
						if (nativeOption != null) {
							updateOptionWithValue(nativeOption, true, logger);
						}
					} catch (BuildException e) {
						log(IStatus.ERROR,
								"Failed to set option: " + nativeMapOptionId + " on tool "
										+ nativeTool.getId(),
								e, logger);
					}
				}
				break;

			default:
				ret = false;
				break;
		}

		return ret;
	}


	@Override
	protected void convertToolChainOptions(IToolChain nativeToolChain, Map<String, List<String>> foreignToolChainOptions,
			ConvLogger logger) {
		// The options are set in a fixed order. The MCU resolved first is reused for the board
		// fallback and for core/CPU selection, so it must stay ahead of those steps. One
		// BuildException aborts all remaining steps and is written only to the plugin log.
		IOption tmpOption;
		List<String> logMessages;
		IToolChainInfo tcInfo = ToolChainHelper.getDefaultToolChain();

		try {
			/* set MCU */
			tmpOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionMcuId()).orElse(null);
			Mcu mcu = null;
			if (tmpOption != null) {
				String ac6McuVal = getFirstMappedListValue(foreignToolChainOptions,
						"fr.ac6.managedbuild.option.gnu.cross.mcu");
				logMessages = new ArrayList<>();
				// Messages from the fuzzy lookup are collected and then forwarded to the
				// conversion logger. isHeadless is passed through to the lookup.
				mcu = TargetHelper.lookupMcuFuzzy(ac6McuVal, isHeadless(), logMessages)
						.orElse(null);
				logMessages.forEach(msg -> logger.addEntry(msg));
				if (mcu != null) {
					tmpOption.setValue(mcu.getName());
				} else {
					// An unmatched MCU keeps the raw foreign string and leaves mcu null, so the
					// core/CPU step further down does nothing.
					tmpOption.setValue(ac6McuVal);
					logger.addEntry("Warning: Failed to find matching mcu for " + ac6McuVal);
				}
			} else {
				logger.addEntry("Failed to get mcu option; mcuOpt=" + tmpOption);
			}

			/* set Board */
			tmpOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionBoardId()).orElse(null);
			if (tmpOption != null) {
				String ac6BoardVal = getFirstMappedListValue(foreignToolChainOptions,
						"fr.ac6.managedbuild.option.gnu.cross.board");
				Board board = TargetHelper.getBoard(ac6BoardVal).orElse(null);
				if (board != null) {
					tmpOption.setValue(board.getName());
				} else { // set board to default capable one
					// An unknown board name falls back to a board built from the MCU resolved
					// above.
					board = new Board(mcu);
					tmpOption.setValue(board.getName());
				}
			} else {
				logger.addEntry("Failed to get board option; boardOpt=" + tmpOption);
			}

			/* Instruction set */
			tmpOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionInstructionSetId()).orElse(null);
			if (tmpOption != null) {
				String ac6InstrSetVal = getFirstMappedListValue(foreignToolChainOptions,
						"fr.ac6.managedbuild.option.gnu.cross.instructionSet");
				// A missing foreign value leaves the native option untouched without logging. A
				// value with no translation is logged as a warning. The float ABI step below works
				// the same way.
				if (ac6InstrSetVal != null) {
					String tsInstrSetVal = translateForeignId(ac6InstrSetVal).orElse(null);
					if (tsInstrSetVal != null) {
						tmpOption.setValue(tsInstrSetVal);
					} else {
						log(IStatus.WARNING,
								ID_MAP_NOT_FOUND + ac6InstrSetVal, logger);
					}
				}
			} else {
				log(IStatus.ERROR, "Failed to get CubeIDE instruction set option", logger);
			}

			/* Float ABI setting (ex FP unit choice) */
			tmpOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionFloatabiId()).orElse(null);
			if (tmpOption != null) {
				String ac6FloatABIVal = getFirstMappedListValue(foreignToolChainOptions,
						"fr.ac6.managedbuild.option.gnu.cross.floatabi");
				if (ac6FloatABIVal != null) {
					String tsFpuChoiceVal = translateForeignId(ac6FloatABIVal).orElse(null);
					if (tsFpuChoiceVal != null) {
						tmpOption.setValue(tsFpuChoiceVal);
					} else {
						log(IStatus.WARNING,
								ID_MAP_NOT_FOUND + ac6FloatABIVal, logger);
					}
				}
			} else {
				log(IStatus.ERROR, "Failed to get CubeIDE Float-ABI option", logger);
			}

			/* FPU core setting (ex FP engine choice) */
			tmpOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionFpuId()).orElse(null);
			if (tmpOption != null) {
				String ac6FpuCoreVal = getFirstMappedListValue(foreignToolChainOptions,
						"fr.ac6.managedbuild.option.gnu.cross.fpu");
				// Unlike the two steps above, the FPU step treats a missing foreign value as the
				// none FPU value and sets it explicitly.
				String tsFpuCoreVal = tcInfo.getBuildOptionFpuValueNone();
				if (ac6FpuCoreVal != null) {
					tsFpuCoreVal = translateForeignId(ac6FpuCoreVal).orElse(null);
					if (tsFpuCoreVal != null) {
						tmpOption.setValue(tsFpuCoreVal);
					} else {
						log(IStatus.WARNING,
								ID_MAP_NOT_FOUND + ac6FpuCoreVal, logger);
					}
				} else {
					// No AC6 FPU choice sets the "none" FPU value.
					tmpOption.setValue(tsFpuCoreVal);
				}
			} else {
				log(IStatus.ERROR, "Failed to get CubeIDE FPU Core option", logger);
			}

			/* COREID/CPUID setting */
			IOption cpuIdOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionCpuId()).orElse(null);
			IOption coreIdOption = getOptionToSet(nativeToolChain, tcInfo.getBuildOptionCoreId()).orElse(null);
			// Both the CPU and core id options must exist; otherwise neither is set and one error
			// is logged.
			if (cpuIdOption != null && coreIdOption != null) {
				// A missing foreign core list is treated as an empty list, which leads to
				// selection from the MCU alone.
				List<String> ac6CoreValues = foreignToolChainOptions.getOrDefault(
						"fr.ac6.managedbuild.option.gnu.cross.core", new ArrayList<>());
				/* Try to get a Core/Cpu based on AC6 Core option list and native MCU info */
				if (mcu != null) {
					Core core = null;
					String coreId = null;
					String cpuId = null;
					if (ac6CoreValues.isEmpty()) {
						// With no foreign core list, the cores of every CPU are keyed by a label
						// such as "<core> (Debug access port: <n>)", and on duplicate labels the
						// first core is kept. One label is picked automatically and zero labels
						// leave core null. With several labels, the user chooses, or in headless
						// mode the map's first entry is used, which is not guaranteed to follow
						// sorted order.
						Map<String, Core> uniqueCoreNames = mcu.getCpus().stream()
								.flatMap(cpu -> cpu.getCores().stream())
								.collect(Collectors.toMap(
										theCore -> String.format("%s (Debug access port: %s)",
												theCore.getCpuCore(), theCore.getAPNum()),
										Function.identity(), (existing, replacement) -> existing));
						if (uniqueCoreNames.size() == 1) {
							core = uniqueCoreNames.values().iterator().next();
						} else if (uniqueCoreNames.size() > 1) {
							if (!isHeadless()) {
								String answer = null;
								// The loop repeats until an item is returned, so a null answer
								// reopens the dialog.
								do {
									answer = (String) UiHelper.getSingleItemFromUser(
											uniqueCoreNames.keySet().stream()
													.sorted(NaturalOrderComparator.getInstance()).toArray(),
											ArrayContentProvider.getInstance(), new LabelProvider(),
											"Multiple possible cores for MCU " + mcu.getName() +
											",\nplease select the core you want to use");
								} while (answer == null);
								core = uniqueCoreNames.get(answer);
							} else {
								core = uniqueCoreNames.values().iterator().next();
							}
						}
					} else { // ac6CoreList is not empty so try to find a core matching a name in the COREID list
						// With a core list, the first MCU core is chosen whose lower-cased name
						// appears in any foreign value. For example, a core named "cm4" matches a
						// foreign value "CM4_core".
						core = mcu.getCpus().stream().flatMap(cpu -> cpu.getCores().stream())
								.filter(candidateCore -> {
									String nativeCoreName = candidateCore.getCpuCore().toString().toLowerCase(Locale.ENGLISH);
									for (String ac6CoreValue : ac6CoreValues) {
										if (ac6CoreValue.toLowerCase(Locale.ENGLISH).contains(nativeCoreName)) {
											return true;
										}
									}
									return false;
								})
								.findFirst().orElse(null);
					}
					/*
					 * If found a core based on the AC6 info assign it, else use the default
					 * ids 0
					 */
					if (core != null) {
						coreId = core.getId();
						cpuId = core.getCpu().getId();
					} else {
						// No warning is logged when the list holds exactly one empty string. An
						// empty list or any unmatched non-empty value is logged.
						if ((ac6CoreValues.size() != 1) || !ac6CoreValues.get(0).isEmpty()) {
							logger.addEntry(
									"Failed to find matching Core/Cpu configuration for MCU " + mcu.getName()
									+ " for Core list " + ac6CoreValues);
						}
						/* if we arrive here we had incoherencies or unresolved conflicts so set default 0 */
						coreId = "0";
						cpuId = "0";
					}
					// These options are written only when an MCU was resolved; otherwise they keep
					// their current values.
					cpuIdOption.setValue(cpuId);
					coreIdOption.setValue(coreId);
				}
			} else {
				log(IStatus.ERROR, "Failed to get CubeIDE COREID or CPUID option", logger);
			}
		} catch (BuildException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e, "Failed to set option");
		}
	}


	/**
	 * Convert prebuild step from AC6.
	 *
	 * @param foreignConfig
	 *            the foreign config
	 * @param nativeConfig
	 *            the native config
	 * @param logger
	 *            the logger
	 */
	@Override
	protected void convertPreBuildStep(Element foreignConfig, IConfiguration nativeConfig, ConvLogger logger) {
		// The foreign pre-build command is copied verbatim, with no translation.
		String prebuildStep = foreignConfig.getAttribute("prebuildStep");
		nativeConfig.setPrebuildStep(prebuildStep);
	}


	/**
	 * Convert postbuild step from AC6.
	 *
	 * @param foreignConfig
	 *            the foreign config
	 * @param nativeConfig
	 *            the native config
	 * @param logger
	 *            the logger
	 */
	@Override
	protected void convertPostBuildStep(Element foreignConfig, IConfiguration nativeConfig,
			ConvLogger logger) {
		IToolChainInfo tcInfo = ToolChainHelper.getDefaultToolChain();
		String foreignPostBuild = foreignConfig.getAttribute("postbuildStep");
		String correctedPostBuild = null;
		// All five output-conversion options start as false. A recognised command therefore turns
		// every other output off while enabling its own, and adds show-size as true.
		Map<String, Boolean> updateMap = new HashMap<>();
		updateMap.put(tcInfo.getBuildOptionConvertbinaryId(), false);
		updateMap.put(tcInfo.getBuildOptionConverthexId(), false);
		updateMap.put(tcInfo.getBuildOptionConvertverilogId(), false);
		updateMap.put(tcInfo.getBuildOptionConvertsrecId(), false);
		updateMap.put(tcInfo.getBuildOptionConvertsymbolsrecId(), false);
		/* translate most used postbuild steps provided by AC6 */
		switch (foreignPostBuild) {
			case "arm-none-eabi-objcopy -O binary \"${BuildArtifactFileBaseName}.elf\" \"${BuildArtifactFileBaseName}.bin\" && arm-none-eabi-size \"${BuildArtifactFileName}\"":
			case "arm-none-eabi-objcopy -O binary \"${BuildArtifactFileBaseName}.elf\" \"${BuildArtifactFileBaseName}.bin\"; arm-none-eabi-size -B \"${BuildArtifactFileName}\"":
			case "arm-none-eabi-objcopy -O binary \"${BuildArtifactFileBaseName}.elf\" \"${BuildArtifactFileBaseName}.bin\"; arm-none-eabi-size \"${BuildArtifactFileName}\"":
				updateMap.put(tcInfo.getBuildOptionConvertbinaryId(), true);
				updateMap.put(tcInfo.getBuildOptionShowsizeId(), true);
				break;
			case "arm-none-eabi-objcopy -O ihex \"${BuildArtifactFileBaseName}.elf\" \"${BuildArtifactFileBaseName}.hex\" && arm-none-eabi-size \"${BuildArtifactFileName}\"":
				updateMap.put(tcInfo.getBuildOptionConverthexId(), true);
				updateMap.put(tcInfo.getBuildOptionShowsizeId(), true);
				break;
			default: /* keep the same if not managed */
				// For an unrecognised command the map is emptied, so no option is touched and the
				// raw command is copied unchanged.
				updateMap.clear();
				correctedPostBuild = foreignPostBuild;
				break;
		}
		IToolChain toolchain = nativeConfig.getToolChain();
		for (Map.Entry<String, Boolean> entry : updateMap.entrySet()) {
			String optionId = entry.getKey();
			boolean newValue = entry.getValue();
			// Missing options are skipped silently. A BuildException on one option is logged, and
			// the loop goes on to the rest.
			IOption option = getOptionToSet(toolchain, optionId).orElse(null);
			if (option != null) {
				try {
					option.setValue(newValue);
				} catch (BuildException e) {
					MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e, "Failed to set option "
							+ optionId + " to " + newValue + " on tool chain " + toolchain.getId());
				}
			}

		}
		// When a command was recognised, the native post-build step is not written at all.
		if (correctedPostBuild != null) {
			nativeConfig.setPostbuildStep(correctedPostBuild);
		}
	}


	/**
	 * The converter-usage flag is set first. Then, for projects with the named MPU nature outside
	 * headless mode, an information dialog is shown before the generic conversion runs.
	 */
	@Override
	public void configure(IProject project, Set<IPath> ignoredPaths, IProgressMonitor monitor) {
		// Indicate that the project converter is in use
		MCUExampleImportProcessOperationProvider.setProjectConverterUsage(true);

		// warning for STM32MP1 projects conversion
		try {
			IProjectDescription description = project.getDescription();
			if ((description != null)
					&& Arrays.asList(description.getNatureIds()).contains("com.st.stm32ide.mpu.ide.core.MPUEmbeddedMCUProjectNature")
					&& !isHeadless()) {

				// runInUiThreadSync blocks until the dialog is closed, so the conversion waits for
				// the user.
				ThreadHelper.runInUiThreadSync(() -> {
					String title = Messages.ProjectConfigurator_verify_conv_title;
					String msg = "You are importing a legacy System Workbench for STM32 project.\nWe recommend reading the Application Note "
							+ "\"AN5360 - Getting started with STM32MP1 in STM32CubeIDE\", to understand migration considerations.";
					MessageDialog.openInformation(
							PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, msg);
				});
			}
		} catch (CoreException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.converters", e, "Failed to fetch project description");
		}

		// The superclass conversion runs even when the project description could not be read.
		super.configure(project, ignoredPaths, monitor);
	}


	@Override
	protected void showConversionResult(int convStatus, String title, String resultMsg) {
		// The analytics event is registered with a null first argument before the result is shown,
		// whatever the conversion status.
		MCUAnalytics.registerEvent(null, "CubeIDE_importSW4STM32Project");
		doShowConversionResult(convStatus, title, resultMsg);
	}

}
