/*
 * Shrinks this blur view's measured size by a device-dependent scale, offsets its layout to centre
 * the smaller area, and blurs an ancestor chosen by a parent-level count. Whether blur is allowed
 * is fixed once per process from a constant value and a feature switch. Instances start disabled
 * when it is not, and setDisableBlur can only turn blur off. The constructor applies the default
 * mode, radius and overlay colour, and reads the ancestor depth from XML.
 */
package com.fenvevia.musicbaseview.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import zenvivik.compat.ConstantHolder;
import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.FeatureSwitch;

/**
 * &#064;ClassName  BydShapeBlurView
 * &#064;package  com.fenvevia.musicbaseview.blurview
 */
public class BydShapeBlurView extends ShapeBlurView {
    /**
     * Shared by all instances; with 0.71, a 1000px spec measures to 710px.
     */
    public static float blurScale = DeviceTypeChecks.isCode9() ? 0.55F : DeviceTypeChecks.isCode11() ? 0.73F : 0.71F;
    public static final boolean blurStylesSupported = (ConstantHolder.getValue() == 4
            || ConstantHolder.getValue() == 1
            || ConstantHolder.getValue() == 3
            || ConstantHolder.getValue() == 6
            || ConstantHolder.getValue() == 10
            || ConstantHolder.getValue() == 7 || ConstantHolder.getValue() == 8
            || ConstantHolder.getValue() == 9
            || ConstantHolder.getValue() == 11
            || ConstantHolder.getValue() == 13) && !FeatureSwitch.isEnabled();
    public int measuredWidth;
    public int measuredHeight;
    public boolean disableBlur = !blurStylesSupported;
    public int bindRootLayer = 2;

    public BydShapeBlurView(Context context) {
        this(context, null);
    }

    public BydShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Code11 group gets radius 20 and a lighter overlay; other devices get 10 and a darker
        // one.
        this.applyBuilder(ShapeBlurView.newBuilder(context).setMode(1).setRadius(DeviceTypeChecks.isCode11Group() ? 20F : 10F).setOverlayColor(DeviceTypeChecks.isCode11Group() ? 0x1A000000 : 0x33000000));
        if (attrs != null) {
            // Depth stays 2, the grandparent, when the attribute is absent.
            bindRootLayer = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "blurRootLayer", 2);
        }
    }

    public static boolean getBlurStyles() {
        return blurStylesSupported;
    }

    @Override
    public View getActivityDecorView() {
        if (disableBlur) {
            return null;
        }
        // Walk up bindRootLayer levels of parents to find the view to blur
        View parent = (View) getParent();
        // With depth 2 the loop runs once and returns the grandparent; a depth of 1 or less
        // returns the direct parent.
        for (int i = 1; i < bindRootLayer; i++) {
            parent = (View) parent.getParent();
        }
        return parent;
    }

    public boolean getDisableBlur() {
        return disableBlur;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        // Offset so the scaled-down view stays centred in the measured area
        super.layout((int) ((measuredWidth * (1F - blurScale)) / 2F), (int) ((measuredHeight * (1F - blurScale)) / 2F), right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unscaled spec sizes are kept so that layout can centre against them.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) (measuredWidth * blurScale), (int) (measuredHeight * blurScale));
    }

    public void setBindRootView(int rootLayer) {
        bindRootLayer = rootLayer;
    }

    public void setDisableBlur(boolean disable) {
        // The OR keeps an earlier disable, so passing false has no effect once blur is off.
        disableBlur = disable | disableBlur;
    }

    public void applyBlurTag(String tag) {
        if (!disableBlur) {
            setBlurTag(tag);
        }
    }
}
