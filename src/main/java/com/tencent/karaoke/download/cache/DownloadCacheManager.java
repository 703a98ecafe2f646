/*
 * Process-wide facade that forwards cache operations to one AbstractCacheStrategy supplied through
 * init. Deletion, trimming and copies into or out of the cache are posted to ThreadHelper and run
 * off the caller's thread, while hasCache, hasFreeSpace and deleteCacheSynchronously run inline.
 * moveInCache copies a directory into the strategy's per-device media directory, then wraps each
 * copied file as an LruDiskFile bound to an encrypted device id and asks the group to reload from
 * disk. init must run first, because hasCache is the only method that checks for a missing
 * strategy.
 */
package com.tencent.karaoke.download.cache;

import androidx.annotation.Keep;

import com.tencent.karaoke.download.resources.LruDiskFile;
import com.tencent.karaoke.download.util.CacheUtil;
import com.lordaren.ktv.common.util.EncryptUtil;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.thread.ThreadHelper;

import java.io.File;

/**
 * 下载缓存管理类
 */
@Keep
public class DownloadCacheManager {
    private static final String TAG = "DownloadCacheManager";

    private static final DownloadCacheManager INSTANCE = new DownloadCacheManager();

    /**
     * Replaced on every init call; tasks already posted read whichever strategy is current at the
     * moment they run.
     */
    private AbstractCacheStrategy strategy;

    private DownloadCacheManager() {
    }

