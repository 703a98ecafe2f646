/*
 * Binds the free-VIP-count screen. Two observables drive it. The free count comes from the
 * AccountManager singleton rather than from the view model. The close countdown comes from the
 * VipFreeCountViewModel's remainingSeconds. Both numbers are formatted into string resources for
 * the count text and the primary button. The model's closeCommand and openPayCommand become the
 * two buttons' click actions. The secondary button's label is built once, on a full refresh. As in
 * the other bindings, changes set bits in mDirtyFlags and executeBindings consumes them.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.login.activity.VipFreeCountViewModel;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.R;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityVipFreeBindingImpl extends ActivityVipFreeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container and badge image take slots 4 and 5; slots 0 to 3 are the root and the
        // three tagged views that bindings write to.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.badgeImage, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Bits: 0x1 the AccountManager free count, 0x2 remainingSeconds, 0x4 viewModel, 0x8 full
     * refresh, all guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ActivityVipFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVipFreeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots: 0 for the account free count and 1 for the model's
        // remainingSeconds.
        super(bindingComponent,
                view,
                2,
                bindings[4] == null ? null : (ConstraintLayout) bindings[4],
                bindings[5] == null ? null : (ImageView) bindings[5],
                bindings[3] == null ? null : (BydButton) bindings[3],
                bindings[2] == null ? null : (BydButton) bindings[2],
                bindings[1] == null ? null : (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask in executeBindings, so it alone forces a complete bind,
            // including the one-time secondary button label.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((VipFreeCountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VipFreeCountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in masks 0xE and 0xC, but not 0x9 or 0x8, so a new model leaves the free
            // count text and the secondary label untouched.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFreeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeMaxCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFreeCount(ObservableInt ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMaxCount(ObservableInt ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot = 0;
        synchronized (this) {
            dirtySnapshot = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String countTextValue = null;
        String maxCountTextValue = null;
        ObservableInt maxCountField = null;
        CallbackHolder payCommand = null;
        CallbackHolder closeCommand = null;

        VipFreeCountViewModel viewModel = this.viewModel;

        // The free count is read from the AccountManager singleton, not from the model. It is
        // refreshed only by its own change or by a full refresh, and it still works while
        // viewModel is null.
        if ((dirtySnapshot & 0x9L) != 0) {
            AccountManager accountManager = AccountManager.getInstance();
            ObservableInt freeCountField = accountManager.freeCount;
            updateRegistration(0, freeCountField);
            int countValue = freeCountField != null ? freeCountField.get() : 0;
            // String.format uses the default locale; a null field counts as 0.
            countTextValue = String.format(countText.getResources().getString(R.string.vip_free_count), countValue);
        }
        // Example: a tick of remainingSeconds gives 0x2. It passes 0xE, so the countdown text is
        // rebuilt, but it fails 0xC, so the click commands are not rebound.
        if ((dirtySnapshot & 0xEL) != 0) {
            if ((dirtySnapshot & 0xCL) != 0 && viewModel != null) {
                payCommand = viewModel.openPayCommand;
                closeCommand = viewModel.closeCommand;
            }
            // A null model clears registration slot 1, and the countdown then formats 0.
            maxCountField = viewModel != null ? viewModel.remainingSeconds : null;
            updateRegistration(1, maxCountField);
            int maxValue = maxCountField != null ? maxCountField.get() : 0;
            maxCountTextValue = String.format(primaryButton.getResources().getString(R.string.vip_free_close_countdown), maxValue);
        }
        if ((dirtySnapshot & 0xEL) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, maxCountTextValue);
        }
        if ((dirtySnapshot & 0xCL) != 0) {
            // The primary button, which shows the countdown, closes the screen; the secondary
            // button opens payment.
            ViewBindingAdapters.bindClickCommand(this.primaryButton, closeCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.secondaryButton, payCommand, false, null, false);
        }
        if ((dirtySnapshot & 0x8L) != 0) {
            // Only a full refresh (0x8) sets this label, which always formats the fixed value 5.
            TextViewBindingAdapter.setText(this.secondaryButton, String.format(secondaryButton.getResources().getString(R.string.vip_free_open_count), 5));
        }
        if ((dirtySnapshot & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): freeCount
        flag 1 (0x2L): maxCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
