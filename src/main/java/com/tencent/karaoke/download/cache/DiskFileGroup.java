package com.tencent.karaoke.download.cache;

import android.os.Handler;

import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.karaoke.download.group.SongResDownService;
import com.tencent.karaoke.download.resources.LruDiskFile;
import com.tencent.karaoke.download.util.CacheUtil;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一首歌曲的全部音视频文件信息
 */
public final class DiskFileGroup {
    // 引用计数
    private int acquireCount;
    // 操作缓存依赖此mid标识
    private final String mid;
    // 缓存目录路径，文件存放在 <路径/mid> 下
    private final String mediaDir;
    // 音视频文件
    // key: Audio@<type>@Q_<index> 或 Video@<type>@<index>
    private final Map<String, LruDiskFile> dataset = new ConcurrentHashMap<>();

    /**
     * Called by release when the acquire count drops to zero and then cleared, so one registration
     * fires at most once; wipe and reset also drop it.
     */
    private ReleaseListener releaseListener;

    /**
     * Replaced with the result of each CacheUtil call rather than changed here; getUsageCount
     * reads its type and isPermanent reads its enabled flag.
     */
    private CacheUsage usage;

    /**
     * Shared by every instance and created when the class loads, so
     * SongResDownService.getInstance() must already have a looper at that point; finalize posts
     * release onto this thread.
     */
    private static final Handler handler = new Handler(SongResDownService.getInstance().getLooper());

    /**
     * Usage is loaded before the directory check, so the CacheUtil call has already run when the
     * check throws. With local playback disabled, a mediaDir such as "<cacheDir>/media" passes,
     * while any path outside the app cache dir throws.
     */
    public DiskFileGroup(String mid, String mediaDir) {
        this.mid = mid;
        this.mediaDir = mediaDir;
        usage = CacheUtil.loadOrCreateUsage(mediaDir, mid);

        String cache = KtvSdkManager.getApplication().getCacheDir().getAbsolutePath();
        if(!HostConfigStore.INSTANCE.isLocalPlaybackEnabled() && !mediaDir.startsWith(cache)){
            throw new IllegalArgumentException("illegal dir: " + cache);
        }
    }

    public static String buildAudioFile(ResourceType type, int index) {
        // 2 为音频类型
        if (type.value != 2) {
            throw new IllegalArgumentException("buildAudioFile only support audio type ");
        }

            return "Audio@" + type.name() + "@Q_" + index;
    }

    /**
     * Accepts only types whose value is 1; MV at index 2 gives "Video@MV@2", with no "Q_" prefix
     * unlike audio keys.
     */
    public static String buildVideoFile(ResourceType type, int index) {
        // 1 为视频类型
        if (type.value == 1) {
            return "Video@" + type.name() + "@" + index;
        }

        throw new IllegalArgumentException("buildVideoFile  only support  video type");
    }

    // 添加音乐视频文件
    public LruDiskFile putFile(String name, LruDiskFile file) {
        // Replaces any entry already stored under name without deleting its file, and returns the
        // given file.
        dataset.put(name, file);
        return file;
    }

    // 获取或者创建 创建文件夹
    public LruDiskFile getOrCreateFile(String type, String name) {
        // An existing entry is kept only if its file is named "data" or "data.tmp". Any other
        // file, such as one restored under a different name, is deleted and replaced, so entries
        // created here always point to mediaDir/mid/type/data.
        LruDiskFile file = dataset.get(type);
        if (file != null) {
            if (!"data".equals(file.getName())
                    && !String.format("%s.tmp", "data").equals(file.getName())) {
                file.delete();
                file = null;
            }
        }
        if (file == null) {
            // mediaDir/mid/type/data
            File directory = new File(new File(mediaDir, mid), type);
            // mkdirs also creates the missing mid directory, so both levels appear in one call.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            file = new LruDiskFile(new File(directory, "data").getAbsolutePath());
            dataset.put(type, file);
        }
        return file;
    }

    public String getMid() {
        return mid;
    }

    public void setReleaseListener(ReleaseListener listener) {
        releaseListener = listener;
    }

    // 恢复历史文件
    public void restoreFromDisk(File directory) {
        // Scans directory/mid, which need not be mediaDir. Loose files not ending in "parcels" and
        // subdirectories that are empty or cannot be listed are deleted. Every other subdirectory
        // becomes an entry keyed by its name, pointing to a non-parcels file inside it. A missing
        // mid directory leaves the dataset unchanged.
        final File subDir = new File(directory, mid);
        File[] subFiles = subDir.listFiles();
        if (subFiles == null) {
            return;
        }
        for (File f : subFiles) {
            boolean isInValid = false;
            // A kept parcels file is a plain file, so its listFiles below returns null and it adds
            // no entry.
            if (f.isFile()) {
                if (!f.getAbsolutePath().endsWith("parcels")) {
                    // 删除非parcels文件
                    isInValid = true;
                }
            } else {
                final File[] inValidFile = f.listFiles();
                if (inValidFile == null || inValidFile.length == 0) {
                    isInValid = true;
                }
            }
            if (!isInValid) {
                File[] files = f.listFiles();
                if (files != null) {
                    for (File tmp : files) {
                        // 如果有多个非parcels文件，后者会覆盖前者
                        String path = tmp.getAbsolutePath();
                        if (!path.endsWith("parcels")) {
                            dataset.put(f.getName(), new LruDiskFile(path));
                        }
                    }
                }
            } else {
                FileUtils2.deleteRecursively(f);
            }
        }
    }