    public static DownloadCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 异步删除磁盘中此片段对应的文件夹
     *
     * @param groupId 分组缓存id
     */
    public void deleteCacheByGroupId(final String groupId) {
        KLog.debug(TAG, "deleteCacheByGroupId(async) " + groupId);
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                deleteCacheSynchronously(groupId);
            }
        }, 64);
    }

    /**
     * 同步删除磁盘中此片段对应的文件夹
     *
     * @param groupId 分组缓存id
     */
    public void deleteCacheSynchronously(String groupId) {
        KLog.debug(TAG, "deleteCacheByGroupId(sync) " + groupId);
        try {
            // Exceptions from the strategy, including a missing strategy, are logged rather than
            // thrown to the caller.
            strategy.deleteCache(groupId);
        } catch (Exception e) {
            KLog.warn(TAG, "deleteCacheByGroupId error: " + e);
        }
    }

    /**
     * 是否有缓存
     *
     * @param groupId 分组缓存id
     * @return 是否有缓存
     */
    public boolean hasCache(String groupId) {
        if (strategy == null) {
            return false;
        } else {
            DiskFileGroup cache = strategy.getCache(groupId);
            // A group that exists but is not permanent counts as having no cache.
            return cache != null && cache.isPermanent();
        }
    }

    /**
     * 是否有剩余空间
     *
     * @return 是否有剩余空间
     */
    public boolean hasFreeSpace() {
        return strategy.hasFreeSpace();
    }

    /**
     * 初始化资源缓存
     *
     * @param strategy 缓存策略
     */
    public void init(AbstractCacheStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * 由外部调用：将缓存文件迁移到缓存中
     *
     * @param groupId        缓存路径id
     * @param sourceDir      缓存文件来源路径
     * @param transferCallback 拷贝过程回调
     */
    public void moveInCache(final String groupId, final File sourceDir, final CacheTransferCallback transferCallback) {
        // The destination mirrors createMediaDir's mediaDir layout plus the group id, and it is
        // computed on the calling thread from the current root and device id.
        String desPath = getInstance().strategy.getDirName() + "/.res_"
                + KtvSdkManager.getInstance().getImei() + "/" + groupId;
        KLog.debug(TAG, "moveInCache sourcePath: " + sourceDir + " desPath: " + desPath);
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (transferCallback != null) {
                        transferCallback.onStart();
                    }
                    // onSuccess fires after the copy but before the files are registered below, so
                    // a listener cannot assume the group has been reloaded yet.
                    CacheUtil.copyDirectory(sourceDir, new File(desPath));
                    //拷贝完成
                    if (transferCallback != null) {
                        transferCallback.onSuccess();
                    }
                } catch (Exception e) {
                    KLog.error(TAG, "moveInCache copyFolder error " + e.getMessage());
                    if (transferCallback != null) {
                        transferCallback.onFail(e.getMessage());
                    }
                    // A failed copy reports onFail and skips registration entirely.
                    return;
                }

                // 将拷入的文件登记到分组缓存
                DiskFileGroup group = strategy.getCache(groupId);
                if (group == null) {
                    KLog.debug(TAG, "moveInCache group null, return");
                    return;
                }

                // Only the direct children of first-level directories are handled; plain files
                // returned by listMediaFiles are not wrapped.
                for (File file : group.listMediaFiles()) {
                    if (file.isDirectory()) {
                        File[] subFiles = file.listFiles();
                        if (subFiles == null) {
                            // A directory that cannot be listed is skipped; the others are still
                            // committed and restoreFromDisk still runs.
                            continue;
                        }
                        for (File subFile : subFiles) {
                            // 跳过 parcels
                            if (subFile.getName().equals("parcels")) {
                                continue;
                            }
                            // Each remaining child is wrapped, tagged with the encrypted device id
                            // and committed through LruDiskFile.
                            LruDiskFile lruDiskFile = new LruDiskFile(subFile.getAbsolutePath());
                            lruDiskFile.setBindDeviceId(EncryptUtil.getEncrypted(KtvSdkManager.getInstance().getImei()));
                            lruDiskFile.commitToDisk();
                        }
                    }
                }
                // Runs once after all commits, so the group rebuilds its state from the current
                // mediaDir.
                group.restoreFromDisk(strategy.mediaDir);
            }
        }, 64);
    }

    /**
     * 由外部调用：将缓存文件拷贝到外部路径
     *
     * @param groupId      缓存路径id
     * @param desFilePath  缓存文件路径
     * @param callback 拷贝完成回调
     */
    public void moveOutCacheToPath(final String groupId, final File desFilePath, final CacheTransferCallback callback) {
        // The copy lands in desFilePath/groupId, not directly in desFilePath.
        final File desDir = new File(desFilePath, groupId);
        KLog.debug(TAG, "moveCacheToPath " + groupId + " desFilePath " + desFilePath + " desDir " + desDir);
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                // Validity is decided by CacheUtil.isGroupValid; an invalid group reports onFail
                // with a fixed message and no copy is attempted.
                if (CacheUtil.isGroupValid(strategy.getCache(groupId))) {
                    String mMediaDir = strategy.getCache(groupId).getMediaDir();
                    try {
                        if (callback != null) {
                            callback.onStart();
                        }
                        // The source is the group's media directory joined with the group id, the
                        // same nesting that moveInCache writes to.
                        CacheUtil.copyDirectory(new File(mMediaDir, groupId), desDir);
                        //拷贝完成
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "moveOutCacheToPath copyFolder error " + e.getMessage());
                        if (callback != null) {
                            callback.onFail(e.getMessage());
                        }
                    }
                } else {
                    KLog.error(TAG, "cache not valid");
                    if (callback != null) {
                        callback.onFail("cache not valid");
                    }
                }

            }
        }, 64);
    }

    public void trimSpace() {
        // Passes false for clearPermanentCache.
        trimSpace(false);
    }

    /**
     * 删除无用缓存，防止磁盘堆积过多
     */
    public void trimSpace(boolean clearPermanentCache) {
        KLog.debug(TAG, "trimSpace " + clearPermanentCache);
        ThreadHelper.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                // Calls the strategy's boolean overload; the strategy's abstract no-argument
                // trimSpace is never invoked from here.
                strategy.trimSpace(clearPermanentCache);
            }
        }, 64);
    }

    /**
     * 缓存转移回调
     */
    @Keep
    public interface CacheTransferCallback {
        // 拷贝开始
        void onStart();

        // 拷贝成功回调
        void onSuccess();

        // 拷贝失败回调
        void onFail(String message);
    }
}
