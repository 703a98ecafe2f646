/*
 * Base class for lyric layouts that keeps the shown lyrics in step with a playback time line
 * through a self-rescheduling refresh message on the main thread. Each MSG_REFRESH_TIME reads the
 * time from LyricTimeLine and passes it to the subclass through onUpdateTime. It then schedules
 * the next refresh or, once getNextLineStartTime turns negative, a MSG_REFRESH_FINISH. Attach,
 * resume and text changes start the loop; detach, pause and reset stop it. Vertical scrolling goes
 * through startScroll and a ScrollAnimation, whose running state LyricLineUi checks before
 * scheduling its own redraws.
 */
package com.lordaren.ktv.lyric.widget;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordaren.ktv.lyric.LyricController;
import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricLog;
import com.lordaren.ktv.lyric.LyricPosition;
import com.lordaren.ktv.lyric.LyricText;
import com.lordaren.ktv.lyric.LyricTimeLine;

public abstract class LyricLayout implements Handler.Callback {

    private static final int MSG_REFRESH_TIME = 1;
    private static final int MSG_REFRESH_FINISH = 2;
    private LyricText lyricText;

    private LyricTimeLine timeLine;
    private LyricView view;
    private int measureWidth;
    private int measureHeight;
    /**
     * The handler is bound to the main looper, so handleMessage and the subclass hooks it calls
     * run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Starts true, so a refresh loop may run before attachToWindow is first called.
     */
    private boolean isAttach = true;
    public int scrollY = 0;

    public LyricView.LyricListener mListener;

    public LyricLayout(LyricView view) {
        this.view = view;
        // Each animation step sets scrollY through scroll(), which also invalidates the view.
        // LyricLineUi relies on this and skips its own redraw requests while this animation runs.
        scrollAnimation = new ScrollAnimation(view) {

            @Override
            public void onAnimation(int mScrollValue, boolean isFinish) {
                LyricLayout.this.scroll(mScrollValue);
            }

            @Override
            public void onAnimationStop() {
                LyricLayout.this.invalidate();
            }

            @Override
            public int updateDelayTime() {
                return view.getLyricUpdateTime();
            }
        };
    }

    private long getRefreshTimeout() {
        return view.getLyricUpdateTime();
    }

    private void removeMessage(int msg) {
        handler.removeMessages(msg);
    }

    /**
     * Any pending copy is dropped first, so repeated calls here do not stack up extra copies of
     * the message.
     */
    private void send(int msg, String cause) {
        removeMessage(msg);
        handler.sendEmptyMessage(msg);
    }

    public final void attachToWindow() {
        isAttach = true;
        if (getView() != null && getLyricText() != null) {
            // refresh time
            send(MSG_REFRESH_TIME, "cause attach");
        }
    }

    /**
     * Stops the refresh loop and the scroll animation; a pending MSG_REFRESH_FINISH is left
     * queued.
     */
    public final void detachFromWindow() {
        isAttach = false;
        removeMessage(MSG_REFRESH_TIME);
        scrollAnimation.stop();
    }

    public abstract void draw(Canvas canvas);

    public final int getCurrentTime() {
        if (timeLine == null) {
            return 0;
        }
        return timeLine.getLyricTime();
    }

    public abstract long getDuration();

    /**
     * Returns -1 when there is no text or no first line. The count-down check in handleMessage
     * then never fires.
     */
    public long getFistLineStartTime() {
        if (lyricText != null) {
            LyricLine firstLyricLine = lyricText.getLine(0);
            if (firstLyricLine != null) {
                return firstLyricLine.startTime;
            }
        }
        return -1;
    }

    public final LyricParam getLyricParam() {
        return view.getLyricParam();
    }

    public final LyricText getLyricText() {
        return lyricText;
    }

    public final LyricTimeLine getLyricTimeLine() {
        return timeLine;
    }

    public LyricView.LyricListener getLyricViewListener() {
        return mListener;
    }

    public int getMeasureHeight() {
        return measureHeight;
    }

    public int getMeasureWidth() {
        return measureWidth;
    }

    public abstract long getNextLineStartTime(int currentTime);

    public final int getScrollY() {
        return scrollY;
    }

