/*
 * Holds one int constant per drawable name, 1702 in all, so code can refer to each image or shape
 * by a fixed number. There are no methods, no state and no required call order; the class is
 * nothing but static final fields and a private constructor. The upper 16 bits of every value are
 * 0x7f08. The lower 16 bits rise by exactly one from field to field, and the fields sort by name
 * as plain text. Because each field is a compile-time constant, other classes keep their own copy
 * of the number rather than reading this class at run time.
 */
package com.fenvevia.karaoke;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it is reached only through its static fields. Each field is static final int with
 * a literal initializer, which makes it a constant expression. That lets it label a switch case,
 * and other classes embed the number itself. A value changed here therefore reaches those classes
 * only when they are built again.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class, 0x7f080035. Each later field is exactly one higher,
     * so an id minus 0x7f080035 gives its zero-based position. For example, 0x7f08003a minus
     * 0x7f080035 is 5, the sixth field, abc_btn_check_to_on_mtrl_000. All values are positive and
     * nonzero, so code that uses 0 to mean "no drawable" can never confuse it with one of these.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080035;
    public static final int abc_action_bar_item_background_material = 0x7f080036;
    public static final int abc_btn_borderless_material = 0x7f080037;
    /**
     * A name that is a prefix of another sorts first. That is why abc_btn_check_material
     * (0x7f080038) sits just before abc_btn_check_material_anim (0x7f080039). The same rule places
     * every bare name ahead of its suffixed forms throughout the class.
     */
    public static final int abc_btn_check_material = 0x7f080038;
    public static final int abc_btn_check_material_anim = 0x7f080039;
    /**
     * Only the frames _000 and _015 are listed here, at 0x7f08003a and 0x7f08003b. Both suffixes
     * are padded to three digits, so their text order matches their numeric order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003b;
    public static final int abc_btn_colored_material = 0x7f08003c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08003d;
    public static final int abc_btn_radio_material = 0x7f08003e;
    public static final int abc_btn_radio_material_anim = 0x7f08003f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080040;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080041;
    /**
     * The five-digit suffixes 00001 and 00012 have equal width, so 0x7f080042 precedes 0x7f080043
     * in both text and numeric order. The ids are consecutive even though the suffix numbers are
     * eleven apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080042;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080043;
    public static final int abc_cab_background_internal_bg = 0x7f080044;
    public static final int abc_cab_background_top_material = 0x7f080045;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080046;
    public static final int abc_control_background_material = 0x7f080047;
    public static final int abc_dialog_material_background = 0x7f080048;
    public static final int abc_edit_text_material = 0x7f080049;
    public static final int abc_ic_ab_back_material = 0x7f08004a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004b;
    public static final int abc_ic_clear_material = 0x7f08004c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004d;
    public static final int abc_ic_go_search_api_material = 0x7f08004e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080050;
    public static final int abc_ic_menu_overflow_material = 0x7f080051;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080052;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080053;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080054;
    public static final int abc_ic_search_api_material = 0x7f080055;
    public static final int abc_ic_voice_search_api_material = 0x7f080056;
    /**
     * These dark and light variants differ only in their last word, so they sit side by side at
     * 0x7f080057 and 0x7f080058. The adjacency comes from name order alone. It does not hold for
     * the later switch entries, where disabled variants fall between dark and light.
     */
    public static final int abc_item_background_holo_dark = 0x7f080057;
    public static final int abc_item_background_holo_light = 0x7f080058;
    public static final int abc_list_divider_material = 0x7f080059;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08005a;
    public static final int abc_list_focused_holo = 0x7f08005b;
    public static final int abc_list_longpressed_holo = 0x7f08005c;
    public static final int abc_list_pressed_holo_dark = 0x7f08005d;
    public static final int abc_list_pressed_holo_light = 0x7f08005e;
    /**
     * The ids pass from 0x7f08005f to 0x7f080060 with no gap. The low half is one running counter
     * and does not reset at any digit boundary.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080060;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080061;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080062;
    public static final int abc_list_selector_holo_dark = 0x7f080063;
    public static final int abc_list_selector_holo_light = 0x7f080064;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080065;
    public static final int abc_popup_background_mtrl_mult = 0x7f080066;
    public static final int abc_ratingbar_indicator_material = 0x7f080067;
    public static final int abc_ratingbar_material = 0x7f080068;
    public static final int abc_ratingbar_small_material = 0x7f080069;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006a;
    /**
     * The _000 and _005 pressed frames are neighbours, 0x7f08006b and 0x7f08006c. They sit between
     * the _off_ entry before them and the _primary_ entry after them because "to" sorts after
     * "off" and before "primary" is not relevant; "control" ends both and the suffix decides.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006e;
    public static final int abc_seekbar_thumb_material = 0x7f08006f;
    public static final int abc_seekbar_tick_mark_material = 0x7f080070;
    public static final int abc_seekbar_track_material = 0x7f080071;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080072;
    public static final int abc_spinner_textfield_background_material = 0x7f080073;
    public static final int abc_star_black_48dp = 0x7f080074;
    public static final int abc_star_half_black_48dp = 0x7f080075;
    public static final int abc_switch_thumb_material = 0x7f080076;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080077;
    public static final int abc_tab_indicator_material = 0x7f080078;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080079;
    public static final int abc_text_cursor_material = 0x7f08007a;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08007b;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08007c;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08007d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080080;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080081;
    public static final int abc_textfield_search_material = 0x7f080082;
    /**
     * The abc_ names end here at 0x7f080083. That makes 79 fields in the group, since 0x83 minus
     * 0x35 is 78, and album_default_248 follows at 0x7f080084.
     */
    public static final int abc_vector_test = 0x7f080083;
    public static final int album_default_248 = 0x7f080084;
    public static final int all_singer = 0x7f080085;
    /**
     * The four animated_vector_ families sort by their middle word: compact, expanded, pad, then
     * the bare pvt names. They occupy 0x7f080086–0x7f080093, 0x7f080094–0x7f08009e,
     * 0x7f08009f–0x7f0800a6 and 0x7f0800a7–0x7f0800b4. A family's range depends only on how many
     * names it has, 14, 11, 8 and 14 here.
     */
    public static final int animated_vector_compact_pvt_checkbox_circular_check = 0x7f080086;
    public static final int animated_vector_compact_pvt_checkbox_circular_normal = 0x7f080087;
    public static final int animated_vector_compact_pvt_checkbox_rect_check = 0x7f080088;
    public static final int animated_vector_compact_pvt_checkbox_rect_normal = 0x7f080089;
    public static final int animated_vector_compact_pvt_radio_button_check = 0x7f08008a;
    public static final int animated_vector_compact_pvt_radio_button_normal = 0x7f08008b;
    /**
     * Within each switch set, thumb sorts before track, off before on, and dark before light. Here
     * that gives thumb_off_dark 0x7f08008c, thumb_off_light 0x7f08008d, thumb_on_dark 0x7f08008e
     * and thumb_on_light 0x7f08008f, with the four track entries right after.
     */
    public static final int animated_vector_compact_pvt_switch_thumb_off_dark = 0x7f08008c;
    public static final int animated_vector_compact_pvt_switch_thumb_off_light = 0x7f08008d;
    public static final int animated_vector_compact_pvt_switch_thumb_on_dark = 0x7f08008e;
    public static final int animated_vector_compact_pvt_switch_thumb_on_light = 0x7f08008f;
    public static final int animated_vector_compact_pvt_switch_track_off_dark = 0x7f080090;
    public static final int animated_vector_compact_pvt_switch_track_off_light = 0x7f080091;
    public static final int animated_vector_compact_pvt_switch_track_on_dark = 0x7f080092;
    public static final int animated_vector_compact_pvt_switch_track_on_light = 0x7f080093;
    /**
     * The expanded family holds only the three _check_focused entries for checkbox and radio,
     * 0x7f080094 to 0x7f080096. Its eight switch entries follow, so it has no _normal counterparts
     * to the compact family's checkbox pairs.
     */
    public static final int animated_vector_expanded_pvt_checkbox_circular_check_focused = 0x7f080094;
    public static final int animated_vector_expanded_pvt_checkbox_rect_check_focused = 0x7f080095;
    public static final int animated_vector_expanded_pvt_radio_button_check_focused = 0x7f080096;
    /**
     * These eight expanded switch entries follow the same thumb/track, off/on, dark/light order as
     * the compact set. They run from 0x7f080097 to 0x7f08009e, so thumb_off_dark is always four
     * below track_off_dark within a set.
     */
    public static final int animated_vector_expanded_pvt_switch_thumb_off_dark = 0x7f080097;
    public static final int animated_vector_expanded_pvt_switch_thumb_off_light = 0x7f080098;
    public static final int animated_vector_expanded_pvt_switch_thumb_on_dark = 0x7f080099;
    public static final int animated_vector_expanded_pvt_switch_thumb_on_light = 0x7f08009a;
    public static final int animated_vector_expanded_pvt_switch_track_off_dark = 0x7f08009b;
    public static final int animated_vector_expanded_pvt_switch_track_off_light = 0x7f08009c;
    public static final int animated_vector_expanded_pvt_switch_track_on_dark = 0x7f08009d;
    public static final int animated_vector_expanded_pvt_switch_track_on_light = 0x7f08009e;
    /**
     * The pad family lists only switch entries, eight of them from 0x7f08009f to 0x7f0800a6. It
     * has no checkbox or radio names, so it is the shortest of the four families.
     */
    public static final int animated_vector_pad_pvt_switch_thumb_off_dark = 0x7f08009f;
    public static final int animated_vector_pad_pvt_switch_thumb_off_light = 0x7f0800a0;
    public static final int animated_vector_pad_pvt_switch_thumb_on_dark = 0x7f0800a1;
    public static final int animated_vector_pad_pvt_switch_thumb_on_light = 0x7f0800a2;
    public static final int animated_vector_pad_pvt_switch_track_off_dark = 0x7f0800a3;
    public static final int animated_vector_pad_pvt_switch_track_off_light = 0x7f0800a4;
    public static final int animated_vector_pad_pvt_switch_track_on_dark = 0x7f0800a5;
    public static final int animated_vector_pad_pvt_switch_track_on_light = 0x7f0800a6;
    /**
     * The bare animated_vector_pvt_ names sort last among the families because "pvt" follows "pad"
     * as text. Its six checkbox and radio entries come first, 0x7f0800a7 to 0x7f0800ac, then eight
     * switch entries end at 0x7f0800b4.
     */
    public static final int animated_vector_pvt_checkbox_circular_check = 0x7f0800a7;
    public static final int animated_vector_pvt_checkbox_circular_normal = 0x7f0800a8;
    public static final int animated_vector_pvt_checkbox_rect_check = 0x7f0800a9;
    public static final int animated_vector_pvt_checkbox_rect_normal = 0x7f0800aa;
    public static final int animated_vector_pvt_radio_button_check = 0x7f0800ab;
    public static final int animated_vector_pvt_radio_button_normal = 0x7f0800ac;
    public static final int animated_vector_pvt_switch_thumb_off_dark = 0x7f0800ad;
    public static final int animated_vector_pvt_switch_thumb_off_light = 0x7f0800ae;
    public static final int animated_vector_pvt_switch_thumb_on_dark = 0x7f0800af;
    public static final int animated_vector_pvt_switch_thumb_on_light = 0x7f0800b0;
    public static final int animated_vector_pvt_switch_track_off_dark = 0x7f0800b1;
    public static final int animated_vector_pvt_switch_track_off_light = 0x7f0800b2;
    public static final int animated_vector_pvt_switch_track_on_dark = 0x7f0800b3;
    public static final int animated_vector_pvt_switch_track_on_light = 0x7f0800b4;
    public static final int app_logo = 0x7f0800b5;
    public static final int app_store_menu_shape_focus = 0x7f0800b6;
    public static final int avd_hide_password = 0x7f0800b7;
    public static final int avd_show_password = 0x7f0800b8;
    /**
     * The name background_karaoke_dialog sorts before every bg_ name because "ba" precedes "bg".
     * That puts it at 0x7f0800b9, just ahead of bg_category_condition_tips at 0x7f0800ba.
     */
    public static final int background_karaoke_dialog = 0x7f0800b9;
    public static final int bg_category_condition_tips = 0x7f0800ba;
    public static final int bg_category_tip = 0x7f0800bb;
    public static final int bg_code_et = 0x7f0800bc;
    public static final int bg_cross_tip = 0x7f0800bd;
    public static final int bg_dialog_user = 0x7f0800be;
    public static final int bg_dot = 0x7f0800bf;
    public static final int bg_gesture_control = 0x7f0800c0;
    public static final int bg_icon_pressed = 0x7f0800c1;
    public static final int bg_in_picture = 0x7f0800c2;
    public static final int bg_main = 0x7f0800c3;
    public static final int bg_mv_close_mic_tip = 0x7f0800c4;
    public static final int bg_mv_jump_prelude = 0x7f0800c5;
    public static final int bg_mv_setting_circle_dot = 0x7f0800c6;
    public static final int bg_mv_setting_switch_bg = 0x7f0800c7;
    public static final int bg_mv_setting_voice_point = 0x7f0800c8;
    public static final int bg_mv_setting_voice_seekbar_progress = 0x7f0800c9;
    public static final int bg_my_item = 0x7f0800ca;
    public static final int bg_my_login = 0x7f0800cb;
    public static final int bg_my_work = 0x7f0800cc;
    public static final int bg_player_float = 0x7f0800cd;
    public static final int bg_player_selected = 0x7f0800ce;
    /**
     * The name bg_progress is a prefix of bg_progress_fse, so the plain form takes 0x7f0800cf and
     * the _fse form 0x7f0800d0. The same plain-then-suffixed pattern recurs for many _fse names
     * below.
     */
    public static final int bg_progress = 0x7f0800cf;
    public static final int bg_progress_fse = 0x7f0800d0;
    public static final int bg_qr_loading = 0x7f0800d1;
    public static final int bg_scan = 0x7f0800d2;
    public static final int bg_score_dialog = 0x7f0800d3;
    public static final int bg_score_rank = 0x7f0800d4;
    public static final int bg_search = 0x7f0800d5;
    public static final int bg_search_condition = 0x7f0800d6;
    public static final int bg_search_hot_tag = 0x7f0800d7;
    public static final int bg_search_song = 0x7f0800d8;
    /**
     * All three bg_seekbar entries share a prefix, so the shortest name comes first at 0x7f0800d9.
     * The other two follow by their next letter.
     */
    public static final int bg_seekbar = 0x7f0800d9;
    public static final int bg_seekbar_thum = 0x7f0800da;
    public static final int bg_seekbar_voice_setting = 0x7f0800db;
    public static final int bg_singer_type_tab = 0x7f0800dc;
    public static final int bg_six_list_scroll_bar = 0x7f0800dd;
    public static final int bg_voice_current = 0x7f0800de;
    public static final int bg_widget = 0x7f0800df;
    /**
     * The left and right _fse enter backgrounds are adjacent, 0x7f0800e0 and 0x7f0800e1, because
     * "left" sorts before "right". Both sit after the plain bg_widget at 0x7f0800df.
     */
    public static final int bg_widget_enter_left_fse = 0x7f0800e0;
    public static final int bg_widget_enter_right_fse = 0x7f0800e1;
    public static final int bg_widget_operate = 0x7f0800e2;
    /**
     * The four listen-button names take consecutive ids 0x7f0800e3 to 0x7f0800e6: focus, normal,
     * selected, then selector. "selected" precedes "selector" because their seventh letters are
     * 'e' and 'o'.
     */
    public static final int bg_work_player_karaoke_listen_btn_focus = 0x7f0800e3;
    public static final int bg_work_player_karaoke_listen_btn_normal = 0x7f0800e4;
    public static final int bg_work_player_karaoke_listen_btn_selected = 0x7f0800e5;
    public static final int bg_work_player_karaoke_listen_btn_selector = 0x7f0800e6;
    /**
     * The six grade names sort as text, a, b, c, s, ss, sss, and take 0x7f0800e7 to 0x7f0800ec. A
     * zero-based index into that order added to big_a lands on the matching field; for example,
     * big_a + 4 = 0x7f0800eb, which is big_ss.
     */
    public static final int big_a = 0x7f0800e7;
    public static final int big_b = 0x7f0800e8;
    public static final int big_c = 0x7f0800e9;
    public static final int big_s = 0x7f0800ea;
    public static final int big_ss = 0x7f0800eb;
    public static final int big_sss = 0x7f0800ec;
    /**
     * The names btn2_bg_selector (0x7f0800ed) and btn4_bg_selector (0x7f0800ee) sort ahead of
     * every btn_ name. This is because the digits '2' and '4' have lower character codes than '_'.
     */
    public static final int btn2_bg_selector = 0x7f0800ed;
    public static final int btn4_bg_selector = 0x7f0800ee;
    /**
     * The checked/unchecked pairs and their _to_ animations alternate by name. checked_mtrl is
     * 0x7f0800ef, checked_to_unchecked is 0x7f0800f0, and unchecked_mtrl is 0x7f0800f1, so a state
     * and its outgoing animation are neighbours.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ef;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f2;
    /**
     * The radio entries repeat the checkbox layout: off_mtrl 0x7f0800f3, off_to_on animation
     * 0x7f0800f4, on_mtrl 0x7f0800f5, on_to_off animation 0x7f0800f6. Each state is directly
     * followed by the animation leaving it.
     */
    public static final int btn_radio_off_mtrl = 0x7f0800f3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f4;
    public static final int btn_radio_on_mtrl = 0x7f0800f5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f6;
    public static final int btn_skip_prelude_selector = 0x7f0800f7;
    public static final int byd_alert_dialog_background = 0x7f0800f8;
    public static final int byd_alert_dialog_scrollbar_indicator = 0x7f0800f9;
    public static final int category_song_selection_bg = 0x7f0800fa;
    public static final int church = 0x7f0800fb;
    /**
     * Text order puts class_language_124_item_bg (0x7f0800fc) before the single-digit names. It
     * compares '1' against '3' and never reads "124" as a number. _3 through _7 follow at
     * 0x7f0800fd to 0x7f080101.
     */
    public static final int class_language_124_item_bg = 0x7f0800fc;
    public static final int class_language_3_item_bg = 0x7f0800fd;
    public static final int class_language_4_item_bg = 0x7f0800fe;
    public static final int class_language_5_item_bg = 0x7f0800ff;
    public static final int class_language_6_item_bg = 0x7f080100;
    public static final int class_language_7_item_bg = 0x7f080101;
    /**
     * combo_0 to combo_9 are single digits, so their text order is their numeric order. That gives
     * ten consecutive ids from 0x7f080102 to 0x7f08010b, and combo_0 plus a digit value gives that
     * digit's field; for example, combo_0 + 7 = 0x7f080109, combo_7.
     */
    public static final int combo_0 = 0x7f080102;
    public static final int combo_1 = 0x7f080103;
    public static final int combo_2 = 0x7f080104;
    public static final int combo_3 = 0x7f080105;
    public static final int combo_4 = 0x7f080106;
    public static final int combo_5 = 0x7f080107;
    public static final int combo_6 = 0x7f080108;
    public static final int combo_7 = 0x7f080109;
    public static final int combo_8 = 0x7f08010a;
    public static final int combo_9 = 0x7f08010b;
    /**
     * The suffixes here are not padded, so combo_edge10 and combo_edge11 sort between combo_edge1
     * and combo_edge2. combo_edge1 is 0x7f08010c, combo_edge10 is 0x7f08010d, and combo_edge2 is
     * 0x7f08010f, which means combo_edge1 + 1 is not combo_edge2.
     */
    public static final int combo_edge1 = 0x7f08010c;
    public static final int combo_edge10 = 0x7f08010d;
    public static final int combo_edge11 = 0x7f08010e;
    public static final int combo_edge2 = 0x7f08010f;
    public static final int combo_edge3 = 0x7f080110;
    public static final int combo_edge4 = 0x7f080111;
    public static final int combo_edge5 = 0x7f080112;
    public static final int combo_edge6 = 0x7f080113;
    public static final int combo_edge7 = 0x7f080114;
    public static final int combo_edge8 = 0x7f080115;
    public static final int combo_edge9 = 0x7f080116;
    /**
     * The name combo_x sorts after every combo_edge name because 'x' follows 'e'. It takes
     * 0x7f080117, one above combo_edge9 at 0x7f080116.
     */
    public static final int combo_x = 0x7f080117;
    public static final int competition_rule_scrollbar_vertical_thumb = 0x7f080118;
    public static final int control_icon_add = 0x7f080119;
    public static final int control_icon_add_17x17 = 0x7f08011a;
    /**
     * Each two-state icon here has its states adjacent. hq_closed (0x7f08011b) sits before
     * hq_opened (0x7f08011c), and lyric_off (0x7f08011d) before lyric_on (0x7f08011e), because 'c'
     * precedes 'o' and 'f' precedes 'n'.
     */
    public static final int control_icon_hq_closed = 0x7f08011b;
    public static final int control_icon_hq_opened = 0x7f08011c;
    public static final int control_icon_lyric_off = 0x7f08011d;
    public static final int control_icon_lyric_on = 0x7f08011e;
    public static final int control_icon_mic = 0x7f08011f;
    public static final int control_icon_mic_17x17 = 0x7f080120;
    /**
     * The plain score icon, 0x7f080121, is a prefix of score_off, so it comes first at 0x7f080122.
     * The smart_mix pair follows with off at 0x7f080123 before on at 0x7f080124.
     */
    public static final int control_icon_score = 0x7f080121;
    public static final int control_icon_score_off = 0x7f080122;
    public static final int control_icon_smart_mix_off = 0x7f080123;
    public static final int control_icon_smart_mix_on = 0x7f080124;
    public static final int control_sub_layout_checkbox_on = 0x7f080125;
    public static final int cursor_drawable_platform = 0x7f080126;
    public static final int custom_indicator = 0x7f080127;
    /**
     * The five design_ names are consecutive, 0x7f080128 to 0x7f08012c. design_ic_visibility sits
     * one below design_ic_visibility_off because it is that name's prefix.
     */
    public static final int design_fab_background = 0x7f080128;
    public static final int design_ic_visibility = 0x7f080129;
    public static final int design_ic_visibility_off = 0x7f08012a;
    public static final int design_password_eye = 0x7f08012b;
    public static final int design_snackbar_background = 0x7f08012c;
    public static final int dev_setting_item_bg = 0x7f08012d;
    public static final int dev_setting_item_text_bg = 0x7f08012e;
    public static final int edit_degree_bg = 0x7f08012f;
    public static final int edit_sign_focused = 0x7f080130;
    public static final int edit_sign_unfocused = 0x7f080131;
    public static final int effect_item_bg = 0x7f080132;
    public static final int empty_icon = 0x7f080133;
    public static final int fg_item_effect_selector = 0x7f080134;
    public static final int fraction = 0x7f080135;
    /**
     * The good1 to good22 suffixes are not padded, so they sort as text: good1, good10 to good19,
     * good2, good20 to good22, then good3 to good9. That gives good1 = 0x7f080136, good10 =
     * 0x7f080137, good2 = 0x7f080141 and good3 = 0x7f080145. Mapping a frame number n to its field
     * therefore can't use good1 + n - 1.
     */
    public static final int good1 = 0x7f080136;
    public static final int good10 = 0x7f080137;
    public static final int good11 = 0x7f080138;
    public static final int good12 = 0x7f080139;
    public static final int good13 = 0x7f08013a;
    public static final int good14 = 0x7f08013b;
    public static final int good15 = 0x7f08013c;
    public static final int good16 = 0x7f08013d;
    public static final int good17 = 0x7f08013e;
    public static final int good18 = 0x7f08013f;
    public static final int good19 = 0x7f080140;
    public static final int good2 = 0x7f080141;
    public static final int good20 = 0x7f080142;
    public static final int good21 = 0x7f080143;
    public static final int good22 = 0x7f080144;
    public static final int good3 = 0x7f080145;
    public static final int good4 = 0x7f080146;
    public static final int good5 = 0x7f080147;
    public static final int good6 = 0x7f080148;
    public static final int good7 = 0x7f080149;
    public static final int good8 = 0x7f08014a;
    public static final int good9 = 0x7f08014b;
    public static final int history_highest_score_hint = 0x7f08014c;
    /**
     * All ic_ names, from 0x7f08014d to 0x7f08019e, precede the icon_ names. This is because '_'
     * (0x5f) has a lower code than 'o' (0x6f).
     */
    public static final int ic_add_list = 0x7f08014d;
    public static final int ic_add_song_lottie = 0x7f08014e;
    public static final int ic_back = 0x7f08014f;
    public static final int ic_baseline_arrow_drop_down_24 = 0x7f080150;
    public static final int ic_baseline_arrow_right_24 = 0x7f080151;
    public static final int ic_cate_tips_up_arrow = 0x7f080152;
    public static final int ic_check = 0x7f080153;
    public static final int ic_clock_black_24dp = 0x7f080154;
    public static final int ic_cross_tip_one = 0x7f080155;
    public static final int ic_cross_tip_two = 0x7f080156;
    /**
     * In the float icons each _dark variant directly follows its plain form. pause is 0x7f08015b
     * and pause_dark 0x7f08015c; play is 0x7f08015d and play_dark 0x7f08015e.
     */
    public static final int ic_float_like = 0x7f080157;
    public static final int ic_float_list = 0x7f080158;
    public static final int ic_float_lyric = 0x7f080159;
    public static final int ic_float_next = 0x7f08015a;
    public static final int ic_float_pause = 0x7f08015b;
    public static final int ic_float_pause_dark = 0x7f08015c;
    public static final int ic_float_play = 0x7f08015d;
    public static final int ic_float_play_dark = 0x7f08015e;
    public static final int ic_float_pre = 0x7f08015f;
    /**
     * The name ic_float_unlike sorts after pre and play because 'u' follows 'p'. It sits at
     * 0x7f080160, far from ic_float_like at 0x7f080157.
     */
    public static final int ic_float_unlike = 0x7f080160;
    public static final int ic_help = 0x7f080161;
    public static final int ic_indicator_selected = 0x7f080162;
    public static final int ic_indicator_unselected = 0x7f080163;
    public static final int ic_keyboard_black_24dp = 0x7f080164;
    public static final int ic_launcher_background = 0x7f080165;
    public static final int ic_launcher_foreground = 0x7f080166;
    public static final int ic_media_list = 0x7f080167;
    public static final int ic_mtrl_checked_circle = 0x7f080168;
    public static final int ic_mtrl_chip_checked_black = 0x7f080169;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08016a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08016b;
    /**
     * The four ktv background suffixes are single digits, so they are consecutive in numeric
     * order, 0x7f08016c to 0x7f08016f. ic_mv_setting_bg_ktv_1 plus n - 1 gives suffix n for n from
     * 1 to 4.
     */
    public static final int ic_mv_setting_bg_ktv_1 = 0x7f08016c;
    public static final int ic_mv_setting_bg_ktv_2 = 0x7f08016d;
    public static final int ic_mv_setting_bg_ktv_3 = 0x7f08016e;
    public static final int ic_mv_setting_bg_ktv_4 = 0x7f08016f;
    public static final int ic_mv_setting_list_empty = 0x7f080170;
    public static final int ic_mv_setting_list_song_delete_all = 0x7f080171;
    public static final int ic_mv_setting_list_song_random = 0x7f080172;
    public static final int ic_mv_setting_mvp = 0x7f080173;
    public static final int ic_mv_setting_reset = 0x7f080174;
    public static final int ic_mv_setting_song_delete = 0x7f080175;
    public static final int ic_mv_setting_switch_bg = 0x7f080176;
    public static final int ic_no_vip = 0x7f080177;
    public static final int ic_play_del = 0x7f080178;
    public static final int ic_play_right_key = 0x7f080179;
    public static final int ic_play_view_add_list = 0x7f08017a;
    public static final int ic_play_view_play = 0x7f08017b;
    public static final int ic_play_view_select = 0x7f08017c;
    public static final int ic_player_brightness = 0x7f08017d;
    public static final int ic_player_soundon = 0x7f08017e;
    public static final int ic_public_all_select = 0x7f08017f;
    public static final int ic_public_all_unselect = 0x7f080180;
    public static final int ic_public_arrow_right = 0x7f080181;
    public static final int ic_public_clear = 0x7f080182;
    public static final int ic_public_close = 0x7f080183;
    public static final int ic_public_close_for_mv = 0x7f080184;
    public static final int ic_public_delete = 0x7f080185;
    public static final int ic_public_listarrow_s = 0x7f080186;
    public static final int ic_public_listen = 0x7f080187;
    public static final int ic_public_loading = 0x7f080188;
    public static final int ic_public_refresh = 0x7f080189;
    public static final int ic_public_scan = 0x7f08018a;
    public static final int ic_public_search_svg = 0x7f08018b;
    public static final int ic_public_song = 0x7f08018c;
    public static final int ic_public_suc_l = 0x7f08018d;
    public static final int ic_public_warning = 0x7f08018e;
    /**
     * The top1 to top3 entries take 0x7f08018f, 0x7f080190 and 0x7f080191. With one-digit
     * suffixes, ic_rank_top1 + (rank - 1) lands on the matching field for ranks 1 to 3.
     */
    public static final int ic_rank_top1 = 0x7f08018f;
    public static final int ic_rank_top2 = 0x7f080190;
    public static final int ic_rank_top3 = 0x7f080191;
    public static final int ic_sing = 0x7f080192;
    /**
     * The name ic_song_audition is a prefix of ic_song_audition_h_22, so they take 0x7f080193 and
     * 0x7f080194 in that order.
     */
    public static final int ic_song_audition = 0x7f080193;
    public static final int ic_song_audition_h_22 = 0x7f080194;
    /**
     * The like and liked icons are neighbours, 0x7f080195 and 0x7f080196, because "like" is a
     * prefix of "liked".
     */
    public static final int ic_song_item_like = 0x7f080195;
    public static final int ic_song_item_liked = 0x7f080196;
    public static final int ic_song_vip = 0x7f080197;
    public static final int ic_stack = 0x7f080198;
    public static final int ic_super_vip = 0x7f080199;
    public static final int ic_top = 0x7f08019a;
    public static final int ic_widget_action_music = 0x7f08019b;
    public static final int ic_widget_action_scan = 0x7f08019c;
    public static final int ic_widget_app_logo = 0x7f08019d;
    public static final int ic_widget_mic_bg = 0x7f08019e;
    /**
     * The icon_btn1_ name precedes the three icon_btn2_ names because '1' sorts before '2'. The
     * btn2 states then follow alphabetically: click 0x7f0801a0, focus 0x7f0801a1, normal
     * 0x7f0801a2.
     */
    public static final int icon_btn1_press_normal = 0x7f08019f;
    public static final int icon_btn2_click = 0x7f0801a0;
    public static final int icon_btn2_focus = 0x7f0801a1;
    public static final int icon_btn2_normal = 0x7f0801a2;
    public static final int icon_collect_my = 0x7f0801a3;
    public static final int icon_dark_ktv = 0x7f0801a4;
    public static final int icon_dark_yanchanghui = 0x7f0801a5;
    public static final int icon_dark_yinyueting = 0x7f0801a6;
    public static final int icon_draft_my = 0x7f0801a7;
    public static final int icon_public_leftarrow_dark_svg = 0x7f0801a8;
    public static final int icon_public_leftarrow_svg = 0x7f0801a9;
    public static final int icon_public_loading = 0x7f0801aa;
    public static final int icon_record_my = 0x7f0801ab;
    public static final int icon_score_midion = 0x7f0801ac;
    public static final int icon_seek_backward = 0x7f0801ad;
    public static final int icon_seek_forward = 0x7f0801ae;
    public static final int icon_self_developed_k_song = 0x7f0801af;
    public static final int icon_setting_my = 0x7f0801b0;
    /**
     * The three icon_tab_select_btn_r_c_ states come before icon_tab_selected (0x7f0801b4). At the
     * first difference '_' sorts before 'e'.
     */
    public static final int icon_tab_select_btn_r_c_focus = 0x7f0801b1;
    public static final int icon_tab_select_btn_r_c_normal = 0x7f0801b2;
    public static final int icon_tab_select_btn_r_c_selected = 0x7f0801b3;
    public static final int icon_tab_selected = 0x7f0801b4;
    /**
     * The eight loading images that follow sort compact before plain, large before small, and dark
     * before light, taking 0x7f0801b5 to 0x7f0801bc. A dark entry is always one below its light
     * counterpart within this block.
     */
    public static final int img_byd_compact_pvt_loading_large_dark = 0x7f0801b5;
    public static final int img_byd_compact_pvt_loading_large_light = 0x7f0801b6;
    public static final int img_byd_compact_pvt_loading_small_dark = 0x7f0801b7;
    public static final int img_byd_compact_pvt_loading_small_light = 0x7f0801b8;
    public static final int img_byd_loading_large_dark = 0x7f0801b9;
    public static final int img_byd_loading_large_light = 0x7f0801ba;
    public static final int img_byd_loading_small_dark = 0x7f0801bb;
    public static final int img_byd_loading_small_light = 0x7f0801bc;
    public static final int img_empty_no_search_result = 0x7f0801bd;
    public static final int img_head = 0x7f0801be;
    public static final int img_mv_empty_net = 0x7f0801bf;
    public static final int img_my_collect = 0x7f0801c0;
    public static final int img_my_record = 0x7f0801c1;
    public static final int img_my_work_default = 0x7f0801c2;
    /**
     * The two inset_ names differ only by the compact_ infix, so the compact one comes first,
     * 0x7f0801c3, then the plain one, 0x7f0801c4.
     */
    public static final int inset_compact_pvt_popup_menu_scrollbar_thumb = 0x7f0801c3;
    public static final int inset_pvt_popup_menu_scrollbar_thumb = 0x7f0801c4;
    public static final int iv_smart_loading = 0x7f0801c5;
    public static final int karaoke_score_bg = 0x7f0801c6;
    public static final int kg_change_voice_bg = 0x7f0801c7;
    public static final int kg_change_voice_focus_bg = 0x7f0801c8;
    public static final int kg_console_btn_bg = 0x7f0801c9;
    public static final int kg_console_btn_focus_bg = 0x7f0801ca;
    public static final int kg_console_btn_normal_bg = 0x7f0801cb;
    public static final int kg_console_yellow_corner = 0x7f0801cc;
    public static final int kg_control_menu_background = 0x7f0801cd;
    public static final int kg_dialog_bg_bottom_corner = 0x7f0801ce;
    public static final int kg_dialog_bg_bottom_corner_focused = 0x7f0801cf;
    public static final int kg_dialog_bg_top_corner = 0x7f0801d0;
    public static final int kg_grident_black_bg = 0x7f0801d1;
    /**
     * The nine console icons sort alphabetically: mic, next, order, origin_close, origin_open,
     * pause, play, replay, voice, from 0x7f0801d2 to 0x7f0801da. The two origin states are
     * adjacent, close before open.
     */
    public static final int kg_ic_console_mic = 0x7f0801d2;
    public static final int kg_ic_console_next = 0x7f0801d3;
    public static final int kg_ic_console_order = 0x7f0801d4;
    public static final int kg_ic_console_origin_close = 0x7f0801d5;
    public static final int kg_ic_console_origin_open = 0x7f0801d6;
    public static final int kg_ic_console_pause = 0x7f0801d7;
    public static final int kg_ic_console_play = 0x7f0801d8;
    public static final int kg_ic_console_replay = 0x7f0801d9;
    public static final int kg_ic_console_voice = 0x7f0801da;
    public static final int kg_ic_delete = 0x7f0801db;
    public static final int kg_ic_guide_qrcode = 0x7f0801dc;
    public static final int kg_ic_listen = 0x7f0801dd;
    public static final int kg_ic_order_list = 0x7f0801de;
    public static final int kg_ic_placeholder = 0x7f0801df;
    public static final int kg_ic_sing = 0x7f0801e0;
    public static final int kg_ic_upset = 0x7f0801e1;
    public static final int kg_media_info_bg = 0x7f0801e2;
    public static final int kg_mic_guide_qrcode_bg = 0x7f0801e3;
    public static final int kg_play_buffering = 0x7f0801e4;
    /**
     * The anim suffixes are unpadded, so anim10 sorts between anim1 and anim2. anim0 is
     * 0x7f0801e5, anim1 0x7f0801e6, anim10 0x7f0801e7 and anim2 0x7f0801e8, which means
     * kg_playing_anim0 + 2 is anim10, not anim2. kg_playing_song_anim then follows anim9 at
     * 0x7f0801f0.
     */
    public static final int kg_playing_anim0 = 0x7f0801e5;
    public static final int kg_playing_anim1 = 0x7f0801e6;
    public static final int kg_playing_anim10 = 0x7f0801e7;
    public static final int kg_playing_anim2 = 0x7f0801e8;
    public static final int kg_playing_anim3 = 0x7f0801e9;
    public static final int kg_playing_anim4 = 0x7f0801ea;
    public static final int kg_playing_anim5 = 0x7f0801eb;
    public static final int kg_playing_anim6 = 0x7f0801ec;
    public static final int kg_playing_anim7 = 0x7f0801ed;
    public static final int kg_playing_anim8 = 0x7f0801ee;
    public static final int kg_playing_anim9 = 0x7f0801ef;
    public static final int kg_playing_song_anim = 0x7f0801f0;
    public static final int kg_progress_circle_header = 0x7f0801f1;
    public static final int kg_qrcode_bg = 0x7f0801f2;
    public static final int kg_qrcode_text_icon = 0x7f0801f3;
    public static final int kg_toast_bg = 0x7f0801f4;
    public static final int kg_top_logo = 0x7f0801f5;
    public static final int kg_voice_progress = 0x7f0801f6;
    /**
     * The bare name ktv (0x7f0801f7) precedes every ktv_ name because it is their prefix. The ktv_
     * names then run to ktv_yin_fu_icon at 0x7f080229. All kg_ names come before it, since 'g'
     * precedes 't'.
     */
    public static final int ktv = 0x7f0801f7;
    public static final int ktv_bg = 0x7f0801f8;
    public static final int ktv_brown_corner_solid = 0x7f0801f9;
    public static final int ktv_bubble_bg = 0x7f0801fa;
    public static final int ktv_category_item_bg = 0x7f0801fb;
    public static final int ktv_circule_loading = 0x7f0801fc;
    public static final int ktv_dialog_normal_bg = 0x7f0801fd;
    /**
     * The flower suffixes are zero-padded to two digits, so text order equals numeric order.
     * ktv_flower01 to ktv_flower05 take 0x7f0801fe to 0x7f080202, and ktv_flower01 + (n - 1) gives
     * flower n.
     */
    public static final int ktv_flower01 = 0x7f0801fe;
    public static final int ktv_flower02 = 0x7f0801ff;
    public static final int ktv_flower03 = 0x7f080200;
    public static final int ktv_flower04 = 0x7f080201;
    public static final int ktv_flower05 = 0x7f080202;
    /**
     * The keyboard names sort input_bg first, then the item_ names back, bg, clear and delete.
     * They take 0x7f080203 to 0x7f080207, so "input" sorts ahead of "item".
     */
    public static final int ktv_keyboard_input_bg = 0x7f080203;
    public static final int ktv_keyboard_item_back = 0x7f080204;
    public static final int ktv_keyboard_item_bg = 0x7f080205;
    public static final int ktv_keyboard_item_clear = 0x7f080206;
    public static final int ktv_keyboard_item_delete = 0x7f080207;
    /**
     * Each score level has a _bg and a _radar_bg entry side by side, giving a stride of two.
     * level_1_bg is 0x7f080208, level_1_radar_bg is 0x7f080209, level_2_bg is 0x7f08020a and
     * level_3_radar_bg is 0x7f08020d.
     */
    public static final int ktv_multi_score_level_1_bg = 0x7f080208;
    public static final int ktv_multi_score_level_1_radar_bg = 0x7f080209;
    public static final int ktv_multi_score_level_2_bg = 0x7f08020a;
    public static final int ktv_multi_score_level_2_radar_bg = 0x7f08020b;
    public static final int ktv_multi_score_level_3_bg = 0x7f08020c;
    public static final int ktv_multi_score_level_3_radar_bg = 0x7f08020d;
    /**
     * The grade letters take the same a, b, c, s, ss, sss order as the big_ names, from 0x7f08020e
     * to 0x7f080213. The offset from the first grade matches between the two groups: big_s is
     * big_a + 3 and level_s is level_a + 3.
     */
    public static final int ktv_multi_score_level_a = 0x7f08020e;
    public static final int ktv_multi_score_level_b = 0x7f08020f;
    public static final int ktv_multi_score_level_c = 0x7f080210;
    public static final int ktv_multi_score_level_s = 0x7f080211;
    public static final int ktv_multi_score_level_ss = 0x7f080212;
    public static final int ktv_multi_score_level_sss = 0x7f080213;
    public static final int ktv_multi_score_logo = 0x7f080214;
    /**
     * Only three radar names are listed, ba, c and s, at 0x7f080215 to 0x7f080217. The radar set
     * does not cover the grade list one-for-one.
     */
    public static final int ktv_multi_score_radar_ba = 0x7f080215;
    public static final int ktv_multi_score_radar_c = 0x7f080216;
    public static final int ktv_multi_score_radar_s = 0x7f080217;
    public static final int ktv_navigation_bg = 0x7f080218;
    public static final int ktv_pagelist_item_focus_bound = 0x7f080219;
    public static final int ktv_qrcode_bg = 0x7f08021a;
    public static final int ktv_red_corner_border = 0x7f08021b;
    public static final int ktv_song_icon_bg = 0x7f08021c;
    public static final int ktv_song_item_bg = 0x7f08021d;
    /**
     * The five song item icons add, delete, mic, save and top are consecutive, 0x7f08021e to
     * 0x7f080222, in alphabetical order.
     */
    public static final int ktv_song_item_icon_add = 0x7f08021e;
    public static final int ktv_song_item_icon_delete = 0x7f08021f;
    public static final int ktv_song_item_icon_mic = 0x7f080220;
    public static final int ktv_song_item_icon_save = 0x7f080221;
    public static final int ktv_song_item_icon_top = 0x7f080222;
    public static final int ktv_song_turn_page_bg = 0x7f080223;
    public static final int ktv_song_turn_page_icon_bg = 0x7f080224;
    public static final int ktv_tag_bg = 0x7f080225;
    public static final int ktv_tagview_bg = 0x7f080226;
    /**
     * The turn-page icons come in next (0x7f080227) before pre (0x7f080228) because 'n' precedes
     * 'p'. The arrow direction plays no part in the order.
     */
    public static final int ktv_turn_page_icon_next = 0x7f080227;
    public static final int ktv_turn_page_icon_pre = 0x7f080228;
    public static final int ktv_yin_fu_icon = 0x7f080229;
    /**
     * The layers_ names split by their second word. compact takes 0x7f08022a to 0x7f080237,
     * expanded 0x7f080238 to 0x7f080246, the single pad entry 0x7f080247, and the bare pvt names
     * 0x7f080248 to 0x7f080256.
     */
    public static final int layers_compact_pvt_button_icon_bg = 0x7f08022a;
    /**
     * Each loading background comes as a base name followed by _dark and _light. For the large one
     * here that is 0x7f08022b, 0x7f08022c and 0x7f08022d, so dark is always base + 1 and light
     * base + 2 within such a triple.
     */
    public static final int layers_compact_pvt_button_large_loading_bg = 0x7f08022b;
    public static final int layers_compact_pvt_button_large_loading_bg_dark = 0x7f08022c;
    public static final int layers_compact_pvt_button_large_loading_bg_light = 0x7f08022d;
    public static final int layers_compact_pvt_button_loading_bg = 0x7f08022e;
    public static final int layers_compact_pvt_button_loading_bg_dark = 0x7f08022f;
    public static final int layers_compact_pvt_button_loading_bg_light = 0x7f080230;
    /**
     * The _xs variants sort after the unsuffixed loading triple because "bg_xs" extends "bg". The
     * xs triple follows the same base, dark, light order at 0x7f080231 to 0x7f080233.
     */
    public static final int layers_compact_pvt_button_loading_bg_xs = 0x7f080231;
    public static final int layers_compact_pvt_button_loading_bg_xs_dark = 0x7f080232;
    public static final int layers_compact_pvt_button_loading_bg_xs_light = 0x7f080233;
    public static final int layers_compact_pvt_slidebar_bg = 0x7f080234;
    public static final int layers_compact_pvt_vertical_slidebar_bg = 0x7f080235;
    public static final int layers_compact_pvt_vertical_slidebar_bg_dark = 0x7f080236;
    public static final int layers_compact_pvt_vertical_slidebar_bg_light = 0x7f080237;
    public static final int layers_expanded_pvt_button_icon_active_bg = 0x7f080238;
    public static final int layers_expanded_pvt_button_icon_bg = 0x7f080239;
    public static final int layers_expanded_pvt_button_large_loading_bg = 0x7f08023a;
    public static final int layers_expanded_pvt_button_large_loading_bg_dark = 0x7f08023b;
    public static final int layers_expanded_pvt_button_large_loading_bg_light = 0x7f08023c;
    public static final int layers_expanded_pvt_button_loading_bg = 0x7f08023d;
    public static final int layers_expanded_pvt_button_loading_bg_dark = 0x7f08023e;
    public static final int layers_expanded_pvt_button_loading_bg_light = 0x7f08023f;
    public static final int layers_expanded_pvt_button_loading_bg_xs = 0x7f080240;
    public static final int layers_expanded_pvt_button_loading_bg_xs_dark = 0x7f080241;
    public static final int layers_expanded_pvt_button_loading_bg_xs_light = 0x7f080242;
    public static final int layers_expanded_pvt_slidebar_bg = 0x7f080243;
    public static final int layers_expanded_pvt_vertical_slidebar_bg = 0x7f080244;
    public static final int layers_expanded_pvt_vertical_slidebar_bg_dark = 0x7f080245;
    public static final int layers_expanded_pvt_vertical_slidebar_bg_light = 0x7f080246;
    /**
     * The pad family has only this seekbar entry, 0x7f080247. Its neighbours are the last expanded
     * entry and the first bare pvt entry.
     */
    public static final int layers_pad_pvt_seekbar_bg = 0x7f080247;
    public static final int layers_pvt_button_icon_bg = 0x7f080248;
    public static final int layers_pvt_button_large_loading_bg = 0x7f080249;
    public static final int layers_pvt_button_large_loading_bg_dark = 0x7f08024a;
    public static final int layers_pvt_button_large_loading_bg_light = 0x7f08024b;
    public static final int layers_pvt_button_loading_bg = 0x7f08024c;
    public static final int layers_pvt_button_loading_bg_dark = 0x7f08024d;
    public static final int layers_pvt_button_loading_bg_light = 0x7f08024e;
    public static final int layers_pvt_button_loading_bg_xs = 0x7f08024f;
    public static final int layers_pvt_button_loading_bg_xs_dark = 0x7f080250;
    public static final int layers_pvt_button_loading_bg_xs_light = 0x7f080251;
    /**
     * The name layers_pvt_cardview_press appears only in the bare pvt family, at 0x7f080252. It
     * falls between the button loading names and the slidebar names.
     */
    public static final int layers_pvt_cardview_press = 0x7f080252;
    public static final int layers_pvt_slidebar_bg = 0x7f080253;
    public static final int layers_pvt_vertical_slidebar_bg = 0x7f080254;
    public static final int layers_pvt_vertical_slidebar_bg_dark = 0x7f080255;
    public static final int layers_pvt_vertical_slidebar_bg_light = 0x7f080256;
    public static final int layout_background_edit_play = 0x7f080257;
    /**
     * The four middle-button backgrounds are consecutive: focused 0x7f080258, normal 0x7f080259,
     * pressed 0x7f08025a, selector 0x7f08025b. The selector name sorts last because 's' follows
     * 'p'.
     */
    public static final int layout_btn_text_middle_bg_focused = 0x7f080258;
    public static final int layout_btn_text_middle_bg_normal = 0x7f080259;
    public static final int layout_btn_text_middle_bg_pressed = 0x7f08025a;
    public static final int layout_btn_text_middle_bg_selector = 0x7f08025b;
    public static final int lb_rect_card_shadow = 0x7f08025c;
    public static final int list_icon_arrow = 0x7f08025d;
    public static final int live_house = 0x7f08025e;
    public static final int living_room = 0x7f08025f;
    public static final int magnetic = 0x7f080260;
    public static final int main_bg = 0x7f080261;
    /**
     * The material_ names run from 0x7f080262 to 0x7f08026b. The keyboard arrows within them sort
     * left, next, previous, right, which is not a direction order.
     */
    public static final int material_cursor_drawable = 0x7f080262;
    public static final int material_ic_calendar_black_24dp = 0x7f080263;
    public static final int material_ic_clear_black_24dp = 0x7f080264;
    public static final int material_ic_edit_black_24dp = 0x7f080265;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080266;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080267;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080268;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080269;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08026a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08026b;
    /**
     * The names menu_listen and menu_sing are neighbours, 0x7f08026c and 0x7f08026d. They sort
     * before message_ because "menu" precedes "mess".
     */
    public static final int menu_listen = 0x7f08026c;
    public static final int menu_sing = 0x7f08026d;
    /**
     * The three message dialog shapes end in single letters f, n and s and take 0x7f08026e to
     * 0x7f080270 in that letter order.
     */
    public static final int message_dialog_botton_shape_f = 0x7f08026e;
    public static final int message_dialog_botton_shape_n = 0x7f08026f;
    public static final int message_dialog_botton_shape_s = 0x7f080270;
    public static final int mic_blue_guide_jg = 0x7f080271;
    public static final int mic_guide_bg = 0x7f080272;
    public static final int mic_guide_qrcode_bg = 0x7f080273;
    public static final int mic_guide_qrcode_focused = 0x7f080274;
    public static final int mic_guide_selector = 0x7f080275;
    public static final int mic_usb_guide_jg = 0x7f080276;
    /**
     * The mtrl_ names span 0x7f080277 to 0x7f080280. The two drop arrows, down and up, are
     * adjacent at 0x7f080279 and 0x7f08027a.
     */
    public static final int mtrl_dialog_background = 0x7f080277;
    public static final int mtrl_dropdown_arrow = 0x7f080278;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080279;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08027a;
    public static final int mtrl_ic_cancel = 0x7f08027b;
    public static final int mtrl_ic_error = 0x7f08027c;
    public static final int mtrl_navigation_bar_item_background = 0x7f08027d;
    public static final int mtrl_popupmenu_background = 0x7f08027e;
    public static final int mtrl_popupmenu_background_dark = 0x7f08027f;
    public static final int mtrl_tabs_default_indicator = 0x7f080280;
    /**
     * The three multi_score_perfect_ names come before every multiscore_ name because '_' sorts
     * before 's'. They take 0x7f080281 to 0x7f080283 in the order longtone, rhythm, stable.
     */
    public static final int multi_score_perfect_longtone = 0x7f080281;
    public static final int multi_score_perfect_rhythm = 0x7f080282;
    public static final int multi_score_perfect_stable = 0x7f080283;
    /**
     * Each multiscore set has 20 two-digit suffixes, 12 through 66. Because every suffix has two
     * digits, text order equals numeric order. longtone_12 is 0x7f080284 and longtone_66 is
     * 0x7f080297. The suffixes are not evenly spaced, so a suffix value cannot be turned into an
     * id by arithmetic; only the position in the list can.
     */
    public static final int multiscore_perfect_longtone_12 = 0x7f080284;
    public static final int multiscore_perfect_longtone_15 = 0x7f080285;
    public static final int multiscore_perfect_longtone_18 = 0x7f080286;
    public static final int multiscore_perfect_longtone_22 = 0x7f080287;
    public static final int multiscore_perfect_longtone_27 = 0x7f080288;
    public static final int multiscore_perfect_longtone_30 = 0x7f080289;
    public static final int multiscore_perfect_longtone_34 = 0x7f08028a;
    public static final int multiscore_perfect_longtone_36 = 0x7f08028b;
    public static final int multiscore_perfect_longtone_39 = 0x7f08028c;
    public static final int multiscore_perfect_longtone_44 = 0x7f08028d;
    public static final int multiscore_perfect_longtone_48 = 0x7f08028e;
    public static final int multiscore_perfect_longtone_50 = 0x7f08028f;
    public static final int multiscore_perfect_longtone_53 = 0x7f080290;
    public static final int multiscore_perfect_longtone_58 = 0x7f080291;
    public static final int multiscore_perfect_longtone_60 = 0x7f080292;
    public static final int multiscore_perfect_longtone_62 = 0x7f080293;
    public static final int multiscore_perfect_longtone_63 = 0x7f080294;
    public static final int multiscore_perfect_longtone_64 = 0x7f080295;
    public static final int multiscore_perfect_longtone_65 = 0x7f080296;
    public static final int multiscore_perfect_longtone_66 = 0x7f080297;
    /**
     * The rhythm set starts at 0x7f080298, exactly 20 above longtone_12. The same suffix therefore
     * sits 20 ids apart between sets: longtone_30 is 0x7f080289 and rhythm_30 is 0x7f08029d.
     */
    public static final int multiscore_perfect_rhythm_12 = 0x7f080298;
    public static final int multiscore_perfect_rhythm_15 = 0x7f080299;
    public static final int multiscore_perfect_rhythm_18 = 0x7f08029a;
    public static final int multiscore_perfect_rhythm_22 = 0x7f08029b;
    public static final int multiscore_perfect_rhythm_27 = 0x7f08029c;
    public static final int multiscore_perfect_rhythm_30 = 0x7f08029d;
    public static final int multiscore_perfect_rhythm_34 = 0x7f08029e;
    public static final int multiscore_perfect_rhythm_36 = 0x7f08029f;
    public static final int multiscore_perfect_rhythm_39 = 0x7f0802a0;
    public static final int multiscore_perfect_rhythm_44 = 0x7f0802a1;
    public static final int multiscore_perfect_rhythm_48 = 0x7f0802a2;
    public static final int multiscore_perfect_rhythm_50 = 0x7f0802a3;
    public static final int multiscore_perfect_rhythm_53 = 0x7f0802a4;
    public static final int multiscore_perfect_rhythm_58 = 0x7f0802a5;
    public static final int multiscore_perfect_rhythm_60 = 0x7f0802a6;
    public static final int multiscore_perfect_rhythm_62 = 0x7f0802a7;
    public static final int multiscore_perfect_rhythm_63 = 0x7f0802a8;
    public static final int multiscore_perfect_rhythm_64 = 0x7f0802a9;
    public static final int multiscore_perfect_rhythm_65 = 0x7f0802aa;
    public static final int multiscore_perfect_rhythm_66 = 0x7f0802ab;
    /**
     * The stable set starts at 0x7f0802ac, another 20 above rhythm_12, and ends with stable_66 at
     * 0x7f0802bf. Each suffix is stable_12 plus its position in the shared list of 20.
     */
    public static final int multiscore_perfect_stable_12 = 0x7f0802ac;
    public static final int multiscore_perfect_stable_15 = 0x7f0802ad;
    public static final int multiscore_perfect_stable_18 = 0x7f0802ae;
    public static final int multiscore_perfect_stable_22 = 0x7f0802af;
    public static final int multiscore_perfect_stable_27 = 0x7f0802b0;
    public static final int multiscore_perfect_stable_30 = 0x7f0802b1;
    public static final int multiscore_perfect_stable_34 = 0x7f0802b2;
    public static final int multiscore_perfect_stable_36 = 0x7f0802b3;
    public static final int multiscore_perfect_stable_39 = 0x7f0802b4;
    public static final int multiscore_perfect_stable_44 = 0x7f0802b5;
    public static final int multiscore_perfect_stable_48 = 0x7f0802b6;
    public static final int multiscore_perfect_stable_50 = 0x7f0802b7;
    public static final int multiscore_perfect_stable_53 = 0x7f0802b8;
    public static final int multiscore_perfect_stable_58 = 0x7f0802b9;
    public static final int multiscore_perfect_stable_60 = 0x7f0802ba;
    public static final int multiscore_perfect_stable_62 = 0x7f0802bb;
    public static final int multiscore_perfect_stable_63 = 0x7f0802bc;
    public static final int multiscore_perfect_stable_64 = 0x7f0802bd;
    public static final int multiscore_perfect_stable_65 = 0x7f0802be;
    public static final int multiscore_perfect_stable_66 = 0x7f0802bf;
    /**
     * The music_ names sort before musical_room because '_' (0x5f) is below 'a' (0x61).
     * musical_room in turn precedes musiclevel_ because 'a' is below 'l'.
     */
    public static final int music_my_local_draft_bg = 0x7f0802c0;
    public static final int music_my_setting_bg = 0x7f0802c1;
    public static final int music_record_bg = 0x7f0802c2;
    public static final int musical_room = 0x7f0802c3;
    /**
     * Each musiclevel grade has three entries, plain, _big and _white, so the grades sit three ids
     * apart. a is 0x7f0802c4, b 0x7f0802c7, c 0x7f0802ca, s 0x7f0802cd, ss 0x7f0802d0 and sss
     * 0x7f0802d3. The _white form is always plain + 2.
     */
    public static final int musiclevel_a = 0x7f0802c4;
    public static final int musiclevel_a_big = 0x7f0802c5;
    public static final int musiclevel_a_white = 0x7f0802c6;
    public static final int musiclevel_b = 0x7f0802c7;
    public static final int musiclevel_b_big = 0x7f0802c8;
    public static final int musiclevel_b_white = 0x7f0802c9;
    public static final int musiclevel_c = 0x7f0802ca;
    public static final int musiclevel_c_big = 0x7f0802cb;
    public static final int musiclevel_c_white = 0x7f0802cc;
    public static final int musiclevel_s = 0x7f0802cd;
    public static final int musiclevel_s_big = 0x7f0802ce;
    public static final int musiclevel_s_white = 0x7f0802cf;
    public static final int musiclevel_ss = 0x7f0802d0;
    public static final int musiclevel_ss_big = 0x7f0802d1;
    public static final int musiclevel_ss_white = 0x7f0802d2;
    public static final int musiclevel_sss = 0x7f0802d3;
    public static final int musiclevel_sss_big = 0x7f0802d4;
    public static final int musiclevel_sss_white = 0x7f0802d5;
    /**
     * The mv_ names begin here at 0x7f0802d6 and run to mv_unlike_dark at 0x7f080561. Within them,
     * each prefixed block such as mv_di300_, mv_fancy_ or mv_r4_ forms one unbroken run because
     * its names share the prefix.
     */
    public static final int mv_a_default = 0x7f0802d6;
    public static final int mv_album_default = 0x7f0802d7;
    public static final int mv_all_button_play = 0x7f0802d8;
    public static final int mv_bg_new_albums_round = 0x7f0802d9;
    public static final int mv_bg_new_albums_round_fse_rse = 0x7f0802da;
    public static final int mv_bg_seekbar = 0x7f0802db;
    public static final int mv_bg_selector_radio_item = 0x7f0802dc;
    public static final int mv_bg_selector_switch = 0x7f0802dd;
    public static final int mv_bg_selector_tablayout = 0x7f0802de;
    /**
     * The plain styles 2 to 5 take 0x7f0802df to 0x7f0802e2, and the fse_2 to fse_5 forms take
     * 0x7f0802e3 to 0x7f0802e6. A style and its fse_ form are always four apart. "fse_" sorts
     * after the digits because 'f' has a higher code than any digit.
     */
    public static final int mv_button_style_2 = 0x7f0802df;
    public static final int mv_button_style_3 = 0x7f0802e0;
    public static final int mv_button_style_4 = 0x7f0802e1;
    public static final int mv_button_style_5 = 0x7f0802e2;
    public static final int mv_button_style_fse_2 = 0x7f0802e3;
    public static final int mv_button_style_fse_3 = 0x7f0802e4;
    public static final int mv_button_style_fse_4 = 0x7f0802e5;
    public static final int mv_button_style_fse_5 = 0x7f0802e6;
    /**
     * The six normal check shapes take 0x7f0802e7 to 0x7f0802ec and the six pitch shapes
     * 0x7f0802ed to 0x7f0802f2. Each pitch shape is its normal counterpart + 6, because "normal"
     * sorts before "pitch" and the two lists of shape suffixes match.
     */
    public static final int mv_check_normal_regular_circle = 0x7f0802e7;
    public static final int mv_check_normal_regular_circle_40 = 0x7f0802e8;
    public static final int mv_check_normal_regular_circle_fse = 0x7f0802e9;
    public static final int mv_check_normal_regular_rectangle = 0x7f0802ea;
    public static final int mv_check_normal_regular_rectangle_fse = 0x7f0802eb;
    public static final int mv_check_normal_regular_square_40 = 0x7f0802ec;
    public static final int mv_check_pitch_regular_circle = 0x7f0802ed;
    public static final int mv_check_pitch_regular_circle_40 = 0x7f0802ee;
    public static final int mv_check_pitch_regular_circle_fse = 0x7f0802ef;
    public static final int mv_check_pitch_regular_rectangle = 0x7f0802f0;
    public static final int mv_check_pitch_regular_rectangle_fse = 0x7f0802f1;
    public static final int mv_check_pitch_regular_square_40 = 0x7f0802f2;
    public static final int mv_control_button_bg = 0x7f0802f3;
    /**
     * This prefixed block has 102 entries, from 0x7f0802f4 to 0x7f080359. Its _tv_ names form
     * their own run, 0x7f080331 to 0x7f080359, because "tv" sorts after every other word that
     * follows the shared prefix here.
     */
    public static final int mv_denza_album_default = 0x7f0802f4;
    public static final int mv_denza_bg_selector_radio_item = 0x7f0802f5;
    public static final int mv_denza_bg_selector_switch = 0x7f0802f6;
    public static final int mv_denza_bg_selector_tablayout = 0x7f0802f7;
    public static final int mv_denza_button_style_2 = 0x7f0802f8;
    public static final int mv_denza_button_style_3 = 0x7f0802f9;
    public static final int mv_denza_button_style_4 = 0x7f0802fa;
    public static final int mv_denza_button_style_5 = 0x7f0802fb;
    public static final int mv_denza_check_normal_regular_circle_40 = 0x7f0802fc;
    public static final int mv_denza_check_normal_regular_square_40 = 0x7f0802fd;
    public static final int mv_denza_check_pitch_regular_circle_40 = 0x7f0802fe;
    public static final int mv_denza_check_pitch_regular_square_40 = 0x7f0802ff;
    public static final int mv_denza_ic_change_next = 0x7f080300;
    public static final int mv_denza_ic_change_next_fse = 0x7f080301;
    public static final int mv_denza_ic_public_button_play = 0x7f080302;
    public static final int mv_denza_ic_public_button_play_fse = 0x7f080303;
    public static final int mv_denza_ic_public_button_play_ht = 0x7f080304;
    public static final int mv_denza_ic_public_leftarrow = 0x7f080305;
    public static final int mv_denza_ic_public_leftarrow_fse = 0x7f080306;
    public static final int mv_denza_ic_public_rightarrow = 0x7f080307;
    public static final int mv_denza_ic_public_rightarrow_fse = 0x7f080308;
    public static final int mv_denza_ic_public_rightarrow_ht = 0x7f080309;
    public static final int mv_denza_icon_collected_fullscreen = 0x7f08030a;
    public static final int mv_denza_icon_collected_fullscreen_fse = 0x7f08030b;
    public static final int mv_denza_icon_collected_list = 0x7f08030c;
    public static final int mv_denza_icon_collected_list_fse = 0x7f08030d;
    public static final int mv_denza_icon_collected_list_minibar_fse = 0x7f08030e;
    public static final int mv_denza_icon_loading = 0x7f08030f;
    public static final int mv_denza_icon_radio_pause = 0x7f080310;
    public static final int mv_denza_icon_uncollected_fullscreen = 0x7f080311;
    public static final int mv_denza_icon_uncollected_fullscreen_fse = 0x7f080312;
    public static final int mv_denza_icon_uncollected_list = 0x7f080313;
    public static final int mv_denza_icon_uncollected_list_fse = 0x7f080314;
    public static final int mv_denza_icon_uncollected_minibar_fse = 0x7f080315;
    public static final int mv_denza_ol_cursor_search = 0x7f080316;
    /**
     * Only levels 1, 3 and 5 appear, at 0x7f080317, 0x7f080318 and 0x7f080319. Level 3 is one
     * above level 1, not two, so a level number cannot be turned into an id by offset.
     */
    public static final int mv_denza_p9_button_bg_level_1 = 0x7f080317;
    public static final int mv_denza_p9_button_bg_level_3 = 0x7f080318;
    public static final int mv_denza_p9_button_bg_level_5 = 0x7f080319;
    public static final int mv_denza_p9_listlayout_bg = 0x7f08031a;
    public static final int mv_denza_p9_popup_bg = 0x7f08031b;
    public static final int mv_denza_p9_search_bar_edit_bg = 0x7f08031c;
    public static final int mv_denza_p9_slider_bg_level_1 = 0x7f08031d;
    public static final int mv_denza_p9_slider_bg_level_3 = 0x7f08031e;
    /**
     * The _pf_ check shapes repeat the circle_40 and square_40 pairs for normal and pitch at
     * 0x7f08031f to 0x7f080322. This is the same pattern as the unprefixed _check_ entries earlier
     * in the block.
     */
    public static final int mv_denza_pf_check_normal_regular_circle_40 = 0x7f08031f;
    public static final int mv_denza_pf_check_normal_regular_square_40 = 0x7f080320;
    public static final int mv_denza_pf_check_pitch_regular_circle_40 = 0x7f080321;
    public static final int mv_denza_pf_check_pitch_regular_square_40 = 0x7f080322;
    public static final int mv_denza_pf_icon_media_loading = 0x7f080323;
    public static final int mv_denza_pf_icon_media_loading_fse = 0x7f080324;
    public static final int mv_denza_pf_icon_media_pause = 0x7f080325;
    public static final int mv_denza_pf_icon_media_pause_fse = 0x7f080326;
    public static final int mv_denza_pf_icon_media_play = 0x7f080327;
    public static final int mv_denza_pf_icon_media_play_fse = 0x7f080328;
    public static final int mv_denza_pf_icon_public_loading_fse = 0x7f080329;
    public static final int mv_denza_pf_second_tab_fse = 0x7f08032a;
    public static final int mv_denza_singer_card_bg = 0x7f08032b;
    public static final int mv_denza_switch_bg_normal = 0x7f08032c;
    public static final int mv_denza_switch_bg_selected = 0x7f08032d;
    public static final int mv_denza_switch_thumb = 0x7f08032e;
    public static final int mv_denza_tab_indicator = 0x7f08032f;
    public static final int mv_denza_tab_indicator_fse = 0x7f080330;
    /**
     * The _tv_ run starts with focus and search backgrounds at 0x7f080331 and 0x7f080332. Its
     * focus and normal check shapes then sit in pairs, circle, focus, normal, for each of normal
     * and pitch.
     */
    public static final int mv_denza_tv_bg_focus = 0x7f080331;
    public static final int mv_denza_tv_bg_search = 0x7f080332;
    public static final int mv_denza_tv_bg_selector_switch = 0x7f080333;
    public static final int mv_denza_tv_button_style_1 = 0x7f080334;
    public static final int mv_denza_tv_button_style_3 = 0x7f080335;
    public static final int mv_denza_tv_button_style_5 = 0x7f080336;
    public static final int mv_denza_tv_check_normal_regular_circle = 0x7f080337;
    public static final int mv_denza_tv_check_normal_regular_focus = 0x7f080338;
    public static final int mv_denza_tv_check_normal_regular_normal = 0x7f080339;
    public static final int mv_denza_tv_check_pitch_regular_circle = 0x7f08033a;
    public static final int mv_denza_tv_check_pitch_regular_focus = 0x7f08033b;
    public static final int mv_denza_tv_check_pitch_regular_normal = 0x7f08033c;
    public static final int mv_denza_tv_collect = 0x7f08033d;
    public static final int mv_denza_tv_cursor_style = 0x7f08033e;
    public static final int mv_denza_tv_ic_public_button_play_focused = 0x7f08033f;
    public static final int mv_denza_tv_ic_public_button_play_unfocused = 0x7f080340;
    public static final int mv_denza_tv_ic_public_leftarrow = 0x7f080341;
    public static final int mv_denza_tv_ic_public_search = 0x7f080342;
    public static final int mv_denza_tv_icon_collected_fullscreen = 0x7f080343;
    public static final int mv_denza_tv_icon_collected_list = 0x7f080344;
    public static final int mv_denza_tv_icon_collected_list_layout = 0x7f080345;
    public static final int mv_denza_tv_icon_public_loading = 0x7f080346;
    public static final int mv_denza_tv_icon_radio_subscribe_focused = 0x7f080347;
    public static final int mv_denza_tv_icon_radio_subscribe_unfocused = 0x7f080348;
    public static final int mv_denza_tv_icon_radio_subscribed_focused = 0x7f080349;
    public static final int mv_denza_tv_icon_radio_subscribed_unfocused = 0x7f08034a;
    public static final int mv_denza_tv_icon_uncollected_fullscreen = 0x7f08034b;
    public static final int mv_denza_tv_icon_uncollected_list = 0x7f08034c;
    public static final int mv_denza_tv_icon_uncollected_list_tv = 0x7f08034d;
    public static final int mv_denza_tv_ol_bg_icon_pressed = 0x7f08034e;
    public static final int mv_denza_tv_ol_fg_button_press = 0x7f08034f;
    /**
     * The _tv_ p9 levels here are 1, 3, 5 and 7, at 0x7f080350 to 0x7f080353. This list has one
     * more level than the unprefixed levels of the same block.
     */
    public static final int mv_denza_tv_p9_button_bg_level_1 = 0x7f080350;
    public static final int mv_denza_tv_p9_button_bg_level_3 = 0x7f080351;
    public static final int mv_denza_tv_p9_button_bg_level_5 = 0x7f080352;
    public static final int mv_denza_tv_p9_button_bg_level_7 = 0x7f080353;
    public static final int mv_denza_tv_public_button_play = 0x7f080354;
    public static final int mv_denza_tv_subscribe = 0x7f080355;
    public static final int mv_denza_tv_subscribed = 0x7f080356;
    public static final int mv_denza_tv_switch_bg_normal = 0x7f080357;
    public static final int mv_denza_tv_switch_bg_selected = 0x7f080358;
    public static final int mv_denza_tv_switch_thumb = 0x7f080359;
    /**
     * The mv_di300_ block has 37 entries, from 0x7f08035a to 0x7f08037e. It sorts ahead of
     * mv_fancy_ because 'd' precedes 'f'.
     */
    public static final int mv_di300_button_style_5 = 0x7f08035a;
    public static final int mv_di300_ic_public_button_play = 0x7f08035b;
    public static final int mv_di300_ic_public_button_play_press = 0x7f08035c;
    public static final int mv_di300_ic_public_button_play_unpress = 0x7f08035d;
    public static final int mv_di300_ic_public_leftarrow = 0x7f08035e;
    public static final int mv_di300_ic_public_rightarrow = 0x7f08035f;
    public static final int mv_di300_ic_song_dobby = 0x7f080360;
    public static final int mv_di300_ic_vip = 0x7f080361;
    public static final int mv_di300_icon_banner_pause = 0x7f080362;
    public static final int mv_di300_icon_change_next = 0x7f080363;
    public static final int mv_di300_icon_collected_list = 0x7f080364;
    public static final int mv_di300_icon_cover_pause = 0x7f080365;
    public static final int mv_di300_icon_item_bg = 0x7f080366;
    public static final int mv_di300_icon_loading = 0x7f080367;
    public static final int mv_di300_icon_media_bg = 0x7f080368;
    public static final int mv_di300_icon_media_loading = 0x7f080369;
    public static final int mv_di300_icon_media_pause = 0x7f08036a;
    public static final int mv_di300_icon_media_play = 0x7f08036b;
    public static final int mv_di300_icon_radio_pause = 0x7f08036c;
    public static final int mv_di300_icon_uncollected_list = 0x7f08036d;
    public static final int mv_di300_ol_bg_icon_pressed = 0x7f08036e;
    public static final int mv_di300_ol_bg_icon_pressed_1 = 0x7f08036f;
    public static final int mv_di300_p9_listlayout_bg = 0x7f080370;
    /**
     * The seven qrcode states sort alphabetically, abnormal, default, error, invalidation,
     * loading, refresh, success, from 0x7f080371 to 0x7f080377. Their ids carry no meaning beyond
     * that order.
     */
    public static final int mv_di300_qrcode_abnormal = 0x7f080371;
    public static final int mv_di300_qrcode_default = 0x7f080372;
    public static final int mv_di300_qrcode_error = 0x7f080373;
    public static final int mv_di300_qrcode_invalidation = 0x7f080374;
    public static final int mv_di300_qrcode_loading = 0x7f080375;
    public static final int mv_di300_qrcode_refresh = 0x7f080376;
    public static final int mv_di300_qrcode_success = 0x7f080377;
    public static final int mv_di300_singer_card_bg = 0x7f080378;
    public static final int mv_di300_slidebar_background = 0x7f080379;
    public static final int mv_di300_slidebar_hot_pop = 0x7f08037a;
    public static final int mv_di300_slidebar_hot_selected = 0x7f08037b;
    public static final int mv_di300_slidebar_hot_unselected = 0x7f08037c;
    public static final int mv_di300_slidebar_pop = 0x7f08037d;
    public static final int mv_di300_tab_indicator = 0x7f08037e;
    /**
     * The mv_fancy_ block has 78 entries, from 0x7f08037f to 0x7f0803cc. Most icons in it come as
     * a plain name followed directly by its _fse form.
     */
    public static final int mv_fancy_album_default = 0x7f08037f;
    public static final int mv_fancy_bg_seekbar = 0x7f080380;
    public static final int mv_fancy_bg_seekbar_hor = 0x7f080381;
    public static final int mv_fancy_bg_selector_radio_item = 0x7f080382;
    public static final int mv_fancy_bg_selector_switch = 0x7f080383;
    public static final int mv_fancy_bg_selector_tablayout = 0x7f080384;
    public static final int mv_fancy_button_style_2 = 0x7f080385;
    public static final int mv_fancy_button_style_3 = 0x7f080386;
    public static final int mv_fancy_button_style_4 = 0x7f080387;
    public static final int mv_fancy_button_style_5 = 0x7f080388;
    public static final int mv_fancy_check_normal_regular_circle = 0x7f080389;
    public static final int mv_fancy_check_normal_regular_circle_48 = 0x7f08038a;
    public static final int mv_fancy_check_normal_regular_rectangle = 0x7f08038b;
    public static final int mv_fancy_check_normal_regular_square_48 = 0x7f08038c;
    public static final int mv_fancy_check_pitch_regular_circle = 0x7f08038d;
    public static final int mv_fancy_check_pitch_regular_circle_48 = 0x7f08038e;
    public static final int mv_fancy_check_pitch_regular_rectangle = 0x7f08038f;
    public static final int mv_fancy_check_pitch_regular_square_48 = 0x7f080390;
    public static final int mv_fancy_ic_change_next = 0x7f080391;
    public static final int mv_fancy_ic_change_next_fse = 0x7f080392;
    public static final int mv_fancy_ic_public_button_play = 0x7f080393;
    public static final int mv_fancy_ic_public_button_play_fse = 0x7f080394;
    public static final int mv_fancy_ic_public_clear = 0x7f080395;
    public static final int mv_fancy_ic_public_leftarrow = 0x7f080396;
    public static final int mv_fancy_ic_public_leftarrow_fse = 0x7f080397;
    public static final int mv_fancy_ic_public_rightarrow = 0x7f080398;
    public static final int mv_fancy_ic_public_rightarrow_fse = 0x7f080399;
    public static final int mv_fancy_ic_public_search = 0x7f08039a;
    public static final int mv_fancy_ic_song_dobby_fse = 0x7f08039b;
    public static final int mv_fancy_ic_song_dobby_ivi = 0x7f08039c;
    public static final int mv_fancy_ic_vip_ivi = 0x7f08039d;
    public static final int mv_fancy_icon_banner_pause = 0x7f08039e;
    public static final int mv_fancy_icon_banner_pause_fse = 0x7f08039f;
    public static final int mv_fancy_icon_collected_fullscreen = 0x7f0803a0;
    public static final int mv_fancy_icon_collected_fullscreen_fse = 0x7f0803a1;
    public static final int mv_fancy_icon_collected_list = 0x7f0803a2;
    public static final int mv_fancy_icon_collected_list_fse = 0x7f0803a3;
    public static final int mv_fancy_icon_cover_pause = 0x7f0803a4;
    public static final int mv_fancy_icon_cover_pause_fse = 0x7f0803a5;
    public static final int mv_fancy_icon_item_bg = 0x7f0803a6;
    public static final int mv_fancy_icon_item_bg_fse = 0x7f0803a7;
    public static final int mv_fancy_icon_loading = 0x7f0803a8;
    public static final int mv_fancy_icon_loading_fse = 0x7f0803a9;
    /**
     * Each media icon is directly followed by its _fse form. media_loading is 0x7f0803aa and
     * media_loading_fse 0x7f0803ab; pause is 0x7f0803ac and pause_fse 0x7f0803ad; play is
     * 0x7f0803ae and play_fse 0x7f0803af.
     */
    public static final int mv_fancy_icon_media_loading = 0x7f0803aa;
    public static final int mv_fancy_icon_media_loading_fse = 0x7f0803ab;
    public static final int mv_fancy_icon_media_pause = 0x7f0803ac;
    public static final int mv_fancy_icon_media_pause_fse = 0x7f0803ad;
    public static final int mv_fancy_icon_media_play = 0x7f0803ae;
    public static final int mv_fancy_icon_media_play_fse = 0x7f0803af;
    /**
     * The three public_loading forms sort plain, _fse, then _s, giving 0x7f0803b0, 0x7f0803b1 and
     * 0x7f0803b2, since 'f' precedes 's'.
     */
    public static final int mv_fancy_icon_public_loading = 0x7f0803b0;
    public static final int mv_fancy_icon_public_loading_fse = 0x7f0803b1;
    public static final int mv_fancy_icon_public_loading_s = 0x7f0803b2;
    public static final int mv_fancy_icon_radio_pause = 0x7f0803b3;
    public static final int mv_fancy_icon_radio_pause_fse = 0x7f0803b4;
    public static final int mv_fancy_icon_uncollected_fullscreen = 0x7f0803b5;
    public static final int mv_fancy_icon_uncollected_fullscreen_fse = 0x7f0803b6;
    public static final int mv_fancy_icon_uncollected_list = 0x7f0803b7;
    public static final int mv_fancy_icon_uncollected_list_fse = 0x7f0803b8;
    /**
     * The two switch background images take _off at 0x7f0803b9 and _select at 0x7f0803ba. Their
     * order follows from 'o' preceding 's'.
     */
    public static final int mv_fancy_img_switch_bg_off = 0x7f0803b9;
    public static final int mv_fancy_img_switch_bg_select = 0x7f0803ba;
    public static final int mv_fancy_ol_bg_icon_pressed = 0x7f0803bb;
    public static final int mv_fancy_ol_cursor_search = 0x7f0803bc;
    public static final int mv_fancy_p9_button_bg_level_1 = 0x7f0803bd;
    public static final int mv_fancy_p9_button_bg_level_3 = 0x7f0803be;
    public static final int mv_fancy_p9_button_bg_level_5 = 0x7f0803bf;
    public static final int mv_fancy_p9_listlayout_bg = 0x7f0803c0;
    public static final int mv_fancy_p9_popup_bg = 0x7f0803c1;
    public static final int mv_fancy_p9_search_bar_edit_bg = 0x7f0803c2;
    public static final int mv_fancy_p9_slider_bg_level_3 = 0x7f0803c3;
    public static final int mv_fancy_player_indicator_normal = 0x7f0803c4;
    public static final int mv_fancy_player_indicator_selected = 0x7f0803c5;
    public static final int mv_fancy_second_tab = 0x7f0803c6;
    public static final int mv_fancy_seekbar_thumb = 0x7f0803c7;
    public static final int mv_fancy_seekbar_thumb_fse = 0x7f0803c8;
    public static final int mv_fancy_singer_card_bg = 0x7f0803c9;
    public static final int mv_fancy_switch_thumb = 0x7f0803ca;
    public static final int mv_fancy_tab_indicator = 0x7f0803cb;
    public static final int mv_fancy_tab_indicator_fse = 0x7f0803cc;
    /**
     * The two mv_fg_ masks, new_song_item at 0x7f0803cd and normal_item at 0x7f0803ce, sort by
     * their third word.
     */
    public static final int mv_fg_new_song_item_mask = 0x7f0803cd;
    public static final int mv_fg_normal_item_mask = 0x7f0803ce;
    public static final int mv_float_lyric_like = 0x7f0803cf;
    public static final int mv_float_lyric_setting_switch = 0x7f0803d0;
    /**
     * The mv_gas_ block is ten entries, 0x7f0803d1 to 0x7f0803da. It has no _fse forms.
     */
    public static final int mv_gas_ic_media_public_search = 0x7f0803d1;
    public static final int mv_gas_ic_public_leftarrow = 0x7f0803d2;
    public static final int mv_gas_ic_public_rightarrow = 0x7f0803d3;
    public static final int mv_gas_icon_collected_fullscreen = 0x7f0803d4;
    public static final int mv_gas_icon_collected_list = 0x7f0803d5;
    public static final int mv_gas_icon_public_loading_minibar = 0x7f0803d6;
    public static final int mv_gas_icon_uncollected_fullscreen = 0x7f0803d7;
    public static final int mv_gas_icon_uncollected_list = 0x7f0803d8;
    public static final int mv_gas_ol_cursor_search = 0x7f0803d9;
    public static final int mv_gas_tab_indicator = 0x7f0803da;
    /**
     * The mv_ic_ names precede mv_icon_ because '_' sorts before 'o'. They run from 0x7f0803db to
     * 0x7f0803ee.
     */
    public static final int mv_ic_change_next = 0x7f0803db;
    public static final int mv_ic_change_next_fse = 0x7f0803dc;
    public static final int mv_ic_public_banner_stop = 0x7f0803dd;
    public static final int mv_ic_public_button_play = 0x7f0803de;
    public static final int mv_ic_public_button_play_fse = 0x7f0803df;
    public static final int mv_ic_public_clear = 0x7f0803e0;
    public static final int mv_ic_public_cover_stop = 0x7f0803e1;
    public static final int mv_ic_public_leftarrow = 0x7f0803e2;
    public static final int mv_ic_public_leftarrow_fse = 0x7f0803e3;
    public static final int mv_ic_public_music_radio_stop = 0x7f0803e4;
    public static final int mv_ic_public_rightarrow = 0x7f0803e5;
    public static final int mv_ic_public_rightarrow_fse = 0x7f0803e6;
    public static final int mv_ic_public_rightarrow_ht = 0x7f0803e7;
    public static final int mv_ic_public_search = 0x7f0803e8;
    /**
     * The dobby and vip icons each come in three suffixes, fse, ivi and rse, in that order.
     * vip_fse is 0x7f0803ec, vip_ivi 0x7f0803ed and vip_rse 0x7f0803ee.
     */
    public static final int mv_ic_song_dobby_fse = 0x7f0803e9;
    public static final int mv_ic_song_dobby_ivi = 0x7f0803ea;
    public static final int mv_ic_song_dobby_rse = 0x7f0803eb;
    public static final int mv_ic_vip_fse = 0x7f0803ec;
    public static final int mv_ic_vip_ivi = 0x7f0803ed;
    public static final int mv_ic_vip_rse = 0x7f0803ee;
    /**
     * The mv_icon_ names run from 0x7f0803ef to 0x7f08040b. Collected and uncollected forms sit
     * far apart because "collected" sorts near the start and "uncollected" near the end.
     */
    public static final int mv_icon_banner_pause = 0x7f0803ef;
    public static final int mv_icon_banner_pause_fse = 0x7f0803f0;
    public static final int mv_icon_collected_fullscreen = 0x7f0803f1;
    public static final int mv_icon_collected_fullscreen_fse = 0x7f0803f2;
    public static final int mv_icon_collected_list = 0x7f0803f3;
    public static final int mv_icon_collected_list_fse = 0x7f0803f4;
    public static final int mv_icon_collected_list_minibar_fse = 0x7f0803f5;
    public static final int mv_icon_cover_pause = 0x7f0803f6;
    public static final int mv_icon_cover_pause_fse = 0x7f0803f7;
    public static final int mv_icon_item_bg = 0x7f0803f8;
    public static final int mv_icon_item_pause = 0x7f0803f9;
    public static final int mv_icon_loading = 0x7f0803fa;
    public static final int mv_icon_loading_fse = 0x7f0803fb;
    public static final int mv_icon_media_loading = 0x7f0803fc;
    public static final int mv_icon_media_loading_fse = 0x7f0803fd;
    public static final int mv_icon_media_pause = 0x7f0803fe;
    public static final int mv_icon_media_pause_fse = 0x7f0803ff;
    public static final int mv_icon_media_play = 0x7f080400;
    public static final int mv_icon_media_play_fse = 0x7f080401;
    public static final int mv_icon_public_loading = 0x7f080402;
    /**
     * The horizontal and vertical _fse loading icons are adjacent, 0x7f080403 and 0x7f080404. Both
     * follow the plain public_loading at 0x7f080402.
     */
    public static final int mv_icon_public_loading_horizontal_fse = 0x7f080403;
    public static final int mv_icon_public_loading_vertical_fse = 0x7f080404;
    public static final int mv_icon_radio_pause = 0x7f080405;
    public static final int mv_icon_radio_pause_fse = 0x7f080406;
    public static final int mv_icon_uncollected_fullscreen = 0x7f080407;
    public static final int mv_icon_uncollected_fullscreen_fse = 0x7f080408;
    public static final int mv_icon_uncollected_list = 0x7f080409;
    public static final int mv_icon_uncollected_list_fse = 0x7f08040a;
    public static final int mv_icon_uncollected_minibar_fse = 0x7f08040b;
    public static final int mv_img_dark_media_list_bg = 0x7f08040c;
    public static final int mv_img_switch_bg_off = 0x7f08040d;
    public static final int mv_img_switch_bg_on = 0x7f08040e;
    /**
     * The mv_kd_ block has 73 entries, from 0x7f08040f to 0x7f080457. It sorts after mv_img_
     * because 'k' follows 'i'.
     */
    public static final int mv_kd_bg_seekbar = 0x7f08040f;
    public static final int mv_kd_bg_seekbar_minibar = 0x7f080410;
    public static final int mv_kd_bg_selector_radio_item = 0x7f080411;
    public static final int mv_kd_bg_selector_tablayout = 0x7f080412;
    public static final int mv_kd_button_selected_bg = 0x7f080413;
    public static final int mv_kd_button_selected_bg_red = 0x7f080414;
    public static final int mv_kd_button_style_2 = 0x7f080415;
    public static final int mv_kd_button_style_3 = 0x7f080416;
    public static final int mv_kd_button_style_4 = 0x7f080417;
    public static final int mv_kd_button_style_5 = 0x7f080418;
    public static final int mv_kd_check_normal_regular_circle = 0x7f080419;
    public static final int mv_kd_check_pitch_regular_circle = 0x7f08041a;
    public static final int mv_kd_dialog_bg = 0x7f08041b;
    public static final int mv_kd_ic_change_next = 0x7f08041c;
    public static final int mv_kd_ic_public_button_play = 0x7f08041d;
    public static final int mv_kd_ic_public_leftarrow = 0x7f08041e;
    public static final int mv_kd_ic_public_rightarrow = 0x7f08041f;
    public static final int mv_kd_ic_song_dobby = 0x7f080420;
    public static final int mv_kd_ic_vip = 0x7f080421;
    public static final int mv_kd_icon_banner_loading = 0x7f080422;
    public static final int mv_kd_icon_banner_pause = 0x7f080423;
    public static final int mv_kd_icon_collected_fullscreen = 0x7f080424;
    public static final int mv_kd_icon_collected_list = 0x7f080425;
    public static final int mv_kd_icon_cover_loading = 0x7f080426;
    public static final int mv_kd_icon_cover_pause = 0x7f080427;
    public static final int mv_kd_icon_dark_public_search_48 = 0x7f080428;
    public static final int mv_kd_icon_item_bg = 0x7f080429;
    public static final int mv_kd_icon_media_loading = 0x7f08042a;
    public static final int mv_kd_icon_media_pause = 0x7f08042b;
    public static final int mv_kd_icon_media_play = 0x7f08042c;
    public static final int mv_kd_icon_public_loading = 0x7f08042d;
    public static final int mv_kd_icon_radio_loading = 0x7f08042e;
    public static final int mv_kd_icon_radio_pause = 0x7f08042f;
    public static final int mv_kd_icon_uncollected_fullscreen = 0x7f080430;
    public static final int mv_kd_icon_uncollected_list = 0x7f080431;
    public static final int mv_kd_img_dark_media_list_bg = 0x7f080432;
    public static final int mv_kd_ol_bg_icon_pressed = 0x7f080433;
    public static final int mv_kd_ol_cursor_search = 0x7f080434;
    public static final int mv_kd_ol_icon_dark_clear = 0x7f080435;
    public static final int mv_kd_ol_icon_dark_public_search = 0x7f080436;
    public static final int mv_kd_ol_search_bar_edit_bg = 0x7f080437;
    public static final int mv_kd_p9_button_bg_level_1 = 0x7f080438;
    public static final int mv_kd_p9_button_bg_level_3 = 0x7f080439;
    public static final int mv_kd_p9_button_bg_level_5 = 0x7f08043a;
    public static final int mv_kd_p9_listlayout_bg = 0x7f08043b;
    public static final int mv_kd_p9_popup_bg = 0x7f08043c;
    public static final int mv_kd_p9_slider_bg_level_1 = 0x7f08043d;
    public static final int mv_kd_p9_slider_bg_level_3 = 0x7f08043e;
    public static final int mv_kd_second_tab = 0x7f08043f;
    public static final int mv_kd_seekbar_bg = 0x7f080440;
    public static final int mv_kd_seekbar_progress = 0x7f080441;
    public static final int mv_kd_seekbar_progress_minibar = 0x7f080442;
    public static final int mv_kd_seekbar_secondary = 0x7f080443;
    public static final int mv_kd_seekbar_thumb = 0x7f080444;
    public static final int mv_kd_singer_card_bg = 0x7f080445;
    /**
     * The plain slidebar_bubble_bg is 0x7f080446. Then each side, bottom, left, right and top, has
     * four entries: plain, _r123, _r123_fse and _r4. The sides therefore start four apart, at
     * 0x7f080447, 0x7f08044b, 0x7f08044f and 0x7f080453. _r123 precedes _r4 because '1' is below
     * '4'.
     */
    public static final int mv_kd_slidebar_bubble_bg = 0x7f080446;
    public static final int mv_kd_slidebar_bubble_bg_bottom = 0x7f080447;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r123 = 0x7f080448;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r123_fse = 0x7f080449;
    public static final int mv_kd_slidebar_bubble_bg_bottom_r4 = 0x7f08044a;
    public static final int mv_kd_slidebar_bubble_bg_left = 0x7f08044b;
    public static final int mv_kd_slidebar_bubble_bg_left_r123 = 0x7f08044c;
    public static final int mv_kd_slidebar_bubble_bg_left_r123_fse = 0x7f08044d;
    public static final int mv_kd_slidebar_bubble_bg_left_r4 = 0x7f08044e;
    public static final int mv_kd_slidebar_bubble_bg_right = 0x7f08044f;
    public static final int mv_kd_slidebar_bubble_bg_right_r123 = 0x7f080450;
    public static final int mv_kd_slidebar_bubble_bg_right_r123_fse = 0x7f080451;
    public static final int mv_kd_slidebar_bubble_bg_right_r4 = 0x7f080452;
    public static final int mv_kd_slidebar_bubble_bg_top = 0x7f080453;
    public static final int mv_kd_slidebar_bubble_bg_top_r123 = 0x7f080454;
    public static final int mv_kd_slidebar_bubble_bg_top_r123_fse = 0x7f080455;
    public static final int mv_kd_slidebar_bubble_bg_top_r4 = 0x7f080456;
    public static final int mv_kd_tab_indicator = 0x7f080457;
    /**
     * The name mv_like_dark directly follows mv_like, at 0x7f080458 and 0x7f080459. Their
     * counterparts mv_unlike and mv_unlike_dark sit 264 ids higher, at 0x7f080560 and 0x7f080561.
     */
    public static final int mv_like = 0x7f080458;
    public static final int mv_like_dark = 0x7f080459;
    public static final int mv_list = 0x7f08045a;
    /**
     * The mv_lite_ block has 17 entries, from 0x7f08045b to 0x7f08046b. The plain button_style,
     * 0x7f08045e, precedes _2 and _3 as their prefix.
     */
    public static final int mv_lite_album_default = 0x7f08045b;
    public static final int mv_lite_bg_selector_switch = 0x7f08045c;
    public static final int mv_lite_bg_selector_tablayout = 0x7f08045d;
    public static final int mv_lite_button_style = 0x7f08045e;
    public static final int mv_lite_button_style_2 = 0x7f08045f;
    public static final int mv_lite_button_style_3 = 0x7f080460;
    public static final int mv_lite_ic_change_next = 0x7f080461;
    public static final int mv_lite_ic_public_button_play = 0x7f080462;
    public static final int mv_lite_ic_public_leftarrow = 0x7f080463;
    public static final int mv_lite_ic_public_rightarrow = 0x7f080464;
    public static final int mv_lite_ic_vip = 0x7f080465;
    public static final int mv_lite_icon_public_loading_horizontal = 0x7f080466;
    public static final int mv_lite_icon_public_loading_vertical = 0x7f080467;
    public static final int mv_lite_p9_popup_bg = 0x7f080468;
    public static final int mv_lite_singer_card_bg = 0x7f080469;
    public static final int mv_lite_slidebar_pop = 0x7f08046a;
    public static final int mv_lite_tab_indicator = 0x7f08046b;
    public static final int mv_next = 0x7f08046c;
    /**
     * The mv_ocean_ block has 26 entries, from 0x7f08046d to 0x7f080486. It sorts after mv_next
     * because 'o' follows 'n'.
     */
    public static final int mv_ocean_album_default = 0x7f08046d;
    public static final int mv_ocean_bg_selector_radio_item = 0x7f08046e;
    public static final int mv_ocean_bg_selector_tablayout = 0x7f08046f;
    public static final int mv_ocean_button_style_2 = 0x7f080470;
    public static final int mv_ocean_button_style_3 = 0x7f080471;
    public static final int mv_ocean_button_style_4 = 0x7f080472;
    public static final int mv_ocean_button_style_5 = 0x7f080473;
    public static final int mv_ocean_check_normal_regular_circle_40 = 0x7f080474;
    public static final int mv_ocean_check_normal_regular_square_40 = 0x7f080475;
    public static final int mv_ocean_check_pitch_regular_circle_40 = 0x7f080476;
    public static final int mv_ocean_check_pitch_regular_square_40 = 0x7f080477;
    public static final int mv_ocean_ic_public_button_play = 0x7f080478;
    public static final int mv_ocean_icon_item_play_loading = 0x7f080479;
    public static final int mv_ocean_icon_media_pause = 0x7f08047a;
    public static final int mv_ocean_icon_media_play = 0x7f08047b;
    public static final int mv_ocean_icon_public_loading = 0x7f08047c;
    public static final int mv_ocean_ol_bg_icon_pressed = 0x7f08047d;
    public static final int mv_ocean_ol_cursor_search = 0x7f08047e;
    public static final int mv_ocean_p9_button_bg_level_1 = 0x7f08047f;
    public static final int mv_ocean_p9_button_bg_level_3 = 0x7f080480;
    public static final int mv_ocean_p9_button_bg_level_5 = 0x7f080481;
    public static final int mv_ocean_p9_listlayout_bg = 0x7f080482;
    public static final int mv_ocean_p9_search_bar_edit_bg = 0x7f080483;
    public static final int mv_ocean_p9_slider_bg_level_3 = 0x7f080484;
    public static final int mv_ocean_singer_card_bg = 0x7f080485;
    public static final int mv_ocean_tab_bg_checked = 0x7f080486;
    public static final int mv_ol_bg_icon_pressed = 0x7f080487;
    public static final int mv_ol_cursor_search = 0x7f080488;
    /**
     * The plain levels 1, 3 and 5 take 0x7f080489 to 0x7f08048b, and the fse_ levels take
     * 0x7f08048c to 0x7f08048e. Each fse_ level is its plain level + 3, since "level_f" sorts
     * after "level_" followed by a digit.
     */
    public static final int mv_p9_button_bg_level_1 = 0x7f080489;
    public static final int mv_p9_button_bg_level_3 = 0x7f08048a;
    public static final int mv_p9_button_bg_level_5 = 0x7f08048b;
    public static final int mv_p9_button_bg_level_fse_1 = 0x7f08048c;
    public static final int mv_p9_button_bg_level_fse_3 = 0x7f08048d;
    public static final int mv_p9_button_bg_level_fse_5 = 0x7f08048e;
    public static final int mv_p9_listlayout_bg = 0x7f08048f;
    public static final int mv_p9_popup_bg = 0x7f080490;
    public static final int mv_p9_search_bar_edit_bg = 0x7f080491;
    public static final int mv_p9_slider_bg_level_3 = 0x7f080492;
    public static final int mv_pause = 0x7f080493;
    public static final int mv_play = 0x7f080494;
    /**
     * The indicator names sort normal, normal_fse, selected, selected_fse, at 0x7f080495 to
     * 0x7f080498. Each _fse form is its base + 1.
     */
    public static final int mv_player_indicator_normal = 0x7f080495;
    public static final int mv_player_indicator_normal_fse = 0x7f080496;
    public static final int mv_player_indicator_selected = 0x7f080497;
    public static final int mv_player_indicator_selected_fse = 0x7f080498;
    /**
     * The mv_r123_ block (63 entries, 0x7f080499 to 0x7f0804d7) precedes mv_r4_ (59 entries,
     * 0x7f0804d8 to 0x7f080512). Both precede the three mv_r_ names at 0x7f080513 to 0x7f080515.
     * This follows from '1' < '4' < '_'.
     */
    public static final int mv_r123_bg_seekbar = 0x7f080499;
    public static final int mv_r123_bg_selector_radio_item = 0x7f08049a;
    public static final int mv_r123_bg_selector_switch = 0x7f08049b;
    public static final int mv_r123_bg_selector_tablayout = 0x7f08049c;
    public static final int mv_r123_button_icon_text_highlight = 0x7f08049d;
    public static final int mv_r123_button_icon_text_normal = 0x7f08049e;
    public static final int mv_r123_button_style_2 = 0x7f08049f;
    public static final int mv_r123_button_style_3 = 0x7f0804a0;
    public static final int mv_r123_button_style_4 = 0x7f0804a1;
    public static final int mv_r123_button_style_5 = 0x7f0804a2;
    public static final int mv_r123_button_style_6 = 0x7f0804a3;
    public static final int mv_r123_button_style_7 = 0x7f0804a4;
    public static final int mv_r123_check_normal_regular_48 = 0x7f0804a5;
    public static final int mv_r123_check_normal_regular_circle = 0x7f0804a6;
    public static final int mv_r123_check_normal_regular_rectangle = 0x7f0804a7;
    public static final int mv_r123_check_normal_regular_rectangle_multi = 0x7f0804a8;
    public static final int mv_r123_check_pitch_regular_48 = 0x7f0804a9;
    public static final int mv_r123_check_pitch_regular_circle = 0x7f0804aa;
    public static final int mv_r123_check_pitch_regular_rectangle = 0x7f0804ab;
    public static final int mv_r123_check_pitch_regular_rectangle_multi = 0x7f0804ac;
    public static final int mv_r123_ic_change_next = 0x7f0804ad;
    public static final int mv_r123_ic_public_button_play = 0x7f0804ae;
    public static final int mv_r123_ic_public_clear = 0x7f0804af;
    public static final int mv_r123_ic_public_leftarrow = 0x7f0804b0;
    public static final int mv_r123_ic_public_leftarrow_fse = 0x7f0804b1;
    public static final int mv_r123_ic_public_normal_48 = 0x7f0804b2;
    public static final int mv_r123_ic_public_pitch_48 = 0x7f0804b3;
    public static final int mv_r123_ic_public_rightarrow = 0x7f0804b4;
    public static final int mv_r123_ic_public_rightarrow_fse = 0x7f0804b5;
    public static final int mv_r123_ic_song_dobby = 0x7f0804b6;
    public static final int mv_r123_ic_vip = 0x7f0804b7;
    public static final int mv_r123_icon_banner_pause = 0x7f0804b8;
    public static final int mv_r123_icon_cover_pause = 0x7f0804b9;
    public static final int mv_r123_icon_dark_public_loading = 0x7f0804ba;
    public static final int mv_r123_icon_loading = 0x7f0804bb;
    public static final int mv_r123_icon_media_loading = 0x7f0804bc;
    public static final int mv_r123_icon_media_pause = 0x7f0804bd;
    public static final int mv_r123_icon_media_play = 0x7f0804be;
    public static final int mv_r123_icon_radio_pause = 0x7f0804bf;
    /**
     * The four search_media icons take 0x7f0804c0 to 0x7f0804c3. One of their suffixes begins with
     * a different letter from its counterpart among the four mv_r4_ic_search_ icons, so the two
     * lists do not share a relative order. Match them by name, not by position.
     */
    public static final int mv_r123_icon_search_media_imalaya = 0x7f0804c0;
    public static final int mv_r123_icon_search_media_kugou = 0x7f0804c1;
    public static final int mv_r123_icon_search_media_kuwo = 0x7f0804c2;
    public static final int mv_r123_icon_search_media_yunting = 0x7f0804c3;
    public static final int mv_r123_multi_nromal_regular_48 = 0x7f0804c4;
    public static final int mv_r123_multi_pitch_regular_48 = 0x7f0804c5;
    public static final int mv_r123_ol_cursor_search = 0x7f0804c6;
    /**
     * This block's p9 levels are 2, 3, 4 and 5, four consecutive ids from 0x7f0804c7 to
     * 0x7f0804ca. Here level n is mv_r123_p9_button_bg_level_2 + (n - 2), unlike blocks that list
     * only odd levels.
     */
    public static final int mv_r123_p9_button_bg_level_2 = 0x7f0804c7;
    public static final int mv_r123_p9_button_bg_level_3 = 0x7f0804c8;
    public static final int mv_r123_p9_button_bg_level_4 = 0x7f0804c9;
    public static final int mv_r123_p9_button_bg_level_5 = 0x7f0804ca;
    public static final int mv_r123_p9_listlayout_bg = 0x7f0804cb;
    public static final int mv_r123_p9_popup_bg = 0x7f0804cc;
    public static final int mv_r123_p9_search_bar_edit_bg = 0x7f0804cd;
    public static final int mv_r123_player_indicator_normal = 0x7f0804ce;
    public static final int mv_r123_player_indicator_selected = 0x7f0804cf;
    public static final int mv_r123_seekbar_thumb = 0x7f0804d0;
    public static final int mv_r123_singer_card_bg = 0x7f0804d1;
    /**
     * The switch names sort off, on, thumb, thumb_off, thumb_on, taking 0x7f0804d2 to 0x7f0804d6.
     * The plain switch_thumb sits between the track states and the thumb states.
     */
    public static final int mv_r123_switch_off = 0x7f0804d2;
    public static final int mv_r123_switch_on = 0x7f0804d3;
    public static final int mv_r123_switch_thumb = 0x7f0804d4;
    public static final int mv_r123_switch_thumb_off = 0x7f0804d5;
    public static final int mv_r123_switch_thumb_on = 0x7f0804d6;
    public static final int mv_r123_tab_indicator = 0x7f0804d7;
    public static final int mv_r4_bg_seekbar = 0x7f0804d8;
    public static final int mv_r4_bg_seekbar_minibar = 0x7f0804d9;
    public static final int mv_r4_bg_selector_switch = 0x7f0804da;
    public static final int mv_r4_bg_selector_tablayout = 0x7f0804db;
    /**
     * The switch backgrounds are adjacent, checked at 0x7f0804dc before unchecked at 0x7f0804dd,
     * since 'c' precedes 'u'.
     */
    public static final int mv_r4_bg_switch_checked = 0x7f0804dc;
    public static final int mv_r4_bg_switch_unchecked = 0x7f0804dd;
    public static final int mv_r4_button_style_2 = 0x7f0804de;
    public static final int mv_r4_button_style_3 = 0x7f0804df;
    public static final int mv_r4_button_style_4 = 0x7f0804e0;
    public static final int mv_r4_button_style_5 = 0x7f0804e1;
    /**
     * The mv_r4_ check shapes list normal shapes from 0x7f0804e2 to 0x7f0804e7 and pitch shapes
     * from 0x7f0804e8 to 0x7f0804ed. Each pitch shape is its normal shape + 6, because both lists
     * share six suffixes.
     */
    public static final int mv_r4_check_normal_regular_circle = 0x7f0804e2;
    public static final int mv_r4_check_normal_regular_circle_40 = 0x7f0804e3;
    public static final int mv_r4_check_normal_regular_multi_40 = 0x7f0804e4;
    public static final int mv_r4_check_normal_regular_rectangle = 0x7f0804e5;
    public static final int mv_r4_check_normal_regular_rectangle_multi = 0x7f0804e6;
    public static final int mv_r4_check_normal_regular_square_40 = 0x7f0804e7;
    public static final int mv_r4_check_pitch_regular_circle = 0x7f0804e8;
    public static final int mv_r4_check_pitch_regular_circle_40 = 0x7f0804e9;
    public static final int mv_r4_check_pitch_regular_multi_40 = 0x7f0804ea;
    public static final int mv_r4_check_pitch_regular_rectangle = 0x7f0804eb;
    public static final int mv_r4_check_pitch_regular_rectangle_multi = 0x7f0804ec;
    public static final int mv_r4_check_pitch_regular_square_40 = 0x7f0804ed;
    public static final int mv_r4_ic_change_next = 0x7f0804ee;
    public static final int mv_r4_ic_public_button_play = 0x7f0804ef;
    public static final int mv_r4_ic_public_clear = 0x7f0804f0;
    public static final int mv_r4_ic_public_leftarrow = 0x7f0804f1;
    public static final int mv_r4_ic_public_rightarrow = 0x7f0804f2;
    /**
     * The four search icons take 0x7f0804f3 to 0x7f0804f6 in their own name order. That order
     * differs from the mv_r123_ search_media list, so the same index points to different suffixes
     * in the two blocks.
     */
    public static final int mv_r4_ic_search_kugou = 0x7f0804f3;
    public static final int mv_r4_ic_search_kuwo = 0x7f0804f4;
    public static final int mv_r4_ic_search_ximalaya = 0x7f0804f5;
    public static final int mv_r4_ic_search_yunting = 0x7f0804f6;
    public static final int mv_r4_ic_song_dobby = 0x7f0804f7;
    public static final int mv_r4_ic_vip = 0x7f0804f8;
    public static final int mv_r4_icon_banner_pause = 0x7f0804f9;
    public static final int mv_r4_icon_cover_pause = 0x7f0804fa;
    public static final int mv_r4_icon_loading = 0x7f0804fb;
    public static final int mv_r4_icon_media_loading = 0x7f0804fc;
    public static final int mv_r4_icon_media_pause = 0x7f0804fd;
    public static final int mv_r4_icon_media_play = 0x7f0804fe;
    public static final int mv_r4_icon_radio_pause = 0x7f0804ff;
    public static final int mv_r4_ol_cursor_search = 0x7f080500;
    public static final int mv_r4_p9_button_bg_level_1 = 0x7f080501;
    public static final int mv_r4_p9_button_bg_level_3 = 0x7f080502;
    public static final int mv_r4_p9_button_bg_level_5 = 0x7f080503;
    public static final int mv_r4_p9_listlayout_bg = 0x7f080504;
    public static final int mv_r4_p9_popup_bg = 0x7f080505;
    public static final int mv_r4_p9_search_bar_edit_bg = 0x7f080506;
    public static final int mv_r4_player_indicator_normal = 0x7f080507;
    public static final int mv_r4_player_indicator_selected = 0x7f080508;
    public static final int mv_r4_second_tab = 0x7f080509;
    public static final int mv_r4_seekbar_bg = 0x7f08050a;
    public static final int mv_r4_seekbar_progress = 0x7f08050b;
    public static final int mv_r4_seekbar_secondary = 0x7f08050c;
    public static final int mv_r4_seekbar_thumb = 0x7f08050d;
    public static final int mv_r4_singer_card_bg = 0x7f08050e;
    public static final int mv_r4_switch_thumb = 0x7f08050f;
    public static final int mv_r4_switch_thumb_off = 0x7f080510;
    public static final int mv_r4_switch_thumb_on = 0x7f080511;
    public static final int mv_r4_tab_indicator = 0x7f080512;
    /**
     * The mv_r_ names sort after both mv_r123_ and mv_r4_ because '_' has a higher code than any
     * digit. There are three of them, 0x7f080513 to 0x7f080515.
     */
    public static final int mv_r_album_default = 0x7f080513;
    public static final int mv_r_icon_item_bg = 0x7f080514;
    public static final int mv_r_icon_public_loading = 0x7f080515;
    public static final int mv_replay = 0x7f080516;
    public static final int mv_second_tab = 0x7f080517;
    public static final int mv_second_tab_fse = 0x7f080518;
    public static final int mv_seekbar_thumb = 0x7f080519;
    /**
     * Text order compares the first character, so 1080 (0x7f08051a) precedes 480 (0x7f08051b) and
     * 720 (0x7f08051c). Numerically the list would run 480, 720, 1080.
     */
    public static final int mv_setting_1080 = 0x7f08051a;
    public static final int mv_setting_480 = 0x7f08051b;
    public static final int mv_setting_720 = 0x7f08051c;
    public static final int mv_setting_audio = 0x7f08051d;
    public static final int mv_setting_high = 0x7f08051e;
    /**
     * The toggle pairs sit side by side with close before open: mic 0x7f08051f/0x7f080520, origin
     * 0x7f080523/0x7f080524 and score 0x7f080525/0x7f080526. The mode pair follows the same
     * adjacency, audio at 0x7f080521 before mv at 0x7f080522.
     */
    public static final int mv_setting_mic_close = 0x7f08051f;
    public static final int mv_setting_mic_open = 0x7f080520;
    public static final int mv_setting_mode_audio = 0x7f080521;
    public static final int mv_setting_mode_mv = 0x7f080522;
    public static final int mv_setting_origin_close = 0x7f080523;
    public static final int mv_setting_origin_open = 0x7f080524;
    public static final int mv_setting_score_close = 0x7f080525;
    public static final int mv_setting_score_open = 0x7f080526;
    public static final int mv_setting_standard = 0x7f080527;
    public static final int mv_setting_voice = 0x7f080528;
    public static final int mv_singer_card_bg = 0x7f080529;
    public static final int mv_switch_thumb = 0x7f08052a;
    public static final int mv_tab_indicator = 0x7f08052b;
    public static final int mv_tab_indicator_fse = 0x7f08052c;
    /**
     * The mv_tv_ block has 51 entries, from 0x7f08052d to 0x7f08055f. It is the last prefixed
     * block before mv_unlike.
     */
    public static final int mv_tv_bg_search = 0x7f08052d;
    public static final int mv_tv_bg_selector_switch = 0x7f08052e;
    public static final int mv_tv_button_style_1 = 0x7f08052f;
    public static final int mv_tv_button_style_3 = 0x7f080530;
    public static final int mv_tv_button_style_5 = 0x7f080531;
    public static final int mv_tv_check_normal_regular_circle = 0x7f080532;
    public static final int mv_tv_check_normal_regular_focus = 0x7f080533;
    public static final int mv_tv_check_normal_regular_normal = 0x7f080534;
    public static final int mv_tv_check_pitch_regular_circle = 0x7f080535;
    public static final int mv_tv_check_pitch_regular_focus = 0x7f080536;
    public static final int mv_tv_check_pitch_regular_normal = 0x7f080537;
    public static final int mv_tv_collect = 0x7f080538;
    public static final int mv_tv_collected = 0x7f080539;
    public static final int mv_tv_cursor_style = 0x7f08053a;
    public static final int mv_tv_ic_public_button_play_focused = 0x7f08053b;
    public static final int mv_tv_ic_public_button_play_unfocused = 0x7f08053c;
    public static final int mv_tv_ic_public_leftarrow = 0x7f08053d;
    public static final int mv_tv_ic_public_search = 0x7f08053e;
    public static final int mv_tv_icon_collected_fullscreen = 0x7f08053f;
    public static final int mv_tv_icon_collected_list = 0x7f080540;
    public static final int mv_tv_icon_collected_list_focused = 0x7f080541;
    public static final int mv_tv_icon_collected_list_unfocused = 0x7f080542;
    public static final int mv_tv_icon_media_loading = 0x7f080543;
    public static final int mv_tv_icon_media_pause = 0x7f080544;
    public static final int mv_tv_icon_media_play = 0x7f080545;
    public static final int mv_tv_icon_public_loading = 0x7f080546;
    public static final int mv_tv_icon_radio_subscribe_focused = 0x7f080547;
    public static final int mv_tv_icon_radio_subscribe_unfocused = 0x7f080548;
    public static final int mv_tv_icon_radio_subscribed_focused = 0x7f080549;
    public static final int mv_tv_icon_radio_subscribed_unfocused = 0x7f08054a;
    public static final int mv_tv_icon_uncollected_fullscreen = 0x7f08054b;
    public static final int mv_tv_icon_uncollected_list = 0x7f08054c;
    public static final int mv_tv_icon_uncollected_list_focused = 0x7f08054d;
    public static final int mv_tv_icon_uncollected_list_unfocused = 0x7f08054e;
    public static final int mv_tv_ol_bg_icon_pressed = 0x7f08054f;
    /**
     * The mv_tv_ p9 levels are 1, 3, 5 and 7, at 0x7f080550 to 0x7f080553. Each is one above the
     * previous despite a step of two in the level number.
     */
    public static final int mv_tv_p9_button_bg_level_1 = 0x7f080550;
    public static final int mv_tv_p9_button_bg_level_3 = 0x7f080551;
    public static final int mv_tv_p9_button_bg_level_5 = 0x7f080552;
    public static final int mv_tv_p9_button_bg_level_7 = 0x7f080553;
    /**
     * The six play names sort bg, fg, focus_bg, focus_fg, normal_bg, pressed_fg, from 0x7f080554
     * to 0x7f080559. The plain bg and fg come first because "bg" and "fg" sort before "focus".
     */
    public static final int mv_tv_play_bg = 0x7f080554;
    public static final int mv_tv_play_fg = 0x7f080555;
    public static final int mv_tv_play_focus_bg = 0x7f080556;
    public static final int mv_tv_play_focus_fg = 0x7f080557;
    public static final int mv_tv_play_normal_bg = 0x7f080558;
    public static final int mv_tv_play_pressed_fg = 0x7f080559;
    public static final int mv_tv_public_button_play = 0x7f08055a;
    public static final int mv_tv_subscribe = 0x7f08055b;
    public static final int mv_tv_subscribed = 0x7f08055c;
    public static final int mv_tv_switch_bg_normal = 0x7f08055d;
    public static final int mv_tv_switch_bg_selected = 0x7f08055e;
    public static final int mv_tv_switch_thumb = 0x7f08055f;
    public static final int mv_unlike = 0x7f080560;
    public static final int mv_unlike_dark = 0x7f080561;
    public static final int my_collection_bg = 0x7f080562;
    public static final int navigation_empty_icon = 0x7f080563;
    public static final int note = 0x7f080564;
    /**
     * The notification_ names span 0x7f080565 to 0x7f08056f. Those whose names start with
     * notification_bg form an inner run of six, 0x7f080566 to 0x7f08056b, where each name precedes
     * its longer forms.
     */
    public static final int notification_action_background = 0x7f080565;
    public static final int notification_bg = 0x7f080566;
    public static final int notification_bg_low = 0x7f080567;
    public static final int notification_bg_low_normal = 0x7f080568;
    public static final int notification_bg_low_pressed = 0x7f080569;
    public static final int notification_bg_normal = 0x7f08056a;
    public static final int notification_bg_normal_pressed = 0x7f08056b;
    public static final int notification_icon_background = 0x7f08056c;
    public static final int notification_template_icon_bg = 0x7f08056d;
    public static final int notification_template_icon_low_bg = 0x7f08056e;
    public static final int notification_tile_bg = 0x7f08056f;
    public static final int notify_panel_notification_icon_bg = 0x7f080570;
    /**
     * The six ol_ names run from 0x7f080571 to 0x7f080576. They sort after notify_ because "ol"
     * follows "no".
     */
    public static final int ol_bg_list_scroll_bar = 0x7f080571;
    public static final int ol_empty_wifi_none = 0x7f080572;
    public static final int ol_fg_button_press = 0x7f080573;
    public static final int ol_list_empty = 0x7f080574;
    public static final int ol_p9_button_bg_level_1 = 0x7f080575;
    public static final int ol_shape_scroll_bar = 0x7f080576;
    public static final int page_item_selector = 0x7f080577;
    /**
     * The particle suffixes are single digits, so particle_1 to particle_4 are consecutive,
     * 0x7f080578 to 0x7f08057b. particle_1 + (n - 1) gives particle n.
     */
    public static final int particle_1 = 0x7f080578;
    public static final int particle_2 = 0x7f080579;
    public static final int particle_3 = 0x7f08057a;
    public static final int particle_4 = 0x7f08057b;
    /**
     * The perfect1 to perfect22 suffixes are unpadded, so they sort like the good names. perfect1
     * is 0x7f08057c, perfect10 0x7f08057d, perfect2 0x7f080587 and perfect9 0x7f080591, which
     * means perfect1 + 1 is perfect10.
     */
    public static final int perfect1 = 0x7f08057c;
    public static final int perfect10 = 0x7f08057d;
    public static final int perfect11 = 0x7f08057e;
    public static final int perfect12 = 0x7f08057f;
    public static final int perfect13 = 0x7f080580;
    public static final int perfect14 = 0x7f080581;
    public static final int perfect15 = 0x7f080582;
    public static final int perfect16 = 0x7f080583;
    public static final int perfect17 = 0x7f080584;
    public static final int perfect18 = 0x7f080585;
    public static final int perfect19 = 0x7f080586;
    public static final int perfect2 = 0x7f080587;
    public static final int perfect20 = 0x7f080588;
    public static final int perfect21 = 0x7f080589;
    public static final int perfect22 = 0x7f08058a;
    public static final int perfect3 = 0x7f08058b;
    public static final int perfect4 = 0x7f08058c;
    public static final int perfect5 = 0x7f08058d;
    public static final int perfect6 = 0x7f08058e;
    public static final int perfect7 = 0x7f08058f;
    public static final int perfect8 = 0x7f080590;
    public static final int perfect9 = 0x7f080591;
    /**
     * The name perfect_anim_edge sorts after perfect9 because '_' has a higher code than '9'. It
     * takes 0x7f080592, followed by perfect_count_bg at 0x7f080593.
     */
    public static final int perfect_anim_edge = 0x7f080592;
    public static final int perfect_count_bg = 0x7f080593;
    /**
     * The three downloadmv buttons sort close, focus, open, at 0x7f080594 to 0x7f080596. The focus
     * state lands between the on and off forms.
     */
    public static final int personalcenter_btn_downloadmv_close = 0x7f080594;
    public static final int personalcenter_btn_downloadmv_focus = 0x7f080595;
    public static final int personalcenter_btn_downloadmv_open = 0x7f080596;
    public static final int personalcenter_icon_score_normal = 0x7f080597;
    /**
     * The five pk_ names sort good, great, left_bg, perfect, right_bg, from 0x7f080598 to
     * 0x7f08059c. The left and right backgrounds do not sit together.
     */
    public static final int pk_good = 0x7f080598;
    public static final int pk_great = 0x7f080599;
    public static final int pk_left_bg = 0x7f08059a;
    public static final int pk_perfect = 0x7f08059b;
    public static final int pk_right_bg = 0x7f08059c;
    public static final int placeholder_resource = 0x7f08059d;
    public static final int play_activity_progressbar_xml = 0x7f08059e;
    public static final int pop_menu_collect_d = 0x7f08059f;
    public static final int pop_menu_collect_n = 0x7f0805a0;
    public static final int popup_button_bg = 0x7f0805a1;
    public static final int praise = 0x7f0805a2;
    /**
     * The two slider names are adjacent, focus at 0x7f0805a3 before normal at 0x7f0805a4.
     */
    public static final int progressslider_focus = 0x7f0805a3;
    public static final int progressslider_normal = 0x7f0805a4;
    public static final int publish_icon = 0x7f0805a5;
    public static final int radio_scrollbar_thumb_vertical_style = 0x7f0805a6;
    public static final int radio_scrollbar_track_vertical_style = 0x7f0805a7;
    /**
     * The three recording_intonation_ entries take 0x7f0805a8 to 0x7f0805aa. red_gradient sorts
     * before the two trail_light forms because 'r' precedes 't'.
     */
    public static final int recording_intonation_red_gradient = 0x7f0805a8;
    public static final int recording_intonation_trail_light_new = 0x7f0805a9;
    public static final int recording_intonation_trail_light_second = 0x7f0805aa;
    public static final int recording_room = 0x7f0805ab;
    public static final int save_icon = 0x7f0805ac;
    public static final int scales = 0x7f0805ad;
    public static final int scan_song_selection_bg = 0x7f0805ae;
    /**
     * The two score_anim_ names, good at 0x7f0805af and perfect at 0x7f0805b0, sort before
     * score_bar and score_bg because "anim" precedes "bar".
     */
    public static final int score_anim_good = 0x7f0805af;
    public static final int score_anim_perfect = 0x7f0805b0;
    public static final int score_bar = 0x7f0805b1;
    public static final int score_bg = 0x7f0805b2;
    public static final int searchview_default = 0x7f0805b3;
    public static final int seek_bar_thumb = 0x7f0805b4;
    /**
     * The seekbar_ names run from 0x7f0805b5 to 0x7f0805b9, with the karaoke forms first and
     * progress last.
     */
    public static final int seekbar_karaoke_company = 0x7f0805b5;
    public static final int seekbar_karaoke_edit_focus = 0x7f0805b6;
    public static final int seekbar_karaoke_thumb = 0x7f0805b7;
    public static final int seekbar_playback_progress = 0x7f0805b8;
    public static final int seekbar_progress = 0x7f0805b9;
    /**
     * The sel_ names split like the other families: compact 0x7f0805ba to 0x7f0805c2, expanded
     * 0x7f0805c3 to 0x7f0805d0, pad 0x7f0805d1 to 0x7f0805d4, and bare pvt 0x7f0805d5 to
     * 0x7f0805de. selector_ follows at 0x7f0805df because '_' sorts before 'e'.
     */
    public static final int sel_compact_pvt_checkbox_circular = 0x7f0805ba;
    public static final int sel_compact_pvt_checkbox_rect = 0x7f0805bb;
    public static final int sel_compact_pvt_container4_with_selected_bg = 0x7f0805bc;
    public static final int sel_compact_pvt_container4_with_selected_bg_xs = 0x7f0805bd;
    public static final int sel_compact_pvt_radio_button = 0x7f0805be;
    /**
     * The switch selectors in each sel_ family sort thumb before track and dark before light. For
     * compact that is 0x7f0805bf to 0x7f0805c2, so here each dark id is its light id - 1.
     */
    public static final int sel_compact_pvt_switch_thumb_dark = 0x7f0805bf;
    public static final int sel_compact_pvt_switch_thumb_light = 0x7f0805c0;
    public static final int sel_compact_pvt_switch_track_dark = 0x7f0805c1;
    public static final int sel_compact_pvt_switch_track_light = 0x7f0805c2;
    public static final int sel_expanded_pvt_checkbox_circular = 0x7f0805c3;
    public static final int sel_expanded_pvt_checkbox_rect = 0x7f0805c4;
    public static final int sel_expanded_pvt_edit_text_bg = 0x7f0805c5;
    public static final int sel_expanded_pvt_focused_transparent_bg = 0x7f0805c6;
    public static final int sel_expanded_pvt_loading_dark_to_light_drawable = 0x7f0805c7;
    public static final int sel_expanded_pvt_loading_light_to_dark_drawable = 0x7f0805c8;
    public static final int sel_expanded_pvt_popup_menu_item_background = 0x7f0805c9;
    public static final int sel_expanded_pvt_radio_button = 0x7f0805ca;
    public static final int sel_expanded_pvt_switch_thumb_dark = 0x7f0805cb;
    public static final int sel_expanded_pvt_switch_thumb_light = 0x7f0805cc;
    public static final int sel_expanded_pvt_switch_track_dark = 0x7f0805cd;
    public static final int sel_expanded_pvt_switch_track_light = 0x7f0805ce;
    public static final int sel_expanded_pvt_title_tab_bg = 0x7f0805cf;
    public static final int sel_expanded_pvt_title_tab_icon_foreground = 0x7f0805d0;
    public static final int sel_pad_pvt_switch_thumb_dark = 0x7f0805d1;
    public static final int sel_pad_pvt_switch_thumb_light = 0x7f0805d2;
    public static final int sel_pad_pvt_switch_track_dark = 0x7f0805d3;
    public static final int sel_pad_pvt_switch_track_light = 0x7f0805d4;
    public static final int sel_pvt_checkbox_circular = 0x7f0805d5;
    public static final int sel_pvt_checkbox_rect = 0x7f0805d6;
    public static final int sel_pvt_container4_with_selected_bg = 0x7f0805d7;
    public static final int sel_pvt_container4_with_selected_bg_xs = 0x7f0805d8;
    public static final int sel_pvt_popup_menu_checked = 0x7f0805d9;
    public static final int sel_pvt_radio_button = 0x7f0805da;
    public static final int sel_pvt_switch_thumb_dark = 0x7f0805db;
    public static final int sel_pvt_switch_thumb_light = 0x7f0805dc;
    public static final int sel_pvt_switch_track_dark = 0x7f0805dd;
    public static final int sel_pvt_switch_track_light = 0x7f0805de;
    public static final int selector_audio_effect_item = 0x7f0805df;
    public static final int selector_byd_focused_transparent_bg = 0x7f0805e0;
    /**
     * The three shadow names are bottom 0x7f0805e1, left 0x7f0805e2 and right 0x7f0805e3, in text
     * order.
     */
    public static final int shadow_bottom = 0x7f0805e1;
    public static final int shadow_left = 0x7f0805e2;
    public static final int shadow_right = 0x7f0805e3;
    public static final int shape_expanded_pvt_title_tab_focused_bg = 0x7f0805e4;
    public static final int shape_expanded_pvt_title_tab_icon_focused_foreground = 0x7f0805e5;
    public static final int shape_expanded_pvt_title_tab_normal_bg = 0x7f0805e6;
    public static final int shape_expanded_pvt_title_tab_selected_bg = 0x7f0805e7;
    public static final int shape_gradient = 0x7f0805e8;
    /**
     * Each shape_ triple sorts normal, press, selector. The one_ triple takes 0x7f0805e9 to
     * 0x7f0805eb and the up_ triple 0x7f0805f1 to 0x7f0805f3. The bases are eight apart because
     * five names fall between them.
     */
    public static final int shape_one_round_normal = 0x7f0805e9;
    public static final int shape_one_round_press = 0x7f0805ea;
    public static final int shape_one_selector = 0x7f0805eb;
    /**
     * The disable mask shapes sort button, button_xs, compact, compact_xs, expanded, from
     * 0x7f0805ec to 0x7f0805f0. Here "button" sorts before "compact" because 'b' precedes 'c'.
     */
    public static final int shape_pvt_button_disable_mask = 0x7f0805ec;
    public static final int shape_pvt_button_disable_mask_xs = 0x7f0805ed;
    public static final int shape_pvt_compact_button_disable_mask = 0x7f0805ee;
    public static final int shape_pvt_compact_button_disable_mask_xs = 0x7f0805ef;
    public static final int shape_pvt_expanded_button_disable_mask = 0x7f0805f0;
    public static final int shape_up_round_normal = 0x7f0805f1;
    public static final int shape_up_round_press = 0x7f0805f2;
    public static final int shape_up_selector = 0x7f0805f3;
    /**
     * The shp_ names split into compact 0x7f0805f4 to 0x7f080605, expanded 0x7f080606 to
     * 0x7f080612, pad 0x7f080613, and bare pvt 0x7f080614 to 0x7f08062b. shp_ as a whole follows
     * shape_ because 'p' follows 'a'.
     */
    public static final int shp_compact_pvt_container1_bg = 0x7f0805f4;
    public static final int shp_compact_pvt_container2_bg = 0x7f0805f5;
    public static final int shp_compact_pvt_container3_bg = 0x7f0805f6;
    /**
     * Each container that has an _xs form lists the plain one first. container3_bg is 0x7f0805f6
     * and container3_bg_xs 0x7f0805f7; container4_bg is 0x7f0805f8 and container4_bg_xs
     * 0x7f0805f9.
     */
    public static final int shp_compact_pvt_container3_bg_xs = 0x7f0805f7;
    public static final int shp_compact_pvt_container4_bg = 0x7f0805f8;
    public static final int shp_compact_pvt_container4_bg_xs = 0x7f0805f9;
    public static final int shp_compact_pvt_container4_disabled_bg = 0x7f0805fa;
    public static final int shp_compact_pvt_container4_with_selected_bg = 0x7f0805fb;
    public static final int shp_compact_pvt_container4_with_selected_bg_xs = 0x7f0805fc;
    public static final int shp_compact_pvt_container5_bg = 0x7f0805fd;
    public static final int shp_compact_pvt_cursor_bg = 0x7f0805fe;
    public static final int shp_compact_pvt_edit_text_bg = 0x7f0805ff;
    public static final int shp_compact_pvt_horizontal_progress = 0x7f080600;
    public static final int shp_compact_pvt_popup_menu_bg = 0x7f080601;
    public static final int shp_compact_pvt_slidebar_thumb = 0x7f080602;
    public static final int shp_compact_pvt_slidebar_thumb_disabled = 0x7f080603;
    public static final int shp_compact_pvt_tablayout_disabled_bg = 0x7f080604;
    public static final int shp_compact_pvt_tablayout_indicator = 0x7f080605;
    public static final int shp_expanded_pvt_button_text_bg = 0x7f080606;
    public static final int shp_expanded_pvt_container1_bg = 0x7f080607;
    public static final int shp_expanded_pvt_container3_bg = 0x7f080608;
    public static final int shp_expanded_pvt_container4_bg = 0x7f080609;
    public static final int shp_expanded_pvt_delete_bg = 0x7f08060a;
    public static final int shp_expanded_pvt_horizontal_progress = 0x7f08060b;
    public static final int shp_expanded_pvt_imageview_bg = 0x7f08060c;
    public static final int shp_expanded_pvt_large_active_bg = 0x7f08060d;
    public static final int shp_expanded_pvt_medium_active_bg = 0x7f08060e;
    public static final int shp_expanded_pvt_search_view_focused_bg = 0x7f08060f;
    public static final int shp_expanded_pvt_slide_bar_thumb_focused_bg = 0x7f080610;
    public static final int shp_expanded_pvt_tab_layout_focused = 0x7f080611;
    public static final int shp_expanded_pvt_title_bar_bg = 0x7f080612;
    public static final int shp_pad_pvt_edit_text_bg = 0x7f080613;
    public static final int shp_pvt_container1_bg = 0x7f080614;
    public static final int shp_pvt_container2_bg = 0x7f080615;
    public static final int shp_pvt_container3_bg = 0x7f080616;
    public static final int shp_pvt_container3_bg_xs = 0x7f080617;
    public static final int shp_pvt_container4_bg = 0x7f080618;
    public static final int shp_pvt_container4_bg_xs = 0x7f080619;
    public static final int shp_pvt_container4_disabled_bg = 0x7f08061a;
    public static final int shp_pvt_container4_with_selected_bg = 0x7f08061b;
    public static final int shp_pvt_container4_with_selected_bg_xs = 0x7f08061c;
    public static final int shp_pvt_container5_bg = 0x7f08061d;
    public static final int shp_pvt_cursor_bg = 0x7f08061e;
    public static final int shp_pvt_edit_text_bg = 0x7f08061f;
    public static final int shp_pvt_horizontal_progress = 0x7f080620;
    public static final int shp_pvt_list_item_background = 0x7f080621;
    public static final int shp_pvt_popup_menu_bg = 0x7f080622;
    public static final int shp_pvt_sidebar_indicator_bg = 0x7f080623;
    public static final int shp_pvt_slidebar_bg = 0x7f080624;
    public static final int shp_pvt_slidebar_popup_bg_dark = 0x7f080625;
    public static final int shp_pvt_slidebar_popup_bg_light = 0x7f080626;
    public static final int shp_pvt_slidebar_thumb = 0x7f080627;
    public static final int shp_pvt_slidebar_thumb_disabled = 0x7f080628;
    public static final int shp_pvt_tablayout_disabled_bg = 0x7f080629;
    public static final int shp_pvt_tablayout_indicator = 0x7f08062a;
    public static final int shp_pvt_vertical_slidebar_mask = 0x7f08062b;
    public static final int skip_prelude_bg = 0x7f08062c;
    public static final int skip_prelude_button_bg = 0x7f08062d;
    public static final int small_square_placeholder_icon = 0x7f08062e;
    public static final int smallpraise = 0x7f08062f;
    public static final int song_effect_choose = 0x7f080630;
    public static final int sound_track = 0x7f080631;
    /**
     * The two list item icons take 0x7f080632 and 0x7f080633, info before sub. They sort ahead of
     * svg_compact_ because their second word starts with 'b'.
     */
    public static final int svg_byd_pvt_list_item_info_icon = 0x7f080632;
    public static final int svg_byd_pvt_list_item_sub_icon = 0x7f080633;
    /**
     * The svg_ families follow the usual split: compact 0x7f080634 to 0x7f080655, expanded
     * 0x7f080656 to 0x7f08067a, pad 0x7f08067b to 0x7f08068c, and bare pvt 0x7f08068d to
     * 0x7f0806b0.
     */
    public static final int svg_compact_pvt_checkbox_circular_check = 0x7f080634;
    public static final int svg_compact_pvt_checkbox_circular_check_disable = 0x7f080635;
    public static final int svg_compact_pvt_checkbox_circular_disable = 0x7f080636;
    public static final int svg_compact_pvt_checkbox_circular_normal = 0x7f080637;
    public static final int svg_compact_pvt_checkbox_rect_check = 0x7f080638;
    public static final int svg_compact_pvt_checkbox_rect_check_disable = 0x7f080639;
    public static final int svg_compact_pvt_checkbox_rect_disable = 0x7f08063a;
    public static final int svg_compact_pvt_checkbox_rect_normal = 0x7f08063b;
    public static final int svg_compact_pvt_delete = 0x7f08063c;
    public static final int svg_compact_pvt_radio_button_check = 0x7f08063d;
    public static final int svg_compact_pvt_radio_button_check_disable = 0x7f08063e;
    public static final int svg_compact_pvt_radio_button_disable = 0x7f08063f;
    public static final int svg_compact_pvt_radio_button_normal = 0x7f080640;
    public static final int svg_compact_pvt_select_handle_left = 0x7f080641;
    public static final int svg_compact_pvt_select_handle_middle = 0x7f080642;
    public static final int svg_compact_pvt_select_handle_right = 0x7f080643;
    /**
     * The disabled variants sort between dark and light, so they are not neighbours.
     * thumb_off_dark is 0x7f080644, thumb_off_disabled_dark 0x7f080645, thumb_off_disabled_light
     * 0x7f080646 and thumb_off_light 0x7f080647. The light form is dark + 3, not dark + 1.
     */
    public static final int svg_compact_pvt_switch_thumb_off_dark = 0x7f080644;
    public static final int svg_compact_pvt_switch_thumb_off_disabled_dark = 0x7f080645;
    public static final int svg_compact_pvt_switch_thumb_off_disabled_light = 0x7f080646;
    public static final int svg_compact_pvt_switch_thumb_off_light = 0x7f080647;
    public static final int svg_compact_pvt_switch_thumb_on_dark = 0x7f080648;
    public static final int svg_compact_pvt_switch_thumb_on_disabled_dark = 0x7f080649;
    public static final int svg_compact_pvt_switch_thumb_on_disabled_light = 0x7f08064a;
    public static final int svg_compact_pvt_switch_thumb_on_light = 0x7f08064b;
    public static final int svg_compact_pvt_switch_track_off_dark = 0x7f08064c;
    public static final int svg_compact_pvt_switch_track_off_disabled_dark = 0x7f08064d;
    public static final int svg_compact_pvt_switch_track_off_disabled_light = 0x7f08064e;
    public static final int svg_compact_pvt_switch_track_off_light = 0x7f08064f;
    public static final int svg_compact_pvt_switch_track_on_dark = 0x7f080650;
    public static final int svg_compact_pvt_switch_track_on_disabled_dark = 0x7f080651;
    public static final int svg_compact_pvt_switch_track_on_disabled_light = 0x7f080652;
    public static final int svg_compact_pvt_switch_track_on_light = 0x7f080653;
    public static final int svg_compact_pvt_tab_indicator_dark = 0x7f080654;
    public static final int svg_compact_pvt_tab_indicator_light = 0x7f080655;
    /**
     * Each expanded checkbox shape has six names: check, check_disable, check_focused, disable,
     * normal, normal_focused. For circular these take 0x7f080656 to 0x7f08065b, so a _focused form
     * sits right after the form it extends only for normal. check_focused follows check_disable
     * instead.
     */
    public static final int svg_expanded_pvt_checkbox_circular_check = 0x7f080656;
    public static final int svg_expanded_pvt_checkbox_circular_check_disable = 0x7f080657;
    public static final int svg_expanded_pvt_checkbox_circular_check_focused = 0x7f080658;
    public static final int svg_expanded_pvt_checkbox_circular_disable = 0x7f080659;
    public static final int svg_expanded_pvt_checkbox_circular_normal = 0x7f08065a;
    public static final int svg_expanded_pvt_checkbox_circular_normal_focused = 0x7f08065b;
    public static final int svg_expanded_pvt_checkbox_rect_check = 0x7f08065c;
    public static final int svg_expanded_pvt_checkbox_rect_check_disable = 0x7f08065d;
    public static final int svg_expanded_pvt_checkbox_rect_check_focused = 0x7f08065e;
    public static final int svg_expanded_pvt_checkbox_rect_disable = 0x7f08065f;
    public static final int svg_expanded_pvt_checkbox_rect_normal = 0x7f080660;
    public static final int svg_expanded_pvt_checkbox_rect_normal_focused = 0x7f080661;
    public static final int svg_expanded_pvt_radio_button_check = 0x7f080662;
    public static final int svg_expanded_pvt_radio_button_check_disable = 0x7f080663;
    public static final int svg_expanded_pvt_radio_button_check_focused = 0x7f080664;
    public static final int svg_expanded_pvt_radio_button_disable = 0x7f080665;
    public static final int svg_expanded_pvt_radio_button_normal = 0x7f080666;
    public static final int svg_expanded_pvt_radio_button_normal_focused = 0x7f080667;
    public static final int svg_expanded_pvt_switch_thumb_off_dark = 0x7f080668;
    public static final int svg_expanded_pvt_switch_thumb_off_disabled_dark = 0x7f080669;
    public static final int svg_expanded_pvt_switch_thumb_off_disabled_light = 0x7f08066a;
    public static final int svg_expanded_pvt_switch_thumb_off_light = 0x7f08066b;
    public static final int svg_expanded_pvt_switch_thumb_on_dark = 0x7f08066c;
    public static final int svg_expanded_pvt_switch_thumb_on_disabled_dark = 0x7f08066d;
    public static final int svg_expanded_pvt_switch_thumb_on_disabled_light = 0x7f08066e;
    public static final int svg_expanded_pvt_switch_thumb_on_light = 0x7f08066f;
    public static final int svg_expanded_pvt_switch_track_off_dark = 0x7f080670;
    public static final int svg_expanded_pvt_switch_track_off_disabled_dark = 0x7f080671;
    public static final int svg_expanded_pvt_switch_track_off_disabled_light = 0x7f080672;
    public static final int svg_expanded_pvt_switch_track_off_light = 0x7f080673;
    public static final int svg_expanded_pvt_switch_track_on_dark = 0x7f080674;
    public static final int svg_expanded_pvt_switch_track_on_disabled_dark = 0x7f080675;
    public static final int svg_expanded_pvt_switch_track_on_disabled_light = 0x7f080676;
    public static final int svg_expanded_pvt_switch_track_on_light = 0x7f080677;
    public static final int svg_expanded_pvt_tab_layout_focus_selected_icon = 0x7f080678;
    public static final int svg_expanded_pvt_tab_layout_selected_disabled_icon = 0x7f080679;
    public static final int svg_expanded_pvt_tab_layout_selected_icon = 0x7f08067a;
    /**
     * The pad svg family starts with delete (0x7f08067b) and search (0x7f08067c), then its sixteen
     * switch entries. Those keep the dark, disabled_dark, disabled_light, light order of the other
     * families.
     */
    public static final int svg_pad_pvt_delete = 0x7f08067b;
    public static final int svg_pad_pvt_search = 0x7f08067c;
    public static final int svg_pad_pvt_switch_thumb_off_dark = 0x7f08067d;
    public static final int svg_pad_pvt_switch_thumb_off_disabled_dark = 0x7f08067e;
    public static final int svg_pad_pvt_switch_thumb_off_disabled_light = 0x7f08067f;
    public static final int svg_pad_pvt_switch_thumb_off_light = 0x7f080680;
    public static final int svg_pad_pvt_switch_thumb_on_dark = 0x7f080681;
    public static final int svg_pad_pvt_switch_thumb_on_disabled_dark = 0x7f080682;
    public static final int svg_pad_pvt_switch_thumb_on_disabled_light = 0x7f080683;
    public static final int svg_pad_pvt_switch_thumb_on_light = 0x7f080684;
    public static final int svg_pad_pvt_switch_track_off_dark = 0x7f080685;
    public static final int svg_pad_pvt_switch_track_off_disabled_dark = 0x7f080686;
    public static final int svg_pad_pvt_switch_track_off_disabled_light = 0x7f080687;
    public static final int svg_pad_pvt_switch_track_off_light = 0x7f080688;
    public static final int svg_pad_pvt_switch_track_on_dark = 0x7f080689;
    public static final int svg_pad_pvt_switch_track_on_disabled_dark = 0x7f08068a;
    public static final int svg_pad_pvt_switch_track_on_disabled_light = 0x7f08068b;
    public static final int svg_pad_pvt_switch_track_on_light = 0x7f08068c;
    /**
     * The bare pvt svg names end the svg_ run. popup_menu_checked_icon, search and the select
     * handles are placed by the same text order, between the checkbox and switch entries.
     */
    public static final int svg_pvt_checkbox_circular_check = 0x7f08068d;
    public static final int svg_pvt_checkbox_circular_check_disable = 0x7f08068e;
    public static final int svg_pvt_checkbox_circular_disable = 0x7f08068f;
    public static final int svg_pvt_checkbox_circular_normal = 0x7f080690;
    public static final int svg_pvt_checkbox_rect_check = 0x7f080691;
    public static final int svg_pvt_checkbox_rect_check_disable = 0x7f080692;
    public static final int svg_pvt_checkbox_rect_disable = 0x7f080693;
    public static final int svg_pvt_checkbox_rect_normal = 0x7f080694;
    public static final int svg_pvt_delete = 0x7f080695;
    public static final int svg_pvt_popup_menu_checked_icon = 0x7f080696;
    public static final int svg_pvt_radio_button_check = 0x7f080697;
    public static final int svg_pvt_radio_button_check_disable = 0x7f080698;
    public static final int svg_pvt_radio_button_disable = 0x7f080699;
    public static final int svg_pvt_radio_button_normal = 0x7f08069a;
    public static final int svg_pvt_search = 0x7f08069b;
    public static final int svg_pvt_select_handle_left = 0x7f08069c;
    public static final int svg_pvt_select_handle_middle = 0x7f08069d;
    public static final int svg_pvt_select_handle_right = 0x7f08069e;
    public static final int svg_pvt_switch_thumb_off_dark = 0x7f08069f;
    public static final int svg_pvt_switch_thumb_off_disabled_dark = 0x7f0806a0;
    public static final int svg_pvt_switch_thumb_off_disabled_light = 0x7f0806a1;
    public static final int svg_pvt_switch_thumb_off_light = 0x7f0806a2;
    public static final int svg_pvt_switch_thumb_on_dark = 0x7f0806a3;
    public static final int svg_pvt_switch_thumb_on_disabled_dark = 0x7f0806a4;
    public static final int svg_pvt_switch_thumb_on_disabled_light = 0x7f0806a5;
    public static final int svg_pvt_switch_thumb_on_light = 0x7f0806a6;
    public static final int svg_pvt_switch_track_off_dark = 0x7f0806a7;
    public static final int svg_pvt_switch_track_off_disabled_dark = 0x7f0806a8;
    public static final int svg_pvt_switch_track_off_disabled_light = 0x7f0806a9;
    public static final int svg_pvt_switch_track_off_light = 0x7f0806aa;
    public static final int svg_pvt_switch_track_on_dark = 0x7f0806ab;
    public static final int svg_pvt_switch_track_on_disabled_dark = 0x7f0806ac;
    public static final int svg_pvt_switch_track_on_disabled_light = 0x7f0806ad;
    public static final int svg_pvt_switch_track_on_light = 0x7f0806ae;
    public static final int svg_pvt_tab_indicator_dark = 0x7f0806af;
    public static final int svg_pvt_tab_indicator_light = 0x7f0806b0;
    /**
     * The four switch_ entries take 0x7f0806b1 to 0x7f0806b4. The checked pair sorts before the
     * unchecked pair, and thumb sorts before track within each pair.
     */
    public static final int switch_checked_thumb = 0x7f0806b1;
    public static final int switch_checked_track = 0x7f0806b2;
    public static final int switch_unchecked_thumb = 0x7f0806b3;
    public static final int switch_unchecked_track = 0x7f0806b4;
    /**
     * The sys_ names span 0x7f0806b5 to 0x7f0806c1. The press backgrounds sort by family word,
     * compact, expanded, then plain, with any suffixed form after its base.
     */
    public static final int sys_bg_list = 0x7f0806b5;
    public static final int sys_bg_window = 0x7f0806b6;
    public static final int sys_compact_press_bg = 0x7f0806b7;
    public static final int sys_compact_press_bg_xs = 0x7f0806b8;
    public static final int sys_compact_scrollbar_vertical_thumb = 0x7f0806b9;
    public static final int sys_expand_pvt_scrollbar_vertical_thumb_focus = 0x7f0806ba;
    public static final int sys_expand_pvt_scrollbar_vertical_thumb_normal = 0x7f0806bb;
    public static final int sys_expanded_press_bg = 0x7f0806bc;
    public static final int sys_expanded_scrollbar_vertical_thumb = 0x7f0806bd;
    public static final int sys_press_bg = 0x7f0806be;
    public static final int sys_press_bg_m = 0x7f0806bf;
    public static final int sys_press_bg_xs = 0x7f0806c0;
    public static final int sys_scrollbar_vertical_thumb = 0x7f0806c1;
    public static final int t_d_code_default = 0x7f0806c2;
    public static final int tab_indicator = 0x7f0806c3;
    public static final int tab_item_normal = 0x7f0806c4;
    public static final int test_custom_background = 0x7f0806c5;
    public static final int test_level_drawable = 0x7f0806c6;
    public static final int text_card_shadow = 0x7f0806c7;
    public static final int theater = 0x7f0806c8;
    public static final int threed = 0x7f0806c9;
    public static final int thumb = 0x7f0806ca;
    public static final int toggle_selector_for_setting = 0x7f0806cb;
    public static final int tooltip_frame_dark = 0x7f0806cc;
    public static final int tooltip_frame_light = 0x7f0806cd;
    public static final int track = 0x7f0806ce;
    public static final int tv_background = 0x7f0806cf;
    public static final int video_loading_bg = 0x7f0806d0;
    public static final int view_widget_bg = 0x7f0806d1;
    public static final int view_widget_bg_border = 0x7f0806d2;
    public static final int view_widget_bg_fse = 0x7f0806d3;
    public static final int vip_free_count = 0x7f0806d4;
    public static final int vip_sign = 0x7f0806d5;
    public static final int vip_tip_publish = 0x7f0806d6;
    public static final int vip_tip_save = 0x7f0806d7;
    public static final int white_radius = 0x7f0806d8;
    public static final int work_play_karaoke_dg = 0x7f0806d9;
    /**
     * This is the highest value in the class, 0x7f0806da. It lies 1701 above the lowest,
     * 0x7f080035, which matches 1702 fields with no gaps and no repeated value.
     */
    public static final int work_play_karaoke_song_info_bg = 0x7f0806da;

    /**
     * The empty private constructor is the class's only constructor, so no instance can be created
     * from outside. The class carries data only through its static fields.
     */
    private R$drawable() {
    }
}
