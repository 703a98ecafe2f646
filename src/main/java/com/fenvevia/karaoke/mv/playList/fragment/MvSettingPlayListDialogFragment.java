/*
 * Hosts the play list as a rounded dialog with three pages in a ViewPager2 and a matching tab
 * strip. The pages are ordered songs, history and favorites. onCreateView inflates the layout,
 * looks up its views, styles the window and builds the tabs, then jumps to the page named by the
 * optional "initialTab" argument. Two listeners keep tab and page selection in step. Each selected
 * position is written to MvPlayConsole's loop mode and queue index, which onDismiss resets to -1.
 * onViewCreated sizes the dialog, and onConfigurationChanged re-applies the background and close
 * icon.
 */
package com.fenvevia.karaoke.mv.playList.fragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.R;
import com.fenvevia.widget.tab.BydTitleSubTabView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.UiStyleHelper;

/**
 * 播放列表弹窗
 */
public class MvSettingPlayListDialogFragment extends DialogFragment {
    private ViewPager2 viewPager;
    private BydTitleTab tabBar;
    private View rootView;
    private ImageView closeButton;

    /**
     * Scrolling tab strip taken from tabBar. Tabs are added, selected and listened to through it
     * rather than through tabBar.
     */
    private BydTitleSubTabView subTabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        Logger3.log("MvSettingPlayListDialogFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.dialog_mv_setting_play_list, container, false);
        // The window flags and system UI visibility below are applied only when the score level is
        // exactly 2. Other levels leave the window as the theme sets it.
        if ((int) MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setFlags(1024, 1024);
                getDialog().getWindow().getDecorView().setSystemUiVisibility(6);
            }
        }


        viewPager = rootView.findViewById(R.id.viewPager);
        tabBar = rootView.findViewById(R.id.tab_bar);
        closeButton = rootView.findViewById(R.id.close_button);

        subTabs = tabBar.getTitleScrollView();


        closeButton.setOnClickListener(this::onCloseClicked);

        // Styling and tab setup use rootView, closeButton, viewPager and subTabs, so they run only
        // after the lookups above.
        applyWindowStyle();
        setupTabs();

        // 根据传入参数设置初始标签
        if (getArguments() != null) {
            // Without an "initialTab" argument, the pager stays on its first page. With it, the
            // page is chosen without animation, after setupTabs has given the pager its adapter
            // and page callback.
            int initialTab = getArguments().getInt("initialTab", 0);
            viewPager.setCurrentItem(initialTab, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger3.log("MvSettingPlayListDialogFragment", "onViewCreated");
        // Width is 640 − 66 = 574 dp on every device, while height is 448 dp or 360 dp as chosen
        // below. Both are converted to pixels and written back into the root view's layout params.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) view.getLayoutParams();
        boolean standalone = UiStyleHelper.isStandaloneDeviceType();
        // 独立设备或平板使用更大高度
        if (standalone || DeviceInfoUtils.isDiPad()) {
            flp.height = DimensionUtil.dpToPx(448);
        } else {
            flp.height = DimensionUtil.dpToPx(360);
        }
        flp.width = DimensionUtil.dpToPx(640 - 66);
        view.setLayoutParams(flp);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Both values are set back to -1 after dismissal, replacing the tab position 0 to 2 that
        // onTabSelected wrote.
        super.onDismiss(dialog);
        MvPlayConsole.getInstance().setLoopMode(-1);
        MvPlayConsole.getInstance().setQueueIndex(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 窗口背景透明，由根布局自己绘制背景
        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent window lets the rounded corners of the shape drawable set in
            // applyWindowStyle show through.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KaraokeDialogTheme);
    }

    public final void setupTabs() {
        // getItemCount and the tab loop below both take their count, three, from this list.
        // createFragment builds a new fragment for each position requested.
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(new MvSettingListSongFragment());
        tabs.add(new MvSettingHistoryFragment());
        tabs.add(new MvSettingListFavoriteFragment());

        // The adapter is owned by this dialog, so the page fragments become its children and can
        // reach it through getParentFragment.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new MvSettingListSongFragment();
                    case 1:
                        return new MvSettingHistoryFragment();
                    case 2:
                        return new MvSettingListFavoriteFragment();
                    default:
                        return null;
                }
            }
        });

        subTabs.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {
                Logger3.log("MvSettingPlayListDialogFragment", "Tab reselected: " + tab.getPosition());
            }

            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                Logger3.log("MvSettingPlayListDialogFragment", "Tab selected: " + tab.getPosition());
                // 联动 ViewPager
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                }
                // The selected position is written to both values, which onDismiss later sets back
                // to -1.
                MvPlayConsole.getInstance().setLoopMode(tab.getPosition());
                MvPlayConsole.getInstance().setQueueIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
                Logger3.log("MvSettingPlayListDialogFragment", "Tab unselected: " + tab.getPosition());
            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            BydTitleSubTabView.Tab tab = subTabs.newTab();
            // Each tab's label comes from the string resource chosen here by its index.
            switch (i) {
                case 0:
                    String songName = getString(R.string.mv_tab_ordered);
                    tab.setText(songName);
                    break;
                case 1:
                    tab.setText(getString(R.string.mv_tab_favorite));
                    break;
                case 2:
                    tab.setText(getString(R.string.mv_tab_history));
                    break;
                default:
                    break;
            }
            subTabs.addTab(tab);
        }
        // When a swipe changes the page, the tab strip moves to match it.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // 联动标签栏
                if (position != subTabs.getSelectedTabPosition()) {
                    subTabs.selectTab(subTabs.getTabAt(position));
                }
            }

        });

        subTabs.setTabGravity(1);
        subTabs.setTabMode(2);

    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * 设置弹窗背景与关闭按钮图标
     */
    public void applyWindowStyle() {
        // The background has 16 px corners, a 2 px stroke and a shadow colour. It is drawn on the
        // root view, since onStart makes the window itself transparent.
        MaterialShapeDrawable background = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, 16.0F)
                        .build());
        background.setFillColor(getResources().getColorStateList(R.color.mv_play_list_dialog_fill, null));
        background.setStroke(2f, getResources().getColor(R.color.mv_play_list_dialog_stroke, null));
        background.setShadowColor(getResources().getColor(R.color.mv_play_list_dialog_shadow, null));
        // The null checks let this run from onConfigurationChanged even when the views have not
        // been created.
        if(rootView!=null)
        rootView.setBackground(background);


        if (closeButton != null) {
            closeButton.setImageResource(R.drawable.ic_public_close);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化后重新应用样式
        applyWindowStyle();
    }

}
