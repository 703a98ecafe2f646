/*
 * A FrameLayout that shows lyrics by handing measuring, layout, drawing and timing to a
 * LyricLayout chosen by layout mode: 1 builds a KtvLineLayout and 2 builds a LinesLayout. The
 * constructor takes parameters from the LyricController singleton when it holds some, and
 * otherwise reads them from the XML attributes. setLyricTextAndTimeLine parses the bytes, passes
 * text and timeline to the layout, and keeps the raw inputs so switchMode can replay them into a
 * freshly built layout. invalidate is throttled to one real redraw per mLyricUpdateTime, with a
 * main-looper Handler delivering the deferred ones. Only modes 1 and 2 create a layout, and most
 * methods call into layout without a null check.
 */
package com.lordaren.ktv.lyric.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.lyric.LyricController;
import com.lordaren.ktv.lyric.LyricParserFactory;
import com.lordaren.ktv.lyric.LyricText;
import com.lordaren.ktv.lyric.LyricTimeLine;
import com.lordaren.ktv.lyric.widget.layout.KtvLineLayout;
import com.lordaren.ktv.lyric.widget.layout.LinesLayout;

public class LyricView extends FrameLayout {

    private static final String TAG = "LyricView";

    public interface LyricListener {
        void OnLyricCountDown(int time);

        void OnLyricTextUpdate(String text);
    }

    /**
     * Selects the layout type (1 or 2). switchMode compares against it so that asking for the
     * current mode rebuilds nothing.
     */
    private int mLayoutMode = 0;

    private LyricParam param;
    private LyricLayout layout;

    /**
     * Last inputs given to setLyricTextAndTimeLine, kept so switchMode can feed the same lyric
     * into a new layout.
     */
    private byte[] mQrcBytes;
    private byte[] mLrcBytes;
    private LyricTimeLine mTimeLine;

    /**
     * Minimum gap in milliseconds between redraws that invalidate lets through.
     */
    private int mLyricUpdateTime;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A parameter object registered on the controller takes precedence over the attributes
        // from the layout XML.
        if (LyricController.getInstance().getLyricParam() != null) {
            param = LyricController.getInstance().getLyricParam();
            KLog.debug(TAG, "use custom param");
        } else {
            param = new LyricParam(context, attrs);
        }

        setLyricUpdateTime(param.updateTime);

        if (getBackground() == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }

