/*
 * Translates the foreign Eclipse CDT managed-build IDs of imported projects into the default
 * toolchain's IDs. These are project natures, build artifact types, project and configuration IDs,
 * tool IDs, and tool option IDs with their enumerated values. A static block fills one HashMap
 * when the class is first initialized, reading most targets from the toolchain returned by
 * ToolChainHelper.getDefaultToolChain(). FPU values go through getFpuCoreOptionId, which folds
 * several foreign FPU names onto one FpuCoreEnum value. translateForeignId looks IDs up in that
 * map, and getToolDefaults supplies per-tool default option values that are still in foreign-ID
 * form.
 */
package com.st.stm32cube.ide.mcu.converters.sw4stm32;

import com.st.stm32cube.ide.mcu.converters.ToolOption;
import com.st.stm32cube.ide.mcu.converters.ToolOptionList;
import com.st.stm32cube.ide.mcu.productdb.core.FpuCoreEnum;
import com.st.stm32cube.ide.mcu.toolchain.IToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Object that allow to translate SW4STM32 MBS ID to the default toolchain equivalent
 */
@SuppressWarnings("nls")
public class SW4STM32MbsDefs {

	// vvv====== Project Natures ===== vvv

	/** SW4STM32 MCU project Nature**/
	public static final String SW4STM32_MCU_PROJECT_NATURE = "fr.ac6.mcu.ide.core.MCUProjectNature";
	/**
	 * Like the other nature keys, these are mapped to fixed literal nature IDs in the static
	 * block, not to toolchain getters, so their translation does not depend on which default
	 * toolchain is installed.
	 */
	public static final String SW4STM32_MCU_SINGLE_CPU_PROJECT_NATURE = "fr.ac6.mcu.ide.core.MCUSingleCoreProjectNature";
	public static final String SW4STM32_MCU_FIRMWARE_PROJECT_NATURE = "fr.ac6.mcu.ide.core.MCUFirmwareProjectNature";
	public static final String SW4STM32_MCU_MULTI_CPU_PROJECT_NATURE = "fr.ac6.mcu.ide.core.MCUMultiCoreProjectNature";
	/**
	 * Insertion order in the static block has no effect on lookups because mbsIdMap is a HashMap,
	 * so nature keys can be added or reordered freely.
	 */
	public static final String SW4STM32_MCU_NO_DEBUG_DEVICE_PROJECT_NATURE = "fr.ac6.mcu.ide.core.MCUNoDebugDeviceProjectNature";

	// MPU Nature
	public static final String SW4STM32_MPU_EMBEDDED_MCU_PROJECT_NATURE="com.st.stm32ide.mpu.ide.core.MPUEmbeddedMCUProjectNature";

	// ^^^====== Project Natures ===== ^^^

	// vvv====== Project Build artifacts Type ===== vvv
	public static final String SW4STM32_PRJ_TYPE_EXE = "org.eclipse.cdt.build.core.buildArtefactType.exe";
	/**
	 * Both artifact types translate through tcInfo, so an executable project becomes
	 * getBuildExecutableId() and a static library becomes getBuildStaticLibId().
	 */
	public static final String SW4STM32_PRJ_TYPE_LIB = "org.eclipse.cdt.build.core.buildArtefactType.staticLib";
	// ^^^====== Project Build artifacts Type ===== ^^^

	// vvv==== Project and configuration IDs ===== vvv
	public static final String SW4STM32_PRJ_TYPE_ID_EXE = "fr.ac6.managedbuild.target.gnu.cross.exe";
	/**
	 * Only the executable project type has an ID constant here. The four configuration IDs
	 * (exe/lib × debug/release) each map to their own configuration getter on the toolchain.
	 */
	public static final String SW4STM32_CFG_ID_EXE_DBG = "fr.ac6.managedbuild.config.gnu.cross.exe.debug";
	public static final String SW4STM32_CFG_ID_EXE_REL = "fr.ac6.managedbuild.config.gnu.cross.exe.release";
	public static final String SW4STM32_CFG_ID_LIB_DBG = "fr.ac6.managedbuild.config.gnu.cross.lib.debug";
	public static final String SW4STM32_CFG_ID_LIB_REL = "fr.ac6.managedbuild.config.gnu.cross.lib.release";
	// ^^^==== Project and configuration IDs ===== ^^^

	// vvv==== Tool IDs ===== vvv
	public static final String SW4STM32_C_COMPILER = "fr.ac6.managedbuild.tool.gnu.cross.c.compiler";
	/**
	 * Tool ID constants double as case labels in getToolDefaults. They must therefore stay
	 * compile-time constant String literals, or that switch will not compile.
	 */
	public static final String SW4STM32_CPP_COMPILER = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler";

	/**
	 * The C and C++ linker IDs map to separate toolchain linker tools. Each also has its own case
	 * in getToolDefaults with linker script and gc-sections defaults.
	 */
	public static final String SW4STM32_C_LINKER = "fr.ac6.managedbuild.tool.gnu.cross.c.linker";
	public static final String SW4STM32_CPP_LINKER = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker";
	/**
	 * The archiver has a translation but no default options, and its case in getToolDefaults adds
	 * nothing.
	 */
	public static final String SW4STM32_ARCHIVER = "fr.ac6.managedbuild.tool.gnu.archiver";
	public static final String SW4STM32_ASSEMBLER = "fr.ac6.managedbuild.tool.gnu.cross.assembler";

	/**
	 * These two assembler variants and SW4STM32_ASSEMBLER all translate to the same
	 * getToolAssemblerId(). The mapping is many-to-one, so the variant cannot be recovered from
	 * the translated ID.
	 */
	public static final String SW4STM32_ASSEMBLER_EXE_RELEASE = "fr.ac6.managedbuild.tool.gnu.cross.assembler.exe.release";
	public static final String SW4STM32_ASSEMBLER_LIB_RELEASE = "fr.ac6.managedbuild.tool.gnu.cross.assembler.lib.release";
	// ^^^==== Tool IDs ===== ^^^

	/*
	ToolSetting used for matching from TC tool settings inside MBS tool settings
	*/

	// --- vvv === Required toolchain paramters
	public static final String SW4STM32_TOOLCHAIN_MCU = "fr.ac6.managedbuild.option.gnu.cross.mcu";
	/**
	 * SW4STM32_TOOLCHAIN_MCU, BOARD and CORE are never put into mbsIdMap, so translateForeignId
	 * returns an empty Optional for them.
	 */
	public static final String SW4STM32_TOOLCHAIN_BOARD = "fr.ac6.managedbuild.option.gnu.cross.board";
	public static final String SW4STM32_TOOLCHAIN_CORE = "fr.ac6.managedbuild.option.gnu.cross.core";

