// Stand-in for a board of the IDE's device database.
package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * A board
 */
public class Board {

	private final String name;

	/**
	 * @param name
	 *            the board name
	 */
	public Board(String name) {
		this.name = name;
	}

	/**
	 * The generic board of an MCU.
	 *
	 * @param mcu
	 *            the MCU, or null when none is known
	 */
	public Board(Mcu mcu) {
		this(mcu != null ? "genericBoard-" + mcu.getName() : "genericBoard");
	}

	/**
	 * @return the board name
	 */
	public String getName() {
		return name;
	}
}