        // 1: KtvLineLayout, 2: LinesLayout
        mLayoutMode = param.getLayoutMode();
        switch (mLayoutMode) {
            case 1:
                layout = new KtvLineLayout(this);
                break;
            case 2:
                int lineNumber = param.getLineNumber();
                layout = new LinesLayout(this, lineNumber);
                break;
            // Any other mode leaves layout null.
            default:
                break;
        }
    }

    private void notifyLyricTextChange() {
        // Posting to the main-looper handler runs the layout's notification on the UI thread
        // whichever thread set the lyric. onDetachedFromWindow drops it if the view detaches
        // first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                layout.notifyLyricTextChange();
            }
        });
    }

    @Deprecated
    private LyricView setLyricText(byte[] qrcBytes, byte[] lrcBytes) {
        // QRC bytes take priority, and LRC bytes are parsed only when no QRC data is given. A
        // parse result with zero lines is replaced by null, so the layout treats an empty lyric
        // the same as no lyric.
        LyricText lyricText = null;
        if (qrcBytes != null) {
            lyricText = LyricParserFactory.create(qrcBytes);
        } else if (lrcBytes != null) {
            lyricText = LyricParserFactory.create(lrcBytes, true);
        }
        if (lyricText != null) {
            lyricText.ensureParsed();
            if (lyricText.getLineCount() <= 0) {
                lyricText = null;
            }
        }
        layout.setLyricText(lyricText);
        return this;
    }

    @Deprecated
    private LyricView setLyricTimeLine(LyricTimeLine timeLine) {
        layout.setLyricTimeLine(timeLine);
        return this;
    }

    /**
     * 强制刷新一下歌词
     */
    public void forceRefreshLyricText () {
        // Refreshes only while the controller reports that lyrics are shown.
        if (LyricController.getInstance().isShowLyric()) {
            notifyLyricTextChange();
        }
    }

    public long getFirstLyricStartTime() {
        return layout.getFistLineStartTime();
    }

    public long getLastSentenceEndTime () {
        if (getLyricText() != null) {
            getLyricText().getTimeArray();
        }
        return 0;
    }

    @Override
    public final int getLayoutMode() {
        return mLayoutMode;
    }

    public LyricParam getLyricParam() {
        return param;
    }

    public LyricText getLyricText() {
        return layout.getLyricText();
    }

    public LyricTimeLine getLyricTimeLine() {
        return layout.getLyricTimeLine();
    }

    public int getLyricUpdateTime() {
        return mLyricUpdateTime;
    }

    public LyricListener getLyricViewListener() {
        return layout.getLyricViewListener();
    }

    /**
     * Returns null when no lyric text is set.
     */
    public int[] getTimeArray() {
        int[] timeArray= null;
        if (getLyricText() != null) {
            timeArray = getLyricText().getTimeArray();
        }
        return timeArray;
    }

    /**
     * Returning false lets the framework apply view alpha directly instead of through an offscreen
     * layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Uptime of the last redraw that actually went through; invalidate measures the throttle
     * interval from it.
     */
    private long mLastInvalidateTime = 0;
    private final static int MSG_INVALIDATE = 1;
    /**
     * Main-looper handler shared by deferred MSG_INVALIDATE redraws and posted lyric-change
     * notifications.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                LyricView.this.invalidate();
            }
        }
    };

    @Override
    public void invalidate() {
        // Example with mLyricUpdateTime 50: a call 60 ms after the last redraw redraws at once. A
        // call 20 ms after it drops any pending message and schedules one 50 ms later. That
        // message re-enters this method 70 ms after the last redraw and passes the check. A burst
        // of early calls keeps only the latest delayed message.
        long now = SystemClock.uptimeMillis();
        if (now - mLastInvalidateTime > mLyricUpdateTime) {
            super.invalidate();    // 超过设定的时间，更新完后，更新一下时间戳
            mLastInvalidateTime = now;
        } else {
            handler.removeMessages(MSG_INVALIDATE);
            handler.sendEmptyMessageDelayed(MSG_INVALIDATE, mLyricUpdateTime);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        layout.attachToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending redraws and posted notifications so none reach the layout after detach.
        handler.removeCallbacksAndMessages(null);
        layout.detachFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Right after reset, one frame draws a transparent fill instead of the layout. The flag is
        // consumed so later frames draw normally.
        if (bReset) {
            canvas.drawColor(Color.TRANSPARENT);
            bReset = false;
        } else {
            layout.draw(canvas);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        layout.layout(getWidth(), getHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used; the layout decides the height, and the
        // spec modes are ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        layout.measure(width);
        int measureWidth = layout.getMeasureWidth();
        int measureHeight = layout.getMeasureHeight();
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void pauseLyric() {
        layout.pause();
    }

    public final void requestLayoutParams () {
        if (layout == null) {
            return;
        }
        layout.requestLayoutParams(this);
    }

    private boolean bReset;
    /**
     * Clears the layout state, schedules a redraw, and flags the next onDraw to skip the layout;
     * returns this for chaining.
     */
    public final LyricView reset() {
        layout.reset();
        postInvalidate();
        // 在onDraw中清空画布
        bReset = true;
        return LyricView.this;
    }

    public void resumeLyric() {
        layout.resume();
    }


    public int sentenceCount() {
        if (getLyricText() != null) {
            return getLyricText().getLineCount();
        } else {
            return 0;
        }
    }

    public LyricView setLyricTextAndTimeLine(byte[] qrcBytes, byte[] lrcBytes, LyricTimeLine timeLine) {
        KLog.info(TAG, "setLyricTextAndTimeLine qrcBytes " + qrcBytes + " lrcBytes " + lrcBytes);

        mQrcBytes = qrcBytes;
        mLrcBytes = lrcBytes;
        mTimeLine = timeLine;

        // The timeline is set before the text. The change notification is posted only while lyrics
        // are shown, so otherwise the layout holds the data unnotified until
        // forceRefreshLyricText.
        setLyricTimeLine(timeLine);
        setLyricText(qrcBytes, lrcBytes);

        if (LyricController.getInstance().isShowLyric()) {
            notifyLyricTextChange();
        }

        return LyricView.this;
    }

    /**
     * The 16 to 200 ms range is only an annotation hint; the value is stored as given.
     */
    public void setLyricUpdateTime(@IntRange(from = 16, to = 200) int lyricUpdateTime) {
        mLyricUpdateTime = lyricUpdateTime;
        KLog.info(TAG, "setLyricUpdateTime " + lyricUpdateTime);
    }

    public void setLyricViewListener(LyricListener listener) {
        if (layout != null) {
            layout.setLyricViewListener(listener);
        }
    }

    @Deprecated
    public final LyricView setRefreshTimeout(long timeout) {
        if (layout != null) {
            layout.setRefreshTimeout(timeout);
        }

        return LyricView.this;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 切换布局，需要重新赋值一次歌词
     */
    public final void switchMode(int mode) {
        // A new layout starts without text or timeline, so the saved bytes and timeline are
        // replayed into it. reset runs on the old layout before the swap. An unknown mode still
        // updates mLayoutMode but keeps the old layout object.
        if (mode != this.mLayoutMode) {
            reset();

            mLayoutMode = mode;
            switch (mLayoutMode) {
                case 1:
                    layout = new KtvLineLayout(this);
                    break;
                case 2:
                    int lineNumber = param.getLineNumber();
                    layout = new LinesLayout(this, lineNumber);
                    break;
                default:
                    break;
            }

            setLyricTextAndTimeLine(mQrcBytes, mLrcBytes, mTimeLine);
        }
    }

    /**
     * 传入通用参数的更新，比如字体大小、字体颜色等等
     *
     * @param param lyricParam
     */
    public final void updateParams(LyricParam param) {
        // A null argument keeps the current parameters. Nothing is re-measured here;
        // requestLayoutParams does that.
        if (param != null) {
            this.param = param;
        }
    }

}
