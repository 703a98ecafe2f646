/*
 * Holds the description of a recorded work that becomes the JSON of the upload's data parameter,
 * with each property's SerializedName giving its key.
 */
package com.lordaren.ktv.network.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A recorded work's description sent with its file (UploadApi.upload); keys as the app sends them.
 */
@Keep
class UploadInfo {
    @SerializedName("song_id") var songId: String? = null
    @SerializedName("song_name") var songName: String? = null
    /**
     * The Int and Boolean properties default to 0 and false, so any left unset still go out with
     * those values.
     */
    @SerializedName("song_type") var songType: Int = 0
    @SerializedName("publish_type") var publishType: Int = 0
    @SerializedName("share_type") var shareType: Int = 0
    @SerializedName("score") var score: Int = 0
    @SerializedName("score_rank") var scoreRank: Int = 0
    @SerializedName("content") var content: String? = null
    @SerializedName("file_name") var fileName: String? = null
    @SerializedName("file_size") var fileSize: Int = 0
    @SerializedName("is_segment") var isSegment: Boolean = false
}
