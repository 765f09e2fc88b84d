// Stand-in for the IDE's device database: a small table of MCUs and boards.
package com.st.stm32cube.ide.mcu.ide.core;

import com.st.stm32cube.ide.mcu.productdb.core.Board;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;

import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

/**
 * Device database look-ups
 */
public class TargetHelper {

	private static final List<Mcu> MCUS = List.of(
			new Mcu("STM32F401RETx", new Cpu("0", "0", "Cortex-M4", 0)),
			new Mcu("STM32H745ZITx", new Cpu("0", "0", "Cortex-M7", 0), new Cpu("1", "1", "Cortex-M4", 3)),
			new Mcu("STM32MP157CACx", new Cpu("0", "0", "Cortex-A7", 0), new Cpu("1", "1", "Cortex-M4", 2)));

	private static final List<Board> BOARDS = List.of(new Board("NUCLEO-F401RE"));

	/**
	 * Finds an MCU by its exact name, ignoring case, else by the first name that the given one
	 * matches (an x standing for any one character) or starts.
	 *
	 * @param name
	 *            the MCU name
	 * @param headless
	 *            whether the user can be asked
	 * @param messages
	 *            receives a line when the MCU taken is not the exact name
	 * @return the MCU, or empty when none matches
	 */
	public static Optional<Mcu> lookupMcuFuzzy(String name, boolean headless, List<String> messages) {
		if (name == null || name.isEmpty()) {
			return Optional.empty();
		}
		Optional<Mcu> exact = MCUS.stream().filter(mcu -> mcu.getName().equalsIgnoreCase(name)).findFirst();
		if (exact.isPresent()) {
			return exact;
		}
		Optional<Mcu> fuzzy = MCUS.stream()
				.filter(mcu -> Pattern.compile(mcu.getName().replace('x', '.'), Pattern.CASE_INSENSITIVE)
						.matcher(name).matches() || mcu.getName().toUpperCase().startsWith(name.toUpperCase()))
				.findFirst();
		fuzzy.ifPresent(mcu -> messages.add("MCU " + name + " not found, " + mcu.getName() + " used instead"));
		return fuzzy;
	}

	/**
	 * @param name
	 *            the board name
	 * @return the board, or empty when none has that name
	 */
	public static Optional<Board> getBoard(String name) {
		return BOARDS.stream().filter(board -> board.getName().equalsIgnoreCase(name)).findFirst();
	}
}
