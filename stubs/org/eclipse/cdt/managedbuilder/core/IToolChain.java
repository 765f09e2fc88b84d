// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * The tool chain of a configuration
 */
public interface IToolChain extends IHoldsOptions {

	/**
	 * @return the tool chain id
	 */
	String getId();
}
