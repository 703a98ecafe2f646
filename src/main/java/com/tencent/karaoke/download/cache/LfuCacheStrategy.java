/*
 * Keeps the media cache for a directory in two tiers: an LFU cache of idle disk file groups
 * bounded by the maximum disk space, and an ActiveDiskFileCache that holds in-use groups weakly.
 * getCache promotes a group from the LFU tier, or rebuilds it from disk, into the active tier;
 * moveToDiskStrategyCache and a group's release move it back. Startup scans the media directory,
 * possibly on a background thread, restoring one group per subdirectory into the LFU tier and then
 * notifying the init listener. Each tier is guarded by locking its own object.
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
public class LfuCacheStrategy extends AbstractCacheStrategy {
	private static final Logger.LogBuilder TRACER = Logger.newBuilder("DiskFile-Lfu");
	/**
	 * Assigned once by createFileCache and kept across later calls; its evictions wipe files from
	 * disk.
	 */
	private LfuCache<String, DiskFileGroup> diskLfuFileCache;
	/**
	 * Replaced by a new, empty instance on each createFileCache call, including the one inside
	 * updateCaches.
	 */
	private ActiveDiskFileCache activeFileCache;
	private OnCacheInitListener mCacheInitListener;

	/**
	 * Exceptions from the initial load are logged, not thrown, so construction does not fail
	 * because of them.
	 */
	public LfuCacheStrategy(String dirName, long maxSpace) {
		super(dirName, maxSpace);
		createFileCache();
		try {
			updateCaches();
		} catch (Exception e) {
			log("updateCaches error: " + e);
		}
	}

	public LfuCacheStrategy(String dirName, long maxSpace, OnCacheInitListener listener) {
		super(dirName, maxSpace);
		this.mCacheInitListener = listener;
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
				if (diskLfuFileCache != null) {
					diskLfuFileCache.put(mid, group);
				}
			}
		});
		if (diskLfuFileCache == null) {
			diskLfuFileCache = new LfuCache<String, DiskFileGroup>(getMaxDiskSpace()) {
				// Reports the active groups' total disk size to the LFU cache, which holds only
				// idle groups.
				@Override
				public long extraSize() {
					synchronized (activeFileCache) {
						return activeFileCache != null ? activeFileCache.getTotalSize() : 0;
					}
				}

				// Compares by usage count: counts 3 and 5 give -2, marking group1 as the less
				// used.
				@Override
				public int compareEntries(String mid1, DiskFileGroup group1, String mid2, DiskFileGroup group2) {
					return group1.getUsageCount() - group2.getUsageCount();
				}

				@Override
				public long sizeOf(String key, DiskFileGroup group) {
					return group.getDiskSize();
				}

				@Override
				public void entryRemoved(boolean evicted, String key, DiskFileGroup oldValue, DiskFileGroup newValue) {
					// Only eviction wipes the files; a remove or a replacement keeps them. getCache
					// depends on this when it moves a group into the active cache.
					super.entryRemoved(evicted, key, oldValue, newValue);
					if (oldValue == newValue) {
						return;
					}
					if (evicted) { //内存缓存被移除
						if (oldValue != null) {
							oldValue.wipe();
						}
					}
				}
			};
		}
	}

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
			// Stray plain files at the top of the media directory are deleted rather than loaded.
			if (!file.isDirectory()) {
				file.delete();
				continue;
			}
			if (mediaDir != this.mediaDir) { //缓存目录变化导致加载文件夹改变
				log("mediaDir changed, ignore load cache");
				break;
			}
			String mid = file.getName();
			// The subdirectory name is the mid, and the group is restored from the directory that
			// was listed.
			DiskFileGroup group = new DiskFileGroup(mid, mediaDir.getAbsolutePath());
			group.restoreFromDisk(mediaDir);
			synchronized (diskLfuFileCache) {
				diskLfuFileCache.put(mid, group);
			}
		}
		if (mCacheInitListener != null) {
			mCacheInitListener.onInitFinish();
		}
		// Integer division, so 1999 ms is logged as 1 s.
		log("loadCaches(" + dirs.length + ") use " + (SystemClock.uptimeMillis() - startTime) / 1000 + " s");
	}

	@Override
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public void deleteCache(final String mid) {
		if (activeFileCache == null || diskLfuFileCache == null) {
			return;
		}
		synchronized (diskLfuFileCache) {
			// getCache moves the group into the active tier, rebuilding it from disk when neither
			// tier holds it, so the wipe reaches its files; removeEntry below then drops the
			// active entry.
			DiskFileGroup group = getCache(mid);
			if (group != null) {
				group.wipe();
			}
			diskLfuFileCache.remove(mid);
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
		synchronized (diskLfuFileCache) {
			// Copies the values under the lock so the file listing runs outside it.
			groups = new ArrayList<>(diskLfuFileCache.values());
		}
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
		synchronized (diskLfuFileCache) {
			result.addAll(diskLfuFileCache.values());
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
		if (group == null) { //再从lfu缓存中取，从lfu中删除
			synchronized (diskLfuFileCache) {
				group = diskLfuFileCache.get(mid);
				if (group != null) {
					diskLfuFileCache.remove(mid);
				}
			}
			if (group == null) { //再从系统中获取
				log("reloadFromSystem: " + mid);
				// A group rebuilt from disk goes into the active cache, since it is now in use.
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
		return diskLfuFileCache.hasSpace();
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
			// removeEntry resets the group before it re-enters the LFU tier; an absent or
			// collected group moves nothing.
			group = activeFileCache.removeEntry(mid);
		}
		synchronized (diskLfuFileCache) {
			if (group != null) {
				diskLfuFileCache.put(mid, group);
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
		synchronized (diskLfuFileCache) {
			// The flag goes to the cache's evictAll; groups it evicts are wiped through
			// entryRemoved, and with evictAll true the media directory is then rebuilt under the
			// same lock.
			diskLfuFileCache.evictAll(evictAll);
			if (evictAll) {
				rebuildMediaDir();
			}
		}
	}

	@Override
	public void updateCaches() {
		// When createMediaDir returns true, nothing is loaded; the init listener is still notified.
		if (createMediaDir()) { // 先确保目录是存在的
			if (mCacheInitListener != null) {
				mCacheInitListener.onInitFinish();
			}
			return;
		}
		// Runs again after the constructor's call, so the active tier built there is replaced.
		createFileCache();
		// 加载缓存
		final File mMediaDir = mediaDir; // 保存当前的mediaDir
		File[] dirs = mMediaDir.listFiles();
		if (EmptyUtils.isEmpty(dirs)) {
			// An empty directory returns here after notifying the init listener.
			log("loadCaches: empty");
			if (mCacheInitListener != null) {
				mCacheInitListener.onInitFinish();
			}
			return;
		}
		// With the flag set, loading runs through ThreadHelper and getCache can be called before
		// the LFU tier is filled; a miss then rebuilds the group from disk.
		if (DownloadConstants.DEFAULT_FLAG) {
			ThreadHelper.INSTANCE.post(() -> loadCacheInternal(dirs, mMediaDir), 64);
		} else {
			loadCacheInternal(dirs, mMediaDir);
		}
	}
}
