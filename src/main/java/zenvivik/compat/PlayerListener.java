package zenvivik.compat;

import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;

import java.util.concurrent.TimeoutException;

/**
 * 播放器状态监听器
 **/
public interface PlayerListener {
    /**
     * 开始播放
     */
    void onStart();


    /**
     * 播放位置发生变化
     *
     * @param pos 播放位置
     */
    void onPositionChanged(long pos);


    /**
     * 进度发生变化
     *
     * @param pos        当前播放位置
     * @param duration   总时长
     */
    void onProgressChanged(int pos, int duration);


    /**
     * 停止播放
     */
    void onStop();

    /**
     * 播放速度发生改变
     *
     * @param scaleInt 视频速率的整数级别值
     * @param speed    视频速率
     */
    void onPlaybackSpeedChanged(int scaleInt, float speed);

    /**
     * 视频缓冲状态发生改变
     *
     * @param isBuffering 是否正在缓冲中
     */
    void onBufferingChanged(boolean isBuffering);


    /**
     * Reports a timeout error that
     * occurs while playing the video.
     *
     * @param videoPlayer VideoPlayer
     * @param e           the timeout error
     */
    void onTimeout(VideoPlayer videoPlayer, TimeoutException e);


    /**
     * 播放结束
     */
    void onCompletion();


    /**
     * 播放状态发生改变回调
     *
     * @param playing true: 正在播放, false: 暂停或停止状态
     */
    void onStateChanged(boolean playing, boolean changeByUser);


    /**
     * 播放发生错误回调
     *
     * @param e 异常
     */
    void onError(AudioVideoPlayerException e);

    /**
     * 视频尺寸改变回调
     */
    void onVideoSizeChanged(VideoPlayer videoPlayer, int width, int height);

    /**
     * 视频播放状态标志发生改变
     */
    void onFlagsChanged(boolean newState, boolean state);
}