	/**
	 * The FPU option ID maps to getBuildOptionFpuId(). Every value below except FPU_NO is
	 * translated through getFpuCoreOptionId, which picks the toolchain value from an FpuCoreEnum.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU = "fr.ac6.managedbuild.option.gnu.cross.fpu";
	/**
	 * FPU_NO is the only FPU value mapped straight to getBuildOptionFpuValueNone() without going
	 * through FpuCoreEnum.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_NO = "fr.ac6.managedbuild.option.gnu.cross.fpu.no";
	/**
	 * Plain "vfp" is mapped via FpuCoreEnum.None, so it ends up on the same toolchain "none" value
	 * as FPU_NO.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_VFP = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfp";
	/**
	 * "vfpv3" maps to the VFPv3_D32 value, while both fp16 variants below map to the VFPv3_D16
	 * value.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV3 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv3";
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV3_FP16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv3-fp16";
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV3_D16_FP16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv3-d16-fp16";
	/**
	 * Both vfpv3xd variants are mapped via FpuCoreEnum.None, so they translate to the toolchain's
	 * "none" FPU value.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV33XD = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv3xd";
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV33XD_FP16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv3xd-fp16";
	/**
	 * "neon" and "neon-fp16" both map to NEON_VFPv3, so the fp16 distinction is dropped on
	 * translation.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_NEON = "fr.ac6.managedbuild.option.gnu.cross.fpu.neon";
	public static final String SW4STM32_TOOLCHAIN_FPU_NEON_FP16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.neon-fp16";
	/**
	 * vfpv4 → VFPv4_D32 and vfpv4-d16 → VFPv4_D16. Each maps to its own toolchain value.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV4 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv4";
	public static final String SW4STM32_TOOLCHAIN_FPU_VFPV4_D16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.vfpv4-d16";
	/**
	 * fpv4-sp-d16, neon-vfpv4, fpv5-d16 and fpv5-sp-d16 each have a dedicated FpuCoreEnum case in
	 * getFpuCoreOptionId.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_FPV4_SP_D16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.fpv4-sp-d16";
	public static final String SW4STM32_TOOLCHAIN_FPU_NEON_VFPV4 = "fr.ac6.managedbuild.option.gnu.cross.fpu.neon-vfpv4";
	public static final String SW4STM32_TOOLCHAIN_FPU_FPV5_D16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.fpv5-d16";
	public static final String SW4STM32_TOOLCHAIN_FPU_FPV5_SP_D16 = "fr.ac6.managedbuild.option.gnu.cross.fpu.fpv5-sp-d16";
	/**
	 * Both ARMv8 FPU names go through FpuCoreEnum.None and translate to the "none" FPU value.
	 */
	public static final String SW4STM32_TOOLCHAIN_FPU_FP_ARMV8 = "fr.ac6.managedbuild.option.gnu.cross.fpu.fp-armv8";
	public static final String SW4STM32_TOOLCHAIN_FPU_NEON_FP_ARMV8 = "fr.ac6.managedbuild.option.gnu.cross.fpu.neon-fp-armv8";

	/**
	 * The float ABI option and its three values (soft, softfp, hard) map one-to-one onto toolchain
	 * getters.
	 */
	public static final String SW4STM32_TOOLCHAIN_FLOATABI = "fr.ac6.managedbuild.option.gnu.cross.floatabi";
	public static final String SW4STM32_TOOLCHAIN_FLOATABI_SOFT = "fr.ac6.managedbuild.option.gnu.cross.floatabi.soft";
	public static final String SW4STM32_TOOLCHAIN_FLOATABI_SOFTFP = "fr.ac6.managedbuild.option.gnu.cross.floatabi.softfp";
	public static final String SW4STM32_TOOLCHAIN_FLOATABI_HARD = "fr.ac6.managedbuild.option.gnu.cross.floatabi.hard";

	/**
	 * Thumb2 is the only instruction-set value given a translation, so any other value under this
	 * option yields an empty Optional.
	 */
	public static final String SW4STM32_TOOLCHAIN_INSTR_SET = "fr.ac6.managedbuild.option.gnu.cross.instructionSet";
	public static final String SW4STM32_TOOLCHAIN_INSTR_SET_THUMB2 = "fr.ac6.managedbuild.option.gnu.cross.instructionSet.thumbII";

	// --- ^^^ === Required toolchain paramters

	// === ASSEMBLER
	public static final String SW4STM32_ASSEMBLER_MISC_OTHER = "gnu.both.asm.option.flags";
	/**
	 * The include path and misc-other flags map to toolchain assembler options, while
	 * ASSEMBLER_VERSION maps to "" as having no equivalent.
	 */
	public static final String SW4STM32_ASSEMBLER_INCPATH = "gnu.both.asm.option.include.paths";
	public static final String SW4STM32_ASSEMBLER_VERSION = "gnu.both.asm.option.version";
	public static final String SW4STM32_ASSEMBLER_NOWARN = "gnu.both.asm.option.warnings.nowarn";
	/**
	 * GENDEBUG, a boolean-sounding foreign option, is mapped to the assembler's debug-level option
	 * ID, and NOWARN to its suppress-warnings option.
	 */
	public static final String SW4STM32_ASSEMBLER_GENDEBUG = "fr.ac6.managedbuild.tool.gnu.cross.asm.gendebug";

