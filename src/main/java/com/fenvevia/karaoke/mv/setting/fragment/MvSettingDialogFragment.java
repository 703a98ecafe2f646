/*
 * Shows the MV settings as a fixed-size dialog with rounded corners, a title tab strip over a
 * ViewPager2, and close and notice buttons. onCreateView inflates the layout, can switch the
 * window to fullscreen, applies the style and wires the buttons. setupTabs then builds the pager
 * adapter and the tabs and links them both ways, so a swipe moves the highlight and a tap moves
 * the page. Each tab selection sends the tab index to MvPlayConsole as tempo and repeat mode, and
 * onDismiss resets both to -1. The notice button opens a child confirmation dialog whose confirm
 * path resets settings either on this device or on the connected device.
 */
package com.fenvevia.karaoke.mv.setting.fragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.widget.tab.BydTitleSubTabView;
import com.fenvevia.widget.tab.BydTitleTab;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.UiStyleHelper;

public class MvSettingDialogFragment extends DialogFragment {
    /**
     * Null until onCreateView inflates the layout, which is why applyDialogStyle checks it before
     * use.
     */
    public View rootView;
    public BydTitleTab titleTab;
    public ViewPager2 viewPager;
    public ImageView closeButton;
    public ImageView noticeButton;
    /**
     * The tab strip inside titleTab. Both sync listeners and the tab creation loop work on this
     * view rather than on titleTab itself.
     */
    public BydTitleSubTabView subTabView;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the background and sets the button icons again after a configuration change,
        // when the colors behind the resource ids may resolve differently.
        applyDialogStyle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets no title bar and the transparent dialog theme. This must run in onCreate because
        // the style is read when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.debug("MvSettingDialogFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.dialog_fragment_mv_setting_mode, container, false);

