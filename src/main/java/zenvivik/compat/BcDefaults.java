/*
 * Converts distinguished names between text and arrays of attribute components. getAlgorithmParams
 * splits the text on unescaped commas into components and each component on unescaped plus signs
 * into attributes; it resolves each keyword through getAlgorithmId and unescapes each value.
 * getAlgorithmName goes the other way, writing the table keyword where one exists and the dotted
 * OID otherwise. Two maps, filled once in the static block, link lower-cased keywords to OIDs and
 * OIDs back to upper-case keywords.
 */
package zenvivik.compat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The default distinguished-name style: names such as "CN=Alice,O=Example,C=CN" with the common
 * attribute keywords. Values are UTF8 strings; a value starting with '#' is a hex encoding. A
 * component with several attributes joins them with '+'.
 */
public class BcDefaults extends AbstractX500NameStyle {
    public static final BcDefaults INSTANCE = new BcDefaults();
    public static final BcDefaults RESOLVER = INSTANCE;

    private static final Map<String, Oid> NAMES = new HashMap<>();
    private static final Map<Oid, String> SYMBOLS = new HashMap<>();

    static {
        add("2.5.4.3", "CN");
        add("2.5.4.4", "SURNAME");
        add("2.5.4.5", "SERIALNUMBER");
        add("2.5.4.6", "C");
        add("2.5.4.7", "L");
        add("2.5.4.8", "ST");
        add("2.5.4.9", "STREET");
        add("2.5.4.10", "O");
        add("2.5.4.11", "OU");
        add("2.5.4.12", "T");
        add("2.5.4.42", "GIVENNAME");
        add("2.5.4.46", "DNQUALIFIER");
        add("1.2.840.113549.1.9.1", "E");
        add("0.9.2342.19200300.100.1.25", "DC");
        add("0.9.2342.19200300.100.1.1", "UID");
    }

    private static void add(String oid, String symbol) {
        Oid id = new Oid(oid);
        // Keywords are stored lower-cased so that lookups ignore case; SYMBOLS keeps the
        // upper-case form used when writing names.
        NAMES.put(symbol.toLowerCase(Locale.ROOT), id);
        SYMBOLS.put(id, symbol);
    }

    protected BcDefaults() {
    }

    /**
     * The OID for a keyword (any case) or for a dotted OID, optionally prefixed "OID.".
     */
    @Override
    public Oid getAlgorithmId(String name) {
        String key = name.trim();
        // The prefix test ignores case, so both OID.2.5.4.3 and oid.2.5.4.3 yield 2.5.4.3.
        if (key.regionMatches(true, 0, "OID.", 0, 4)) {
            return new Oid(key.substring(4));
        }
        // Text starting with a digit is taken as a dotted OID without a table lookup; an empty key
        // skips this test and fails the lookup below.
        if (!key.isEmpty() && Character.isDigit(key.charAt(0))) {
            return new Oid(key);
        }
        Oid oid = NAMES.get(key.toLowerCase(Locale.ROOT));
        if (oid == null) {
            throw new IllegalArgumentException("Unknown object id - " + name + " - passed to distinguished name");
        }
        return oid;
    }

    @Override
    public EncodableSequence[] getAlgorithmParams(String name) {
        List<EncodableSequence> rdns = new ArrayList<>();
        // Example: CN=A\,B+O=X,C=CN splits into CN=A\,B+O=X and C=CN, and the first of these into
        // CN=A\,B and O=X, whose CN value unescapes to A,B. A trailing comma yields an empty
        // component, which has no '=' and is rejected.
        for (String component : split(name, ',')) {
            List<String> parts = split(component, '+');
            Element2[] attributes = new Element2[parts.size()];
            for (int i = 0; i < attributes.length; i++) {
                String part = parts.get(i);
                // Only the first unescaped '=' separates keyword from value; any later '=' stays
                // in the value.
                int eq = indexOfUnescaped(part, '=');
                if (eq < 0) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                Oid oid = getAlgorithmId(part.substring(0, eq));
                attributes[i] = new Element2(oid, createAlgorithmInstance(oid, unescape(part.substring(eq + 1).trim())));
            }
            rdns.add(new EncodableSequence(attributes));
        }
        return rdns.toArray(new EncodableSequence[0]);
    }

    @Override
    public String getAlgorithmName(ExtensionSequence name) {
        StringBuilder sb = new StringBuilder();
        EncodableSequence[] rdns = name.getElements();
        for (int i = 0; i < rdns.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            Element2[] attributes = rdns[i].toArray();
            for (int j = 0; j < attributes.length; j++) {
                if (j > 0) {
                    sb.append('+');
                }
                String symbol = SYMBOLS.get(attributes[j].getKey());
                sb.append(symbol != null ? symbol : attributes[j].getKey().getId()).append('=');
                Asn1Primitive value = attributes[j].getValue().createInstance();
                // String values are escaped for text; any other value is written as '#' followed
                // by the hex of its encoding.
                sb.append(value instanceof Named ? escape(((Named) value).getName()) : Asn1Utils.encode(value));
            }
        }
        return sb.toString();
    }

    private static List<String> split(String s, char separator) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean escaped = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (escaped) {
                // The backslash is kept with the escaped character, so split only decides
                // boundaries and unescape runs later on the value.
                current.append('\\').append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == separator) {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        parts.add(current.toString());
        return parts;
    }

    private static int indexOfUnescaped(String s, char c) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '\\') {
                // Skips the character after a backslash, so an escaped '=' is not taken as the
                // separator.
                i++;
            } else if (s.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    private static String unescape(String s) {
        // A '#' value is returned untouched so that its hex text reaches the value conversion as
        // written.
        if (s.startsWith("#")) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // These characters are always escaped, and '#' only in first place, where it would
            // otherwise read back as a hex value.
            if (",+\"\\<>;=".indexOf(c) >= 0 || (i == 0 && c == '#')) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
