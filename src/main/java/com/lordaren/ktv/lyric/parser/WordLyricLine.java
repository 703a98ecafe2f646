/*
 * Builds a word-timed lyric line from text with inline timings and reports how far the singing has
 * got through it. The constructor drives LyricTokenizer to split the text into LyricSegment
 * pieces. computeProgress maps the current time onto those pieces, giving each piece an equal
 * share.
 */
package com.lordaren.ktv.lyric.parser;

import com.lordaren.ktv.lyric.LyricLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 按字纬度逐字渲染的一行歌词
 */
public class WordLyricLine extends LyricLine {

    // 分片段的歌词数据
    public List<LyricSegment> words = new ArrayList<LyricSegment>();
    private LyricSegment activeWord = null;

    public WordLyricLine(String startTimeString, String durationString, String lineLyric) {
        startTime = Long.parseLong(startTimeString);
        duration = Long.parseLong(durationString);
        // 分段逐字解析歌词
        LyricTokenizer tokenizer = new LyricTokenizer(lineLyric);
        StringBuilder builder = new StringBuilder();
        String token = null;
        int segmentStart = 0;
        // Characters are added to the line text until a '(' appears; the two numbers after it time
        // the text gathered since the previous tag. Example: "Hel(0,500)lo(500,300)" gives
        // segments "Hel" 0/500 and "lo" 500/300 and the text "Hello". A '[' ends the line.
        while ((token = tokenizer.readUntilBracket()) != null) {
            // 分段逐字
            if (token.equals("(")) {
                String wordString = tokenizer.readWord();
                String inlineDurationString = tokenizer.readWord();
                words.add(new LyricSegment(builder.substring(segmentStart), wordString, inlineDurationString));
                segmentStart = builder.length();
            } else {
                builder.append(token);
            }
        }
        text = builder.toString();
    }

    @Override
    public boolean isWordTimed() {
        return true;
    }

    @Override
    public float computeProgress(long currentTime) {
        if (words.size() <= 0) {
            return 0;
        }
        if (currentTime >= startTime + duration) {
            return 0;
        }
        float p = 0;
        // Each segment gets an equal share of the result regardless of its length. Example: with
        // four segments, a time 40% into the third (i=2) gives (0.4+2)*0.25 = 0.6. If no segment
        // matches, the result stays 0.
        float segmentPortion = 1f / words.size();
        for (int i = 0; i < words.size(); i++) {
            LyricSegment word = words.get(i);
            LyricSegment nextWord = null;
            if (i < words.size() - 1) {
                nextWord = words.get(i + 1);
            }
            // 时间轴有空隙时，把到下一片段开始前的时间也算作当前片段
            if (word.containsTime(currentTime) || (nextWord != null && word.isActiveBetween(currentTime, nextWord.startTime))) {
                float percent = word.progressAt(currentTime);
                p = (percent + i) * segmentPortion;
                activeWord = word;
                break;
            }
        }
        return p;
    }
}
