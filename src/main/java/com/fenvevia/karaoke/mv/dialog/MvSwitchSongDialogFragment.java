/*
 * Confirm/cancel tip dialog shown before switching songs. It opens at a fixed 528 x 312 dp window
 * and passes the choice back through MvSwitchSongDialogCallback. Clicks in
 * MvSwitchSongDialogViewModel emit on resultEvent, which is observed in initListener and handled
 * in onResult. On confirm, the layout's checkbox state is also saved to preferences. When
 * fullScreen is true, the dialog window also hides the status and navigation bars.
 */
package com.fenvevia.karaoke.mv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseDialogFragment;
import com.fenvevia.karaoke.databinding.FragmentSwitchSongTipDialogBinding;

import zenvivik.compat.DimensionUtil;

public class MvSwitchSongDialogFragment extends BaseDialogFragment<FragmentSwitchSongTipDialogBinding, MvSwitchSongDialogViewModel> {

    public MvSwitchSongDialogCallback callback;
    public boolean fullScreen;
    public final String logTag = "MvSwitchSongDialogFragment";


    /**
     * With this constructor fullScreen keeps its default of false, so the system bars stay
     * visible.
     */
    public MvSwitchSongDialogFragment(MvSwitchSongDialogCallback callback) {
        this.callback = callback;
        setArguments(new Bundle());
    }

    public MvSwitchSongDialogFragment(MvSwitchSongDialogCallback callback, boolean fullScreen) {
        this.callback = callback;
        this.fullScreen = fullScreen;
        setArguments(new Bundle());
    }

    /**
     * 1 saves the checkbox state under "mv_mode_switch_song_tip" and then confirms. 0 only
     * cancels, so the checkbox is not saved. Both then dismiss, while any other value returns
     * early and leaves the dialog open.
     */
    private void onResult(Integer result) {
        switch (result) {
            case 1:
                SPUtils.getInstance().put("mv_mode_switch_song_tip", binding.checkBox.isChecked());
                callback.onConfirm();
                break;
            case 0:
                callback.onCancel();
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_switch_song_tip_dialog;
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
        // Set before super.onCreate so the untitled dialog theme is used when the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.KaraokeDialogTheme);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // With no dialog, neither the size nor the fullscreen flags are applied.
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = DimensionUtil.dpToPx(528);
            int height = DimensionUtil.dpToPx(312);
            window.setLayout(width, height);

            // Setting FLAG_FULLSCREEN on the window and hiding the navigation and status bars on
            // the decor view keeps the dialog from bringing back system bars that a fullscreen
            // host has hidden.
            if ((getDialog().getWindow() != null) && fullScreen) {
                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getDialog().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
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
    }

    @Override
    public void initListener() {
        // Lifecycle-bound observation of the view model's result, so results stop arriving after
        // the fragment is destroyed.
        viewModel.resultEvent.observe(this, this::onResult);
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * The caller's hook; onConfirm runs only after the checkbox choice has been saved.
     */
    public interface MvSwitchSongDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