    public final LyricView getView() {
        return view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REFRESH_TIME: {
                // An early return in either check ends the loop, since no next message is queued.
                // A later attach, resume or text change restarts it.
                if (!isAttach) {
                    LyricLog.log("LyricLayout", "handleMessage isAttach:" + isAttach);
                    return false;
                }
                if (!LyricController.getInstance().isShowLyric()) {
                    return false;
                }
                // With no text the loop also ends, and no count-down is reported.
                if (getLyricText() == null) {
                    break;
                }

                int currentTime = getCurrentTime();
                onUpdateTime(currentTime);

                long duration = getNextLineStartTime(currentTime);
                LyricLog.log("LyricLayout", "getNextLineStartTime duration:" + duration);
                // A non-negative value is the wait in ms. Waits up to 1000 are used as they are.
                // Longer ones are replaced by the view's update interval, with a floor of 16 ms.
                // Example: a wait of 3000 with an interval of 50 refreshes after 50 ms.
                if (duration >= 0) {
                    if (duration > 1000) {
                        duration = Math.max(16, getRefreshTimeout());
                    }
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, duration);
                } else {
                    // A negative value means there is no later line. The finish message fires
                    // getDuration() + 300 ms later, and the refresh loop is not rescheduled.
                    removeMessage(MSG_REFRESH_FINISH);
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_FINISH, getDuration() + 300);
                }
                // The remaining intro time is reported only while the first line starts within the
                // next six seconds. Example: first line at 15000 and time 12000 give 3000.
                long startLyricTime = getFistLineStartTime() - currentTime;
                if (startLyricTime > 0 && startLyricTime < 6000) {
                    notifyLyricCountDown((int) startLyricTime);
                }
            }
            break;

            case MSG_REFRESH_FINISH:
                onLyricTimeFinish();
                break;
        }

        return false;
    }

    public final void invalidate() {
        getView().invalidate();
    }

    public boolean isScrollAnimationEnd() {
        if (scrollAnimation != null) {
            return !scrollAnimation.isAnimation();
        } else {
            return true;
        }
    }

    public abstract void layout(int paddingTop, int paddingLeft);

    public abstract void measure(int dataLeft);

    /**
     * 前奏剩余时间（毫秒）
     */
    public void notifyLyricCountDown(int countDown) {
        if (mListener != null) {
            mListener.OnLyricCountDown(countDown);
        }
    }

    /**
     * Cancels a pending finish from the previous text and lets the subclass rebuild. It then asks
     * the view to measure and lay out again, and restarts the refresh loop when text is set.
     */
    public final void notifyLyricTextChange() {
        removeMessage(MSG_REFRESH_FINISH);
        onLyricTextChange();
        LyricLog.log("LyricLayout", "send notifyLyricTextChange:" + new Exception("notifyLyricTextChange"));
        LyricLog.log("LyricLayout", "send notifyLyricTextChange:" + getView().getVisibility());
        getView().requestLayout();
        if (getLyricText() != null) {
            LyricLog.log("LyricLayout", "send MSG_REFRESH_TIME notifyLyricTextChange");
            send(MSG_REFRESH_TIME, "notifyLyricTextChange");
        }
    }

    /**
     * 通知该时间点所在歌词行的文本
     */
    public void notifyLyricTextLineUpdate(long startTime) {
        if (getLyricText() == null) {
            return;
        }

        LyricPosition position = getLyricText().findActiveLine(startTime);
        if (mListener != null && position != null) {
            mListener.OnLyricTextUpdate(position.line.text);
        }
    }

    /**
     * 通知当前歌词行的文本
     */
    public void notifyLyricTextLineUpdate(LyricPosition position) {
        if (mListener != null && position != null) {
            mListener.OnLyricTextUpdate(position.line.text);
        }
    }

    public abstract void onLyricTextChange();

    public abstract void onLyricTimeFinish();

    public abstract void onReset();

    public void onScroll(int scrollY) {
    }

    public abstract void onUpdateTime(int currentTime);

    public void pause() {
        removeMessage(MSG_REFRESH_TIME);
    }

    public void requestLayoutParams(LyricView view) {
    }

    /**
     * The text, time line and scroll offset are cleared and both messages cancelled before onReset
     * runs, so the subclass sees the cleared state. The method returns this for chaining.
     */
    public final LyricLayout reset() {
        removeMessage(MSG_REFRESH_TIME);
        removeMessage(MSG_REFRESH_FINISH);
        lyricText = null;
        timeLine = null;
        scrollY = 0;
        onReset();
        return this;
    }

    public void resume() {
        // refresh time
        send(MSG_REFRESH_TIME, "resume play");
    }

    /**
     * onScroll runs only when the offset changes, but the view is invalidated on every call.
     */
    public void scroll(int scrollY) {
        if (this.scrollY != scrollY) {
            this.scrollY = scrollY;
            onScroll(this.scrollY);
        }
        LyricLog.log("LyricLayout", "scroll invalidate");
        invalidate();
    }

    /**
     * 设置歌词Item背景
     */
    public void setLyricLineBgColor(int color) {
        getLyricParam().setLyricBackgroundColor(color);
    }

    public final void setLyricText(LyricText lyricText) {
        this.lyricText = lyricText;
    }

    public final void setLyricTimeLine(LyricTimeLine timeLine) {
        this.timeLine = timeLine;
    }

    public void setLyricViewListener(LyricView.LyricListener listener) {
        this.mListener = listener;
    }

    public void setMeasureSize(int measureWidth, int measureHeight) {
        this.measureWidth = measureWidth;
        this.measureHeight = measureHeight;
    }

    @Deprecated
    public LyricLayout setRefreshTimeout(long refreshTimeout) {
        return this;
    }

    private ScrollAnimation scrollAnimation;

    /**
     * Moves of 10 px or less jump directly; longer ones animate over lineDuration.
     */
    public final void startScroll(int current, int target, int lineDuration) {
        if (Math.abs(target - current) <= 10) {
            scroll(target);
        } else {
            scrollAnimation.start(current, target, lineDuration);
        }
    }

}
