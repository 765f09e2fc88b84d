package com.st.stm32cube.ide.mcu.converters;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.common.utils.ThreadHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.datatransfer.ProjectConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Converts a foreign managed-build project, as found in its folder's .cproject, to the default
 * toolchain when it is imported. Subclasses give the foreign ids and the conversions that do not
 * map one id to another.
 */
public abstract class AbstractCubeIDEProjectConfigurator implements ProjectConfigurator {

	/** Message prefix for a foreign id that has no entry in the id map */
	protected static final String ID_MAP_NOT_FOUND = "No equivalent found for foreign id: ";

	private static final String PLUGIN_ID = "com.st.stm32cube.ide.mcu.converters";

	/**
	 * Conversion status of the current configure call, as an IStatus severity. It is reset at the
	 * start of each call and only raised by log, so one instance converts one project at a time.
	 */
	private int convStatus = IStatus.OK;

	/**
	 * @return the name of the foreign project type
	 */
	public abstract String getProjectTypeName();

	/**
	 * @return the name of the converter to be displayed to user when converting
	 */
	protected abstract String getConverterName();

	/**
	 * @return the natures added to every converted project
	 */
	protected abstract List<String> getConverterNatures();

	/**
	 * @param foreignId
	 *            a foreign project type, configuration, tool, option, value or nature id
	 * @return its native equivalent, "" when it has none, or empty when the id is not mapped
	 */
	protected abstract Optional<String> translateForeignId(String foreignId);

	/**
	 * @param foreignToolId
	 *            a foreign tool id
	 * @return the foreign default options of that tool
	 */
	protected abstract ToolOptionList getForeignToolDefaults(String foreignToolId);

	/**
	 * @return the parent ids of the foreign configurations that can be converted
	 */
	protected abstract String[] getForeignBuildConfigIds();

	/**
	 * Converts a foreign option that does not map one id to another.
	 *
	 * @param foreignOption
	 *            the foreign option
	 * @param nativeToolChain
	 *            the native tool chain
	 * @param nativeTool
	 *            the native tool that receives the option
	 * @param logger
	 *            the logger
	 * @return true when the option was handled, false to convert it by its mapped id
	 */
	protected abstract boolean handleComplexOptionConversion(ToolOption foreignOption,
			Optional<IToolChain> nativeToolChain, ITool nativeTool, ConvLogger logger);

	/**
	 * @param nativeToolChain
	 *            the native tool chain
	 * @param foreignToolChainOptions
	 *            the foreign tool chain options, from option id to values
	 * @param logger
	 *            the logger
	 */
	protected abstract void convertToolChainOptions(IToolChain nativeToolChain,
			Map<String, List<String>> foreignToolChainOptions, ConvLogger logger);

	/**
	 * @param foreignConfig
	 *            the foreign configuration element
	 * @param nativeConfig
	 *            the native configuration
	 * @param logger
	 *            the logger
	 */
	protected abstract void convertPreBuildStep(Element foreignConfig, IConfiguration nativeConfig, ConvLogger logger);

	/**
	 * @param foreignConfig
	 *            the foreign configuration element
	 * @param nativeConfig
	 *            the native configuration
	 * @param logger
	 *            the logger
	 */
	protected abstract void convertPostBuildStep(Element foreignConfig, IConfiguration nativeConfig, ConvLogger logger);

	/**
	 * @param convStatus
	 *            the conversion status (IStatus severity)
	 * @param title
	 *            the title
	 * @param resultMsg
	 *            the message
	 */
	protected abstract void showConversionResult(int convStatus, String title, String resultMsg);

