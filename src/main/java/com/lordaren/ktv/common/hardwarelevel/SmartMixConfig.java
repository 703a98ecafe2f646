/*
 * Holds the smart-mix hardware thresholds, read from JSON by Gson under snake_case keys, which
 * DevicePerformanceController.meetsScoreConfig compares against DeviceMetrics. A threshold of 0 or
 * less counts as unset, and isAnd picks whether a device must be below all thresholds or just one
 * to fail.
 */
package com.lordaren.ktv.common.hardwarelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartMixConfig {

    @Expose
    @SerializedName("cpu_core_num")
    private int cpuCoreNum;

    @Expose
    @SerializedName("total_memory")
    private long totalMemory;

    @Expose
    @SerializedName("cpu_frequent")
    private int cpuFrequent;

    /**
     * Defaults to false, the mode in which falling below any one threshold fails.
     */
    @SerializedName("is_and")
    private boolean isAnd = false;

    public int getCpuCoreNum() {
        return cpuCoreNum;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public int getCpuFrequent() {
        return cpuFrequent;
    }

    public boolean isAnd() {
        return isAnd;
    }

    /**
     * False means the config sets no limit, so meetsScoreConfig passes every device.
     */
    public boolean hasAnyValue() {
        return cpuCoreNum > 0 || totalMemory > 0 || cpuFrequent > 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SmartMixConfig{");
        sb.append("cpuCores=").append(cpuCoreNum);
        sb.append(", totalMemory=").append(totalMemory);
        sb.append(", cpuFrequent=").append(cpuFrequent);
        sb.append(", isAnd=").append(isAnd);
        sb.append('}');
        return sb.toString();
    }
}
