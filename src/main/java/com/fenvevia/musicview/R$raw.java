/*
 * Raw resource identifiers for icons and animations. Most icon sets, split by name prefix, pair a
 * collect icon with a cancel-collect icon in list and fullscreen forms; beside them sit play/pause
 * icons, check-box states and now-playing markers. Unlike R$mipmap, these values are not
 * consecutive in declaration order, so each must be used by its own name.
 */
package com.fenvevia.musicview;

public final class R$raw {

    /**
     * mv_icon_playing_animation (2131755085) and mv_r_icon_playing_animation (2131755096) are
     * unrelated by value, so a variant is chosen by name and not by offset.
     */
    public final static int mv_icon_playing_animation = 2131755085;
    public final static int mv_fancy_icon_playing_animation = 2131755064;
    /**
     * These _layout pairs are distinct from mv_denza_tv_icon_collect_list and
     * mv_denza_tv_icon_cancel_collect_list further down: 2131755051 against 2131755050, and
     * 2131755048 against 2131755047.
     */
    public final static int mv_denza_tv_icon_collect_list_layout = 2131755051;
    public final static int mv_denza_tv_icon_cancel_collect_list_layout = 2131755048;
    public final static int mv_r_icon_playing_animation = 2131755096;
    public final static int mv_fancy_lottie_progress_particles = 2131755065;
    
    //播放加载动画
    public final static int mv_music_loading_anim_s = 2131755091;
    
	public final static int mv_lottie_progress_particles = 2131755090;

    /**
     * In the denza_ set each collect or cancel-collect icon has an _fse twin one value higher,
     * e.g. mv_denza_icon_collect_list = 2131755039 and its _fse form = 2131755040; the minibar
     * icons exist only in _fse form.
     */
    public final static int mv_denza_icon_cancel_collect_fullscreen = 2131755032;
    public final static int mv_denza_icon_cancel_collect_fullscreen_fse = 2131755033;
    public final static int mv_denza_icon_cancel_collect_list = 2131755034;
    public final static int mv_denza_icon_cancel_collect_list_fse = 2131755035;
    public final static int mv_denza_icon_cancel_collect_minibar_fse = 2131755036;
    /**
     * Placed among the denza_ entries, but by name it pairs with mv_icon_collect_minibar_fse
     * (2131755083) in the unprefixed set.
     */
    public final static int mv_icon_cancel_collect_minibar_fse = 2131755078;
    public final static int mv_denza_icon_collect_fullscreen = 2131755037;
    public final static int mv_denza_icon_collect_fullscreen_fse = 2131755038;
    public final static int mv_denza_icon_collect_list = 2131755039;
    public final static int mv_denza_icon_collect_list_fse = 2131755040;
    public final static int mv_denza_icon_collect_minibar_fse = 2131755041;
    /**
     * Play and pause icons come in plain, denza_ and fancy_ forms; in each pair pause has the
     * lower value, e.g. mv_ic_media_pause = 2131755072 and mv_ic_media_play = 2131755073.
     */
    public final static int mv_denza_pf_ic_media_pause = 2131755042;
    public final static int mv_denza_pf_ic_media_play = 2131755043;

    public final static int mv_denza_tv_icon_cancel_collect_fullscreen = 2131755046;
    public final static int mv_denza_tv_icon_cancel_collect_list = 2131755047;
    public final static int mv_denza_tv_icon_collect_fullscreen = 2131755049;
    public final static int mv_denza_tv_icon_collect_list = 2131755050;

    public final static int mv_fancy_ic_media_pause = 2131755054;
    public final static int mv_fancy_ic_media_play = 2131755055;
    public final static int mv_fancy_icon_cancel_collect_fullscreen = 2131755056;
    public final static int mv_fancy_icon_cancel_collect_fullscreen_fse = 2131755057;
    public final static int mv_fancy_icon_cancel_collect_list = 2131755058;
    public final static int mv_fancy_icon_cancel_collect_list_fse = 2131755059;
    public final static int mv_fancy_icon_collect_fullscreen = 2131755060;
    public final static int mv_fancy_icon_collect_fullscreen_fse = 2131755061;
    public final static int mv_fancy_icon_collect_list = 2131755062;
    public final static int mv_fancy_icon_collect_list_fse = 2131755063;

