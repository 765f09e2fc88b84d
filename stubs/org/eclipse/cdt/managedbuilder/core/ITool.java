// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * A tool of a configuration
 */
public interface ITool extends IHoldsOptions {

	/**
	 * @return the tool id
	 */
	String getId();

	/**
	 * @return the id of the tool definition it comes from
	 */
	String getBaseId();

	/**
	 * @return the tool name
	 */
	String getName();
}
