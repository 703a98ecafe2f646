/*
 * Shows a two-button confirmation dialog whose texts arrive as fragment arguments and whose choice
 * reaches the caller through ConfirmListener. The argument constructors pack the title, the
 * content and both button labels into a Bundle. initData copies them into
 * CommandNoticeDialogViewModel, and initListener passes the view model's resultEvent to the
 * listener and then dismisses. The listener and fullScreen are plain fields, not arguments, so an
 * instance built by the no-argument constructor has no listener and is not full screen.
 */
package com.fenvevia.karaoke.fragment.work;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseDialogFragment;
import com.fenvevia.karaoke.databinding.FragmentCommandNoticeBinding;

import zenvivik.compat.DimensionUtil;

public class CommandNoticeDialogFragment extends BaseDialogFragment<FragmentCommandNoticeBinding, CommandNoticeDialogViewModel> {
    /**
     * Holds the same fixed string in every constructor.
     */
    public final String dialogTag;

    public ConfirmListener listener;

    /**
     * Read in onCreateView to decide whether to hide the status and navigation bars.
     */
    public boolean fullScreen;

    public CommandNoticeDialogFragment() {
        this.dialogTag = "DeleteWorkDialogFragment";
    }

    /**
     * Leaves fullScreen false.
     */
    public CommandNoticeDialogFragment(String title, String content, String sure, String cancel, ConfirmListener listener) {
        this.dialogTag = "DeleteWorkDialogFragment";
        this.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("textSure", sure);
        bundle.putString("textCancel", cancel);
        setArguments(bundle);
    }

    public CommandNoticeDialogFragment(String title, String content, String sure, String cancel, ConfirmListener listener, boolean fullScreen) {
        this.dialogTag = "DeleteWorkDialogFragment";
        this.listener = listener;
        this.fullScreen = fullScreen;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("textSure", sure);
        bundle.putString("textCancel", cancel);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_command_notice;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void initListener() {
        ((CommandNoticeDialogViewModel)this.viewModel).resultEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                int result = value;
                // 0 is cancel and 1 is sure, matching CommandNoticeDialogViewModel. Both call the
                // listener, if any, first and then dismiss. Other values do neither.
                ConfirmListener confirmListener = CommandNoticeDialogFragment.this.listener;
                switch (result) {
                    case 0:
                        if (confirmListener != null) {
                            confirmListener.onCancel();
                        }
                        break;
                    case 1:
                        if (confirmListener != null) {
                            confirmListener.onSure();
                        }
                        break;
                    default:
                        return;
                }
                CommandNoticeDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public void handleBack() {
        super.handleBack();
    }

    /**
     * Each text falls back to a fixed default when its key is missing from the arguments.
     */
    @Override
    public void initData() {
        ((CommandNoticeDialogViewModel)this.viewModel).titleText.set(getArguments().getString("title", "标题"));
        ((CommandNoticeDialogViewModel)this.viewModel).contentText.set(getArguments().getString("content", "内容"));
        ((CommandNoticeDialogViewModel)this.viewModel).sureText.set(getArguments().getString("textSure", "ok"));
        ((CommandNoticeDialogViewModel)this.viewModel).cancelText.set(getArguments().getString("textCancel", "cancel"));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and it is set before super.onCreate, ahead of
        // the dialog's creation.
        setStyle(1, R.style.KaraokeDialogTheme);
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fixes the window at 528 by 264 dp, converted to pixels.
            dialog.getWindow().setLayout(DimensionUtil.dpToPx(528), DimensionUtil.dpToPx(264));
            if (getDialog().getWindow() != null && this.fullScreen) {
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, and visibility 6 combines
                // hiding the navigation bar (2) with fullscreen (4).
                getDialog().getWindow().setFlags(1024, 1024);
                getDialog().getWindow().getDecorView().setSystemUiVisibility(6);
            }
        }
        return super.onCreateView(inflater, container, bundle);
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

    /**
     * Receives the user's choice; each method runs before the dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onCancel();

        void onSure();
    }
}
