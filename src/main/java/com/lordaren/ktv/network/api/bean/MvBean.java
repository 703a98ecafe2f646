package com.lordaren.ktv.network.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * An MV as get_mv_url answers it: its url, size, name and cover.
 */
@Keep
public final class MvBean {
    @SerializedName("kgmv_id")
    public String kgmv_id;
    @SerializedName("mv_url")
    public String mv_url;
    @SerializedName("mv_size")
    public long mv_size;
    @SerializedName("mv_name")
    public String mv_name;
    @SerializedName("mv_cover")
    public String mv_cover_uri;

    @Override
    public String toString() {
        return "MvBean{kgmv_id='" + kgmv_id + "', mv_size=" + mv_size + "}";
    }
}
