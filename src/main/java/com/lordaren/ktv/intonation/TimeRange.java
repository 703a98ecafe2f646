/*
 * A half-open time interval with overlap and intersection helpers; an empty or inverted range
 * overlaps nothing.
 */
package com.lordaren.ktv.intonation;

public class TimeRange {
    public long start;
    public long end;

    public static boolean overlaps(long s1, long e1, long s2, long e2) {
        // Touching ranges do not overlap: 0 to 10 and 10 to 20 give false because e1 > s2 fails.
        return (s1 < e1) && (s2 < e2) && (e1 > s2) && (e2 > s1);
    }

    public long duration() {
        return this.isValid() ? end - start : 0;
    }

    public void setRange(long startTs, long endTs) {
        start = startTs;
        end = endTs;
    }

    public boolean overlapsWith(TimeRange other) {
        return this.overlapsRange(other.start, other.end);
    }

    /**
     * out is written only on overlap and left unchanged otherwise; 0 to 10 and 5 to 20 give 5 to
     * 10.
     */
    public boolean intersectInto(TimeRange other, TimeRange out) {
        if (this.overlapsWith(other)) {
            out.start = Math.max(this.start, other.start);
            out.end = Math.min(this.end, other.end);
            return true;
        }
        return false;
    }

    public boolean isValid() {
        return this.end > this.start;
    }

    public boolean overlapsRange(long startTs, long endTs) {
        return overlaps(start, end, startTs, endTs);
    }
}
