/*
 * Base for a disk cache strategy that owns a root directory, a size limit and a per-device media
 * subdirectory, and leaves group lookup, deletion, trimming and free-space checks to subclasses.
 * The constructor validates the root against the app's internal cache directory, then tests it for
 * writability. If the root is not writable, the constructor may fall back to a process-wide
 * default root, and the check keeps retrying on a main-thread Handler until the directory becomes
 * writable or the retry budget runs out. Once the root is writable, the subclass's updateCaches
 * runs. createMediaDir derives mediaDir as root/.res_<device id> and records it in key-value
 * storage, so the previously used directory gets a timestamped .journal marker whenever the path
 * changes.
 */
package com.tencent.karaoke.download.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.karaoke.download.report.DownloadReporter;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.storage.MMKVStore;

import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@Keep
public abstract class AbstractCacheStrategy implements Handler.Callback {
    private static final String TAG = "DiskFileGroup";
    /**
     * Storage key holding the absolute path of the last mediaDir; createMediaDir reads it to mark
     * the previous directory and overwrites it when the path changes.
     */
    public static final String KEY_LAST_CACHE_DIR = "key_last_cache_dir";

    private static final int MSG_CHECK_CAN_WRITE = 1;
    /**
     * A failing check schedules at most 10 retries, 3000 ms apart, so a directory that never
     * becomes writable is tested 11 times over about 30 seconds before checking stops.
     */
    private static final int MSG_CHECK_CAN_WRITE_MAX_COUNT = 10;
    private static final int CHECK_CAN_WRITE_INTERVAL = 3 * 1000;

    /**
     * Bound to the main looper, so every retry check runs on the main thread, and this object is
     * the callback that receives those retries.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Counts failed writability checks; only the constructor sets it to zero, so a later failure
     * after an earlier success draws on the same budget.
     */
    private int         mCheckCanWriteCount = 0;

    /**
     * 缓存文件夹最大空间
     */
    private final long maxDiskSpace;
    /**
     * Root path: it starts as the constructor argument and may be swapped for sDefaultCacheDir
     * while the root is unwritable. Once the checked directory proves writable, it is replaced by
     * that directory's absolute path.
     */
    private String        dirName;
    /**
     * Optional path removed by trimSpace(boolean); null or empty means there is nothing extra to
     * delete.
     */
    private String        extraCachePath;

    /**
     * Process-wide fallback root set by setDefaultCacheDir; it is consulted only by the first
     * check, the one made from a constructor.
     */
    private static String sDefaultCacheDir;

    /**
     * 缓存文件夹
     */
    public File mediaDir;

    public AbstractCacheStrategy(String dirName, long mMaxSpace) {
        this.maxDiskSpace = mMaxSpace;
        this.dirName = dirName;
        // Throws IllegalArgumentException before any directory is created if the path lies outside
        // the app's internal cache directory.
        checkCacheDirIsValid(dirName);

        mCheckCanWriteCount = 0;
        mHandler.removeMessages(MSG_CHECK_CAN_WRITE);
        // checkDefaultDir is true only for this first call, so only the constructor can switch
        // dirName to the default root; retries coming from handleMessage pass false.
        this.checkCacheDirCanWrite(new File(this.dirName), true);
    }

    /**
     * Creates the directory if it is missing, then tests canWrite. When the directory is writable,
     * the method cancels pending retries, adopts its absolute path as dirName and calls
     * updateCaches. When it is not writable, the method may fall back to the default root and
     * re-posts a check of the same directory after 3 s.
     */
    private boolean checkCacheDirCanWrite(File cacheDir, boolean checkDefaultDir) {
        if (cacheDir == null) {
            return false;
        }

        try {
            if (!cacheDir.exists()) {
                // The mkdirs result is not checked; File.canWrite returns false for a missing
                // directory, so a failed creation simply takes the retry path below.
                cacheDir.mkdirs();
            }
        } catch (Exception e) {
            KLog.warn(TAG, "checkCacheDirCanWrite error: " + e);
        }

        try {
            boolean canWrite = cacheDir.canWrite();
            KLog.info(TAG, "checkCacheDirCanWrite: " + canWrite + ", retryCount: " + mCheckCanWriteCount);
            if (!canWrite) {
                if (checkDefaultDir && !TextUtils.isEmpty(sDefaultCacheDir)) {
                    // 使用默认cacheDir
                    this.dirName = sDefaultCacheDir;

                    // 此处无需校验默认目录是否可写，可以直接返回false，在定时检测中处理

                    KLog.info(TAG, "use defaultCacheDir: " + sDefaultCacheDir + ", ignore cacheDir: " + cacheDir);
                }

                // Post-increment: calls that see counts 0 through 9 post a retry, and the eleventh
                // failing call sees 10 and stops without posting.
                if (mCheckCanWriteCount++ >= MSG_CHECK_CAN_WRITE_MAX_COUNT) {
                    KLog.info(TAG, "checkCacheDirCanWrite exceed, ignore");
                    return false;
                }
                // The Message carries the same File, so handleMessage rechecks the original
                // directory rather than the current dirName.
                Message msg = Message.obtain(mHandler, MSG_CHECK_CAN_WRITE, cacheDir);
                mHandler.sendMessageDelayed(msg, CHECK_CAN_WRITE_INTERVAL);
                return false;
            } else {
                // Removing queued retries first means no stale check can run after success, and
                // updateCaches then sees the final dirName. When this is reached from the
                // constructor, it runs before the subclass's own field initializers and
                // constructor body.
                mHandler.removeMessages(MSG_CHECK_CAN_WRITE);
                dirName = cacheDir.getAbsolutePath();
                updateCaches();
            }
        } catch (Exception e) {
            KLog.warn(TAG, "checkCacheDirCanWrite error2: " + e);
        }
        return false;
    }