	@Override
	public boolean canConfigure(IProject project, Set<IPath> ignoredPaths, IProgressMonitor monitor) {
		// A missing or unparsable .cproject answers false rather than throwing, so the host simply
		// passes the folder to other configurators.
		try {
			// True when at least one cdtBuildSystem configuration has a parent among the foreign
			// ids. The other configurations are skipped later, in convertProject.
			List<String> foreignIds = Arrays.asList(getForeignBuildConfigIds());
			return getBuildSystemElements(readCProject(project), "configuration").stream()
					.anyMatch(config -> foreignIds.contains(config.getAttribute("parent")));
		} catch (IOException | ParserConfigurationException | SAXException e) {
			return false;
		}
	}

	@Override
	public void configure(IProject project, Set<IPath> ignoredPaths, IProgressMonitor monitor) {
		ConvLogger logger = new ConvLogger();
		// Without this reset, a second configure on the same instance would report the worst
		// severity of the previous project.
		convStatus = IStatus.OK;
		try {
			convertProject(project, readCProject(project), monitor, logger);
			// The converted settings are written only here. A false result is an ERROR, so the
			// result says "failed".
			if (!ManagedBuildManager.saveBuildInfo(project, true)) {
				log(IStatus.ERROR, "Failed to save the build settings of project " + project.getName(), logger);
			}
		} catch (IOException | ParserConfigurationException | SAXException e) {
			// A missing .cproject ends up here: nothing is converted, the status is ERROR, and the
			// result is still shown to the user.
			log(IStatus.ERROR, "Failed to read the .cproject of project " + project.getName(), e, logger);
		}
		StringBuilder resultMsg = new StringBuilder("Conversion of project " + project.getName());
		// Only ERROR reads as "failed". Warnings and skipped items still read "done", with their
		// lines listed below.
		resultMsg.append(convStatus == IStatus.ERROR ? " failed" : " done");
		logger.getEntries().forEach(entry -> resultMsg.append("\n- ").append(entry));
		showConversionResult(convStatus, getConverterName(), resultMsg.toString());
	}

	private void convertProject(IProject project, Document cproject, IProgressMonitor monitor, ConvLogger logger) {
		List<String> foreignConfigIds = Arrays.asList(getForeignBuildConfigIds());
		try {
			// Only the first project element counts. When there is none, the foreign type is ""
			// and is looked up like any other id.
			String foreignType = getBuildSystemElements(cproject, "project").stream().findFirst()
					.map(element -> element.getAttribute("projectType")).orElse("");
			Optional<String> nativeType = translateForeignId(foreignType);
			// An unmapped project type is only a warning, and the managed project is then created
			// with a null type.
			if (nativeType.isEmpty()) {
				log(IStatus.WARNING, ID_MAP_NOT_FOUND + foreignType, logger);
			}
			IManagedProject managedProject = ManagedBuildManager.createManagedProject(project,
					nativeType.map(ManagedBuildManager::getExtensionProjectType).orElse(null));
			List<Element> foreignConfigs = getBuildSystemElements(cproject, "configuration");
			// Indexed loop because the position names the new configuration. The third foreign
			// configuration with parent mapped to X becomes "X.3". Skipped configurations still
			// use up their index, so the ids stay distinct.
			for (int i = 0; i < foreignConfigs.size(); i++) {
				Element foreignConfig = foreignConfigs.get(i);
				String parent = foreignConfig.getAttribute("parent");
				Optional<String> nativeParent = translateForeignId(parent);
				// Skipped when the parent is not a foreign configuration id or has no mapping.
				// This is only INFO, so it does not raise the status to WARNING.
				if (!foreignConfigIds.contains(parent) || nativeParent.isEmpty()) {
					log(IStatus.INFO, "Configuration " + foreignConfig.getAttribute("name") + " (" + parent
							+ ") skipped", logger);
					continue;
				}
				IConfiguration nativeConfig = managedProject.createConfiguration(
						ManagedBuildManager.getExtensionConfiguration(nativeParent.get()),
						nativeParent.get() + "." + (i + 1));
				convertConfiguration(foreignConfig, nativeConfig, logger);
			}
		} catch (BuildException e) {
			log(IStatus.ERROR, "Failed to create the build settings of project " + project.getName(), e, logger);
		}
		try {
			IProjectDescription description = project.getDescription();
			Set<String> natures = new LinkedHashSet<>();
			for (String nature : description.getNatureIds()) {
				// A mapped nature is replaced by its native id. An unmapped nature, or one mapped
				// to "", keeps its foreign id. The LinkedHashSet keeps the original order and
				// merges natures that map to the same id.
				natures.add(translateForeignId(nature).filter(id -> !id.isEmpty()).orElse(nature));
			}
			// Converter natures are added last. Those already present are not duplicated.
			natures.addAll(getConverterNatures());
			description.setNatureIds(natures.toArray(new String[natures.size()]));
			project.setDescription(description, monitor);
		} catch (CoreException e) {
			log(IStatus.ERROR, "Failed to update the natures of project " + project.getName(), e, logger);
		}
	}

