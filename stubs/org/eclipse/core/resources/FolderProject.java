// Stand-in for the IDE's workspace: a project folder opened in place, its name and natures kept in
// its .project file.
package org.eclipse.core.resources;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A project folder with a .project file
 */
public class FolderProject implements IProject {

	private final File folder;

	/**
	 * @param folder
	 *            the project folder, holding a .project file
	 */
	public FolderProject(File folder) {
		this.folder = folder.getAbsoluteFile();
	}

	@Override
	public String getName() {
		try {
			// The name comes from the first name element in .project, or from the folder name when
			// that file cannot be read, whereas in Eclipse a project's name is its workspace
			// resource name.
			return readProjectFile().getElementsByTagName("name").item(0).getTextContent().trim();
		} catch (CoreException e) {
			return folder.getName();
		}
	}

	@Override
	public IPath getLocation() {
		return IPath.fromFile(folder);
	}

	@Override
	public IProjectDescription getDescription() throws CoreException {
		NodeList natures = readProjectFile().getElementsByTagName("nature");
		String[] natureIds = new String[natures.getLength()];
		for (int i = 0; i < natureIds.length; i++) {
			natureIds[i] = natures.item(i).getTextContent().trim();
		}
		return new Description(natureIds);
	}

	@Override
	public void setDescription(IProjectDescription description, IProgressMonitor monitor) throws CoreException {
		Document document = readProjectFile();
		Element natures = (Element) document.getElementsByTagName("natures").item(0);
		if (natures == null) {
			natures = (Element) document.getDocumentElement().appendChild(document.createElement("natures"));
		}
		while (natures.hasChildNodes()) {
			natures.removeChild(natures.getFirstChild());
		}
		for (String natureId : description.getNatureIds()) {
			natures.appendChild(document.createElement("nature")).setTextContent(natureId);
		}
		try {
			TransformerFactory.newInstance().newTransformer()
					.transform(new DOMSource(document), new StreamResult(new File(folder, ".project")));
		} catch (TransformerException e) {
			throw new CoreException(Status.error("Failed to write the .project of " + folder, e));
		}
	}

	private Document readProjectFile() throws CoreException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, ".project"));
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new CoreException(Status.error("Failed to read the .project of " + folder, e));
		}
	}

	private static final class Description implements IProjectDescription {

		private String[] natureIds;

		private Description(String[] natureIds) {
			this.natureIds = natureIds;
		}

		@Override
		public String[] getNatureIds() {
			return natureIds.clone();
		}

		@Override
		public void setNatureIds(String[] natures) {
			natureIds = natures.clone();
		}
	}
}
