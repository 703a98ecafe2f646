/*
 * Shows two lyric lines at a time, one at the top left and the other lower down at the right, and
 * swaps the pair as playback advances. onUpdateTime finds the line for the current time, trying
 * the active line, then the line at that time, then the next upcoming line, and passes it to
 * updateCurrentPosition. That method pairs lines by index parity, so each slot keeps alternating
 * lines, and builds a new LyricLineUi for each slot. Each new pair is measured with the normal or
 * highlight paint, positioned by layoutLines and redrawn. onLyricTextChange and onReset clear both
 * slots and the current position.
 */
package com.lordaren.ktv.lyric.widget.layout;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.view.View;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricPosition;
import com.lordaren.ktv.lyric.LyricText;
import com.lordaren.ktv.lyric.widget.LyricLayout;
import com.lordaren.ktv.lyric.widget.LyricLineUi;
import com.lordaren.ktv.lyric.widget.LyricView;

/* 左右显示的  */
public class KtvLineLayout extends LyricLayout {

    private boolean isDataChange = true;

    private LyricLineUi left;
    private LyricLineUi right;

    /**
     * Position of the line last accepted by updateCurrentPosition; null before the first match and
     * after a text change or reset. measureLyricLineUi also uses it to pick the paint.
     */
    private LyricPosition currentPosition;

    private String TAG = "KtvLineLayout: ";

    public KtvLineLayout(LyricView view) {
        super(view);
    }

    private void drawLyricLineUi(LyricLineUi lineUi, Canvas canvas) {
        if (lineUi == null) {
            return;
        }

        LyricPosition mPosition = currentPosition;
        int offset = 0;
        lineUi.draw(canvas, offset, mPosition);
    }

    private void initCurrentPosition(long currentTimeMillis) {
        if (getLyricText() != null) {
            // Used when no line covers the current time. Shows the first line starting after it on
            // the left and that line's successor on the right, but leaves currentPosition unset,
            // so later ticks repeat the lookup.
            LyricPosition position = getLyricText().findLineAfter(currentTimeMillis);
            if (position == null) {
                return;
            }

            LyricLine lineNext = position.line;
            LyricLine lineAfter = lineNext.next;

            left = new LyricLineUi(getView(), lineNext, this);
            measureLyricLineUi(left);

            if (lineAfter != null) {
                right = new LyricLineUi(getView(), lineAfter, this);
                measureLyricLineUi(right);
            }

            layoutLines();
            invalidate();
        }
    }

    private void layoutLines() {
        View view = getView();

        int top = view.getPaddingTop() + getLyricParam().getLineMargin();
        int left = view.getPaddingLeft();

        int contentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();

        if (this.left != null) {
            this.left.layout(left, top, top + getLyricParam().getTextHeight(), left);
        }

        if (this.right != null) {
            int rightLeft = view.getWidth() - view.getPaddingRight() - this.right.getMeasureWidth();
            if (rightLeft < 0) {
                rightLeft = 0;
            }

            int rightTop = view.getPaddingTop() + getLyricParam().getTextHeight() + getLyricParam().getLineMargin() * 2;
            this.right.layout(rightLeft, rightTop, rightTop + getLyricParam().getTextHeight(), rightLeft);
        }
    }

    private void measureLyricLineUi(LyricLineUi lyricLineUi) {
        if (lyricLineUi == null) {
            return;
        }
        LyricLineUi lyricLineUi1 = lyricLineUi;
        TextPaint mTextPaint = getLyricParam().getTextPainter();
        // The line that isLight reports for currentPosition is measured with the highlight paint.
        // The same paint is passed for both measure arguments.
        if (lyricLineUi.isLight(currentPosition)) {    // 亮色部分
            mTextPaint = getLyricParam().getLightSelectPainter();
        }
        lyricLineUi1.measure(mTextPaint, mTextPaint);
    }

    private void updateCurrentPosition(LyricPosition position) {
        if (position == null) {
            return;
        }
        if (position.line == null) {
            return;
        }

        // Same line as before: the pair is not rebuilt, so repeated ticks within one line cost
        // nothing.
        if (currentPosition != null && currentPosition.line == position.line) {
            return;
        }

        // The position is recorded and announced before the successor checks. A last line with no
        // successor therefore becomes current while the previous pair stays on screen.
        currentPosition = position;
        notifyLyricTextLineUpdate(position);

        LyricLine lineNext = null;
        LyricLine lineAfter = null;

        if (position.line != null) {

            if ((position.line.index & 1) == 0) {    // index 偶数
                lineNext = position.line;
                lineAfter = lineNext != null ? lineNext.next : null;
                if (lineNext == null || lineAfter == null) {
                    KLog.error(TAG, "leftLine.next is null");
                    return;
                }
            } else {
                lineAfter = position.line;
                lineNext = lineAfter != null? lineAfter.next : null;
                if (lineAfter == null || lineNext == null) {
                    KLog.error(TAG, "rightLine.next is null");
                    return;
                }
            }
        }

        // Both slots are replaced by new LyricLineUi objects whenever the current line changes.
        left = null;
        right = null;

        if (lineNext != null) {
            left = new LyricLineUi(getView(), lineNext, this);
            measureLyricLineUi(left);
        } else {
            KLog.error(TAG, "leftLine is null");
            return;
        }

        if (lineAfter != null) {
            right = new LyricLineUi(getView(), lineAfter, this);
            measureLyricLineUi(right);
        } else {
            KLog.error(TAG, "rightLine is null");
            return;
        }

        layoutLines();
        invalidate();
    }