	private void convertConfiguration(Element foreignConfig, IConfiguration nativeConfig, ConvLogger logger)
			throws BuildException {
		// DOM getAttribute gives "" for an absent attribute, so a missing name or artifactName is
		// set as "".
		nativeConfig.setName(foreignConfig.getAttribute("name"));
		nativeConfig.setArtifactName(foreignConfig.getAttribute("artifactName"));
		String artefactType = foreignConfig.getAttribute("buildArtefactType");
		Optional<String> nativeArtefactType = translateForeignId(artefactType);
		// An unmapped artefact type leaves the native configuration's own type and raises a
		// warning.
		if (nativeArtefactType.isPresent()) {
			nativeConfig.setBuildArtefactType(nativeArtefactType.get());
		} else {
			log(IStatus.WARNING, ID_MAP_NOT_FOUND + artefactType, logger);
		}
		IToolChain nativeToolChain = nativeConfig.getToolChain();
		// Only the first toolChain of the first folderInfo is converted. Without one, tool chain
		// and tool options are skipped, but the pre- and post-build steps below still run.
		Element foreignToolChain = getChildren(foreignConfig, "folderInfo").stream().findFirst()
				.flatMap(folderInfo -> getChildren(folderInfo, "toolChain").stream().findFirst()).orElse(null);
		if (foreignToolChain != null) {
			Map<String, List<String>> toolChainOptions = new LinkedHashMap<>();
			for (ToolOption option : readOptions(foreignToolChain)) {
				// A repeated option id keeps its last values, at the position of its first
				// occurrence.
				toolChainOptions.put(option.getOptId(), Arrays.asList(option.getValue()));
			}
			// Tool chain options are converted before any tool of this configuration.
			convertToolChainOptions(nativeToolChain, toolChainOptions, logger);
			for (Element foreignTool : getChildren(foreignToolChain, "tool")) {
				convertTool(foreignTool, nativeConfig, logger);
			}
		}
		convertPreBuildStep(foreignConfig, nativeConfig, logger);
		convertPostBuildStep(foreignConfig, nativeConfig, logger);
	}

