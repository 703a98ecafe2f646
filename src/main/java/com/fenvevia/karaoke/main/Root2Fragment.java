/*
 * Builds the second root screen by adding the song platform as a child fragment in the content
 * area and an MV panel in the bottom slot, both during initListeners. Tab ids from
 * Root2ViewModel's one-shot event go through a static helper to handleTab, which acts only for a
 * logged-in user. On the special device type, margins of both areas are then rewritten in code.
 */
package com.fenvevia.karaoke.main;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentRoot2Binding;
import com.fenvevia.karaoke.fragment.SongPlatform2Fragment;
import com.fenvevia.karaoke.fragment.my.UserDialogFragment;
import com.fenvevia.karaoke.mv.FseMvFragment;

import zenvivik.compat.AccountManager;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.UiStyleHelper;

public class Root2Fragment extends BaseFragment<FragmentRoot2Binding, Root2ViewModel> {
    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_root2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Children are added only here, so fragment_root2 must provide the content_layout and
        // bottom_fragment containers.
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new SongPlatform2Fragment(), R.id.content_layout);
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new FseMvFragment(), R.id.bottom_fragment);
        // tabEvent is created in Root2ViewModel.initCommands, so that must have run before this
        // line or observe is called on null.
        viewModel.tabEvent.observe(this, tabId -> onTabSelected(Root2Fragment.this, tabId));

        adjustMargins();
    }

    /**
     * Only on the special device type: the content area gets 32dp side margins and a 152dp top
     * margin, and the bottom fragment starts 476dp in with no end margin; each dp value is
     * converted by DensityUtils against the host activity.
     */
    public final void adjustMargins() {
        if (UiStyleHelper.isSpecialDeviceType()) {
            ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            contentParams.setMargins(DensityUtils.dp2px(getActivity(), 32), DensityUtils.dp2px(getActivity(), 152), DensityUtils.dp2px(getActivity(), 32), 0);
            binding.layoutContent.setLayoutParams(contentParams);

            ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) binding.bottomFragment.getLayoutParams();
            bottomParams.setMarginStart(DensityUtils.dp2px(getActivity(), 476));
            bottomParams.setMarginEnd(DensityUtils.dp2px(getActivity(), 0));
            binding.bottomFragment.setLayoutParams(bottomParams);
        }
    }

    public static void onTabSelected(Root2Fragment root2Fragment, int tabId) {
        // Static entry used by the tab observer; it only forwards to handleTab.
        root2Fragment.handleTab(tabId);
    }

    /**
     * Any other tab id, or tab 10 while logged out, does nothing.
     */
    public final void handleTab(int tabId) {
        // Tab 10 opens the user dialog for logged-in users
        if (tabId == 10 && AccountManager.getInstance().isLoggedIn()) {
            new UserDialogFragment().show(getChildFragmentManager(), "userDialogFragment");
        }
    }
}
