/*
 * Maps each message kind exchanged over the interconnection channel to a fixed numeric type and a
 * lower-case string description. Types run from 1 to 46 with no gaps or repeats, in declaration
 * order, so a constant's type is one more than its ordinal(). LoginViewModel sends OPTION_LOGIN
 * through MqttService.sendResponse once a QR login completes. Most descriptions start with get_,
 * set_ or notify_, but a few, such as search, heartbeat and add_song, do not, so code must not
 * infer direction from the prefix.
 */
package com.fenvevia.karaoke.interconnection;

public enum  Option {
    OPTION_GET_PLAY_STATUS(1, "get_play_status"),
    OPTION_SET_PLAY_STATUS(2, "set_play_status"),
    OPTION_SET_PLAY_NEXT(3, "set_play_next"),
    OPTION_GET_PLAY_LIST(4, "get_play_list"),
    OPTION_SET_PLAY_LIST(5, "set_play_list"),
    OPTION_SEARCH(6, "search"),
    OPTION_MULTIPLAYLIST(7, "get_multi_play_list"),
    OPTION_HOT_SINGER(8, "get_hot_singer"),
    OPTION_HOT_WORDS(9, "get_hot_words"),
    OPTION_SEARCH_HINT(10, "get_search_hint"),
    OPTION_GET_USER_INFO(11, "get_user_info"),
    OPTION_GET_VIP_INFO(12, "get_vip_info"),
    OPTION_GET_SINGER_LIST(13, "get_singer_list"),
    OPTION_GET_FREE_COUNT(14, "get_free_count"),
    OPTION_NOTIFY_FREE_COUNT(15, "notify_free_count"),
    OPTION_GET_SONGS_BY_SINGER(16, "get_songs_by_singer"),
    OPTION_GET_PLAY_SONG(17, "get_play_song"),
    OPTION_SET_PLAY_SONG(18, "set_play_song"),
    OPTION_SET_REPLAY(19, "set_replay"),
    OPTION_GET_SCORE_SWITCH(20, "get_score_switch"),
    OPTION_SET_SCORE_SWITCH(21, "set_score_switch"),
    OPTION_GET_ORIGIN_SWITCH(22, "get_origin_switch"),
    OPTION_SET_ORIGIN_SWITCH(23, "set_origin_switch"),
    OPTION_GET_CURRENT_LYRIC(24, "get_current_lyric"),
    OPTION_GET_AUDIO_ACC_VOLUME(25, "get_audio_acc_volume"),
    OPTION_SET_AUDIO_ACC_VOLUME(26, "set_audio_acc_volume"),
    OPTION_GET_TONE_PITCH_SHIFT(27, "get_tone_pitch_shift"),
    OPTION_SET_TONE_PITCH_SHIFT(28, "set_tone_pitch_shift"),
    OPTION_GET_VIDEO_QUALITY(29, "get_video_quality"),
    OPTION_SET_VIDEO_QUALITY(30, "set_video_quality"),
    OPTION_GET_AUDIO_QUALITY(31, "get_audio_quality"),
    OPTION_SET_AUDIO_QUALITY(32, "set_audio_quality"),
    OPTION_SET_CURRENT_LYRIC(33, "set_current_lyric"),
    OPTION_GET_PLAY_MODE(34, "get_play_mode"),
    OPTION_SET_PLAY_MODE(35, "set_play_mode"),
    OPTION_SET_TOP_PLAY(36, "set_top_play"),
    OPTION_SET_INSERT_PLAY_SONG(37, "set_insert_play_song"),
    OPTION_SET_CLICK_ITEM_SONG(38, "set_click_item_song"),

    /**
     * Despite its name, this constant's description uses the notify_ prefix rather than set_ or
     * get_.
     */
    OPTION_LOGOUT(39, "notify_logout"),

    OPTION_HEARTBEAT(40, "heartbeat"),

    OPTION_SET_ADD_SONG(41, "add_song"),
    OPTION_SET_DELETE_SONG(42, "delete_song"),
    OPTION_SET_RANDOM_SONG_LIST(43, "random_song_list"),

    /**
     * This is the Option that LoginViewModel sends, with an empty payload, when a QR scan
     * completes the login.
     */
    OPTION_LOGIN(44, "notify_login"),

    OPTION_SET_PLAYER_MODE(45,"set_player_mode"),
    OPTION_GET_PLAYER_MODE(46,"get_player_mode");


    /**
     * This numeric type is independent of ordinal(); keep the existing numbers when adding or
     * reordering constants.
     */
    private final int type;
    private final String description;

    Option(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    /**
     * The result holds both type and description, not the constant name, so code needing the name
     * must call name() instead.
     */
    @Override
    public String toString() {
        return "Option{" +
                "type=" + type +
                ", description='" + description + '\'' +
                '}';
    }
}
