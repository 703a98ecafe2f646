package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.qqmusicsdk.player.backup.IBackupStrategyPlayer;
import com.lordaren.ktv.audio.model.LyricData;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.video.api.VideoScaleType;

import privinix.support.audio.score.NewScoreCallBack;
import privinix.support.audio.score.ScoreResult;
import privinix.support.audio.score.SingCompetitor;
import privinix.support.video.renderscreen.TextureType;

/**
 * This is the public player interface. Most setters return KaraokePlayer so calls can be chained.
 * Listeners come in two families, the deprecated KaraokePlayerCallback and KaraokePlayerListener.
 * Each add overload has a remove overload of the same type, so remove a listener through the type
 * it was added with.
 */
@Keep
public interface KaraokePlayer {

    /**
     * Used by setLoopMode: LOOP repeats and ONCE plays a single time.
     */
    enum LoopMode {
        LOOP,
        ONCE
    }

    /**
     * Chooses the original vocal or the accompaniment as the audio source; see setDataSourceType.
     */
    enum DataSourceType {
        ORIGINAL,
        ACCOMPANY,
    }

    /**
     * Deprecated together with setPlayMode, although getPlayMode still returns it. Each constant
     * carries an int code in value: NORMAL is 1 and KTV is 2. Anything that stores these codes
     * depends on that mapping.
     */
    @Deprecated
    enum PlayMode {
        NORMAL(1),

        KTV(2) ;


        // 内部存储对应的value
        public int value;

        PlayMode(int value) {
            this.value = value;
        }
    }

    /**
     * Implementers must supply onAccompanyStartCountDown, which receives the time left and the
     * time the accompaniment starts.
     */
    @Keep
    public abstract class OnAccompanyCountDownListener {
        /**
         * 伴奏开始倒计时
         *
         * @param timeLeft                 剩余时间
         * @param accompanyStartTimeMillis 伴奏开始的时间点
         */
        public abstract void onAccompanyStartCountDown(long timeLeft, long accompanyStartTimeMillis);
    }

    /**
     * Only onPrepareScore is abstract; the other score callbacks have empty defaults.
     * onDoingMultiScore passes eight sub-values, and onMultiScoreFinish passes six.
     */
    @Keep
    public abstract class OnScoreListener {
        /**
         * do score
         *
         * @param crossOrCount 覆盖次数
         * @param lyric        歌词
         * @param score        得分
         */
        public void onDoingScore(int crossOrCount, String lyric, int score) {
        }

        /**
         * On prepare score
         *
         * @param competitor 歌手
         * @param timeB      Score start time(ms)
         */
        public abstract void onPrepareScore(SingCompetitor competitor, int timeB);

        /**
         * Finish score
         */
        public void onFinishScore(int timeB, String competitor) {
        }

        /**
         * do score and multi score
         */
        public void onDoingMultiScore(int score, long timestamp, int m1, int m2, int m3, int m4, int m5, int m6, int m7, int m8) {
        }

        /**
         * finish multi score
         */
        public void onMultiScoreFinish(int score, int m1, int m2, int m3, int m4, int m5, int m6) {
        }
    }

    /**
     * Karaoke 的回调接口，用于回调播放器各种状态
     */
    @Deprecated
    @Keep
    public abstract class KaraokePlayerCallback extends KaraokePlayerCallbackV2 {

    }

    /**
     * 设置播放模式
     *
     * @param playMode 播放模式
     * @return 当前播放器
     */
    @Deprecated
    KaraokePlayer setPlayMode(PlayMode playMode);

    /**
     * 获取播放模式
     */
    PlayMode getPlayMode();

    /**
     * 为播放器设置兜底策略
     *
     * @param factory 外部实现的兜底策略工厂
     */
    KaraokePlayer setBackupStrategyFactory(IBackupStrategyPlayer.Factory factory);

    /**
     * 设置数据源类型，原唱或伴奏
     * @param type DataSourceType.ORIGINAL 或 DataSourceType.ACCOMPANY
     * @return 当前播放器
     */
    KaraokePlayer setDataSourceType(DataSourceType type);

    /**
     * 设置视频的纹理类型
     */
    KaraokePlayer setTextureType(TextureType type);

    @Deprecated
    KaraokePlayer setIgnoreVideoBufferingStartTimestamp(long offset);

    /**
     * 设置普通模式下是否支持变调
     *
     * @param support 变调开关 true 打开， false 关闭
     */
    @Deprecated
    KaraokePlayer setSupportPitchShiftWhenNormalMode(boolean support);

    /**
     * 设置前奏的结束时间点
     */
    @Deprecated
    void setPreludeFinishTime(long preludeFinishTime);

    /**
     * 设置逐字时间数组
     */
    @Deprecated
    void setTimeArray(int[] array);


    /**
     * Takes a KaraokeConfig instance; KaraokeConfig.getDefault() returns the shared one.
     */
    KaraokePlayer setKaraokeConfig(KaraokeConfig config);

    /**
     * Plays a bare song description; the request overload below can also carry extras.
     */
    void play(SongInfoObject songInfoObject);

    void play(KaraokePlayRequest request);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * This overload also takes a reason string; resume(String) is its counterpart.
     */
    void pause(String reason);

    /**
     * 恢复播放
     */
    void resume();

    void resume(String reason);

