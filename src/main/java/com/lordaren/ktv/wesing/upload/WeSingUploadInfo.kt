package com.lordaren.ktv.wesing.upload

/**
 * A recorded work to upload: the m4a file, the song, its duration (ms) and its scores
 * (allScores holds one score per sentence).
 */
class WeSingUploadInfo {
    var filePath: String? = null
    var songId: String? = null
    var durationMS: Int = 0
    var totalScore: Int = 0
    var sentenceCount: Int = 0
    var scoreRank: Int = 0
    var rhythmScore: Int = 0
    var longToneScore: Int = 0
    var stableScore: Int = 0
    var dynamicScore: Int = 0
    var skillScore: Int = 0
    var allScores: List<Int>? = null
}
