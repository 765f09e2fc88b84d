// Stand-in for the IDE's toolchain registry: the default toolchain's ids come from the getter
// names, "getToolCCompilerOptimizationlevelValueO0" giving "tool.c.compiler.optimizationlevel.value.o0".
package com.st.stm32cube.ide.mcu.toolchain;

import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * Toolchain registry
 */
public class ToolChainHelper {

	private static final IToolChainInfo DEFAULT_TOOLCHAIN = (IToolChainInfo) Proxy.newProxyInstance(
			IToolChainInfo.class.getClassLoader(), new Class<?>[] { IToolChainInfo.class },
			(proxy, method, args) -> method.getName().replaceFirst("^get", "").replaceFirst("Id$", "")
					.replaceAll("(?<=.)(?=[A-Z])", ".").toLowerCase(Locale.ENGLISH));

	/**
	 * @return the default toolchain
	 */
	public static IToolChainInfo getDefaultToolChain() {
		return DEFAULT_TOOLCHAIN;
	}
}
