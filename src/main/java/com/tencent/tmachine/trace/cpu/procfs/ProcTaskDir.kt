/*
 * Wraps a /proc directory for the current process or its main thread and reads that directory's
 * stat file through ProcSysInfo.parse, which may return null. The companion builds each directory
 * object once, on first request, and hands the same instance to every caller.
 */
package com.tencent.tmachine.trace.cpu.procfs

import com.tencent.tmachine.trace.cpu.data.CpuStatRecord
import zenvivik.compat.ProcSysInfo
import java.io.File
import kotlin.jvm.JvmStatic

class ProcTaskDir(private val procPseudoDir: File) {

    /**
     * Resolved on first access and then reused by every readStat call.
     */
    val statFile by lazy {
        File(procPseudoDir, "stat")
    }

    fun readStat(): CpuStatRecord? {
        return ProcSysInfo.parse(statFile)
    }

    companion object {
        private val processLazy = lazy {
            ProcTaskDir(File("/proc/" + ProcSysInfo.pid()))
        }

        // Task directory of the main thread, whose tid equals the pid
        private val taskLazy = lazy {
            ProcTaskDir(File("/proc/" + ProcSysInfo.pid() + "/task/" + ProcSysInfo.pid()))
        }

        @JvmStatic
        fun getProcess(): ProcTaskDir{
            return processLazy.value

        }

        @JvmStatic
        fun getTask(): ProcTaskDir {
            return taskLazy.value
        }
    }

}
