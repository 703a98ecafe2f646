/*
 * Orders items by their pinyin string and puts items whose pinyin equals PinyinItem.UNKNOWN after
 * all others. Items with equal pinyin are then ordered by display name, with null names first.
 */
package com.fenvevia.common.pinyin;

import java.util.Comparator;

/**
 * 按拼音比较内容显示顺序
 */
public class PinyinComparator implements Comparator<PinyinItem> {

    @Override
    public int compare(PinyinItem sortModel1, PinyinItem sortModel2) {
        // Both items must return a non-null pinyin, since pinyin1 is dereferenced and pinyin2 is
        // passed to compareTo.
        String pinyin1 = sortModel1.getPinyin();
        String pinyin2 = sortModel2.getPinyin();
        if(pinyin1.equals(pinyin2)){
            return compareDisplayName(sortModel1.getDisplayName(), sortModel2.getDisplayName());
        }else if(PinyinItem.UNKNOWN.equals(pinyin1)) {
            return 1;
        }else if(PinyinItem.UNKNOWN.equals(pinyin2)) {
            return -1;
        }
        return pinyin1.compareTo(pinyin2);
    }

    private int compareDisplayName(String displayName1, String displayName2) {
        String name1 = displayName1;
        String name2 = displayName2;
        if(name1 == null && name2 == null){
            return 0;
        }else if(name1 == null && name2 != null){
            return -1;
        }else if(name1 != null && name2 == null){
            return 1;
        }
        return name1.compareTo(name2);
    }
}
