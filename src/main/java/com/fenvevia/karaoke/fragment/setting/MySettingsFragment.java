/*
 * Shows the settings screen and turns each selection from its view model into navigation.
 * settingEvent codes arrive in onSettingSelected: 0 leaves the screen, 1 opens ClearCacheActivity,
 * 2 swaps in AboutFragment, and any other value is ignored.
 */
package com.fenvevia.karaoke.fragment.setting;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.cache.ClearCacheActivity;
import com.fenvevia.karaoke.databinding.FragmentMySettingsBinding;
import com.fenvevia.karaoke.fragment.about.AboutFragment;

import zenvivik.compat.Logger3;
import zenvivik.compat.FragmentNavigator;

public class MySettingsFragment extends BaseFragment<FragmentMySettingsBinding, MySettingsViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_settings;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initListeners() {
        Logger3.info(this.tag, "initView");
        ((MySettingsViewModel)this.viewModel).settingEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                MySettingsFragment.this.onSettingSelected(integer);
            }
        });
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initData() {
    }

    public final void onSettingSelected(int which) {
        if (which == 0) {
            FragmentNavigator.popFragmentSafely(this);
            return;
        }
        if (which == 1) {
            startActivity(new Intent(getContext(), ClearCacheActivity.class));
            return;
        }
        if (which == 2)
            FragmentNavigator.replaceFragmentSafely(this, new AboutFragment(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
