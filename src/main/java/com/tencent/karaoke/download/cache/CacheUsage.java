/*
 * Parcelable summary of a cache's usage, holding a type code, total size, enabled flag, and file
 * and directory counts, which can be persisted to a file through CacheUtil.
 */
package com.tencent.karaoke.download.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.karaoke.download.util.CacheUtil;

import java.io.File;

/**
 * 缓存使用信息
 */
public class CacheUsage implements Parcelable {
    private int     type;
    private long    size;
    private boolean enabled;
    /**
     * fileCount and dirCount have no setters in this class, so they receive values only from a
     * Parcel.
     */
    private int     fileCount; // 包含的文件数
    private int     dirCount; // 包含文件夹数量

    public CacheUsage() {
    }

    /**
     * Field order must match writeToParcel: type, size, enabled, fileCount, dirCount. enabled
     * travels as an int, where any nonzero value reads as true.
     */
    public CacheUsage(Parcel in) {
        this.type = in.readInt();
        this.size = in.readLong();
        this.enabled = in.readInt() != 0;
        this.fileCount = in.readInt();
        this.dirCount = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void saveToFile(File resourcesFile) {
        // The on-disk format is decided entirely by CacheUtil.saveCacheUsage.
        CacheUtil.saveCacheUsage(resourcesFile, this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.size);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.fileCount);
        dest.writeInt(this.dirCount);
    }

    public static final Creator<CacheUsage> CREATOR = new Creator<CacheUsage>() {
        @Override
        public CacheUsage createFromParcel(Parcel in) {
            return new CacheUsage(in);
        }

        @Override
        public CacheUsage[] newArray(int size) {
            return new CacheUsage[size];
        }
    };
}
