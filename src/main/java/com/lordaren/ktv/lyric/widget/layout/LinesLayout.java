/*
 * Builds one row per lyric line, stacks them at a fixed pitch of text height plus margin, and
 * scrolls so the current row stays a fixed number of rows from the top. onLyricTextChange creates
 * the rows, measure sizes them only when the data or width changed, and layout centres each row
 * horizontally. onUpdateTime finds the active line. The first time, it jumps straight to that
 * line's offset; later line changes go through smoothToPosition, which animates for at most 300
 * ms. getNextLineStartTime reports how long until the next line begins, and the view's measured
 * height fits number rows, however many lyric lines exist.
 */
package com.lordaren.ktv.lyric.widget.layout;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricLog;
import com.lordaren.ktv.lyric.LyricPosition;
import com.lordaren.ktv.lyric.LyricText;
import com.lordaren.ktv.lyric.widget.LyricLayout;
import com.lordaren.ktv.lyric.widget.LyricLineUi;
import com.lordaren.ktv.lyric.widget.LyricParam;
import com.lordaren.ktv.lyric.widget.LyricView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinesLayout extends LyricLayout {

    /**
     * Visible row count, at least 1; it alone sets the measured height.
     */
    private int number;

    /**
     * CopyOnWriteArrayList lets draw iterate over a snapshot while the rows are cleared or
     * rebuilt, without ConcurrentModificationException.
     */
    private List<LyricLineUi> lines = new CopyOnWriteArrayList<>();

    private LyricLine currentLine;

    private boolean isDataChange = true;

    /**
     * Width used by the last measure pass; -1 makes the next pass measure again.
     */
    private int preMeasureWidth = -1;

    private LyricPosition currentPosition;

    /**
     * Pixel height of retainNumber rows; retainNumber is the parameter's retain count plus one.
     */
    private int retainSpaceHeight;
    private int retainNumber;

    public LinesLayout(LyricView view, int number) {
        super(view);
        refreshLineParam(view, number);
    }

    private int getCurrentScrollY(LyricPosition currentPosition) {
        int begin = 0;
        if (currentPosition != null && currentPosition.line != null) {
            // Rows are looked up by line.index, and an index with no row (for example before rows
            // are built) yields 0. Example with text height 40, margin 10 and retainNumber 3:
            // retainSpaceHeight is 150, so a row whose bottom is 460 gives -310.
            if (currentPosition.line.index >= 0 && currentPosition.line.index < lines.size()) {
                begin = -lines.get(currentPosition.line.index).getBottom() + retainSpaceHeight;
            }
        }
        return begin;
    }

    private void refreshLineParam(LyricView view, int number) {
        // Zero or negative row counts are raised to 1.
        if (number <= 0) {
            this.number = 1;
        } else {
            this.number = number;
        }
        retainNumber = view.getLyricParam().getRetainNumber() + 1;
        retainSpaceHeight = (view.getLyricParam().getTextHeight() + view.getLyricParam().getLineMargin()) * retainNumber;
    }

    private void smoothToPosition(LyricPosition position) {
        if (position == null) {
            return;
        }
        if (position.line == null) {
            return;
        }

        notifyLyricTextLineUpdate(position);

        currentPosition = position;
        currentLine = currentPosition.line;

        if (lines.size() > 0) {
            int currentScrollY = getCurrentScrollY(position);
            // Animation time is the line duration capped at 300 ms. A target of zero or more,
            // which happens for rows near the top, calls scroll(0) instead of animating.
            int duration = (int) currentPosition.line.duration;
            if (duration > 300) {
                duration = 300;
            }
            if (currentScrollY < 0) {
                startScroll(getScrollY(), currentScrollY, duration);
            } else {
                scroll(0);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (LyricLineUi lineUi : lines) {
            lineUi.draw(canvas, getScrollY(), currentPosition);
        }
    }

    @Override
    public long getDuration() {
        if (currentLine != null) {
            return currentLine.duration;
        }
        return 0;
    }

    @Override
    public long getNextLineStartTime(int currentTime) {
        // With a current line: time until its successor starts, 16 if that start is reached, -1 on
        // the last line. Without one: time until the first line. If that is negative, or there is
        // no text, the rows are scanned for the first start at or after now, with 16 as the final
        // fallback. Example: first line at 5000, now 8000, and a row starting at 9000 gives 1000.
        long duration = 16;    // 下次刷新的间隔？
        if (currentLine != null) {
            if (currentLine.next == null) {
                return -1;
            }
            duration = currentLine.next.startTime - currentTime;    // 这里保证歌词从上向下按时间滚动
            if (duration <= 0) {
                LyricLog.log("LyricLayout", "getNextLineStartTime currentLine.next.startTime:" + currentLine.next.startTime);
                duration = 16;
            }
        } else if (currentLine == null) {
            LyricLog.log("LyricLayout", "getNextLineStartTime:" + currentLine);
            duration = -1;
            if (getLyricText() != null) {
                LyricLine firstLyricLine = getLyricText().getFirstLine();
                if (firstLyricLine != null) {
                    duration = firstLyricLine.startTime - currentTime;
                    LyricLog.log("LyricLayout", "getNextLineStartTime getFirstLyricLine:" + duration);
                }
            }

            if (duration >= 0) {
                return duration;
            } else if (duration < 0) {
                for (LyricLineUi line : lines) {
                    if (line.getLyricLine().startTime >= currentTime) {
                        duration = line.getLyricLine().startTime - currentTime;
                        LyricLog.log("LyricLayout", "getNextLineStartTime lineUi:" + line);
                        LyricLog.log("LyricLayout", "getNextLineStartTime seek:" + duration);
                        return duration;
                    }
                }
            }

            duration = 16;
        }
        return duration;
    }

    /**
     * Component main layout method, the layout class will call this method when view onLayout
     *
     * @param width  int
     * @param height int
     */
    @Override
    public void layout(int width, int height) {
        LyricLog.log("LinesLayout", "layout start");
        LyricView view = getView();
        LyricParam param = view.getLyricParam();
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        int paddingRight = view.getPaddingRight();

        int contentWidth = width - paddingLeft - paddingRight;
        for (int i = 0; i < lines.size(); i++) {
            LyricLineUi line = lines.get(i);
            int left;
            int leftLight;
            // Rows narrower than the content are centred in the full width (halved with >> 1);
            // wider ones start at the left padding. The highlighted width gets its own left edge,
            // passed last to layout. Example: width 600 and a row 200 wide give left 200.
            if (line.getMeasureWidth() >= contentWidth) {
                left = paddingLeft;
            } else {
                left = (width - line.getMeasureWidth()) >> 1;
            }

            if (line.getMeasureWidthLight() >= contentWidth) {
                leftLight = paddingLeft;
            } else {
                leftLight = (width - line.getMeasureWidthLight()) >> 1;
            }

            // Row i sits i pitches below the top padding plus one margin; pitch 50, padding 0 and
            // margin 10 put row 3 at 160.
            int top = i * (param.getTextHeight() + param.getLineMargin()) + paddingTop + param.getLineMargin();    // 计算每一行的layout高度

            line.layout(left, top, top + param.getTextHeight(), leftLight);
        }

        LyricLog.log("LinesLayout", "layout:" + lines);
    }

    /**
     * Component main measure method, the layout class will call this method when view onMeasure.
     * Width needed to be determined by parent view. Calculate how high your view needs to be.
     *
     * @param width int
     */
    @Override
    public void measure(int width) {

        // Skips all work unless the text changed or the width differs from the last pass.
        if (!isDataChange && preMeasureWidth == width) {
            return;
        }

        LyricView view = getView();

        preMeasureWidth = width;
        isDataChange = false;

        LyricParam param = view.getLyricParam();

        // Example: 5 rows with text height 40, margin 10 and no padding give (40 + 10) × 5 + 10 =
        // 260.
        int height = (param.getTextHeight() + param.getLineMargin()) * number + param.getLineMargin() + view.getPaddingTop() + view.getPaddingBottom();
        
        TextPaint paintL = param.getLightSelectPainter();
        TextPaint paint = param.getTextPainter();
        for (LyricLineUi line : lines) {
            line.measure(paint, paintL);
        }

        setMeasureSize(width, height);
    }

    @Override
    public void onLyricTextChange() {
        isDataChange = true;
        LyricText lyricText = getLyricText();
        // A null text leaves the existing rows. Otherwise rows are rebuilt in the order getLines
        // returns, and getCurrentScrollY indexes them by line.index.
        if (lyricText != null) {
            lines.clear();
            for (LyricLine line : lyricText.getLines()) {
                LyricLineUi lineUi = new LyricLineUi(getView(), line, this);
                lines.add(lineUi);
            }
        }
    }

    @Override
    public void onLyricTimeFinish() {
        invalidate();
    }

    @Override
    public void onReset() {
        // -1 forces a fresh measure once rows come back.
        preMeasureWidth = -1;
        currentPosition = null;
        currentLine = null;
        lines.clear();
    }

    // 主要代码在这里
    @Override
    public void onUpdateTime(int currentTimeMillis) {

        LyricPosition position = null;
        if (getLyricText() != null) {
            position = getLyricText().findActiveLine(currentTimeMillis);
        }

        // Either no active line now, or none has been adopted yet. On the first match, the
        // position found by time is adopted without animation. The view then jumps to its offset
        // when that is at or below scrollY, and otherwise only a redraw is requested.
        if (currentPosition == null || position == null) {

            if (currentPosition == null) {
                if (position == null && getLyricText() != null) {
                    position = getLyricText().findLineAt((long) currentTimeMillis);
                }
                if (position != null) {
                    currentPosition = position;
                    currentLine = position.line;
                }

                // The listener update runs even when no position was found.
                notifyLyricTextLineUpdate(position);
                int currentScrollY = getCurrentScrollY(position);
                if (currentScrollY <= scrollY) {
                    scroll(currentScrollY);
                    return;
                }
            }
            
            invalidate();
            return;
        }

        // Only a change of line animates; repeated ticks within one line do nothing.
        if (position.line != currentPosition.line) {
            smoothToPosition(position);    // 定位到当前歌词这一行的最后一行
        }
    }

    @Override
    public void requestLayoutParams(LyricView view) {
        // Recomputes row count and retained height from the current parameters and forces the next
        // measure to re-measure every row.
        refreshLineParam(view, view.getLyricParam().getLineNumber());
        isDataChange = true;
        view.requestLayout();
    }
}