    /**
     * Component main drawing method, the layout class will call this method when view onDraw
     *
     * @param canvas Canvas {@link Canvas}
     */
    @Override
    public void draw(Canvas canvas) {
        drawLyricLineUi(left, canvas);
        drawLyricLineUi(right, canvas);
    }

    /**
     * Get current update lyric line duration.
     *
     * @return long
     */
    @Override
    public long getDuration() {
        if (currentPosition != null && currentPosition.line != null) {
            return currentPosition.line.duration;
        }
        return 0;
    }

    @Override
    public long getNextLineStartTime(int currentTime) {
        // Returns milliseconds until the current line ends (start plus duration minus now), or 16
        // when that is already past. Returns -1 on the last line or when there is no text. With no
        // current line, it returns the time until the first line, which may be negative. Example:
        // a line at 1000 lasting 2500, now 3000, gives 500.
        if (currentPosition != null && currentPosition.line != null) {
            if (currentPosition.line.next == null) {
                return -1;
            }
            // 时间戳相减，的时间差
            long duration = currentPosition.line.startTime + currentPosition.line.duration - currentTime;
            if (duration < 0) {
                duration = 16;
            }
            return duration;
        } else if (currentPosition == null) {    // 如果没有currentPosition
            if (getLyricText() == null) {
                return -1;
            }
            LyricLine firstLyricLine = getLyricText().getFirstLine();
            if (firstLyricLine != null) {
                return firstLyricLine.startTime - currentTime;
            }
        }
        return 0;
    }

    @Override
    public void layout(int width, int height) {
        layoutLines();
    }

    /**
     * Component main measure method, the layout class will call this method when view onMeasure.
     * Width needed to be determined by parent view. Calculate how high your view needs to be.
     *
     * @param width int
     */
    @Override
    public void measure(int width) {
        int lineHeight = getLyricParam().getTextHeight();
        int lineMargin = getLyricParam().getLineMargin();
        // Room for two lines with a margin above each and one below; text height 40 and margin 10
        // give 110. Padding is not added.
        int height = (lineMargin + lineHeight) * 2 + lineMargin;

        // Re-measures whichever slots exist with the current paints.
        measureLyricLineUi(left);
        measureLyricLineUi(right);

        setMeasureSize(width, height);
    }

    @Override
    public void onLyricTextChange() {
        isDataChange = true;
        // Clearing currentPosition lets the next onUpdateTime rebuild the pair even if the new
        // text has a line at the same place.
        left = null;
        right = null;
        currentPosition = null;
    }

    @Override
    public void onLyricTimeFinish() {
        invalidate();
    }

    @Override
    public void onReset() {
        left = null;
        right = null;
        currentPosition = null;
    }

    /**
     * This call is for the main scheduling callback of the view.
     * Query the remaining time consumed to record the currently displayed line. Timer model.
     *
     * 核心代码在这里，歌词随着时间刷新重绘的
     *
     * @param currentTimeMillis current play time
     */
    @Override
    public void onUpdateTime(int currentTimeMillis) {

        if (getLyricText() != null) {
            LyricText lyricText = getLyricText();
            long currentTime = currentTimeMillis;
            // Fallback order: active line, then the line at this time, then the upcoming line
            // through initCurrentPosition.
            LyricPosition position = lyricText.findActiveLine(currentTime);
            if (position == null && getLyricText() != null) {
                position = getLyricText().findLineAt(currentTime);
                if (position == null) {    // 仍为空时，从之后的歌词行初始化
                    initCurrentPosition(currentTime);
                }
            }
            if (position != null) {
                updateCurrentPosition(position);    // 找到了当前歌词行
            }
        }
    }

    @Override
    public void requestLayoutParams(LyricView view) {
        // Asks the view for a new measure pass so the height from measure follows changed
        // parameters.
        super.requestLayoutParams(view);
        view.requestLayout();
    }
}
