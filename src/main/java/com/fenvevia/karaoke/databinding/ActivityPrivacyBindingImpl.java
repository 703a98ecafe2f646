/*
 * Binds the privacy screen to a PrivacyViewModel: the back icon's command and night-mode image,
 * plus an edge-ratio setting on the root layout that depends on window mode and navigation-bar
 * visibility. Dirty bits 0x1, 0x2 and 0x4 belong to the observable fields navBarVisible,
 * isNightMode and windowMode (local ids 0 to 2), 0x8 to the model and 0x10 to a full invalidation.
 * executeBindings also sets 0x40 or 0x20 to record whether the window mode is LAND_FULL, and reads
 * navBarVisible only in the LAND_FULL case.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.login.privacy.PrivacyViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewBindingAdapters;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // loadingView, webView and frameLayout are reached by id only and carry no binding
        // expressions; each number is the view's slot.
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.frameLayout, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the back icon, and 2 to 4 the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are watched, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[1]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[4]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.karaokeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask of executeBindings, so a new model, or null, refreshes the command,
     * the icon and the edge setting together.
     */
    public void setViewModel(@Nullable PrivacyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagOneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFlagTwoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onMediaWindowModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onFlagOneChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagTwoChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 when windowMode's whole value is set, which recomputes landFull and the root's
     * edge setting.
     */
    public final boolean onMediaWindowModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        PrivacyViewModel viewModel = this.viewModel;
        CallbackHolder backClick;
        boolean nightMode;
        boolean landFull;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The back command comes from valueCallback and is refreshed only with the model or
            // invalidate bit; a null model gives null.
            backClick = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.valueCallback : null;
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean nightModeFlag = null;
                if (viewModel != null) {
                    nightModeFlag = viewModel.isNightMode;
                }
                updateRegistration(1, nightModeFlag);
                nightMode = nightModeFlag != null ? nightModeFlag.get() : false;
            } else {
                nightMode = false;
            }
            // 0x1d includes navBarVisible's bit 0x1, so a navigation-bar change also re-reads the
            // window mode, since whether the bar matters depends on that mode.
            long windowModeFlags = dirtyFlags & 0x1dL;
            if (windowModeFlags != 0) {
                ObservableField<MediaWindowMode> mediaWindowMode = null;
                if (viewModel != null) {
                    mediaWindowMode = viewModel.windowMode;
                }
                updateRegistration(2, mediaWindowMode);
                // A null field or null value compares unequal to LAND_FULL and yields false.
                landFull = (mediaWindowMode != null ? mediaWindowMode.get() : null) == MediaWindowMode.LAND_FULL;
                if (windowModeFlags != 0) {
                    if (landFull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                landFull = false;
            }
        } else {
            landFull = false;
            nightMode = false;
            backClick = null;
        }
        boolean notFullWindow;
        // navBarVisible is read and registered only when 0x40 was set above, that is, in LAND_FULL
        // mode; otherwise notFullWindow starts false.
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableBoolean fullWindow = null;
            if (viewModel != null) {
                fullWindow = viewModel.navBarVisible;
            }
            updateRegistration(0, fullWindow);
            notFullWindow = !(fullWindow != null ? fullWindow.get() : false);
        } else {
            notFullWindow = false;
        }
        // Outside LAND_FULL, notFullWindow is forced false. For example, LAND_FULL with
        // navBarVisible false gives true, while LAND_FULL with it true, or any other mode, gives
        // false.
        long windowModeDirty = dirtyFlags & 0x1dL;
        if (windowModeDirty == 0 || !landFull) {
            notFullWindow = false;
        }

        // Applies valueCallback as the back icon's command only when the model changed or a full
        // invalidation ran.
        if ((dirtyFlags & 0x18L) != 0) {
                ViewBindingAdapters.bindClickCommand(this.karaokeImage, backClick, false, 0, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                ViewBindingAdapters.setImageWithUiMode(this.karaokeImage, R.drawable.icon_public_leftarrow_svg, nightMode);
        }
        // Both edge arguments get the same value, applied whenever the window mode, bar
        // visibility, model or invalidate bit changed.
        if (windowModeDirty != 0) {
                CardBindingAdapter.adoptEdgeRatio(this.mboundView0, notFullWindow, notFullWindow);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
