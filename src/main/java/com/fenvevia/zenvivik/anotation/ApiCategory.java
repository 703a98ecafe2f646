package com.fenvevia.zenvivik.anotation;

/**
 * non-spi api分类：
 * Constants：常量类
 * ValueObject：数据结构实体
 * Callback：回调接口
 * Others：其他
 */
public enum ApiCategory {
    /**
     * Values are read through NonSPI.category(), which is kept at runtime.
     */
    Constants,
    ValueObject,
    Callback,
    Others,
}
