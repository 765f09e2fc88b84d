package com.st.stm32cube.ide.mcu.converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the lines that a conversion reports to the user
 */
public class ConvLogger {

	/**
	 * Lines in the order reported. Duplicates are kept.
	 */
	private final List<String> entries = new ArrayList<>();

	/**
	 * @param entry
	 *            the line to report
	 */
	public void addEntry(String entry) {
		entries.add(entry);
	}

	/**
	 * @return the lines reported so far, in order
	 */
	public List<String> getEntries() {
		// A read-only view that still follows the list, so lines added later show through.
		return Collections.unmodifiableList(entries);
	}
}
