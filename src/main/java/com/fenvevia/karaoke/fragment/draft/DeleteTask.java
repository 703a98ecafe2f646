/*
 * A Runnable that, when run, makes the draft fragment's view model delete every checked draft.
 */
package com.fenvevia.karaoke.fragment.draft;

public class DeleteTask implements Runnable {
    public final DialogCallback dialogCallback;

    public DeleteTask(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override 
    public void run() {
        this.dialogCallback.fragment.viewModel.deleteSelected();
    }
}
