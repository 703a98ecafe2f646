/*
 * Holds the drawing setup for the intonation view: paints, the pixel-per-time scale, point radii
 * and bitmaps. The constructor computes these from dp constants, and the drawing code reads them
 * through the public fields. In edit mode the context is dropped, every dp conversion goes through
 * DisplayUtil2 defaults instead of DensityUtil, and no bitmaps are loaded. After construction,
 * doAnimatorUpdate resizes the note strokes, and increaseAlpha and discreaseAlpha step
 * mCurrentAlpha. resizeBitmap keeps one scaled copy of a bitmap for reuse across frames.
 */
package com.lordaren.ktv.midi.intonation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.midi.AppContext;
import com.lordaren.ktv.midi.util.DensityUtil;
import com.lordaren.ktv.midi.util.DisplayUtil2;

@Keep
public class IntonationViewerParam {

    // 每次变化值为30
    public static final int ALPHA_STEP_LENGTH = 30;
    /**
     * MAX and MIN bound mCurrentAlpha: increaseAlpha and discreaseAlpha move it by
     * ALPHA_STEP_LENGTH and clamp at these ends.
     */
    public static final int MAX_RED_GRADIENT_ALPHA = 255;
    public static final int MIN_RED_GRADIENT_ALPHA = 30;
    public static final int MISS_RED_GRADIENT_ALPHA = 102;
    public static final int NORMAL_RED_GRADIENT_ALPHA = 255;

    private static final int LINE_X_POS_DP = 216;
    private static final int LANDSCAPE_LINE_X_POS_DP = 310;
    private static final int LENGTH_DP_PRE_SECOND = 90; // 1s:90dp
    private static final int GROVE_POINT_RADIUS_DP = 5; // 头部小圆点的半径
    private static final int MISS_GROVE_POINT_RADIUS_DP = 5;
    /**
     * This is only the starting stroke width of both note paints; doAnimatorUpdate later replaces
     * it with a width between SMALL_NOTE_WIDE_DP and EXPAND_NOTE_WIDE_DP.
     */
    private static final int NOTE_WIDE_DP = 4;
    private static final float SMALL_NOTE_WIDE_DP = 5.0f; // 声音最细的那条时候的粗细
    private static final float EXPAND_NOTE_WIDE_DP = 6.0f;
    private static final String TAG = "IntonationViewerParam";
    /**
     * When true, every dp conversion uses DisplayUtil2, including the later ones in
     * doAnimatorUpdate.
     */
    private boolean mIsInEditMode;
    public boolean mIsLandscape = false;

    public Paint mLinePaint; // 默认线的颜色,"#33ffffff"
    public Paint mNoteMissPaint; // 未唱出来的音符,“#66ffffff”
    public Paint mNoteHitPaint; // 唱出来的音符,"#ff5951"
    public int mLengthPrePx;  // 每个像素代表多少时间(1/单位距离:ms)，如5，代表每5ms一个像素
    /**
     * Derived in the constructor as pxPerSecond / 1000, so 270 px per second gives 0.27 px per ms.
     */
    public double mLengthPxPreMs; // 每ms多少距离
    public double mLineXPositionPx; // 指时间线所在X坐标，这个点画出时间列(X坐标为0)到它的距离
    // 左侧画面宽度对应的时间
    public double mLeftDurationMs;
    /**
     * Also half the side of mHitGroveBitmap, so it must be assigned before createHitBitmap runs.
     */
    public int mGrovePointRadiusPx;
    public int mMissGrovePointRadiusPx;
    public float mHitGroveScale;
    public Paint mHitGrovePaint;
    /**
     * Built by createHitBitmap rather than decoded from a resource; reCreateHitBitmap replaces it
     * with another color.
     */
    public Bitmap mHitGroveBitmap;
    public Bitmap mMissGroveBitmap;
    public Bitmap mFirstHitTailingBitmap; // 上层尾巴
    public Bitmap mSecondHitTailingBitmap;
    public Matrix mTailingMatrix;
    /**
     * Shared by every resizeBitmap call, which resets it before applying a new scale.
     */
    public Matrix mScaleMatrix;
    // 音高数据
    public NoteData noteData;
    // 左侧区域绘制相关
    public final Paint mLeftAreaBackgroundPaint;
    public final Paint mGrovePaint;
    public final Paint mHitTailingPaint;
    public final Paint mRedGradientPaint;
    // 音频技巧绘制相关
    public Paint mAudioSkillTextPaint;
    public Paint mAudioSkillPaint;
    public Paint mAudioSkillSoundPaint;
    // 音频技巧的数据是否准备好
    public boolean mAudioSkillDataReady = false;
    // 红色渐变的透明度
    public int mCurrentAlpha = MIN_RED_GRADIENT_ALPHA;
    /**
     * Size of mResizeRedGradientBitmap, used by resizeBitmap as its cache key.
     */
    private int mNewWidth;
    private int mNewHeight;
    public Bitmap mRedGradientBitmap;
    public Bitmap mResizeRedGradientBitmap;
    public Drawable mRedGradientDrawable;


