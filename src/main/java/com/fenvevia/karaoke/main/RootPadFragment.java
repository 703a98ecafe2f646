/*
 * Pad variant of the root screen, built like RootFragment but inflating the pad layout and adding
 * SongPlatformPadFragment to the content area and PadMvFragment to the bottom slot, with
 * RootViewModel.
 */
package com.fenvevia.karaoke.main;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentPadRootBinding;
import com.fenvevia.karaoke.fragment.SongPlatformPadFragment;
import com.fenvevia.karaoke.mv.PadMvFragment;

import zenvivik.compat.FragmentNavigator;

public class RootPadFragment extends BaseFragment<FragmentPadRootBinding, RootViewModel> {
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
        return R.layout.fragment_pad_root;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Both containers must exist in fragment_pad_root, since the children are added only here.
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new SongPlatformPadFragment(), R.id.content_layout);
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new PadMvFragment(), R.id.bottom_fragment);
    }
}
