/*
 * Binds the play-song tip dialog to an MvPlaySongDialogViewModel. The texts of both buttons, the
 * title and the content are chosen from string resources using the view model's isChineseLocale
 * observable, which is the only registered observable (slot 0). The button clicks go to the view
 * model's confirm and cancel callbacks. setViewModel and changes to the locale flag set dirty
 * bits, and executeBindings applies only the parts whose masks match, while fixed text colours are
 * applied only on a full invalidation.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.dialog.MvPlaySongDialogViewModel;
import com.fenvevia.widget.BydButton;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentPlaySongTipDialogBindingImpl extends FragmentPlaySongTipDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 isChineseLocale, 0x2 viewModel, 0x4 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentPlaySongTipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views listed in sViewsWithIds, mapBindings fills five slots from the layout's
        // binding tags: root, content, title, right button and left button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlaySongTipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single registration of the locale flag.
        super(bindingComponent, root, 1
            , (BydButton) bindings[4]
            , (BydButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        this.textTitle.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // The first pass runs with the everything bit, so the texts and colours are set before any
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((MvPlaySongDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MvPlaySongDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks both the locale flag and the callbacks as needing a fresh read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsChineseLocale((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsChineseLocale(ObservableBoolean isChineseLocale, int fieldId) {
        // Only field id 0 marks the flag dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MvPlaySongDialogViewModel viewModel = mViewModel;
        // Mask 0x7 covers every bit, so any dirty state re-reads and re-registers the locale flag;
        // a null view model registers null and falls back to false.
        long localeDirty = 0x7L & dirtyFlags;
        CallbackHolder cancelCallback;
        boolean viewModelIsChineseLocale;
        CallbackHolder confirmCallback;
        if (localeDirty != 0L) {
            ObservableBoolean isChineseLocale;
            if (viewModel != null) {
                isChineseLocale = viewModel.isChineseLocale;
            } else {
                isChineseLocale = null;
            }
            updateRegistration(0, isChineseLocale);
            if (isChineseLocale != null) {
                viewModelIsChineseLocale = isChineseLocale.get();
            } else {
                viewModelIsChineseLocale = false;
            }
            // The callbacks are refreshed only for a view model change or a full pass, since a
            // locale change alone does not replace them.
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                confirmCallback = viewModel.confirmCallback;
                cancelCallback = viewModel.cancelCallback;
            } else {
                cancelCallback = null;
                confirmCallback = null;
            }
        } else {
            cancelCallback = null;
            confirmCallback = null;
            viewModelIsChineseLocale = false;
        }
        if (localeDirty != 0L) {
            // Each text view gets its cancel, confirm, title or content string resource, with the
            // locale flag passed as the second argument.
            TextBindingAdapters.setNightTextRes(this.buttonLeft, viewModelIsChineseLocale, R.string.dialog_cancel, null, 0, null);
            TextBindingAdapters.setNightTextRes(this.buttonRight, viewModelIsChineseLocale, R.string.dialog_confirm, null, 0, null);
            TextBindingAdapters.setNightTextRes(this.textTitle, viewModelIsChineseLocale, R.string.play_song_tip_title, null, 0, null);
            TextBindingAdapters.setNightTextRes(this.textContent, viewModelIsChineseLocale, R.string.play_song_tip_content, null, 0, null);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Null callbacks are passed when no view model is set.
            ViewBindingAdapters.bindClickCommand(this.buttonLeft, cancelCallback, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.buttonRight, confirmCallback, false, null, false);
        }
        // Colours use a fixed false for the night flag and are set only on a full invalidation, so
        // later view model or locale changes leave them as they are.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextBindingAdapters.setNightTextColor(this.textTitle, false, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.textContent, false, R.color.secondary_text, 0, 0, false);
        }
    }
}
