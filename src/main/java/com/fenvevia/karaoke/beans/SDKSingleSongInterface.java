/*
 * Serializable contract that lets any song type expose name, singer, duration and image URL as
 * strings, plus its source object.
 */
package com.fenvevia.karaoke.beans;

import java.io.Serializable;

public interface SDKSingleSongInterface extends Serializable {

    /**
     * 获取歌曲名
     */
    String getSongName();

    /**
     * 获取歌手
     */
    String getSongSinger();

    /**
     * 获取时长
     */
    String getSongDuration();

    /**
     * 获取图片
     */
    String getMusicImgUrl();

    /**
     * 获取源对象
     */
    Object getSongEntity();
}
