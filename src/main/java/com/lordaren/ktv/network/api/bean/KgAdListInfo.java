/*
 * Holds the microphone ads that Gson fills from the list key, and getList returns null when the
 * answer carried no list.
 */
package com.lordaren.ktv.network.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The microphone ads MicApi answers with.
 */
@Keep
public class KgAdListInfo {
    @SerializedName("list")
    private List<KgAdInfo> list;

    public List<KgAdInfo> getList() {
        return list;
    }

    public void setList(List<KgAdInfo> list) {
        this.list = list;
    }
}
