package com.lordaren.ktv.network.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's and the device's VIP state (UserApi.getVipInfo): end times in ms, status 1 for VIP,
 * and the server's time. Keys follow the VIP info answer the app reads (expire_time, status).
 */
public class UserVipInfo {
    @SerializedName("expire_time")
    private Long expireTime;
    @SerializedName("hw_vip_expire_time")
    private Long hwVipExpireTime;
    @SerializedName("device_vip_expire_time")
    private Long deviceVipExpireTime;
    @SerializedName("status")
    private Integer status;
    @SerializedName("hw_vip_status")
    private Integer hwVipStatus;
    @SerializedName("cur_time")
    private Long curTime;

    public Long getExpireTime() {
        return expireTime;
    }

    public Long getHwVipExpireTime() {
        return hwVipExpireTime;
    }

    public Long getDeviceVipExpireTime() {
        return deviceVipExpireTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getHwVipStatus() {
        return hwVipStatus;
    }

    public Long getCurTime() {
        return curTime;
    }
}
