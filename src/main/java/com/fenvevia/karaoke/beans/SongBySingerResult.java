/*
 * Gson target for a songs-by-singer response: status code, sub code, message, and a data block
 * with the singer cover, a list of songs, a total count and has-more and next-index fields.
 */
package com.fenvevia.karaoke.beans;

import com.google.gson.annotations.SerializedName;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import lombok.Data;

public class SongBySingerResult {
    @SerializedName("code")
    public Integer code;
    @SerializedName("sub_code")
    public Integer subCode;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataDTO data;

    /**
     * Lombok generates accessors, equals, hashCode and toString for this nested class; the outer
     * class relies on its public fields alone.
     */
    @Data
    public static class DataDTO {
        @SerializedName("singer_cover")
        public String singerCover;
        @SerializedName("songs")
        public List<KgSongInfo> songs;
        @SerializedName("total_num")
        public Integer totalNum;
        @SerializedName("has_more")
        public Boolean hasMore;
        @SerializedName("next_index")
        public Integer nextIndex;
    }
}