    /**
     * The gas_ and kd_ sets hold only the four list and fullscreen collect icons, with no _fse or
     * minibar forms to select.
     */
    public final static int mv_gas_icon_cancel_collect_fullscreen = 2131755066;
    public final static int mv_gas_icon_cancel_collect_list = 2131755067;
    public final static int mv_gas_icon_collect_fullscreen = 2131755068;
    public final static int mv_gas_icon_collect_list = 2131755069;

    public final static int mv_icon_cancel_collect_list = 2131755076;
    public final static int mv_icon_cancel_collect_list_fse = 2131755077;
    public final static int mv_icon_cancel_collect_fullscreen = 2131755074;
    public final static int mv_icon_cancel_collect_fullscreen_fse = 2131755075;
    public final static int mv_icon_collect_fullscreen = 2131755079;
    public final static int mv_icon_collect_fullscreen_fse = 2131755080;
    public final static int mv_icon_collect_list = 2131755081;
    public final static int mv_icon_collect_list_fse = 2131755082;
    public final static int mv_icon_collect_minibar_fse = 2131755083;
    public final static int mv_icon_play_loading_cover = 2131755084;

    public final static int mv_kd_icon_cancel_collect_fullscreen = 2131755086;
    public final static int mv_kd_icon_cancel_collect_list = 2131755087;
    public final static int mv_kd_icon_collect_fullscreen = 2131755088;
    public final static int mv_kd_icon_collect_list = 2131755089;

    public final static int mv_ic_media_play = 2131755073;
    public final static int mv_ic_media_pause = 2131755072;

    public final static int mv_tv_icon_collect_list = 2131755102;
    public final static int mv_tv_icon_cancel_collect_list = 2131755100;
    public final static int mv_tv_icon_collect_fullscreen = 2131755101;
    public final static int mv_tv_icon_cancel_collect_fullscreen = 2131755099;
	
	/**
	 * Check-box icons come in normal and pitch states for rectangle and circle shapes, each with
	 * an _fse twin one value higher, e.g. normal rectangle 2131755026 and its _fse form
	 * 2131755027.
	 */
	public final static int mv_check_normal_regular_rectangle = 2131755026;	
	public final static int mv_check_normal_regular_rectangle_fse = 2131755027;	
	public final static int mv_check_pitch_regular_rectangle = 2131755030;			
	public final static int mv_check_pitch_regular_rectangle_fse = 2131755031;

    public final static int mv_check_normal_regular_circle = 2131755024;
    public final static int mv_check_normal_regular_circle_fse = 2131755025;
    public final static int mv_check_pitch_regular_circle = 2131755028;
    public final static int mv_check_pitch_regular_circle_fse = 2131755029;

    /**
     * Each now-playing marker has a _white twin one value higher; the plain, fancy_, r4_ and r123_
     * pairs are separate resources.
     */
    public final static int mv_ic_media_list_playing = 2131755070;
    public final static int mv_ic_media_list_playing_white = 2131755071;

    /**
     * The tv_ and denza_tv_ check icons cover only the circle shape and have no _fse forms.
     */
    public final static int mv_tv_check_normal_regular_circle = 2131755097;
    public final static int mv_tv_check_pitch_regular_circle = 2131755098;
    public final static int mv_denza_tv_check_normal_regular_circle = 2131755044;
    public final static int mv_denza_tv_check_pitch_regular_circle = 2131755045;
    
    public final static int mv_fancy_ic_media_list_playing = 2131755052;
    public final static int mv_fancy_ic_media_list_playing_white = 2131755053;
    public final static int mv_r4_ic_media_list_playing = 2131755094;
    public final static int mv_r4_ic_media_list_playing_white = 2131755095;
    public final static int mv_r123_ic_media_list_playing = 2131755092;
    public final static int mv_r123_ic_media_list_playing_white = 2131755093;

    private R$raw() {
    }
}
