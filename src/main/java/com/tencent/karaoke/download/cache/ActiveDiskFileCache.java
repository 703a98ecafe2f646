/*
 * Tracks the disk file groups now in use, holding each only through a weak reference keyed by its
 * mid, so a group the garbage collector has reclaimed simply drops out of sums and listings.
 * putEntry makes this cache the group's release listener. When the group reports release,
 * onReleased drops the map entry and hands the group to the outer listener, which the strategies
 * use to put it back into their space-bounded cache. removeEntry instead takes a group out
 * directly and resets it.
 */
package com.tencent.karaoke.download.cache;

import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActiveDiskFileCache implements DiskFileGroup.ReleaseListener {
	/**
	 * Keyed by mid; values may hold cleared references, which every reader skips.
	 */
	private final Map<String, WeakReference<DiskFileGroup>> cacheMap = new ConcurrentHashMap<>();
	private DiskFileGroup.ReleaseListener listener;

	public ActiveDiskFileCache(DiskFileGroup.ReleaseListener release) {
		this.listener = release;
	}

	/**
	 * Example: live groups of 10 and 30 bytes plus one cleared reference sum to 40.
	 */
	public long getTotalSize() {
		long size = 0;
		for (Map.Entry<String, WeakReference<DiskFileGroup>> entry : cacheMap.entrySet()) {
			WeakReference<DiskFileGroup> reference = entry.getValue();
			if (reference == null) {
				continue;
			}
			DiskFileGroup group = reference.get();
			if (group == null) {
				continue;
			}
			size += group.getDiskSize();
		}
		return size;
	}

	public DiskFileGroup getEntry(String mid) {
		if (TextUtils.isEmpty(mid)) {
			return null;
		}

		WeakReference<DiskFileGroup> reference = cacheMap.get(mid);
		if (reference == null) {
			return null;
		}

		return reference.get();
	}

	@Override
	public void onReleased(DiskFileGroup group) {
		String mid = group.getMid();
		WeakReference<DiskFileGroup> reference = cacheMap.get(mid);
		// The identity check keeps a late release of an older group from removing a newer group
		// that putEntry stored under the same mid.
		if (reference != null && reference.get() == group) {
			cacheMap.remove(mid);
		}
		group.setReleaseListener(null);
		DiskFileGroup.ReleaseListener listener = this.listener;
		if (listener != null) {
			listener.onReleased(group);
		}
	}

	public void putEntry(String mid, DiskFileGroup group) {
		cacheMap.put(mid, new WeakReference<>(group));
		group.setReleaseListener(this);
	}

	public DiskFileGroup removeEntry(String mid) {
		WeakReference<DiskFileGroup> reference = cacheMap.remove(mid);
		if (reference == null) {
			return null;
		}

		DiskFileGroup result = reference.get();
		if (result == null) {
			return null;
		}

		// Absent or collected groups yield null; a live one is reset before it is returned.
		result.reset();
		return result;
	}

	public List<File> getAllFiles() {
		List<File> result = new ArrayList<>();
		for (Map.Entry<String, WeakReference<DiskFileGroup>> entry : cacheMap.entrySet()) {
			WeakReference<DiskFileGroup> reference = entry.getValue();
			if (reference == null) {
				continue;
			}
			DiskFileGroup group = reference.get();
			if (group == null) {
				continue;
			}
			List<File> files = group.listMediaFiles();
			if (files == null) {
				continue;
			}
			result.addAll(files);
		}
		return result;
	}

	public Collection<DiskFileGroup> getEntries() {
		List<DiskFileGroup> result = new ArrayList<>();
		for (Map.Entry<String, WeakReference<DiskFileGroup>> entry : cacheMap.entrySet()) {
			WeakReference<DiskFileGroup> reference = entry.getValue();
			if (reference == null) {
				continue;
			}
			DiskFileGroup group = reference.get();
			if (group == null) {
				continue;
			}
			result.add(group);
		}
		return result;
	}
}
