/*
 * Reads a lyric text whose first line is an XML declaration and turns each following
 * "[start,duration]text" line into a WordLyricLine. parseLines looks for the header, then hands
 * every later line to parseLine and keeps only the lines it accepts. headerFound stays set on the
 * instance, so a later parseLines call on the same object skips the header check.
 */
package com.lordaren.ktv.lyric.parser;

import com.lordaren.ktv.common.datasource.DataSource2;
import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricText;

import java.io.BufferedReader;
import java.util.List;

/**
 * 解析带 XML 头的逐字歌词文本
 */
public class XmlLyricParser extends LyricText {

    private boolean headerFound = false;

    private boolean startCaptured = false;

    public XmlLyricParser(DataSource2 dataSource, String charsetName) {
        super(dataSource, charsetName);
    }

    /**
     * Returns null for any line that does not fit the pattern. Example: "[1000,2500]Hel(1000,300)"
     * yields start "1000", duration "2500" and the content after the ']'. A colon, as in
     * "[00:12]", or text right after "[1000]" rejects the line.
     */
    private LyricLine parseLine(String line) {
        // 解析一行歌词
        if (line != null && line.length() > 0 && line.startsWith("[")) {
            int pos = 0;
            int contentPos = 0;
            String startTimeString = null;
            String durationString = null;
            StringBuilder digitBuilder = new StringBuilder();
            startCaptured = false;
            for (pos = 1; pos < line.length(); pos++) {
                char ch = line.charAt(pos);
                if (ch == ',' || ch == ']') {
                    if (startCaptured) {
                        durationString = digitBuilder.toString();
                        digitBuilder.delete(0, digitBuilder.length());
                        contentPos = pos;
                        break;
                    } else {
                        startTimeString = digitBuilder.toString();
                        startCaptured = true;
                        digitBuilder.delete(0, digitBuilder.length());
                        continue;
                    }
                }

                if (Character.isDigit(ch)) {
                    digitBuilder.append(ch);
                    continue;
                }

                durationString = null;
                break;
            }
            if (startTimeString == null || durationString == null) {
                return null;
            }

            // Errors from the line constructor drop only this line, not the whole parse. For
            // example, "[,500]" leaves an empty start number, which fails to parse as a long.
            try {
                String lineText = line.substring(contentPos + 1);
                return new WordLyricLine(startTimeString, durationString, lineText);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void parseLines(List<LyricLine> lineList, BufferedReader reader) {
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Until the header is found, the BOM is stripped and the line trimmed. The first
                // line that is not the XML declaration stops parsing, so the header must come
                // first, even before any blank line.
                if (!headerFound) {
                    // 处理文本带有 UTF-8 带有 BOM信息，会导致解析<xml的时候判断不过去
                    if (line.startsWith("\uFEFF"))
                        line = line.replace("\uFEFF", "");
                    line = line.trim();
                    // 判断TAG头解析
                    if (line.startsWith("<?xml")) {
                        headerFound = true;
                        continue;
                    }
                }

                if (headerFound) {
                    LyricLine lyricLine = parseLine(line);
                    if (lyricLine != null) {
                        lineList.add(lyricLine);
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
