package com.tencent.karaoke.audiobasesdk.scorer;

import com.tencent.karaoke.audiobasesdk.NoteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the audio base SDK's scorer (the SDK is native code no JVM package runs).
 */
public interface IScore {
    /**
     * @param notes the melody, see {@link ScoreFacade} for the layout
     * @param times sentence bounds in ms, two ints (start, end) per sentence
     * @return 0 on success, negative when there is nothing to score against
     */
    int initWithNoteArray(byte[] notes, int[] times, int sentenceCount, Object extra, IMultiScore multiScore, String key);

    /**
     * Scores one buffer of sung PCM that starts at timeMs.
     */
    void processWithBuffer(byte[] buffer, long timeMs, int size, float[][] pitches);

    void seek(long timeMs);

    /** Shifts the melody by semitones, as the accompaniment is shifted. */
    void setPitch(int semitones);

    void setScoreResultCallback(ScoreResultCallback callback);

    void setFinalMultiScoreResultCallback(Function2<MultiScoreResult, MultiScoreResult, Unit> callback, Object extra, int sentenceCount);

    void bindPublicPitch(long handle);

    /**
     * @return {note height at the last scored time, 1 if it was hit else 0}; the callback, when
     * given, gets the same two values and the sung pitch
     */
    int[] getGroveAndHit(int bufferSize, float unused, Function3<Integer, Integer, Float, Unit> callback);

    void getAllGrove(Function1<NoteItem[], Unit> callback);

    IScoreResult getScoreResult();

    /** Sentences that hold at least one note. */
    int getValidSentenceNum();

    void finish();
}
