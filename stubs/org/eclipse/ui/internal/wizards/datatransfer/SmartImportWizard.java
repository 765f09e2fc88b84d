// Stand-in for the IDE's smart import wizard: opens the import source folder as a project and runs
// on it each project configurator that plugin.xml files on the class path register.
package org.eclipse.ui.internal.wizards.datatransfer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.FolderProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.ui.wizards.datatransfer.ProjectConfigurator;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Smart import wizard
 */
public class SmartImportWizard {

	private File importSource;

	/**
	 * @param source
	 *            the folder to import
	 */
	public void setInitialImportSource(File source) {
		importSource = source;
	}

	/**
	 * Imports the folder and runs the registered project configurators that can configure it.
	 *
	 * @return true when the folder was imported, false when it holds no .project
	 */
	public boolean performFinish() {
		// Unlike the IDE's smart import, a folder without .project is not imported, and nested
		// project folders are not searched.
		if (importSource == null || !new File(importSource, ".project").isFile()) {
			return false;
		}
		IProject project = new FolderProject(importSource);
		for (ProjectConfigurator configurator : getConfigurators()) {
			if (configurator.canConfigure(project, Collections.emptySet(), null)) {
				configurator.configure(project, Collections.emptySet(), null);
			}
		}
		return true;
	}

	private List<ProjectConfigurator> getConfigurators() {
		List<ProjectConfigurator> configurators = new ArrayList<>();
		try {
			for (URL pluginXml : Collections.list(getClass().getClassLoader().getResources("plugin.xml"))) {
				NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(pluginXml.openStream()).getElementsByTagName("extension");
				for (int i = 0; i < extensions.getLength(); i++) {
					Element extension = (Element) extensions.item(i);
					if (!"org.eclipse.ui.ide.projectConfigurators".equals(extension.getAttribute("point"))) {
						continue;
					}
					NodeList elements = extension.getElementsByTagName("projectConfigurator");
					for (int j = 0; j < elements.getLength(); j++) {
						String className = ((Element) elements.item(j)).getAttribute("class");
						configurators.add((ProjectConfigurator) Class.forName(className).getDeclaredConstructor()
								.newInstance());
					}
				}
			}
		} catch (IOException | ReflectiveOperationException | ParserConfigurationException | SAXException e) {
			throw new IllegalStateException("Failed to load the project configurators", e);
		}
		return configurators;
	}
}
