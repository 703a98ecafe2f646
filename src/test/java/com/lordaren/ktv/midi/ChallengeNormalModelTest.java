package com.lordaren.ktv.midi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privinix.support.audio.score.multiscore.MultiScoreResultInfo;

/**
 * Sentence scores through the score view's normal-mode model: ratings (GOOD 75, GREAT 85,
 * PERFECT 90), strikes of same-rated sentences, and the target stars the total passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChallengeNormalModelTest {

    private static final class Model extends ChallengeNormalModel {
        final List<Integer> drawnTargets = new ArrayList<>();

        Model(int maxScore, int[] targets) {
            super(maxScore, targets);
        }

        @Override
        public void onDrawTargetScore(int index) {
            drawnTargets.add(index);
        }

        @Override
        public void onSeek(int startTime, int endTime, int[] seekIndex) {
        }

        @Override
        public void onScoreUpdated(int start, float value, MultiScoreResultInfo info) {
        }
    }

    @Test
    public void sentenceScoresRateStrikeAndRaiseTheTarget() {
        Model model = new Model(500, new int[]{100, 200, 300});

        model.onScoreUpdated(80);
        assertEquals(0, model.getCurEvaluateIndex());
        assertEquals(1, model.getStrikes());
        assertEquals(100, model.getTargetScore());

        // A second GOOD sentence strikes on; the total 162 passes the first star.
        model.onScoreUpdated(82);
        assertEquals(2, model.getStrikes());
        assertEquals(162, model.getCurTotalScore());
        assertEquals(200, model.getTargetScore());
        assertEquals(Arrays.asList(1), model.drawnTargets);

        // PERFECT is another rating, so the strike starts over; 257 passes the second star.
        model.onScoreUpdated(95);
        assertEquals(2, model.getCurEvaluateIndex());
        assertEquals(1, model.getStrikes());
        assertEquals(Arrays.asList(1, 2), model.drawnTargets);

        // Below GOOD ends the strike; 297 stays under the last star.
        model.onScoreUpdated(40);
        assertEquals(-1, model.getCurEvaluateIndex());
        assertEquals(0, model.getStrikes());
        assertEquals(Arrays.asList(1, 2), model.drawnTargets);
        assertEquals(59, model.getPercentScore());
    }
}
