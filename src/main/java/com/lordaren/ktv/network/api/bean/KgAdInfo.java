package com.lordaren.ktv.network.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One advertised microphone: its picture.
 */
@Keep
public class KgAdInfo {
    @SerializedName("img")
    public String img;
}