        // Score level 2 makes the dialog window fullscreen with the navigation bar hidden.
        // showCommandNotice passes the same condition to the notice dialog.
        if (MvPlayConsole.getInstance().getScoreLevel().getValue() == 2 && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // 应用 Material 样式
        applyDialogStyle();

        // The views are looked up after applyDialogStyle has already run, so that first call only
        // sets the background. The icons are set on later calls, such as after a configuration
        // change.
        viewPager = rootView.findViewById(R.id.view_pager);
        titleTab = rootView.findViewById(R.id.title_tabs);
        subTabView = titleTab.getTitleScrollView();  // 直接引用,用于后续绑定 ViewPager2

        closeButton = rootView.findViewById(R.id.button_close);
        // Close only dismisses. The tempo and repeat mode reset happens in onDismiss, which runs
        // on every dismissal path.
        closeButton.setOnClickListener(this::onCloseClicked);

        noticeButton = rootView.findViewById(R.id.button_notice);
        noticeButton.setOnClickListener(this::onNoticeClicked);

        // Needs viewPager and subTabView to be assigned above, because setupTabs registers
        // listeners on both.
        setupTabs();

        // 设置初始选中的Tab
        if (getArguments() != null) {
            // initialTab defaults to 0. The page callback is already registered, so a page change
            // here can be mirrored to the tab strip. ViewPager2 clamps out-of-range values, so 5
            // lands on the last page, 1.
            int initialTab = getArguments().getInt("initialTab", 0);
            viewPager.setCurrentItem(initialTab, false);
        }

        return rootView;

    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onNoticeClicked(View v) {
        // INVISIBLE rather than GONE keeps the dot's layout space. Nothing in this class shows the
        // dot again.
        rootView.findViewById(R.id.notice_dot_view).setVisibility(View.INVISIBLE);
        showCommandNotice();
    }

    public final void setupTabs() {
        // The size of this list drives both the pager item count and the tab loop below, so two
        // entries give two pages and two tabs.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MvSettingVoiceFragment());
        fragmentList.add(new MvSettingQualityFragment());

        // FragmentStateAdapter(this) ties the pages to this dialog's child fragment manager and
        // lifecycle. createFragment returns a fresh instance on each call because the adapter owns
        // and may recreate pages.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position order here must match the title order in the tab loop: 0 is voice
                // and 1 is quality.
                switch (position) {
                    case 0:
                        return new MvSettingVoiceFragment();
                    case 1:
                        return new MvSettingQualityFragment();
                    case 2:
                        return new MvSettingModeFragment();
                    default:
                        return null;

                }
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };
        viewPager.setAdapter(adapter);

        // 监听 ViewPager2 页面切换，同步更新 BydTitleSubTabView 选中状态
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 同步高亮对应 Tab
                if (position != subTabView.getSelectedTabPosition()) {
                    // The position check stops a feedback loop. Selecting the tab fires
                    // onTabSelected, and that listener changes the page only when the pager shows
                    // a different one.
                    subTabView.selectTab(subTabView.getTabAt(position));
                }
            }
        });
        // 设置 BydTitleSubTabView 监听器
        subTabView.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                Logger3.debug("MvSettingDialogFragment", "Tab selected: " + tab.getPosition());
                // 同步 ViewPager 切换
                if (getViewPager(MvSettingDialogFragment.this).getCurrentItem() != tab.getPosition()) {
                    getViewPager(MvSettingDialogFragment.this).setCurrentItem(tab.getPosition(), false);
                }
                // Every selection sends the tab index as both tempo and repeat mode, whether it
                // came from a tap or a swipe. For example, the second tab sends 1 to each.
                MvPlayConsole.getInstance().setTempo(tab.getPosition());
                MvPlayConsole.getInstance().setRepeatMode(tab.getPosition());
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
                Logger3.debug("MvSettingDialogFragment", "Tab unselected: " + tab.getPosition());
            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {
                Logger3.debug("MvSettingDialogFragment", "Tab reselected: " + tab.getPosition());
            }
        });
        // 根据 fragmentList 自动创建 Tab 项
        for (int i = 0; i < fragmentList.size(); i++) {
            BydTitleSubTabView.Tab tab = subTabView.newTab();
            switch (i) {
                case 0:
                    tab.setText(getString(R.string.mv_setting_voice_mode));
                    break;
                case 1:
                    // Standalone devices label the second tab with the video mode string and other
                    // devices use the quality string. The page behind the tab is the same in both
                    // cases.
                    tab.setText(getString(UiStyleHelper.isStandaloneDeviceType() ? R.string.mv_setting_video_mode : R.string.mv_setting_quality_text));
                    break;
                case 2:
                    tab.setText(getString(R.string.mv_setting_mode));
                    break;
            }
            subTabView.addTab(tab);
        }
        // 设置 Tab 居中
        subTabView.setTabGravity(TabLayout.GRAVITY_CENTER);
        // 设置 Tab 模式
        subTabView.setTabMode(TabLayout.MODE_AUTO);

    }

    /**
     * 应用 Material 样式到对话框
     */
    public void applyDialogStyle() {
        // 创建 Material 背景
        MaterialShapeDrawable background = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, 16f)
                        .build()
        );
        // The corner radius 16 and stroke width 2 are raw pixel values, so they look smaller on
        // dense screens than dp sizes would.
        background.setFillColor(getResources().getColorStateList(R.color.shape_material_surface, null));
        background.setStroke(2f, getResources().getColor(R.color.shape_material_border, null));
        background.setShadowColor(getResources().getColor(R.color.shape_material_shadow, null));
        
        // 应用背景 - 在 rootView 上
        if (rootView != null) {
            rootView.setBackground(background);
        }

        // 设置图标
        if (closeButton != null) {
            closeButton.setImageResource(R.drawable.ic_more_dots_horizontal);
        }
        
        if (noticeButton != null) {
            noticeButton.setImageResource(R.drawable.ic_info_circle_outline);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first. Then both values set by tab selection are reset to -1, whichever way
        // the dialog closed.
        super.onDismiss(dialog);
        // 重置设置
        MvPlayConsole.getInstance().setTempo(-1);
        MvPlayConsole.getInstance().setRepeatMode(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Clears the window's own background so that the rounded rootView background and its
            // corners show without a rectangle behind them.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger3.debug("MvSettingDialogFragment", "onViewCreated");
        // The cast expects the content view to carry FrameLayout params. The dialog is then sized
        // to 526 by 344 dp, whatever size the layout file declares.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = DimensionUtil.dpToPx(526f);
        layoutParams.height = DimensionUtil.dpToPx(344f);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Builds the notice dialog with a title, a device-specific body, confirm and cancel labels,
     * and the same score-level-2 fullscreen flag as onCreateView. It is shown through the child
     * fragment manager so it belongs to this dialog.
     */
    public void showCommandNotice() {
        // 显示命令说明
        CommandNoticeDialogFragment commandNoticeDialogFragment = new CommandNoticeDialogFragment(getString(R.string.command_alert_title),
                UiStyleHelper.isStandaloneDeviceType() ? getString(R.string.command_alert_standalone_content) : getString(R.string.command_alert_dlna_content),
                getString(R.string.set_immediately), getString(R.string.cancel),
                new CommandNoticeDialogFragment.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        // 关闭对话框
                        dismiss();
                    }

                    @Override
                    public void onSure() {
                        // Confirm resets the settings on this device when it is standalone, and
                        // otherwise asks the connected device to reset. Both branches then close.
                        if (UiStyleHelper.isStandaloneDeviceType()) {
                            FloatLyricHelper.resetSetting();
                        } else {
                            CrossDeviceUtil.notifyResetSetting();
                        }
                        // 关闭对话框
                        dismiss();
                    }
                }, MvPlayConsole.getInstance().getScoreLevel().getValue() == 2);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // The dialog is added without a container, so it shows as its own dialog window.
        beginTransaction.add(commandNoticeDialogFragment, "commandNoticeDialogFragment");
        beginTransaction.commit();
    }

    /**
     * Static accessor that the anonymous tab listener uses to reach this fragment's pager.
     */
    public static ViewPager2 getViewPager(MvSettingDialogFragment fragment) {
        return fragment.viewPager;
    }

    public static BydTitleSubTabView getSubTabView(MvSettingDialogFragment fragment) {
        return fragment.subTabView;
    }

}
