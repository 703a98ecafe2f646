/*
 * Records measurements of one playback start for three streams: a video piece, the accompaniment
 * (acc) and the original vocal (ori). For each audio stream it holds the lengths, progress, speed
 * and threshold, and it also holds a load time and two flags. Values come in only through setters,
 * and the class has no getters. toString is the only way they are read back, so the object works
 * as a log record.
 */
package com.tencent.karaoke.download.model;

public class QuicklyPlayInfo {

    // 加载耗时
    private long costTime;

    // 视频数据片段大小
    private long videoPieceLength;

    /**
     * Progress of the video piece download; its setter takes an int, which is widened to long
     * here.
     */
    private long videoPieceDownloadProgress;

    // 伴奏下载长度
    private long accDownloadLen;

    /**
     * Full size of the accompaniment resource, kept next to accDownloadLen so both amounts can be
     * compared in the log line.
     */
    private long accTotalLen;

    private long accDownloadProgress;

    private long accDownloadSpeed;

    private long accThreshold;

    // 原唱下载长度
    private long oriDownloadLen;

    private long oriTotalLen;

    private long oriDownloadProgress;

    private long oriDownloadSpeed;

    /**
     * Threshold for the original track; unlike accThreshold, its setter accepts only an int.
     */
    private long oriThreshold;

    // 是否使用缓存
    private boolean useCachedData = false;

    // 是否能够快速加载
    private boolean isCanQuickStart = false;

    /**
     * The parameter is an int although the field is a long, so callers holding a long must narrow
     * it before calling.
     */
    public void setVideoPieceDownloadProgress(int videoPieceDownloadProgress) {
        this.videoPieceDownloadProgress = videoPieceDownloadProgress;
    }

    public void setVideoPieceLength(long videoPieceLength) {
        this.videoPieceLength = videoPieceLength;
    }

    public void setUseCachedData(boolean useCachedData) {
        this.useCachedData = useCachedData;
    }

    public void setOriThreshold(int oriThreshold) {
        this.oriThreshold = oriThreshold;
    }

    public void setAccTotalLen(long accTotalLen) {
        this.accTotalLen = accTotalLen;
    }

    public void setAccDownloadProgress(long accDownloadProgress) {
        this.accDownloadProgress = accDownloadProgress;
    }

    public void setAccThreshold(long accThreshold) {
        this.accThreshold = accThreshold;
    }

    public void setAccDownloadSpeed(long accDownloadSpeed) {
        this.accDownloadSpeed = accDownloadSpeed;
    }

    public void setOriDownloadSpeed(long oriDownloadSpeed) {
        this.oriDownloadSpeed = oriDownloadSpeed;
    }

    public void setOriTotalLen(long oriTotalLen) {
        this.oriTotalLen = oriTotalLen;
    }

    public void setOriDownloadProgress(long oriDownloadProgress) {
        this.oriDownloadProgress = oriDownloadProgress;
    }

    /**
     * Writes each field as name=value in declaration order, giving one line per start attempt for
     * logs.
     */
    @Override
    public String toString() {
        return "QuicklyPlayInfo{" +
                "costTime=" + costTime +
                ", videoPieceLength=" + videoPieceLength +
                ", videoPieceDownloadProgress=" + videoPieceDownloadProgress +
                ", accDownloadLen=" + accDownloadLen +
                ", accTotalLen=" + accTotalLen +
                ", accDownloadProgress=" + accDownloadProgress +
                ", accDownloadSpeed=" + accDownloadSpeed +
                ", accThreshold=" + accThreshold +
                ", oriDownloadLen=" + oriDownloadLen +
                ", oriTotalLen=" + oriTotalLen +
                ", oriDownloadProgress=" + oriDownloadProgress +
                ", oriDownloadSpeed=" + oriDownloadSpeed +
                ", oriThreshold=" + oriThreshold +
                ", useCachedData=" + useCachedData +
                ", isCanQuickStart=" + isCanQuickStart +
                '}';
    }
}
