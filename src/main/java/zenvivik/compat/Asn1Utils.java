package zenvivik.compat;

import java.io.IOException;
import java.util.Locale;

/**
 * Distinguished-name value helpers: reading a "#hex" value, comparing two name components and
 * the canonical text form that name hashing uses.
 */
public final class Asn1Utils {
    private Asn1Utils() {
    }

    /**
     * Reads the hex digits of str from off on as one encoded value.
     */
    public static Factory decodeHex(String str, int off) throws IOException {
        int digits = str.length() - off;
        if (digits % 2 != 0) {
            throw new IOException("odd number of hex digits in value");
        }
        byte[] data = new byte[digits / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(str.charAt(off + 2 * i), 16);
            int lo = Character.digit(str.charAt(off + 2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IOException("invalid hex digit in value");
            }
            data[i] = (byte) ((hi << 4) | lo);
        }
        return Asn1Primitive.fromByteArray(data);
    }

    /**
     * Two name components are equal when they hold the same attributes (in the same order) with
     * the same canonical values.
     */
    public static boolean equalEncodables(EncodableSequence a, EncodableSequence b) {
        if (a.size() != b.size()) {
            return false;
        }
        Element2[] first = a.toArray();
        Element2[] second = b.toArray();
        for (int i = 0; i != first.length; i++) {
            if (!first[i].getKey().isEqualTo(second[i].getKey())) {
                return false;
            }
            if (!encode(first[i].getValue()).equals(encode(second[i].getValue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The canonical text of a value: a string's characters, lower-cased, with runs of spaces
     * collapsed and the ends trimmed; any other value as '#' and the hex of its encoding.
     */
    public static String encode(Factory value) {
        Asn1Primitive primitive = value.createInstance();
        String text;
        if (primitive instanceof Named) {
            text = ((Named) primitive).getName();
        } else {
            try {
                StringBuilder sb = new StringBuilder("#");
                for (byte b : primitive.getEncoded()) {
                    sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
                }
                return sb.toString();
            } catch (IOException e) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }
        return text.toLowerCase(Locale.ROOT).trim().replaceAll(" +", " ");
    }
}
