/*
 * Size-bounded cache over a HashMap. When the sizeOf total plus extraSize goes over maxSize, it
 * evicts the entry that compareEntries ranks first rather than by access order. Subclasses supply
 * sizeOf (1 per entry by default), compareEntries (0 by default), extraSize, create for misses and
 * entryRemoved for notifications. put and a creating get both finish by trimming. The map and
 * counters are guarded by this object's lock; create, entryRemoved and extraSize run outside it.
 * DiskFileGroup values that report isPermanent are skipped unless evictAll(true) is called.
 */
package com.tencent.karaoke.download.cache;

import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LfuCache<K, V> {
    private final java.util.Map<K, V> map;

    private int hitCount;
    private int missCount;
    private int evictionCount;
    private int putCount;
    private int createCount;

    // Size of this cache in units. Not necessarily the number of elements.
    private long size;
    // Maximum size of the cache
    private long maxSize;

    public LfuCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new HashMap<K, V>();
    }

    // 超容量删除缓存
    private void trimToSize(long maxSize) {
        trimTo(maxSize, false);
    }

    /**
     * Each pass scans every entry and replaces the candidate whenever compareEntries(candidate,
     * entry) is positive, so ties keep the earlier one. With the default comparator the first
     * eligible entry in HashMap order goes. Trimming stops when the total fits, the map is empty,
     * or only permanent DiskFileGroups remain.
     */
    private void trimTo(long maxSize, boolean evictAll) {
        while (true) {
            long extraSize = extraSize();
            K key;
            V value;
            synchronized (this) {
                // extraSize counts toward the limit: size 8, extraSize 3 and maxSize 10 give 11,
                // so one more entry is evicted.
                if (size + extraSize <= maxSize || map.isEmpty()) {
                    break;
                }

                boolean valid = false;
                Map.Entry<K, V> toEvict = null;
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    if (evictAll
                            || !(entry.getValue() instanceof DiskFileGroup)
                            || !((DiskFileGroup) entry.getValue()).isPermanent()) {
                        if (toEvict == null || compareEntries(toEvict.getKey(), toEvict.getValue(), entry.getKey(), entry.getValue()) > 0) {
                            toEvict = entry;
                        }
                        valid = true;
                    } else {
                        KLog.debug("DiskFile-LfuCache", "isPermanent " + ((DiskFileGroup) entry.getValue()).getMid());
                    }
                }
                if (!valid) {
                    break;
                }
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= safeSizeOf(key, value);
                evictionCount++;
            }

            // Called after the lock is released, so the callback can block or take other locks
            // without holding up the cache.
            entryRemoved(true, key, value, null);
        }
    }

    /**
     * sizeOf must return the same value when an entry is added and when it is removed, or size
     * drifts; a negative result throws.
     */
    private long safeSizeOf(K key, V value) {
        long result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * A positive result means the second entry should be evicted before the first.
     */
    public int compareEntries(K key1, V value1, K key2, V value2) {
        return 0;
    }

    /**
     * Units added to size in every trim check, read once per eviction pass outside the lock.
     */
    public long extraSize() {
        return 0;
    }

    public final V get(K key) {
        Objects.requireNonNull(key, "key == null");

        V mapValue;
        synchronized (this) {
            mapValue = map.get(key);
            if (mapValue != null) {
                hitCount++;
                return mapValue;
            }
            missCount++;
        }

        // create runs without the lock, so another thread may store the same key meanwhile; then
        // the created value is put back out and reported through entryRemoved.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        V previous;
        synchronized (this) {
            createCount++;
            previous = map.put(key, createdValue);

            if (previous != null) {
                // There was a conflict, so undo that last put
                map.put(key, previous);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, createdValue, previous);
            return previous;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            putCount++;
            // The new size is added and the old one subtracted, so replacing an entry of size 2
            // with one of size 5 adds 3.
            size += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }

        trimToSize(maxSize);
        return previous;
    }

    public void evictAll(boolean evictAll) {
        // With limit -1 even a total of 0 is over it, so eviction runs until the map is empty or
        // only permanent groups remain.
        trimTo(-1, evictAll); // -1 will evict 0-sized elements
    }

    public void entryRemoved(
            boolean evicted,
            K key,
            V oldValue,
            V newValue) {
    }

    public long sizeOf(K key, V value) {
        return 1;
    }

    public final V remove(K key) {
        Objects.requireNonNull(key, "key == null");

        V previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * True only while size is strictly below maxSize; extraSize is not counted.
     */
    public final synchronized boolean hasSpace() {
        return this.maxSize - this.size > 0;
    }

    public V create(K key) {
        return null;
    }

    /**
     * The copy is made under the lock, so later cache changes do not affect the returned
     * collection.
     */
    public synchronized Collection<V> values() {
        // Copies the values while holding the lock.
        Set<Map.Entry<K, V>> set = map.entrySet();
        Collection<V> values = new ArrayList<>();
        for (Map.Entry<K, V> entry : set) {
            values.add(entry.getValue());
        }
        return values;
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percent, truncated: 2 hits out of 3 accesses gives 66.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }
}