    /**
     * Stops playback; stopMovie below deals only with the video resource.
     */
    void stop();

    /**
     * 通知播放器停止视频资源播放
     */
    void stopMovie();

    /**
     * Deprecated; getTimeLineTime reads the position on the timeline.
     */
    @Deprecated
    long getCurrentTime();

    /**
     * 获取音频会话ID
     */
    int getAudioSessionId();

    /**
     * 获取时间线上的当前时间
     */
    long getTimeLineTime();

    /**
     * 获取当前歌曲的总时长
     */
    long getDuration();

    boolean isPlaying();

    /**
     * 获取当前播放状态
     */
    int getPlayState();

    /**
     * The position is in milliseconds, as the parameter name says.
     */
    void seek(long timeMs);

    /**
     * 设置音量
     *
     * @param volume 音量大小
     */
    KaraokePlayer setVolume(float volume);

    /**
     * 设置是否开启音频淡出
     *
     * @param enable true：开启
     *               false：关闭
     */
    KaraokePlayer setFadeAudioEnable(boolean enable);

    /**
     * 设置淡出时间
     */
    KaraokePlayer setFadeAudioVolumeTime(long time);

    float getVolume();

    /**
     * 设置麦克风音量
     */
    KaraokePlayer setMicVolume(float micVolume);

    float getMicVolume();

    /**
     * 设置播放器的音调
     */
    KaraokePlayer setTonePitchShift(int toneValue);

    /**
     * 获取当前的音调
     *
     * @return 音调值
     */
    int getTonePitchShift();

    /**
     * 获取当前数据源
     */
    DataSourceType getDataSourceType();

    /**
     * 设置视频最大宽高比系数
     */
    KaraokePlayer setVideoMaxAspectRadioFactor(float aspectRadioFactor);

    /**
     * 设置视频缩放类型
     */
    KaraokePlayer setVideoScaleType(VideoScaleType type);

    /**
     * 设置视频输出窗口
     *
     * @param surfaceUser 视图视窗
     */
    KaraokePlayer setKtvVideoLayout(IVideoView surfaceUser);

    /**
     * 设置循环模式
     *
     * @param loopMode 循环模式
     */
    KaraokePlayer setLoopMode(LoopMode loopMode);

    /**
     * Deprecated; KaraokeConfig keeps its own buffering retry limit through
     * setBufferingMaxRetryTimes.
     */
    @Deprecated
    KaraokePlayer setMaxVideoBufferingTimes(int times);


    /**
     * 为播放器添加回调监听器
     *
     * @param listener 添加的监听器
     * @return 当前播放器
     */
    @Deprecated
    KaraokePlayer addCallback(KaraokePlayerCallback listener);

    /**
     * 为播放器添加回调监听器
     *
     * @param listener 添加的监听器
     * @return 当前播放器
     */
    KaraokePlayer addCallback(KaraokePlayerListener listener);

    /**
     * 为播放器移除回调监听器
     *
     * @param listener 移除的监听器
     * @return 当前播放器
     */
    @Deprecated
    KaraokePlayer removeCallback(KaraokePlayerCallback listener);

    /**
     * 为播放器移除回调监听器
     *
     * @param listener 移除的监听器
     * @return 当前播放器
     */
    KaraokePlayer removeCallback(KaraokePlayerListener listener);

    /**
     * 设置打分回调
     *
     * @param clientScoreCallBack 回调类
     */
    void setClientScoreCallBack(NewScoreCallBack clientScoreCallBack);

    /**
     * 添加打分回调
     */
    KaraokePlayer addOnScoreListener(OnScoreListener scoreListener);

    /**
     * 移除打分回调
     */
    KaraokePlayer removeOnScoreListener(OnScoreListener scoreListener);

    /**
     * 添加倒计时监听
     *
     * @param countDownListener countDownListener
     */
    KaraokePlayer addOnCountDownListener(OnAccompanyCountDownListener countDownListener);

    /**
     * 移除倒计时监听
     *
     * @param countDownListener countDownListener
     */
    KaraokePlayer removeOnCountDownListener(OnAccompanyCountDownListener countDownListener);

    /**
     * 返回歌曲的逐字时间数组
     *
     * @return 数组
     */
    int[] getTimeArray();

    /**
     * 查询前奏结束时间
     */
    long getPreludeFinishTime();

    /**
     * 重新播放当前歌曲
     */
    void replay();

    /**
     * 重新播放当前歌曲
     */
    void replay(boolean needExoClearAll);

    @Deprecated
    void playNext();

    /**
     * 是否支持跳过前奏
     *
     * @return 当前是否支持跳前奏
     */
    boolean isSupportSkip();

    /**
     * 获取歌词信息
     */
    LyricData getLyricData();

    /**
     * 返回歌曲的音符信息
     */
    NoteItem[] getNoteItems();

    /**
     * 给播放器设置打分信息
     */
    void setScoreInfo(KaraokeScoreInfo scoreInfo);

    /**
     * 获取歌曲得分
     *
     * @return ScoreResult
     */
    ScoreResult getScoreResult(long miliSecond);

    /**
     * 获取歌词同步偏移量，单位毫秒
     */
    long getLyricSyncOffsetMs();

    /**
     * 获取打分信息
     */
    KaraokeScoreInfo getScoreInfo();
}
