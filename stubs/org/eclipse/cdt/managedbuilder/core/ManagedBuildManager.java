// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
// It holds no toolchain definition: a configuration made from any extension id has one tool chain
// and a tool for each superclass id asked of it, an option exists for any id asked of its holder,
// and saveBuildInfo writes the settings as plain XML to the project's .cproject.
package org.eclipse.cdt.managedbuilder.core;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IProject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Entry point of the managed build model
 */
public class ManagedBuildManager {

	private static final Map<IProject, ManagedProject> PROJECTS = new HashMap<>();

	/**
	 * @param id
	 *            a project type definition id
	 * @return that project type
	 */
	public static IProjectType getExtensionProjectType(String id) {
		// Any id gives a project type here; CDT gives null for an undefined id.
		return new ProjectType(id);
	}

	/**
	 * @param id
	 *            a configuration definition id
	 * @return that configuration definition
	 */
	public static IConfiguration getExtensionConfiguration(String id) {
		// Any id gives a configuration here; CDT gives null for an undefined id.
		return new Configuration(id, null);
	}

	/**
	 * @param project
	 *            the project
	 * @param type
	 *            its project type, may be null
	 * @return the new, empty, build settings of the project
	 * @throws BuildException
	 *             when they cannot be created
	 */
	public static IManagedProject createManagedProject(IProject project, IProjectType type) throws BuildException {
		ManagedProject managedProject = new ManagedProject((ProjectType) type);
		PROJECTS.put(project, managedProject);
		return managedProject;
	}

	/**
	 * Writes the build settings of the project to its .cproject.
	 *
	 * @param project
	 *            the project
	 * @param force
	 *            write even when unchanged
	 * @return true when written
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		ManagedProject managedProject = PROJECTS.get(project);
		if (managedProject == null) {
			return false;
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = (Element) document.appendChild(document.createElement("cproject"));
			append(root, "project", "projectType", managedProject.type == null ? null : managedProject.type.id());
			for (Configuration config : managedProject.configurations) {
				Element element = append(root, "configuration", "id", config.id, "name", config.name, "parent",
						config.parentId, "artifactName", config.artifactName, "buildArtefactType", config.artefactType,
						"prebuildStep", config.prebuildStep, "postbuildStep", config.postbuildStep);
				Element toolChain = config.toolChain.write(append(element, "toolChain", "id", config.toolChain.id));
				config.tools.values().forEach(tool -> tool.write(
						append(toolChain, "tool", "id", tool.id, "superClass", tool.baseId)));
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document),
					new StreamResult(new File(project.getLocation().toFile(), ".cproject")));
			return true;
		} catch (ParserConfigurationException | TransformerException e) {
			return false;
		}
	}

	/** Appends an element with the attributes given as name, value pairs; null values are left out */
	private static Element append(Element parent, String tagName, String... attributes) {
		Element element = (Element) parent.appendChild(parent.getOwnerDocument().createElement(tagName));
		for (int i = 0; i < attributes.length; i += 2) {
			if (attributes[i + 1] != null) {
				element.setAttribute(attributes[i], attributes[i + 1]);
			}
		}
		return element;
	}

	private record ProjectType(String id) implements IProjectType {
	}

	private static final class ManagedProject implements IManagedProject {

		private final ProjectType type;
		private final List<Configuration> configurations = new ArrayList<>();

		private ManagedProject(ProjectType type) {
			this.type = type;
		}

		@Override
		public IConfiguration createConfiguration(IConfiguration parent, String id) {
			Configuration config = new Configuration(id, parent == null ? null : ((Configuration) parent).id);
			configurations.add(config);
			return config;
		}
	}

	private static final class Configuration implements IConfiguration {

		private final String id;
		private final String parentId;
		private final Holder toolChain;
		private final Map<String, Holder> tools = new LinkedHashMap<>();
		private String name;
		private String artifactName;
		private String artefactType;
		private String prebuildStep;
		private String postbuildStep;

		private Configuration(String id, String parentId) {
			this.id = id;
			this.parentId = parentId;
			this.toolChain = new Holder(id + ".toolchain", parentId);
		}

		@Override
		public IToolChain getToolChain() {
			return toolChain;
		}

		@Override
		public ITool[] getToolsBySuperClassId(String superClassId) {
			return new ITool[] { tools.computeIfAbsent(superClassId, base -> new Holder(id + "." + base, base)) };
		}

		@Override
		public void setName(String name) {
			this.name = name;
		}

		@Override
		public void setArtifactName(String name) {
			artifactName = name;
		}

		@Override
		public void setBuildArtefactType(String id) {
			artefactType = id;
		}

		@Override
		public void setPrebuildStep(String step) {
			prebuildStep = step;
		}

		@Override
		public void setPostbuildStep(String step) {
			postbuildStep = step;
		}
	}

	/** A tool or a tool chain */
	private static final class Holder implements ITool, IToolChain {

		private final String id;
		private final String baseId;
		private final Map<String, Option> options = new LinkedHashMap<>();

		private Holder(String id, String baseId) {
			this.id = id;
			this.baseId = baseId;
		}

		@Override
		public IOption getOptionBySuperClassId(String superClassId) {
			return options.computeIfAbsent(superClassId, key -> new Option());
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getBaseId() {
			return baseId;
		}

		@Override
		public String getName() {
			return baseId;
		}

		/** Writes the options that were set into the element */
		private Element write(Element element) {
			options.forEach((superClassId, option) -> {
				if ("stringList".equals(option.valueType)) {
					Element list = append(element, "option", "superClass", superClassId, "valueType", option.valueType);
					for (String value : option.values) {
						append(list, "listOptionValue", "value", value);
					}
				} else if (option.valueType != null) {
					append(element, "option", "superClass", superClassId, "valueType", option.valueType, "value",
							option.values[0]);
				}
			});
			return element;
		}
	}

	private static final class Option implements IOption {

		private String valueType;
		private String[] values = new String[0];

		@Override
		public void setValue(String value) {
			// Setters here take any value and retype the option; CDT throws BuildException when
			// the option's type does not take it.
			valueType = "string";
			values = new String[] { value };
		}

		@Override
		public void setValue(boolean value) {
			valueType = "boolean";
			values = new String[] { String.valueOf(value) };
		}

		@Override
		public void setValue(String[] value) {
			valueType = "stringList";
			values = value.clone();
		}

		@Override
		public String[] getStringListValue() {
			// Returns the values of any type, empty when unset; CDT throws BuildException unless
			// the option holds a list.
			return values.clone();
		}
	}
}
