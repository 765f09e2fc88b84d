// Stand-in for an MCU of the IDE's device database.
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.List;

/**
 * An MCU
 */
public class Mcu {

	private final String name;
	private final List<Cpu> cpus;

	/**
	 * @param name
	 *            the MCU name
	 * @param cpus
	 *            its CPUs
	 */
	public Mcu(String name, Cpu... cpus) {
		this.name = name;
		this.cpus = List.of(cpus);
	}

	/**
	 * @return the MCU name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return its CPUs
	 */
	public List<Cpu> getCpus() {
		return cpus;
	}
}
