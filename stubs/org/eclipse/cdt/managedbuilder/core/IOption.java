// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * An option of a tool or tool chain
 */
public interface IOption {

	/**
	 * @param value
	 *            a string or enumerated value
	 * @throws BuildException
	 *             when the option does not take it
	 */
	void setValue(String value) throws BuildException;

	/**
	 * @param value
	 *            a boolean value
	 * @throws BuildException
	 *             when the option does not take it
	 */
	void setValue(boolean value) throws BuildException;

	/**
	 * @param value
	 *            a list value
	 * @throws BuildException
	 *             when the option does not take it
	 */
	void setValue(String[] value) throws BuildException;

	/**
	 * @return the list value
	 * @throws BuildException
	 *             when the option is not a list
	 */
	String[] getStringListValue() throws BuildException;
}
