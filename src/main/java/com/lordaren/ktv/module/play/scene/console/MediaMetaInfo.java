/*
 * Carries display data for the media being played: cover path, whether an MV exists, which audio
 * tracks are present, the recorder name and play tips. The setters return this so calls can be
 * chained after the constructor.
 */
package com.lordaren.ktv.module.play.scene.console;

public class MediaMetaInfo {

    public static int AUDIO_ONLY_ACC = 1;
    public static int AUDIO_ONLY_ORI = 2;
    public static int AUDIO_ALL = 0;

    private String mvCover;
    private boolean hasMv;
    /**
     * Holds one of the AUDIO_ constants set by setAudioUri, and stays 0, which equals AUDIO_ALL,
     * until that is called.
     */
    private int audioCount;
    /**
     * This default label stays when setAudioRecorderName is given null.
     */
    private String audioDeviceName = "未知";
    private String playTips;

    public MediaMetaInfo(String path, boolean hasMv) {
        this.mvCover = path;
        this.hasMv = hasMv;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public String getAudioRecorderName() {
        return audioDeviceName;
    }

    public String getMvCoverUri() {
        return mvCover;
    }

    public String getPlayTips() {
        return playTips;
    }

    public boolean hasMv() {
        return hasMv;
    }

    public MediaMetaInfo setAudioRecorderName(String name) {
        if (name != null) {
            audioDeviceName = name;
        }
        return this;
    }

    public MediaMetaInfo setAudioUri(String accPath, String oriPath) {
        // Both paths give AUDIO_ALL and only accPath gives AUDIO_ONLY_ACC. A null accPath gives
        // AUDIO_ONLY_ORI even when oriPath is also null.
        audioCount = accPath != null ? (oriPath != null ? AUDIO_ALL : AUDIO_ONLY_ACC) : AUDIO_ONLY_ORI;
        return this;
    }

    public MediaMetaInfo setPlayTips(String playTips) {
        this.playTips = playTips;
        return this;
    }

    @Override
    public String toString() {
        // playTips is not part of this string.
        return "MediaMetaInfo{" +
                ", mvCover='" + mvCover + '\'' +
                ", hasMv=" + hasMv +
                ", audioCount=" + audioCount +
                ", audioDeviceName='" + audioDeviceName + '}';
    }

}
