// Stand-in for the IDE's project configurator extension type, called by the smart import.
package org.eclipse.ui.wizards.datatransfer;

import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Configures a project found by the smart import
 */
public interface ProjectConfigurator {

	/**
	 * @param project
	 *            the imported project
	 * @param ignoredPaths
	 *            paths to leave alone
	 * @param monitor
	 *            progress monitor, may be null
	 * @return true when this configurator applies to the project
	 */
	boolean canConfigure(IProject project, Set<IPath> ignoredPaths, IProgressMonitor monitor);

	/**
	 * @param project
	 *            the imported project
	 * @param ignoredPaths
	 *            paths to leave alone
	 * @param monitor
	 *            progress monitor, may be null
	 */
	void configure(IProject project, Set<IPath> ignoredPaths, IProgressMonitor monitor);
}
