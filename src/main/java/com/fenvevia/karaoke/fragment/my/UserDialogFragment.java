/*
 * Shows the signed-in user's nickname and account type in a fixed-size dialog and lets the user
 * log out or just close it. initData copies values from AccountManager's current user into the
 * view model's observable fields, which the layout displays through data binding. initListener
 * watches the view model's dismiss event: 1 logs out and then dismisses, and 2 only dismisses.
 * onStart sizes the dialog window, and on device types that UiStyleHelper reports as supported,
 * the root, avatar, description and edit button are resized and re-spaced after the view is laid
 * out.
 */
package com.fenvevia.karaoke.fragment.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.base.BaseDialogFragment;
import com.fenvevia.karaoke.databinding.FragmentUserInforBinding;
import com.fenvevia.widget.R;

import zenvivik.compat.AccountManager;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.UiStyleHelper;

/**
 *@Desciption 用户信息模块
 */
public class UserDialogFragment extends BaseDialogFragment<FragmentUserInforBinding, UserDialogViewModel> {
    public final String tag = "UserDialogFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_infor;
    }

    @Override
    public int getVariableId() {
        return 8;
    }
    @Override
    public void initData() {
        // userInfo is read twice from AccountManager; if it holds no user object, the first getter
        // call throws before any field is set.
        viewModel.nickName.set(AccountManager.getInstance().userInfo.get().getUser_nick());
        int accountType = AccountManager.getInstance().userInfo.get().getAccount_type();
        // Any account type other than 1 or 2 leaves the label as an empty string instead of
        // showing fallback text.
        String accountTypeText = "";
        if(accountType == 1){
            accountTypeText = getResources().getString(R.string.account_type_phone);
        }else if(accountType == 2){
            accountTypeText = getResources().getString(R.string.account_type_wechat);
        }
        viewModel.accountTypeText.set(accountTypeText);
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public void handleBack() {
        super.handleBack();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before the base onCreate runs, so the dialog built later by the
        // framework uses no title bar and this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KaraokeDialogTheme);
        super.onCreate(savedInstanceState);
    }
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case the
        // window sizing is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is 560 dp wide and 413 dp tall by default, or 360 dp tall on device type
            // two; both are converted to pixels just before setLayout.
            int height = 413;
            if (UiStyleHelper.isDeviceTypeTwo()) {
                height = 360;
            }
            Logger3.info(tag, "onStart: height:" + height);
            dialog.getWindow().setLayout(DimensionUtil.dpToPx(560), DimensionUtil.dpToPx(height));
        }
    }
    @Override
    public void initListener() {
        viewModel.dismissEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Value 1 (confirm) logs out and, having no break, falls through to the dismiss of
                // value 2 (cancel); any other value does nothing.
                switch (integer){
                    case 1:
                        AccountManager.getInstance().logout(true);
                    case 2:
                        dismiss();
                        break;
                }
            }
        });
        adjustLayoutWhenNeeded();
    }
    public final void adjustLayoutWhenNeeded() {
        if (UiStyleHelper.isSupportedDeviceType()) {
            // Posting to the root view defers the changes until after the view is attached and
            // laid out, so the layout params read back are the inflated ones.
            binding.getRoot().post(() -> adjustLayoutCompatibility());
        }
    }
    private void adjustLayoutCompatibility() {
        // Root height becomes 360 dp, avatar 90 by 90 dp with an 86 dp top margin, description
        // text Body3 with an 8 dp top margin, and edit button a 20 dp top margin. Each params
        // object is written back with setLayoutParams so the change causes a relayout. If any step
        // throws, for example a cast when a view's parent is not a ConstraintLayout, the error is
        // logged and the later steps are skipped.
        try {
            ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
            params.height = DensityUtils.toPx(getActivity(), 360);
            binding.rootLayout.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.avatarImage.getLayoutParams();
            params2.height = DensityUtils.toPx(getActivity(), 90);
            params2.width = DensityUtils.toPx(getActivity(), 90);
            params2.setMargins(0, DensityUtils.toPx(getActivity(), 86), 0, 0);
            binding.avatarImage.setLayoutParams(params2);

            binding.descriptionText.setTextAppearance(R.style.Sys_TextAppearance_Body3);

            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) binding.descriptionText.getLayoutParams();
            params3.setMargins(0, DensityUtils.toPx(getActivity(), 8), 0, 0);
            binding.descriptionText.setLayoutParams(params3);

            ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) binding.editButton.getLayoutParams();
            params4.setMargins(0, DensityUtils.toPx(getActivity(), 20), 0, 0);
            binding.editButton.setLayoutParams(params4);
        } catch (Throwable e) {
            Logger3.error(tag, "adjLayoutCompatibility error = " + e.toString());
            e.printStackTrace();
        }
    }
}
