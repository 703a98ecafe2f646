/*
 * Ranking entry read from JSON by Gson; every field has a default, so JSON keys that are absent
 * keep zero or empty values.
 */
package com.lordaren.ktv.network.api.bean

import com.google.gson.annotations.SerializedName

data class KgRankInfo(
    @SerializedName("position")
    var position: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("num")
    var num: Int = 0
)