	private void convertTool(Element foreignTool, IConfiguration nativeConfig, ConvLogger logger) {
		String foreignToolId = foreignTool.getAttribute("superClass");
		String nativeToolId = translateForeignId(foreignToolId).orElse("");
		// An unmapped tool, a tool mapped to "", and a mapped tool that is absent from the
		// configuration all give the same warning, and all its options are dropped.
		ITool[] nativeTools = nativeToolId.isEmpty() ? new ITool[0] : nativeConfig.getToolsBySuperClassId(nativeToolId);
		if (nativeTools.length == 0) {
			log(IStatus.WARNING, ID_MAP_NOT_FOUND + foreignToolId, logger);
			return;
		}
		// When several native tools share the superclass, only the first receives the options.
		ITool nativeTool = nativeTools[0];
		ToolOptionList foreignOptions = readOptions(foreignTool);
		List<ToolOption> options = new ArrayList<>();
		// Foreign defaults come first, and only for ids the project does not set, so an option
		// left out of the foreign file still gets the foreign tool's default. The project's own
		// options follow in file order.
		for (ToolOption defaultOption : getForeignToolDefaults(foreignToolId)) {
			if (foreignOptions.stream().noneMatch(option -> option.getOptId().equals(defaultOption.getOptId()))) {
				options.add(defaultOption);
			}
		}
		options.addAll(foreignOptions);
		for (ToolOption option : options) {
			// The subclass hook sees every option first. True skips the id translation entirely.
			if (handleComplexOptionConversion(option, Optional.of(nativeConfig.getToolChain()), nativeTool, logger)) {
				continue;
			}
			Optional<String> nativeOptionId = translateForeignId(option.getOptId());
			// There are three outcomes: unmapped is a WARNING, mapped to "" is INFO and dropped,
			// and anything else is set on the native option.
			if (nativeOptionId.isEmpty()) {
				log(IStatus.WARNING, ID_MAP_NOT_FOUND + option.getOptId(), logger);
			} else if (nativeOptionId.get().isEmpty()) {
				log(IStatus.INFO, "Option " + option.getOptId() + " has no equivalent and is dropped", logger);
			} else {
				try {
					Optional<IOption> nativeOption = getOptionToSet(nativeTool, nativeOptionId.get());
					// A mapped option that the native tool does not have is skipped without a log
					// line.
					if (nativeOption.isPresent()) {
						updateOptionWithValue(nativeOption.get(), option, logger);
					}
				} catch (BuildException e) {
					log(IStatus.ERROR, "Failed to set option: " + nativeOptionId.get() + " on tool "
							+ nativeTool.getId(), e, logger);
				}
			}
		}
	}

	private static Document readCProject(IProject project)
			throws IOException, ParserConfigurationException, SAXException {
		// The file is read straight from the project folder on disk, not through the workspace.
		File cproject = new File(project.getLocation().toFile(), ".cproject");
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(cproject);
	}

	/** The elements of that name in the cdtBuildSystem storage modules */
	private static List<Element> getBuildSystemElements(Document cproject, String tagName) {
		List<Element> elements = new ArrayList<>();
		// getElementsByTagName searches the whole document in document order, so storageModules at
		// any depth count. Only their direct children of that name are taken.
		for (Element module : getDescendants(cproject.getDocumentElement(), "storageModule")) {
			if ("cdtBuildSystem".equals(module.getAttribute("moduleId"))) {
				elements.addAll(getChildren(module, tagName));
			}
		}
		return elements;
	}

	private static List<Element> getDescendants(Element parent, String tagName) {
		List<Element> elements = new ArrayList<>();
		NodeList nodes = parent.getElementsByTagName(tagName);
		for (int i = 0; i < nodes.getLength(); i++) {
			elements.add((Element) nodes.item(i));
		}
		return elements;
	}