	// === General
	public static final String SW4STM32_C_COMPILER_DBG_CODECOV = "gnu.c.compiler.option.debugging.codecov";
	/**
	 * CODECOV, GPROF and PROF map to "" for the C compiler, the C++ compiler and both linkers.
	 */
	public static final String SW4STM32_C_COMPILER_DBG_GPROF = "gnu.c.compiler.option.debugging.gprof";
	public static final String SW4STM32_C_COMPILER_DBG_PROF = "gnu.c.compiler.option.debugging.prof";
	/**
	 * Debug level values translate as none → G0, minimal → G1, default → G, and max → G3,
	 * following the getter names on tcInfo.
	 */
	public static final String SW4STM32_C_COMPILER_DBG_LEVEL = "gnu.c.compiler.option.debugging.level";
	public static final String SW4STM32_C_COMPILER_DBG_LEVEL_NONE = "gnu.c.debugging.level.none";
	public static final String SW4STM32_C_COMPILER_DBG_LEVEL_MIN = "gnu.c.debugging.level.minimal";
	public static final String SW4STM32_C_COMPILER_DBG_LEVEL_DEFAULT = "gnu.c.debugging.level.default";
	public static final String SW4STM32_C_COMPILER_DBG_LEVEL_MAX = "gnu.c.debugging.level.max";
	/**
	 * DBG_OTHER is never put into mbsIdMap and yields an empty Optional, unlike options mapped to
	 * "".
	 */
	public static final String SW4STM32_C_COMPILER_DBG_OTHER = "gnu.c.compiler.option.debugging.other";
	public static final String SW4STM32_C_COMPILER_INC_PATH = "gnu.c.compiler.option.include.paths";
	/**
	 * The C key ends in "def.symbols" while the C++ key ends in "preprocessor.def". Lookups use
	 * exact string equality, so each must match the stored project ID exactly.
	 */
	public static final String SW4STM32_C_COMPILER_DEF_SYM = "gnu.c.compiler.option.preprocessor.def.symbols";
	public static final String SW4STM32_C_COMPILER_DIALECT_STD = "gnu.c.compiler.option.dialect.std";
	public static final String SW4STM32_C_COMPILER_DIALECT_STD_C90 = "gnu.c.compiler.dialect.c90";
	public static final String SW4STM32_C_COMPILER_DIALECT_STD_C99 = "gnu.c.compiler.dialect.c99";
	public static final String SW4STM32_C_COMPILER_DIALECT_STD_C11 = "gnu.c.compiler.dialect.c11";
	/**
	 * The "default" dialect value translates to the toolchain's gnu11 standard value, and
	 * C90/C99/C11 map to their ISO values.
	 */
	public static final String SW4STM32_C_COMPILER_DIALECT_STD_DEF = "gnu.c.compiler.dialect.default";
	/**
	 * DIALECT_FLAGS and OPT_FLAGS (below) are not in the map, so they translate to an empty
	 * Optional.
	 */
	public static final String SW4STM32_C_COMPILER_DIALECT_FLAGS = "gnu.c.compiler.option.dialect.flags";
	public static final String SW4STM32_C_COMPILER_NOSTDINC = "gnu.c.compiler.option.preprocessor.nostdinc";
	public static final String SW4STM32_C_COMPILER_PREPROCESS = "gnu.c.compiler.option.preprocessor.preprocess";
	public static final String SW4STM32_C_COMPILER_UNDEF_SYM = "gnu.c.compiler.option.preprocessor.undef.symbol";
	public static final String SW4STM32_C_COMPILER_INC_FILES = "gnu.c.compiler.option.include.files";
	public static final String SW4STM32_C_COMPILER_OPT_FLAGS = "gnu.c.compiler.option.optimization.flags";
	/**
	 * Optimization level values translate as none → O0, size → Os, optimize → O1, more → O2, most
	 * → O3, and debug → Og.
	 */
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL = "fr.ac6.managedbuild.gnu.c.compiler.option.optimization.level";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_NONE = "fr.ac6.managedbuild.gnu.c.optimization.level.none";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_SIZE = "fr.ac6.managedbuild.gnu.c.optimization.level.size";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_OPTIMIZE = "fr.ac6.managedbuild.gnu.c.optimization.level.optimize";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_MORE = "fr.ac6.managedbuild.gnu.c.optimization.level.more";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_MOST = "fr.ac6.managedbuild.gnu.c.optimization.level.most";
	public static final String SW4STM32_C_COMPILER_OPT_LEVEL_DEBUG = "fr.ac6.managedbuild.gnu.c.optimization.level.debug";
	/**
	 * WARN_SYNTAX and WARN_NOWARN map to "". The pedantic, all, extra, to-errors and conversion
	 * warnings each have a toolchain option.
	 */
	public static final String SW4STM32_C_COMPILER_WARN_SYNTAX = "gnu.c.compiler.option.warnings.syntax";
	public static final String SW4STM32_C_COMPILER_WARN_PEDANTIC = "gnu.c.compiler.option.warnings.pedantic";
	public static final String SW4STM32_C_COMPILER_WARN_PEDANTICERROR = "gnu.c.compiler.option.warnings.pedantic.error";
	public static final String SW4STM32_C_COMPILER_WARN_NOWARN = "gnu.c.compiler.option.warnings.nowarn";
	public static final String SW4STM32_C_COMPILER_WARN_ALL = "gnu.c.compiler.option.warnings.allwarn";
	public static final String SW4STM32_C_COMPILER_WARN_EXTRA = "gnu.c.compiler.option.warnings.extrawarn";
	public static final String SW4STM32_C_COMPILER_WARN_TOERRORS = "gnu.c.compiler.option.warnings.toerrors";
	public static final String SW4STM32_C_COMPILER_WARN_CONVERSION = "gnu.c.compiler.option.warnings.wconversion";
	/**
	 * MISC_ANSI and MISC_VERBOSE map to "", while MISC_PIC maps to the toolchain's -fPIC option.
	 */
	public static final String SW4STM32_C_COMPILER_MISC_ANSI = "gnu.c.compiler.option.misc.ansi";
	public static final String SW4STM32_C_COMPILER_MISC_PIC = "gnu.c.compiler.option.misc.pic";
	public static final String SW4STM32_C_COMPILER_MISC_VERBOSE = "gnu.c.compiler.option.misc.verbose";
	/**
	 * These two IDs differ by one letter ("managedbuid" vs "managedbuild"). Both map to
	 * getToolCCompilerOtherflagsId(), so either spelling found in a project is translated.
	 */
	public static final String SW4STM32_C_COMPILER_MISC_OTHER_PRE1_8_0 = "fr.ac6.managedbuid.gnu.c.compiler.option.misc.other";
	public static final String SW4STM32_C_COMPILER_MISC_OTHER = "fr.ac6.managedbuild.gnu.c.compiler.option.misc.other";
	/**
	 * FFUNCTION and FDATA map to the section options and also get defaults in getToolDefaults.
	 * PCROP maps to the getter named Slowdata.
	 */
	public static final String SW4STM32_C_COMPILER_FFUNCTION = "fr.ac6.managedbuild.tool.gnu.cross.c.compiler.ffunction";
	public static final String SW4STM32_C_COMPILER_FDATA = "fr.ac6.managedbuild.tool.gnu.cross.c.compiler.fdata";
	public static final String SW4STM32_C_COMPILER_PCROP = "fr.ac6.managedbuild.tool.gnu.cross.c.compiler.pcrop";

