// Stand-in for CDT's managed build model (it needs a running platform, and no registry serves it).
package org.eclipse.cdt.managedbuilder.core;

/**
 * A failure of the managed build model
 */
public class BuildException extends Exception {

	private static final long serialVersionUID = 1L;
}
