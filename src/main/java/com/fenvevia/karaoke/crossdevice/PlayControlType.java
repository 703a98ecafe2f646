/*
 * Lists playback control commands, each paired with an int code and a float value, and maps a code
 * back to its constant.
 */
package com.fenvevia.karaoke.crossdevice;

public enum PlayControlType {
    FAVORITE(0,0f),                 //收藏
    REPLAY(1,0f),                   //重唱
    NEXT_SONG(2,0f),                //切歌
    ORIGINAL(3,0f),                 //原唱
    SCORE(4,0f),                    //评分
    AUDIO_ACC_VOLUME(5,0.5f),          //音量
    TONE_PITCH_SHIFT(6,0.0f),          //音调
    VIDEO_QUALITY(7,2.0f),             //画质
    AUDIO_QUALITY(8,1.0f);             //音质

    private int value;//播放指令

    private float description;//播放值


    PlayControlType(int value,float description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order and returns the constant with that code; a code outside 0 to 8, such
     * as 9, throws IllegalArgumentException.
     */
    public static PlayControlType fromValue(int value) {
        for (PlayControlType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown PlayControlType value: " + value);
    }

    public float getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single instances, so this changes the value seen everywhere the constant
     * is used; AUDIO_ACC_VOLUME, for example, starts at 0.5f until set.
     */
    public void setDescription(float description) {
        this.description = description;
    }
}
