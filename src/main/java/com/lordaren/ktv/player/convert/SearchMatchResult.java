package com.lordaren.ktv.player.convert;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.lordaren.ktv.audio.model.SongBean;

/**
 * The song that search_match found for a song and singer name; an empty song_id means no match.
 */
@Keep
public final class SearchMatchResult {
    @SerializedName("song_info")
    public SongBean songBean = new SongBean();
}
