package com.lordaren.ktv.plugin.module.user;

/**
 * The user info as KUserImpl keeps it on disk (Gson): the info, when it was saved, and the
 * server time difference then.
 */
public class UserStoreInfo {
    public UserInfo userInfo;
    public long updateTime;
    public long timeDiffMs;

    @Override
    public String toString() {
        return "UserStoreInfo{userInfo=" + userInfo + ", updateTime=" + updateTime + ", timeDiffMs=" + timeDiffMs + "}";
    }
}
