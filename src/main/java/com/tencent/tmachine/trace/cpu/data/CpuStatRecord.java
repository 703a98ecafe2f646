package com.tencent.tmachine.trace.cpu.data;

/**
 * One reading of a process or thread stat file (/proc/<pid>/stat): its name, state and the CPU
 * time spent in user and kernel mode, in clock ticks.
 */
public class CpuStatRecord {
    public final String name;
    public final char state;
    public final long utime;
    public final long stime;

    public CpuStatRecord(String name, char state, long utime, long stime) {
        this.name = name;
        this.state = state;
        this.utime = utime;
        this.stime = stime;
    }

    /** User plus kernel time, in clock ticks. */
    public long totalTime() {
        return utime + stime;
    }
}
