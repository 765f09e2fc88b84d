// Stand-in for the IDE's description of a toolchain: the ids that the converters read.
package com.st.stm32cube.ide.mcu.toolchain;

/**
 * The project type, configuration, tool, option and value ids of a toolchain
 */
@SuppressWarnings("javadoc")
public interface IToolChainInfo {

	String getBuildExecutableId();

	String getBuildOptionBoardId();

	String getBuildOptionConvertbinaryId();

	String getBuildOptionConverthexId();

	String getBuildOptionConvertsrecId();

	String getBuildOptionConvertsymbolsrecId();

	String getBuildOptionConvertverilogId();

	String getBuildOptionCoreId();

	String getBuildOptionCpuId();

	String getBuildOptionFloatabiId();

	String getBuildOptionFloatabiValueHard();

	String getBuildOptionFloatabiValueSoft();

	String getBuildOptionFloatabiValueSoftfp();

	String getBuildOptionFpuId();

	String getBuildOptionFpuValueFpv4SpD16();

	String getBuildOptionFpuValueFpv5D16();

	String getBuildOptionFpuValueFpv5SpD16();

	String getBuildOptionFpuValueNeonVfpv3();

	String getBuildOptionFpuValueNeonVfpv4();

	String getBuildOptionFpuValueNone();

	String getBuildOptionFpuValueVfpv3D16();

	String getBuildOptionFpuValueVfpv3D32();

	String getBuildOptionFpuValueVfpv4D16();

	String getBuildOptionFpuValueVfpv4D32();

	String getBuildOptionInstructionSetId();

	String getBuildOptionInstructionSetValueThumb2();

	String getBuildOptionMcuId();

	String getBuildOptionPrintfFloatNanoId();

	String getBuildOptionRuntimeLibraryCId();

	String getBuildOptionRuntimeLibraryCppId();

	String getBuildOptionRuntimeLibraryValueNanoC();

	String getBuildOptionRuntimeLibraryValueNanoCNanoCpp();

	String getBuildOptionRuntimeLibraryValueStandardC();

	String getBuildOptionRuntimeLibraryValueStandardCStandardCpp();

	String getBuildOptionScanfFloatNanoId();

	String getBuildOptionShowsizeId();

	String getBuildStaticLibId();

	String getMcuConfigExeDebugId();

	String getMcuConfigExeReleaseId();

	String getMcuConfigLibDebugId();

	String getMcuConfigLibReleaseId();

	String getMcuToolchainExeProjectId();

	String getToolArchiverId();

	String getToolArchiverOtherflagsId();

	String getToolArchiverReplaceId();

	String getToolAssemblerDebuglevelId();

	String getToolAssemblerDebuglevelValueG();

	String getToolAssemblerDebuglevelValueG0();

	String getToolAssemblerId();

	String getToolAssemblerIncludepathId();

	String getToolAssemblerOtherflagsId();

	String getToolAssemblerSuppressWarningsId();

	String getToolCCompilerDebuglevelId();

	String getToolCCompilerDebuglevelValueG();

	String getToolCCompilerDebuglevelValueG0();

	String getToolCCompilerDebuglevelValueG1();

	String getToolCCompilerDebuglevelValueG3();

	String getToolCCompilerFdataSectionsId();

	String getToolCCompilerFfunctionSectionsId();

	String getToolCCompilerFpicId();

	String getToolCCompilerId();

	String getToolCCompilerIncludefilesId();

	String getToolCCompilerIncludepathId();

	String getToolCCompilerLanguagestandardId();

	String getToolCCompilerLanguagestandardValueDefault();

	String getToolCCompilerLanguagestandardValueGnu11();

	String getToolCCompilerLanguagestandardValueIsoc11();

	String getToolCCompilerLanguagestandardValueIsoc90();

	String getToolCCompilerLanguagestandardValueIsoc99();

	String getToolCCompilerNostdincId();

	String getToolCCompilerOptimizationlevelId();

	String getToolCCompilerOptimizationlevelValueO0();

	String getToolCCompilerOptimizationlevelValueO1();

	String getToolCCompilerOptimizationlevelValueO2();

	String getToolCCompilerOptimizationlevelValueO3();

	String getToolCCompilerOptimizationlevelValueOg();

