/*
 * Holds the latest MIDI time and score result pushed in through its setters, and hands them back
 * through the requester interface.
 */
package zenvivik.compat;

import privinix.support.audio.score.ScoreResult;
import privinix.support.audio.score.ScoreResultRequester;

public class MidiScoreRequester implements ScoreResultRequester {

    public long midiTime;
    public ScoreResult scoreResult;

    /**
     * 更新当前时间
     */
    public void setMidiTime(long midiTime) {
        this.midiTime = midiTime;
    }

    /**
     * 更新当前时间的评分结果
     */
    public void setScoreResult(ScoreResult scoreResult) {
        this.scoreResult = scoreResult;
    }

    @Override
    public long getMidiTime() {
        return midiTime;
    }

    @Override
    public ScoreResult getScoreResult(long midiTime) {
        // The midiTime argument is ignored; this returns whatever result was last set, or null if
        // none was set.
        return scoreResult;
    }
}
