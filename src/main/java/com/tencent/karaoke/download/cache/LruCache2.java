/*
 * Size-bounded cache with the same contract as LfuCache, but over an access-ordered LinkedHashMap,
 * so trimming evicts the least recently used entry that is not a permanent DiskFileGroup.
 * Subclasses override sizeOf, extraSize, create and entryRemoved. get, put and remove update size
 * under this object's lock and run callbacks outside it. put and a creating get finish with
 * trimToSize, while evictAll trims to -1. Before each eviction pass, trimTo also clears the map
 * when size has become inconsistent.
 */
package com.tencent.karaoke.download.cache;

import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LruCache2<K, V> {
    private final LinkedHashMap<K, V> map;

    /**
     * 记录缓存实例被访问时命中的次数
     */
    private int hitCount;
    /**
     * 一个缓存实例穿透的次数,最直观的理解就是被访问没有被命中的次数
     */
    private int missCount;
    private int evictionCount;
    private int putCount;
    private int createCount;

    /**
     * 缓存实例的实际占有的大小,使用方提供规则
     */
    private long size;
    /**
     * 缓存的最大容量,当size>maxSize时候,开始出清算法
     */
    private long maxSize;

    /**
     * For caches that do not override {@link #sizeOf}, this is
     * the maximum number of entries in the cache. For all other caches,
     * this is the maximum sum of the sizes of the entries in this cache.
     */
    public LruCache2(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // The true access-order flag makes get and put move a key to the tail, so iteration starts
        // at the least recently used entry.
        this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
    }

    /**
     * 当缓存容量超过maxSize开始清理缓存中长久未使用的缓存,直到size小于maxSize结束.
     * 理论上说这个函数是会在保证size<maxSize的,而且至少所有刚刚被访问或者插入的缓存一般不会被这个函数删除.
     *
     * @param maxSize
     */
    private void trimToSize(long maxSize) {
        trimTo(maxSize, false);
    }

    /**
     * 缓存缓存里面的内容,按照maxSize移动
     *
     * @param maxSize  最大的缓存容量,超过这个容量开始执行缓存剔除动作
     * @param evictAll true 代表清除所有缓存(包括永久缓存)。false不会删除永久缓存
     */
    private void trimTo(long maxSize, boolean evictAll) {
        while (true) {
            long extraSize = extraSize();
            // 临时变量
            K key;
            // 临时变量
            V value;
            synchronized (this) {
                // A negative size, or a non-zero size with an empty map, means sizeOf disagreed
                // between add and removal; size and map are reset, and the dropped entries get no
                // entryRemoved call.
                if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                    KLog.error("DiskFile-LruCache", ".sizeOf() is reporting inconsistent results, clear map! size: " + this.size + ", mapSize: " + this.map.size());
                    try {
                        this.size = 0;
                        this.map.clear();
                        KLog.info("DiskFile-LruCache", "clear map success");
                    } catch (Exception ex) {
                        KLog.error("DiskFile-LruCache", "clear map error: " + ex);
                    }
                }

                // 未超出容量或者map为空则 break
                if (size + extraSize <= maxSize || map.isEmpty()) {
                    break;
                }

                // Iteration starts at the oldest access, and the first entry that may be removed
                // is chosen. With order [permanent A, B, C], B is evicted and A stays at the head.
                Map.Entry<K, V> toEvict = null;
                // 从最久未使用的元素开始遍历
                Iterator<Map.Entry<K, V>> iterator = this.map.entrySet().iterator();
                while (iterator.hasNext()){
                    // 非永久缓存可以删除，将要删除的内容记录，跳出
                    Map.Entry<K, V> entry = iterator.next();
                    if (evictAll || !(entry.getValue() instanceof DiskFileGroup) || !((DiskFileGroup) entry.getValue()).isPermanent()){
                        toEvict = entry;
                        break;
                    }
                    // 下一个
                    if (entry.getValue() instanceof DiskFileGroup) {
                        KLog.debug("DiskLruFileCache", "isPermanent not delete: " + ((DiskFileGroup) entry.getValue()).getMid());
                    }
                }

                // 没有可剔除的条目
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                // 移除键值对
                map.remove(key);
                // 多余出来的size，先去掉
                size -= safeSizeOf(key, value);
                // 出清次数
                evictionCount++;
            }

            // 出清通知
            entryRemoved(true, key, value, null);
        }
    }


    /**
     * 目的是为了size永远大于0保护数据
     * @param key
     * @param value
     * @return
     */
    private long safeSizeOf(K key, V value) {
        // sizeOf must give the same value for an entry while it is cached, since it is evaluated
        // again on removal.
        long result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    public long extraSize() {
        return 0;
    }


    // 线程安全
    public final V get(K key) {
        // 判断键是否为空
        Objects.requireNonNull(key, "key == null");

        // 先从缓存中获取
        V mapValue;
        synchronized (this) {
            // In access-order mode a hit also moves the key to the tail, which changes the map, so
            // the lookup must stay inside the lock.
            mapValue = map.get(key);
            if (mapValue != null) {
                // 命中率 +1
                hitCount++;
                // 走缓存拿吧
                return mapValue;
            }
            // 未命中率 +1
            missCount++;
        }

        // 尝试创建一个
        V createdValue = create(key);
        // 再次判断
        if (createdValue == null) {
            return null;
        }

        V previous;
        synchronized (this) {
            // 创建的次数 +1
            createCount++;
            // On a conflict the earlier value is put back; that second put leaves the key at the
            // most recently used end.
            previous = map.put(key, createdValue);

            // 如果说是有的就不处理
            if (previous != null) {
                // There was a conflict, so undo that last put
                // 重新覆盖进去
                map.put(key, previous);
            } else {
                // 第一次创建出来，计算额外的大小
                size += safeSizeOf(key, createdValue);
            }
        }

        if (previous != null) {
            // 通知创建出来的值被丢弃
            entryRemoved(false, key, createdValue, previous);
            return previous;
        } else {
            // 当空间不足需要触发出清
            trimToSize(maxSize);
            return createdValue;
        }
    }

    // 线程安全
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            putCount++;
            size += safeSizeOf(key, value);
            // Replacing a value also moves the key to the most recently used end.
            previous = map.put(key, value);
            if (previous != null) {
                // 减去旧值的大小
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            // 通知旧值被替换
            entryRemoved(false, key, previous, value);
        }

        // 触发出清
        trimToSize(maxSize);
        // 返回旧的值
        return previous;
    }

    public final void evictAll(boolean evictAll) {
        // With limit -1 even a total of 0 is over it, so eviction runs until the map is empty or
        // only permanent groups remain.
        trimTo(-1, evictAll); // -1 will evict 0-sized elements
    }

    /**
     * @param evicted  是否因空间不足被移除
     * @param key      key
     * @param oldValue 值
     * @param newValue 被新加进去的值
     */
    public void entryRemoved(
            boolean evicted,
            K key,
            V oldValue,
            V newValue) {
    }

    /**
     * With the default of 1 per entry, maxSize is the maximum number of entries.
     */
    public long sizeOf(K key, V value) {
        return 1;
    }

    /**
     * Does not run trimming, because removal can only lower size.
     */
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

    public final synchronized boolean hasSpace() {
        // True only while size is strictly below maxSize; extraSize is not counted.
        return this.maxSize - this.size > 0;
    }


    /**
     * Returning null, as the default does, makes get report a miss without storing anything.
     */
    public V create(K key) {
        return null;
    }


    /**
     * Returns a copy ordered from least to most recently used; walking entrySet does not change
     * access order.
     */
    public List<V> values() {
        Set<Map.Entry<K, V>> set = map.entrySet();
        List<V> values = new ArrayList<>();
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
