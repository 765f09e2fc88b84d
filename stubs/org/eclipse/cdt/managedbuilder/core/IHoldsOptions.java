// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * A tool or tool chain, holding options
 */
public interface IHoldsOptions {

	/**
	 * @param id
	 *            the option's superclass id
	 * @return the option, or null
	 */
	IOption getOptionBySuperClassId(String id);
}
