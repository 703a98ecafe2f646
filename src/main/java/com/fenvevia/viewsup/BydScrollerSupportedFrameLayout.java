/*
 * Wraps exactly one child and gives it elastic over-scroll. When the view is attached, intRebound
 * picks an adapter for the child: a ScrollView, a HorizontalScrollView, a list, a one-page
 * TabLayout, a static view, or a registered custom adapter. It passes that adapter to
 * BydOverScrollHelper.setUpOverScroll and registers itself as the update and state listener of the
 * returned decor. Each offset update is stored and triggers a redraw. onDraw then paints a fading
 * bottom caption between two lines, and onDrawForeground paints gradient strips at the child's
 * edges when the decor is at its start or end. Setters for decor-held values forward them only
 * once the decor exists.
 */
package com.fenvevia.viewsup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.viewsup.adapters.AbsListViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.HorizontalScrollViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.ICustomerOverScrollDecoratorAdapter;
import com.fenvevia.viewsup.adapters.IOverScrollDecoratorAdapter;
import com.fenvevia.viewsup.adapters.NestedFrameLayoutScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.ScrollViewOverScrollDecorAdapter;
import com.fenvevia.viewsup.adapters.StaticOverScrollDecorAdapter;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"rawtypes", "unused"})
public class BydScrollerSupportedFrameLayout extends FrameLayout implements IOverScrollUpdateListener,
        IOverScrollStateListener, OverScrollUpdateListener {

    // Log tag used by init and onInterceptTouchEvent for debug output.
    public static final String TAG = "BydScrollerSupported";

    //提升Tab是否存在的判断速度
    private static boolean isExistTab = isExistTab();
    // Curve installed on the decor by intRebound, but only when an orientation (0 or 1) is set.
    private static final Interpolator mPathInterpolator = new PathInterpolator(0.2f, 0.2f, 0.1f, 1);


    //嵌套的View
    private View mChildView;
    //ScrollView HorizontalScrollView ListView RecycleView
    private IOverScrollDecor mIOverScrollDecor;
    //原始的Rect
    private final Rect mOriginalRect = new Rect();
    //是否可以回弹
    private boolean mIsCanRebound = true;
    //是否可以绘制文字
    private boolean mIsCanDrawText = false;
    //偏移量
    private float mOffSet = 0;
    // 滑动冲突的差值
    private int mDefaultTouchSlop;
    // 绘制Fading的drawable
    private Drawable mFadingDrawable, mTopFadingDrawable, mBottomFadingDrawable;
    // top fading  top＋fadingLength
    private float mFadingLengthTop = -1;
    // bottom fading top＋bottom -fadingLength
    private float mFadingLengthBottom = -1;
    //文字画笔
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Caption painted under the child during over-scroll; setBottomText swaps empty or null text
    // for a string resource.
    private String mBottomText;
    // Kept alongside the paint color so initGraph can reapply it.
    private int mBottomTextColor;
    // Read by initGraph as the paint stroke width, and by drawLine to drop the flanking lines by
    // 0.2 of this height below the given y.
    private float mLineHeight;
    // External listener; onOverScrollUpdate calls it before storing the offset locally.
    private IOverScrollUpdateListener mIOverScrollUpdateListener;
    // External listener; onOverScrollStateChange calls it after adjusting the caption flag.
    private IOverScrollStateListener mIOverScrollStateListener;
    //滑动的最大距离
    public float maxDistance;
    //开始消失的距离
    public float mStartDisappear;
    //结束消失的距离
    public float mEndDisappear;
    // Length in px of each line drawn to the left and right of the caption.
    public float mLineLength;
    // Rebound duration handed to the decor; setBydOrientation overrides it with 200 whenever an
    // orientation is set.
    public long mMaxDuration;
    // One of four conditions onDraw checks before painting the caption.
    private boolean mShowBtmText;
    // 是否显示fading
    public boolean mIsShowFading;

    // Last measured caption bounds; it points at the shared rect buffer, so each measurement
    // overwrites it.
    private Rect mTextRect;

    // 需要绘制的文字距离底部的距离
    private float mBottomTextOffSet;
    // Reused buffer for getTextBounds, so drawing measures text without allocating a new Rect each
    // frame.
    private final Rect rect = new Rect();
    //是否为纯内容类型
    private boolean pureScroll = false;

    // 回弹系数
    private float elasticCoefficient = 1.0f;
    // 定义方向
    private int bydOrientation = -1;
    // Configured drag threshold; -1 means unset, and isNeedIntercept takes the max with the system
    // slop, so -1 falls back to the system value.
    private float scaledTouchSlop = -1;


    // 原始点
    private float mOriginalX = -1;
    // Touch-down point recorded in onInterceptTouchEvent, used only in one-page tab mode.
    private float mOriginalY = -1;

    // 横轴或者纵轴的偏移量
    private float mDelX = -1;
    // Movement since touch-down, recomputed on each ACTION_MOVE and passed to isNeedIntercept.
    private float mDelY = -1;

    // The code-only constructor skips init, so no attributes are read, initGraph and
    // setWillNotDraw(false) are not applied, the slop stays 0, and maxDistance and the duration
    // stay 0. It sets only the default fading drawable.
    public BydScrollerSupportedFrameLayout(@NonNull Context context) {
        super(context);
        setFadingDrawable(null);
    }

    // Inflation path; all configuration runs through init.
    public BydScrollerSupportedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BydScrollerSupportedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * dp转px
     */
    public static float dp2px(float dp) {
        // Uses the system display metrics rather than a context's; for example, 155dp at density
        // 2.0 yields 310px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 通过输入的上下文对象将px值转换成sp
     *
     * @param context context
     * @param pxValue px数
     * @return sp
     */
    public static int px2sp(Context context, float pxValue) {
        // Adds 0.5 before truncating to round to the nearest sp; for example, 38px at
        // scaledDensity 2.0 gives 19.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转px
     */
    public static float sp2px(float sp) {
        // Uses the system metrics, so the user's font scale applies; 19sp at scaled density 3.0
        // gives 57px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }


    // Runs once, when the class loads, to set the static flag. Any exception from the context
    // class loader counts as absent, and isOnePageTabLayout then never reaches its TabLayout
    // instanceof check or cast.
    private static boolean isExistTab() {
        try {
            Thread.currentThread().getContextClassLoader().loadClass("com.google.android.material.tabs.TabLayout");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Only MODE_SCROLLABLE counts as scrollable; any other tab mode is treated as a single page
    // that this layout moves itself.
    private boolean isTabScrollable(TabLayout tabLayout) {
        return tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE;
    }


    /**
     * 获取适配器 并返回一个处理类
     *
     * @param view The view
     * @return The decorator adapter
     * @see IOverScrollDecoratorAdapter
     */
    public IOverScrollDecoratorAdapter buildDecoratorAdapter(View view) {
        // Resolution order is: ScrollView, then the pure-scroll adapter when an orientation is
        // set, then the registered generators. getPureScrollDecoratorAdapter always returns a
        // non-null adapter, so with an orientation set the generators are never consulted.
        if (view == null) {
            return null;
        }
        // Checked before the orientation, so a ScrollView always gets its dedicated adapter.
        if (view instanceof ScrollView) {
            if (isBydHorizontal()) {
                // Horizontal orientation (0) is rejected for a ScrollView with an unchecked
                // exception at attach time.
                throw new RuntimeException("ScrollView 不支持水平方向");
            }
            // The flag is true only for orientation 1; an unset orientation (-1) passes false.
            return new ScrollViewOverScrollDecorAdapter((ScrollView) view, isBydVerticalOrientation());
        }
        if (isBydOrientation()) {
            IOverScrollDecoratorAdapter pureScrollDecoratorAdapter = getPureScrollDecoratorAdapter(view);
            if (pureScrollDecoratorAdapter != null) {
                return pureScrollDecoratorAdapter;
            }
        }
        // Each generator builds a fresh adapter. The first whose setView accepts the view wins,
        // and null generators or null adapters are skipped.
        if (mAdapterGenerator != null) {
            for (AdapterGenerator adapterGenerator : mAdapterGenerator) {
                if (adapterGenerator == null) continue;
                ICustomerOverScrollDecoratorAdapter iCustomerOverScrollDecoratorAdapter
                        = adapterGenerator.generate();
                if (iCustomerOverScrollDecoratorAdapter != null &&
                        iCustomerOverScrollDecoratorAdapter.setView(view)) {
                    return iCustomerOverScrollDecoratorAdapter;
                }
            }
        }
        // A null result makes intRebound set up no decor, so rebound, fading and caption stay
        // inactive.
        return null;
    }

    // Static, so it is shared by every instance; it is read when each instance builds its adapter
    // on attach.
    public static AdapterGenerator[] mAdapterGenerator = null;


    /**
     * 如果要扩展 复杂的回弹系统。采用此方法
     *
     * @param adapterGenerator adapterGenerator
     */
    public static void addAdapterGenerator(AdapterGenerator... adapterGenerator) {
        // Replaces the whole array rather than appending; calling with no arguments leaves an
        // empty array, so no generator applies.
        mAdapterGenerator = adapterGenerator;
    }


    @Nullable
    private IOverScrollDecoratorAdapter getPureScrollDecoratorAdapter(View view) {
        // A single-page tab strip cannot scroll, so the adapter moves this frame layout itself.
        if (isOnePageTabLayout()) {
            return new NestedFrameLayoutScrollDecorAdapter(this, true);
        }

        // A HorizontalScrollView gets its own adapter only in horizontal mode; in vertical mode it
        // falls through to the list or static adapter.
        if (view instanceof HorizontalScrollView && isBydHorizontal()) {
            return new HorizontalScrollViewOverScrollDecorAdapter((HorizontalScrollView) view);
        }
        // Any AbsListView takes this adapter whatever the orientation.
        if (view instanceof AbsListView) {
            return new AbsListViewOverScrollDecorAdapter((AbsListView) view);
        }

        // Fallback for every other view, so this method never returns null.
        return new StaticOverScrollDecorAdapter(view, isBydHorizontal());
    }

    // Maps the absolute offset to a paint alpha from 0 to 255, ramping linearly between the start
    // and end distances. With start 30, end 110 and an offset of 70, the result is (70-30)*255/80
    // = 127.
    private int calculateTextColor(float absOffSet) {
        if (absOffSet < mStartDisappear) {
            return 0;
        } else if (absOffSet > mEndDisappear) {
            return 255;
        } else {
            return (int) ((absOffSet - mStartDisappear) * 255 / (mEndDisappear - mStartDisappear));
        }
    }


    /**
     * 画线
     *
     * @param canvas  canvas
     * @param centerX centerX
     * @param y       y
     */
    private void drawLine(Canvas canvas, int centerX, float y) {
        //进一步绘制line
        float lineY = y + (mLineHeight * 0.2f);
        // Measures the caption again on each draw, so text or size changes take effect without
        // extra bookkeeping.
        mTextRect = getTextRect(mBottomText, mTextPaint);
        // Widens the gap by 20% of the text width; a 100px-wide caption gives halfTextWidth 60, so
        // the lines end 60px either side of centerX.
        float halfTextWidth = (mTextRect.right - mTextRect.left) * 1.2f / 2f;
        float leftStartX = centerX - halfTextWidth;
        float rightStartX = centerX + halfTextWidth;
        // The left line runs from leftStartX minus mLineLength to leftStartX, and the right line
        // mirrors it outward.
        canvas.drawLine(leftStartX - mLineLength, lineY, leftStartX, lineY, mTextPaint);
        canvas.drawLine(rightStartX, lineY, rightStartX + mLineLength, lineY, mTextPaint);
    }

    /**
     * 画字
     *
     * @param canvas  画布
     * @param centerX x轴中心
     * @param text    画的文字
     */
    private void drawText(Canvas canvas, int centerX, String text) {

        // Uses the absolute value, so pulling in either direction fades the caption in the same
        // way.
        float absOffSet = Math.abs(mOffSet);
        mTextPaint.setAlpha(calculateTextColor(absOffSet));

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离

        // The baseline starts at the child's cached bottom edge from onLayout.
        float y = mOriginalRect.bottom;
        // Lifts the baseline by a further 0.2 of the font height when the offset is 1px or less;
        // with top -20 and bottom 5, that is 25*0.2 = 5px.
        if (mBottomTextOffSet <= 1) {
            // 偏移量不大于1时额外上移字高的0.2倍
            y -= (bottom - top) * 0.2f;
        }
        //px 偏移量
        y -= mBottomTextOffSet;
        // The paint is center-aligned by initGraph, so centerX is the horizontal middle of the
        // text.
        canvas.drawText(text, centerX, y, mTextPaint);
        // Ascent is negative, so adding half of it moves y up about halfway into the glyphs,
        // placing the lines near mid-text height.
        y += fontMetrics.ascent / 2;
        drawLine(canvas, mOriginalRect.centerX(), y);

    }

    // The system's scaled slop for this context; isNeedIntercept compares it with the configured
    // value.
    private int getDefaultTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Returns the shared rect, so callers must read it before the next measurement.
    private Rect getTextRect(String text, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * 获取属性
     *
     * @param context context
     * @param attrs   attrs
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Attributes are read first so initGraph sees the configured color and line height.
        obtainAttr(context, attrs);
        // Without this the layout would skip onDraw and the caption would never paint.
        setWillNotDraw(false);
        initGraph();
        //设置滑动的fading edge
        setVerticalFadingEdgeEnabled(true);
        // Cached once; isNeedIntercept uses the larger of this and the configured slop.
        mDefaultTouchSlop = getDefaultTouchSlop(context);
        Log.d(TAG, "default touch slop: " + mDefaultTouchSlop);
    }

    // 0 水平, 1 垂直, -1 未指定方向
    private boolean isBydHorizontal() {
        return bydOrientation == 0;
    }

    // True for 0 or 1; this is the same condition that turns on pureScroll in setBydOrientation.
    private boolean isBydOrientation() {
        return bydOrientation != -1;
    }

    private boolean isBydVerticalOrientation() {
        return bydOrientation == 1;
    }


    /**
     * 拦截机制
     *
     * @param isBydHorizontal bydHorizontal
     * @param deltaX          x轴距离差
     * @param deltaY          y轴距离差
     * @return 是否拦截
     */
    private boolean isNeedIntercept(boolean isBydHorizontal, float deltaX, float deltaY) {
        //横向滑动选择 幅度较大一侧拦截 达到拦截判定差值 本对象差值大于非本对象差值。拦截。
        //左右 拦截判定
        float touchSlop = Math.max(mDefaultTouchSlop, getScaledTouchSlop());
        // With a system slop of 24 and configured -1, the threshold is 24; a horizontal move of dx
        // 30, dy 10 exceeds it and dominates, so the event is intercepted.
        if (isBydHorizontal) {
            if (Math.abs(deltaX) > touchSlop && (Math.abs(deltaX) > Math.abs(deltaY))) {
                return true;
            }
            return false;
        }
        //上下 拦截判定
        if (Math.abs(deltaY) > touchSlop && (Math.abs(deltaY) > Math.abs(deltaX))) {
            return true;
        }
        return false;
    }

    // The flag is checked before instanceof, so the TabLayout class is not touched when it could
    // not be loaded.
    private boolean isOnePageTabLayout() {
        return bydOrientation == 0
                && isExistTab
                && mChildView instanceof TabLayout
                && !isTabScrollable((TabLayout) mChildView);
    }

    private void obtainAttr(Context context, @Nullable AttributeSet attrs) {

        // With no attributes every field keeps its default, including a null caption and a zero
        // max distance.
        if (attrs == null) return;

        // The getters below supply defaults, so a missing attribute uses the value in its second
        // argument.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BydScrollersupportedFrameLayout);

        setCanRebound(typedArray.getBoolean(R.styleable.BydScrollersupportedFrameLayout_isCanRebound, true));
        setBottomText(typedArray.getText(R.styleable.BydScrollersupportedFrameLayout_bottomText));
        setBottomTextColor(typedArray.getColor(R.styleable.BydScrollersupportedFrameLayout_bottomTextColor, Color.parseColor("#121214")));
        // The default size is 19sp converted to px through the system metrics.
        setBottomTextSize(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_bottomTextSize, sp2px(19f)));
        setMaxDistance(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_maxDistance, dp2px(155f)));
        setStartDisappear(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_startDisappear, dp2px(30f)));
        setEndDisappear(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_endDisappear, dp2px(110f)));
        setLineLength(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_btmLineLength, dp2px(60f)));
        setLineHeight(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_btmLineHeight, dp2px(1.5f)));
        // The default duration is 400 ms; setBydOrientation later replaces it with 200 when an
        // orientation is present.
        setMaxDuration(typedArray.getInt(R.styleable.BydScrollersupportedFrameLayout_maxDuration, 400));
        setShowBtmText(typedArray.getBoolean(R.styleable.BydScrollersupportedFrameLayout_showBtmText, true));

        //fading edge
        setFadingLengthBottom(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_fadingLengthBottom, dp2px(32)));
        setFadingLengthTop(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_fadingLengthTop, dp2px(32)));
        setFadingDrawable(typedArray.getDrawable(R.styleable.BydScrollersupportedFrameLayout_fadingDrawable));
        setTopFadingDrawable(typedArray.getDrawable(R.styleable.BydScrollersupportedFrameLayout_topFadingDrawable));
        setBottomFadingDrawable(typedArray.getDrawable(R.styleable.BydScrollersupportedFrameLayout_bottomFadingDrawable));
        setShowFading(typedArray.getBoolean(R.styleable.BydScrollersupportedFrameLayout_isShowFading, false));
        // The default 60 is used as raw px, not converted from dp.
        setBottomTextOffSet(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_bottomTextOffset, 60f));
        // Read after setMaxDuration, so a set orientation wins over the duration attribute.
        setBydOrientation(typedArray.getInt(R.styleable.BydScrollersupportedFrameLayout_bydOrientation, -1));
        setElasticCoefficient(typedArray.getFloat(R.styleable.BydScrollersupportedFrameLayout_elasticCoefficient, 1));
        // A default of -1 keeps the system slop in charge.
        setScaledTouchSlop(typedArray.getDimension(R.styleable.BydScrollersupportedFrameLayout_scaledTouchSlop, -1));
        typedArray.recycle();
    }

    /**
     * 设置加背影图片的资源id
     *
     * @param resId 资源ID
     */
    public void setBottomFadingDrawable(int resId) {
        // Resolves the resource and delegates; invalid ids throw from getResources.
        setBottomFadingDrawable(getResources().getDrawable(resId));
    }

    public void setBottomFadingDrawable(Drawable bottomFadingDrawable) {
        this.mBottomFadingDrawable = bottomFadingDrawable;
        invalidate();
    }

    public void setBottomText(CharSequence bottomText) {
        // Falls back to the defaultBtmStr string resource when the text is empty.
        setBottomText(bottomText, getResources().getString(R.string.defaultBtmStr));
    }

    public void setBottomText(CharSequence bottomText, String defaultStr) {
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback.
        if (!TextUtils.isEmpty(bottomText)) {
            this.mBottomText = bottomText.toString();
        } else {
            this.mBottomText = defaultStr;
        }
        invalidate();
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.mBottomTextColor = bottomTextColor;
        // Only the paint actually draws the text, so the color must be pushed into it as well.
        mTextPaint.setColor(bottomTextColor);
        invalidate();
    }

    /**
     * 设置文字距离底部的偏移
     *
     * @param bottomTextOffSet bottomTextOffSet
     */
    public void setBottomTextOffSet(float bottomTextOffSet) {
        this.mBottomTextOffSet = bottomTextOffSet;
        invalidate();
    }

    public void setBottomTextSize(float bottomTextSize) {
        // The size lives only on the paint; drawText and drawLine read it through font metrics and
        // text bounds.
        mTextPaint.setTextSize(bottomTextSize);
        invalidate();
    }

    /**
     * 设置方向
     *
     * @param bydOrientation -1 未指定, 0 水平, 1 垂直
     */
    public void setBydOrientation(@IntRange(from = -1, to = 1) int bydOrientation) {
        // Affects adapter choice only at the next intRebound, which runs on attach.
        this.bydOrientation = bydOrientation;
        // pureScroll suppresses the caption in onDraw.
        pureScroll = bydOrientation != -1;
        if (pureScroll) {
            // Setting -1 later does not restore the previous duration.
            setMaxDuration(200);
        }
    }

    /**
     * can rebound.
     *
     * @param canRebound can rebound
     */
    public void setCanRebound(boolean canRebound) {
        // If the decor does not exist yet, intRebound applies the stored flag when it builds one.
        mIsCanRebound = canRebound;
        if (mIOverScrollDecor != null) {
            mIOverScrollDecor.setCanRebound(canRebound);
        }
        invalidate();
    }


    public void setElasticCoefficient(float elasticCoefficient) {
        // Clamps to [0.4, 2.0]; for example, 3.0 becomes 2.0. The value is not forwarded, so it
        // affects only a decor built after this call.
        if (this.elasticCoefficient != elasticCoefficient) {
            if (elasticCoefficient < 0.4f) {
                elasticCoefficient = 0.4f;
            } else if (elasticCoefficient > 2.0f) {
                elasticCoefficient = 2.0f;
            }
            this.elasticCoefficient = elasticCoefficient;
        }
    }

    /**
     * 设置文字结束消失的位置
     *
     * @param endDisappear endDisappear
     */
    public void setEndDisappear(float endDisappear) {
        this.mEndDisappear = endDisappear;
        invalidate();
    }

    /**
     * set fading resId
     *
     * @param resId 图片id
     */
    public void setFadingDrawable(int resId) {
        setFadingDrawable(getResources().getDrawable(resId));
    }

    public void setFadingDrawable(Drawable fadingDrawable) {
        // Null falls back to the shape_gradient resource, so this field is non-null after either
        // constructor; onDrawForeground relies on that when top or bottom drawables are unset.
        this.mFadingDrawable = fadingDrawable != null ?
                fadingDrawable :
                getResources().getDrawable(R.drawable.shape_gradient);
        invalidate();
    }

    /**
     * set fading bottom length
     *
     * @param mFadingLengthBottom mFadingLengthBottom
     */
    public void setFadingLengthBottom(float mFadingLengthBottom) {
        this.mFadingLengthBottom = mFadingLengthBottom;
        invalidate();
    }

    /**
     * set fading top length
     *
     * @param mFadingLengthTop mFadingLengthTop
     */
    public void setFadingLengthTop(float mFadingLengthTop) {
        this.mFadingLengthTop = mFadingLengthTop;
        invalidate();
    }

    /**
     * 设置线条高度
     *
     * @param lineHeight lineHeight
     */
    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
        invalidate();
    }

    // No invalidate here; the new length shows on the next redraw.
    public void setLineLength(float mLineLength) {
        this.mLineLength = mLineLength;
    }

    /**
     * 最大距离
     *
     * @param maxDistance maxDistance
     */
    public void setMaxDistance(float maxDistance) {
        // Forwarded to an existing decor; otherwise intRebound passes it to setUpOverScroll.
        this.maxDistance = maxDistance;
        if (mIOverScrollDecor != null) {
            mIOverScrollDecor.setMaxDistance(maxDistance);
        }
        invalidate();
    }

    /**
     * 设置最大的回弹时长
     *
     * @param maxDuration maxDuration
     */
    public void setMaxDuration(long maxDuration) {
        this.mMaxDuration = maxDuration;
        if (mIOverScrollDecor != null) {
            mIOverScrollDecor.setMaxDuration(maxDuration);
        }
        invalidate();
    }

    @Override
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        this.mIOverScrollStateListener = listener;
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        this.mIOverScrollUpdateListener = listener;
    }

    /**
     * 设置拖拽判定间隔 -1 使用defaultTouchSlop
     *
     * @param scaledTouchSlop 拖拽判定间隔
     */
    public void setScaledTouchSlop(float scaledTouchSlop) {
        // Read on each intercept check, so no redraw is needed.
        this.scaledTouchSlop = scaledTouchSlop;
    }


    /**
     * 设置插值器
     *
     * @param interpolator 曲线
     */
    public void setScrollDecorInterpolator(Interpolator interpolator) {
        // Has effect only after intRebound has created the decor, i.e. after attach.
        if (mIOverScrollDecor != null) {
            mIOverScrollDecor.setCustomInterpolator(interpolator);
        }
    }

    /**
     * set  bool mShowBtmText
     *
     * @param mShowBtmText mShowBtmText
     */
    public void setShowBtmText(boolean mShowBtmText) {
        this.mShowBtmText = mShowBtmText;
        invalidate();
    }

    /**
     * 是否显示fading
     *
     * @param isShowFading isShowFading
     */
    public void setShowFading(boolean isShowFading) {
        this.mIsShowFading = isShowFading;
        invalidate();
    }

    /**
     * 设置文字开始消失的位置
     *
     * @param startDisappear startDisappear
     */
    public void setStartDisappear(float startDisappear) {
        this.mStartDisappear = startDisappear;
        invalidate();
    }

    /**
     * 设置加头部资源id
     *
     * @param resId 资源ID
     */
    public void setTopFadingDrawable(int resId) {
        setTopFadingDrawable(getResources().getDrawable(resId));
    }

    /**
     * set top drawable
     *
     * @param drawable topFadingDrawable
     */
    public void setTopFadingDrawable(Drawable drawable) {
        this.mTopFadingDrawable = drawable;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        invalidate();
    }

    // Center alignment is what makes drawText's x the middle of the caption.
    public void initGraph() {
        mTextPaint.setColor(mBottomTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeWidth(mLineHeight);
        // Replaces any typeface set earlier; setTypeface can override it later.
        Typeface typeface = Typeface.create("met-ee3a", Typeface.NORMAL);
        mTextPaint.setTypeface(typeface);

    }

    // Runs on every attach and builds a new decor each time from the current maxDistance, duration
    // and elastic coefficient. Any child count other than one throws.
    public void intRebound() {
        int childCount = getChildCount();
        if (childCount != 1) {
            throw new IllegalArgumentException("Only one child view is allowed to exist in " +
                    "BydReboundFrameLayout");
        }
        mChildView = getChildAt(0);
        // A touch child is told the axis only when an orientation is set.
        if (mChildView instanceof BydScrollerTouchChildView) {
            BydScrollerTouchChildView touchChildView = (BydScrollerTouchChildView) mChildView;
            if (bydOrientation != -1) {
                touchChildView.setHorizontal(bydOrientation == 0);
            }
        }
        // A null adapter leaves mIOverScrollDecor unchanged and skips all decor setup.
        IOverScrollDecoratorAdapter iOverScrollDecoratorAdapter = buildDecoratorAdapter(mChildView);
        //adapter
        if (iOverScrollDecoratorAdapter != null) {
            mIOverScrollDecor = BydOverScrollHelper.setUpOverScroll(
                    iOverScrollDecoratorAdapter,
                    maxDistance,
                    mMaxDuration,
                    elasticCoefficient);
            // 更新可回弹状态
            mIOverScrollDecor.setCanRebound(mIsCanRebound);
            // 控制回弹的更新
            mIOverScrollDecor.setOverScrollUpdateListener(this);
            //控制回弹的状态更新
            mIOverScrollDecor.setOverScrollStateListener(this);
            // The custom curve is applied only in pure-scroll mode; otherwise the decor keeps its
            // own interpolator.
            if (isBydOrientation()) {
                setScrollDecorInterpolator(mPathInterpolator);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // At attach time the children exist, and this runs before the first layout, so onLayout
        // can read mChildView.
        intRebound();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The caption needs the state flag, the show flag and rebound enabled, and it is
        // suppressed in pure-scroll mode.
        if (mIsCanDrawText && mShowBtmText && mIsCanRebound && !pureScroll) {
            drawText(canvas, mOriginalRect.centerX(), this.mBottomText);
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        // Drawing in the foreground puts the gradients over the child's content.
        super.onDrawForeground(canvas);
        //是否绘制fading
        if (!mIsShowFading) {
            return;
        }
        //draw bottom fading
        //判断底端位
        if (canDrawBottomFading()) {
            //抽取并优化逻辑
            Drawable ddd = mBottomFadingDrawable != null ? mBottomFadingDrawable : mFadingDrawable;
            // A full-width strip of height mFadingLengthBottom ending at the child's bottom.
            int top = (int) (mOriginalRect.bottom - mFadingLengthBottom);
            int right = getWidth();
            int bottom = mOriginalRect.bottom;
            ddd.setBounds(0, top, right, bottom);
            ddd.draw(canvas);
        }
        //draw top fading
        //判断顶端位
        if (canDrawTopFading()) {
            //抽取并优化逻辑
            int top = mOriginalRect.top;
            int right = getWidth();
            int bottom = (int) (top + mFadingLengthTop);
            Drawable ddd = mTopFadingDrawable != null ? mTopFadingDrawable : mFadingDrawable;
            ddd.setBounds(0, top, right, bottom);
            // Saved so the flip below applies only to this drawable.
            canvas.save();
            // 抽取优化逻辑。可使用自定义的top绘制。默认本背影翻转。
            if (mTopFadingDrawable == null) canvas.scale(1, -1, right + 0 >> 1, top + bottom >> 1);
            ddd.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 判断顶部状态的背影绘制的判定
     *
     * @return boolean
     */
    private boolean canDrawTopFading() {
        // Fading needs a decor, a positive length and a view.
        if (mIOverScrollDecor == null
                || mFadingLengthTop <= 0
                || mIOverScrollDecor.getView() == null
        ) return false;
        boolean isCanDraw;
        // Pure-scroll mode asks the decor; otherwise the top strip shows whenever the view cannot
        // scroll further up.
        if (isBydOrientation()) {
            isCanDraw = mIOverScrollDecor.isInAbsoluteStart();

        } else {
            View view = mIOverScrollDecor.getView();
            isCanDraw = !view.canScrollVertically(-1);
        }
        return isCanDraw;
    }

    /**
     * 判断底部状态的背影绘制的判定
     *
     * @return boolean
     */
    private boolean canDrawBottomFading() {
        if (mIOverScrollDecor == null
                || mFadingLengthBottom <= 0
                || mIOverScrollDecor.getView() == null) return false;
        // The bottom strip shows only while the decor reports it is at its absolute end.
        return this.mIOverScrollDecor.isInAbsoluteEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts itself only for a one-page tab strip; every other case uses the default
        // handling.
        if (isOnePageTabLayout()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mOriginalX = ev.getX();
                    mOriginalY = ev.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // 计算偏差是否满足拦截效果
                    mDelX = ev.getX() - mOriginalX;
                    mDelY = ev.getY() - mOriginalY;
                    // Once the drag passes the slop along the configured axis, the gesture is
                    // taken from the tabs so this layout can move.
                    if (isNeedIntercept(isBydHorizontal(), mDelX, mDelY)) {
                        Log.d(TAG, "onInterceptTouchEvent");
                        return true;
                    }
                    break;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches the child's bounds each layout; drawing and fading use them as the un-offset
        // frame.
        mOriginalRect.set(mChildView.getLeft(), mChildView.getTop(), mChildView.getRight(), mChildView.getBottom());
    }

    // Invalidates only on a real change, avoiding redundant redraws from repeated states.
    private void setInnerCanDrawText(boolean isCanDrawText) {
        if (this.mIsCanDrawText != isCanDrawText) {
            this.mIsCanDrawText = isCanDrawText;
            invalidate();
        }
    }

    @Override
    public void onOverScrollStateChange(final IOverScrollDecor decor, final int oldState, final int newState) {
        // 状态2时显示底部文字, 状态3时隐藏
        switch (newState) {
            // State 2 turns the caption on and state 3 turns it off; any other state leaves the
            // flag as it was.
            case 2:
                setInnerCanDrawText(true);
                break;
            case 3:
                setInnerCanDrawText(false);
                break;
        }
        // Repaints on any state change, even one that does not toggle the caption.
        if (oldState != newState) {
            invalidate();
        }
        if (mIOverScrollStateListener != null) {
            mIOverScrollStateListener.onOverScrollStateChange(decor, oldState, newState);
        }
    }

    @Override
    public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        // The external listener receives the raw offset before this view stores it.
        if (mIOverScrollUpdateListener != null) {
            mIOverScrollUpdateListener.onOverScrollUpdate(decor, state, offset);
        }
        this.mOffSet = offset;
        // postInvalidate allows updates to arrive from outside the UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // Returns the configured value as is, possibly -1; isNeedIntercept takes the max with the
    // system slop.
    public float getScaledTouchSlop() {
        return scaledTouchSlop;
    }
}