	String getToolCCompilerOptimizationlevelValueOs();

	String getToolCCompilerOtherflagsId();

	String getToolCCompilerPreprocessonlyId();

	String getToolCCompilerSlowdataId();

	String getToolCCompilerSymbolsId();

	String getToolCCompilerUndefsymbolsId();

	String getToolCCompilerWarningAllId();

	String getToolCCompilerWarningConversionId();

	String getToolCCompilerWarningExtraId();

	String getToolCCompilerWarningPedanticId();

	String getToolCCompilerWarningPedanticerrorsId();

	String getToolCCompilerWarningTreataserrorId();

	String getToolCLinkerAdditionalobjectsId();

	String getToolCLinkerGcsectionsId();

	String getToolCLinkerId();

	String getToolCLinkerLibmathId();

	String getToolCLinkerLibrariesId();

	String getToolCLinkerLibrarysearchId();

	String getToolCLinkerMapId();

	String getToolCLinkerNodefaultlibsId();

	String getToolCLinkerNostartId();

	String getToolCLinkerNostdlibId();

	String getToolCLinkerOtherflagsId();

	String getToolCLinkerScriptId();

	String getToolCLinkerSystemcallsId();

	String getToolCLinkerSystemcallsValueMinimal();

	String getToolCLinkerSystemcallsValueNone();

	String getToolCppCompilerDebuglevelId();

	String getToolCppCompilerDebuglevelValueG();

	String getToolCppCompilerDebuglevelValueG0();

	String getToolCppCompilerDebuglevelValueG1();

	String getToolCppCompilerDebuglevelValueG3();

	String getToolCppCompilerFdataSectionsId();

	String getToolCppCompilerFfunctionSectionsId();

	String getToolCppCompilerFpicId();

	String getToolCppCompilerId();

	String getToolCppCompilerIncludefilesId();

	String getToolCppCompilerIncludepathId();

	String getToolCppCompilerLanguagestandardId();

	String getToolCppCompilerLanguagestandardValueDefault();

	String getToolCppCompilerLanguagestandardValueGnupp14();

	String getToolCppCompilerLanguagestandardValueIsocpp11();

	String getToolCppCompilerLanguagestandardValueIsocpp14();

	String getToolCppCompilerLanguagestandardValueIsocpp98();

	String getToolCppCompilerNoexceptionsId();

	String getToolCppCompilerNorttiId();

	String getToolCppCompilerNostdincId();

	String getToolCppCompilerOptimizationlevelId();

	String getToolCppCompilerOptimizationlevelValueO0();

	String getToolCppCompilerOptimizationlevelValueO1();

	String getToolCppCompilerOptimizationlevelValueO2();

	String getToolCppCompilerOptimizationlevelValueO3();

	String getToolCppCompilerOptimizationlevelValueOg();

	String getToolCppCompilerOptimizationlevelValueOs();

	String getToolCppCompilerOtherflagsId();

	String getToolCppCompilerPreprocessonlyId();

	String getToolCppCompilerSlowdataId();

	String getToolCppCompilerSymbolsId();

	String getToolCppCompilerUndefsymbolsId();

	String getToolCppCompilerWarningAllId();

	String getToolCppCompilerWarningConversionId();

	String getToolCppCompilerWarningExtraId();

	String getToolCppCompilerWarningPedanticId();

	String getToolCppCompilerWarningPedanticerrorsId();

	String getToolCppCompilerWarningTreataserrorId();

	String getToolCppLinkerAdditionalobjectsId();

	String getToolCppLinkerGcsectionsId();

	String getToolCppLinkerId();

	String getToolCppLinkerLibmathId();

	String getToolCppLinkerLibrariesId();

	String getToolCppLinkerLibrarysearchId();

	String getToolCppLinkerMapId();

	String getToolCppLinkerNodefaultlibsId();

	String getToolCppLinkerNostartId();

	String getToolCppLinkerNostdlibId();

	String getToolCppLinkerOtherflagsId();

	String getToolCppLinkerScriptId();

	String getToolCppLinkerSystemcallsId();

	String getToolCppLinkerSystemcallsValueMinimal();

	String getToolCppLinkerSystemcallsValueNone();
}
