/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package zenvivik.compat;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5Hex(String toMD5) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset.
            instance.update(toMD5.getBytes());
            byte[] md5Bytes = instance.digest();
            StringBuffer md5StrBuff = new StringBuffer(32);
            for (byte md5Byte : md5Bytes) {
                int value = (int) (md5Byte & 255);
                // Values 0 to 15 give a single hex digit, so a 0 is prefixed: byte 0x0A becomes
                // "0a", and the result stays 32 characters.
                if (value <= 15) {
                    md5StrBuff.append("0" + Integer.toHexString(value));
                } else {
                    md5StrBuff.append(Integer.toHexString(value));
                }
            }
            return md5StrBuff.toString().toLowerCase();
        } catch (Exception e) {
            Logger3.debug("KalaOkeMd", " KalaOkeMd:MD5:error=" + e.getMessage());
            // Any failure, including a null input, is logged and returns an empty string.
            return "";
        }
    }
}
