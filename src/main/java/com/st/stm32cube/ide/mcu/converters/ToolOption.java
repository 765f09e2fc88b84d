package com.st.stm32cube.ide.mcu.converters;

import java.util.List;

/**
 * One option of a foreign tool: its foreign option id and its value(s), as read from a foreign
 * project or given as a default.
 */
public class ToolOption {

	/** A boolean option ("true" or "false") */
	public static final int TYPE_BOOLEAN = 0;
	/** An enumerated option: the value is itself a foreign id, translated like the option id */
	public static final int TYPE_ENUMERATED = 1;
	/** A plain string option */
	public static final int TYPE_STRING = 2;
	/** A list option (string list, include paths, defined symbols, libraries...) */
	public static final int TYPE_LIST = 3;

	private final String optId;
	private final String[] values;
	private final int type;

	/**
	 * @param optId
	 *            the foreign option id
	 * @param value
	 *            the value
	 * @param type
	 *            {@link #TYPE_BOOLEAN}, {@link #TYPE_ENUMERATED} or {@link #TYPE_STRING}
	 */
	public ToolOption(String optId, String value, int type) {
		this.optId = optId;
		// Single values are held as a one-element array, so getValue and getStringValue behave the
		// same for every type.
		this.values = new String[] { value };
		this.type = type;
	}

	/**
	 * A list option.
	 *
	 * @param optId
	 *            the foreign option id
	 * @param values
	 *            the values of the list
	 */
	public ToolOption(String optId, List<String> values) {
		this.optId = optId;
		// Copied, so later changes to the caller's list do not change the option.
		this.values = values.toArray(new String[values.size()]);
		this.type = TYPE_LIST;
	}

	/**
	 * @return the foreign option id
	 */
	public String getOptId() {
		return optId;
	}

	/**
	 * @return one of the TYPE_ constants
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return all the values of the option
	 */
	public String[] getValue() {
		// A copy, so callers cannot change the stored values.
		return values.clone();
	}

	/**
	 * @return the values as one string, space separated
	 */
	public String getStringValue() {
		// ["-a", "-b"] gives "-a -b", a single value comes back as is, and an empty list gives "".
		return String.join(" ", values);
	}

	/**
	 * @return the value as a boolean
	 */
	public boolean getBooleanValue() {
		// Only "true", in any case, is true. Any other text, "" included, is false.
		return Boolean.parseBoolean(getStringValue());
	}
}
