package com.tencent.karaoke.download.cache;

import androidx.annotation.Keep;

@Keep
public abstract class CacheStrategyFactory {
    /**
     * 创建缓存策略
     *
     * @param directoryName 文件夹名称
     * @return 缓存策略
     */
    public abstract AbstractCacheStrategy createCacheStrategy(String directoryName);
}
