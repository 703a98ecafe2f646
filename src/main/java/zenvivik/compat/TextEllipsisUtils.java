/*
 * Shortens a string to a width budget in which characters below 128 count one unit and all others
 * two, appending "..." when the string exceeds it; it also looks up resource strings through the
 * application from Utils.
 */
package zenvivik.compat;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class TextEllipsisUtils {

    public static final String[] punctuationMarks = {"：", "｜", ":", "丨", "|", "—", "！", "!", ",", "，"};

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String ellipsize(String string, int maxWidth) {
        if (TextUtils.isEmpty(string))
            return string;

        int ellipsizeEndWith = 0;//记录省略号在第几个字母前
        int calMaxWidth = 0;    //字符串的长度（中文算两个，英文算一个）
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            //中文字符为2个，英文字母为一个
            if (c < 128) {
                calMaxWidth += 1;
            } else {
                calMaxWidth += 2;
            }
            // The index is recorded where the running width hits maxWidth, or exceeds it by one on
            // a wide character. For "abcdef" with maxWidth 4 the width reaches 4 at index 3, so
            // "abc..." is returned.
            if (maxWidth == calMaxWidth) {
                ellipsizeEndWith = i;
            } else if (c >= 128) {
                if (maxWidth + 1 == calMaxWidth) {
                    ellipsizeEndWith = i;
                }
            }
        }
        // If the width never hits the recorded condition, ellipsizeEndWith stays 0 and only "..."
        // is returned.
        return calMaxWidth <= maxWidth ? string : string.substring(0, ellipsizeEndWith) + "...";
    }


}
