/*
 * Confirmation listener for the delete dialog. Cancel does nothing. Confirming posts a DeleteTask
 * to the draft list view, so deletion runs later on the UI thread; it is skipped when the binding
 * or the list is absent.
 */
package com.fenvevia.karaoke.fragment.draft;

import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.databinding.FragmentMyDraftBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

public class DialogCallback implements CommandNoticeDialogFragment.ConfirmListener {
    public final MyDraftFragment fragment;

    public DialogCallback(MyDraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSure() {
        ViewDataBinding viewDataBinding = this.fragment.binding;
        if (viewDataBinding == null || ((FragmentMyDraftBinding) viewDataBinding).draftList == null) {
            return;
        }
        ((FragmentMyDraftBinding) this.fragment.binding).draftList.post(new DeleteTask(this));
    }
}
