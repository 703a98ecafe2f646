/*
 * Reads and writes strategies addressed by a string id, carrying values in StrategyValueHolder.
 * registerListener attaches an IZenviVikStrategyListener for an id and its setting keys.
 * unregisterListener takes the same arguments to detach it. Every method takes a Context, and none
 * declares a checked exception.
 */
package com.fenvevia.zenvivik.strategyservice;

import android.content.Context;

import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

@SPI
public interface IZenviVikStrategyManager {
    /**
     * 根据策略id获取策略
     * @param strategyId
     */
    StrategyValueHolder getStrategy(Context context, String strategyId, List<String> settingKeys);

    /**
     * 修改由策略id标识的对应策略实体
     * @param strategyId
     * @param strategyValueHolder
     */
    void setStrategy(Context context, String strategyId, StrategyValueHolder strategyValueHolder);

    /**
     * 注册回调接口,监听策略变更
     * @param strategyId
     */
    void registerListener(Context context, String strategyId, List<String> settingKeys, IZenviVikStrategyListener listener);

    /**
     * 取消注册回调
     * @param strategyId
     */
    void unregisterListener(Context context, String strategyId, List<String> settingKeys, IZenviVikStrategyListener listener);

}
