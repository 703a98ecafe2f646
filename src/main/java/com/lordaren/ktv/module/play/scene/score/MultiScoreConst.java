/*
 * Holds int codes for the score screens: INVALID marks an invalid score, three codes name
 * perfect-performance categories, and ScoreRank lists six ratings from C (0, worst) to SSS (5,
 * best). The rank values match the indexes of the dialog's level icon array.
 */
package com.lordaren.ktv.module.play.scene.score;

public class MultiScoreConst {
    /**
     * 无效的分数
     */
    public static int INVALID = -1;

    public static int PERFECT_RHYTHM=0;
    /**
     * 无瑕疵的长音
     */
    public static int PERFECT_LONG_TONE = 1;
    /**
     * 稳定性
     */
    public static int PERFECT_STABLE = 2;


    /**
     * 评级
     */
    public static final class ScoreRank {
        /**
         * 评级C 最差
         */
        public static final int SCORE_RANK_C = 0;
        /**
         * 评级B 较差
         */
        public static final int SCORE_RANK_B = 1;
        /**
         * 评级A 普通
         */
        public static final int SCORE_RANK_A = 2;
        /**
         * 评级S 良好
         */
        public static final int SCORE_RANK_S = 3;
        /**
         * 评级SS 优秀
         */
        public static final int SCORE_RANK_SS = 4;
        /**
         * 评级SSS 完美
         */
        public static final int SCORE_RANK_SSS = 5;
    }

}
