/*
 * Holds fixed category data: display-name lists that set on-screen order and, for each, a HashMap
 * from display name to the id sent to the server, plus a reverse lookup. The maps are only read by
 * name or scanned, so their insertion order does not matter. Every field is built when the class
 * is first loaded. Fields that use Utils.getApp() read their resource strings at that moment.
 */
package com.fenvevia.karaoke.fragment.category;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateUtils {
    /**
     * These strings are resolved once at class load through Utils.getApp(). The app must therefore
     * be set up before CateUtils is first used, and later locale changes do not reach them.
     */
    public static final List<String> categoryNames = Arrays.asList(
            Utils.getApp().getString(R.string.cate_category_theme),
            Utils.getApp().getString(R.string.cate_category_age),
            Utils.getApp().getString(R.string.cate_category_gender),
            Utils.getApp().getString(R.string.cate_category_range),
            Utils.getApp().getString(R.string.cate_category_style),
            Utils.getApp().getString(R.string.cate_category_language)
    );

    /**
     * chartNames sets the order in which charts are shown. chartIds supplies each chart's id by
     * name.
     */
    public static final List<String> chartNames = Arrays.asList("热门榜", "经典榜", "飙升榜", "新歌榜", "抖音热榜", "热搜榜", "点唱日榜", "点唱周榜", "点唱月榜");
    /**
     * Double-brace initialization: an anonymous HashMap subclass whose instance initializer fills
     * it. Ids are unique only within one map; 201 also appears in styleIds, so reverse lookups
     * must use the matching map.
     */
    public static final HashMap<String, String> chartIds = new HashMap<String, String>() {{
        put("热门榜", "1");
        put("经典榜", "2");
        put("飙升榜", "3");
        put("新歌榜", "4");
        put("抖音热榜", "5");
        put("热搜榜", "205");
        put("点唱日榜", "201");
        put("点唱周榜", "202");
        put("点唱月榜", "203");
    }};

    /**
     * There are 30 theme names, and each one is a key in themeIds with a distinct id, so
     * findKeyByValue on themes is unambiguous. CateThemeViewModel copies both collections.
     */
    public static final List<String> themeNames = Arrays.asList("影视原声", "广东人最爱", "红色经典", "现场Live", "最热国风", "拯救不开心", "神级翻唱",
            "甜蜜对唱", "优质男声", "经典老歌", "K歌精选", "实力女声", "英文儿歌", "经典儿歌", "网络热歌", "华语金曲", "英文情歌", "一人一首主打",
            "歌房热唱", "欧美金曲", "治愈心灵", "烦躁解压", "伤心情歌", "迪士尼原声","宝宝轻松唱", "约会小曲", "KTV必点", "全家合唱", "摇摆起来", "安静的歌");
    /**
     * Insertion order differs from themeNames. Display order always comes from the list.
     */
    public static final HashMap<String, String> themeIds = new HashMap<String, String>() {{
        put("影视原声", "32");
        put("广东人最爱", "34");
        put("红色经典", "35");
        put("现场Live", "36");
        put("最热国风", "37");
        put("拯救不开心", "40");
        put("神级翻唱", "41");
        put("甜蜜对唱", "42");
        put("优质男声", "43");
        put("经典儿歌", "53");
        put("治愈心灵", "75");
        put("烦躁解压", "77");
        put("伤心情歌", "78");
        put("K歌精选", "49");
        put("实力女声", "50");
        put("英文儿歌", "51");
        put("网络热歌", "54");
        put("华语金曲", "55");
        put("英文情歌", "56");
        put("一人一首主打", "57");
        put("歌房热唱", "68");
        put("迪士尼原声", "83");
        put("宝宝轻松唱", "85");
        put("约会小曲", "86");
        put("KTV必点", "87");
        put("安静的歌", "95");
        put("全家合唱", "88");
        put("经典老歌", "45");
        put("摇摆起来", "89");
        put("欧美金曲", "74");
    }};

    public static final List<String> ageNames = Arrays.asList(
            Utils.getApp().getString(R.string.cate_age_00s),
            Utils.getApp().getString(R.string.cate_age_90s),
            Utils.getApp().getString(R.string.cate_age_80s),
            Utils.getApp().getString(R.string.cate_age_70s),
            Utils.getApp().getString(R.string.cate_age_60s),
            Utils.getApp().getString(R.string.cate_age_50s)
    );
    /**
     * The keys are literal strings while ageNames come from resources, so a lookup with an
     * ageNames entry finds an id only when those resources resolve to the same text.
     */
    public static final HashMap<String, String> ageIds = new HashMap<String, String>() {{
        put("00年代", "113");
        put("90年代", "114");
        put("80年代", "115");
        put("70年代", "116");
        put("60年代", "117");
        put("50年代", "118");
    }};

    /**
     * Languages use literal names on both sides, so list entries and map keys always match.
     */
    public static final List<String> languageNames = Arrays.asList("英语", "粤语", "日语", "韩语", "闽南语", "小语种");
    public static final HashMap<String, String> languageIds = new HashMap<String, String>() {{
        put("英语", "6");
        put("粤语", "3");
        put("日语", "5");
        put("韩语", "4");
        put("闽南语", "7");
        put("小语种", "124");
    }};

    /**
     * Only four styles are listed, each with an id in styleIds.
     */
    public static final List<String> styleNames = Arrays.asList("民谣", "嘻哈", "摇滚", "R&B");
    public static final HashMap<String, String> styleIds = new HashMap<String, String>() {{
        put("民谣", "201");
        put("嘻哈", "214");
        put("摇滚", "65");
        put("R&B", "206");
    }};

    /**
     * There are 27 entries: 全部 first, then A to Z in order.
     */
    public static final List<String> initialLetters = Arrays.asList("全部",
            "A", "B", "C",
            "D", "E", "F",
            "G", "H", "I",
            "J", "K", "L",
            "M", "N", "O",
            "P", "Q", "R",
            "S", "T", "U",
            "V", "W", "X",
            "Y", "Z"
    );

    public static final List<String> genderNames = Arrays.asList(
            Utils.getApp().getString(R.string.cate_gender_other),
            Utils.getApp().getString(R.string.cate_gender_man),
            Utils.getApp().getString(R.string.cate_gender_woman),
            Utils.getApp().getString(R.string.cate_gender_group),
            Utils.getApp().getString(R.string.cate_gender_instrument)

    );

    /**
     * The keys use the same resource strings as genderNames, so name lookups match in any locale.
     */
    public static final HashMap<String, String> genderIds = new HashMap<String, String>() {{
        put(Utils.getApp().getString(R.string.cate_gender_other), "100");
        put(Utils.getApp().getString(R.string.cate_gender_man), "1");
        put(Utils.getApp().getString(R.string.cate_gender_woman), "0");
        put(Utils.getApp().getString(R.string.cate_gender_group), "2");
        put(Utils.getApp().getString(R.string.cate_gender_instrument), "3");
    }};

    /**
     * The first range entry reuses the cate_gender_other string, and rangeIds maps it to 100 just
     * as genderIds does.
     */
    public static final List<String> rangeNames = Arrays.asList(
            Utils.getApp().getString(R.string.cate_gender_other),
            Utils.getApp().getString(R.string.cate_range_low),
            Utils.getApp().getString(R.string.cate_range_mid),
            Utils.getApp().getString(R.string.cate_range_high)
    );
    public static final HashMap<String, String> rangeIds = new HashMap<String, String>() {{
        put(Utils.getApp().getString(R.string.cate_gender_other), "100");
        put(Utils.getApp().getString(R.string.cate_range_low), "0");
        put(Utils.getApp().getString(R.string.cate_range_mid), "1");
        put(Utils.getApp().getString(R.string.cate_range_high), "2");
    }};

    /**
     * A linear scan returns the first key whose value equals the given value, or null if none
     * does. With duplicate values, the winner depends on HashMap iteration order. For example,
     * languageIds with 3 gives 粤语. A null value never matches, so the method returns null. The map
     * must not hold null values, because getValue() is dereferenced.
     */
    public static String findKeyByValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
