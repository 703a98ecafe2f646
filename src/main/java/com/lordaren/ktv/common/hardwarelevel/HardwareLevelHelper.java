/*
 * Decides whether the device counts as high or low end and caches the answer in currentLevel until
 * resetLevel clears it. forcedLevel overrides the whole evaluation without touching the cache.
 * Otherwise DevicePerformanceController and DeviceMetrics supply the inputs.
 */
package com.lordaren.ktv.common.hardwarelevel;

import com.lordaren.ktv.log.KLog;

public class HardwareLevelHelper {

    public static long totalMemory;

    public static long cpuFrequency;

    public static long minCpuFrequency;

    public static long maxCpuFrequency;
    private static DeviceMetrics deviceInfo = DeviceMetrics.getInstance();
    private static HWLevel currentLevel = HWLevel.HW_LEVEL_NONE;
    // 17强制高端，18强制低端，其他值按设备评估
    public static int forcedLevel = 16;


    public enum HWLevel {
        HW_LEVEL_NONE,
        HW_LEVEL_HIGH,
        HW_LEVEL_LOW
    }


    public static void resetLevel() {
        setLevel(HWLevel.HW_LEVEL_NONE);
    }


    private static void setLevel(HWLevel level) {
        currentLevel = level;
    }

    public static HWLevel getLevel() {

        if (forcedLevel == 17) {
            return HWLevel.HW_LEVEL_HIGH;
        } else if (forcedLevel == 18) {//低端
            return HWLevel.HW_LEVEL_LOW;
        }

        if (currentLevel != HWLevel.HW_LEVEL_NONE) {
            KLog.error("HardwareLevelHelper", "device level 1 " + currentLevel);
            return currentLevel;
        }
        DevicePerformanceController instance = DevicePerformanceController.getInstance();
        // This low result is cached, so later calls return it without asking the controller again.
        if (instance.isPermitLowPerformance()) {
            KLog.error("HardwareLevelHelper", "device level 3 ");
            setLevel(HWLevel.HW_LEVEL_LOW);
            return HWLevel.HW_LEVEL_LOW;
        }

        boolean isValidPipeline = instance.isPipelineLimited();
        //没有有效的pipeline配置时，按设备指标评估
        HWLevel llvl = isValidPipeline ? instance.computeLevel(deviceInfo.getCpuCores(), deviceInfo
                        .getCpuFreq(),
                deviceInfo.getTotalMemory())
                : (deviceInfo.evaluateMemory() == -1 ||
                deviceInfo.evaluateCpuCores() == -1 || deviceInfo.evaluateCpuFreq() == -1) ? HWLevel.HW_LEVEL_LOW : HWLevel.HW_LEVEL_HIGH;
        setLevel(llvl);
        KLog.error("HardwareLevelHelper",
                "device level 2 " + currentLevel + ",isValidPipeline=" + isValidPipeline);
        return currentLevel;
    }
}
