package com.tencent.karaoke.download.cache;

import androidx.annotation.Keep;

@Keep
public interface CacheStrategyFactory {
    /**
     * 创建缓存策略
     *
     * @param directoryName 文件夹名称
     * @return 缓存策略
     */
    AbstractCacheStrategy createCacheStrategy(String directoryName);
}
