/*
 * Holds drawing settings for a pitch viewer: paints, note sizes, track length and the
 * time-to-pixel scale. All of these are computed once in the constructor, either from context-free
 * conversions or from the context's density, and exposed through public fields. noteData, midiIcon
 * and the two matrices stay mutable for other code to fill or change.
 */
package com.lordaren.ktv.intonation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.midi.util.DensityUtil;
import com.lordaren.ktv.midi.util.DisplayUtil2;
import com.lordaren.ktv.log.KLog;

public class IntonationViewerParam {
    public final Paint guidePaint;
    public final Paint glowPaint;
    public final Paint pitchPaint;
    public final Paint hitPaint;
    public final Paint trackPaint;
    public final Paint markerPaint;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final int noteHeightPx;
    public final int noteRadiusPx;
    public final double timeUnit;
    public final double viewportMs;
    public final int pixelsPerUnit;
    public NoteData noteData;
    public Bitmap midiIcon;
    public double lengthPx;
    private int strokeHalf = 0;
    public boolean compact = false;
    public Matrix scaleMatrix;
    public Matrix offsetMatrix;

    /**
     * directFactor picks the conversions that take no context (density 3); otherwise the
     * context's density is used.
     */
    public IntonationViewerParam(Context context, boolean directFactor, boolean unusedFlag, boolean compact) {
        this.guidePaint = new Paint();
        this.guidePaint.setColor(0x33FFFFFF);
        this.guidePaint.setStrokeWidth(2.0F);
        this.glowPaint = new Paint();
        this.glowPaint.setColor(0xAAFFFFFF);
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pitchPaint = new Paint();
        this.pitchPaint.setColor(-1);
        // strokeHalf is 3.5dp in pixels; the pitch stroke is twice that plus 2px and the glow
        // exactly twice, so if strokeHalf is 10, pitch is 22px and glow 20px.
        this.strokeHalf = directFactor ? DisplayUtil2.dpToPxDefault(3.5D) : DensityUtil.dpToPx(context, 3.5F);
        this.pitchPaint.setStrokeWidth((float)(this.strokeHalf * 2 + 2));
        this.pitchPaint.setStrokeCap(Paint.Cap.ROUND);
        this.glowPaint.setStrokeWidth((float)(this.strokeHalf * 2));
        this.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.hitPaint = new Paint();
        this.hitPaint.setStrokeCap(Paint.Cap.ROUND);
        this.hitPaint.setColor(0xFFFE3946);
        // Derived from the pitch width set above, so it must come after it: 22px pitch gives a
        // 16px hit stroke.
        this.hitPaint.setStrokeWidth(this.pitchPaint.getStrokeWidth() - 6.f);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(0xFF282524);
        this.markerPaint = new Paint();
        this.markerPaint.setColor(-1);
        this.fillPaint = new Paint();
        this.textPaint = new Paint();
        this.scaleMatrix = new Matrix();
        this.offsetMatrix = new Matrix();
        this.compact = compact;
        int unit;
        if (directFactor) {
            this.noteHeightPx = DisplayUtil2.dpToPxDefault(4.5D);
            this.noteRadiusPx = DisplayUtil2.dpToPxDefault(4.5D);
            // Compact mode shortens the visible track from 216dp to 125dp.
            this.lengthPx = DisplayUtil2.dpToPxDefault(compact ? 125. : 216.);
            unit = DisplayUtil2.dpToPxDefault(90.D);
        } else {
            this.noteHeightPx = DensityUtil.dpToPx(context, 4.5F);
            this.noteRadiusPx = DensityUtil.dpToPx(context, 4.5F);
            this.lengthPx = DensityUtil.dpToPx(context, compact ? 125.F : 216.F);
            unit = DensityUtil.dpToPx(context, 90.F);
        }
        // unit is the pixel length of 90dp per 1000ms, so timeUnit is pixels per millisecond and
        // viewportMs is how many milliseconds fit in lengthPx; unit 270px gives timeUnit 0.27, and
        // a 648px track spans 2400ms.
        this.timeUnit = unit / 1000.D;
        this.viewportMs = this.lengthPx / this.timeUnit;
        // The truncated inverse of timeUnit, that is milliseconds per pixel: 0.27 gives (int)3.70
        // = 3.
        this.pixelsPerUnit = (int)(1.D / this.timeUnit);
        KLog.info("IntonationViewerParam", "mLengthPrePx : " + pixelsPerUnit);

        // Running out of memory while decoding is logged and leaves midiIcon null, so readers of
        // midiIcon must allow null.
        try {
            this.midiIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_score_midion);
        } catch (OutOfMemoryError e) {
            KLog.error("IntonationViewerParam", "oom when decode resource");
        }
    }

    public int getStrokeHalf() {
        return this.strokeHalf;
    }
}