	/**
	 * The C++ compiler keys mirror the C ones under "gnu.cpp.". Several value IDs, such as the
	 * debug levels, contain "compiler" where the C ones do not.
	 */
	public static final String SW4STM32_CPP_COMPILER_DBG_CODECOV = "gnu.cpp.compiler.option.debugging.codecov";
	public static final String SW4STM32_CPP_COMPILER_DBG_GPROF = "gnu.cpp.compiler.option.debugging.gprof";
	public static final String SW4STM32_CPP_COMPILER_DBG_PROF = "gnu.cpp.compiler.option.debugging.prof";
	public static final String SW4STM32_CPP_COMPILER_DBG_LEVEL = "gnu.cpp.compiler.option.debugging.level";
	public static final String SW4STM32_CPP_COMPILER_DBG_LEVEL_NONE = "gnu.cpp.compiler.debugging.level.none";
	public static final String SW4STM32_CPP_COMPILER_DBG_LEVEL_MIN = "gnu.cpp.compiler.debugging.level.minimal";
	public static final String SW4STM32_CPP_COMPILER_DBG_LEVEL_DEFAULT = "gnu.cpp.compiler.debugging.level.default";
	public static final String SW4STM32_CPP_COMPILER_DBG_LEVEL_MAX = "gnu.cpp.compiler.debugging.level.max";
	public static final String SW4STM32_CPP_COMPILER_DBG_OTHER = "gnu.cpp.compiler.option.debugging.other";
	public static final String SW4STM32_CPP_COMPILER_INC_PATH = "gnu.cpp.compiler.option.include.paths";
	public static final String SW4STM32_CPP_COMPILER_DEF_SYM = "gnu.cpp.compiler.option.preprocessor.def";
	public static final String SW4STM32_CPP_COMPILER_DIALECT_STD = "gnu.cpp.compiler.option.dialect.std";
	public static final String SW4STM32_CPP_COMPILER_DIALECT_STD_CPP98 = "gnu.cpp.compiler.dialect.c++98";
	public static final String SW4STM32_CPP_COMPILER_DIALECT_STD_CPP11 = "gnu.cpp.compiler.dialect.c++11";
	/**
	 * The c++1y dialect translates to the ISO C++14 value, and the "default" dialect to the
	 * gnu++14 value.
	 */
	public static final String SW4STM32_CPP_COMPILER_DIALECT_STD_CPP1y = "gnu.cpp.compiler.dialect.c++1y";
	public static final String SW4STM32_CPP_COMPILER_DIALECT_FLAGS = "gnu.cpp.compiler.option.dialect.flags";
	public static final String SW4STM32_CPP_COMPILER_DIALECT_STD_DEF = "gnu.cpp.compiler.dialect.default";
	public static final String SW4STM32_CPP_COMPILER_NOSTDINC = "gnu.cpp.compiler.option.preprocessor.nostdinc";
	public static final String SW4STM32_CPP_COMPILER_PREPROCESS = "gnu.cpp.compiler.option.preprocessor.preprocess";
	public static final String SW4STM32_CPP_COMPILER_UNDEF_SYM = "gnu.cpp.compiler.option.preprocessor.undef.symbol";
	public static final String SW4STM32_CPP_COMPILER_INC_FILES = "gnu.cpp.compiler.option.include.files";
	public static final String SW4STM32_CPP_COMPILER_OPT_FLAGS = "gnu.cpp.compiler.option.optimization.flags";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL = "fr.ac6.managedbuild.gnu.cpp.compiler.option.optimization.level";
	/**
	 * OPT_LEVEL2 and OPT_LEVEL_NONE2 are unprefixed forms that map to the same targets as
	 * OPT_LEVEL and OPT_LEVEL_NONE. Only "none" has such a twin among the values.
	 */
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL2 = "gnu.cpp.compiler.option.optimization.level";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE = "fr.ac6.managedbuild.gnu.cpp.optimization.level.none";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE2 = "gnu.cpp.compiler.optimization.level.none";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_SIZE = "fr.ac6.managedbuild.gnu.cpp.optimization.level.size";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_OPTIMIZE = "fr.ac6.managedbuild.gnu.cpp.optimization.level.optimize";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_MORE = "fr.ac6.managedbuild.gnu.cpp.optimization.level.more";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_MOST = "fr.ac6.managedbuild.gnu.cpp.optimization.level.most";
	public static final String SW4STM32_CPP_COMPILER_OPT_LEVEL_DEBUG = "fr.ac6.managedbuild.gnu.cpp.optimization.level.debug";
	public static final String SW4STM32_CPP_COMPILER_WARN_SYNTAX = "gnu.cpp.compiler.option.warnings.syntax";
	public static final String SW4STM32_CPP_COMPILER_WARN_PEDANTIC = "gnu.cpp.compiler.option.warnings.pedantic";
	public static final String SW4STM32_CPP_COMPILER_WARN_PEDANTICERROR = "gnu.cpp.compiler.option.warnings.pedantic.error";
	public static final String SW4STM32_CPP_COMPILER_WARN_NOWARN = "gnu.cpp.compiler.option.warnings.nowarn";
	public static final String SW4STM32_CPP_COMPILER_WARN_ALL = "gnu.cpp.compiler.option.warnings.allwarn";
	public static final String SW4STM32_CPP_COMPILER_WARN_EXTRA = "gnu.cpp.compiler.option.warnings.extrawarn";
	public static final String SW4STM32_CPP_COMPILER_WARN_TOERRORS = "gnu.cpp.compiler.option.warnings.toerrors";
	public static final String SW4STM32_CPP_COMPILER_WARN_CONVERSION = "gnu.cpp.compiler.option.warnings.wconversion";
	/**
	 * C++ PIC and verbose use "other." in their IDs where C uses "misc.". As in C, PIC maps to an
	 * option and verbose to "".
	 */
	public static final String SW4STM32_CPP_COMPILER_MISC_PIC = "gnu.cpp.compiler.option.other.pic";
	public static final String SW4STM32_CPP_COMPILER_MISC_VERBOSE = "gnu.cpp.compiler.option.other.verbose";
	/**
	 * Unlike the C compiler, C++ has only one misc-other ID in the map.
	 */
	public static final String SW4STM32_CPP_COMPILER_MISC_OTHER = "fr.ac6.managedbuild.gnu.cpp.compiler.option.misc.other";
	public static final String SW4STM32_CPP_COMPILER_FFUNCTION = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.ffunction";
	public static final String SW4STM32_CPP_COMPILER_FDATA = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.fdata";
	public static final String SW4STM32_CPP_COMPILER_PCROP = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.pcrop";
	/**
	 * On the compiler these two translate to toolchain options, but the matching linker IDs map to
	 * "". Defaults of "true" are set for both in getToolDefaults.
	 */
	public static final String SW4STM32_CPP_COMPILER_NO_EXCEPT = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.noexceptions";
	public static final String SW4STM32_CPP_COMPILER_NO_RTTI = "fr.ac6.managedbuild.tool.gnu.cross.cpp.compiler.nortti";

	public static final String SW4STM32_C_LINKER_DBG_CODECOV = "gnu.c.link.option.debugging.codecov";
	public static final String SW4STM32_C_LINKER_DBG_GPROF = "gnu.c.link.option.debugging.gprof";
	public static final String SW4STM32_C_LINKER_DBG_PROF = "gnu.c.link.option.debugging.prof";
	/**
	 * NOSTART, NODEFLIBS and NOSTDLIBS map to toolchain linker options for both C and C++.
	 */
	public static final String SW4STM32_C_LINKER_NOSTART = "gnu.c.link.option.nostart";
	public static final String SW4STM32_C_LINKER_NODEFLIBS = "gnu.c.link.option.nodeflibs";
	public static final String SW4STM32_C_LINKER_NOSTDLIBS = "gnu.c.link.option.nostdlibs";
	public static final String SW4STM32_C_LINKER_STRIP = "gnu.c.link.option.strip";
	/**
	 * SONAME, DEFNAME, IMPLNAME, SHARED, STRIP and NOSHARED all map to "" for both linkers.
	 */
	public static final String SW4STM32_C_LINKER_SONAME = "gnu.c.link.option.soname";
	public static final String SW4STM32_C_LINKER_DEFNAME = "gnu.c.link.option.defname";
	public static final String SW4STM32_C_LINKER_IMPLNAME = "gnu.c.link.option.implname";
	public static final String SW4STM32_C_LINKER_SHARED = "gnu.c.link.option.shared";
	public static final String SW4STM32_C_LINKER_NOSHARED = "gnu.c.link.option.noshared";
	/**
	 * LIBS, USEROBJS and PATH translate to the libraries, additional objects and library search
	 * options.
	 */
	public static final String SW4STM32_C_LINKER_LIBS = "gnu.c.link.option.libs";
	public static final String SW4STM32_C_LINKER_USEROBJS = "gnu.c.link.option.userobjs";
	public static final String SW4STM32_C_LINKER_PATH = "gnu.c.link.option.paths";
	/**
	 * LDFLAGS and FLAGS both translate to the same other-flags option, so two foreign settings can
	 * land on one target.
	 */
	public static final String SW4STM32_C_LINKER_LDFLAGS = "gnu.c.link.option.ldflags";
	public static final String SW4STM32_C_LINKER_FLAGS = "gnu.c.link.option.flags";
	/**
	 * OTHER_XLINKER is not in the map for either linker and translates to an empty Optional.
	 */
	public static final String SW4STM32_C_LINKER_OTHER_XLINKER = "gnu.c.link.option.other";
	/**
	 * SCRIPT and GCSECTION also get defaults in getToolDefaults, and MAP and LIBMATH map to their
	 * toolchain options.
	 */
	public static final String SW4STM32_C_LINKER_SCRIPT = "fr.ac6.managedbuild.tool.gnu.cross.c.linker.script";
	public static final String SW4STM32_C_LINKER_MAP = "fr.ac6.managedbuild.tool.gnu.cross.c.linker.map";
	public static final String SW4STM32_C_LINKER_GCSECTION = "fr.ac6.managedbuild.tool.gnu.cross.c.linker.gcsections";
	public static final String SW4STM32_C_LINKER_LIBMATH = "fr.ac6.managedbuild.tool.gnu.cross.c.linker.libmath";