    public void updateUsage(boolean isPin) {
        // Sets the pin state through CacheUtil and keeps the returned usage, which decides
        // isPermanent and so whether the caches may evict this group.
        usage = CacheUtil.updateUsageState(mediaDir, mid, isPin);
    }

    // 判断伴奏文件是否存在
    public boolean hasAccFile(int index) {
        // A zero-length entry counts as absent, so a file just made by getOrCreateFile but not yet
        // written reports false.
        LruDiskFile accFile = dataset.get(buildAudioFile(ResourceType.ACC, index));
        return accFile != null && accFile.length() > 0;
    }

    // 获取伴奏文件
    public LruDiskFile getAccFile(int index) {
        // Returns null when no entry exists; unlike hasAccFile it does not check the length.
        return dataset.get(buildAudioFile(ResourceType.ACC, index));
    }

    // 获取原唱音频文件
    public LruDiskFile getOriFile(int index) {
        return dataset.get(buildAudioFile(ResourceType.ORI, index));
    }

    // 判断原唱是否存在
    public boolean hasOriFile(int index) {
        LruDiskFile oriFile = dataset.get(buildAudioFile(ResourceType.ORI, index));
        return oriFile != null && oriFile.length() > 0;
    }

    /**
     * Same rule as hasAccFile, but keyed with buildVideoFile for MV.
     */
    public boolean hasMvFile(int index) {
        LruDiskFile mvFile = dataset.get(buildVideoFile(ResourceType.MV, index));
        return mvFile != null && mvFile.length() > 0;
    }

    // 获取文件目录总体大小 mediaDir/mid
    public long getDiskSize() {
        return FileUtils2.getDirectorySize(new File(mediaDir, mid));
    }

    /**
     * Lists the entries directly under mediaDir/mid, which are the per-type subdirectories, not
     * the data files inside them; null if the directory cannot be listed.
     */
    public List<File> listMediaFiles() {
        return listCacheFiles(mediaDir);
    }

    public LruDiskFile getVideoFile(int index) {
        return dataset.get(buildVideoFile(ResourceType.VIDEO, index));
    }

    public LruDiskFile getMvFile(int index) {
        return dataset.get(buildVideoFile(ResourceType.MV, index));
    }

    // 清理音视频文件
    public void wipe() {
        KLog.info("DiskFileGroup", "wipeDisk " + mid);
        // Adds the negative of the current usage type to cancel this song's count before the files
        // go; a type of 3 adds -3.
        usage = CacheUtil.addUsage(mediaDir, mid, -usage.getType());
        FileUtils2.deleteRecursively(new File(mediaDir, mid));

        // 清空已添加的文件
        dataset.clear();
        // 清空引用
        synchronized (this) {
            // Cleared under the same lock that acquire and release use, so a concurrent release
            // cannot call the old listener after the wipe.
            acquireCount = 0;
            releaseListener = null;
        }
    }

    // 获取该视频文件引用计数
    public int getUsageCount() {
        // Returns the type of the CacheUtil usage, which acquire raises by one and wipe cancels,
        // not the in-memory acquireCount.
        return usage.getType();
    }

    // 该视频文件引用+1
    // 客户端加载视频文件时，应该及时触发acquire
    public void acquire() {
        // Raises both the in-memory count, which gates the release notification, and the CacheUtil
        // usage count; release lowers only the in-memory count.
        synchronized (this) {
            acquireCount++;
            KLog.info("DiskFileGroup", mid + " acquire=" + acquireCount);
            usage = CacheUtil.addUsage(mediaDir, mid, 1);
        }
    }

    // 释放该文件引用
    public void release() {
        synchronized (this) {
            // The count stops at zero. For example, one acquire and two releases: the first
            // release goes from 1 to 0 and notifies, and the second finds the listener already
            // null.
            if (acquireCount > 0) {
                acquireCount--;
            }
            KLog.info("DiskFileGroup", mid + " release=" + acquireCount);
            if (acquireCount > 0) {
                return;
            }
            // The listener runs while this group's lock is held.
            if (releaseListener != null) {
                releaseListener.onReleased(this);
                releaseListener = null;
            }
        }
    }

    // 重置操作
    public void reset() {
        // Clears the count and listener without touching the files, the dataset or the usage.
        acquireCount = 0;
        releaseListener = null;
    }

    // 是否永久缓存
    public boolean isPermanent() {
        return usage.isEnabled();
    }

    // 获取文件缓存目录
    public String getMediaDir() {
        return mediaDir;
    }

    // 列出该mid下除parcels外的全部文件
    public List<File> listCacheFiles(String cacheDir) {
        // The filter drops parcels entries; the result is null when cacheDir/mid cannot be listed,
        // and otherwise a fixed-size list backed by the array.
        File[] files = new File(cacheDir, mid).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return !name.endsWith("parcels");
            }
        });
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    @Override
    public String toString() {
        return "DiskFileGroup{"
                + "mid='" + mid + '\''
                + ", mediaDir='" + mediaDir + '\''
                + ", acquire=" + acquireCount
                + ", dataset=" + dataset
                + '}';
    }

    @Override
    public void finalize() throws Throwable {
        // Zeroes the count before posting release, so on the handler thread release sees zero and
        // calls any listener still registered.
        KLog.debug("DiskFileGroup", " finalize acquire=" + acquireCount);
        acquireCount = 0;
        handler.post(this::release);
        super.finalize();
    }

    /**
     * Implemented by the owner of the group, which is told when the last holder releases it.
     */
    public interface ReleaseListener {

        void onReleased(DiskFileGroup self);
    }
}
