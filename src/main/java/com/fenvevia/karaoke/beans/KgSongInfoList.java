/*
 * Gson target whose song_info_list JSON array fills kgSongInfoList; when the key is absent the
 * list stays null.
 */
package com.fenvevia.karaoke.beans;

import com.google.gson.annotations.SerializedName;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

public class KgSongInfoList {

    @SerializedName("song_info_list")
    private List<KgSongInfo> kgSongInfoList;

    public List<KgSongInfo> getKgSongInfoList() {
        return kgSongInfoList;
    }

    public void setKgSongInfoList(List<KgSongInfo> kgSongInfoList) {
        this.kgSongInfoList = kgSongInfoList;
    }
}
