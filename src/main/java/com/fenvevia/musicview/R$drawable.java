/*
 * Holds a fixed table of named int constants, one for each drawable resource whose name starts
 * with mv_, so callers can refer to a drawable by a Java name instead of a bare number. No method
 * reads or changes them: every member is a static final field with a literal initializer, so there
 * is no shared mutable state and no call order to respect. The names are sorted, and the values
 * rise down the list with them, so no two names share a number. Many names come in families that
 * repeat the same shape under different second segments, and many items appear as a plain name
 * followed by an _fse twin.
 */
package com.fenvevia.musicview;

/**
 * Final, with only the private constructor at the end, so the class can be neither subclassed nor
 * instantiated from outside and acts purely as a namespace for its fields. Each field is a static
 * final int with a constant initializer, which makes it a constant variable in Java: javac copies
 * the literal into every class that references it. Editing a number here therefore changes only
 * code recompiled against this class. These fields can also serve as switch case labels, and
 * because the values are distinct, such a switch never has duplicate labels.
 */
public final class R$drawable {
    /**
     * The smallest value in the table, 2131231446; every later field holds a larger one. All
     * values here are positive and below Integer.MAX_VALUE (2147483647), so they fit in an int.
     * They work as keys, so compare them only for equality and never compute one from another.
     */
    public static final int mv_a_default = 2131231446;
    public static final int mv_album_default = 2131231447;
    public static final int mv_all_button_play = 2131231448;
    public static final int mv_bg_new_albums_round = 2131231449;
    public static final int mv_bg_new_albums_round_fse_rse = 2131231450;
    public static final int mv_bg_seekbar = 2131231451;
    public static final int mv_bg_selector_radio_item = 2131231452;
    public static final int mv_bg_selector_switch = 2131231453;
    public static final int mv_bg_selector_tablayout = 2131231454;
    /**
     * The digit in these names has no link to the value: mv_button_style_2 is 2131231455 and
     * mv_button_style_3 is 2131231456, so style numbers cannot be turned into ids by adding an
     * offset.
     */
    public static final int mv_button_style_2 = 2131231455;
    public static final int mv_button_style_3 = 2131231456;
    public static final int mv_button_style_4 = 2131231457;
    public static final int mv_button_style_5 = 2131231458;
    /**
     * The _fse_ variants come after style_5 only because '5' sorts before 'f'. Code that walks a
     * range of ids to reach a style's _fse twin would land on the wrong entry, so each twin must
     * be named directly.
     */
    public static final int mv_button_style_fse_2 = 2131231459;
    public static final int mv_button_style_fse_3 = 2131231460;
    public static final int mv_button_style_fse_4 = 2131231461;
    public static final int mv_button_style_fse_5 = 2131231462;
    /**
     * The normal and pitch check drawables fall into two runs of six: normal ones run from
     * 2131231463 to 2131231468 and pitch ones from 2131231469 to 2131231474. The pitch partner of
     * a normal entry is 6 higher here, but the distance is not fixed elsewhere:
     * mv_kd_check_normal_regular_circle and its pitch twin are only 1 apart. Map normal to pitch
     * by name, not by arithmetic.
     */
    public static final int mv_check_normal_regular_circle = 2131231463;
    public static final int mv_check_normal_regular_circle_40 = 2131231464;
    public static final int mv_check_normal_regular_circle_fse = 2131231465;
    public static final int mv_check_normal_regular_rectangle = 2131231466;
    public static final int mv_check_normal_regular_rectangle_fse = 2131231467;
    public static final int mv_check_normal_regular_square_40 = 2131231468;
    public static final int mv_check_pitch_regular_circle = 2131231469;
    public static final int mv_check_pitch_regular_circle_40 = 2131231470;
    public static final int mv_check_pitch_regular_circle_fse = 2131231471;
    public static final int mv_check_pitch_regular_rectangle = 2131231472;
    public static final int mv_check_pitch_regular_rectangle_fse = 2131231473;
    public static final int mv_check_pitch_regular_square_40 = 2131231474;
    /**
     * This entry is 2131231476, while the entry above is 2131231474, a step of 2. Adjacent fields
     * do not always differ by 1. From here to 2131231577 the names share one second segment, and
     * many of them repeat unprefixed shapes such as button_style_2 to _5 and the check_*_40 icons.
     */
    public static final int mv_denza_album_default = 2131231476;
    public static final int mv_denza_bg_selector_radio_item = 2131231477;
    public static final int mv_denza_bg_selector_switch = 2131231478;
    public static final int mv_denza_bg_selector_tablayout = 2131231479;
    public static final int mv_denza_button_style_2 = 2131231480;
    public static final int mv_denza_button_style_3 = 2131231481;
    public static final int mv_denza_button_style_4 = 2131231482;
    public static final int mv_denza_button_style_5 = 2131231483;
    public static final int mv_denza_check_normal_regular_circle_40 = 2131231484;
    public static final int mv_denza_check_normal_regular_square_40 = 2131231485;
    public static final int mv_denza_check_pitch_regular_circle_40 = 2131231486;
    public static final int mv_denza_check_pitch_regular_square_40 = 2131231487;
    /**
     * Plain names and their _fse twins sit side by side because a name sorts just before the same
     * name with a suffix: 2131231488 is followed by 2131231489 for the _fse form.
     */
    public static final int mv_denza_ic_change_next = 2131231488;
    public static final int mv_denza_ic_change_next_fse = 2131231489;
    public static final int mv_denza_ic_public_button_play = 2131231490;
    public static final int mv_denza_ic_public_button_play_fse = 2131231491;
    /**
     * The _ht suffix sorts after _fse ('f' < 'h'), so this plain/_fse/_ht triple takes three
     * rising values, 2131231490 to 2131231492.
     */
    public static final int mv_denza_ic_public_button_play_ht = 2131231492;
    public static final int mv_denza_ic_public_leftarrow = 2131231493;
    public static final int mv_denza_ic_public_leftarrow_fse = 2131231494;
    public static final int mv_denza_ic_public_rightarrow = 2131231495;
    public static final int mv_denza_ic_public_rightarrow_fse = 2131231496;
    public static final int mv_denza_ic_public_rightarrow_ht = 2131231497;
    public static final int mv_denza_icon_collected_fullscreen = 2131231498;
    public static final int mv_denza_icon_collected_fullscreen_fse = 2131231499;
    public static final int mv_denza_icon_collected_list = 2131231500;
    public static final int mv_denza_icon_collected_list_fse = 2131231501;
    public static final int mv_denza_icon_collected_list_minibar_fse = 2131231502;
    public static final int mv_denza_icon_loading = 2131231503;
    public static final int mv_denza_icon_radio_pause = 2131231504;
    public static final int mv_denza_icon_uncollected_fullscreen = 2131231505;
    public static final int mv_denza_icon_uncollected_fullscreen_fse = 2131231506;
    public static final int mv_denza_icon_uncollected_list = 2131231507;
    public static final int mv_denza_icon_uncollected_list_fse = 2131231508;
    public static final int mv_denza_icon_uncollected_minibar_fse = 2131231509;
    public static final int mv_denza_ol_cursor_search = 2131231510;
    /**
     * The level numbers 1, 3 and 5 in these names get consecutive values, 2131231511, 2131231512
     * and 2131231513, so the level in the name does not step the id by 2.
     */
    public static final int mv_denza_p9_button_bg_level_1 = 2131231511;
    public static final int mv_denza_p9_button_bg_level_3 = 2131231512;
    public static final int mv_denza_p9_button_bg_level_5 = 2131231513;
    public static final int mv_denza_p9_listlayout_bg = 2131231514;
    public static final int mv_denza_p9_popup_bg = 2131231515;
    public static final int mv_denza_p9_search_bar_edit_bg = 2131231516;
    public static final int mv_denza_p9_slider_bg_level_1 = 2131231517;
    public static final int mv_denza_p9_slider_bg_level_3 = 2131231518;
    public static final int mv_denza_pf_check_normal_regular_circle_40 = 2131231519;
    public static final int mv_denza_pf_check_normal_regular_square_40 = 2131231520;
    public static final int mv_denza_pf_check_pitch_regular_circle_40 = 2131231521;
    public static final int mv_denza_pf_check_pitch_regular_square_40 = 2131231522;
    public static final int mv_denza_pf_icon_media_loading = 2131231523;
    public static final int mv_denza_pf_icon_media_loading_fse = 2131231524;
    public static final int mv_denza_pf_icon_media_pause = 2131231525;
    public static final int mv_denza_pf_icon_media_pause_fse = 2131231526;
    public static final int mv_denza_pf_icon_media_play = 2131231527;
    public static final int mv_denza_pf_icon_media_play_fse = 2131231528;
    public static final int mv_denza_pf_icon_public_loading_fse = 2131231529;
    public static final int mv_denza_pf_second_tab_fse = 2131231530;
    public static final int mv_denza_singer_card_bg = 2131231531;
    public static final int mv_denza_switch_bg_normal = 2131231532;
    public static final int mv_denza_switch_bg_selected = 2131231533;
    public static final int mv_denza_switch_thumb = 2131231534;
    public static final int mv_denza_tab_indicator = 2131231535;
    public static final int mv_denza_tab_indicator_fse = 2131231536;
    public static final int mv_denza_tv_bg_focus = 2131231537;
    public static final int mv_denza_tv_bg_search = 2131231538;
    public static final int mv_denza_tv_bg_selector_switch = 2131231539;
    /**
     * Only odd style numbers 1, 3 and 5 appear here, yet the values are consecutive, 2131231540 to
     * 2131231542. As in the other style groups, the digit is part of the name only.
     */
    public static final int mv_denza_tv_button_style_1 = 2131231540;
    public static final int mv_denza_tv_button_style_3 = 2131231541;
    public static final int mv_denza_tv_button_style_5 = 2131231542;
    /**
     * For the tv check icons, each of the normal and pitch runs has three entries: circle, focus
     * and normal. They sort as the two runs 2131231543 to 2131231545 and 2131231546 to 2131231548.
     */
    public static final int mv_denza_tv_check_normal_regular_circle = 2131231543;
    public static final int mv_denza_tv_check_normal_regular_focus = 2131231544;
    public static final int mv_denza_tv_check_normal_regular_normal = 2131231545;
    public static final int mv_denza_tv_check_pitch_regular_circle = 2131231546;
    public static final int mv_denza_tv_check_pitch_regular_focus = 2131231547;
    public static final int mv_denza_tv_check_pitch_regular_normal = 2131231548;
    public static final int mv_denza_tv_collect = 2131231549;
    public static final int mv_denza_tv_cursor_style = 2131231550;
    public static final int mv_denza_tv_ic_public_button_play_focused = 2131231551;
    public static final int mv_denza_tv_ic_public_button_play_unfocused = 2131231552;
    public static final int mv_denza_tv_ic_public_leftarrow = 2131231553;
    public static final int mv_denza_tv_ic_public_search = 2131231554;
    public static final int mv_denza_tv_icon_collected_fullscreen = 2131231555;
    public static final int mv_denza_tv_icon_collected_list = 2131231556;
    public static final int mv_denza_tv_icon_collected_list_layout = 2131231557;
    public static final int mv_denza_tv_icon_public_loading = 2131231558;
    /**
     * Focused and unfocused forms of subscribe and subscribed come out alternating in sort order:
     * subscribe_focused, subscribe_unfocused, subscribed_focused, subscribed_unfocused, at
     * 2131231559 to 2131231562.
     */
    public static final int mv_denza_tv_icon_radio_subscribe_focused = 2131231559;
    public static final int mv_denza_tv_icon_radio_subscribe_unfocused = 2131231560;
    public static final int mv_denza_tv_icon_radio_subscribed_focused = 2131231561;
    public static final int mv_denza_tv_icon_radio_subscribed_unfocused = 2131231562;
    public static final int mv_denza_tv_icon_uncollected_fullscreen = 2131231563;
    public static final int mv_denza_tv_icon_uncollected_list = 2131231564;
    public static final int mv_denza_tv_icon_uncollected_list_tv = 2131231565;
    public static final int mv_denza_tv_ol_bg_icon_pressed = 2131231566;
    public static final int mv_denza_tv_ol_fg_button_press = 2131231567;
    public static final int mv_denza_tv_p9_button_bg_level_1 = 2131231568;
    public static final int mv_denza_tv_p9_button_bg_level_3 = 2131231569;
    public static final int mv_denza_tv_p9_button_bg_level_5 = 2131231570;
    public static final int mv_denza_tv_p9_button_bg_level_7 = 2131231571;
    public static final int mv_denza_tv_public_button_play = 2131231572;
    public static final int mv_denza_tv_subscribe = 2131231573;
    public static final int mv_denza_tv_subscribed = 2131231574;
    public static final int mv_denza_tv_switch_bg_normal = 2131231575;
    public static final int mv_denza_tv_switch_bg_selected = 2131231576;
    public static final int mv_denza_tv_switch_thumb = 2131231577;
    /**
     * A new second segment begins here, running from 2131231578 to 2131231614. This block has only
     * one button style, style_5, so the numbered style sets are not the same in every block.
     */
    public static final int mv_di300_button_style_5 = 2131231578;
    public static final int mv_di300_ic_public_button_play = 2131231579;
    /**
     * The press and unpress variants follow the base play icon because a name sorts before that
     * name with a suffix: 2131231579, then 2131231580 and 2131231581.
     */
    public static final int mv_di300_ic_public_button_play_press = 2131231580;
    public static final int mv_di300_ic_public_button_play_unpress = 2131231581;
    public static final int mv_di300_ic_public_leftarrow = 2131231582;
    public static final int mv_di300_ic_public_rightarrow = 2131231583;
    public static final int mv_di300_ic_song_dobby = 2131231584;
    public static final int mv_di300_ic_vip = 2131231585;
    public static final int mv_di300_icon_banner_pause = 2131231586;
    public static final int mv_di300_icon_change_next = 2131231587;
    public static final int mv_di300_icon_collected_list = 2131231588;
    public static final int mv_di300_icon_cover_pause = 2131231589;
    public static final int mv_di300_icon_item_bg = 2131231590;
    public static final int mv_di300_icon_loading = 2131231591;
    public static final int mv_di300_icon_media_bg = 2131231592;
    public static final int mv_di300_icon_media_loading = 2131231593;
    public static final int mv_di300_icon_media_pause = 2131231594;
    public static final int mv_di300_icon_media_play = 2131231595;
    public static final int mv_di300_icon_radio_pause = 2131231596;
    public static final int mv_di300_icon_uncollected_list = 2131231597;
    public static final int mv_di300_ol_bg_icon_pressed = 2131231598;
    public static final int mv_di300_ol_bg_icon_pressed_1 = 2131231599;
    public static final int mv_di300_p9_listlayout_bg = 2131231600;
    /**
     * Seven qrcode entries, 2131231601 to 2131231607, ordered by the alphabet of their last word.
     * Their numeric order says nothing about any order of states, so map them by name.
     */
    public static final int mv_di300_qrcode_abnormal = 2131231601;
    public static final int mv_di300_qrcode_default = 2131231602;
    public static final int mv_di300_qrcode_error = 2131231603;
    public static final int mv_di300_qrcode_invalidation = 2131231604;
    public static final int mv_di300_qrcode_loading = 2131231605;
    public static final int mv_di300_qrcode_refresh = 2131231606;
    public static final int mv_di300_qrcode_success = 2131231607;
    public static final int mv_di300_singer_card_bg = 2131231608;
    /**
     * The slidebar entries sort as background, hot_pop, hot_selected, hot_unselected, pop. The two
     * pop drawables at 2131231610 and 2131231613 are three apart, not neighbours.
     */
    public static final int mv_di300_slidebar_background = 2131231609;
    public static final int mv_di300_slidebar_hot_pop = 2131231610;
    public static final int mv_di300_slidebar_hot_selected = 2131231611;
    public static final int mv_di300_slidebar_hot_unselected = 2131231612;
    public static final int mv_di300_slidebar_pop = 2131231613;
    public static final int mv_di300_tab_indicator = 2131231614;
    /**
     * The next second-segment block runs from 2131231615 to 2131231692. It mirrors most unprefixed
     * shapes and adds _fse twins for many of them.
     */
    public static final int mv_fancy_album_default = 2131231615;
    public static final int mv_fancy_bg_seekbar = 2131231616;
    /**
     * _hor comes right after the base seekbar background (2131231616 and 2131231617) because a
     * name sorts before that name with a suffix.
     */
    public static final int mv_fancy_bg_seekbar_hor = 2131231617;
    public static final int mv_fancy_bg_selector_radio_item = 2131231618;
    public static final int mv_fancy_bg_selector_switch = 2131231619;
    public static final int mv_fancy_bg_selector_tablayout = 2131231620;
    public static final int mv_fancy_button_style_2 = 2131231621;
    public static final int mv_fancy_button_style_3 = 2131231622;
    public static final int mv_fancy_button_style_4 = 2131231623;
    public static final int mv_fancy_button_style_5 = 2131231624;
    /**
     * These check icons carry a 48 size tag where other blocks use 40. Their normal and pitch runs
     * are each four long, 2131231625 to 2131231628 and 2131231629 to 2131231632.
     */
    public static final int mv_fancy_check_normal_regular_circle = 2131231625;
    public static final int mv_fancy_check_normal_regular_circle_48 = 2131231626;
    public static final int mv_fancy_check_normal_regular_rectangle = 2131231627;
    public static final int mv_fancy_check_normal_regular_square_48 = 2131231628;
    public static final int mv_fancy_check_pitch_regular_circle = 2131231629;
    public static final int mv_fancy_check_pitch_regular_circle_48 = 2131231630;
    public static final int mv_fancy_check_pitch_regular_rectangle = 2131231631;
    public static final int mv_fancy_check_pitch_regular_square_48 = 2131231632;
    public static final int mv_fancy_ic_change_next = 2131231633;
    public static final int mv_fancy_ic_change_next_fse = 2131231634;
    public static final int mv_fancy_ic_public_button_play = 2131231635;
    public static final int mv_fancy_ic_public_button_play_fse = 2131231636;
    public static final int mv_fancy_ic_public_clear = 2131231637;
    public static final int mv_fancy_ic_public_leftarrow = 2131231638;
    public static final int mv_fancy_ic_public_leftarrow_fse = 2131231639;
    public static final int mv_fancy_ic_public_rightarrow = 2131231640;
    public static final int mv_fancy_ic_public_rightarrow_fse = 2131231641;
    public static final int mv_fancy_ic_public_search = 2131231642;
    /**
     * Suffixes are not uniform inside a block: this icon has _fse and _ivi forms, and the vip icon
     * below has only _ivi.
     */
    public static final int mv_fancy_ic_song_dobby_fse = 2131231643;
    public static final int mv_fancy_ic_song_dobby_ivi = 2131231644;
    public static final int mv_fancy_ic_vip_ivi = 2131231645;
    public static final int mv_fancy_icon_banner_pause = 2131231646;
    public static final int mv_fancy_icon_banner_pause_fse = 2131231647;
    public static final int mv_fancy_icon_collected_fullscreen = 2131231648;
    public static final int mv_fancy_icon_collected_fullscreen_fse = 2131231649;
    public static final int mv_fancy_icon_collected_list = 2131231650;
    public static final int mv_fancy_icon_collected_list_fse = 2131231651;
    public static final int mv_fancy_icon_cover_pause = 2131231652;
    public static final int mv_fancy_icon_cover_pause_fse = 2131231653;
    public static final int mv_fancy_icon_item_bg = 2131231654;
    public static final int mv_fancy_icon_item_bg_fse = 2131231655;
    public static final int mv_fancy_icon_loading = 2131231656;
    public static final int mv_fancy_icon_loading_fse = 2131231657;
    public static final int mv_fancy_icon_media_loading = 2131231658;
    public static final int mv_fancy_icon_media_loading_fse = 2131231659;
    public static final int mv_fancy_icon_media_pause = 2131231660;
    public static final int mv_fancy_icon_media_pause_fse = 2131231661;
    public static final int mv_fancy_icon_media_play = 2131231662;
    public static final int mv_fancy_icon_media_play_fse = 2131231663;
    public static final int mv_fancy_icon_public_loading = 2131231664;
    public static final int mv_fancy_icon_public_loading_fse = 2131231665;
    /**
     * The _s form sorts after _fse ('f' < 's'), giving plain, _fse, _s at 2131231664, 2131231665,
     * 2131231666.
     */
    public static final int mv_fancy_icon_public_loading_s = 2131231666;
    public static final int mv_fancy_icon_radio_pause = 2131231667;
    public static final int mv_fancy_icon_radio_pause_fse = 2131231668;
    public static final int mv_fancy_icon_uncollected_fullscreen = 2131231669;
    public static final int mv_fancy_icon_uncollected_fullscreen_fse = 2131231670;
    public static final int mv_fancy_icon_uncollected_list = 2131231671;
    public static final int mv_fancy_icon_uncollected_list_fse = 2131231672;
    public static final int mv_fancy_img_switch_bg_off = 2131231673;
    public static final int mv_fancy_img_switch_bg_select = 2131231674;
    public static final int mv_fancy_ol_bg_icon_pressed = 2131231675;
    public static final int mv_fancy_ol_cursor_search = 2131231676;
    public static final int mv_fancy_p9_button_bg_level_1 = 2131231677;
    public static final int mv_fancy_p9_button_bg_level_3 = 2131231678;
    public static final int mv_fancy_p9_button_bg_level_5 = 2131231679;
    public static final int mv_fancy_p9_listlayout_bg = 2131231680;
    public static final int mv_fancy_p9_popup_bg = 2131231681;
    public static final int mv_fancy_p9_search_bar_edit_bg = 2131231682;
    public static final int mv_fancy_p9_slider_bg_level_3 = 2131231683;
    public static final int mv_fancy_player_indicator_normal = 2131231684;
    public static final int mv_fancy_player_indicator_selected = 2131231685;
    public static final int mv_fancy_second_tab = 2131231686;
    public static final int mv_fancy_seekbar_thumb = 2131231687;
    public static final int mv_fancy_seekbar_thumb_fse = 2131231688;
    public static final int mv_fancy_singer_card_bg = 2131231689;
    public static final int mv_fancy_switch_thumb = 2131231690;
    public static final int mv_fancy_tab_indicator = 2131231691;
    public static final int mv_fancy_tab_indicator_fse = 2131231692;
    /**
     * Unprefixed names do not form one block at the top. They are interleaved wherever sorting
     * puts them, so mv_fg_* follows the last mv_fancy_* entry because "fa" < "fg".
     */
    public static final int mv_fg_new_song_item_mask = 2131231693;
    public static final int mv_fg_normal_item_mask = 2131231694;
    /**
     * This block runs from 2131231697 to 2131231706, starting 3 above the previous field,
     * 2131231694. It has only ten entries and has no button styles or check icons.
     */
    public static final int mv_gas_ic_media_public_search = 2131231697;
    public static final int mv_gas_ic_public_leftarrow = 2131231698;
    public static final int mv_gas_ic_public_rightarrow = 2131231699;
    public static final int mv_gas_icon_collected_fullscreen = 2131231700;
    public static final int mv_gas_icon_collected_list = 2131231701;
    public static final int mv_gas_icon_public_loading_minibar = 2131231702;
    public static final int mv_gas_icon_uncollected_fullscreen = 2131231703;
    public static final int mv_gas_icon_uncollected_list = 2131231704;
    public static final int mv_gas_ol_cursor_search = 2131231705;
    public static final int mv_gas_tab_indicator = 2131231706;
    /**
     * mv_ic_* names sort before mv_icon_* ones because '_' comes before 'o'. The short ic_ icons
     * take 2131231707 to 2131231726 and the icon_ family starts at 2131231727.
     */
    public static final int mv_ic_change_next = 2131231707;
    public static final int mv_ic_change_next_fse = 2131231708;
    public static final int mv_ic_public_banner_stop = 2131231709;
    public static final int mv_ic_public_button_play = 2131231710;
    public static final int mv_ic_public_button_play_fse = 2131231711;
    public static final int mv_ic_public_clear = 2131231712;
    public static final int mv_ic_public_cover_stop = 2131231713;
    public static final int mv_ic_public_leftarrow = 2131231714;
    public static final int mv_ic_public_leftarrow_fse = 2131231715;
    public static final int mv_ic_public_music_radio_stop = 2131231716;
    public static final int mv_ic_public_rightarrow = 2131231717;
    public static final int mv_ic_public_rightarrow_fse = 2131231718;
    public static final int mv_ic_public_rightarrow_ht = 2131231719;
    public static final int mv_ic_public_search = 2131231720;
    /**
     * The dobby and vip icons each appear with _fse, _ivi and _rse suffixes and no plain form.
     * They take consecutive values, 2131231721 to 2131231723 and 2131231724 to 2131231726.
     */
    public static final int mv_ic_song_dobby_fse = 2131231721;
    public static final int mv_ic_song_dobby_ivi = 2131231722;
    public static final int mv_ic_song_dobby_rse = 2131231723;
    public static final int mv_ic_vip_fse = 2131231724;
    public static final int mv_ic_vip_ivi = 2131231725;
    public static final int mv_ic_vip_rse = 2131231726;
    public static final int mv_icon_banner_pause = 2131231727;
    public static final int mv_icon_banner_pause_fse = 2131231728;
    public static final int mv_icon_collected_fullscreen = 2131231729;
    public static final int mv_icon_collected_fullscreen_fse = 2131231730;
    public static final int mv_icon_collected_list = 2131231731;
    public static final int mv_icon_collected_list_fse = 2131231732;
    /**
     * The minibar variant sorts after both the plain and the _fse list icons, at 2131231733, so
     * the three collected-list icons take consecutive values starting at 2131231731.
     */
    public static final int mv_icon_collected_list_minibar_fse = 2131231733;
    public static final int mv_icon_cover_pause = 2131231734;
    public static final int mv_icon_cover_pause_fse = 2131231735;
    public static final int mv_icon_item_bg = 2131231736;
    public static final int mv_icon_item_pause = 2131231737;
    public static final int mv_icon_loading = 2131231738;
    public static final int mv_icon_loading_fse = 2131231739;
    public static final int mv_icon_media_loading = 2131231740;
    public static final int mv_icon_media_loading_fse = 2131231741;
    public static final int mv_icon_media_pause = 2131231742;
    public static final int mv_icon_media_pause_fse = 2131231743;
    public static final int mv_icon_media_play = 2131231744;
    public static final int mv_icon_media_play_fse = 2131231745;
    public static final int mv_icon_public_loading = 2131231746;
    /**
     * The horizontal and vertical loading icons exist only as _fse names here, at 2131231747 and
     * 2131231748, with no plain twins.
     */
    public static final int mv_icon_public_loading_horizontal_fse = 2131231747;
    public static final int mv_icon_public_loading_vertical_fse = 2131231748;
    public static final int mv_icon_radio_pause = 2131231749;
    public static final int mv_icon_radio_pause_fse = 2131231750;
    public static final int mv_icon_uncollected_fullscreen = 2131231751;
    public static final int mv_icon_uncollected_fullscreen_fse = 2131231752;
    public static final int mv_icon_uncollected_list = 2131231753;
    public static final int mv_icon_uncollected_list_fse = 2131231754;
    public static final int mv_icon_uncollected_minibar_fse = 2131231755;
    public static final int mv_img_dark_media_list_bg = 2131231756;
    public static final int mv_img_switch_bg_off = 2131231757;
    public static final int mv_img_switch_bg_on = 2131231758;
    /**
     * The next block runs from 2131231759 to 2131231831.
     */
    public static final int mv_kd_bg_seekbar = 2131231759;
    public static final int mv_kd_bg_seekbar_minibar = 2131231760;
    public static final int mv_kd_bg_selector_radio_item = 2131231761;
    public static final int mv_kd_bg_selector_tablayout = 2131231762;
    /**
     * The _red suffix sorts directly after the base selected background: 2131231763 and
     * 2131231764.
     */
    public static final int mv_kd_button_selected_bg = 2131231763;
    public static final int mv_kd_button_selected_bg_red = 2131231764;
    public static final int mv_kd_button_style_2 = 2131231765;
    public static final int mv_kd_button_style_3 = 2131231766;
    public static final int mv_kd_button_style_4 = 2131231767;
    public static final int mv_kd_button_style_5 = 2131231768;
    /**
     * This block has just one check shape, so normal and pitch are neighbours, 2131231769 and
     * 2131231770, unlike the six-apart runs at the top of the file.
     */
    public static final int mv_kd_check_normal_regular_circle = 2131231769;
    public static final int mv_kd_check_pitch_regular_circle = 2131231770;
    public static final int mv_kd_dialog_bg = 2131231771;
    public static final int mv_kd_ic_change_next = 2131231772;
    public static final int mv_kd_ic_public_button_play = 2131231773;
    public static final int mv_kd_ic_public_leftarrow = 2131231774;
    public static final int mv_kd_ic_public_rightarrow = 2131231775;
    public static final int mv_kd_ic_song_dobby = 2131231776;
    public static final int mv_kd_ic_vip = 2131231777;
    public static final int mv_kd_icon_banner_loading = 2131231778;
    public static final int mv_kd_icon_banner_pause = 2131231779;
    public static final int mv_kd_icon_collected_fullscreen = 2131231780;
    public static final int mv_kd_icon_collected_list = 2131231781;
    public static final int mv_kd_icon_cover_loading = 2131231782;
    public static final int mv_kd_icon_cover_pause = 2131231783;
    public static final int mv_kd_icon_dark_public_search_48 = 2131231784;
    public static final int mv_kd_icon_item_bg = 2131231785;
    public static final int mv_kd_icon_media_loading = 2131231786;
    public static final int mv_kd_icon_media_pause = 2131231787;
    public static final int mv_kd_icon_media_play = 2131231788;
    public static final int mv_kd_icon_public_loading = 2131231789;
    public static final int mv_kd_icon_radio_loading = 2131231790;
    public static final int mv_kd_icon_radio_pause = 2131231791;
    public static final int mv_kd_icon_uncollected_fullscreen = 2131231792;
    public static final int mv_kd_icon_uncollected_list = 2131231793;
    public static final int mv_kd_img_dark_media_list_bg = 2131231794;
    public static final int mv_kd_ol_bg_icon_pressed = 2131231795;
    public static final int mv_kd_ol_cursor_search = 2131231796;
    public static final int mv_kd_ol_icon_dark_clear = 2131231797;
    public static final int mv_kd_ol_icon_dark_public_search = 2131231798;
    public static final int mv_kd_ol_search_bar_edit_bg = 2131231799;
    public static final int mv_kd_p9_button_bg_level_1 = 2131231800;
    public static final int mv_kd_p9_button_bg_level_3 = 2131231801;
    public static final int mv_kd_p9_button_bg_level_5 = 2131231802;
    public static final int mv_kd_p9_listlayout_bg = 2131231803;
    public static final int mv_kd_p9_popup_bg = 2131231804;
    public static final int mv_kd_p9_slider_bg_level_1 = 2131231805;
    public static final int mv_kd_p9_slider_bg_level_3 = 2131231806;
    public static final int mv_kd_second_tab = 2131231807;
    public static final int mv_kd_seekbar_bg = 2131231808;
    public static final int mv_kd_seekbar_progress = 2131231809;
    public static final int mv_kd_seekbar_progress_minibar = 2131231810;
    public static final int mv_kd_seekbar_secondary = 2131231811;
    public static final int mv_kd_seekbar_thumb = 2131231812;
    public static final int mv_kd_singer_card_bg = 2131231813;
    /**
     * Seventeen bubble backgrounds, 2131231814 to 2131231830: one base entry, then four for each
     * side (bottom, left, right, top), each as plain, _r123, _r123_fse and _r4. _r123 sorts before
     * _r4 because '1' < '4'.
     */
    public static final int mv_kd_slidebar_bubble_bg = 2131231814;
    public static final int mv_kd_slidebar_bubble_bg_bottom = 2131231815;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r123 = 2131231816;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r123_fse = 2131231817;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r4 = 2131231818;
    public static final int mv_kd_slidebar_bubble_bg_left = 2131231819;
    public static final int mv_kd_slidebar_bubble_bg_left_r123 = 2131231820;
    public static final int mv_kd_slidebar_bubble_bg_left_r123_fse = 2131231821;
    public static final int mv_kd_slidebar_bubble_bg_left_r4 = 2131231822;
    public static final int mv_kd_slidebar_bubble_bg_right = 2131231823;
    public static final int mv_kd_slidebar_bubble_bg_right_r123 = 2131231824;
    public static final int mv_kd_slidebar_bubble_bg_right_r123_fse = 2131231825;
    public static final int mv_kd_slidebar_bubble_bg_right_r4 = 2131231826;
    public static final int mv_kd_slidebar_bubble_bg_top = 2131231827;
    public static final int mv_kd_slidebar_bubble_bg_top_r123 = 2131231828;
    public static final int mv_kd_slidebar_bubble_bg_top_r123_fse = 2131231829;
    public static final int mv_kd_slidebar_bubble_bg_top_r4 = 2131231830;
    public static final int mv_kd_tab_indicator = 2131231831;
    /**
     * The next block runs from 2131231835 to 2131231851, four above the last field of the block
     * before it.
     */
    public static final int mv_lite_album_default = 2131231835;
    public static final int mv_lite_bg_selector_switch = 2131231836;
    public static final int mv_lite_bg_selector_tablayout = 2131231837;
    public static final int mv_lite_button_style = 2131231838;
    public static final int mv_lite_button_style_2 = 2131231839;
    public static final int mv_lite_button_style_3 = 2131231840;
    public static final int mv_lite_ic_change_next = 2131231841;
    public static final int mv_lite_ic_public_button_play = 2131231842;
    public static final int mv_lite_ic_public_leftarrow = 2131231843;
    public static final int mv_lite_ic_public_rightarrow = 2131231844;
    public static final int mv_lite_ic_vip = 2131231845;
    /**
     * As with the unprefixed _fse loading icons, horizontal and vertical are separate names, here
     * with no suffix, at 2131231846 and 2131231847.
     */
    public static final int mv_lite_icon_public_loading_horizontal = 2131231846;
    public static final int mv_lite_icon_public_loading_vertical = 2131231847;
    public static final int mv_lite_p9_popup_bg = 2131231848;
    public static final int mv_lite_singer_card_bg = 2131231849;
    public static final int mv_lite_slidebar_pop = 2131231850;
    public static final int mv_lite_tab_indicator = 2131231851;
    /**
     * The next block runs from 2131231853 to 2131231878. It repeats the circle and square check
     * shapes at size 40 in two runs of two, 2131231860 to 2131231861 and 2131231862 to 2131231863.
     */
    public static final int mv_ocean_album_default = 2131231853;
    public static final int mv_ocean_bg_selector_radio_item = 2131231854;
    public static final int mv_ocean_bg_selector_tablayout = 2131231855;
    public static final int mv_ocean_button_style_2 = 2131231856;
    public static final int mv_ocean_button_style_3 = 2131231857;
    public static final int mv_ocean_button_style_4 = 2131231858;
    public static final int mv_ocean_button_style_5 = 2131231859;
    public static final int mv_ocean_check_normal_regular_circle_40 = 2131231860;
    public static final int mv_ocean_check_normal_regular_square_40 = 2131231861;
    public static final int mv_ocean_check_pitch_regular_circle_40 = 2131231862;
    public static final int mv_ocean_check_pitch_regular_square_40 = 2131231863;
    public static final int mv_ocean_ic_public_button_play = 2131231864;
    public static final int mv_ocean_icon_item_play_loading = 2131231865;
    public static final int mv_ocean_icon_media_pause = 2131231866;
    public static final int mv_ocean_icon_media_play = 2131231867;
    public static final int mv_ocean_icon_public_loading = 2131231868;
    public static final int mv_ocean_ol_bg_icon_pressed = 2131231869;
    public static final int mv_ocean_ol_cursor_search = 2131231870;
    public static final int mv_ocean_p9_button_bg_level_1 = 2131231871;
    public static final int mv_ocean_p9_button_bg_level_3 = 2131231872;
    public static final int mv_ocean_p9_button_bg_level_5 = 2131231873;
    public static final int mv_ocean_p9_listlayout_bg = 2131231874;
    public static final int mv_ocean_p9_search_bar_edit_bg = 2131231875;
    public static final int mv_ocean_p9_slider_bg_level_3 = 2131231876;
    public static final int mv_ocean_singer_card_bg = 2131231877;
    public static final int mv_ocean_tab_bg_checked = 2131231878;
    /**
     * Unprefixed names resume here because "ol" and "p9" sort after "ocean". The fse button levels
     * follow the plain levels, 2131231881 to 2131231883, then 2131231884 to 2131231886.
     */
    public static final int mv_ol_bg_icon_pressed = 2131231879;
    public static final int mv_ol_cursor_search = 2131231880;
    public static final int mv_p9_button_bg_level_1 = 2131231881;
    public static final int mv_p9_button_bg_level_3 = 2131231882;
    public static final int mv_p9_button_bg_level_5 = 2131231883;
    public static final int mv_p9_button_bg_level_fse_1 = 2131231884;
    public static final int mv_p9_button_bg_level_fse_3 = 2131231885;
    public static final int mv_p9_button_bg_level_fse_5 = 2131231886;
    public static final int mv_p9_listlayout_bg = 2131231887;
    public static final int mv_p9_popup_bg = 2131231888;
    public static final int mv_p9_search_bar_edit_bg = 2131231889;
    public static final int mv_p9_slider_bg_level_3 = 2131231890;
    /**
     * The player indicators sort as normal, normal_fse, selected, selected_fse, 2131231893 to
     * 2131231896, so a state's _fse twin is one above it but the other state is two above.
     */
    public static final int mv_player_indicator_normal = 2131231893;
    public static final int mv_player_indicator_normal_fse = 2131231894;
    public static final int mv_player_indicator_selected = 2131231895;
    public static final int mv_player_indicator_selected_fse = 2131231896;
    /**
     * The next block runs from 2131231897 to 2131231959 and has more button style numbers than the
     * others, 2 to 7.
     */
    public static final int mv_r123_bg_seekbar = 2131231897;
    public static final int mv_r123_bg_selector_radio_item = 2131231898;
    public static final int mv_r123_bg_selector_switch = 2131231899;
    public static final int mv_r123_bg_selector_tablayout = 2131231900;
    public static final int mv_r123_button_icon_text_highlight = 2131231901;
    public static final int mv_r123_button_icon_text_normal = 2131231902;
    public static final int mv_r123_button_style_2 = 2131231903;
    public static final int mv_r123_button_style_3 = 2131231904;
    public static final int mv_r123_button_style_4 = 2131231905;
    public static final int mv_r123_button_style_5 = 2131231906;
    public static final int mv_r123_button_style_6 = 2131231907;
    public static final int mv_r123_button_style_7 = 2131231908;
    /**
     * Size-48 check icons sort before the shape names ('4' < 'c'), so the normal run begins
     * 2131231909 and the pitch run 2131231913. Each run has four entries, including the _multi
     * rectangles.
     */
    public static final int mv_r123_check_normal_regular_48 = 2131231909;
    public static final int mv_r123_check_normal_regular_circle = 2131231910;
    public static final int mv_r123_check_normal_regular_rectangle = 2131231911;
    public static final int mv_r123_check_normal_regular_rectangle_multi = 2131231912;
    public static final int mv_r123_check_pitch_regular_48 = 2131231913;
    public static final int mv_r123_check_pitch_regular_circle = 2131231914;
    public static final int mv_r123_check_pitch_regular_rectangle = 2131231915;
    public static final int mv_r123_check_pitch_regular_rectangle_multi = 2131231916;
    public static final int mv_r123_ic_change_next = 2131231917;
    public static final int mv_r123_ic_public_button_play = 2131231918;
    public static final int mv_r123_ic_public_clear = 2131231919;
    public static final int mv_r123_ic_public_leftarrow = 2131231920;
    public static final int mv_r123_ic_public_leftarrow_fse = 2131231921;
    public static final int mv_r123_ic_public_normal_48 = 2131231922;
    public static final int mv_r123_ic_public_pitch_48 = 2131231923;
    public static final int mv_r123_ic_public_rightarrow = 2131231924;
    public static final int mv_r123_ic_public_rightarrow_fse = 2131231925;
    public static final int mv_r123_ic_song_dobby = 2131231926;
    public static final int mv_r123_ic_vip = 2131231927;
    public static final int mv_r123_icon_banner_pause = 2131231928;
    public static final int mv_r123_icon_cover_pause = 2131231929;
    public static final int mv_r123_icon_dark_public_loading = 2131231930;
    public static final int mv_r123_icon_loading = 2131231931;
    public static final int mv_r123_icon_media_loading = 2131231932;
    public static final int mv_r123_icon_media_pause = 2131231933;
    public static final int mv_r123_icon_media_play = 2131231934;
    public static final int mv_r123_icon_radio_pause = 2131231935;
    /**
     * Four icons share the search_media stem and take consecutive values, 2131231936 to
     * 2131231939, ordered by the alphabet of their last segment.
     */
    public static final int mv_r123_icon_search_media_imalaya = 2131231936;
    public static final int mv_r123_icon_search_media_kugou = 2131231937;
    public static final int mv_r123_icon_search_media_kuwo = 2131231938;
    public static final int mv_r123_icon_search_media_yunting = 2131231939;
    public static final int mv_r123_multi_nromal_regular_48 = 2131231940;
    public static final int mv_r123_multi_pitch_regular_48 = 2131231941;
    public static final int mv_r123_ol_cursor_search = 2131231942;
    /**
     * Button background levels in this block are 2, 3, 4 and 5, while most blocks have 1, 3 and 5.
     * The set of levels depends on the block, so callers must not assume a level exists in every
     * one.
     */
    public static final int mv_r123_p9_button_bg_level_2 = 2131231943;
    public static final int mv_r123_p9_button_bg_level_3 = 2131231944;
    public static final int mv_r123_p9_button_bg_level_4 = 2131231945;
    public static final int mv_r123_p9_button_bg_level_5 = 2131231946;
    public static final int mv_r123_p9_listlayout_bg = 2131231947;
    public static final int mv_r123_p9_popup_bg = 2131231948;
    public static final int mv_r123_p9_search_bar_edit_bg = 2131231949;
    public static final int mv_r123_player_indicator_normal = 2131231950;
    public static final int mv_r123_player_indicator_selected = 2131231951;
    public static final int mv_r123_seekbar_thumb = 2131231952;
    public static final int mv_r123_singer_card_bg = 2131231953;
    /**
     * The switch parts sort as off, on, thumb, thumb_off, thumb_on, 2131231954 to 2131231958, so
     * the plain thumb sits between the track and the thumb states.
     */
    public static final int mv_r123_switch_off = 2131231954;
    public static final int mv_r123_switch_on = 2131231955;
    public static final int mv_r123_switch_thumb = 2131231956;
    public static final int mv_r123_switch_thumb_off = 2131231957;
    public static final int mv_r123_switch_thumb_on = 2131231958;
    public static final int mv_r123_tab_indicator = 2131231959;
    /**
     * The next block runs from 2131231960 to 2131232018. mv_r4_* sorts after mv_r123_* because '4'
     * > '1'.
     */
    public static final int mv_r4_bg_seekbar = 2131231960;
    public static final int mv_r4_bg_seekbar_minibar = 2131231961;
    public static final int mv_r4_bg_selector_switch = 2131231962;
    public static final int mv_r4_bg_selector_tablayout = 2131231963;
    public static final int mv_r4_bg_switch_checked = 2131231964;
    public static final int mv_r4_bg_switch_unchecked = 2131231965;
    public static final int mv_r4_button_style_2 = 2131231966;
    public static final int mv_r4_button_style_3 = 2131231967;
    public static final int mv_r4_button_style_4 = 2131231968;
    public static final int mv_r4_button_style_5 = 2131231969;
    /**
     * Six normal and six pitch check icons in two runs, 2131231970 to 2131231975 and 2131231976 to
     * 2131231981. Each pitch entry is 6 above its normal twin here, as in the unprefixed set at
     * the top.
     */
    public static final int mv_r4_check_normal_regular_circle = 2131231970;
    public static final int mv_r4_check_normal_regular_circle_40 = 2131231971;
    public static final int mv_r4_check_normal_regular_multi_40 = 2131231972;
    public static final int mv_r4_check_normal_regular_rectangle = 2131231973;
    public static final int mv_r4_check_normal_regular_rectangle_multi = 2131231974;
    public static final int mv_r4_check_normal_regular_square_40 = 2131231975;
    public static final int mv_r4_check_pitch_regular_circle = 2131231976;
    public static final int mv_r4_check_pitch_regular_circle_40 = 2131231977;
    public static final int mv_r4_check_pitch_regular_multi_40 = 2131231978;
    public static final int mv_r4_check_pitch_regular_rectangle = 2131231979;
    public static final int mv_r4_check_pitch_regular_rectangle_multi = 2131231980;
    public static final int mv_r4_check_pitch_regular_square_40 = 2131231981;
    public static final int mv_r4_ic_change_next = 2131231982;
    public static final int mv_r4_ic_public_button_play = 2131231983;
    public static final int mv_r4_ic_public_clear = 2131231984;
    public static final int mv_r4_ic_public_leftarrow = 2131231985;
    public static final int mv_r4_ic_public_rightarrow = 2131231986;
    /**
     * A second family of four search icons, 2131231987 to 2131231990, with a different stem from
     * the block above. The two families cannot be used in place of each other by name pattern.
     */
    public static final int mv_r4_ic_search_kugou = 2131231987;
    public static final int mv_r4_ic_search_kuwo = 2131231988;
    public static final int mv_r4_ic_search_ximalaya = 2131231989;
    public static final int mv_r4_ic_search_yunting = 2131231990;
    public static final int mv_r4_ic_song_dobby = 2131231991;
    public static final int mv_r4_ic_vip = 2131231992;
    public static final int mv_r4_icon_banner_pause = 2131231993;
    public static final int mv_r4_icon_cover_pause = 2131231994;
    public static final int mv_r4_icon_loading = 2131231995;
    public static final int mv_r4_icon_media_loading = 2131231996;
    public static final int mv_r4_icon_media_pause = 2131231997;
    public static final int mv_r4_icon_media_play = 2131231998;
    public static final int mv_r4_icon_radio_pause = 2131231999;
    public static final int mv_r4_ol_cursor_search = 2131232000;
    public static final int mv_r4_p9_button_bg_level_1 = 2131232001;
    public static final int mv_r4_p9_button_bg_level_3 = 2131232002;
    public static final int mv_r4_p9_button_bg_level_5 = 2131232003;
    public static final int mv_r4_p9_listlayout_bg = 2131232004;
    public static final int mv_r4_p9_popup_bg = 2131232005;
    public static final int mv_r4_p9_search_bar_edit_bg = 2131232006;
    public static final int mv_r4_player_indicator_normal = 2131232007;
    public static final int mv_r4_player_indicator_selected = 2131232008;
    public static final int mv_r4_second_tab = 2131232009;
    public static final int mv_r4_seekbar_bg = 2131232010;
    public static final int mv_r4_seekbar_progress = 2131232011;
    public static final int mv_r4_seekbar_secondary = 2131232012;
    public static final int mv_r4_seekbar_thumb = 2131232013;
    public static final int mv_r4_singer_card_bg = 2131232014;
    public static final int mv_r4_switch_thumb = 2131232015;
    public static final int mv_r4_switch_thumb_off = 2131232016;
    public static final int mv_r4_switch_thumb_on = 2131232017;
    public static final int mv_r4_tab_indicator = 2131232018;
    /**
     * Three entries with a bare r segment, 2131232019 to 2131232021. They follow the r4 block
     * because '4' sorts before '_'.
     */
    public static final int mv_r_album_default = 2131232019;
    public static final int mv_r_icon_item_bg = 2131232020;
    public static final int mv_r_icon_public_loading = 2131232021;
    /**
     * The last unprefixed run. Between mv_seekbar_thumb at 2131232025 and mv_singer_card_bg at
     * 2131232041 the value jumps by 16 even though the names are adjacent here.
     */
    public static final int mv_second_tab = 2131232023;
    public static final int mv_second_tab_fse = 2131232024;
    public static final int mv_seekbar_thumb = 2131232025;
    public static final int mv_singer_card_bg = 2131232041;
    public static final int mv_switch_thumb = 2131232042;
    public static final int mv_tab_indicator = 2131232043;
    public static final int mv_tab_indicator_fse = 2131232044;
    public static final int mv_tv_bg_search = 2131232045;
    public static final int mv_tv_bg_selector_switch = 2131232046;
    public static final int mv_tv_button_style_1 = 2131232047;
    public static final int mv_tv_button_style_3 = 2131232048;
    public static final int mv_tv_button_style_5 = 2131232049;
    public static final int mv_tv_check_normal_regular_circle = 2131232050;
    public static final int mv_tv_check_normal_regular_focus = 2131232051;
    public static final int mv_tv_check_normal_regular_normal = 2131232052;
    public static final int mv_tv_check_pitch_regular_circle = 2131232053;
    public static final int mv_tv_check_pitch_regular_focus = 2131232054;
    public static final int mv_tv_check_pitch_regular_normal = 2131232055;
    public static final int mv_tv_collect = 2131232056;
    public static final int mv_tv_collected = 2131232057;
    public static final int mv_tv_cursor_style = 2131232058;
    public static final int mv_tv_ic_public_button_play_focused = 2131232059;
    public static final int mv_tv_ic_public_button_play_unfocused = 2131232060;
    public static final int mv_tv_ic_public_leftarrow = 2131232061;
    public static final int mv_tv_ic_public_search = 2131232062;
    public static final int mv_tv_icon_collected_fullscreen = 2131232063;
    public static final int mv_tv_icon_collected_list = 2131232064;
    /**
     * Here the collected and uncollected list icons also have _focused and _unfocused forms,
     * sorting right after the base name: 2131232064, 2131232065, 2131232066.
     */
    public static final int mv_tv_icon_collected_list_focused = 2131232065;
    public static final int mv_tv_icon_collected_list_unfocused = 2131232066;
    public static final int mv_tv_icon_media_loading = 2131232067;
    public static final int mv_tv_icon_media_pause = 2131232068;
    public static final int mv_tv_icon_media_play = 2131232069;
    public static final int mv_tv_icon_public_loading = 2131232070;
    public static final int mv_tv_icon_radio_subscribe_focused = 2131232071;
    public static final int mv_tv_icon_radio_subscribe_unfocused = 2131232072;
    public static final int mv_tv_icon_radio_subscribed_focused = 2131232073;
    public static final int mv_tv_icon_radio_subscribed_unfocused = 2131232074;
    public static final int mv_tv_icon_uncollected_fullscreen = 2131232075;
    public static final int mv_tv_icon_uncollected_list = 2131232076;
    public static final int mv_tv_icon_uncollected_list_focused = 2131232077;
    public static final int mv_tv_icon_uncollected_list_unfocused = 2131232078;
    public static final int mv_tv_ol_bg_icon_pressed = 2131232079;
    public static final int mv_tv_p9_button_bg_level_1 = 2131232080;
    public static final int mv_tv_p9_button_bg_level_3 = 2131232081;
    public static final int mv_tv_p9_button_bg_level_5 = 2131232082;
    public static final int mv_tv_p9_button_bg_level_7 = 2131232083;
    /**
     * The play drawables sort by their words, not by state: bg, fg, focus_bg, focus_fg, normal_bg,
     * pressed_fg at 2131232084 to 2131232089. Backgrounds and foregrounds are interleaved.
     */
    public static final int mv_tv_play_bg = 2131232084;
    public static final int mv_tv_play_fg = 2131232085;
    public static final int mv_tv_play_focus_bg = 2131232086;
    public static final int mv_tv_play_focus_fg = 2131232087;
    public static final int mv_tv_play_normal_bg = 2131232088;
    public static final int mv_tv_play_pressed_fg = 2131232089;
    public static final int mv_tv_public_button_play = 2131232090;
    public static final int mv_tv_subscribe = 2131232091;
    public static final int mv_tv_subscribed = 2131232092;
    public static final int mv_tv_switch_bg_normal = 2131232093;
    public static final int mv_tv_switch_bg_selected = 2131232094;
    /**
     * The largest value, 2131232095. With 625 fields and a span from 2131231446 of 650 numbers,
     * the values are unique but not dense.
     */
    public static final int mv_tv_switch_thumb = 2131232095;

    /**
     * Private and empty, and the class's only constructor: code outside the class cannot create an
     * instance, and nothing in the class calls it. All use goes through the static fields.
     */
    private R$drawable() {
    }
}
