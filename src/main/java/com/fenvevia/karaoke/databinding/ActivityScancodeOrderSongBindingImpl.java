/*
 * Drives the order-song QR screen from a ScanCodeForOrderSongViewModel. The close button's icon
 * and click action, the QR cover image, the loading indicator and the title text follow the
 * model's isNightMode, qrUrl, state and statusText observables and its finishCommand. Setters and
 * change handlers only mark bits in mDirtyFlags. executeBindings consumes those bits and applies
 * the results. The state value is compared against the model's STATE_LOADING, STATE_QR_READY and
 * STATE_FAILED constants to decide whether the indicator spins or shows and whether the cover
 * shows.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.login.activity.ScanCodeForOrderSongViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.QRLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityScancodeOrderSongBindingImpl extends ActivityScancodeOrderSongBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the container, which no binding writes; slots 0 to 4 are the root and the
        // four tagged views that bindings update.
        sViewsWithIds.put(R.id.scan_container, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Stored bits: 0x1 isNightMode, 0x2 statusText, 0x4 qrUrl, 0x8 state, 0x10 viewModel, 0x20
     * full refresh. Bits 0x40 and 0x80 are added only to the local snapshot in executeBindings and
     * never stored here.
     */
    public long mDirtyFlags = -1L;

    public ActivityScancodeOrderSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root, four tagged views and the container from sViewsWithIds; a view
        // missing from the layout leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScancodeOrderSongBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Four observable slots are reserved, matching registration indexes 0 to 3 in
        // executeBindings.
        super(bindingComponent,
                view,
                4,
                bindings[3] == null ? null : (QRLoadingView) bindings[3],
                bindings[1] == null ? null : (KaraokeImageView) bindings[1],
                bindings[2] == null ? null : (ShapeableImageView) bindings[2],
                bindings[5] == null ? null : (FrameLayout) bindings[5],
                bindings[4] == null ? null : (TextView) bindings[4]);
        loadingView.setTag(null);
        karaokeImageView.setTag(null);
        coverImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask that executeBindings tests, so setting it alone forces
            // every view to be rebound.
            mDirtyFlags = 32L;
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
        // The only accepted variable id is 8; any other id returns false.
        if (8 == variableId) {
            setViewModel((ScanCodeForOrderSongViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScanCodeForOrderSongViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 belongs to every mask except the one built only from the extra snapshot bits,
            // so a new model re-reads and re-registers everything it supplies.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with isNightMode, slot 1 with statusText, slot 2 with qrUrl and
        // slot 3 with state, as set in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSongNameField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCodeIndexField((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStateFlag(ObservableBoolean ObservableFlag, int fieldId) {
        // Only the BR._all notification marks the bit; notifications for other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSongNameField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHintField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCodeIndexField(ObservableInt ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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

        boolean loadingVisible = false;
        boolean loadingSpinning = false;
        boolean coverVisible = false;
        boolean imageModeValue = false;
        int currentState = 0;
        String hintValue = null;
        String songNameValue = null;
        ObservableField<String> hintField = null;
        ObservableField<String> songNameField = null;
        ObservableInt stateField = null;
        CallbackHolder finishCommand = null;

        ScanCodeForOrderSongViewModel viewModel = this.viewModel;
        int stateReady = 0;
        int stateLoading = 0;

        // The model's state constants are read only when the state, the model or a full refresh is
        // pending; otherwise both locals stay 0 and are not used.
        if ((dirtySnapshot & 0x38L) != 0) {
            stateReady = ScanCodeForOrderSongViewModel.STATE_QR_READY;
            stateLoading = ScanCodeForOrderSongViewModel.STATE_LOADING;
        }
        if ((dirtySnapshot & 0x3FL) != 0) {
            // finishCommand is a plain field, so only a new model or a full refresh re-reads it.
            if ((dirtySnapshot & 0x30L) != 0 && viewModel != null) {
                finishCommand = viewModel.finishCommand;
            }
            if ((dirtySnapshot & 0x31L) != 0) {
                ObservableBoolean visibleField = viewModel != null ? viewModel.isNightMode : null;
                updateRegistration(0, visibleField);
                imageModeValue = visibleField != null && visibleField.get();
            }
            if ((dirtySnapshot & 0x32L) != 0) {
                // statusText is registered in slot 1 (bit 0x2) and ends up as the title text.
                hintField = viewModel != null ? viewModel.statusText : null;
                updateRegistration(1, hintField);
                hintValue = hintField != null ? hintField.get() : null;
            }
            if ((dirtySnapshot & 0x34L) != 0) {
                // qrUrl is registered in slot 2 (bit 0x4) and feeds the QR bitmap on the cover
                // image.
                songNameField = viewModel != null ? viewModel.qrUrl : null;
                updateRegistration(2, songNameField);
                songNameValue = songNameField != null ? songNameField.get() : null;
            }
            if ((dirtySnapshot & 0x38L) != 0) {
                stateField = viewModel != null ? viewModel.state : null;
                updateRegistration(3, stateField);
                // A null model or state field reads as state 0.
                currentState = stateField != null ? stateField.get() : 0;
                loadingSpinning = currentState == stateLoading;
                coverVisible = currentState == stateReady;
                // 0x80 marks the loading state, 0x40 any other state
                if ((dirtySnapshot & 0x38L) != 0) {
                    dirtySnapshot |= loadingSpinning ? 0x80L : 0x40L;
                }
            }
        }
        // Example: if state equals STATE_FAILED and differs from STATE_LOADING, 0x40 is set, so
        // the indicator is visible without spinning. If state equals STATE_LOADING, 0x80 is set
        // and the indicator both spins and shows. Any other state hides it.
        loadingVisible = (dirtySnapshot & 0x40L) != 0 && currentState == ScanCodeForOrderSongViewModel.STATE_FAILED;
        if ((dirtySnapshot & 0x38L) != 0) {
            loadingVisible = loadingSpinning || loadingVisible;
        } else {
            // Without a state-related bit, the indicator's inputs are not applied at all, so this
            // value is never used.
            loadingVisible = false;
        }

        if ((dirtySnapshot & 0x38L) != 0) {
            // The spin and visibility flags go to the loading indicator together, and the cover is
            // shown only in the ready state.
            ViewBindingAdapters.setRotateAndVisible(this.loadingView, loadingSpinning, loadingVisible);
            ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, coverVisible, false, 0, 0);
        }
        if ((dirtySnapshot & 0x31L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView, R.drawable.ic_public_close, imageModeValue);
        }
        if ((dirtySnapshot & 0x30L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView, finishCommand, false, null, false);
        }
        if ((dirtySnapshot & 0x34L) != 0) {
            // The QR image is rebuilt from the qrUrl string with the fixed arguments 240 and 7
            // whenever the URL, the model or a full refresh is pending.
            ViewBindingAdapters.setQrBitmap(this.coverImage, songNameValue, 240, 7);
        }
        if ((dirtySnapshot & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hintValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stateFlag
        flag 1 (0x2L): songNameField
        flag 2 (0x4L): hintField
        flag 3 (0x8L): codeIndexField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
