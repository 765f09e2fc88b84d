// Stand-in for a CPU of an MCU in the IDE's device database.
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.List;

/**
 * A CPU of an MCU
 */
public class Cpu {

	private final String id;
	private final List<Core> cores;

	/**
	 * A CPU with one core.
	 *
	 * @param id
	 *            the CPU id
	 * @param coreId
	 *            the core id
	 * @param coreName
	 *            the core name, such as Cortex-M4
	 * @param apNum
	 *            the debug access port of the core
	 */
	public Cpu(String id, String coreId, String coreName, int apNum) {
		this.id = id;
		this.cores = List.of(new Core(coreId, this, coreName, apNum));
	}

	/**
	 * @return the CPU id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return its cores
	 */
	public List<Core> getCores() {
		return cores;
	}
}
