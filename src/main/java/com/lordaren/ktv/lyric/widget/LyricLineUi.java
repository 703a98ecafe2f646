/*
 * Lays out and paints one lyric line of a lyric view. A layout calls measure and layout to fix the
 * line's widths and positions, then calls draw on each frame with a vertical offset and the
 * current line. Other lines are drawn plainly, and only when they come after the current one. The
 * current line gets a highlight clipped at the progress point, and it scrolls sideways through its
 * own ScrollAnimation when it is wider than the view. While the line is partly sung, draw asks for
 * delayed redraws unless one of the two scroll animations is already driving them.
 */
package com.lordaren.ktv.lyric.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.lordaren.ktv.lyric.LyricLine;
import com.lordaren.ktv.lyric.LyricLog;
import com.lordaren.ktv.lyric.LyricPosition;

public class LyricLineUi {
    private int left;
    private int bottom;
    private int top;
    private int height;
    private LyricLine line;
    private LyricView view;
    /**
     * Horizontal scroll offset of the current line in px. The animation drives it, and it is reset
     * to 0 when the line stops being current.
     */
    private int scrollX = 0;
    private Paint drawPainter = new Paint();
    private Rect rect = new Rect();
    private Paint.FontMetrics metrics = new Paint.FontMetrics();
    private ScrollAnimation animation = null;
    private int debugCount = 1;
    /**
     * leftLight and measureWidthLight are the x position and width used when this line is current,
     * measured with the highlight paint. left and measureWidth serve the other lines.
     */
    private int leftLight;
    private int measureWidth;
    private int measureWidthLight;
    private int mDelayTime;

    private int lyricBgPadding = 2;
    private LyricLayout layout;

    public LyricLineUi(final LyricView lyricView, LyricLine line, LyricLayout layout) {
        this.line = line;
        this.view = lyricView;
        this.layout = layout;
        mDelayTime = lyricView.getLyricUpdateTime();

        // Each step stores the new offset. A redraw is posted only while the layout's vertical
        // scroll animation is idle, since that animation's steps already invalidate the view.
        animation = new ScrollAnimation(lyricView) {

            @Override
            public int updateDelayTime() {
                return lyricView.getLyricUpdateTime();
            }

            @Override
            public void onAnimation(int scrollValue, boolean isFinish) {
                LyricLineUi.this.scrollX = scrollValue;
                if (layout != null) {
                    boolean isFinished = layout.isScrollAnimationEnd();
                    if (isFinished) {
                        LyricLog.log("LyricLineUi", "onAnimation postInvalidate");
                        LyricLineUi.this.view.postInvalidate();
                    }
                }
            }
        };
    }

    /**
     * A line is drawn only when it fits fully between 0 and the view height after the offset.
     * Example: top 0, bottom 40 and offset -10 hide it.
     */
    private boolean isVisible(int i, int height) {
        if (bottom + i > height) {
            return false;
        }
        if (top + i < 0) {
            return false;
        }
        return true;
    }

    private void drawLyricBackground(Canvas canvas, TextPaint paintText, int i) {
        int m_nLineBgColor = layout.getLyricParam().getLyricBackgroundColor();
        // A color of 0 turns the background off. Otherwise the rectangle spans the measured width
        // from just left of the text, between the line's shifted top and bottom.
        if (m_nLineBgColor != 0) {
            paintText.getTextBounds(line.text, 0, line.text.length(), rect);
            drawPainter.setColor(m_nLineBgColor);
            rect.left = left - lyricBgPadding;
            rect.right = rect.left + measureWidth + lyricBgPadding;
            rect.bottom = bottom + i;
            rect.top = top + i;
            canvas.drawRect(rect, drawPainter);
        }
    }