	public static final String SW4STM32_CPP_LINKER_DBG_CODECOV = "gnu.cpp.link.option.debugging.codecov";
	public static final String SW4STM32_CPP_LINKER_DBG_GPROF = "gnu.cpp.link.option.debugging.gprof";
	public static final String SW4STM32_CPP_LINKER_DBG_PROF = "gnu.cpp.link.option.debugging.prof";
	public static final String SW4STM32_CPP_LINKER_NOSTART = "gnu.cpp.link.option.nostart";
	public static final String SW4STM32_CPP_LINKER_NODEFLIBS = "gnu.cpp.link.option.nodeflibs";
	public static final String SW4STM32_CPP_LINKER_NOSTDLIBS = "gnu.cpp.link.option.nostdlibs";
	public static final String SW4STM32_CPP_LINKER_STRIP = "gnu.cpp.link.option.strip";
	public static final String SW4STM32_CPP_LINKER_SONAME = "gnu.cpp.link.option.soname";
	public static final String SW4STM32_CPP_LINKER_DEFNAME = "gnu.cpp.link.option.defname";
	public static final String SW4STM32_CPP_LINKER_IMPLNAME = "gnu.cpp.link.option.implname";
	public static final String SW4STM32_CPP_LINKER_SHARED = "gnu.cpp.link.option.shared";
	public static final String SW4STM32_CPP_LINKER_NOSHARED = "gnu.cpp.link.option.noshared";
	public static final String SW4STM32_CPP_LINKER_LIBS = "gnu.cpp.link.option.libs";
	public static final String SW4STM32_CPP_LINKER_USEROBJS = "gnu.cpp.link.option.userobjs";
	public static final String SW4STM32_CPP_LINKER_PATH = "gnu.cpp.link.option.paths";
	public static final String SW4STM32_CPP_LINKER_LDFLAGS = "gnu.cpp.link.option.ldflags";
	public static final String SW4STM32_CPP_LINKER_FLAGS = "gnu.cpp.link.option.flags";
	public static final String SW4STM32_CPP_LINKER_OTHER_XLINKER = "gnu.cpp.link.option.other";
	public static final String SW4STM32_CPP_LINKER_SCRIPT = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.script";
	public static final String SW4STM32_CPP_LINKER_MAP = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.map";
	public static final String SW4STM32_CPP_LINKER_GCSECTION = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.gcsections";
	public static final String SW4STM32_CPP_LINKER_LIBMATH = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.libmath";
	/**
	 * These C++ linker options have no toolchain equivalent ("" in the map), yet getToolDefaults
	 * still reports them as "true".
	 */
	public static final String SW4STM32_CPP_LINKER_NO_EXCEPT = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.noexceptions";
	public static final String SW4STM32_CPP_LINKER_NO_RTTI = "fr.ac6.managedbuild.tool.gnu.cross.cpp.linker.nortti";

	/**
	 * The archiver's single option maps to getToolArchiverOtherflagsId().
	 */
	public static final String SW4STM32_ARCHIVER_FLAGS = "gnu.both.lib.option.flags";

	/** map between SW4STM32 Mbd params and the default toolchain equivalent; an empty value means no equivalent */
	private static final Map<String, String> mbsIdMap = new HashMap<>();

