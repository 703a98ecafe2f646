/*
 * Tunes a TabLayout to one fixed look. The constructor sets centred tab gravity and no indicator
 * or ripple. It also sets centred text alignment, scrollable mode and a transparent background. In
 * each tab created by newTab, long clicks are consumed, and each child view is sized to 176×48 dp
 * and given a background and tab text colors through ResourceUtil. When ConstantHolder.getValue()
 * is 9, day or night color variants are used. Two flags override isLaidOut, and selectTab sets one
 * of them for the length of the superclass call.
 */
package com.fenvevia.musicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.google.android.material.tabs.TabLayout;

import zenvivik.compat.MusicWidgetLog;
import zenvivik.compat.ConstantHolder;

public class MusicTabLayout extends TabLayout {
    public String tag;
    public boolean isLaidoutLock;
    public boolean isUpdateIndicatorLock;

    public MusicTabLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public MusicTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tag = getClass().getSimpleName();
        setupDefaults();
    }

    /**
     * Returning true reports the long click as handled, so nothing further is done with it.
     */
    public static boolean consumeLongClick(View v) {
        return true;
    }

    @SuppressLint("WrongConstant")
    public final void setupDefaults() {
        // 1 is TabLayout.GRAVITY_CENTER, and the 4 passed to setTextAlignment is
        // View.TEXT_ALIGNMENT_CENTER.
        setTabGravity(1);
        setSelectedTabIndicator(null);
        setTabRippleColor(null);
        setTextAlignment(4);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        setBackground(getResources().getDrawable(R.color.mv_transparency));
    }

    @Override
    public boolean isLaidOut() {
        // isLaidoutLock takes precedence: when both flags are true the result is false. Only with
        // both flags false does the real layout state decide.
        return this.isLaidoutLock ? false : (this.isUpdateIndicatorLock ? true : super.isLaidOut());
    }

    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        tab.view.setOnLongClickListener(MusicTabLayout::consumeLongClick);
        // The same background and color resources are resolved again for every child of the tab
        // view.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View childView = tab.view.getChildAt(i);
            final String TAB_BG_NAME = "bg_selector_tablayout";
            final String TAB_TEXT_COLOR_NAME = "color_selector_tab_text";
            ResourceUtil.NameOptions styleBuilder = new ResourceUtil.NameOptions()
                    .setPrefix("denza_", 10)
                    .setPrefix("lite_", 13);
            int backgroundRID = ResourceUtil.getDrawableId(this.getContext(), TAB_BG_NAME, styleBuilder);
            int textColorRID = ResourceUtil.getResourceIdWithType(this.getContext(), TAB_TEXT_COLOR_NAME, "color", styleBuilder);

            childView.setBackground(ContextCompat.getDrawable(Utils.getApp(), backgroundRID));
            // setTabTextColors applies to the whole layout, not just this tab, so the last call
            // made for any child decides the colors of all tabs.
            setTabTextColors(ContextCompat.getColorStateList(Utils.getApp(), textColorRID));
            ViewGroup.LayoutParams layoutParam = childView.getLayoutParams();
            // Both sizes are converted from dp to pixels, so the tab child is 176 by 48 dp on any
            // density.
            layoutParam.width = SizeUtils.dp2px(176);
            layoutParam.height = SizeUtils.dp2px(48);
            childView.setLayoutParams(layoutParam);
            if(ConstantHolder.getValue()==9){
                // Reads night mode from this view's own resources. It picks
                // color_selector_tab_text_light when not in night mode and the _night variant
                // otherwise, overriding the color set just above.
                int textColorRIDDense = ResourceUtil.getResourceIdWithType(this.getContext(), (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES?"color_selector_tab_text_light":"color_selector_tab_text_night", "color", styleBuilder);
                setTabTextColors(ContextCompat.getColorStateList(Utils.getApp(), textColorRIDDense));
            }
        }
        return tab;
    }

    @Override
    public void selectTab(Tab tab, boolean updateIndicator) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "selectTab updateIndicator = " + updateIndicator);
        // While the superclass selects the tab, isLaidOut returns true unless isLaidoutLock is
        // set. The flag is cleared once that call returns normally.
        this.isUpdateIndicatorLock = true;
        super.selectTab(tab, updateIndicator);
        this.isUpdateIndicatorLock = false;
    }

}
