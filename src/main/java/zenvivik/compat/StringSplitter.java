/*
 * Splits a string on a single character, either dropping empty pieces or keeping them. A null
 * input gives null, and an empty input gives an empty array.
 */
package zenvivik.compat;

import java.util.ArrayList;
import java.util.List;

public class StringSplitter {
    public static String[] split(String str, char splitterChar) {
        return splitIncludingEmpty(str, splitterChar, false);
    }

    public static String[] splitIncludingEmpty(String str, char splitterChar, boolean includeEmpty) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return new String[0];
        }
        List<String> list = new ArrayList<>();
        int pos = 0;
        int start = 0;
        boolean match = false;
        boolean lastMatch = false;
        while (pos < len) {
            if (str.charAt(pos) == splitterChar) {
                // Without includeEmpty, a piece is added only if it holds at least one character,
                // so "a,,b" gives [a, b]. With includeEmpty, every separator closes a piece,
                // giving [a, "", b].
                if (match || includeEmpty) {
                    list.add(str.substring(start, pos));
                    match = false;
                    lastMatch = true;
                }
                pos++;
                start = pos;
            } else {
                lastMatch = false;
                match = true;
                pos++;
            }
        }
        // lastMatch handles a trailing separator: with includeEmpty, "a," yields [a, ""], while
        // ",," yields three empty strings.
        if (match || (includeEmpty && lastMatch)) {
            list.add(str.substring(start, pos));
        }
        return (String[])list.toArray(new String[list.size()]);
    }
}
