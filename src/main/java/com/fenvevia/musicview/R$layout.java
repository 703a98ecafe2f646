/*
 * Layout resource identifiers used when inflating views; a value that matches no packaged layout
 * makes the resource lookup throw Resources.NotFoundException. As static final ints they are
 * copied into callers at compile time.
 */
package com.fenvevia.musicview;

public final class R$layout {

    /**
     * Declared first but holds the largest value: the others run consecutively from music_back at
     * 2131558708 to music_slidebar_bubble at 2131558728, and 2131558729 extends that run by one.
     */
    public static final int music_switch = 2131558729;
    public static final int music_back = 2131558708;
    public static final int music_change_next = 2131558709;
    public static final int music_collect = 2131558710;
    public static final int music_details = 2131558711;
    public static final int music_dialog = 2131558712;
    public static final int music_list_layout = 2131558713;
    public static final int music_loading = 2131558714;
    public static final int music_loading_hor = 2131558715;
    public static final int music_new_song_item = 2131558716;
    public static final int music_normal_item = 2131558717;
    public static final int music_normal_item_pl = 2131558718;
    public static final int music_qrcode = 2131558719;
    public static final int music_quick_play = 2131558720;
    public static final int music_quick_play_kd = 2131558721;
    public static final int music_quick_play_kd_private = 2131558722;
    public static final int music_quick_play_private = 2131558723;
    public static final int music_rank_list_item = 2131558724;
    public static final int music_rank_list_item_pl = 2131558725;
    public static final int music_search_layout = 2131558726;
    public static final int music_singer_card_item = 2131558727;
    public static final int music_slidebar_bubble = 2131558728;

    private R$layout() {
    }
}
