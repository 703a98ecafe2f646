/*
 * Converts karaoke scores to levels 0 to 5, and maps levels to and from the letter grades C, B, A,
 * S, SS and SSS.
 */
package privinix.support.player;

import com.lordaren.ktv.log.KLog;

public class ScoreUtil {
    public static int[] levelThresholds = { 60, 70, 80, 90, 95, 100};
    public static float scoreFactor = 1f;

    public static int computeLevel(int score, int suggestLevel) {
        // A score or suggestLevel of zero or below returns level 0 without any threshold checks.
        if (score <= 0 || suggestLevel <= 0) {
            return 0;
        }
        int i = 0;
        int factor = suggestLevel * 100;
        // Counts how many thresholds the score reaches, each scaled by suggestLevel (threshold *
        // suggestLevel * 100 / 100). With suggestLevel 1, a score of 85 passes 60, 70 and 80, then
        // stops at 90, giving level 3.
        while (i < levelThresholds.length && score >= levelThresholds[i] * factor / 100) {
            i++;
        }
        // Passing all six thresholds would give 6, which is clamped to the top level 5. For
        // example, a score of 100 with suggestLevel 1 gives 5.
        if (i >= levelThresholds.length) {
            i = levelThresholds.length - 1;
        }
        return i;
    }

    /**
     * Unknown grades, B included, fall through to level 1. A null grade throws, because a switch
     * on a null String does.
     */
    public static int gradeToLevel(String grade) {
        switch (grade) {
            case "A":
                return 2;
            case "C":
                return 0;
            case "S":
                return 3;
            case "SS":
                return 4;
            case "SSS":
                return 5;
            default:
                return 1;
        }
    }

    public static String levelToGrade(int level) {
        switch (level) {
            case 1:
                return "B";
            case 2:
                return "A";
            case 3:
                return "S";
            case 4:
                return "SS";
            case 5:
                return "SSS";
            case 0:
            default:
                return "C";

        }
    }

    /**
     * 设置打分难度系数
     */
    public static void setScoreFactor(float factor) {
        // Negative factors are taken by magnitude, and anything below 1 is raised to 1, so -0.5
        // becomes 1 and -2 becomes 2.
        scoreFactor = Math.max(1f, Math.abs(factor));
        KLog.debug("ScoreUtil", "setScoreFactor " + scoreFactor);
    }
}
