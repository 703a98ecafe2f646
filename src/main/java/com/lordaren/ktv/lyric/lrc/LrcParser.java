/*
 * Parses LRC text, one input line at a time, into LyricLine objects that LyricText then sorts and
 * links. An input line must be one or more [mm:ss.xx] or [mm:ss.xxx] tags followed by non-empty
 * text. Any other line is skipped, and a read error stops parsing while keeping the lines already
 * read.
 */
package com.lordaren.ktv.lyric.lrc;

import com.lordaren.ktv.common.datasource.DataSource2;
import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricText;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcParser extends LyricText {

    /**
     * Group 1 captures the run of time tags and group 3 the rest of the line as lyric text.
     */
    private static final Pattern LINE_PATTERN = Pattern.compile(
            "((\\[\\d\\d:\\d\\d\\.\\d{2,3}\\])+)(.+)");
    private static final Pattern TIME_PATTERN = Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d{2,3})\\]");

    public LrcParser(DataSource2 source, String name) {
        super(source, name);
    }

    @Override
    public void parseLines(List<LyricLine> lines, BufferedReader reader) {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                LyricLine l = this.parseLine(line);
                if (l != null) {
                    lines.add(l);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private LyricLine parseLine(String line) {
        if (line != null && line.length() > 0) {
            // A leading byte order mark would stop the pattern from matching at the first
            // character, so it is removed before trimming.
            if (line.startsWith("\ufeff")) {
                line = line.replace("\ufeff", "");
            }

            line = line.trim();

            Matcher m1 = LINE_PATTERN.matcher(line);
            if (!m1.matches()) {
                return null;
            }

            try {
                String lrcTimes = m1.group(1);

                String text = m1.group(3);

                // Only the first time tag is used, so a line carrying several tags yields a single
                // LyricLine.
                Matcher m2 = TIME_PATTERN.matcher(lrcTimes);
                if (text != null && text.length() > 0 && m2.find()) {
                    long minute = Long.parseLong(m2.group(1));
                    long second = Long.parseLong(m2.group(2));
                    String sub = m2.group(3);
                    long fraction = Long.parseLong(sub);
                    // 两位小数表示百分之一秒，换算为毫秒
                    if (sub.length() == 2) {
                        fraction *= 10L;
                    }

                    // Example: [01:02.34] gives 60000 + 2000 + 340 = 62340 ms, and [01:02.345]
                    // gives 62345 ms.
                    long startTime = minute * 60L * 1000L + second * 1000L + fraction;
                    // duration stays 0 here; LyricText later fills it in from the next line's
                    // start time.
                    LyricLine ll = new LyricLine();
                    ll.startTime = startTime;
                    ll.text = text;
                    return ll;
                }
            } catch (Throwable e) {

            }

            return null;
        } else {
            return null;
        }
    }
}
