/*
 * Represents a download-cache file that is either a temporary download file or its final target,
 * with a CacheInfo record stored in the file's parent directory. The two-argument constructor
 * makes this object the temporary downloadTemp/name.tmp file and builds the target as a separate
 * LruDiskFile. moveToTarget renames the temporary file onto the target. Setters write into
 * cacheInfo, and commitToDisk saves that record with a new time and count.
 */
package com.tencent.karaoke.download.resources;

import android.os.SystemClock;

import com.tencent.karaoke.download.cache.CacheInfo;
import com.tencent.karaoke.download.util.CacheUtil;

import quavolix.common.utils.FileUtils2;
import quavolix.common.utils.Logger;

import java.io.File;

import privinix.support.datasource.BufferingFile;

public class LruDiskFile extends BufferingFile {
    private final static Logger.LogBuilder LOG = Logger.newBuilder("LruDiskFile");

    private CacheInfo cacheInfo;

    /**
     * targetFile：最终文件，downloadTemp/targetFile.tmp：下载中的临时文件
     */
    private boolean isTmpFile;
    private LruDiskFile targetFile;

    public LruDiskFile(File downloadTemp, File targetFile) {
        // Passing the temp path to super makes this object the .tmp file; downloadTemp /d and
        // target /c/a.mp4 give /d/a.mp4.tmp.
        super(new File(downloadTemp, targetFile.getName() + ".tmp").toString());
        // Creates the temp directory up front so the .tmp file can be written into it.
        downloadTemp.mkdirs();
        isTmpFile = true;
        // The target gets its own LruDiskFile, so its cache record is read from the target's
        // parent directory, not from downloadTemp.
        this.targetFile = new LruDiskFile(targetFile.toString());

        LOG.log("create LruDiskFile " + this);
    }

    public LruDiskFile(String targetFile) {
        super(targetFile);
        isTmpFile = false;
        this.targetFile = this;
        setBuffering(false);

        // Loads the saved record from the parent directory; if none exists, an empty record with
        // zero values is used so that later setters and commitToDisk have an object to write into.
        cacheInfo = getCacheInfo();
        if (cacheInfo == null) {
            cacheInfo = new CacheInfo("", "", 0, 0, 0, "");
        }
    }

    public void commitToDisk() {
        File parent = getParentFile();
        // Locking on the class serializes saves from every instance, so records are not written at
        // the same time.
        synchronized (LruDiskFile.class) {
            cacheInfo.setTime(SystemClock.elapsedRealtime());
            // The count rises by one per commit; the time comes from elapsedRealtime, which counts
            // from boot, so times saved before a reboot cannot be compared with later ones.
            cacheInfo.setCount(cacheInfo.getCount() + 1);
            CacheUtil.saveCacheInfo(parent, cacheInfo);
        }
    }

    @Override
    public boolean delete() {
        File parentFile = getParentFile();
        // The saved record in the parent directory is removed and the in-memory one is cleared
        // before the file itself is deleted.
        CacheUtil.deleteParcel(parentFile);
        if (cacheInfo != null) {
            cacheInfo.clear();
        }

        return super.delete();
    }

    public CacheInfo getCacheInfo() {
        if (cacheInfo == null) {
            File cacheDir = this.getParentFile();
            cacheInfo = CacheUtil.readParcelable(cacheDir, CacheInfo.class);
        }
        return cacheInfo;
    }

    public long getLength() {
        if (isTmpFile()) {
            // For a temp file, the result adds the size reported for the target to the size
            // reported for this .tmp file.
            return FileUtils2.getDirectorySize(targetFile) + FileUtils2.getDirectorySize(this);
        } else {
            return FileUtils2.getDirectorySize(targetFile);
        }
    }

    public LruDiskFile getTargetFile() {
        return targetFile;
    }

    public String getTargetName() {
        // A temp file reports the target's name, not its own .tmp name.
        return isTmpFile ? targetFile.getName() : getName();
    }

    public final boolean isTmpFile() {
        return isTmpFile;
    }

    public final boolean moveToTarget() {
        if (isTmpFile) {
            // isTmpFile is cleared before the rename, so a second call returns false even if the
            // first rename did not succeed.
            isTmpFile = false;
            return renameTo(targetFile);
        }

        return false;
    }

    public void setBindDeviceId(String id) {
        cacheInfo.setDirPath(id);
    }

    public void setMd5(String md5) {
        cacheInfo.setExtra(md5);
    }

    /**
     * The value is stored as the record's group id; the record's name field is set by
     * setNetworkUrl instead.
     */
    public void setName(String name) {
        cacheInfo.setGroupId(name);
    }

    public void setNetworkResourceSize(long size) {
        cacheInfo.setSize(size);
    }

    public void setNetworkUrl(String url) {
        // Only the file name that CacheUtil derives from the URL is stored, not the full URL.
        String name = CacheUtil.getFileName(url);
        cacheInfo.setName(name);
    }

    @Override
    public String toString() {
        return "LruDiskFile{targetFile=" + getName() +
                ", isTmpFile=" + isTmpFile + "}";
    }
}
