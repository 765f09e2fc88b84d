// Stand-in for the floating point units of the IDE's device database.
package com.st.stm32cube.ide.mcu.productdb.core;

/**
 * Floating point units
 */
@SuppressWarnings("javadoc")
public enum FpuCoreEnum {
	None, VFPv3_D32, VFPv3_D16, VFPv4_D32, VFPv4_D16, NEON_VFPv3, NEON_VFPv4, FPv4_SP_D16, FPv5_D16, FPv5_SP_D16
}
