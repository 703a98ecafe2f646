/*
 * Supplies fixed score thresholds for ranks and evaluations as new ascending arrays, and
 * multiplies an int array in place.
 */
package com.lordaren.ktv.midi.util;

import com.lordaren.ktv.log.KLog;

import java.util.Arrays;

public class ChallengeUtils {
    private static final String TAG = "ChallengeUtils";

    public static int[] getRankAvgScores2() {
        int[] rankAvgScores = new int[]{30, 50, 70, 80, 90, 95};
        // Only the first three of the six thresholds are logged.
        KLog.debug(TAG, String.format("getRankAvgScores() >>> C:%d, B:%d, A:%d",
                rankAvgScores[0], rankAvgScores[1], rankAvgScores[2]));
        // Sorting keeps the result ascending even if the literals are reordered.
        Arrays.sort(rankAvgScores);
        return rankAvgScores;
    }

    public static int[] scaleScores(int[] scores, int multiplier) {
        // A null or empty array is returned as is.
        if (scores == null || scores.length <= 0) {
            return scores;
        }
        for (int i = 0; i < scores.length; i++) {
            // Changes the caller's array; large products overflow int silently.
            scores[i] *= multiplier;
        }
        return scores;
    }

    public static int[] getEvaluateScores2() {
        int[] scores = new int[]{75, 85, 90};
        KLog.debug(TAG, String.format("getEvaluateScores() >>> Good:%d, Great:%d, Perfect:%d", scores[0], scores[1],
                scores[2]));
        Arrays.sort(scores);
        return scores;
    }

}
