package zenvivik.compat;

import org.bouncycastle.util.encoders.Hex;

/**
 * The text codec the app and the curve tables use: strings of hexadecimal digits (either case) to
 * bytes and back (lower case), handed on to bcprov's Hex encoder.
 */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    /**
     * The bytes the hex digits stand for; an odd count or another character is rejected.
     */
    public static byte[] decode(String hex) {
        return Hex.decode(hex);
    }

    public static String encode(byte[] data) {
        return Hex.toHexString(data);
    }

    public static String encodeToString(byte[] data) {
        return Hex.toHexString(data);
    }
}
