/*
 * Lays out a BydSlideBar supplied by subclasses through two hooks, getSlideBarLayoutId and
 * getInnerSlideBar, which the base class returns as 0 and null. The constructor reads the icon
 * size, inflates the hook's layout into this view, fetches the inner bar, registers this as its
 * seek listener and inflates a detached pre-layout FrameLayout meant to hold an icon view. Nearly
 * every getter and setter forwards to the inner bar and returns a default such as 0, false or null
 * when it is absent. The seek callbacks are empty here for subclasses to fill in.
 */
package com.fenvevia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * SlideBar
 *
 */
@SuppressLint("CustomViewStyleable")
class BydCommonSlideBar extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "BydCommonSlideBar";
    public static final String HORIZONTAL_TAG = "byd_widget_silde_bar";
    public static final String VERTICAL_TAG = "byd_widget_id_vertical_slide_bar";
    /**
     * Null when the subclass hook gives no bar; every forwarding method checks for that.
     */
    public BydSlideBar mSlideBar;
    /**
     * Inflated without a parent, so nothing shows until a subclass adds it to a layout.
     */
    public FrameLayout mPreLayout;
    public int mIconSize;
    public View mContainer;

    public BydCommonSlideBar(Context context) {
        this(context, null);
    }

    public BydCommonSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BydCommonSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setPadding(0, 0, 0, 0);

        initValue(context, attrs);
        // The hooks are called from this constructor, before subclass field initializers run, so
        // overrides must not depend on subclass instance fields.
        addSlideBar(context);
        mSlideBar = getInnerSlideBar();
        if (mSlideBar != null) {
            mSlideBar.setOnSeekBarChangeListener(this);
        }
        addStartPreLayout(context);

    }

    private void addSlideBar(@NonNull Context context) {
        if (getSlideBarLayoutId() != 0) {
            // Inflating with this as root attaches the layout's views to this view; the returned
            // root is this view itself.
            mContainer = LayoutInflater.from(context).inflate(getSlideBarLayoutId(), this);
        }
    }

    private float dimenString2px(Context context, String dimenStr, float defaultFloat) {
        if (dimenStr == null) {
            return defaultFloat;
        }

        try {
            // Only the "px" and "dip" suffixes are parsed; any other suffix, or a value that fails
            // to parse, returns defaultFloat.
            if (dimenStr.endsWith("px")) {
                defaultFloat = Float.parseFloat(dimenStr.replace("px", ""));
            } else if (dimenStr.endsWith("dip")) {
                float scale = context.getResources().getDisplayMetrics().density;
                float fValue = Float.parseFloat(dimenStr.replace("dip", ""));
                // Rounds to the nearest pixel by adding 0.5 and truncating: "3dip" at density 1.5
                // gives 4.5 + 0.5 = 5.
                defaultFloat = (int) (fValue * scale + 0.5f);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "dimenString2px e: " + e);
        }
        return defaultFloat;
    }

    private void initValue(Context context, @Nullable AttributeSet attrs) {
        // Attributes are resolved with sysSlideBarSt and then Widget_Byd_SlideBarStyle as
        // defaults; a missing icon size falls back to the byd_pvt_slideBar_iconSize dimension.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BydSlideBarHelper, R.attr.sysSlideBarSt, R.style.Widget_Byd_SlideBarStyle);
        mIconSize = typedArray.getDimensionPixelSize(R.styleable.BydSlideBarHelper_bydPvtSlideBarIconSize,
                context.getResources().getDimensionPixelSize(R.dimen.byd_pvt_slideBar_iconSize));
        typedArray.recycle();
    }

    /**
     * Hook for subclasses; 0 means nothing is inflated.
     */
    public int getSlideBarLayoutId() {
        return 0;
    }

    public BydSlideBar getInnerSlideBar() {
        return null;
    }


    public void addStartPreLayout(Context context) {
        // A null parent means no layout params from the XML root are applied until the view is
        // added somewhere.
        mPreLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.byd_slidebar_pre_layout, null);
    }

    public float dimenPixelForAttr(Context context, int typeValue, String dimen, float defaultFloat) {
        // A positive typeValue is used as a dimension resource id; zero or below falls back to
        // parsing the string.
        return typeValue <= 0 ? dimenString2px(context, dimen, defaultFloat) :
                context.getResources().getDimensionPixelSize(typeValue);
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public CharSequence getContentDescription() {
        return mSlideBar != null ? mSlideBar.getContentDescription() : super.getContentDescription();
    }

    public boolean getIconEnable() {
        return mSlideBar != null ? mSlideBar.getIconEnable() : false;
    }

    public int getMax() {
        return mSlideBar != null ? mSlideBar.getMax() : 0;
    }

    public int getMin() {
        return mSlideBar != null ? mSlideBar.getMin() : 0;
    }

    public FrameLayout getPreLayout() {
        return mPreLayout;
    }

    public int getProgress() {
        return mSlideBar != null ? mSlideBar.getProgress() : 0;
    }

    public Drawable getProgressDrawable() {
        if (mSlideBar != null) {
            return mSlideBar.getProgressDrawable();
        }
        return null;
    }

    @Nullable
    public BydSlideBar getSlideBar() {
        return mSlideBar;
    }

    public boolean isPreLayoutVisibility() {
        // Assumes mPreLayout exists, which the constructor ensures unless addStartPreLayout is
        // overridden.
        return mPreLayout.getVisibility() == View.VISIBLE;
    }

    public void loadSystemAttribute(Context mContext, AttributeSet attrs) {
        int attrCount = attrs.getAttributeCount();
        for (int i = 0; i < attrCount; ++i) {
            // Matches by attribute name only, and applies values in the order they appear in the
            // XML.
            switch (attrs.getAttributeName(i)) {
                case "max":
                    setMax(attrs.getAttributeIntValue(i, 100));
                    break;
                case "min":
                    setMin(attrs.getAttributeIntValue(i, 0));
                    break;
                case "progress":
                    setProgress(attrs.getAttributeIntValue(i, 0));
                    break;
                case "progressDrawable":
                    int stubInd = attrs.getAttributeResourceValue(i, -1);
                    // -1 means the attribute is not a resource reference, so the drawable is left
                    // unchanged.
                    if (stubInd != -1) {
                        setProgressDrawable(AppCompatResources.getDrawable(mContext, stubInd));
                    }
                    break;
            }
        }
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The description is stored only on the inner bar; with no bar the call does nothing.
        if (mSlideBar != null) {
            mSlideBar.setContentDescription(contentDescription);
        }
    }

    public synchronized void setIcon(Drawable drawable) {
        if (mSlideBar != null) {
            mSlideBar.setIcon(drawable);
        }
    }

    public synchronized void setIconEnable(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setIconEnable(enable);
        }
    }

    public void setIconView(@NonNull View iconView) {
        if (mPreLayout != null) {
            if (mPreLayout.getChildCount() > 0) {
                // A different view already in the container is removed; passing the same view
                // again keeps it and does not add it twice.
                if (!iconView.equals(mPreLayout.getChildAt(0))) {
                    mPreLayout.removeAllViews();
                }
            }

            if (mPreLayout.getVisibility() != View.VISIBLE) {
                mPreLayout.setVisibility(View.VISIBLE);
            }

            // Added only when not already a child; a view still attached to another parent is not
            // detached first.
            if (iconView.getParent() != mPreLayout) {
                mPreLayout.addView(iconView);
            }
        }
    }

    public synchronized void setInnerProgressEnable(boolean enable) {
        if (mSlideBar != null) {
            mSlideBar.setInnerProgressEnable(enable);
        }
    }

    public void setMax(int max) {
        if (mSlideBar != null) {
            mSlideBar.setMax(max);
        }
    }

    public void setMin(int min) {
        if (mSlideBar != null) {
            mSlideBar.setMin(min);
        }
    }

    public void setPreLayoutVisibility(int visibility) {
        mPreLayout.setVisibility(visibility);
    }

    public void setProgress(int progress) {
        if (mSlideBar != null) {
            mSlideBar.setProgress(progress);
        }
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        if (mSlideBar != null) {
            mSlideBar.setProgressDrawable(progressDrawable);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
