/*
 * Assigns an integer ID to each colour resource in this package, under the mv_ prefix. A second
 * name segment splits most entries into groups, and several groups repeat the same level-numbered
 * suffixes under their own segment. Names are in code-point order and IDs rise with them, but not
 * every pair of neighbouring names has adjacent IDs.
 */
package com.fenvevia.musicview;

/**
 * Each value is a resource key, not a colour. Turning one into an ARGB int needs a lookup through
 * Android Resources or a Context. Since the fields are compile-time constants, referencing classes
 * hold copies that change only when recompiled.
 */
public final class R$color {
    /**
     * Names with no group segment after mv_ come first. mv_default, at 2131100235, precedes the
     * next group because f sorts before n at the third letter after the prefix.
     */
    public static final int mv_color_selector_tab = 2131100233;
    public static final int mv_color_selector_tab_text = 2131100234;
    public static final int mv_default = 2131100235;
    /**
     * This group runs from 2131100236 to 2131100263. The level number is only part of each name
     * and does not follow the ID arithmetic: pure_text_level_3 is 2131100240 and pure_text_level_7
     * is 2131100242, just two apart, because only level_5 sits between them.
     */
    public static final int mv_denza_color_selector_tab = 2131100236;
    public static final int mv_denza_color_selector_tab_text = 2131100237;
    public static final int mv_denza_ol_progress_background_level_1 = 2131100238;
    public static final int mv_denza_ol_progress_background_level_3 = 2131100239;
    public static final int mv_denza_ol_pure_text_level_3 = 2131100240;
    public static final int mv_denza_ol_pure_text_level_5 = 2131100241;
    public static final int mv_denza_ol_pure_text_level_7 = 2131100242;
    public static final int mv_denza_ol_revert_text_level_7 = 2131100243;
    public static final int mv_denza_ol_system_text_level_7 = 2131100244;
    public static final int mv_denza_ol_warning_text_level_7 = 2131100245;
    /**
     * Within a group, names with a tv segment sort after the ol names because t follows o. Each
     * group therefore lists its ol colours first and its tv colours after them.
     */
    public static final int mv_denza_tv_color_my_list_play_all_tag_tint = 2131100246;
    public static final int mv_denza_tv_ol_press_level_3 = 2131100247;
    public static final int mv_denza_tv_ol_press_revert_text_level_1 = 2131100248;
    public static final int mv_denza_tv_ol_pure_text_level_1 = 2131100249;
    public static final int mv_denza_tv_ol_pure_text_level_2 = 2131100250;
    public static final int mv_denza_tv_ol_pure_text_level_3 = 2131100251;
    public static final int mv_denza_tv_ol_pure_text_level_5 = 2131100252;
    public static final int mv_denza_tv_ol_pure_text_level_7 = 2131100253;
    public static final int mv_denza_tv_ol_revert_text_level_7 = 2131100254;
    /**
     * The six selector button text levels take consecutive IDs from 2131100255 to 2131100260.
     * Here, unlike elsewhere, each level number lines up with its offset from level_1.
     */
    public static final int mv_denza_tv_ol_selector_button_text_level_1 = 2131100255;
    public static final int mv_denza_tv_ol_selector_button_text_level_2 = 2131100256;
    public static final int mv_denza_tv_ol_selector_button_text_level_3 = 2131100257;
    public static final int mv_denza_tv_ol_selector_button_text_level_4 = 2131100258;
    public static final int mv_denza_tv_ol_selector_button_text_level_5 = 2131100259;
    public static final int mv_denza_tv_ol_selector_button_text_level_6 = 2131100260;
    public static final int mv_denza_tv_ol_slidebar_text_unselected_level_1 = 2131100261;
    public static final int mv_denza_tv_ol_system_text_level_7 = 2131100262;
    public static final int mv_denza_tv_ol_warning_text_level_7 = 2131100263;
    /**
     * The next group, at 2131100264 to 2131100277, adds icon-press, rank list and list layout
     * backgrounds alongside its text colours. Its pure_text levels are 2, 3, 7 and 9, so a level
     * number cannot be assumed to exist in every group.
     */
    public static final int mv_di300_color_selector_tab = 2131100264;
    public static final int mv_di300_ol_bg_color_icon_pressed = 2131100265;
    public static final int mv_di300_ol_bg_color_rank_list = 2131100266;
    public static final int mv_di300_ol_bg_listlayout_1 = 2131100267;
    public static final int mv_di300_ol_bg_listlayout_2 = 2131100268;
    public static final int mv_di300_ol_color_selector_icon_press_bg = 2131100269;
    public static final int mv_di300_ol_pure_text_level_2 = 2131100270;
    public static final int mv_di300_ol_pure_text_level_3 = 2131100271;
    public static final int mv_di300_ol_pure_text_level_7 = 2131100272;
    public static final int mv_di300_ol_pure_text_level_9 = 2131100273;
    public static final int mv_di300_ol_revert_text_level_5 = 2131100274;
    public static final int mv_di300_ol_revert_text_level_7 = 2131100275;
    public static final int mv_di300_ol_selector_button_text_level_6 = 2131100276;
    public static final int mv_di300_ol_system_text_level_7 = 2131100277;
    /**
     * This group, at 2131100278 to 2131100289, pairs an icon-press background and its selector
     * with progress and text levels.
     */
    public static final int mv_fancy_color_selector_tab = 2131100278;
    public static final int mv_fancy_color_selector_tab_text = 2131100279;
    public static final int mv_fancy_ol_bg_color_icon_pressed = 2131100280;
    public static final int mv_fancy_ol_color_selector_icon_press_bg = 2131100281;
    public static final int mv_fancy_ol_progress_level_3 = 2131100282;
    public static final int mv_fancy_ol_progress_level_7 = 2131100283;
    public static final int mv_fancy_ol_pure_text_level_3 = 2131100284;
    public static final int mv_fancy_ol_pure_text_level_5 = 2131100285;
    public static final int mv_fancy_ol_pure_text_level_7 = 2131100286;
    public static final int mv_fancy_ol_revert_text_level_7 = 2131100287;
    public static final int mv_fancy_ol_system_text_level_7 = 2131100288;
    public static final int mv_fancy_ol_warning_text_level_7 = 2131100289;
    /**
     * A group with a single entry, the tab selector at 2131100290.
     */
    public static final int mv_gas_color_selector_tab = 2131100290;
    /**
     * The tab_text colour has plain, light and night forms at 2131100292 to 2131100294. These are
     * three separate names, so picking one for the current mode is up to the reader. Android
     * switches a value by resource qualifiers only for a single name.
     */
    public static final int mv_kd_color_selector_tab = 2131100291;
    public static final int mv_kd_color_selector_tab_text = 2131100292;
    public static final int mv_kd_color_selector_tab_text_light = 2131100293;
    public static final int mv_kd_color_selector_tab_text_night = 2131100294;
    public static final int mv_kd_ol_bg_color_icon_pressed = 2131100295;
    public static final int mv_kd_ol_button_text_level_7 = 2131100296;
    public static final int mv_kd_ol_color_selector_icon_press_bg = 2131100297;
    public static final int mv_kd_ol_pure_text_level_1 = 2131100298;
    public static final int mv_kd_ol_pure_text_level_7 = 2131100299;
    public static final int mv_kd_ol_secondary_text_level_7 = 2131100300;
    public static final int mv_kd_ol_system_text_level_7 = 2131100301;
    public static final int mv_kd_ol_warning_text_level_7 = 2131100302;
    /**
     * This group has twenty entries, from 2131100303 to 2131100322. Beyond the shared text levels,
     * it adds card, dialog, edit, float and button backgrounds, an edit shadow, and search and tab
     * text colours.
     */
    public static final int mv_lite_color_selector_tab = 2131100303;
    public static final int mv_lite_color_selector_tab_text = 2131100304;
    public static final int mv_lite_ol_bg_card_level_3 = 2131100305;
    public static final int mv_lite_ol_bg_dialog_level_7 = 2131100306;
    public static final int mv_lite_ol_bg_edit_level_7 = 2131100307;
    public static final int mv_lite_ol_bg_edit_shadow = 2131100308;
    public static final int mv_lite_ol_bg_float_level_7 = 2131100309;
    public static final int mv_lite_ol_button_bg_normal_level_7 = 2131100310;
    public static final int mv_lite_ol_button_bg_system_level_5 = 2131100311;
    public static final int mv_lite_ol_button_bg_system_level_7 = 2131100312;
    public static final int mv_lite_ol_button_text_level_7 = 2131100313;
    public static final int mv_lite_ol_pure_text_level_3 = 2131100314;
    public static final int mv_lite_ol_pure_text_level_5 = 2131100315;
    public static final int mv_lite_ol_pure_text_level_7 = 2131100316;
    public static final int mv_lite_ol_revert_text_level_7 = 2131100317;
    public static final int mv_lite_ol_search_text_level_7 = 2131100318;
    public static final int mv_lite_ol_system_text_level_7 = 2131100319;
    public static final int mv_lite_ol_tab_text_level_3 = 2131100320;
    public static final int mv_lite_ol_tab_text_level_5 = 2131100321;
    public static final int mv_lite_ol_warning_text_level_7 = 2131100322;
    /**
     * IDs jump here from 2131100322 to 2131100327; the values in between belong to no name in this
     * class. This group has only two entries.
     */
    public static final int mv_ocean_color_selector_tab_text = 2131100327;
    public static final int mv_ocean_ol_color_selector_icon_press_bg = 2131100328;
    /**
     * The mv_ol_ names without a group segment form a set from 2131100329 to 2131100352. Several
     * groups above repeat its suffixes, such as pure_text_level_7 and warning_text_level_7, under
     * their own segment.
     */
    public static final int mv_ol_bg_color_icon_pressed = 2131100329;
    /**
     * Button levels 1, 3 and 5 each have a press form. The plain forms come first, at 2131100330
     * to 2131100332, and the press forms after, at 2131100333 to 2131100335, because digits sort
     * before the p of press.
     */
    public static final int mv_ol_button_level_1 = 2131100330;
    public static final int mv_ol_button_level_3 = 2131100331;
    public static final int mv_ol_button_level_5 = 2131100332;
    public static final int mv_ol_button_level_press_1 = 2131100333;
    public static final int mv_ol_button_level_press_3 = 2131100334;
    public static final int mv_ol_button_level_press_5 = 2131100335;
    public static final int mv_ol_button_select_press_level_3 = 2131100336;
    public static final int mv_ol_button_text_level_7 = 2131100337;
    public static final int mv_ol_button_unselect_press_level_3 = 2131100338;
    public static final int mv_ol_color_selector_icon_press_bg = 2131100339;
    /**
     * The progress background and progress colours are separate names, so a bar's track and fill
     * are looked up by two different IDs.
     */
    public static final int mv_ol_progress_background_level_1 = 2131100340;
    public static final int mv_ol_progress_background_level_3 = 2131100341;
    public static final int mv_ol_progress_level_3 = 2131100342;
    public static final int mv_ol_progress_level_7 = 2131100343;
    public static final int mv_ol_pure_text_level_3 = 2131100344;
    public static final int mv_ol_pure_text_level_5 = 2131100345;
    public static final int mv_ol_pure_text_level_7 = 2131100346;
    public static final int mv_ol_revert_text_level_7 = 2131100347;
    public static final int mv_ol_search_edit_text_selected = 2131100348;
    public static final int mv_ol_system_text_level_7 = 2131100349;
    public static final int mv_ol_thumb_icon = 2131100350;
    public static final int mv_ol_thumb_shader = 2131100351;
    public static final int mv_ol_warning_text_level_7 = 2131100352;
    /**
     * This group, at 2131100353 to 2131100366, has the fullest progress set of any group:
     * background levels 1 and 3 and progress levels 3, 5 and 7. It ends with a tv search hint
     * colour.
     */
    public static final int mv_r123_color_selector_tab = 2131100353;
    public static final int mv_r123_color_selector_tab_text = 2131100354;
    public static final int mv_r123_ol_progress_background_level_1 = 2131100355;
    public static final int mv_r123_ol_progress_background_level_3 = 2131100356;
    public static final int mv_r123_ol_progress_level_3 = 2131100357;
    public static final int mv_r123_ol_progress_level_5 = 2131100358;
    public static final int mv_r123_ol_progress_level_7 = 2131100359;
    public static final int mv_r123_ol_pure_text_level_3 = 2131100360;
    public static final int mv_r123_ol_pure_text_level_5 = 2131100361;
    public static final int mv_r123_ol_pure_text_level_7 = 2131100362;
    public static final int mv_r123_ol_revert_text_level_7 = 2131100363;
    public static final int mv_r123_ol_system_text_level_7 = 2131100364;
    public static final int mv_r123_ol_warning_text_level_7 = 2131100365;
    public static final int mv_r123_tv_search_hint = 2131100366;
    /**
     * This group, at 2131100367 to 2131100376, also ends with a tv search hint colour. Its
     * pure_text levels start at 1 rather than 3.
     */
    public static final int mv_r4_color_selector_tab = 2131100367;
    public static final int mv_r4_color_selector_tab_text = 2131100368;
    public static final int mv_r4_ol_pure_text_level_1 = 2131100369;
    public static final int mv_r4_ol_pure_text_level_3 = 2131100370;
    public static final int mv_r4_ol_pure_text_level_5 = 2131100371;
    public static final int mv_r4_ol_pure_text_level_7 = 2131100372;
    public static final int mv_r4_ol_revert_text_level_7 = 2131100373;
    public static final int mv_r4_ol_system_text_level_7 = 2131100374;
    public static final int mv_r4_ol_warning_text_level_7 = 2131100375;
    public static final int mv_r4_tv_search_hint = 2131100376;
    /**
     * mv_transparency sorts after the groups starting with r, because t follows r. It comes before
     * mv_tv_ because r sorts before v at the next letter.
     */
    public static final int mv_transparency = 2131100377;
    /**
     * The mv_tv_ names without a group segment run from 2131100378 to 2131100395. Their selector
     * button text levels 1 to 6, at 2131100386 to 2131100391, repeat the six suffixes found at
     * 2131100255 to 2131100260.
     */
    public static final int mv_tv_focus_stroke_level_3 = 2131100378;
    public static final int mv_tv_ol_press_level_3 = 2131100379;
    public static final int mv_tv_ol_pure_text_level_1 = 2131100380;
    public static final int mv_tv_ol_pure_text_level_2 = 2131100381;
    public static final int mv_tv_ol_pure_text_level_3 = 2131100382;
    public static final int mv_tv_ol_pure_text_level_5 = 2131100383;
    public static final int mv_tv_ol_pure_text_level_7 = 2131100384;
    public static final int mv_tv_ol_revert_text_level_7 = 2131100385;
    public static final int mv_tv_ol_selector_button_text_level_1 = 2131100386;
    public static final int mv_tv_ol_selector_button_text_level_2 = 2131100387;
    public static final int mv_tv_ol_selector_button_text_level_3 = 2131100388;
    public static final int mv_tv_ol_selector_button_text_level_4 = 2131100389;
    public static final int mv_tv_ol_selector_button_text_level_5 = 2131100390;
    public static final int mv_tv_ol_selector_button_text_level_6 = 2131100391;
    /**
     * The slidebar background and text entries are per state, focused or selected, and each state
     * is its own ID.
     */
    public static final int mv_tv_ol_slidebar_bg_focused_level_7 = 2131100392;
    public static final int mv_tv_ol_slidebar_bg_selected_level_7 = 2131100393;
    public static final int mv_tv_ol_slidebar_text_focused_level_7 = 2131100394;
    public static final int mv_tv_ol_system_text_level_7 = 2131100395;

    /**
     * The private constructor prevents instances. Only static constants live here.
     */
    private R$color() {
    }
}
