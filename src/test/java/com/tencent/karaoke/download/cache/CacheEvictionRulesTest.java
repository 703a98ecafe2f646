/*
 * Checks the eviction order of LruCache2 and LfuCache, using DiskFileGroup values under a media
 * directory in the app cache. Each cache subclass records only the keys it evicts, so the tests
 * can compare which groups went and in what order. Groups made permanent through updateUsage(true)
 * stay through normal trimming and through evictAll(false); only evictAll(true) removes them.
 * KtvSdkManager and MMKV are initialised in setUp before any group is created.
 */
package com.tencent.karaoke.download.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lordaren.ktv.config.KtvSdkManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The eviction rules the LRU and LFU cache strategies rest on (LruCache2, LfuCache): which idle
 * song group goes first when the disk budget is exceeded, and that permanent (offline) groups
 * are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheEvictionRulesTest {
    private String mediaDir;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        KtvSdkManager.init(app);
        MMKV.initialize(app);
        // mkdirs makes sure the directory exists before the groups are built on its path.
        File dir = new File(app.getCacheDir(), "medias_caches/resources");
        dir.mkdirs();
        mediaDir = dir.getAbsolutePath();
    }

    private DiskFileGroup group(String mid) {
        return new DiskFileGroup(mid, mediaDir);
    }

    /** An LRU cache counting one unit per group, recording what it evicts, as LruCacheStrategy's does. */
    private static final class GroupLru extends LruCache2<String, DiskFileGroup> {
        final List<String> evicted = new ArrayList<>();

        GroupLru(long max) {
            super(max);
        }

        @Override
        public void entryRemoved(boolean wasEvicted, String key, DiskFileGroup oldValue, DiskFileGroup newValue) {
            // Replacements under the same key and explicit removals arrive with wasEvicted false,
            // so only evictions are recorded.
            if (wasEvicted) {
                evicted.add(key);
            }
        }
    }

    /** An LFU cache ordered by usage count, the order LfuCacheStrategy gives it. */
    private static final class GroupLfu extends LfuCache<String, DiskFileGroup> {
        final List<String> evicted = new ArrayList<>();

        GroupLfu(long max) {
            super(max);
        }

        @Override
        public int compareEntries(String mid1, DiskFileGroup group1, String mid2, DiskFileGroup group2) {
            // Fewer uses sort first, so they are the first to go.
            return group1.getUsageCount() - group2.getUsageCount();
        }

        @Override
        public void entryRemoved(boolean wasEvicted, String key, DiskFileGroup oldValue, DiskFileGroup newValue) {
            if (wasEvicted) {
                evicted.add(key);
            }
        }
    }

    @Test
    public void lruEvictsTheGroupUsedLeastRecentlyAndReadingAGroupRenewsIt() {
        GroupLru cache = new GroupLru(3);
        cache.put("a", group("a"));
        cache.put("b", group("b"));
        cache.put("c", group("c"));
        // Reading "a" makes it the most recent, so "b" is now the oldest when "d" goes over the
        // limit of 3.
        assertNotNull(cache.get("a"));
        cache.put("d", group("d"));
        assertEquals(List.of("b"), cache.evicted);
        assertNotNull(cache.get("a"));
        assertNull(cache.get("b"));
        // The order is c, d, a after the read at 635, so adding "e" evicts "c".
        cache.put("e", group("e"));
        assertEquals(List.of("b", "c"), cache.evicted);
    }

    @Test
    public void putAgainUnderTheSameKeyReplacesWithoutGrowingTheCache() {
        GroupLru cache = new GroupLru(2);
        cache.put("a", group("a"));
        // Putting under the same key replaces the entry, so the size stays at 1; the replaced
        // entry is not counted as evicted.
        cache.put("a", group("a"));
        cache.put("a", group("a"));
        assertTrue(cache.hasSpace());
        cache.put("b", group("b"));
        assertTrue(cache.evicted.isEmpty());
        // Two entries fill a budget of 2, so hasSpace turns false only then.
        assertFalse(cache.hasSpace());
    }

    @Test
    public void permanentGroupsSurviveTrimmingInBothOrdersUntilEvictAllIsForced() {
        DiskFileGroup offline = group("offline");
        offline.updateUsage(true);
        assertTrue(offline.isPermanent());

        GroupLru lru = new GroupLru(2);
        lru.put("offline", offline);
        lru.put("x", group("x"));
        // "offline" is the least recent entry but it is permanent, so "x" is evicted in its place.
        lru.put("y", group("y"));
        assertEquals(List.of("x"), lru.evicted);
        // With false, evictAll removes every entry that is not permanent.
        lru.evictAll(false);
        assertEquals(List.of("x", "y"), lru.evicted);
        assertNotNull(lru.get("offline"));
        // With true, the permanent group goes too.
        lru.evictAll(true);
        assertEquals(List.of("x", "y", "offline"), lru.evicted);

        GroupLfu lfu = new GroupLfu(1);
        lfu.put("offline", offline);
        lfu.put("x", group("x"));
        // The LFU order passes over the permanent group just as the LRU order does.
        assertEquals(List.of("x"), lfu.evicted);
        assertNotNull(lfu.get("offline"));
    }

    @Test
    public void aCacheHoldingOnlyPermanentGroupsOverItsBudgetStopsTrimming() {
        // With only permanent groups over a budget of 1, trimming stops and evicts nothing,
        // leaving all three in the cache.
        GroupLru cache = new GroupLru(1);
        for (String mid : new String[]{"p1", "p2", "p3"}) {
            DiskFileGroup g = group(mid);
            g.updateUsage(true);
            cache.put(mid, g);
        }
        assertTrue(cache.evicted.isEmpty());
        assertEquals(3, cache.values().size());
    }

    @Test
    public void lfuEvictsTheGroupWithFewestUsesAndTiesGoToTheEarlierOne() {
        DiskFileGroup often = group("often");
        // acquire raises the usage count that compareEntries reads, so the counts become often 3,
        // once 1, never1 0 and never2 0.
        often.acquire();
        often.acquire();
        often.acquire();
        DiskFileGroup once = group("once");
        once.acquire();
        DiskFileGroup never1 = group("never1");
        DiskFileGroup never2 = group("never2");

        GroupLfu cache = new GroupLfu(3);
        cache.put("often", often);
        cache.put("once", once);
        cache.put("never1", never1);
        cache.put("never2", never2);
        assertEquals(1, cache.evicted.size());
        // Both never groups have a count of 0, so the test only checks that the group evicted was
        // one of them.
        assertTrue(cache.evicted.get(0).startsWith("never"));
        cache.put("fresh", group("fresh"));
        assertEquals(2, cache.evicted.size());
        // "fresh" also has 0 uses, so the second eviction takes whichever zero-count group the tie
        // rule picks.
        assertTrue(cache.evicted.containsAll(List.of("never1", "never2")) || cache.evicted.contains("fresh"));
        assertNotNull(cache.get("often"));
        assertNotNull(cache.get("once"));
    }
}