    public IntonationViewerParam(Context context, boolean isInEditMode, boolean isSharePlay, boolean isLandscape) {
        mIsInEditMode = isInEditMode;
        // The context is cleared so nothing below can use it; each branch that needs it takes the
        // DisplayUtil2 path in edit mode instead.
        if (isInEditMode) {
            context = null;
        }

        mLinePaint = new Paint();

        mLinePaint.setColor(Color.parseColor("#33ffffff"));
        mLinePaint.setStrokeWidth(2); // 线框宽度

        mNoteMissPaint = new Paint();
        mNoteMissPaint.setColor(Color.parseColor("#66ffffff"));

        mNoteHitPaint = new Paint();
        mNoteHitPaint.setColor(Color.parseColor("#ff5951"));

        int strokeWide;
        if (!isInEditMode) {
            strokeWide = DensityUtil.dpToPx(context, NOTE_WIDE_DP);
        } else {
            strokeWide = DisplayUtil2.dpToPxDefault(NOTE_WIDE_DP);
        }
        mNoteHitPaint.setStrokeWidth(strokeWide);

        // The miss paint copies the hit paint's width, so missed and sung notes draw at the same
        // thickness.
        mNoteMissPaint.setStrokeWidth(mNoteHitPaint.getStrokeWidth());

        mLeftAreaBackgroundPaint = new Paint();
        mLeftAreaBackgroundPaint.setColor(Color.parseColor("#282524"));

        mGrovePaint = new Paint();
        mGrovePaint.setColor(Color.WHITE);

        mRedGradientPaint = new Paint();

        mHitTailingPaint = new Paint();

        mScaleMatrix = new Matrix();
        mTailingMatrix = new Matrix();
        mIsLandscape = isLandscape;

        int pxPerSecond;
        if (!isInEditMode) {
            mGrovePointRadiusPx = DensityUtil.dpToPx(context, GROVE_POINT_RADIUS_DP);
            mMissGrovePointRadiusPx = DensityUtil.dpToPx(context, MISS_GROVE_POINT_RADIUS_DP);

            // Landscape places the time line further right, so more elapsed time fits to its left.
            mLineXPositionPx = DensityUtil.dpToPx(context, isLandscape ? LANDSCAPE_LINE_X_POS_DP : LINE_X_POS_DP);
            pxPerSecond = DensityUtil.dpToPx(context, LENGTH_DP_PRE_SECOND);
        } else {
            mGrovePointRadiusPx = DisplayUtil2.dpToPxDefault(GROVE_POINT_RADIUS_DP);
            mMissGrovePointRadiusPx = DisplayUtil2.dpToPxDefault(MISS_GROVE_POINT_RADIUS_DP);

            mLineXPositionPx = DisplayUtil2.dpToPxDefault(isLandscape ? LANDSCAPE_LINE_X_POS_DP : LINE_X_POS_DP);
            pxPerSecond = DisplayUtil2.dpToPxDefault(LENGTH_DP_PRE_SECOND);
        }

        // Example: if pxPerSecond is 270, mLengthPxPreMs is 0.27. A 648 px line position then
        // gives mLeftDurationMs 2400. mLengthPrePx is (int) 3.7 = 3, because the cast truncates.
        mLengthPxPreMs = (double) (pxPerSecond) / 1000;
        mLeftDurationMs = mLineXPositionPx / mLengthPxPreMs;
        mLengthPrePx = (int) (1 / mLengthPxPreMs);
        KLog.info(TAG, "mLengthPrePx : " + mLengthPrePx);

        // Bitmaps are loaded only outside edit mode, where the context is non-null; in edit mode
        // every bitmap field stays null.
        if (!isInEditMode) {
            try {
                // Sized from mGrovePointRadiusPx, which is assigned above.
                mHitGroveBitmap = createHitBitmap("#ffffff");
                mFirstHitTailingBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.recording_intonation_trail_light_new);
                // With isSharePlay true, mRedGradientBitmap is never decoded and stays null.
                if (!isSharePlay) {
                    mRedGradientBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.recording_intonation_red_gradient);
                }
                mSecondHitTailingBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.recording_intonation_trail_light_second);
            } catch (OutOfMemoryError error) {
                KLog.error(TAG, "oom when decode resource");
            }
        } else {
            mMissGroveBitmap = null;
            mHitGroveBitmap = null;
        }

    }

    /**
     * Draws an anti-aliased filled circle that exactly fills a square bitmap of side twice the
     * radius. For example, a 15 px radius gives a 30 × 30 bitmap with the circle centered at (15,
     * 15).
     */
    private Bitmap createHitBitmap(String colorStr) {
        Bitmap hitgrove = Bitmap.createBitmap(mGrovePointRadiusPx * 2, mGrovePointRadiusPx * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(hitgrove);
        Paint hitGrofePaint = new Paint();
        hitGrofePaint.setColor(Color.parseColor(colorStr));
        hitGrofePaint.setAntiAlias(true);
        canvas.drawCircle(mGrovePointRadiusPx, mGrovePointRadiusPx, mGrovePointRadiusPx, hitGrofePaint);
        return hitgrove;
    }


    /**
     * Lowers mCurrentAlpha by one step but never below MIN_RED_GRADIENT_ALPHA; 50 becomes 30
     * rather than 20, and 30 stays 30.
     */
    public void discreaseAlpha() {
        if (mCurrentAlpha <= MIN_RED_GRADIENT_ALPHA) {
            return;
        }

        int temp = mCurrentAlpha - ALPHA_STEP_LENGTH;
        if (temp < MIN_RED_GRADIENT_ALPHA) {
            mCurrentAlpha = MIN_RED_GRADIENT_ALPHA;
        } else {
            mCurrentAlpha = temp;
        }
    }

    /**
     * Maps value linearly from the small note width to the expanded one, so 0 gives the
     * SMALL_NOTE_WIDE_DP width and 1 gives the EXPAND_NOTE_WIDE_DP width. With 15 and 18 px, a
     * value of 0.5 gives 15 + (int) 1.5 = 16. Both note paints get the result.
     */
    public void doAnimatorUpdate(float value) {
        int maxNoteWide;
        if (!mIsInEditMode) {
            // Uses the application context, because the constructor does not keep the one it was
            // given.
            maxNoteWide = DensityUtil.dpToPx(AppContext.getContext(), EXPAND_NOTE_WIDE_DP);
        } else {
            maxNoteWide = DisplayUtil2.dpToPxDefault(EXPAND_NOTE_WIDE_DP);
        }
        int minNoteWide;
        if (!mIsInEditMode) {
            minNoteWide = DensityUtil.dpToPx(AppContext.getContext(), SMALL_NOTE_WIDE_DP);
        } else {
            minNoteWide = DisplayUtil2.dpToPxDefault(SMALL_NOTE_WIDE_DP);
        }
        int basicNoteWide = minNoteWide;
        int noteWide = basicNoteWide + (int) (value * (maxNoteWide - basicNoteWide));
        mNoteHitPaint.setStrokeWidth(noteWide);
        mNoteMissPaint.setStrokeWidth(mNoteHitPaint.getStrokeWidth());
    }

    public Paint getLinePaint() {
        return mLinePaint;
    }

    public Paint getNoteHitPaint() {
        return mNoteHitPaint;
    }

    public Paint getNoteMissPaint() {
        return mNoteMissPaint;
    }

    /**
     * Raises mCurrentAlpha by one step, clamping at MAX_RED_GRADIENT_ALPHA; 240 becomes 255 rather
     * than 270.
     */
    public void increaseAlpha() {
        if (mCurrentAlpha >= MAX_RED_GRADIENT_ALPHA) {
            return;
        }

        int temp = mCurrentAlpha + ALPHA_STEP_LENGTH;
        if (temp > MAX_RED_GRADIENT_ALPHA) {
            mCurrentAlpha = MAX_RED_GRADIENT_ALPHA;
        } else {
            mCurrentAlpha = temp;
        }
    }

    /**
     * Rebuilds the head point bitmap in the given color at the current radius. The string goes
     * straight to Color.parseColor, which throws IllegalArgumentException for an unparseable
     * color.
     */
    public void reCreateHitBitmap(String colorStr) {
        mHitGroveBitmap = createHitBitmap(colorStr);
    }

    /**
     * Returns a copy of bitmap scaled to newWidth × newHeight and caches it in
     * mResizeRedGradientBitmap. The cache is keyed only by the requested size, so a different
     * source bitmap at the same size gets the earlier copy.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 尺寸未变时复用已缩放的图
        if (mResizeRedGradientBitmap != null
                && mNewHeight == newHeight
                && mNewWidth == newWidth) {
            return mResizeRedGradientBitmap;
        }

        KLog.info(TAG, "resizeBitmap -> create new bitmap");

        // The size is recorded before scaling, so if createBitmap throws, the earlier cached
        // bitmap, or null, is returned instead.
        mNewHeight = newHeight;
        mNewWidth = newWidth;
        // Each scale factor is target size over source size; scaling 100 × 50 to 200 × 100 gives 2
        // and 2.
        float scaleWidth = (float) newWidth / bitmap.getWidth();
        float scaleHeight = (float) newHeight / bitmap.getHeight();

        mScaleMatrix.reset();
        mScaleMatrix.postScale(scaleWidth, scaleHeight);

        try {
            mResizeRedGradientBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mScaleMatrix, true);
        } catch (Exception e) {
            KLog.info(TAG, "resizeBitmap -> exception happen:" + e.getMessage());
        }

        return mResizeRedGradientBitmap;
    }

    public void setLinePaint(Paint linePaint) {
        mLinePaint = linePaint;
    }

    /**
     * Null or empty input, and any string Color.parseColor rejects, leave the current color
     * unchanged.
     */
    public void setLinePaintColor(String linePaintColor) {
        int needColor ;
        if (TextUtils.isEmpty(linePaintColor)) {
            return;
        }

        try {
            needColor = Color.parseColor(linePaintColor);
        } catch (IllegalArgumentException argumentException) {
            argumentException.printStackTrace();
            return;
        }

        mLinePaint.setColor(needColor);
    }

    public void setNoteHitPaint(Paint noteHitPaint) {
        this.mNoteHitPaint = noteHitPaint;
    }

    public void setNoteMissPaint(Paint noteMissPaint) {
        this.mNoteMissPaint = noteMissPaint;
    }

    /**
     * Follows the same rules as setLinePaintColor, applied to the missed-note paint.
     */
    public void setNoteMissPaintColor(String noteMissPaintColor) {
        int needColor ;
        if (TextUtils.isEmpty(noteMissPaintColor)) {
            return;
        }

        try {
            needColor = Color.parseColor(noteMissPaintColor);
        } catch (IllegalArgumentException argumentException) {
            argumentException.printStackTrace();
            return;
        }

        mNoteMissPaint.setColor(needColor);
    }
}
