/*
 * Splits one lyric line string for WordLyricLine. readUntilBracket hands out single characters
 * until a '[' or the end of the text, and readWord pulls the next run of non-delimiter characters.
 * Both methods read from the same StringReader and reuse one buffer, so each call continues where
 * the previous one stopped.
 */
package com.lordaren.ktv.lyric.parser;

import java.io.IOException;
import java.io.StringReader;

/**
 * 逐字切分一行歌词
 */
public class LyricTokenizer {

    private StringReader reader;
    private StringBuilder buffer = new StringBuilder();
    /**
     * These characters end a word in readWord, and readWord skips any that come before a word.
     */
    private String delimiters = "[](),:";

    public LyricTokenizer(String string) {
        reader = new StringReader(string);
    }

    private boolean isDelimiter(char ch) {
        for (int i = 0; i < delimiters.length(); i++) {
            if (ch == delimiters.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    private StringBuilder clearBuffer() {
        buffer.delete(0, buffer.length());
        return buffer;
    }

    /**
     * 读取一个字符，遇到 '[' 或读完时返回 null
     */
    public String readUntilBracket() {
        clearBuffer();
        int charValue = -1;
        try {
            charValue = reader.read();
            if (charValue == '[' || charValue == -1) {
                return null;
            }
        } catch (IOException e) {
        }
        buffer.append((char) charValue);
        return buffer.toString();
    }

    /**
     * Skips leading delimiters, then collects characters up to the next delimiter, which is
     * consumed. Example: on "1000,200)" the first call returns "1000" and the next "200". Null
     * means only delimiters or nothing was left.
     */
    public String readWord() {
        clearBuffer();
        int charValue = 0;
        int stat = 0;
        while (charValue != -1) {
            charValue = -1;
            try {
                charValue = reader.read();
            } catch (IOException e) { }

            if (charValue == -1) {
                break;
            }
            char ch = (char) charValue;
            boolean isWhiteSpace = isDelimiter(ch);

            if (stat == 0) {
                if (!isWhiteSpace) {
                    buffer.append(ch);
                    stat = 1;
                }
            } else if (isWhiteSpace) {
                break;
            } else {
                buffer.append(ch);
            }
        }

        if (buffer.length() > 0) {
            return buffer.toString();
        }

        return null;
    }
}
