/*
 * Gives the uppercase initial letter for a string. A small table fixes the result for a few
 * leading characters; otherwise the first letter of Pinyin.getPrefix is used, with "#" when that
 * character is not a letter. An empty input returns an empty string, and a null input throws at
 * the first length call.
 */
package zenvivik.compat;

import com.fenvevia.common.pinyin.Pinyin;

import java.util.HashMap;
import java.util.Map;

public class PinyinIndexer {

    public static Map<String, String> initialMap = new HashMap<>();

    static {
        initialMap.put("单", "S");
        initialMap.put("曾", "Z");
        initialMap.put("查", "Z");
        initialMap.put("乐", "Y");
        initialMap.put("晟", "C");
        initialMap.put("仇", "Q");
    }

    public static String getInitial(String str) {
        String subStr = str.substring(0, Math.min(1, str.length()));
        if (initialMap.get(subStr) != null) {
            return initialMap.get(subStr);
        }
        String text = "";
        if (str.length() >= 1) {
            String pinyin = Pinyin.getPrefix(str);
            Character ch = pinyin.charAt(0);
            if (Character.isLetter(ch)) {
                text += Character.toUpperCase(ch);
            } else {
                text = "#";
            }
        }
        return text;
    }

}
