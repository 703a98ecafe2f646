/*
 * Lists the IDs of raw resources, type byte 0x10 under app package 0x7f, with entry indexes 0
 * through 97 assigned in name order. The constants cover media control icons, collect and check
 * icons in several named style families, playing and loading animations, and three sound effects.
 * Many base names come in pairs with _dark or _fse suffixes, and each member of a pair gets its
 * own adjacent ID. The values carry no link between variants beyond their names.
 */
package com.fenvevia.karaoke;

/**
 * As constant ints, these values are copied into reading classes when those classes compile, so a
 * reader compiled against an older list keeps the older numbers.
 */
public final class R$raw {
    /**
     * The ic_media group fills entries 0 to 14. Most icons here have a _dark sibling at the next
     * index, e.g. ic_media_like at 1 and ic_media_like_dark at 2, while ic_media_back at 0 has
     * none.
     */
    public static final int ic_media_back=0x7f100000;
    public static final int ic_media_like=0x7f100001;
    public static final int ic_media_like_dark=0x7f100002;
    public static final int ic_media_like_selected=0x7f100003;
    public static final int ic_media_like_selected_dark=0x7f100004;
    public static final int ic_media_list=0x7f100005;
    public static final int ic_media_list_dark=0x7f100006;
    public static final int ic_media_minibar_pause=0x7f100007;
    public static final int ic_media_minibar_pause_dark=0x7f100008;
    public static final int ic_media_minibar_play=0x7f100009;
    public static final int ic_media_minibar_play_dark=0x7f10000a;
    public static final int ic_media_next=0x7f10000b;
    public static final int ic_media_next_dark=0x7f10000c;
    public static final int ic_media_replay=0x7f10000d;
    public static final int ic_media_replay_dark=0x7f10000e;
    /**
     * ic_uppermost, entry 15, stands alone and sits between the ic_media and mv_ groups only
     * because of name order.
     */
    public static final int ic_uppermost=0x7f10000f;
    /**
     * The check icons vary on three axes: normal or pitch, circle or rectangle, and plain or _fse.
     * Together they give eight IDs, from 16 to 23.
     */
    public static final int mv_check_normal_regular_circle=0x7f100010;
    public static final int mv_check_normal_regular_circle_fse=0x7f100011;
    public static final int mv_check_normal_regular_rectangle=0x7f100012;
    public static final int mv_check_normal_regular_rectangle_fse=0x7f100013;
    public static final int mv_check_pitch_regular_circle=0x7f100014;
    public static final int mv_check_pitch_regular_circle_fse=0x7f100015;
    public static final int mv_check_pitch_regular_rectangle=0x7f100016;
    public static final int mv_check_pitch_regular_rectangle_fse=0x7f100017;
    /**
     * Entries 24 to 43 carry the denza prefix. Their collect and cancel_collect names come in
     * fullscreen, list and minibar forms, and the denza_tv variants use the same naming with
     * separate IDs.
     */
    public static final int mv_denza_icon_cancel_collect_fullscreen=0x7f100018;
    public static final int mv_denza_icon_cancel_collect_fullscreen_fse=0x7f100019;
    public static final int mv_denza_icon_cancel_collect_list=0x7f10001a;
    public static final int mv_denza_icon_cancel_collect_list_fse=0x7f10001b;
    public static final int mv_denza_icon_cancel_collect_minibar_fse=0x7f10001c;
    public static final int mv_denza_icon_collect_fullscreen=0x7f10001d;
    public static final int mv_denza_icon_collect_fullscreen_fse=0x7f10001e;
    public static final int mv_denza_icon_collect_list=0x7f10001f;
    public static final int mv_denza_icon_collect_list_fse=0x7f100020;
    public static final int mv_denza_icon_collect_minibar_fse=0x7f100021;
    public static final int mv_denza_pf_ic_media_pause=0x7f100022;
    public static final int mv_denza_pf_ic_media_play=0x7f100023;
    public static final int mv_denza_tv_check_normal_regular_circle=0x7f100024;
    public static final int mv_denza_tv_check_pitch_regular_circle=0x7f100025;
    public static final int mv_denza_tv_icon_cancel_collect_fullscreen=0x7f100026;
    public static final int mv_denza_tv_icon_cancel_collect_list=0x7f100027;
    public static final int mv_denza_tv_icon_cancel_collect_list_layout=0x7f100028;
    public static final int mv_denza_tv_icon_collect_fullscreen=0x7f100029;
    public static final int mv_denza_tv_icon_collect_list=0x7f10002a;
    public static final int mv_denza_tv_icon_collect_list_layout=0x7f10002b;
    /**
     * The fancy family, entries 44 to 57, repeats the base collect icon set and adds its own play,
     * pause, playing and particle resources. No fixed offset maps it onto the base family: the
     * collect_list IDs 0x7f100036 and 0x7f100049 differ by 19, while the pause IDs 0x7f10002e and
     * 0x7f100040 differ by 18.
     */
    public static final int mv_fancy_ic_media_list_playing=0x7f10002c;
    public static final int mv_fancy_ic_media_list_playing_white=0x7f10002d;
    public static final int mv_fancy_ic_media_pause=0x7f10002e;
    public static final int mv_fancy_ic_media_play=0x7f10002f;
    public static final int mv_fancy_icon_cancel_collect_fullscreen=0x7f100030;
    public static final int mv_fancy_icon_cancel_collect_fullscreen_fse=0x7f100031;
    public static final int mv_fancy_icon_cancel_collect_list=0x7f100032;
    public static final int mv_fancy_icon_cancel_collect_list_fse=0x7f100033;
    public static final int mv_fancy_icon_collect_fullscreen=0x7f100034;
    public static final int mv_fancy_icon_collect_fullscreen_fse=0x7f100035;
    public static final int mv_fancy_icon_collect_list=0x7f100036;
    public static final int mv_fancy_icon_collect_list_fse=0x7f100037;
    public static final int mv_fancy_icon_playing_animation=0x7f100038;
    public static final int mv_fancy_lottie_progress_particles=0x7f100039;
    /**
     * The gas group has only the four collect and cancel_collect icons, entries 58 to 61, with no
     * _fse forms.
     */
    public static final int mv_gas_icon_cancel_collect_fullscreen=0x7f10003a;
    public static final int mv_gas_icon_cancel_collect_list=0x7f10003b;
    public static final int mv_gas_icon_collect_fullscreen=0x7f10003c;
    public static final int mv_gas_icon_collect_list=0x7f10003d;
    /**
     * The unprefixed mv_ set, entries 62 to 77, is the widest family, with _fse and minibar forms
     * plus the loading cover and the playing animation.
     */
    public static final int mv_ic_media_list_playing=0x7f10003e;
    public static final int mv_ic_media_list_playing_white=0x7f10003f;
    public static final int mv_ic_media_pause=0x7f100040;
    public static final int mv_ic_media_play=0x7f100041;
    public static final int mv_icon_cancel_collect_fullscreen=0x7f100042;
    public static final int mv_icon_cancel_collect_fullscreen_fse=0x7f100043;
    public static final int mv_icon_cancel_collect_list=0x7f100044;
    public static final int mv_icon_cancel_collect_list_fse=0x7f100045;
    public static final int mv_icon_cancel_collect_minibar_fse=0x7f100046;
    public static final int mv_icon_collect_fullscreen=0x7f100047;
    public static final int mv_icon_collect_fullscreen_fse=0x7f100048;
    public static final int mv_icon_collect_list=0x7f100049;
    public static final int mv_icon_collect_list_fse=0x7f10004a;
    public static final int mv_icon_collect_minibar_fse=0x7f10004b;
    public static final int mv_icon_play_loading_cover=0x7f10004c;
    public static final int mv_icon_playing_animation=0x7f10004d;
    /**
     * kd mirrors gas with four IDs, entries 78 to 81.
     */
    public static final int mv_kd_icon_cancel_collect_fullscreen=0x7f10004e;
    public static final int mv_kd_icon_cancel_collect_list=0x7f10004f;
    public static final int mv_kd_icon_collect_fullscreen=0x7f100050;
    public static final int mv_kd_icon_collect_list=0x7f100051;
    public static final int mv_lottie_progress_particles=0x7f100052;
    public static final int mv_music_loading_anim_s=0x7f100053;
    /**
     * The r123 and r4 prefixes define only list-playing icons and their white variants, entries 84
     * to 87.
     */
    public static final int mv_r123_ic_media_list_playing=0x7f100054;
    public static final int mv_r123_ic_media_list_playing_white=0x7f100055;
    public static final int mv_r4_ic_media_list_playing=0x7f100056;
    public static final int mv_r4_ic_media_list_playing_white=0x7f100057;
    public static final int mv_r_icon_playing_animation=0x7f100058;
    /**
     * The tv set, entries 89 to 94, matches the denza_tv names without the list_layout icons.
     */
    public static final int mv_tv_check_normal_regular_circle=0x7f100059;
    public static final int mv_tv_check_pitch_regular_circle=0x7f10005a;
    public static final int mv_tv_icon_cancel_collect_fullscreen=0x7f10005b;
    public static final int mv_tv_icon_cancel_collect_list=0x7f10005c;
    public static final int mv_tv_icon_collect_fullscreen=0x7f10005d;
    public static final int mv_tv_icon_collect_list=0x7f10005e;
    /**
     * The last three entries, 95 to 97, are sounds rather than images. wheel_sound at 0x7f100061
     * is index 97, so the table holds 98 raw IDs.
     */
    public static final int switch_close_sound=0x7f10005f;
    public static final int switch_open_sound=0x7f100060;
    public static final int wheel_sound=0x7f100061;

    /**
     * Private so the class is never instantiated.
     */
    private R$raw() {}
}
