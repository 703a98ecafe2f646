/*
 * Half-open time intervals. The static rangesOverlap is the shared overlap test used by the note
 * classes, and the instance methods apply it to a mutable start/end pair.
 */
package com.lordaren.ktv.midi.intonation;

public class TimeRange {
    public long start;
    public long end;

    // 静态方法：检查两个时间范围是否重叠
    public static boolean rangesOverlap(long start1, long end1, long start2, long end2) {
        return start1 < end1 && start2 < end2 &&
                (end1 > start2) && (end2 > start1);
    }


    public TimeRange(){

    }

    /**
     * An empty or inverted range counts as zero duration rather than a negative one.
     */
    public long getDuration() {
        return isValid() ? end - start : 0;
    }

    public void setRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public boolean overlaps(TimeRange other) {
        return overlapsRange(other.start, other.end);
    }

    /**
     * Writes the overlap into result only when one exists, otherwise leaves result untouched;
     * [0,10) and [5,20) give [5,10).
     */
    public boolean intersect(TimeRange other, TimeRange result) {
        if (overlaps(other)) {
            result.start = Math.max(this.start, other.start);
            result.end = Math.min(this.end, other.end);
            return true;
        }
        return false;
    }



    public boolean isValid() {
        return end > start;
    }

    // 实例方法：检查当前时间范围与指定范围是否重叠
    public boolean overlapsRange(long start, long end) {
        return rangesOverlap(this.start, this.end, start, end);
    }
}
