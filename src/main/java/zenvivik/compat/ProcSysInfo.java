package zenvivik.compat;

import android.os.Process;

import com.tencent.tmachine.trace.cpu.data.CpuStatRecord;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the procfs files of this process.
 */
public final class ProcSysInfo {
    private ProcSysInfo() {
    }

    public static int pid() {
        return Process.myPid();
    }

    /**
     * Parses a stat file: "pid (comm) state ppid ...", utime and stime being fields 14 and 15.
     * The name may hold spaces and parentheses, so fields are counted from the last ')'. Returns
     * null when the file cannot be read or is too short.
     */
    public static CpuStatRecord parse(File statFile) {
        String line;
        try {
            line = new String(Files.readAllBytes(statFile.toPath()), StandardCharsets.US_ASCII).trim();
        } catch (IOException | SecurityException e) {
            return null;
        }
        int open = line.indexOf('(');
        int close = line.lastIndexOf(')');
        if (open < 0 || close < open) {
            return null;
        }
        // fields[0] is the state (field 3), so field n is fields[n - 3].
        String[] fields = line.substring(close + 1).trim().split("\\s+");
        if (fields.length < 13 || fields[0].isEmpty()) {
            return null;
        }
        try {
            return new CpuStatRecord(line.substring(open + 1, close), fields[0].charAt(0),
                    Long.parseLong(fields[11]), Long.parseLong(fields[12]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
