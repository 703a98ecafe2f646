package com.fenvevia.musicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.MusicWidgetLog;

/**
 * Stand for new musicindicator in music app for different type of car.
 */
public class MusicIndicator extends View {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * Record attributes.
     */
    public AttributeSet attrs;
    /**
     * Paint used for selected item of indicator.
     */
    public Paint mSelectedPaint;
    /**
     * Paint used for unselected item of indicator.
     */
    public Paint mUnselectedPaint;
    /**
     * Paint used for indicator item bitmap.
     */
    public Paint mBitmapPaint;
    /**
     * When drawing circle style indicator.Set item color.
     */
    public int mSelectedColor;
    /**
     * Unselected item color of circle style indicator.
     */
    public int mUnselectedColor;
    /**
     * Unselected bitmap of indicator.
     */
    public Bitmap mUnselectedBitmap;
    /**
     * Selected bitmap of indicator.
     */
    public Bitmap mSelectedBitmap;
    /**
     * Selected position in indicator items.
     */
    public int mSelectedPosition;
    /**
     * Circle style indicator or bitmap style indicator.
     */
    public boolean mIsCircleStyle;
    /**
     *Circle radius.
     */
    public int mRadius;
    /**
     * This flag decides which image resource will be used.
     */
    public boolean mIsFSE;
    /**
     * Stand for indicator item count.
     */
    public int mItemCount;
    /**
     * Indicator item width.
     */
    public int mItemWidth;
    /**
     * Indicator item height.
     */
    public int mItemHeight;
    /**
     * Indicator item distance.
     */
    public int mItemDistance;
    /**
     * Indicator item X position.
     */
    public float mItemX;
    /**
     * Indicator item Y position.
     */
    public float mItemY;
    /**
     * Indicator item position X for beginning.
     */
    public float mStartX;
    /**
     *{@link MusicIndicator} view width.
     */
    public int mViewWidth;
    /**
     *{@link MusicIndicator} view height.
     */
    public int mViewHeight;
    public MusicIndicator(Context context) {
        this(context,null);
    }

