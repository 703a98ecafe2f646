/*
 * Runs the same two-tier scheme as the LFU strategy, but the idle tier is an LruCache2 bounded by
 * the maximum disk space, with entries weighed by their groups' disk size. Groups in use sit
 * weakly in an ActiveDiskFileCache. getCache promotes a group into it from the LRU tier or from
 * disk, and moveToDiskStrategyCache or a group's release sends it back. Startup lists the media
 * directory and restores each subdirectory as a group in the LRU tier, inline or on a ThreadHelper
 * task, then calls the init listener.
 */
package com.tencent.karaoke.download.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.tencent.karaoke.download.DownloadConstants;
import com.lordaren.ktv.thread.ThreadHelper;

import quavolix.common.utils.EmptyUtils;
import quavolix.common.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class LruCacheStrategy extends AbstractCacheStrategy {
	private static final Logger.LogBuilder TRACER = Logger.newBuilder("DiskFile-Lru");
	/**
	 * Built once and kept across createFileCache calls; entries it evicts have their files wiped.
	 */
	private LruCache2<String, DiskFileGroup> diskLruFileCache;
	private ActiveDiskFileCache activeFileCache;
	private OnCacheInitListener mCacheInitListener;

	/**
	 * A failing initial load is logged, so the constructor still returns.
	 */
	public LruCacheStrategy(String dirName, long maxSpace) {
		super(dirName, maxSpace);
		createFileCache();
		try {
			updateCaches();
		} catch (Exception e) {
			log("updateCaches error: " + e);
		}
	}

	public LruCacheStrategy(String dirName, long maxSpace, OnCacheInitListener listener) {
		super(dirName, maxSpace);
		mCacheInitListener = listener;
		createFileCache();
		try {
			updateCaches();
		} catch (Exception e) {
			log("updateCaches error: " + e);
		}
	}

	private void createFileCache() {
		log("createFileCache");
		// 弱引用DiskFileGroup
		activeFileCache = new ActiveDiskFileCache(new DiskFileGroup.ReleaseListener() {
			@Override
			public void onReleased(DiskFileGroup group) {
				String mid = group.getMid();
				if (diskLruFileCache != null) {
					diskLruFileCache.put(mid, group);
				}
			}
		});
		if (diskLruFileCache == null) {
			diskLruFileCache = new LruCache2<String, DiskFileGroup>(getMaxDiskSpace()) {
				// An entry's weight is its group's reported disk size.
				@Override
				public long sizeOf(String key, DiskFileGroup group) {
					return group.getDiskSize();
				}

				@Override
				public void entryRemoved(boolean evicted, String key, DiskFileGroup oldValue, DiskFileGroup newValue) {
					super.entryRemoved(evicted, key, oldValue, newValue);
					if (oldValue == newValue) {
						return;
					}
					// Only eviction wipes files. A remove or a replacement keeps them, which
					// getCache relies on.
					if (evicted) { //内存缓存被移除
						if (oldValue != null) {
							oldValue.wipe();
						}
					}
				}

				// Hands the LRU cache the total size of the active groups, which it does not
				// itself hold.
				@Override
				public long extraSize() {
					return activeFileCache != null ? activeFileCache.getTotalSize() : 0;
				}

			};
		}
	}

	/**
	 * Returns an empty list for null input and skips groups that list no files.
	 */
	private List<File> listFiles(List<DiskFileGroup> list) {
		List<File> result = new ArrayList<>();
		if (list == null) {
			return result;
		}
		for (DiskFileGroup group : list) {
			List<File> files = group.listCacheFiles(getDirName());
			if (files != null) {
				result.addAll(files);
			}
		}
		return result;
	}

	private void loadCacheInternal(File[] dirs, File mediaDir) {
		long startTime = SystemClock.uptimeMillis();
		log("loadCaches start");
		for (File file : dirs) { //注意循环中mediaDir发生变化，要及时退出
			// Plain files directly in the media directory are removed instead of loaded.
			if (!file.isDirectory()) {
				file.delete();
				continue;
			}
			if (mediaDir != this.mediaDir) { //缓存目录变化导致加载文件夹改变
				log("mediaDir changed, ignore load cache");
				break;
			}
			// Each subdirectory's name is taken as the mid.
			String mid = file.getName();
			DiskFileGroup group = new DiskFileGroup(mid, mediaDir.getAbsolutePath());
			group.restoreFromDisk(mediaDir);
			synchronized (diskLruFileCache) {
				diskLruFileCache.put(mid, group);
			}
		}
		// Notified after the loop, whether it finished or broke off on a directory change.
		if (mCacheInitListener != null) {
			mCacheInitListener.onInitFinish();
		}
		// Whole seconds only: 2500 ms logs as 2 s.
		log("loadCaches(" + dirs.length + ") use " + (SystemClock.uptimeMillis() - startTime) / 1000 + " s");
	}

	@Override
	public void deleteCache(final String mid) {
		if (activeFileCache == null || diskLruFileCache == null) {
			return;
		}
		synchronized (diskLruFileCache) {
			// Through getCache the group ends up in the active tier, loaded from the LRU tier or
			// rebuilt from disk, so its files are wiped before both tiers forget the mid.
			DiskFileGroup group = getCache(mid);
			if (group != null) {
				group.wipe();
			}
			diskLruFileCache.remove(mid);
		}
		synchronized (activeFileCache) {
			activeFileCache.removeEntry(mid);
		}
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	public DiskFileGroup getActiveCache(String mid) {
		synchronized (activeFileCache) {
			return activeFileCache.getEntry(mid);
		}
	}

	@Override
	public List<DiskFileGroup> getActiveDiskFileGroups() {
		List<DiskFileGroup> groups = new ArrayList<>();
		synchronized (activeFileCache) {
			groups.addAll(activeFileCache.getEntries());
		}
		return groups;
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	public List<File> getAllCachedFiles() {
		List<File> result = new ArrayList<>();
		List<DiskFileGroup> groups;
		synchronized (diskLruFileCache) {
			groups = diskLruFileCache.values();
		}
		// Idle groups list files under this strategy's directory name, active ones their media
		// files.
		result.addAll(listFiles(groups));
		List<File> files;
		synchronized (activeFileCache) {
			files = activeFileCache.getAllFiles();
		}
		result.addAll(files);
		return result;
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	public List<DiskFileGroup> getAllDiskFileGroups() {
		List<DiskFileGroup> result = new ArrayList<>();
		synchronized (diskLruFileCache) {
			result.addAll(diskLruFileCache.values());
		}
		synchronized (activeFileCache) {
			result.addAll(activeFileCache.getEntries());
		}
		return result;
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	public DiskFileGroup getCache(String mid) {
		DiskFileGroup group;
		synchronized (activeFileCache) { //优先从弱引用中取
			group = activeFileCache.getEntry(mid);
		}
		if (group == null) { //再从lru缓存中取，从lru中删除
			synchronized (diskLruFileCache) {
				group = diskLruFileCache.get(mid);
				if (group != null) {
					diskLruFileCache.remove(mid);
				}
			}
			if (group == null) { //再从系统中获取
				log("reloadFromSystem: " + mid);
				// A reloaded group is put into the active cache, like one taken from the LRU cache.
				group = new DiskFileGroup(mid, mediaDir.getAbsolutePath());
				group.restoreFromDisk(mediaDir);
				synchronized (activeFileCache) {
					activeFileCache.putEntry(mid, group);
				}
			} else { //恢复到弱引用中
				synchronized (activeFileCache) {
					activeFileCache.putEntry(mid, group);
				}
			}
		}
		return group;
	}

	@Override
	public boolean hasFreeSpace() {
		return diskLruFileCache.hasSpace();
	}

	public void log(String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		TRACER.log(msg);
	}

	@Override
	public void moveToDiskStrategyCache(final String mid) {
		DiskFileGroup group = null;
		synchronized (activeFileCache) {
			// removeEntry resets the group and returns null when it is absent or collected, in
			// which case nothing moves.
			group = activeFileCache.removeEntry(mid);
		}
		synchronized (diskLruFileCache) {
			if (group != null) {
				diskLruFileCache.put(mid, group);
			}
		}
	}

	@Override
	public void trimSpace() {
		trimSpace(false);
	}

	@Override
	public void trimSpace(boolean evictAll) {
		super.trimSpace(evictAll);
		synchronized (diskLruFileCache) {
			// Groups evicted here are wiped via entryRemoved; a true flag also rebuilds the media
			// directory while the LRU lock is held.
			diskLruFileCache.evictAll(evictAll);
			if (evictAll) {
				rebuildMediaDir();
			}
		}
	}

	@Override
	public void updateCaches() {
		// A true result skips loading; the init listener is still notified.
		if (createMediaDir()) { // 先确保目录是存在的
			if (mCacheInitListener != null) {
				mCacheInitListener.onInitFinish();
			}
			return;
		}
		// Replaces the active tier built by the constructor; the LRU tier, already set, is kept.
		createFileCache();
		// 加载缓存
		final File mMediaDir = mediaDir; // 保存当前的mediaDir
		File[] dirs = mMediaDir.listFiles();
		if (EmptyUtils.isEmpty(dirs)) {
			log("loadCaches: empty");
			if (mCacheInitListener != null) {
				mCacheInitListener.onInitFinish();
			}
			return;
		}
		// When the flag is set, loading is posted to ThreadHelper, and until it finishes a
		// getCache miss rebuilds the group from disk.
		if (DownloadConstants.DEFAULT_FLAG) {
			ThreadHelper.INSTANCE.post(() -> loadCacheInternal(dirs, mMediaDir), 64);
		} else {
			loadCacheInternal(dirs, mMediaDir);
		}
	}
}
