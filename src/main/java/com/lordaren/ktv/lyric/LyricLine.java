/*
 * A single lyric line, linked to its neighbours in time order, with a check for whether a given
 * play time falls inside it.
 */
package com.lordaren.ktv.lyric;

/**
 * 行数据
 */
public class LyricLine {
    //当前行索引
    public int index;

    //该行开始的时间
    public long startTime;

    //该行时间持续时长，未赋值时在解析后由下一行的开始时间推算。
    public long duration;

    //该行歌词文本
    public String text;

    public LyricLine next;

    public LyricLine previous;

    public boolean isWordTimed() {
        return false;
    }

    /**
     * Example: a line with startTime 1000 and duration 2000 is active from 1000 to 3000 inclusive.
     * The last line (next is null) stays active for any time from its start onward.
     */
    public boolean isActiveAt(long time) {
        if (startTime <= 0 && time <= 0) {
            return true;
        }

        if (time >= startTime) {//不早于开始时间
            if (next == null) {//最后一行
                return true;
            } else if (time <= startTime + duration) {//不晚于结束时间
                return true;
            }
        }

        return false;
    }

    /**
     * Returns 0 at or before the start; after the start, the base computeProgress also returns 0.
     */
    public final float getProgress(long time) {
        if (time <= startTime) {
            return 0;
        }

        return computeProgress(time);
    }

    public float computeProgress(long time) {
        return 0;
    }

    @Override
    public String toString() {
        return "[" + startTime + "," + duration + "," + (startTime + duration) + "]->" + text;
    }
}
