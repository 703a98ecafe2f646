/*
 * Shows the membership purchase screen as a two-way link between a title tab strip and a
 * ViewPager2 whose pages come from MembershipAdapter. initView installs the adapter, adds one tab
 * per adapter page, and wires a tab listener and a page callback so that a change on either side
 * moves the other. Each side checks the current position first, so the sync does not loop back.
 * The screen closes on the view model's finishEvent or on the back key.
 */
package com.fenvevia.karaoke.login.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseActivity;
import com.fenvevia.karaoke.databinding.ActivityPayBinding;
import com.fenvevia.karaoke.login.fragment.MembershipAdapter;
import com.fenvevia.widget.tab.BydTitleSubTabView;

import java.util.Arrays;
import java.util.List;

import zenvivik.compat.Logger3;

/**
 * @description 购买K歌会员页面
 */
public class PayKaraokeActivity extends BaseActivity<ActivityPayBinding, PayKaraokeViewModel> {
    public BydTitleSubTabView subTabView;
    public MembershipAdapter membershipAdapter;

    // Tab 标题
    public List<String> tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    // 布局中 ViewModel 变量的 BR id
    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean isFullScreenTransition() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // 会员适配器
        membershipAdapter = new MembershipAdapter(this);
        binding.viewPager.setAdapter(membershipAdapter);
        subTabView = binding.titleTab.getTitleScrollView();
        // 添加Tab选中事件，当用户主动切换Tab时，触发ViewPager切换
        subTabView.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                //如果viewpager当前位置与点击的title位置不一致，则联动切换
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
                // Tab未选中时触发
            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {
                // Tab重新选中时触发
            }
        });
        tabTitles = Arrays.asList(
                Utils.getApp().getString(R.string.pay_year_member_title),
                Utils.getApp().getString(R.string.pay_member_title)
        );
        // 初始化标题
        int size = membershipAdapter.getItemCount();
        for (int index = 0; index < size; index++) {
            BydTitleSubTabView.Tab tab = subTabView.newTab();
            tab.setText(tabTitles.get(index));
            subTabView.addTab(tab);
        }
        // 当Viewpager2滑动切换时，同步切换Tabs
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips reselecting when the tab already matches, which is the case when the page
                // change came from a tab tap through the listener above.
                if (position != subTabView.getSelectedTabPosition()) {
                    subTabView.selectTab(subTabView.getTabAt(position));
                }
            }
        });

        // finishEvent closes the screen; the view model's finishCommand is what touches that
        // event.
        viewModel.finishEvent.observe(this, obj -> onFinishEvent(obj));
        viewModel.helpEvent.observe(this, obj -> onHelpEvent(obj));
    }

    private void onFinishEvent(Object obj) {
        finish();
    }

    private void onHelpEvent(Object obj) {
        Logger3.d("PayKaraokeActivity", "helpEvent TODO");
    }

    /**
     * Finishes without calling super, so the default back handling is bypassed and the result is
     * the same as a finishEvent.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
