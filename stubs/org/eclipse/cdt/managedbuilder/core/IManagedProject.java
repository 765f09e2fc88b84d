// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * The build settings of a project
 */
public interface IManagedProject {

	/**
	 * @param parent
	 *            the configuration definition to start from
	 * @param id
	 *            the new configuration id
	 * @return the new configuration
	 */
	IConfiguration createConfiguration(IConfiguration parent, String id);
}
