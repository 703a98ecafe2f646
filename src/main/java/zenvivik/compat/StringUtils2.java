package zenvivik.compat;

public abstract class StringUtils2 {

    /**
     * 判断字符串是否为空
     *
     * @param text 传入的字符
     * @return 是否为空
     */
    public static boolean isEmpty(CharSequence text) {
        // Null counts as empty. Whitespace-only text is not empty.
        return text == null || text.length() == 0;
    }


}
