/*
 * Implements the delete-confirmation dialog's listener. Cancel does nothing, and confirm deletes
 * every checked work through the fragment's view model.
 */
package com.fenvevia.karaoke.fragment.work;

public class CommandDialogListener implements CommandNoticeDialogFragment.ConfirmListener{

    private final MyWorkFragment fragment;

    public CommandDialogListener(MyWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }
    @Override
    public void onSure() {
        fragment.viewModel.deleteSelectedWorks();
    }

}