	static {
		// The block runs at class initialization, which starts with the first call to
		// getToolDefaults or translateForeignId. Reading a constant does not trigger it, because
		// the constants are compile-time and inlined. Map values are captured once here, and if
		// tcInfo were null the first getter call would throw and class initialization would fail.
		final IToolChainInfo tcInfo = ToolChainHelper.getDefaultToolChain();
		// Natures
		mbsIdMap.put(SW4STM32_MCU_PROJECT_NATURE, "com.st.stm32cube.ide.mcu.MCUSW4STM32ConvertedProjectNature");
		// The nature targets are fixed literals, so they need no toolchain lookup.
		mbsIdMap.put(SW4STM32_MCU_SINGLE_CPU_PROJECT_NATURE, "com.st.stm32cube.ide.mcu.MCUSingleCpuProjectNature");
		mbsIdMap.put(SW4STM32_MCU_FIRMWARE_PROJECT_NATURE, "com.st.stm32cube.ide.mcu.MCUCubeExampleProjectNature");
		mbsIdMap.put(SW4STM32_MCU_NO_DEBUG_DEVICE_PROJECT_NATURE, "com.st.stm32cube.ide.mcu.MCUNoDebugDeviceProjectNature");
		mbsIdMap.put(SW4STM32_MCU_MULTI_CPU_PROJECT_NATURE, "com.st.stm32cube.ide.mcu.MCUMultiCpuProjectNature");
		mbsIdMap.put(SW4STM32_MPU_EMBEDDED_MCU_PROJECT_NATURE, "com.st.stm32cube.ide.mpu.projectnatures.core.MPUEmbeddedMCUProjectNature");

		// build artifact types
		mbsIdMap.put(SW4STM32_PRJ_TYPE_EXE, tcInfo.getBuildExecutableId());
		// Build artifact types map to the toolchain's executable and static-library artefact IDs.
		mbsIdMap.put(SW4STM32_PRJ_TYPE_LIB, tcInfo.getBuildStaticLibId());

		// project and configurations
		mbsIdMap.put(SW4STM32_PRJ_TYPE_ID_EXE, tcInfo.getMcuToolchainExeProjectId());
		// Each foreign configuration ID maps to the matching toolchain configuration, for example
		// CFG_ID_LIB_REL → getMcuConfigLibReleaseId().
		mbsIdMap.put(SW4STM32_CFG_ID_EXE_DBG, tcInfo.getMcuConfigExeDebugId());
		mbsIdMap.put(SW4STM32_CFG_ID_EXE_REL, tcInfo.getMcuConfigExeReleaseId());
		mbsIdMap.put(SW4STM32_CFG_ID_LIB_DBG, tcInfo.getMcuConfigLibDebugId());
		mbsIdMap.put(SW4STM32_CFG_ID_LIB_REL, tcInfo.getMcuConfigLibReleaseId());

		// general
		mbsIdMap.put(SW4STM32_TOOLCHAIN_INSTR_SET, tcInfo.getBuildOptionInstructionSetId());
		// Worked example: translateForeignId(SW4STM32_TOOLCHAIN_INSTR_SET_THUMB2) returns
		// Optional.of(getBuildOptionInstructionSetValueThumb2()) captured here.
		mbsIdMap.put(SW4STM32_TOOLCHAIN_INSTR_SET_THUMB2, tcInfo.getBuildOptionInstructionSetValueThumb2());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FLOATABI, tcInfo.getBuildOptionFloatabiId());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FLOATABI_SOFT, tcInfo.getBuildOptionFloatabiValueSoft());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FLOATABI_SOFTFP, tcInfo.getBuildOptionFloatabiValueSoftfp());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FLOATABI_HARD, tcInfo.getBuildOptionFloatabiValueHard());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU, tcInfo.getBuildOptionFpuId());
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_NO, tcInfo.getBuildOptionFpuValueNone());
		// getFpuCoreOptionId(FpuCoreEnum.None) falls to the default case and returns
		// getBuildOptionFpuValueNone(), the same value FPU_NO gets.
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFP, getFpuCoreOptionId(FpuCoreEnum.None));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV3, getFpuCoreOptionId(FpuCoreEnum.VFPv3_D32));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV3_FP16, getFpuCoreOptionId(FpuCoreEnum.VFPv3_D16));
		// The d16-fp16 variant shares VFPv3_D16 with the fp16 variant above, so both give
		// identical results.
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV3_D16_FP16, getFpuCoreOptionId(FpuCoreEnum.VFPv3_D16));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV33XD, getFpuCoreOptionId(FpuCoreEnum.None));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV33XD_FP16, getFpuCoreOptionId(FpuCoreEnum.None));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_NEON, getFpuCoreOptionId(FpuCoreEnum.NEON_VFPv3));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_NEON_FP16, getFpuCoreOptionId(FpuCoreEnum.NEON_VFPv3));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV4, getFpuCoreOptionId(FpuCoreEnum.VFPv4_D32));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_VFPV4_D16, getFpuCoreOptionId(FpuCoreEnum.VFPv4_D16));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_FPV4_SP_D16, getFpuCoreOptionId(FpuCoreEnum.FPv4_SP_D16));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_NEON_VFPV4, getFpuCoreOptionId(FpuCoreEnum.NEON_VFPv4));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_FPV5_D16, getFpuCoreOptionId(FpuCoreEnum.FPv5_D16));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_FPV5_SP_D16, getFpuCoreOptionId(FpuCoreEnum.FPv5_SP_D16));
		// Both ARMv8 variants go through FpuCoreEnum.None and so land on the "none" value.
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_FP_ARMV8, getFpuCoreOptionId(FpuCoreEnum.None));
		mbsIdMap.put(SW4STM32_TOOLCHAIN_FPU_NEON_FP_ARMV8, getFpuCoreOptionId(FpuCoreEnum.None));

		// tools
		mbsIdMap.put(SW4STM32_C_COMPILER, tcInfo.getToolCCompilerId());
		// Each compiler and linker tool ID has its own toolchain tool. The three assembler IDs
		// below all share getToolAssemblerId().
		mbsIdMap.put(SW4STM32_CPP_COMPILER, tcInfo.getToolCppCompilerId());
		mbsIdMap.put(SW4STM32_C_LINKER, tcInfo.getToolCLinkerId());
		mbsIdMap.put(SW4STM32_CPP_LINKER, tcInfo.getToolCppLinkerId());
		mbsIdMap.put(SW4STM32_ARCHIVER, tcInfo.getToolArchiverId());
		mbsIdMap.put(SW4STM32_ASSEMBLER, tcInfo.getToolAssemblerId());
		mbsIdMap.put(SW4STM32_ASSEMBLER_EXE_RELEASE, tcInfo.getToolAssemblerId());
		mbsIdMap.put(SW4STM32_ASSEMBLER_LIB_RELEASE, tcInfo.getToolAssemblerId());

		// C
		mbsIdMap.put(SW4STM32_C_COMPILER_MISC_ANSI, "");
		// An "" value is a present key, so translateForeignId returns Optional.of("") here, not an
		// empty Optional.
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_CODECOV, "");
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_GPROF, "");
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_PROF, "");
		// The option ID and its four values are mapped separately, so both the option key and the
		// value string stored in a project can be translated.
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_LEVEL, tcInfo.getToolCCompilerDebuglevelId());
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_LEVEL_NONE, tcInfo.getToolCCompilerDebuglevelValueG0());
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_LEVEL_MIN, tcInfo.getToolCCompilerDebuglevelValueG1());
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_LEVEL_DEFAULT, tcInfo.getToolCCompilerDebuglevelValueG());
		mbsIdMap.put(SW4STM32_C_COMPILER_DBG_LEVEL_MAX, tcInfo.getToolCCompilerDebuglevelValueG3());
		mbsIdMap.put(SW4STM32_C_COMPILER_INC_PATH, tcInfo.getToolCCompilerIncludepathId());
		mbsIdMap.put(SW4STM32_C_COMPILER_DEF_SYM, tcInfo.getToolCCompilerSymbolsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_DIALECT_STD, tcInfo.getToolCCompilerLanguagestandardId());
		mbsIdMap.put(SW4STM32_C_COMPILER_DIALECT_STD_C90, tcInfo.getToolCCompilerLanguagestandardValueIsoc90());
		mbsIdMap.put(SW4STM32_C_COMPILER_DIALECT_STD_C99, tcInfo.getToolCCompilerLanguagestandardValueIsoc99());
		mbsIdMap.put(SW4STM32_C_COMPILER_DIALECT_STD_C11, tcInfo.getToolCCompilerLanguagestandardValueIsoc11());
		// The foreign "default" dialect is pinned to gnu11 rather than left to the toolchain's own
		// default.
		mbsIdMap.put(SW4STM32_C_COMPILER_DIALECT_STD_DEF, tcInfo.getToolCCompilerLanguagestandardValueGnu11());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_SYNTAX, "");
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_PEDANTIC, tcInfo.getToolCCompilerWarningPedanticId());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_PEDANTICERROR, tcInfo.getToolCCompilerWarningPedanticerrorsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_NOWARN, "");
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_ALL, tcInfo.getToolCCompilerWarningAllId());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_EXTRA, tcInfo.getToolCCompilerWarningExtraId());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_TOERRORS, tcInfo.getToolCCompilerWarningTreataserrorId());
		mbsIdMap.put(SW4STM32_C_COMPILER_WARN_CONVERSION, tcInfo.getToolCCompilerWarningConversionId());
		mbsIdMap.put(SW4STM32_C_COMPILER_NOSTDINC, tcInfo.getToolCCompilerNostdincId());
		mbsIdMap.put(SW4STM32_C_COMPILER_PREPROCESS, tcInfo.getToolCCompilerPreprocessonlyId());
		mbsIdMap.put(SW4STM32_C_COMPILER_UNDEF_SYM, tcInfo.getToolCCompilerUndefsymbolsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_INC_FILES, tcInfo.getToolCCompilerIncludefilesId());
		// Example: a C compiler setting of OPT_LEVEL = OPT_LEVEL_SIZE translates to
		// getToolCCompilerOptimizationlevelId() with value
		// getToolCCompilerOptimizationlevelValueOs().
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL, tcInfo.getToolCCompilerOptimizationlevelId());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_NONE, tcInfo.getToolCCompilerOptimizationlevelValueO0());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_SIZE, tcInfo.getToolCCompilerOptimizationlevelValueOs());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_OPTIMIZE, tcInfo.getToolCCompilerOptimizationlevelValueO1());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_MORE, tcInfo.getToolCCompilerOptimizationlevelValueO2());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_MOST, tcInfo.getToolCCompilerOptimizationlevelValueO3());
		mbsIdMap.put(SW4STM32_C_COMPILER_OPT_LEVEL_DEBUG, tcInfo.getToolCCompilerOptimizationlevelValueOg());
		mbsIdMap.put(SW4STM32_C_COMPILER_MISC_PIC, tcInfo.getToolCCompilerFpicId());
		mbsIdMap.put(SW4STM32_C_COMPILER_MISC_VERBOSE, "");
		// The current and older spellings of misc-other both resolve to the other-flags option.
		mbsIdMap.put(SW4STM32_C_COMPILER_MISC_OTHER, tcInfo.getToolCCompilerOtherflagsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_MISC_OTHER_PRE1_8_0, tcInfo.getToolCCompilerOtherflagsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_FFUNCTION, tcInfo.getToolCCompilerFfunctionSectionsId());
		mbsIdMap.put(SW4STM32_C_COMPILER_FDATA, tcInfo.getToolCCompilerFdataSectionsId());
		// PCROP is mapped to the getter named Slowdata.
		mbsIdMap.put(SW4STM32_C_COMPILER_PCROP, tcInfo.getToolCCompilerSlowdataId());

		//C++
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_CODECOV, "");
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_GPROF, "");
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_PROF, "");
		// The C++ debug-level option and values follow the same G0/G1/G/G3 pattern as C.
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_LEVEL, tcInfo.getToolCppCompilerDebuglevelId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_LEVEL_NONE, tcInfo.getToolCppCompilerDebuglevelValueG0());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_LEVEL_MIN, tcInfo.getToolCppCompilerDebuglevelValueG1());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_LEVEL_DEFAULT, tcInfo.getToolCppCompilerDebuglevelValueG());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DBG_LEVEL_MAX, tcInfo.getToolCppCompilerDebuglevelValueG3());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_INC_PATH, tcInfo.getToolCppCompilerIncludepathId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DEF_SYM, tcInfo.getToolCppCompilerSymbolsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DIALECT_STD, tcInfo.getToolCppCompilerLanguagestandardId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DIALECT_STD_CPP98, tcInfo.getToolCppCompilerLanguagestandardValueIsocpp98());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DIALECT_STD_CPP11, tcInfo.getToolCppCompilerLanguagestandardValueIsocpp11());
		// c++1y → ISO C++14, and the "default" dialect → gnu++14.
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DIALECT_STD_CPP1y, tcInfo.getToolCppCompilerLanguagestandardValueIsocpp14());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_DIALECT_STD_DEF, tcInfo.getToolCppCompilerLanguagestandardValueGnupp14());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_SYNTAX, "");
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_PEDANTIC, tcInfo.getToolCppCompilerWarningPedanticId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_PEDANTICERROR, tcInfo.getToolCppCompilerWarningPedanticerrorsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_NOWARN, "");
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_ALL, tcInfo.getToolCppCompilerWarningAllId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_EXTRA, tcInfo.getToolCppCompilerWarningExtraId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_TOERRORS, tcInfo.getToolCppCompilerWarningTreataserrorId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_WARN_CONVERSION, tcInfo.getToolCppCompilerWarningConversionId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_NOSTDINC, tcInfo.getToolCppCompilerNostdincId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_PREPROCESS, tcInfo.getToolCppCompilerPreprocessonlyId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_UNDEF_SYM, tcInfo.getToolCppCompilerUndefsymbolsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_INC_FILES, tcInfo.getToolCppCompilerIncludefilesId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL, tcInfo.getToolCppCompilerOptimizationlevelId());
		// The two optimization-level option IDs and the two "none" value IDs map onto the same
		// pair of targets.
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL2, tcInfo.getToolCppCompilerOptimizationlevelId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE, tcInfo.getToolCppCompilerOptimizationlevelValueO0());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE2, tcInfo.getToolCppCompilerOptimizationlevelValueO0());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_SIZE, tcInfo.getToolCppCompilerOptimizationlevelValueOs());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_OPTIMIZE, tcInfo.getToolCppCompilerOptimizationlevelValueO1());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_MORE, tcInfo.getToolCppCompilerOptimizationlevelValueO2());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_MOST, tcInfo.getToolCppCompilerOptimizationlevelValueO3());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_OPT_LEVEL_DEBUG, tcInfo.getToolCppCompilerOptimizationlevelValueOg());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_MISC_PIC, tcInfo.getToolCppCompilerFpicId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_MISC_VERBOSE, "");
		// No pre-1.8.0 misc-other ID is mapped for C++.
		mbsIdMap.put(SW4STM32_CPP_COMPILER_MISC_OTHER, tcInfo.getToolCppCompilerOtherflagsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_FFUNCTION, tcInfo.getToolCppCompilerFfunctionSectionsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_FDATA, tcInfo.getToolCppCompilerFdataSectionsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_PCROP, tcInfo.getToolCppCompilerSlowdataId());
		// Exceptions and RTTI are translated for the C++ compiler only. The linker entries further
		// down map to "".
		mbsIdMap.put(SW4STM32_CPP_COMPILER_NO_EXCEPT, tcInfo.getToolCppCompilerNoexceptionsId());
		mbsIdMap.put(SW4STM32_CPP_COMPILER_NO_RTTI, tcInfo.getToolCppCompilerNorttiId());

		// C Linker
		mbsIdMap.put(SW4STM32_C_LINKER_DBG_CODECOV, "");
		mbsIdMap.put(SW4STM32_C_LINKER_DBG_GPROF, "");
		mbsIdMap.put(SW4STM32_C_LINKER_DBG_PROF, "");
		// NOSTART, NODEFLIBS and NOSTDLIBS translate to their toolchain linker options.
		mbsIdMap.put(SW4STM32_C_LINKER_NOSTART, tcInfo.getToolCLinkerNostartId());
		mbsIdMap.put(SW4STM32_C_LINKER_NODEFLIBS, tcInfo.getToolCLinkerNodefaultlibsId());
		mbsIdMap.put(SW4STM32_C_LINKER_NOSTDLIBS, tcInfo.getToolCLinkerNostdlibId());
		// Shared-library and strip options map to "" and have no target option.
		mbsIdMap.put(SW4STM32_C_LINKER_SONAME, "");
		mbsIdMap.put(SW4STM32_C_LINKER_DEFNAME, "");
		mbsIdMap.put(SW4STM32_C_LINKER_IMPLNAME, "");
		mbsIdMap.put(SW4STM32_C_LINKER_SHARED, "");
		mbsIdMap.put(SW4STM32_C_LINKER_STRIP, "");
		mbsIdMap.put(SW4STM32_C_LINKER_NOSHARED, "");
		mbsIdMap.put(SW4STM32_C_LINKER_LIBS, tcInfo.getToolCLinkerLibrariesId());
		mbsIdMap.put(SW4STM32_C_LINKER_USEROBJS, tcInfo.getToolCLinkerAdditionalobjectsId());
		mbsIdMap.put(SW4STM32_C_LINKER_PATH, tcInfo.getToolCLinkerLibrarysearchId());
		// Both LDFLAGS and FLAGS fold into getToolCLinkerOtherflagsId().
		mbsIdMap.put(SW4STM32_C_LINKER_LDFLAGS, tcInfo.getToolCLinkerOtherflagsId());
		mbsIdMap.put(SW4STM32_C_LINKER_FLAGS, tcInfo.getToolCLinkerOtherflagsId());
		// The linker script maps to the toolchain script option. Its default path comes from
		// getToolDefaults.
		mbsIdMap.put(SW4STM32_C_LINKER_SCRIPT, tcInfo.getToolCLinkerScriptId());
		mbsIdMap.put(SW4STM32_C_LINKER_MAP, tcInfo.getToolCLinkerMapId());
		mbsIdMap.put(SW4STM32_C_LINKER_GCSECTION, tcInfo.getToolCLinkerGcsectionsId());
		mbsIdMap.put(SW4STM32_C_LINKER_LIBMATH, tcInfo.getToolCLinkerLibmathId());

		// C++ linker
		mbsIdMap.put(SW4STM32_CPP_LINKER_DBG_CODECOV, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_DBG_GPROF, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_DBG_PROF, "");
		// The C++ linker follows the C linker mapping through its own Cpp getters.
		mbsIdMap.put(SW4STM32_CPP_LINKER_NOSTART, tcInfo.getToolCppLinkerNostartId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_NODEFLIBS, tcInfo.getToolCppLinkerNodefaultlibsId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_NOSTDLIBS, tcInfo.getToolCppLinkerNostdlibId());
		// As for C, the shared-library and strip options map to "".
		mbsIdMap.put(SW4STM32_CPP_LINKER_SONAME, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_DEFNAME, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_IMPLNAME, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_SHARED, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_STRIP, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_NOSHARED, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_LIBS, tcInfo.getToolCppLinkerLibrariesId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_USEROBJS, tcInfo.getToolCppLinkerAdditionalobjectsId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_PATH, tcInfo.getToolCppLinkerLibrarysearchId());
		// Both C++ LDFLAGS and FLAGS fold into getToolCppLinkerOtherflagsId().
		mbsIdMap.put(SW4STM32_CPP_LINKER_LDFLAGS, tcInfo.getToolCppLinkerOtherflagsId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_FLAGS, tcInfo.getToolCppLinkerOtherflagsId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_SCRIPT, tcInfo.getToolCppLinkerScriptId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_MAP, tcInfo.getToolCppLinkerMapId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_GCSECTION, tcInfo.getToolCppLinkerGcsectionsId());
		mbsIdMap.put(SW4STM32_CPP_LINKER_LIBMATH, tcInfo.getToolCppLinkerLibmathId());
		// The C++ linker's no-exceptions and no-RTTI options map to "".
		mbsIdMap.put(SW4STM32_CPP_LINKER_NO_EXCEPT, "");
		mbsIdMap.put(SW4STM32_CPP_LINKER_NO_RTTI, "");

		// Archiver
		mbsIdMap.put(SW4STM32_ARCHIVER_FLAGS, tcInfo.getToolArchiverOtherflagsId());

		// Assembler
		mbsIdMap.put(SW4STM32_ASSEMBLER_MISC_OTHER, tcInfo.getToolAssemblerOtherflagsId());
		// The assembler include path maps to getToolAssemblerIncludepathId(), and misc-other to
		// the assembler other-flags option.
		mbsIdMap.put(SW4STM32_ASSEMBLER_INCPATH, tcInfo.getToolAssemblerIncludepathId());
		// GENDEBUG translates to the assembler debug-level option ID.
		mbsIdMap.put(SW4STM32_ASSEMBLER_GENDEBUG, tcInfo.getToolAssemblerDebuglevelId());
		// VERSION has no equivalent and maps to "".
		mbsIdMap.put(SW4STM32_ASSEMBLER_VERSION, "");
		mbsIdMap.put(SW4STM32_ASSEMBLER_NOWARN, tcInfo.getToolAssemblerSuppressWarningsId());
	}

	/**
	 * @param toolId
	 * @return a list of OptionId (the original SW4STM32 MBS id) with the default value for the options of the given MBS tool id
	 */
	public static ToolOptionList getToolDefaults(final String toolId) {
		// A new list is built on every call, so callers may modify the result. An ID that matches
		// no case returns this list empty.
		final ToolOptionList defaults = new ToolOptionList();

		// This is a switch on String, so a null toolId throws NullPointerException, and any
		// unlisted ID skips every case.
		switch (toolId) {

			case SW4STM32MbsDefs.SW4STM32_C_COMPILER:
				// Default values are given as foreign IDs and strings. For example, OPT_LEVEL's
				// default is the foreign "none" value ID, which translateForeignId maps to the O0
				// value.
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_C_COMPILER_FFUNCTION, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_C_COMPILER_FDATA, "false", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_C_COMPILER_OPT_LEVEL, SW4STM32MbsDefs.SW4STM32_C_COMPILER_OPT_LEVEL_NONE, ToolOption.TYPE_ENUMERATED));
				// The break is needed because String cases fall through, and without it the C++
				// defaults would be appended too.
				break;

			case SW4STM32MbsDefs.SW4STM32_CPP_COMPILER:
				// The C++ compiler defaults repeat the C section flags and add no-exceptions and
				// no-RTTI as "true".
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_FFUNCTION, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_FDATA, "false", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_NO_EXCEPT, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_NO_RTTI, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				// Worked value: the default is SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE, which
				// translates to getToolCppCompilerOptimizationlevelValueO0().
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_OPT_LEVEL, SW4STM32MbsDefs.SW4STM32_CPP_COMPILER_OPT_LEVEL_NONE, ToolOption.TYPE_ENUMERATED));
				break;

			case SW4STM32MbsDefs.SW4STM32_C_LINKER:
				// The default linker script is a string holding Eclipse variables (workspace_loc,
				// ProjName) that resolve to LinkerScript.ld at the project root, and it is stored
				// as TYPE_STRING.
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_C_LINKER_SCRIPT, "${workspace_loc:/${ProjName}/LinkerScript.ld}", ToolOption.TYPE_STRING)); //$NON-NLS-1$
				// gc-sections defaults to "true" for the linker, which fits the function-sections
				// default on the compilers.
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_C_LINKER_GCSECTION, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				break;

			case SW4STM32MbsDefs.SW4STM32_CPP_LINKER:
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_LINKER_SCRIPT, "${workspace_loc:/${ProjName}/LinkerScript.ld}", ToolOption.TYPE_STRING)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_LINKER_GCSECTION, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				// These two defaults are reported even though both IDs translate to "".
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_LINKER_NO_EXCEPT, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				defaults.add(new ToolOption(SW4STM32MbsDefs.SW4STM32_CPP_LINKER_NO_RTTI, "true", ToolOption.TYPE_BOOLEAN)); //$NON-NLS-1$
				break;

			// Archiver and assembler cases add nothing, so their result equals that of an
			// unmatched ID: an empty list.
			case SW4STM32MbsDefs.SW4STM32_ARCHIVER:
				break;

			// The plain assembler and both release variants share the empty result.
			case SW4STM32MbsDefs.SW4STM32_ASSEMBLER:
				break;

			case SW4STM32MbsDefs.SW4STM32_ASSEMBLER_LIB_RELEASE:
				break;

			case SW4STM32MbsDefs.SW4STM32_ASSEMBLER_EXE_RELEASE:
				break;
			// Nothing for default values
		}

		// The caller receives the list as filled by the matching case, or empty.
		return defaults;
	}

	/**
	 * return the build options ID for the requested fpu
	 * @param fpu
	 * @return the fpu option value of the default toolchain, the "none" value for unmapped fpus
	 *
	 */
	private static String getFpuCoreOptionId(final FpuCoreEnum fpu) {
		// The default toolchain is fetched again on every call, and the static block calls this
		// method sixteen times during initialization.
		final IToolChainInfo tcInfo = ToolChainHelper.getDefaultToolChain();
		// This is a switch on an enum, so a null fpu would throw NullPointerException. The static
		// block only passes non-null constants.
		switch (fpu) {
			// Each listed FpuCoreEnum constant maps to exactly one toolchain FPU value getter.
			case VFPv3_D32:
				return tcInfo.getBuildOptionFpuValueVfpv3D32();
			case VFPv3_D16:
				return tcInfo.getBuildOptionFpuValueVfpv3D16();
			case VFPv4_D32:
				return tcInfo.getBuildOptionFpuValueVfpv4D32();
			case VFPv4_D16:
				return tcInfo.getBuildOptionFpuValueVfpv4D16();
			case NEON_VFPv3:
				return tcInfo.getBuildOptionFpuValueNeonVfpv3();
			case NEON_VFPv4:
				return tcInfo.getBuildOptionFpuValueNeonVfpv4();
			case FPv4_SP_D16:
				return tcInfo.getBuildOptionFpuValueFpv4SpD16();
			case FPv5_D16:
				return tcInfo.getBuildOptionFpuValueFpv5D16();
			case FPv5_SP_D16:
				return tcInfo.getBuildOptionFpuValueFpv5SpD16();
			// FpuCoreEnum.None and any constant not listed above fall here and return the "none"
			// value. Example: FPU_VFPV33XD → None → getBuildOptionFpuValueNone().
			default:
				return tcInfo.getBuildOptionFpuValueNone();
		}
	}

	/**
	 * Find the default toolchain equivalent of a given SW4STM32 MBS param and returns it
	 * @param mbsFeatureId
	 * @return equivalent toolchain id (an empty optional if none was found)
	 */
	public static Optional<String> translateForeignId(final String mbsFeatureId) {
		// Three cases are possible. An unknown ID gives Optional.empty(), an ID mapped to "" gives
		// Optional.of(""), and an ID whose captured getter returned null also gives
		// Optional.empty(). HashMap accepts a null key here and returns null for it.
		return Optional.ofNullable(mbsIdMap.get(mbsFeatureId));
	}
}
