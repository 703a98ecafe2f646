/*
 * Tab strip built on TabLayout that styles itself at construction. It reads an fse flag from XML,
 * removes the ripple, and loads the selected-tab indicator drawable and the text color state list
 * by resource name through ResourceUtil, whose name options map numbers to name prefixes. Tabs
 * created through newTab swallow long clicks, and getTabAt logs each lookup before delegating.
 */
package com.fenvevia.musicview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.musicbaseview.ResourceUtil;
import com.google.android.material.tabs.TabLayout;

import zenvivik.compat.DeviceTypeChecks;
import zenvivik.compat.MusicWidgetLog;

public class MusicSelectTab extends TabLayout {
    public String tag = this.getClass().getSimpleName();
    public boolean fse;

    public MusicSelectTab(Context context) {
        this(context, null);
    }

    public MusicSelectTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSelectTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fse stays false when no attributes are given, as with the one-argument constructor.
        if (attrs != null) {
            this.fse = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "musicSelectTabFSE", false);
        }
        this.initTabs();
    }

    @Override
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(listener);
    }

    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public final void initTabs() {
        // The indicator cleared here is replaced below once its resource id is resolved.
        setSelectedTabIndicator(null);
        setTabRippleColor(null);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setSelectedTabIndicatorColor(getResources().getColor(R.color.mv_transparency));
        // Maps 3, 13 and 10 to name prefixes; which prefix applies is decided inside ResourceUtil.
        ResourceUtil.NameOptions options = (new ResourceUtil.NameOptions()).setPrefix("", 3)
                .setPrefix("lite_", 13)
                .setPrefix("denza_", 10);

        // fse selects the name tab_indicator_fse instead of tab_indicator.
        int indicatorResource = ResourceUtil.getDrawableId(this.getContext(), this.fse ? "tab_indicator_fse" : "tab_indicator", options);
        int tabColor = ResourceUtil.getResourceIdWithType(getContext(), "color_selector_tab", "color", options);

        setSelectedTabIndicator(ContextCompat.getDrawable(Utils.getApp(), indicatorResource));
        setTabTextColors(this.getContext().getResources().getColorStateList(tabColor));
        // Indicator height in pixels: 8 on code12, 10 otherwise.
        setSelectedTabIndicatorHeight(DeviceTypeChecks.isCode12() ? 8 : 10);
        if (DeviceTypeChecks.isCode13()) {
            setTabIndicatorFullWidth(false);
        }
    }

    @Override
    @Nullable
    public TabLayout.Tab getTabAt(int index) {
        MusicWidgetLog.logDebugTagged("MUSIC_VIEW  " + tag, "getTabAt index = " + index);
        return super.getTabAt(index);
    }

    @Override
    @NonNull
    public TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // consume long clicks so tabs show no tooltip
        tab.view.setOnLongClickListener(MusicSelectTab::onTabLongClick);
        return tab;
    }

    /**
     * Static so that every tab from newTab can share it by method reference; returning true marks
     * the long click as handled.
     */
    public static boolean onTabLongClick(View v) {
        return true;
    }


}
