/*
 * Shows the app version on an about screen and turns ids from AboutViewModel.navigateEvent into
 * actions. Id 0 pops this fragment, 2 and 4 open the user agreement, 3 opens the privacy policy,
 * and any other id is ignored. When FeatureToggle is enabled, ten taps on the version text replace
 * this fragment with TestFragment.
 */
package com.fenvevia.karaoke.fragment.about;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyAboutBinding;
import com.fenvevia.karaoke.fragment.TestFragment;
import com.fenvevia.karaoke.login.privacy.PrivacyActivity;

import zenvivik.compat.FeatureToggle;
import zenvivik.compat.FragmentNavigator;

/**
 * 我的-关于
 */
public class AboutFragment extends BaseFragment<FragmentMyAboutBinding, AboutViewModel> {

    /**
     * Counts taps on the version text and is reset only on reaching ten, so taps add up over the
     * life of this fragment instance.
     */
    public int clickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_about;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        binding.versionText.setText(AppUtils.getAppVersionName());

        // 监听 ViewModel 导航事件
        viewModel.navigateEvent.observe(this, navigateId -> {
            switch (navigateId) {
                case 0: FragmentNavigator.popFragmentSafely(this); break;
                case 2: case 4: openUserAgreement(); break;
                case 3: openPrivacyPolicy(); break;
            }
        });

        if (FeatureToggle.isEnabled()) {
            binding.versionText.setOnClickListener(this::onIconClick);
        }
    }

    private void onIconClick(View view) {
        clickCount++;
        if (clickCount == 10) {
            clickCount = 0;
            FragmentNavigator.replaceFragmentSafely(this, new TestFragment(), true);
        }
    }

    public final void openUserAgreement() {
        // PrivacyActivity gets 1 here for the user agreement and 2 in openPrivacyPolicy for the
        // privacy policy.
        PrivacyActivity.start(getActivity(), 1);
    }

    public final void openPrivacyPolicy() {
        PrivacyActivity.start(getActivity(), 2);
    }

}
