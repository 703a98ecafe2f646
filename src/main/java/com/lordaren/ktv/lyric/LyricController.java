/*
 * Holds one shared set of lyric inputs and pushes them into the current LyricView. The inputs are
 * the QRC and LRC byte arrays, a timeline and a refresh time. LyricInitializer writes the public
 * fields and then calls initLyric, which resets the view and hands it the data; setIsShowLyric
 * does the same again when lyrics are shown. Pause and resume callbacks from the karaoke player
 * are forwarded to the view. Methods that touch the stored view first check it for null and
 * otherwise do nothing, returning 0 or null where a value is expected.
 */
package com.lordaren.ktv.lyric;

import android.view.View;

import androidx.annotation.Keep;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.lyric.widget.LyricParam;
import com.lordaren.ktv.lyric.widget.LyricView;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayerListener;

@Keep
public class LyricController extends KaraokePlayerListener {
    private static final String TAG = "LyricController";

    private static volatile LyricController sInstance = null;

    /**
     * Lazily creates the single instance while holding the class lock, so concurrent first calls
     * all receive the same object.
     */
    public static LyricController getInstance() {
        synchronized (LyricController.class) {
            if (sInstance == null) {
                synchronized (LyricController.class) {
                    if (sInstance == null) {
                        sInstance = new LyricController();
                    }
                }
            }
            return sInstance;
        }
    }

    /**
     * Set by LyricInitializer; every view call in this class is skipped while it is null.
     */
    public LyricView mLyricView;
    public byte[] mQrcBytes;
    public byte[] mLrcBytes;
    public LyricTimeLine mLyricTimeLine;
    @Deprecated
    public long mRefreshTime;
    /**
     * volatile so a flag written on one thread is seen by isShowLyric callers on other threads.
     */
    public volatile boolean mIsShowLyric;
    /**
     * Only the single-argument setLyricParam stores this; the two-argument form leaves it
     * unchanged.
     */
    private LyricParam lyricParam;

    private boolean isLyricViewAvailable() {
        if (mLyricView != null) {
            return true;
        } else {
            KLog.debug(TAG, "mLyricView is null");
            return false;
        }
    }

    public void initLyric() {
        if (isLyricViewAvailable()) {
            // reset runs first so that earlier lyrics do not carry over; the chained setters then
            // apply whatever bytes, timeline and refresh time are stored at this moment.
            mLyricView.reset().setLyricTextAndTimeLine(mQrcBytes, mLrcBytes, mLyricTimeLine).setRefreshTimeout(mRefreshTime);
        }
    }

    public void switchLyricMode(LyricView lyricView, int mode) {
        if (lyricView != null) {
            lyricView.switchMode(mode);
        }
    }

    public Boolean isShowLyric() {
        return mIsShowLyric;
    }

    public void setIsShowLyric(Boolean isShowLyric) {
        // The flag is recorded before the view check, so it changes even when no view is attached.
        mIsShowLyric = isShowLyric;
        if (!isLyricViewAvailable()) {
            return;
        }
        // Showing reloads all stored lyric data into the view, while hiding only clears it;
        // visibility then follows the flag, using GONE so the hidden view takes no layout space.
        if (isShowLyric) {
            initLyric();
        } else {
            mLyricView.reset();
        }
        mLyricView.setVisibility(isShowLyric ? View.VISIBLE : View.GONE);
    }

    public long getFirstLyricStartTime() {
        if (isLyricViewAvailable()) {
            long firstLyricStartTime = mLyricView.getFirstLyricStartTime();
            return firstLyricStartTime;
        }
        return 0;
    }

    /**
     * 获取歌词数量
     * @return int
     */
    public int sentenceCount() {
        return mLyricView != null ? mLyricView.sentenceCount() : 0;
    }

    /**
     * 获取所有歌词的起止时间集合
     * @return int[]
     */
    public int[] getTimeArray() {
        return mLyricView != null ? mLyricView.getTimeArray() : null;
    }

    /**
     * 获取最后一句歌词的结束时间。
     */
    public long getLastSentenceEndTime() {
        // Zero when there is no view or the view holds no LyricText; otherwise the end time of the
        // last line as computed by LyricText.getEndTime.
        return mLyricView != null && mLyricView.getLyricText() != null ? mLyricView.getLyricText().getEndTime() : 0;
    }

    public void addLyricListener(LyricView.LyricListener listener) {
        if (mLyricView != null) {
            mLyricView.setLyricViewListener(listener);
        } else {
            KLog.debug(TAG, "addLyricListener mLyricView is null");
        }
    }

    @Override
    public void onPlayStart(KaraokePlayRequest mRequest) {

    }

    @Override
    public void onPause(KaraokePlayRequest mRequest) {
        // Pause and resume are passed on so the lyric display follows the player state.
        if (isLyricViewAvailable()) {
            mLyricView.pauseLyric();
        }
    }

    @Override
    public void onResume(KaraokePlayRequest mRequest) {
        if (isLyricViewAvailable()) {
            mLyricView.resumeLyric();
        }
    }

    public void setLyricParam(LyricParam lyricParam) {
        this.lyricParam = lyricParam;
        if (mLyricView != null) {
            mLyricView.updateParams(lyricParam);
        }
    }

    /**
     * Applies the params only to the given view, without storing them or touching the controller's
     * own view, and then asks that view to redo its layout.
     */
    public void setLyricParam(LyricView lyricView, LyricParam lyricParam) {
        if (lyricView != null) {
            lyricView.updateParams(lyricParam);
            lyricView.requestLayoutParams();
        }
    }

    public LyricParam getLyricParam() {
        return lyricParam;
    }
}
