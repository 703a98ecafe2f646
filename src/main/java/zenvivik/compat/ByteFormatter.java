package zenvivik.compat;

import java.util.Arrays;

/**
 * Formats a byte payload, such as a car IoT profile, for a log line.
 */
public class ByteFormatter {

    /**
     * The bytes as a bracketed list of signed values, or "null" for a null array.
     */
    public static String format(byte[] bytes) {
        return Arrays.toString(bytes);
    }
}
