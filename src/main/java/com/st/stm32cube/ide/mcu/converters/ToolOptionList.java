package com.st.stm32cube.ide.mcu.converters;

import java.util.ArrayList;

/**
 * A list of foreign tool options
 */
public class ToolOptionList extends ArrayList<ToolOption> {

	/**
	 * ArrayList is serializable, so the subclass declares its own version id.
	 */
	private static final long serialVersionUID = 1L;
}
