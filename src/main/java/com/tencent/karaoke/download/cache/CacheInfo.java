/*
 * Parcelable record of one cache group: its id, display name, directory path, total size, last-use
 * time, file count and a free-form extra string. Values come from the constructor's update call or
 * from individual setters, and the object crosses component boundaries as a Parcel.
 */
package com.tencent.karaoke.download.cache;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分组缓存内容信息
 */
public class CacheInfo implements Parcelable {

    // 分组id
    private String groupId;

    // 分组名
    private String name;

    private String dirPath;

    // 分组大小
    private long size;

    // 最后使用时间
    private long time;

    // 文件数量
    private int count;

    // 额外数据信息
    private String extra;

    /**
     * Delegates to update, which does not take an extra value, so extra stays null until setExtra
     * is called.
     */
    public CacheInfo(String groupId, String name, long size, long time, int count, String dirPath) {
        update(groupId, name, size, time, count, dirPath);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both methods.
     */
    public CacheInfo(Parcel in) {
        this.groupId = in.readString();
        this.name = in.readString();
        this.size = in.readLong();
        this.time = in.readLong();
        this.count = in.readInt();
        this.dirPath = in.readString();
        this.extra = in.readString();
    }

    public String getExtra() {
        return extra;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Overwrites every field passed in, while extra keeps whatever value it already had.
     */
    public void update(String groupId, String name, long size, long time, int count, String dirPath) {
        this.groupId = groupId;
        this.name = name;
        this.size = size;
        this.time = time;
        this.count = count;
        this.dirPath = dirPath;
        this.extra = extra;
    }

    public int getCount() {
        return count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Resets id, name, size, time and count, but leaves dirPath and extra untouched.
     */
    public void clear() {
        name = "";
        groupId = "";
        size = 0;
        time = 0;
        count = 0;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getSize() {
        return size;
    }

    public String getDirPath() {
        return dirPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is groupId, name, size, time, count, dirPath, extra; the Parcel
        // constructor depends on it, and flags are ignored.
        dest.writeString(this.groupId);
        dest.writeString(this.name);
        dest.writeLong(this.size);
        dest.writeLong(this.time);
        dest.writeInt(this.count);
        dest.writeString(this.dirPath);
        dest.writeString(this.extra);
    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<CacheInfo> CREATOR = new Creator<CacheInfo>() {
        @Override
        public CacheInfo createFromParcel(Parcel in) {
            return new CacheInfo(in);
        }

        @Override
        public CacheInfo[] newArray(int size) {
            return new CacheInfo[size];
        }
    };
}
