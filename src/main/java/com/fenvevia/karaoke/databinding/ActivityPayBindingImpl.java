/*
 * Binds the pay screen to a PayKaraokeViewModel, driving the close icon's image and click command
 * and the root FrameLayout's background. Three dirty bits track the model's isNightMode field
 * (0x1), the model itself (0x2) and a full invalidation (0x4). Observer callbacks and setViewModel
 * set these bits and request a rebind, and executeBindings consumes them to update only the
 * affected views.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.login.activity.PayKaraokeViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewPager and titleTab are reached by id only and have no binding expressions; they fill
        // slots 2 and 3.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.titleTab, 3);
    }

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the close icon, and 2 and 3 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, isNightMode, is watched under local id 0.
        super(bindingComponent, root, 1
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fenvevia.widget.tab.BydTitleTab) bindings[3]
            );
        this.karaokeImage.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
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
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.login.activity.PayKaraokeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 re-reads the finish command and night-mode flag from the new model; with null, the
     * icon gets a null command and night mode becomes false.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.login.activity.PayKaraokeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagOneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 only on a whole-value change (fieldId 0); that re-applies the night-mode image and
     * background but not the click command.
     */
    public final boolean onFlagOneChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayKaraokeViewModel viewModel = this.viewModel;
        long nightModeFlags = dirtyFlags & 0x7L;
        CallbackHolder backClick;
        boolean nightMode;

        if (nightModeFlags != 0) {
            // The finish command is read only when the model or invalidate bit is set; after a
            // night-mode change alone it stays null and is not applied, because the click block
            // needs 0x6.
            backClick = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.finishCommand : null;
            ObservableBoolean nightModeFlag = null;
            if (viewModel != null) {
                nightModeFlag = viewModel.isNightMode;
            }
            // Registers the current isNightMode under local id 0 so its changes reach
            // onFlagOneChanged.
            updateRegistration(0, nightModeFlag);
            nightMode = nightModeFlag != null ? nightModeFlag.get() : false;
        } else {
            backClick = null;
            nightMode = false;
        }
        if (nightModeFlags != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImage, R.drawable.ic_public_close, nightMode);
            CardBindingAdapter.setBackgroundWithUiMode(this.frameLayout, R.drawable.bg_my_login, nightMode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.karaokeImage, backClick, false, null, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
