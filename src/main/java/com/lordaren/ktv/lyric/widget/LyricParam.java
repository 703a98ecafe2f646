/*
 * Holds the sizes and paints a lyric view draws with. The constructor converts a 24 sp text size
 * and a 12 dp line margin through the display metrics, and gives all three fill paints that size.
 * The paints form three fill-and-stroke pairs, and each size setter changes both paints of one
 * pair so a border keeps the size of its text. getTextHeight derives one line's height from
 * whichever fill paint is tallest.
 */
package com.lordaren.ktv.lyric.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Look of a LyricView: layout mode (1 one karaoke line pair, 2 a list of lines), line count and
 * margin, and the paints of its texts: other lines (text), the sung part of the current line
 * (light select), its unsung part (light unselect), each with a stroke paint for its border.
 */
public class LyricParam {
    /** Refresh interval of the view, in ms. */
    public int updateTime = 30;

    private int layoutMode = 2;
    private int lineNumber = 2;
    private int retainNumber = 0;
    private int lineMargin;
    private int lyricBackgroundColor = Color.TRANSPARENT;
    private int lightClipOffsetX = 0;

    /**
     * Each fill paint here is followed by the stroke paint that outlines the same text.
     */
    private final TextPaint textPainter = newPaint(Color.WHITE);
    private final TextPaint textStrokePaint = newStrokePaint(Color.BLACK);
    private final TextPaint lightSelectPainter = newPaint(Color.rgb(0x2D, 0xE0, 0xA0));
    /**
     * Outlines the sung part: setLightTextSize sizes it together with lightSelectPainter, and
     * setStrokeColor colors it.
     */
    private final TextPaint strokePaint = newStrokePaint(Color.BLACK);
    private final TextPaint lightUnselectPainter = newPaint(Color.WHITE);
    private final TextPaint lightUnselectTextStrokePainter = newStrokePaint(Color.BLACK);

    public LyricParam(Context context, AttributeSet attrs) {
        // Scales by density and the user's font scale: at density 2 and font scale 1, 24 sp gives
        // 48 px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics());
        // The cast truncates: at density 2 this is 24 px, and at density 1.33 it is 15.96, stored
        // as 15.
        lineMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setTextSize(textSize);
        setLightTextSize(textSize);
        setLightUnSelectTextSize(textSize);
    }

    private static TextPaint newPaint(int color) {
        TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    private static TextPaint newStrokePaint(int color) {
        TextPaint p = newPaint(color);
        // Draws only glyph outlines, 2 px wide until setStrokeWidth or
        // setLightUnselectTextStrokeWidth changes it.
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        return p;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    /** Lines kept above the current one in the list layout. */
    public int getRetainNumber() {
        return retainNumber;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    public int getLyricBackgroundColor() {
        return lyricBackgroundColor;
    }

    public void setLyricBackgroundColor(int color) {
        lyricBackgroundColor = color;
    }

    public int getLightClipOffsetX() {
        return lightClipOffsetX;
    }

    /** Height of one line: the tallest of the text sizes in use. */
    public int getTextHeight() {
        // Only fill paints are measured, since the setters keep each stroke partner at its fill's
        // size; text at 48 px and light select at 60 px give the 60 px paint's span.
        float h = Math.max(height(textPainter), Math.max(height(lightSelectPainter), height(lightUnselectPainter)));
        // Rounds up, so a span of 56.3 reserves 57 px.
        return (int) Math.ceil(h);
    }

    private static float height(TextPaint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        float h = fm.descent - fm.ascent;
        // A non-positive span falls back to the text size.
        return h > 0 ? h : p.getTextSize();
    }

    public TextPaint getTextPainter() {
        // Returns the live paint, so a caller's changes to it show here.
        return textPainter;
    }

    public TextPaint getTextStrokePaint() {
        return textStrokePaint;
    }

    public TextPaint getStrokePaint() {
        return strokePaint;
    }

    public TextPaint getLightSelectPainter() {
        return lightSelectPainter;
    }

    public TextPaint getLightUnselectPainter() {
        return lightUnselectPainter;
    }

    public TextPaint getLightUnselectTextStrokePainter() {
        return lightUnselectTextStrokePainter;
    }

    public void setTextColor(int color) {
        textPainter.setColor(color);
    }

    public void setTextSize(float size) {
        textPainter.setTextSize(size);
        textStrokePaint.setTextSize(size);
    }

    public void setTextStrokeColor(int color) {
        textStrokePaint.setColor(color);
    }

    public void setLightTextColor(int color) {
        lightSelectPainter.setColor(color);
    }

    public void setLightTextSize(float size) {
        lightSelectPainter.setTextSize(size);
        strokePaint.setTextSize(size);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        // Covers the other lines' and the sung part's strokes; the unsung part's stroke width has
        // its own setter.
        strokePaint.setStrokeWidth(width);
        textStrokePaint.setStrokeWidth(width);
    }

    public void setLightUnselectTextColor(int color) {
        lightUnselectPainter.setColor(color);
    }

    public void setLightUnSelectTextSize(float size) {
        lightUnselectPainter.setTextSize(size);
        lightUnselectTextStrokePainter.setTextSize(size);
    }

    public void setLightUnselectTextStrokeWidth(float width) {
        lightUnselectTextStrokePainter.setStrokeWidth(width);
    }
}
