// Stand-in for a core of a CPU in the IDE's device database.
package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * A core of a CPU
 */
public class Core {

	private final String id;
	private final Cpu cpu;
	private final String cpuCore;
	private final int apNum;

	Core(String id, Cpu cpu, String cpuCore, int apNum) {
		this.id = id;
		this.cpu = cpu;
		this.cpuCore = cpuCore;
		this.apNum = apNum;
	}

	/**
	 * @return the core id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the CPU that holds the core
	 */
	public Cpu getCpu() {
		return cpu;
	}

	/**
	 * @return the core name, such as Cortex-M4
	 */
	public String getCpuCore() {
		return cpuCore;
	}

	/**
	 * @return the debug access port of the core
	 */
	public int getAPNum() {
		return apNum;
	}
}