	private static List<Element> getChildren(Element parent, String tagName) {
		List<Element> children = new ArrayList<>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			// Direct children only, matched by node name and kept in document order.
			if (child instanceof Element && tagName.equals(child.getNodeName())) {
				children.add((Element) child);
			}
		}
		return children;
	}

	/** The options of a foreign tool or tool chain element */
	private static ToolOptionList readOptions(Element holder) {
		ToolOptionList options = new ToolOptionList();
		for (Element option : getChildren(holder, "option")) {
			String id = option.getAttribute("superClass");
			// Any valueType other than these three (stringList, includePath, an absent one giving
			// "") is read as a list from its listOptionValue children. A list with no children is
			// empty.
			switch (option.getAttribute("valueType")) {
				case "boolean":
					options.add(new ToolOption(id, option.getAttribute("value"), ToolOption.TYPE_BOOLEAN));
					break;
				case "enumerated":
					options.add(new ToolOption(id, option.getAttribute("value"), ToolOption.TYPE_ENUMERATED));
					break;
				case "string":
					options.add(new ToolOption(id, option.getAttribute("value"), ToolOption.TYPE_STRING));
					break;
				default:
					List<String> values = new ArrayList<>();
					getChildren(option, "listOptionValue").forEach(value -> values.add(value.getAttribute("value")));
					options.add(new ToolOption(id, values));
					break;
			}
		}
		return options;
	}

	/**
	 * @param holder
	 *            a native tool or tool chain
	 * @param optionId
	 *            the native option id
	 * @return that option of the holder, or empty when it has none
	 */
	protected Optional<IOption> getOptionToSet(IHoldsOptions holder, String optionId) {
		// getOptionBySuperClassId can give null, which becomes empty here.
		return Optional.ofNullable(holder.getOptionBySuperClassId(optionId));
	}

	/**
	 * Sets a native option to the value of a foreign option, by the foreign option's type. An
	 * enumerated value is translated; an unmapped one is logged and leaves the option as it was.
	 *
	 * @param nativeOption
	 *            the native option
	 * @param foreignOption
	 *            the foreign option
	 * @param logger
	 *            the logger
	 * @throws BuildException
	 *             when the option cannot be set
	 */
	protected void updateOptionWithValue(IOption nativeOption, ToolOption foreignOption, ConvLogger logger)
			throws BuildException {
		switch (foreignOption.getType()) {
			case ToolOption.TYPE_BOOLEAN:
				nativeOption.setValue(foreignOption.getBooleanValue());
				break;
			case ToolOption.TYPE_ENUMERATED:
				Optional<String> nativeValue = translateForeignId(foreignOption.getStringValue());
				if (nativeValue.isPresent()) {
					nativeOption.setValue(nativeValue.get());
				} else {
					log(IStatus.WARNING, ID_MAP_NOT_FOUND + foreignOption.getStringValue(), logger);
				}
				break;
			case ToolOption.TYPE_LIST:
				// The whole native list is replaced by the foreign values, not appended to.
				nativeOption.setValue(foreignOption.getValue());
				break;
			default:
				// String options, and any other type, are set to the values joined by spaces.
				nativeOption.setValue(foreignOption.getStringValue());
				break;
		}
	}

	/**
	 * @param nativeOption
	 *            the native option
	 * @param value
	 *            the boolean value to set
	 * @param logger
	 *            the logger
	 * @throws BuildException
	 *             when the option cannot be set
	 */
	protected void updateOptionWithValue(IOption nativeOption, boolean value, ConvLogger logger)
			throws BuildException {
		nativeOption.setValue(value);
	}

	/**
	 * @param nativeOption
	 *            the native option
	 * @param value
	 *            the string value to set
	 * @param logger
	 *            the logger
	 * @throws BuildException
	 *             when the option cannot be set
	 */
	protected void updateOptionWithValue(IOption nativeOption, String value, ConvLogger logger)
			throws BuildException {
		nativeOption.setValue(value);
	}

	/**
	 * Appends values to a list option of a tool.
	 *
	 * @param values
	 *            the values to append
	 * @param tool
	 *            the native tool
	 * @param optionId
	 *            the native list option id
	 * @param logger
	 *            the logger
	 * @throws BuildException
	 *             when the option cannot be read or set
	 */
	protected void addValueToStringListOption(String[] values, ITool tool, String optionId, ConvLogger logger)
			throws BuildException {
		Optional<IOption> option = getOptionToSet(tool, optionId);
		if (option.isEmpty()) {
			// A missing option is an ERROR and raises the conversion status. Nothing is appended.
			log(IStatus.ERROR, "Failed to get option: " + optionId + " on tool " + tool.getId(), logger);
			return;
		}
		// New values go after the existing ones. Duplicates are kept.
		List<String> newValues = new ArrayList<>(Arrays.asList(option.get().getStringListValue()));
		newValues.addAll(Arrays.asList(values));
		option.get().setValue(newValues.toArray(new String[newValues.size()]));
	}

	/**
	 * @param option
	 *            a GCC option, as a regex
	 * @return a regex matching that option standing alone in a command line, with the spaces
	 *         before it
	 */
	protected String getGCCOptionRegexString(String option) {
		// For "-r" this gives "(^|\\s+)-r(?=\\s|$)". It matches in "-r -v" and "-v -r" but not in
		// "-rdynamic". Replacing matches with "" turns "a -r b" into "a b" and "-r -v" into " -v".
		// The argument is a regex, so metacharacters in it must be escaped.
		return "(^|\\s+)" + option + "(?=\\s|$)";
	}

	/**
	 * Reports a line to the user and to the IDE log, and raises the conversion status to its
	 * severity.
	 *
	 * @param severity
	 *            IStatus OK, INFO, WARNING or ERROR
	 * @param message
	 *            the line
	 * @param logger
	 *            the logger
	 */
	protected void log(int severity, String message, ConvLogger logger) {
		log(severity, message, null, logger);
	}

	/**
	 * Reports a line to the user and to the IDE log, and raises the conversion status to its
	 * severity.
	 *
	 * @param severity
	 *            IStatus OK, INFO, WARNING or ERROR
	 * @param message
	 *            the line
	 * @param e
	 *            the cause, or null
	 * @param logger
	 *            the logger
	 */
	protected void log(int severity, String message, Throwable e, ConvLogger logger) {
		logger.addEntry(message);
		// Relies on the IStatus severities rising from OK through INFO and WARNING to ERROR. The
		// status never goes down within one configure.
		convStatus = Math.max(convStatus, severity);
		// With a cause, the line goes to the exception log instead of the severity-based log.
		if (e != null) {
			MCULoggerPlugin.logException(PLUGIN_ID, e, message);
		} else {
			logToIde(severity, message);
		}
	}

	private static void logToIde(int severity, String message) {
		if (severity == IStatus.ERROR) {
			MCULoggerPlugin.logErrorMessage(PLUGIN_ID, message);
		} else if (severity == IStatus.WARNING) {
			MCULoggerPlugin.logWarningMessage(PLUGIN_ID, message);
		} else {
			MCULoggerPlugin.logInfoMessage(PLUGIN_ID, message);
		}
	}

	/**
	 * @return true when no workbench runs
	 */
	protected boolean isHeadless() {
		return !PlatformUI.isWorkbenchRunning();
	}

	/**
	 * @param map
	 *            option ids to values
	 * @param key
	 *            an option id
	 * @return the first value for the key, or null when there is none
	 */
	protected String getFirstMappedListValue(Map<String, List<String>> map, String key) {
		List<String> values = map.get(key);
		// Null for an absent key and for an empty list alike.
		return (values == null || values.isEmpty()) ? null : values.get(0);
	}

	/**
	 * Shows the conversion result in a dialog of the kind matching the status, or logs it when
	 * headless.
	 *
	 * @param status
	 *            IStatus OK, INFO, WARNING or ERROR
	 * @param title
	 *            the title
	 * @param message
	 *            the message
	 */
	protected void doShowConversionResult(int status, String title, String message) {
		// With no workbench there is no dialog. The whole result goes to the IDE log at its
		// severity.
		if (isHeadless()) {
			logToIde(status, title + ": " + message);
			return;
		}
		// Dialogs must be opened on the UI thread, and configure may run on another thread.
		ThreadHelper.runInUiThreadSync(() -> {
			// OK and INFO both show an information dialog.
			int kind = MessageDialog.INFORMATION;
			if (status == IStatus.ERROR) {
				kind = MessageDialog.ERROR;
			} else if (status == IStatus.WARNING) {
				kind = MessageDialog.WARNING;
			}
			MessageDialog.open(kind, PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, message,
					0);
		});
	}
}
