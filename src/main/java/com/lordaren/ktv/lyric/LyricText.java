/*
 * Base class for lyric formats. A subclass turns the source text into LyricLine objects through
 * parseLines, and this class does the rest lazily. The first query runs ensureParsed, which reads
 * the source once, sorts the lines by start time, links neighbours, numbers them and fills in
 * missing durations; later calls reuse that list. Each query then walks the sorted list from the
 * start and returns a new LyricPosition for the first match, or null.
 */
package com.lordaren.ktv.lyric;

import com.lordaren.ktv.common.datasource.DataSource2;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LyricText {

    private static final TimeComparator TIME_ORDER = new TimeComparator();
    private DataSource2 source;
    private String name;
    private AtomicBoolean parsed = new AtomicBoolean(false);
    private List<LyricLine> lines = new ArrayList<LyricLine>();

    public LyricText(DataSource2 source, String name) {
        this.source = source;
        this.name = name;
    }

    /**
     * 获取毫秒时间戳所在的歌词行
     *
     * @param time 传入歌词的当前时间戳
     */
    public final LyricPosition findActiveLine(long time) {
        // Returns the first line in time order that isActiveAt accepts, so when lines overlap the
        // earlier one wins.
        this.ensureParsed();
        for (LyricLine line : lines) {
            if (line.isActiveAt(time)) {
                LyricPosition position = new LyricPosition();
                position.line = line;
                return position;
            }
        }

        return null;
    }

    /**
     * 获取毫秒时间位置之后的歌词
     *
     * @param time 传入歌词的当前时间戳
     */
    public final LyricPosition findLineAfter(long time) {
        this.ensureParsed();
        // Example with lines at 1000 and 5000: time 2000 gives the 5000 line, and time 6000 finds
        // no later start and falls back to the last line. A one-line list always returns that
        // line, because lines are linked only when there are two or more.
        for (LyricLine line : lines) {
            if (line.startTime > time) {
                LyricPosition position = new LyricPosition();
                position.line = line;
                return position;
            }
            if (line.next == null) {
                LyricPosition position = new LyricPosition();
                position.line = line;
                return position;
            }
        }

        return null;
    }


    /**
     * 获取在毫秒时间位置之前已结束、且下一行尚未开始的歌词
     *
     * @param time 传入歌词的当前时间戳
     */
    public final LyricPosition findLineAt(long time) {
        this.ensureParsed();
        // Example: a line at 1000 lasting 2000, followed by one at 5000. Time 4000 lies in the gap
        // (3000 < 4000 < 5000) and returns the first line. Both bounds are strict, so a time
        // exactly at an end or a start does not match that gap. Any time after the last line's
        // start returns the last line.
        for (LyricLine line : lines) {
            LyricLine next = line.next;
            if (next != null && line.startTime + line.duration < time && next.startTime > time) {
                LyricPosition position = new LyricPosition();
                position.line = line;
                return position;
            }
            if (next == null && line.startTime < time) {
                LyricPosition position = new LyricPosition();
                position.line = line;
                return position;
            }
        }

        return null;
    }

    /**
     * 获取歌词行数
     *
     * @return 歌词行数
     */
    public final int getLineCount() {
        this.ensureParsed();
        return this.lines.size();
    }

    /**
     * 根据索引获取歌词行/歌词句
     *
     * @param index 传入歌词的索引，相当与数组的索引
     * @return 传入歌词对应的索引位置歌词实体信息
     */
    public final LyricLine getLine(int index) {
        this.ensureParsed();
        // Throws IndexOutOfBoundsException for an index outside 0 to getLineCount() - 1.
        return this.lines.get(index);
    }

    /**
     * 获取第一句歌词
     */
    public final LyricLine getFirstLine() {
        this.ensureParsed();
        List<LyricLine> lyricLines = this.lines;
        return lyricLines != null && !lyricLines.isEmpty() ? this.lines.get(0) : null;
    }

    /**
     * 获取全部歌词
     *
     * @return List<LyricLine>
     */
    public final List<LyricLine> getLines() {
        this.ensureParsed();
        // Returns the internal list itself, so any change a caller makes is seen by every later
        // query.
        return this.lines;
    }

    /**
     * 获取每句歌词的起止时间。
     *
     * @return 每句歌词的起止时间。
     */
    public synchronized int[] getTimeArray() {
        this.ensureParsed();

        if (lines.isEmpty()) {
            return null;
        }

        int lineSize = lines.size();
        // Two entries per line, each in milliseconds cast to int: the start at 2i and the end at
        // 2i+1. For example, lines [1000, duration 2000] and [5000, duration 1500] give {1000,
        // 3000, 5000, 6500}.
        int[] timeArr = new int[lineSize * 2];
        for (int i = 0; i < lineSize; i++) {
            LyricLine lyricLine = lines.get(i);
            if (lyricLine != null) {
                timeArr[i * 2] = (int) lyricLine.startTime;
                timeArr[i * 2 + 1] = (int) (lyricLine.startTime + lyricLine.duration);
            } else {
                timeArr[i * 2] = 0;
                timeArr[i * 2 + 1] = 0;
            }
        }

        return timeArr;
    }

    public abstract void parseLines(List<LyricLine> lines, BufferedReader reader);


    public long getEndTime() {
        this.ensureParsed();
        if (lines != null && lines.size() > 0) {
            LyricLine lyricLine = lines.get(lines.size() - 1);
            // The last line's duration is 0 unless the parser set one, because only earlier lines
            // get a duration from the line after them.
            return lyricLine.startTime + lyricLine.duration;
        }
        return 0;
    }

    public final synchronized void ensureParsed() {
        // getAndSet marks the text as parsed before any work starts, so parsing runs at most once.
        // If reading the source throws or returns null, the list stays empty for good. The method
        // is synchronized, so other callers wait until parsing finishes.
        if (!this.parsed.getAndSet(true)) {
            LyricLine prev = null;
            String lyric = null;
            try {
                lyric = this.source.getContent();
            } catch (Throwable e) {

            }

            if (lyric == null) {
                return;
            }

            BufferedReader br = new BufferedReader(new StringReader(lyric));
            this.parseLines(this.lines, br);

            // Sorting must come before linking, because next, previous, index and the derived
            // durations all assume start-time order.
            Collections.sort(lines, TIME_ORDER);
            if (this.lines.size() > 1) {
                for (int i = 0; i < this.lines.size(); i++) {
                    LyricLine line = this.lines.get(i);
                    if (prev != null) {
                        prev.next = line;
                        line.previous = prev;
                        // A line without its own duration lasts until the next line begins: a
                        // start of 1000 followed by one at 4000 gives a duration of 3000.
                        if (prev.duration <= 0) {
                            prev.duration = line.startTime - prev.startTime;
                        }
                    }
                    line.index = i;
                    prev = line;
                }
            }
        }

    }

    /**
     * Orders lines by ascending startTime; lines with equal times keep their parse order because
     * Collections.sort is stable.
     */
    public static class TimeComparator implements Comparator {
        private TimeComparator() {

        }

        public int compareStartTimes(LyricLine lhs, LyricLine rhs) {
            return Long.compare(lhs.startTime, rhs.startTime);
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return this.compareStartTimes((LyricLine) lhs, (LyricLine) rhs);
        }
    }
}
