// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * A build configuration
 */
public interface IConfiguration {

	/**
	 * @return the tool chain
	 */
	IToolChain getToolChain();

	/**
	 * @param id
	 *            a tool definition id
	 * @return the tools that come from it
	 */
	ITool[] getToolsBySuperClassId(String id);

	/**
	 * @param name
	 *            the configuration name
	 */
	void setName(String name);

	/**
	 * @param name
	 *            the artifact name
	 */
	void setArtifactName(String name);

	/**
	 * @param id
	 *            the build artefact type id
	 * @throws BuildException
	 *             when the type cannot be set
	 */
	void setBuildArtefactType(String id) throws BuildException;

	/**
	 * @param step
	 *            the pre-build command
	 */
	void setPrebuildStep(String step);

	/**
	 * @param step
	 *            the post-build command
	 */
	void setPostbuildStep(String step);
}
