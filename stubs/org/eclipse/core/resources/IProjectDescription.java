// Stand-in for a project description of the IDE (the resources plug-in needs a running platform).
package org.eclipse.core.resources;

/**
 * A project description
 */
public interface IProjectDescription {

	/**
	 * @return the project natures
	 */
	String[] getNatureIds();

	/**
	 * @param natures
	 *            the project natures
	 */
	void setNatureIds(String[] natures);
}
