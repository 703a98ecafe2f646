/*
 * Holds the lyric time last given to setLyricTime and reports it through LyricTimeLine; it is 0
 * until first set.
 */
package zenvivik.compat;

import com.lordaren.ktv.lyric.LyricTimeLine;

public class LyricTimeHolder implements LyricTimeLine {

    public int lyricTime;

    public void setLyricTime(int lyricTime) {
        this.lyricTime = lyricTime;
    }

    @Override
    public int getLyricTime() {
        return lyricTime;
    }
}
