/*
 * Thin front over one cache strategy: each call checks that the strategy is exactly the LFU or LRU
 * implementation and then delegates to it. getCachedNames is the only method that adds logic,
 * filtering the strategy's groups down to the permanent ones.
 */
package com.tencent.karaoke.download.cache;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.List;

public class CacheStrategyFacade {
	private AbstractCacheStrategy strategy;

	public CacheStrategyFacade(AbstractCacheStrategy strategy) {
		this.strategy = strategy;
	}

	/**
	 * Matches exact class names, so subclasses of either strategy throw. A null strategy returns
	 * null, and only deleteCache and getMediaDirPath check for that.
	 */
	private AbstractCacheStrategy getValidStrategy() {
		if (strategy == null) {
			return null;
		}
		if (strategy.getClass().getName().equals("com.tencent.karaoke.download.cache.LfuCacheStrategy") ||
				strategy.getClass().getName().equals("com.tencent.karaoke.download.cache.LruCacheStrategy")) {
			return strategy;
		}
		throw new IllegalArgumentException("invalid strategy: " + strategy);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public DiskFileGroup getCache(String key) {
		return getValidStrategy().getCache(key);
	}

	public boolean hasFreeSpace() {
		return getValidStrategy().hasFreeSpace();
	}

	public void trimSpace() {
		getValidStrategy().trimSpace();
	}

	public void deleteCache(String key) {
		if (getValidStrategy() != null) {
			getValidStrategy().deleteCache(key);
		}
	}

	public String getMediaDirPath() {
		// getValidStrategy runs again for each use here, so the class check repeats up to three
		// times.
		if (getValidStrategy() == null || getValidStrategy().mediaDir == null) {
			return null;
		}
		return getValidStrategy().mediaDir.getAbsolutePath();
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public List<String> getCachedNames() {
		// For both accepted strategies this list covers the idle tier and the active groups; for
		// example, groups a (permanent) and b (not) yield [a].
		List<DiskFileGroup> list = getValidStrategy().getAllDiskFileGroups();
		List<String> result = new ArrayList<>();
		for (DiskFileGroup group : list) {
			if (group.isPermanent()) {
				result.add(group.getMid());
			}
		}
		return result;
	}

}
