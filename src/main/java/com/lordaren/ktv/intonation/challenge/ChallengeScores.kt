/*
 * Holds fixed score thresholds: six ascending values for the ranking display and three for judging
 * a performance. Each is returned as a newly built, sorted array, which callers may multiply with
 * scaleScores.
 */
package com.lordaren.ktv.intonation.challenge

import com.lordaren.ktv.log.KLog

/**
 * 用于评分时显示的分值, 评分为[evaluateScores]
 * 排行榜显示分值: [rankScores]
 */
class ChallengeScores private constructor() {
    companion object {

        @JvmField
        val instance = ChallengeScores()

        /**
         * 获取原始静态排行榜分值
         */
        @JvmStatic
        fun rankScores(): IntArray {
            val rankScores = intArrayOf(
                60,
                70,
                80,
                90,
                95,
                100
            )
            KLog.d(
                "SChallengeHelper",
                String.format(
                    "getRankAvgScores() >>> S:%d, SS:%d, SSS:%d",
                    rankScores[0],
                    rankScores[1],
                    rankScores[2]
                )
            )
            // Sorting keeps the result ascending however the literal above is ordered.
            rankScores.sort()
            return rankScores
        }

        @JvmStatic
        fun scaleScores(rankScores: IntArray?, scaleFactor: Int): IntArray? {
            // Null or empty input is returned unchanged.
            if (rankScores == null || rankScores.isEmpty()) {
                return rankScores
            }
            // Multiplies in place, so the caller's array itself is changed and then returned; for
            // example, rankScores() scaled by 2 gives 120, 140, 160, 180, 190, 200.
            for (i in rankScores.indices) {
                rankScores[i] *= scaleFactor
            }
            return rankScores
        }

        @JvmStatic
        fun evaluateScores(): IntArray {
            // Three ascending thresholds, logged as Good, Great and Perfect.
            val evaluateScores = intArrayOf(
                75,
                85,
                90
            )
            KLog.d(
                "SChallengeHelper",
                String.format(
                    "getEvaluateScores() >>> Good:%d, Great:%d, Perfect:%d",
                    evaluateScores[0],
                    evaluateScores[1],
                    evaluateScores[2]
                )
            )
            evaluateScores.sort()
            return evaluateScores
        }
    }
}
