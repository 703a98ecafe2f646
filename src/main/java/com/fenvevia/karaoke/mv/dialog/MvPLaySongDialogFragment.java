/*
 * Confirm/cancel tip dialog shown before a song is played. It opens at a fixed 528 x 252 dp window
 * and passes the user's choice back through MvPLaySongDialogCallback. The buttons go through
 * MvPlaySongDialogViewModel, whose resultEvent is observed in initListener and sent to onResult,
 * which calls the callback and closes the dialog.
 */
package com.fenvevia.karaoke.mv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseDialogFragment;
import com.fenvevia.karaoke.databinding.FragmentPlaySongTipDialogBinding;

import zenvivik.compat.DimensionUtil;

public class MvPLaySongDialogFragment extends BaseDialogFragment<FragmentPlaySongTipDialogBinding, MvPlaySongDialogViewModel> {

    public MvPLaySongDialogCallback callback;
    public boolean fullScreen;
    public final String logTag = "MvPLaySongDialogFragment";


    /**
     * The callback is required: onResult calls it without a null check.
     */
    public MvPLaySongDialogFragment(MvPLaySongDialogCallback callback) {
        this.callback = callback;
        setArguments(new Bundle());
    }

    public MvPLaySongDialogFragment(MvPLaySongDialogCallback callback, boolean fullScreen) {
        this.callback = callback;
        this.fullScreen = fullScreen;
        setArguments(new Bundle());
    }

    /**
     * 1 means confirm and 0 means cancel, and both dismiss after the callback runs. Any other
     * value returns early, so the dialog stays open.
     */
    private void onResult(Integer result) {
        switch (result) {
            case 1:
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
        return R.layout.fragment_play_song_tip_dialog;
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
        // The style is set before super.onCreate, so the untitled dialog theme is in place when
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.KaraokeDialogTheme);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window is
        // left at its default size.
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = DimensionUtil.dpToPx(528);
            int height = DimensionUtil.dpToPx(252);
            window.setLayout(width, height);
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
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        viewModel.resultEvent.observe(this, this::onResult);
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    /**
     * Implemented by whoever opens the dialog; exactly one of the two methods runs before a
     * dismiss.
     */
    public interface MvPLaySongDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
