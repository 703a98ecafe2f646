/*
 * Exposes the cpufreq sysfs files of one CPU core and reads the current, scaling-maximum and
 * hardware-maximum frequencies as Long values through CpuFreqParser.read. The paths are built from
 * the index alone, and this class makes no check that they exist.
 */
package com.tencent.tmachine.trace.cpu.sysfs

import zenvivik.compat.CpuFreqParser
import java.io.File

/**
 * /sys/devices/system/cpu/cpu*\/cpufreq
 *
 */
class CpuFreqDir(cpuIndex: Int) {
    private val cpuDir = File("/sys/devices/system/cpu/cpu$cpuIndex/cpufreq")

    private val scalingMaxFile = File(cpuDir, "scaling_max_freq")
    private val scalingMinFile by lazy { File(cpuDir, "scaling_min_freq") }
    private val scalingCurFile = File(cpuDir, "scaling_cur_freq")

    private val cpuinfoMaxFile = File(cpuDir, "cpuinfo_max_freq")
    private val cpuinfoMinFile by lazy { File(cpuDir, "cpuinfo_min_freq") }


    fun getScalingMaxFreq(): Long {
        return CpuFreqParser.read(getScalingMaxFile())
    }

    fun getScalingCurFreq(): Long {
        return CpuFreqParser.read(getScalingCurFile())
    }

    fun getCpuinfoMaxFreq(): Long {
        return CpuFreqParser.read(getCpuinfoMaxFile())
    }

    /**
     * The getters return the same File objects that the read methods parse, so callers can open
     * those paths directly.
     */
    fun getScalingMaxFile(): File = scalingMaxFile

    fun getScalingCurFile(): File = scalingCurFile

    fun getCpuinfoMaxFile(): File = cpuinfoMaxFile
}
