package com.tencent.karaoke.audiobasesdk.scorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The scorer the singing score rests on (audio base SDK stand-in, through ScoreFacade as the
 * project's ScoreEngine gets it): a sentence scores the share of its note time sung on the note's
 * pitch, octaves folded, the key shift applied, silence never a hit.
 */
public class PitchScorerTest {
    private static final int RATE = 44100;
    private static final int FRAMES = 2048;
    /** One sentence, 0..1000 ms, one note A4 (MIDI 69) over all of it. */
    private static final int[] SENTENCE = {0, 1000};

    private static IScore scorer() {
        IScore score = ScoreFacade.Companion.createScore(ScoreConfig.Companion.with(b -> b.setSample(RATE).setChannel(2).setBitDepth(2).build()));
        ByteBuffer notes = ByteBuffer.allocate(12).putInt(0).putInt(1000).putInt(69);
        assertEquals(0, score.initWithNoteArray(notes.array(), SENTENCE, 1, null, null, ""));
        return score;
    }

    private static double freq(double midi) {
        return 440.0 * Math.pow(2, (midi - 69) / 12.0);
    }

    private static byte[] tone(double hz, long firstFrame) {
        ByteBuffer b = ByteBuffer.allocate(FRAMES * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < FRAMES; i++) {
            short s = hz <= 0 ? 0 : (short) (6000 * Math.sin(2 * Math.PI * hz * (firstFrame + i) / RATE));
            b.putShort(s).putShort(s);
        }
        return b.array();
    }

    /** Sings the sentence: pitchAt(ms) gives the frequency at each buffer; returns its score. */
    private static int sing(IScore score, java.util.function.LongToDoubleFunction pitchAt) {
        long frame = 0;
        long ms = 0;
        while (ms < 1000) {
            score.processWithBuffer(tone(pitchAt.applyAsDouble(ms), frame), ms, FRAMES * 4, null);
            frame += FRAMES;
            ms = frame * 1000 / RATE;
        }
        score.processWithBuffer(tone(0, frame), 1000, FRAMES * 4, null);
        IScoreResult result = score.getScoreResult();
        assertEquals(0, result.getLastIndex());
        return result.getLastScore();
    }

    @Test
    public void singingOnTheNoteScoresFullAndAFifthOffScoresNothing() {
        assertEquals(100, sing(scorer(), ms -> freq(69)));
        assertEquals(0, sing(scorer(), ms -> freq(76)));
    }

    @Test
    public void anOctaveUpOrDownCountsAsTheNoteButSilenceDoesNot() {
        assertEquals(100, sing(scorer(), ms -> freq(81)));
        assertEquals(100, sing(scorer(), ms -> freq(57)));
        assertEquals(0, sing(scorer(), ms -> 0));
    }

    @Test
    public void aQuarterToneIsStillTheNoteAndTwoSemitonesAreNot() {
        assertEquals(100, sing(scorer(), ms -> freq(69.5)));
        assertEquals(0, sing(scorer(), ms -> freq(71)));
    }

    @Test
    public void theKeyShiftMovesTheNoteTheSingerIsJudgedAgainst() {
        IScore shifted = scorer();
        shifted.setPitch(2);
        assertEquals(100, sing(shifted, ms -> freq(71)));
        IScore shiftedAgain = scorer();
        shiftedAgain.setPitch(2);
        assertEquals(0, sing(shiftedAgain, ms -> freq(69)));
    }

    @Test
    public void halfTheSentenceOnPitchScoresAboutHalf() {
        int score = sing(scorer(), ms -> ms < 500 ? freq(69) : freq(75));
        assertTrue("score " + score, score >= 40 && score <= 60);
        assertEquals(1, scorer().getValidSentenceNum());
    }
}
