/*
 * Maps the first character of a string to a one-character index prefix for grouping and sorting.
 * getType sorts the first code point into digit, ASCII letter, CJK ideograph or other by range
 * checks. Letters return themselves, ideographs go through the native getPinyinPrefix lookup, and
 * digits, other characters and null or blank input give DEFAULT_PREFIX. The native library is
 * loaded in the static initializer, so if loading fails the class cannot be initialized and no
 * method here can run.
 */
package com.fenvevia.common.pinyin;

/**
 * 拼音工具
 */

public class Pinyin {
    public static final String DEFAULT_PREFIX = "#";
    private static final int DIGITAL = 0;
    private static final int LETTER = 1;
    private static final int CN = 2;
    private static final int OTHERS = 3;
    private static final int DIGITAL_END =0x39;
    private static final int DIGITAL_BEGIN = 0x30;
    private static final int UPPER_END =0x5a;
    private static final int UPPER_BEGIN =0x41;
    private static final int LOWER_END =0x7a;
    private static final int LOWER_BEGIN =0x61;
    private static final int UNICODE_END =0x9fa5;
    private static final int UNICODE_BEGIN =0x4e00;

    static {
        // Runs once when the class is initialized; the native methods below depend on this
        // library.
        System.loadLibrary("mediacenter_pinyin");
    }

    /**
     * 获取汉字拼音编码
     */
    public static native int getPinyinCode(int unicode);

    /**
     * 获取拼音索引值
     */
    private static native char getPinyinPrefix(int unicode);

    /**
     * 获取字符串首字符的索引前缀
     */
    public static String getPrefix(String source) {
        // Trimming first means a string of only whitespace gets the default prefix too.
        if (source == null || source.trim().equals("")) {
            return  DEFAULT_PREFIX;
        }
        if ("<unknown>".equals(source)) {
            return "w";
        }
        // codePointAt keeps a surrogate pair whole; any code point above U+FFFF falls outside
        // every range checked and lands in OTHERS.
        int unicode = source.codePointAt(0);
        int type = getType(unicode);
        switch (type) {
            case DIGITAL:
            case OTHERS:
                return DEFAULT_PREFIX;
            case LETTER:
                // The original case is kept, so "apple" gives "a" and "Zoo" gives "Z".
                return source.substring(0, 1);
            case CN:
                return "" + getPinyinPrefix(unicode);
        }
        return DEFAULT_PREFIX;
    }

    /**
     * 通过Unicode编码的范围来判断文字内容属于的类型
     */
    private static int getType(int unicode) {
        // The three ranges don't overlap, so the order of the checks never changes the result.
        if (isDigital(unicode)) {
            return DIGITAL;
        } else if (isLetter(unicode)) {
            return LETTER;
        } else if (isCN(unicode)) {
            return CN;
        } else {
            return OTHERS;
        }
    }

    /**
     * 判断文字内容是否为汉字
     */
    private static boolean isCN(int unicode) {
        // Inclusive range U+4E00 to U+9FA5; a character outside it, even a CJK one, is treated as
        // OTHERS.
        return unicode >= UNICODE_BEGIN && unicode <= UNICODE_END;
    }

    /**
     * 判断文字内容是数字
     */
    private static boolean isDigital(int unicode) {
        return unicode >= DIGITAL_BEGIN && unicode <= DIGITAL_END;
    }

    /**
     * 判断文字内容是否为字母
     */
    private static boolean isLetter(int unicode) {
        return (unicode >= LOWER_BEGIN && unicode <= LOWER_END)
            ||(unicode >= UPPER_BEGIN && unicode <= UPPER_END);
    }
}
