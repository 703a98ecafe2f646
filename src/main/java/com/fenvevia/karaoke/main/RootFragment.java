/*
 * Default root screen: during initListeners it adds ContainerFragment to the content area and
 * MvFragment to the bottom slot as child fragments, using the empty RootViewModel and no data or
 * event handling of its own.
 */
package com.fenvevia.karaoke.main;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentRootBinding;
import com.fenvevia.karaoke.mv.MvFragment;

import zenvivik.compat.FragmentNavigator;

public class RootFragment extends BaseFragment<FragmentRootBinding, RootViewModel> {
    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getVariableId() {
        // Same binding variable id as the other root fragments.
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_root;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new ContainerFragment(), R.id.content_layout);
        FragmentNavigator.addFragmentSafely(getChildFragmentManager(), new MvFragment(), R.id.bottom_fragment);
    }
}
