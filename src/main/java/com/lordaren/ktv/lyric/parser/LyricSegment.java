/*
 * Holds one timed piece of a word-timed lyric line (its text, start and duration) and answers
 * where a given time falls relative to it; WordLyricLine builds these from a line's inline
 * timings.
 */
package com.lordaren.ktv.lyric.parser;

/**
 * 歌词分片段
 */
public class LyricSegment {

    public String text;
    // 分片段歌词开始时间
    public long startTime;
    // 分片段歌词持续时间
    public long duration;

    public LyricSegment(String text, String startTimeString, String durationString) {
        this.text = text;
        startTime = Long.parseLong(startTimeString);
        duration = Long.parseLong(durationString);
    }

    /**
     * 当前进度百分比
     *
     * @param currentTime 当前歌词时间
     * @return 0 到 1 之间的进度
     */
    public float progressAt(long currentTime) {
        if (duration <= 0) {
            return 1;
        }
        // Example: start 1000, duration 500, time 1250 gives 0.5; earlier times clamp to 0 and
        // later ones to 1.
        float progress = (float) (currentTime - startTime) / duration;
        progress = progress > 1 ? 1 : progress;
        progress = progress < 0 ? 0 : progress;
        return progress;
    }

    /**
     * 开始结束时间判断当前的时间属于哪块区域
     */
    public boolean isActiveBetween(long currentTime, long endTime) {
        return currentTime >= startTime && currentTime < endTime;
    }

    /**
     * 判断当前时间是包含在当前片段歌词中
     */
    public boolean containsTime(long currentTime) {
        // The interval is half-open, so the exact end instant belongs to whatever follows.
        return currentTime >= startTime && currentTime < startTime + duration;
    }
}
