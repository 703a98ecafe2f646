/*
 * Contract for sortable items: a pinyin sort key plus an optional display name.
 */
package com.fenvevia.common.pinyin;

/**
 * 比较的实体类
 */
public interface PinyinItem {
    public static final String UNKNOWN = Pinyin.DEFAULT_PREFIX;
    /**
     * 用于排序的拼音
     */
    String getPinyin();

    default String getDisplayName() { return ""; }
}