    public final void draw(Canvas canvas, int delta, LyricPosition currentLine) {
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        LyricParam lyricParam = view.getLyricParam();

        if (!isVisible(delta, viewHeight)) {
            return;
        }

        int strLeft = left;
        TextPaint paintText = lyricParam.getTextPainter();
        TextPaint paintBorder = lyricParam.getStrokePaint();
        final boolean lyricLight = isLight(currentLine);
        LyricLog.log("LyricLineUi", "draw isLight:" + lyricLight + ", offset: " + delta + ", " + this);
        if (!lyricLight) {

            animation.stop();
            scrollX = 0;

            paintText.getFontMetrics(metrics);
            LyricLog.log("LyricLineUi", "getFontMetrics:" + metrics.descent);
            float y = bottom - metrics.descent + delta;
            // 画背景歌词，当前行之前的行不画
            if (currentLine == null || line.index > currentLine.line.index) {
                drawLyricBackground(canvas, paintText, delta);
                // The stroke is drawn before the fill so the fill stays on top.
                canvas.drawText(line.text, strLeft, y, lyricParam.getTextStrokePaint());
                canvas.drawText(line.text, strLeft, y, paintText);
            }
        } else {
            TextPaint paintLyric = lyricParam.getLightSelectPainter();

            int lightX = leftLight;
            paintLyric.getFontMetrics(metrics);
            // 基线位置：让文字的 descent 刚好落在 bottom 上
            float y = bottom - metrics.descent + delta;
            long progressS = layout.getCurrentTime();
            // The branches below treat a progress of exactly 0 as not yet started and exactly 1 as
            // finished.
            float progress = currentLine.getProgress(progressS);

            if (progress == 0) {
                // 还没开始唱时使用未选中的画笔
                paintLyric = lyricParam.getLightUnselectPainter();
            }

            // distance is how far the highlighted line overflows the right edge, and color is the
            // x of the boundary between the sung and unsung parts. Example: view 800, leftLight 0
            // and width 1200 give a distance of 400; progress 0.4 gives a color of 480.
            int distance = leftLight + measureWidthLight - viewWidth;

            boolean distancePositive = distance > 0;
            int color = leftLight + (int) (measureWidthLight * progress);
            drawLyricBackground(canvas, paintLyric, delta);

            // 整行超出控件宽度时水平滚动
            if (distancePositive && scrollX < distance) {
                // remainTime is the unsung part of the line's duration. Example: duration 4000 at
                // progress 0.4 leaves 2400.
                int remainTime = (int) (line.duration - line.duration * progress);
                if (line.isWordTimed()) {
                    // needScroll holds once the boundary, after scrolling, lies at least half a
                    // view width in, since color - scrollX + w/2 >= w equals color - scrollX >=
                    // w/2. While an animation runs, its final value stands in for scrollX, and
                    // reaching distance stops further starts. Example from above: 480 - 0 >= 400,
                    // so the line scrolls.
                    boolean needScroll;
                    if (animation.isAnimation()) {
                        int endValue = animation.getFinalValue();
                        needScroll = endValue < distance
                                && color - endValue + (viewWidth >> 1) >= viewWidth;
                    } else {
                        needScroll = color - scrollX + (viewWidth >> 1) >= viewWidth;
                    }
                    // 当前行可以滚动，且当前显示位置已靠近控件中点 ->滚动
                    if (needScroll) {
                        // The target moves half a view width further, capped at distance, and the
                        // scroll takes half the remaining time. Example: a target of 400 over 1200
                        // ms.
                        int target = (viewWidth >> 1) + scrollX;
                        if (target > distance) {
                            target = distance;
                        }
                        animation.start(scrollX, target, remainTime / 2);
                    }
                } else if (!animation.isAnimation()) {
                    // Lines whose isWordTimed is false scroll the whole overflow once, over the
                    // line's duration.
                    animation.start(scrollX, distance, (int) line.duration);
                }
            }
            // For a partly sung word-timed line, both passes use the scrolled x. The sung pass is
            // clipped at the boundary's screen position, color - scrollX.
            if (progress != 1F && progress != 0 && line.isWordTimed()) {
                // 开始唱 未结束歌词
                float x = lightX - scrollX;

                canvas.drawText(line.text, x, y, lyricParam.getLightUnselectTextStrokePainter());
                canvas.drawText(line.text, x, y, lyricParam.getLightUnselectPainter());
                // 歌词颜色切换线处进行切割
                TextPaint selectPainter = lyricParam.getLightSelectPainter();
                canvas.save();
                canvas.clipRect(x - lyricParam.getLightClipOffsetX(), 0, color - scrollX, viewHeight);
                canvas.drawText(line.text, x, y, paintBorder);
                canvas.drawText(line.text, x, y, selectPainter);
                canvas.restore();
                if (!animation.isAnimation()) {
                    // 没有任何滚动动画时，延时刷新下一帧
                    boolean isFinished = layout.isScrollAnimationEnd();
                    if (isFinished) {
                        mDelayTime = view.getLyricUpdateTime();
                        LyricLog.log("LyricLineUi", "postInvalidateDelayed 222:" + mDelayTime);
                        view.postInvalidateDelayed(mDelayTime);
                    }
                }
            } else {
                // Reached when the line is not word-timed, or when progress is exactly 0 or 1.
                if (!line.isWordTimed()) {
                    // 非逐字歌词整行绘制
                    canvas.drawText(line.text, lightX - scrollX, y, paintBorder);
                    canvas.drawText(line.text, lightX - scrollX, y, paintLyric);
                } else {
                    // 结束后或未开始唱 歌词颜色渐变节点处理
                    if (progress == 1F) {
                        // 歌词唱完后停止滚动，停在行尾
                        animation.stop();
                        // This branch draws at lightX without subtracting scrollX, so only this
                        // shift by distance keeps the line's tail in view.
                        if (distancePositive) {
                            lightX -= distance;
                        }
                    }
                    TextPaint lightUnselectPainter = lyricParam.getLightUnselectPainter();
                    canvas.drawText(line.text, lightX, y, lyricParam.getLightUnselectTextStrokePainter());
                    canvas.drawText(line.text, lightX, y, lightUnselectPainter);
                    canvas.save();
                    // At progress 0 the clip's right edge is lightX, so the text stays in unsung
                    // paint; at 1 the clip reaches the full measured width.
                    canvas.clipRect(lightX - lyricParam.getLightClipOffsetX(), 0, lightX + (int) (measureWidthLight * progress), viewHeight);
                    TextPaint selectPainter = lyricParam.getLightSelectPainter();
                    canvas.drawText(line.text, lightX, y, paintBorder);
                    canvas.drawText(line.text, lightX, y, selectPainter);
                    canvas.restore();
                    if (progress != 1F) {
                        if (!animation.isAnimation()) {
                            // 未唱完且没有任何滚动动画时，延时刷新下一帧
                            boolean isFinished = layout.isScrollAnimationEnd();
                            if (isFinished) {
                                mDelayTime = view.getLyricUpdateTime();
                                LyricLog.log("LyricLineUi", "postInvalidateDelayed 111:" + mDelayTime);
                                view.postInvalidateDelayed(mDelayTime);
                            }
                        }
                    }
                }
            }
        }
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public LyricLine getLyricLine() {
        return line;
    }

    public int getMeasureWidth() {
        return measureWidth;
    }

    public int getMeasureWidthLight() {
        return measureWidthLight;
    }

    public String getText() {
        return line.text;
    }

    public int getTop() {
        return top;
    }

    /**
     * The match is by reference, so an equal but separate LyricLine object does not count as
     * current.
     */
    public boolean isLight(LyricPosition currentLine) {
        if (currentLine == null) {
            return false;
        }
        return line == currentLine.line;
    }

    /**
     * rightLeft sets the x used when this line is current. left is the x for the other lines, and
     * top and bottom serve both.
     */
    public void layout(int paddingLeft, int top, int bottom, int rightLeft) {
        this.left = paddingLeft;
        this.bottom = bottom;
        this.top = top;
        height = bottom - top;
        leftLight = rightLeft;
    }

    public void measure(TextPaint paintText, TextPaint paintLight) {
        // Widths are rounded to the nearest pixel by adding 0.5 before truncating.
        measureWidth = (int) (paintText.measureText(line.text) + 0.5f);
        measureWidthLight = (int) (paintLight.measureText(line
                .text) + 0.5f);
    }

    @Override
    public String toString() {
        return "[" + getText() + "]";
    }

}
