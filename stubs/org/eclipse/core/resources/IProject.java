// Stand-in for a workspace project of the IDE (the resources plug-in needs a running platform).
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A project
 */
public interface IProject {

	/**
	 * @return the project name
	 */
	String getName();

	/**
	 * @return the project folder
	 */
	IPath getLocation();

	/**
	 * @return the project description
	 * @throws CoreException
	 *             when it cannot be read
	 */
	IProjectDescription getDescription() throws CoreException;

	/**
	 * @param description
	 *            the new project description
	 * @param monitor
	 *            progress monitor, may be null
	 * @throws CoreException
	 *             when it cannot be written
	 */
	void setDescription(IProjectDescription description, IProgressMonitor monitor) throws CoreException;
}