    /**
     * 对设置的目录进行合法性检测
     *
     * @param dirName dir地址
     */
    private static void checkCacheDirIsValid(String dirName) {
        File file = new File(dirName);

        // The internal cache path is resolved before the flag check, so the application from
        // KtvSdkManager must be available even when validation is skipped.
        String internalCacheDir = KtvSdkManager.getApplication().getCacheDir().getAbsolutePath();

        // With local playback enabled in the host config, any directory is accepted.
        if (HostConfigStore.INSTANCE.isLocalPlaybackEnabled()) {
            return;
        }

        // The check is a plain string-prefix test on the absolute path.
        if (!file.getAbsolutePath().startsWith(internalCacheDir)) {
            throw new IllegalArgumentException("illegal dir: " + internalCacheDir + ", do not change cacheDir!");
        }
    }

    public static String formatSize(long fileS) {
        try {
            // Values under 1024, negatives included, are printed as whole bytes.
            if (fileS < 1024) {
                return fileS + " B";
            }
            // exp is the index of the highest set bit divided by 10, which is the largest power of
            // 1024 not above the value. For example, 1536 has its top bit at 10, giving exp 1,
            // then 1536/1024 = 1.5 and the result "1.5 KB".
            int exp = (63 - Long.numberOfLeadingZeros(fileS)) / 10;
            return String.format(Locale.US, "%.1f %sB", (double) fileS / (1L << (exp * 10)), " KMGTPE".charAt(exp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setDefaultCacheDir(String cacheDir) {
        KLog.info(TAG, "setDefaultCacheDir: " + cacheDir);
        // Validated the same way as a constructor argument, so an outside path throws and the
        // previous default stays in place.
        checkCacheDirIsValid(cacheDir);
        // Only takes effect for constructors that run after this call, since only their first
        // check reads it.
        sDefaultCacheDir = cacheDir;
    }

    /**
     * 获得最大磁盘空间限制
     *
     * @return 最大空间限制
     */
    public long getMaxDiskSpace() {
        return maxDiskSpace;
    }

    /**
     * 更新分组缓存目录
     */
    public abstract void updateCaches();

    /**
     * 获得缓存所在文件夹
     *
     * @return 文件夹路径
     */
    public String getDirName() {
        return dirName;
    }

    /**
     * 判断磁盘空间是否可用
     *
     * @return 是否可用
     */
    public abstract boolean hasFreeSpace();

    /**
     * 获得指定分组的cache
     *
     * @param groupId 分组id
     * @return 对应diskGroup, 不存在==null
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract DiskFileGroup getCache(String groupId);


    /**
     * 立即删除指定的cache(这个方法是同步的)
     *
     * @param groupId 分组id
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract void deleteCache(String groupId);

    /**
     * 获得所有的分组
     *
     * @return 分组列表
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract List<DiskFileGroup> getAllDiskFileGroups();


    /**
     * 获得活跃的分组
     * @return 正在使用的缓存
     */
    public abstract List<DiskFileGroup> getActiveDiskFileGroups();

    /**
     * 重建分组缓存目录
     * 1.删除子节点
     * 2.更新目录
     */
    public void rebuildMediaDir() {
        KLog.info(TAG, "rebuildMediaDir");
        // Children of the root are deleted first; if that removes mediaDir, createMediaDir's
        // exists() test fails, so the method recreates the directory instead of returning early.
        FileUtils2.deleteChildren(new File(getDirName()));
        createMediaDir();
    }

    public abstract void trimSpace();

    /**
     * The base version only removes extraCachePath; clearPermanentCache is logged but otherwise
     * unused here. File.delete removes a directory only when it is empty, and the result is not
     * checked.
     */
    public void trimSpace(boolean clearPermanentCache) {
        try {
            KLog.info("AbstractCacheStrategy", "trimSpace clearPermanentCache: " + clearPermanentCache);
            if (!TextUtils.isEmpty(extraCachePath)) {
                File extraCacheFile = new File(extraCachePath);
                if (extraCacheFile.exists()) {
                    extraCacheFile.delete();
                }
            }
        } catch (Exception e) {
            KLog.warn("AbstractCacheStrategy", "trimSpace extraCache error: " + e);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Retries pass false so a retry never switches to the default root; returning false lets
        // the Handler's own handleMessage run as well, per Handler.Callback.
        switch (msg.what) {
            case MSG_CHECK_CAN_WRITE:
                this.checkCacheDirCanWrite((File)msg.obj, false);
                break;
            default:
                break;
        }
        return false;
    }

    public void setExtraCachePath(String extraCachePath) {
        this.extraCachePath = extraCachePath;
    }

    /**
     * 创建分组缓存目录，并记录当前缓存目录
     *
     * @return 目录已存在时为true
     */
    public boolean createMediaDir() {
        // The target is root/.res_<device id>; DownloadCacheManager.moveInCache builds the same
        // path by hand, so the two must change together.
        File wantToUpdateMediaDir = new File(getDirName(), ".res_" + KtvSdkManager.getInstance().getImei());
        // 定义区分目录
        if (mediaDir != null && mediaDir.getAbsolutePath().equals(wantToUpdateMediaDir.getAbsolutePath())
                && mediaDir.exists()) {
            KLog.warn(TAG, "updateCaches ignore");
            return true;
        }

        KLog.info(TAG, "updateCaches mediaDir: " + wantToUpdateMediaDir.getPath() + ", oldMediaDir: "
                + (mediaDir != null ? mediaDir.getPath() : null) + ", maxDiskSpace: "
                + formatSize(getMaxDiskSpace()));
        // Disk info for the root is reported asynchronously before anything is changed.
        DownloadReporter.reportDiskInfoAsync(new File(getDirName()));

        // 仅更新目录
        mediaDir = wantToUpdateMediaDir;
        boolean empty = false;
        if (!mediaDir.exists()) {
            empty = this.mediaDir.mkdirs();
        }
        // The root is listed only for logging; listFiles returns null if the root is missing or
        // unreadable.
        File[] mediaFiles = new File(getDirName()).listFiles();
        if (mediaFiles != null) {
            for (File mediaFile : mediaFiles) {
                KLog.info(TAG, "rootDir file: " + mediaFile);
            }
        }

        // 在上次的缓存目录中写入标识文件
        String cacheDir = MMKVStore.KvStorage.getString(KEY_LAST_CACHE_DIR, null);
        try {
            if (!TextUtils.isEmpty(cacheDir)) {
                File last = new File(cacheDir);
                File current = mediaDir;
                // The marker goes into the previous directory only when that directory differs
                // from the new one; the previous directory is recreated if it was removed.
                if (!last.getAbsolutePath().equals(current.getAbsolutePath())) {
                    File file = new File(last, ".journal");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileWriter(File) truncates the file, so .journal holds only the latest
                    // switch time in epoch milliseconds.
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        fileWriter.write(String.valueOf(System.currentTimeMillis()));
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                }
            }
        } catch (Exception e) {
            KLog.warn(TAG, "write cache error: " + e);
        }

        try {
            // Objects.equals tolerates a null stored value, and the write happens only when the
            // path actually changed.
            if (!Objects.equals(cacheDir, mediaDir.getAbsolutePath())) {
                MMKVStore.KvStorage.putString(KEY_LAST_CACHE_DIR, mediaDir.getAbsolutePath());
            }
        } catch (Exception e) {
            KLog.warn(TAG, "saveCacheDir error: " + e);
        }
        KLog.info(TAG, "createMediaDir end, result: " + empty);

        return false;
    }

    /**
     * 迁移分组缓存文件到磁盘策略缓存
     */
    public abstract void moveToDiskStrategyCache(String groupId);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract List<File> getAllCachedFiles();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract DiskFileGroup getActiveCache(String groupId);
}
