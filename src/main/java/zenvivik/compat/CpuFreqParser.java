package zenvivik.compat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a cpufreq value file (one number, in kHz).
 */
public final class CpuFreqParser {
    private CpuFreqParser() {
    }

    /** The value in kHz, or -1 when the file is missing or holds no number. */
    public static long read(File file) {
        try {
            return Long.parseLong(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).trim());
        } catch (IOException | SecurityException | NumberFormatException e) {
            return -1L;
        }
    }
}
