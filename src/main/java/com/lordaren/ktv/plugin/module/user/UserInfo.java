/*
 * Holds a user's profile and VIP membership data as public fields, with helpers that turn the raw
 * second-based values into a day count and a millisecond end time. vipStatus and deviceVipStatus
 * take the VIP_ constants and start as VIP_UNKNOWN. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.lordaren.ktv.plugin.module.user;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class UserInfo {
    public static final int VIP_UNKNOWN = -1;
    public static final int VIP_NO_VIP = 0;
    public static final int VIP_VALID = 1;
    public static final int VIP_EXPIRED = 2;

    public String uid;
    public String kgNickName;
    public String headUrl;
    public String channel;
    public int vipStatus = VIP_UNKNOWN;
    public long vipStartTime;
    public long userVipEndTime; // 失效时间，秒时间戳
    public long firstVipStartTime;
    public long remainSeconds; // 倒数时秒数，秒
    public int deviceVipStatus = VIP_UNKNOWN;
    public long deviceVipEndTime;
    public int userType = 1;

    /**
     * Rounds partial days up: 90000 seconds is about 1.04 days and returns 2, 86400 returns
     * exactly 1, and 0 returns 0.
     */
    public long getRemainDays() {
        double days = remainSeconds * 1.0 / 60 / 60 / 24;
        return (long) Math.ceil(days);
    }

    /**
     * Both fields hold second timestamps; this returns the later of the user and device end times
     * in milliseconds, or 0 when neither is positive. Example: user 1000 and device 0 give
     * 1000000.
     */
    public long getVipEndTime() {
        if (userVipEndTime <= 0 && deviceVipEndTime <= 0) {
            return 0;
        }
        return Math.max(userVipEndTime * 1000, deviceVipEndTime * 1000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfo userInfo = (UserInfo) o;
        return vipStatus == userInfo.vipStatus && vipStartTime == userInfo.vipStartTime
                && userVipEndTime == userInfo.userVipEndTime
                && firstVipStartTime == userInfo.firstVipStartTime
                && remainSeconds == userInfo.remainSeconds
                && deviceVipStatus == userInfo.deviceVipStatus
                && deviceVipEndTime == userInfo.deviceVipEndTime
                && Objects.equals(uid, userInfo.uid)
                && Objects.equals(kgNickName,
                userInfo.kgNickName) && Objects.equals(headUrl, userInfo.headUrl)
                && Objects.equals(userType, userInfo.userType)
                && Objects.equals(channel, userInfo.channel);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using the 31 multiplier; each long is
        // folded by XOR-ing its high 32 bits into its low 32 bits, as Long.hashCode does.
        int result = Objects.hashCode(uid);
        result = 31 * result + Objects.hashCode(kgNickName);
        result = 31 * result + Objects.hashCode(headUrl);
        result = 31 * result + Objects.hashCode(channel);
        result = 31 * result + vipStatus;
        result = 31 * result + (int) (vipStartTime ^ (vipStartTime >>> 32));
        result = 31 * result + (int) (userVipEndTime ^ (userVipEndTime >>> 32));
        result = 31 * result + (int) (firstVipStartTime ^ (firstVipStartTime >>> 32));
        result = 31 * result + (int) (remainSeconds ^ (remainSeconds >>> 32));
        result = 31 * result + deviceVipStatus;
        result = 31 * result + (int) (deviceVipEndTime ^ (deviceVipEndTime >>> 32));
        result = 31 * result + (userType ^ (userType >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The value printed as vipEndTime is userVipEndTime, in seconds, not the millisecond
        // result of getVipEndTime.
        return "UserInfo{"
                + "uid='" + uid + '\''
                + ", kgNickName='" + kgNickName + '\''
                + ", headUrl='" + headUrl + '\''
                + ", channel='" + channel + '\''
                + ", vipStatus=" + vipStatus
                + ", vipStartTime=" + vipStartTime
                + ", vipEndTime=" + userVipEndTime
                + ", firstVipStartTime=" + firstVipStartTime
                + ", remainSeconds=" + remainSeconds
                + ", deviceVipStatus=" + deviceVipStatus
                + ", deviceVipEndTime=" + deviceVipEndTime
                + ", userType=" + userType
                + '}';
    }
}
