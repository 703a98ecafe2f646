/*
 * Feeds UTF-8 lyric bytes to LyricParserFactory.create and checks the LyricText it returns: how
 * many lines there are, each line's text, start and duration, the flat time array, and the lookups
 * by time. Word lyrics are only read when the XML header is their first line. The two-argument
 * call with true reads [mm:ss.xx] lines instead. Bad or empty input gives a text with no lines,
 * never null.
 */
package com.lordaren.ktv.lyric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lordaren.ktv.lyric.parser.WordLyricLine;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * Lyric bytes as a song carries them, parsed through LyricParserFactory the way LyricView does.
 */
public class LyricParsingTest {

    /**
     * UTF-8 matters because the first test begins with U+FEFF, a byte order mark of three bytes
     * that must not stop the header from being seen as the first line.
     */
    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void wordLyricsGiveLinesTimesAndSungProgress() {
        LyricText text = LyricParserFactory.create(bytes(
                "\uFEFF<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "[1000,800]Hel(1000,400)lo(1400,400)\n"
                        + "[2500,1000]world(2500,1000)\n"));

        assertEquals(2, text.getLineCount());
        LyricLine first = text.getLine(0);
        assertEquals("Hello", first.text);
        assertEquals(1000, first.startTime);
        assertEquals(800, first.duration);
        // The two timed segments are "Hel" and "lo", and together they give the line text "Hello".
        assertEquals(2, ((WordLyricLine) first).words.size());
        assertEquals("world", text.getLine(1).text);
        // The array holds one start and end pair per line: 1000 and 1000+800=1800, then 2500 and
        // 2500+1000=3500.
        assertArrayEquals(new int[]{1000, 1800, 2500, 3500}, text.getTimeArray());

        // 1200 falls inside the first line's span of 1000 to 1800.
        assertSame(first, text.findActiveLine(1200).line);
        // Half of the first of two segments is sung.
        assertEquals(0.25f, first.getProgress(1200), 1e-6f);
        // In the gap between the lines, the line that has ended is found.
        assertSame(first, text.findLineAt(2000).line);
        // Here 2000 lies before the second line, which starts at 2500, so that line is the next
        // one.
        assertSame(text.getLine(1), text.findLineAfter(2000).line);
    }

    @Test
    public void lrcLinesAreSortedLinkedAndTakeTheirDurationFromTheNextLine() {
        LyricText text = LyricParserFactory.create(bytes(
                "[ti:Song]\n"
                        + "[00:03.250]second\n"
                        + "[00:01.50]first\n"
                        + "[00:05.00]\n"
                        + "[01:00.00]last\n"), true);

        // The title tag and the line without text are not lyrics.
        assertEquals(3, text.getLineCount());
        LyricLine first = text.getLine(0);
        LyricLine second = text.getLine(1);
        assertEquals("first", first.text);
        // "01.50" reads as 1.5 s and "03.250" as 3.25 s, so the digits after the point are a
        // decimal fraction of a second, whatever their count.
        assertEquals(1500, first.startTime);
        assertEquals(3250, second.startTime);
        assertEquals(60000, text.getLine(2).startTime);
        assertSame(second, first.next);
        assertSame(first, second.previous);
        assertEquals(1, second.index);
        // 3250 - 1500 = 1750.
        assertEquals(1750, first.duration);
        // 60000 - 3250 = 56750: the dropped empty line at 00:05 does not shorten the line before
        // it.
        assertEquals(56750, second.duration);
    }

    @Test
    public void wordLyricsWithoutTheHeaderFirstGiveNoLines() {
        LyricText text = LyricParserFactory.create(bytes(
                "[1000,800]Hello\n<?xml version=\"1.0\"?>\n[2500,1000]world\n"));

        // The header is on the second line here, so nothing is parsed at all, not even the lines
        // after it.
        assertEquals(0, text.getLineCount());
        // An empty text gives null, not an empty array, and its lookups give null too.
        assertNull(text.getTimeArray());
        assertNull(text.findActiveLine(1200));
    }

    @Test
    public void malformedWordLinesAreDroppedAndTheRestKept() {
        // "1a00" is not a number and "[1000]" lacks a duration, so both lines are skipped while
        // the good one is kept.
        LyricText text = LyricParserFactory.create(bytes(
                "<?xml version=\"1.0\"?>\n"
                        + "[1a00,800]bad start\n"
                        + "[1000]no duration\n"
                        + "[3000,500]good\n"));

        assertEquals(1, text.getLineCount());
        assertEquals("good", text.getLine(0).text);
        assertEquals(3000, text.getLine(0).startTime);
    }

    @Test
    public void missingLyricBytesGiveAnEmptyText() {
        // Null bytes still give a usable LyricText with no lines.
        LyricText text = LyricParserFactory.create(null);

        assertEquals(0, text.getLineCount());
        assertNull(text.findLineAfter(0));
    }
}
