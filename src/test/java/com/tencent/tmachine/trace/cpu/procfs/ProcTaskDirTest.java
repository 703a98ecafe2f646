/*
 * Checks how ProcTaskDir parses a task's stat file. Each test writes a stat file into a new
 * temporary directory and reads it back through ProcTaskDir.readStat. One test checks the parsed
 * fields; the other checks that a short file and a missing directory both give null.
 */
package com.tencent.tmachine.trace.cpu.procfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.tmachine.trace.cpu.data.CpuStatRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reading a task's /proc stat file: the name may hold spaces and parentheses, utime and stime are
 * the 14th and 15th fields; a cut-off file gives no record.
 */
public class ProcTaskDirTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a new directory under the rule's folder, so two stat files in one test never
     * share a directory. The text is written as US-ASCII, as a stat file holds.
     */
    private ProcTaskDir dirWithStat(String stat) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "stat").toPath(), stat.getBytes(StandardCharsets.US_ASCII));
        return new ProcTaskDir(dir);
    }

    @Test
    public void readsNameStateAndCpuTimes() throws Exception {
        // Fields by position: pid 4242, name, state S, then ppid, pgrp, session, tty, tpgid,
        // flags, four fault counters, and utime 37 and stime 12 as the 14th and 15th fields.
        CpuStatRecord record = dirWithStat(
                "4242 (my (odd) proc) S 1 4242 4242 0 -1 4194560 1000 0 0 0 37 12 0 0 20 0 5 0 100 0\n")
                .readStat();

        // The name keeps its inner "(odd)", so the parser must not stop at the first ')' it meets.
        assertEquals("my (odd) proc", record.name);
        assertEquals('S', record.state);
        assertEquals(37, record.utime);
        assertEquals(12, record.stime);
    }

    @Test
    public void aCutOffOrMissingStatFileGivesNoRecord() throws Exception {
        // Only five fields are present, which is far short of utime at field 14.
        assertNull(dirWithStat("4242 (proc) S 1 4242").readStat());
        // "gone" is never created, so the directory holds no stat file at all.
        assertNull(new ProcTaskDir(new File(folder.getRoot(), "gone")).readStat());
    }
}