    public MusicIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public MusicIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        initIndicator();
    }
    /**
     * Change display value from dp world to px world.
     */
    public final int dp2px(float dpValue) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"dp2px dpValue = " + dpValue);
        // Density comes from the system resources, not from this view's context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. For
        // example, 7 dp at density 1.5 is 10.5 + 0.5, which gives 11 px.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Ensure indicator selected position not out of items count.
     */
    public final void clampSelectedPosition(){
        // Only the upper bound is enforced, and negative positions are left as they are. With a
        // count of 0 the position becomes -1, so no drawn item matches it.
        if (mSelectedPosition>=mItemCount){
            mSelectedPosition = mItemCount - 1;
        }
    }
    /**
     * Parsing attrs and initialize attributes between different platforms.
     * And other variables used by indicator on diff platforms.
     */
    @SuppressLint("ResourceType")
    public final void initIndicator() {
        //Stand for indicator can be suit for both normal and FSE indicator.
        //This attr will decide the type of indicator.
        final String NAMESPACE = "http://schemas.android.com/apk/res-auto";
        // Read before the platform switch, which picks widths and bitmaps from it. Without attrs
        // the non-FSE set is used.
        if (attrs!=null) {
            mIsFSE = attrs.getAttributeBooleanValue(NAMESPACE,"musicIndicatorIsFSE",false);
        }
        //Create all paint used by indicator.
        mSelectedPaint = new Paint();
        // Paints are created before the switch because the circle-style branch sets their colors.
        mUnselectedPaint = new Paint();
        mBitmapPaint = new Paint();
        mSelectedPaint.setStyle(Paint.Style.FILL);
        //set anti alias to make indicator more smooth
        mSelectedPaint.setAntiAlias(true);
        mUnselectedPaint.setStyle(Paint.Style.FILL);
        mUnselectedPaint.setAntiAlias(true);
        mBitmapPaint.setAntiAlias(true);
        //Initialize different parsing ways on different platforms.
        switch (ConstantHolder.getValue()){
            //normal indicator and fse indicator.
            case 1:
            // Platforms 1 and 13 share the item height and differ only by the FSE flag.
            case 13:{
                if (!mIsFSE) {
                    mItemWidth = dp2px(20);
                    mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mv_player_indicator_selected);
                    mUnselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mv_player_indicator_normal);
                }
                if (mIsFSE){
                    mItemWidth = dp2px(16);
                    mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mv_player_indicator_selected_fse);
                    mUnselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mv_player_indicator_normal_fse);
                }
                mItemHeight = dp2px(8);
                mItemDistance = dp2px(0);
                mIsCircleStyle = false;
                break;
            }
            case 3:
            case 4:
            case 10:{
                mItemWidth = dp2px(20);
                mItemHeight = dp2px(8);
                mItemDistance = dp2px(0);
                mIsCircleStyle = false;
                mSelectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_player_indicator_selected);
                mUnselectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_player_indicator_normal);
                break;
            }
            case 6:{
                mItemWidth = dp2px(24);
                mItemHeight = dp2px(4);
                mItemDistance = dp2px(18);
                mIsCircleStyle = false;
                mSelectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_fancy_player_indicator_selected);
                mUnselectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_fancy_player_indicator_normal);
                break;
            }
            case 8:{
                mItemWidth = dp2px(16);
                mItemHeight = dp2px(8);
                mItemDistance = 0;
                mIsCircleStyle = false;
                mSelectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_r4_player_indicator_selected);
                mUnselectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_r4_player_indicator_normal);
                break;
            }
            case 7:{
                mItemWidth = dp2px(12);
                mItemHeight = dp2px(6);
                mItemDistance = dp2px(2);
                mIsCircleStyle = false;
                mSelectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_r123_player_indicator_selected);
                mUnselectedBitmap = BitmapFactory.decodeResource(getResources()
                        ,R.drawable.mv_r123_player_indicator_normal);
                break;
            }
            //KD indicator.
            case 9:{
                // Circle style decodes no bitmaps. The diameter comes from the item height and the
                // colors come from the paints.
                mItemWidth = dp2px(8);
                mItemHeight = dp2px(8);
                mItemDistance = dp2px(16);
                mIsCircleStyle = true;
                // The color resource is read as a string and parsed, so it must be in a form
                // Color.parseColor accepts, such as #RRGGBB. Otherwise parseColor throws
                // IllegalArgumentException.
                mSelectedColor = Color.parseColor(getContext()
                        .getString(R.color.mv_kd_ol_system_text_level_7));
                mUnselectedColor = Color.parseColor(getContext()
                        .getString(R.color.mv_kd_ol_secondary_text_level_7));
                mSelectedPaint.setColor(mSelectedColor);
                mUnselectedPaint.setColor(mUnselectedColor);
                initCustomAttributes();
                // Returns before the bitmap scaling below, which circle style does not use.
                return;
            }
            default:{
                //Custom attributes init process.
                initCustomAttributes();
                return;
            }
        }
        //Ensure all bitmap resource have compat with indicator item.
        mSelectedBitmap = scaleBitmap(mSelectedBitmap,mItemWidth,mItemHeight);
        mUnselectedBitmap = scaleBitmap(mUnselectedBitmap,mItemWidth,mItemHeight);
        //Handle custom attributes.
        initCustomAttributes();
    }
    /**
     * Applies layout-supplied images and sizes only when musicIndicatorCustomization is true.
     * Sizes are plain ints in dp and are converted here.
     */
    public final void initCustomAttributes(){
        //parsing customs attributes.
        final String NAMESPACE = "http://schemas.android.com/apk/res-auto";
        if (attrs!=null && attrs.getAttributeBooleanValue(NAMESPACE
                ,"musicIndicatorCustomization",false)){
            MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                    ,"initSelfAttr attrs != null ");
            // Customization forces bitmap style, even on the circle-style platform.
            mIsCircleStyle = false;
            int selectImageResId = attrs.getAttributeResourceValue(NAMESPACE
                    ,"musicIndicatorSelectImg",1);
            mSelectedBitmap = BitmapFactory.decodeResource(getResources()
                    ,selectImageResId);
            int unselectImageResId = attrs.getAttributeResourceValue(NAMESPACE
                    ,"musicIndicatorUnselectImg",1);
            mUnselectedBitmap = BitmapFactory.decodeResource(getResources()
                    ,unselectImageResId);
            // Each missing size attribute defaults to 1 dp.
            int itemWidth = attrs.getAttributeIntValue(NAMESPACE
                    ,"musicIndicatorItemWidth",1);
            mItemWidth = dp2px(itemWidth);
            int itemHeight = attrs.getAttributeIntValue(NAMESPACE
                    ,"musicIndicatorItemHeight",1);
            mItemHeight = dp2px(itemHeight);
            int itemDistance = attrs.getAttributeIntValue(NAMESPACE
                    ,"musicIndicatorItemDistance",1);
            mItemDistance = dp2px(itemDistance);
            mSelectedBitmap = scaleBitmap(mSelectedBitmap
                    ,mItemWidth,mItemHeight);
            mUnselectedBitmap = scaleBitmap(mUnselectedBitmap
                    ,mItemWidth,mItemHeight);
        }
    }
    /**
     * Since outside image resources cannot ensure perfect,we should let all the bitmaps appears
     * the same size at last.Resize them all and put finite useless edge pixels out of world.
     * @param needCreateBitmap The bitmap from outside of app.
     * @param bitmapWidth The narrow bitmap width the app want.
     * @param bitmapHeight The narrow bitmap height the app want.
     */
    @Nullable
    public final Bitmap scaleBitmap(Bitmap needCreateBitmap,int bitmapWidth
            ,int bitmapHeight){
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"reCreateBitmap ItemWidth = " + bitmapWidth + " ItemHeight = "
                        + bitmapHeight);
        Matrix matrix = new Matrix();
        Bitmap resizeBitmap = null;
        try {
            // Scale factors are per axis, so the aspect ratio is not kept. A 40x16 source scaled
            // to 30x12 gets 0.75 on both axes, while scaling it to 30x16 gives 0.75 and 1.0.
            float scaleWidth = (float)bitmapWidth/needCreateBitmap.getWidth();
            float scaleHeight = (float)bitmapHeight/needCreateBitmap.getHeight();
            matrix.postScale(scaleWidth,scaleHeight);
            // The last argument false turns filtering off, so scaled pixels are not smoothed.
            resizeBitmap = Bitmap.createBitmap(needCreateBitmap
                    ,0,0,needCreateBitmap.getWidth(),needCreateBitmap.getHeight()
                    ,matrix,false);
        }catch (Exception e){
            // A null source throws on getWidth and ends up here, so the method returns null and
            // onDraw skips bitmap items.
            e.printStackTrace();
        }
        return resizeBitmap;
    }
    /**
     * Draw indicator item one by one.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws mItemCount items (indices 0 to mItemCount - 1), which matches the width computed
        // in onMeasure.
        for (int i = 0; i < mItemCount; i++) {
            if (mIsCircleStyle){
                // Integer division: an 8 px height gives radius 4, and a 7 px height gives 3.
                mRadius = mItemHeight / 2;
                // Adding the radius moves from the cell's left edge to the circle center. With
                // width 8, distance 16 and radius 4, item 2 is centered at mStartX + 52.
                mItemX = mStartX + mItemWidth * i + mItemDistance * i + mRadius;
                canvas.drawCircle(mItemX, mItemY, mRadius, i == mSelectedPosition ? mSelectedPaint : mUnselectedPaint);
            }else {
                // This is the left edge of the bitmap cell, and mItemY is its top edge.
                mItemX = mStartX + mItemWidth * i + mItemDistance * i;
                // If either bitmap is missing, every bitmap item is skipped.
                if (mSelectedBitmap == null || mUnselectedBitmap == null) {
                    continue;
                }
                Bitmap itemBitmap = i == mSelectedPosition ? mSelectedBitmap : mUnselectedBitmap;
                canvas.drawBitmap(itemBitmap, mItemX, mItemY, mBitmapPaint);
            }
        }
    }
    /**
     * Define view width and height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"onMeasure widthMeasureSpec = " + widthMeasureSpec
                        + " heightMeasureSpec = " + heightMeasureSpec);
        // Row width for mItemCount items with one gap between each pair. With mItemCount 3,
        // width 20 and distance 4, this is 3*20 + 2*4 = 68.
        int defaultWidth = mItemCount * mItemWidth + Math.max(mItemCount - 1, 0) * mItemDistance;
        int defaultHeight = mItemHeight;
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // A wrap-content, unbounded or too-short height falls back to exactly one item height. The
        // width keeps what super.onMeasure measured.
        if (modeHeight == MeasureSpec.AT_MOST
                || modeHeight==MeasureSpec.UNSPECIFIED
                || mViewHeight < defaultHeight) {
            setMeasuredDimension(getMeasuredWidth(), defaultHeight);
            mViewHeight = defaultHeight;
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Widens the view to the row width when the spec is narrower, even under an exact spec.
        if (mViewWidth<defaultWidth){
            mViewWidth = defaultWidth;
            setMeasuredDimension(defaultWidth,mViewHeight);
        }
        // Centers the row horizontally. A 200 px view with a 68 px row starts at 66.
        mStartX = mViewWidth / 2f - defaultWidth / 2f;
        // Bitmaps are drawn from their top edge, so this is the center minus half the height.
        // Circles take the center directly below.
        mItemY = mViewHeight / 2f - mItemHeight / 2f;
        if (mIsCircleStyle){
            mItemY = mViewHeight/2f;
        }
    }
    /**
     * Select a position to show selected indicator item.
     * @param pos The position you want to select.
     */
    public void setCurrentSelectedPosition(int pos) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setCurrentSelectedPosition pos = " + pos);
        // Stored as given, without clamping. A value outside 0..mItemCount - 1 highlights no item.
        mSelectedPosition = pos;
    }
    /**
     * Set indicator item count.This should call before you select one item.
     * The selected position is kept below count.
     */
    public void setIndicatorItemCount(int count){
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + logTag
                ,"setIndicatorItemCount count = " + count);
        mItemCount = count;
        // Pulls an earlier selection down to mItemCount - 1 when the new count is not above it.
        clampSelectedPosition();
    }
}
