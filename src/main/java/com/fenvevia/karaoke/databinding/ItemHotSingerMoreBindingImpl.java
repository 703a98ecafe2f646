/*
 * Binds a hot-singer tile whose card carries the view model's singer click command with the bound
 * singer, while the card background and the name text color follow the view model's night-mode
 * observable. Setters and the observable's callback set dirty bits and request a rebind;
 * executeBindings snapshots and clears the bits and updates only the affected views. The
 * night-mode observable is registered in local slot 0, so its changes arrive through
 * onFieldChange.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevia.karaoke.R;

public class ItemHotSingerMoreBindingImpl extends ItemHotSingerMoreBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.fenvevia.widget.BydCardView mboundView1;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * mapBindings fills three tagged slots: root layout 0, card 1, name text 2; no view is mapped
     * by id.
     */
    public ItemHotSingerMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotSingerMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot used for viewModel.isNightMode.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenvevia.widget.BydCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in every mask (0xf, 0xe, 0xd), so the next pass binds all views; the assignment also
     * replaces the all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 5 and 8 reach the two setters; any other id returns false without a change, and a wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setSinger((com.fenvevia.karaoke.beans.SingerBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.HotSingerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in 0xe only, so a new singer rebinds just the card's click.
     */
    public void setSinger(@Nullable com.fenvevia.karaoke.beans.SingerBean Singer) {
        this.mSinger = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in both 0xe and 0xd: a new view model re-reads the command and re-registers its
     * night-mode observable.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.HotSingerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
        // 0 is the field id ObservableBoolean reports when its value is set; bit 0x1 then reaches
        // only mask 0xd, recoloring the card and name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a night-mode toggle alone (0x1) passes 0xf and 0xd but not 0xe, so the background
     * and name color update while the click binding stays.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenvevia.karaoke.beans.SingerBean singer = mSinger;
        androidx.databinding.ObservableBoolean viewModelIsNightMode = null;
        com.fenvevia.karaoke.fragment.HotSingerViewModel viewModel = mViewModel;
        zenvivik.compat.CallbackHolder<com.fenvevia.karaoke.beans.SingerBean> singerClickCommand = null;
        boolean viewModelIsNightModeGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // A null view model leaves the command null, and the card is then bound with that null
            // command.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.singerClickCommand
                        singerClickCommand = viewModel.singerClickCommand;
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isNightMode
                viewModelIsNightMode = viewModel.isNightMode;
            }
            // Registering on each pass moves the listener to the current view model's observable;
            // a null view model clears slot 0 and night mode falls back to false.
            updateRegistration(0, viewModelIsNightMode);


            if (viewModelIsNightMode != null) {
                // read viewModel.isNightMode.get()
                viewModelIsNightModeGet = viewModelIsNightMode.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView1, singerClickCommand, false, singer, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The card background and name color both use the same night-mode value, each with its
            // own color resource.
            zenvivik.compat.CardBindingAdapter.setCardBackgroundByUiMode(this.mboundView1, R.color.mv_song_card_bg, viewModelIsNightModeGet);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.nameText, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode
        flag 1 (0x2L): singer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
