/*
 * Streams a file through an MD5 digest in 8 KB blocks and formats the 16-byte result as hex text.
 */
package quavolix.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5Utils {

    /**
     * Lowercase hex MD5 of the file's content, or null when the file is missing or unreadable.
     */
    public static String getMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest.digest()) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 prints as ff instead
                // of a negative value; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Read and digest failures also give null, after the stream has been closed.
            return null;
        }
    }
}
