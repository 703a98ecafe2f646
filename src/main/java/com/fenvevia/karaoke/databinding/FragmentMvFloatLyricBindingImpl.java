/*
 * Concrete binding for the floating lyric layout that pushes MvFloatLyricViewModel state into the
 * views. Changes are tracked as bits in mDirtyFlags: 0x1 to 0x8 for the four observed fields, 0x10
 * for a new view model and 0x20 for a full invalidation. setViewModel, the onChange handlers and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected values, re-registers listeners and calls the binding adapters. The
 * constructor ends with invalidateAll so that the first pass sets every view.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvLyricView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMvFloatLyricBindingImpl extends FragmentMvFloatLyricBinding {

    /**
     * There are no included sub-layouts, so mapBindings only resolves this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots here: constraintRoot goes to
        // index 7 and linearRoot to 8, after the bound views at indices 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintRoot, 7);
        sViewsWithIds.put(R.id.linearRoot, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMvFloatLyricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 slots, indices 0 to 8, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMvFloatLyricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 creates four listener slots, matching updateRegistration ids 0 to 3 in
        // executeBindings. Array indices map as follows: floatSettingFirst 1, floatSettingFourth
        // 4, floatSettingSecond 3, floatSettingThird 2, floatSettingFifth 5, lyricView 6.
        super(bindingComponent, root, 4
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[1]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[4]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[3]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[2]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[6]
            );
        // mapBindings located these views through their layout tags. Clearing the tags afterwards
        // leaves each view's tag free for other use.
        this.floatSettingFirst.setTag(null);
        this.floatSettingFourth.setTag(null);
        this.floatSettingSecond.setTag(null);
        this.floatSettingThird.setTag(null);
        this.floatSettingFifth.setTag(null);
        this.lyricView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag lets the framework find this binding again from its root view.
        setRootTag(root);
        // executeBindings only runs after requestRebind is called. This call sets bit 0x20 and
        // requests that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x20 is part of every mask
                // tested in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38, 0x20). That one bit
                // makes every block run, so any older bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only id accepted here; it routes to setViewModel, which passes the
        // same id to notifyPropertyChanged. Any other id returns false, telling the caller that
        // the variable is not part of this layout.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.mv.MvFloatLyricViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvevia.karaoke.mv.MvFloatLyricViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30, 0x31, 0x32, 0x34 and 0x38. A new model therefore re-reads
            // the callback and all four observables, and moves each listener registration from the
            // old model's fields to the new model's.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told that variable 8 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is lyricVisible, 1 is
        // desktopLyricEnabled, 2 is songCountText and 3 is isPlaying. An unknown slot returns
        // false, so the framework does not request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLyricVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLyricVisible(androidx.databinding.ObservableBoolean ViewModelLyricVisible, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableBoolean or ObservableField reports
        // from set(); other ids are ignored. Each handler sets only its own bit (0x1, 0x2, 0x4 or
        // 0x8), and returning true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowMode(androidx.databinding.ObservableBoolean ViewModelShowMode, int fieldId) {
        // Slot 1 is filled with viewModel.desktopLyricEnabled, and its bit is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        // Slot 2 is filled with viewModel.songCountText, and its bit is 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own later pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGet = null;
        androidx.databinding.ObservableBoolean viewModelLyricVisible = null;
        androidx.databinding.ObservableBoolean viewModelShowMode = null;
        androidx.databinding.ObservableBoolean viewModelIsPlaying = null;
        boolean viewModelIsPlayingGet = false;
        // The model is read once into a local. If it is null, every value below keeps its default:
        // null text, false booleans and a null callback.
        com.fenvevia.karaoke.mv.MvFloatLyricViewModel viewModel = mViewModel;
        boolean lyricVisibleGet = false;
        boolean viewModelShowModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        int floatSettingFirstIconStyle = 0;
        int floatSettingThirdIconStyle = 0;
        CallbackHolder<Integer> viewModelClickCallback = null;

        // 0x3f covers all six input bits, so the derived values are computed only when at least
        // one of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The click callback is read as a plain field and is not observed. Only a new model
            // (0x10) or a full invalidation (0x20) re-reads it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCallback
                        viewModelClickCallback = viewModel.clickCallback;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lyricVisible
                        viewModelLyricVisible = viewModel.lyricVisible;
                    }
                    // updateRegistration must come before get(). It moves slot 0's listener to the
                    // current lyricVisible object, or drops it when that object is null, so later
                    // set() calls reach onChangeLyricVisible.
                    updateRegistration(0, viewModelLyricVisible);


                    if (viewModelLyricVisible != null) {
                        // read viewModel.lyricVisible.get()
                        lyricVisibleGet = viewModelLyricVisible.get();
                    }

                if((dirtyFlags & 0x31L) != 0) {
                    if(lyricVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        // Example: lyricVisible true gives R.drawable.mv_like. False, or a null
                        // model, gives R.drawable.mv_unlike.
                        floatSettingFirstIconStyle = ((dirtyFlags & 0x31L) != 0) ? (lyricVisibleGet ? R.drawable.mv_like : R.drawable.mv_unlike) : 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desktopLyricEnabled
                        viewModelShowMode = viewModel.desktopLyricEnabled;
                    }
                    // The value held in slot 1 later drives the root view's visibility through
                    // setVisibilityWithAnim.
                    updateRegistration(1, viewModelShowMode);


                    if (viewModelShowMode != null) {
                        // read viewModel.desktopLyricEnabled.get()
                        viewModelShowModeGet = viewModelShowMode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.songCountText
                        viewModelTitleText = viewModel.songCountText;
                    }
                    // The string held in slot 2 becomes floatSettingFourth's text; a null model
                    // passes null.
                    updateRegistration(2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.songCountText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying;
                    }
                    updateRegistration(3, viewModelIsPlaying);


                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // Example: isPlaying true picks R.drawable.mv_play. False, or a null model,
                    // picks R.drawable.mv_pause.
                    floatSettingThirdIconStyle = viewModelIsPlayingGet ? R.drawable.mv_play : R.drawable.mv_pause;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            MvFloatSettingButton.setIconStyle(this.floatSettingFirst, floatSettingFirstIconStyle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All five buttons share one callback object, and each is paired with its own integer:
            // First 0, Third 1, Second 2, Fourth 3, Fifth 4.
            ViewBindingAdapters.bindClickCommand(this.floatSettingFirst, viewModelClickCallback, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingFourth, viewModelClickCallback, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingSecond, viewModelClickCallback, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingThird, viewModelClickCallback, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingFifth, viewModelClickCallback, false, 4, false);
        }
        // Only a full invalidation (0x20) reaches this block. These fixed icons and lyric show
        // type 1 are therefore set on the first pass and after invalidateAll, but not on
        // observable or model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            MvFloatSettingButton.setIconStyle(this.floatSettingFourth, R.drawable.mv_list);
            MvFloatSettingButton.setIconStyle(this.floatSettingSecond, R.drawable.mv_next);
            MvFloatSettingButton.setIconStyle(this.floatSettingFifth, R.drawable.mv_float_lyric_setting_switch);
            MvLyricView.setLyricViewShowType(this.lyricView, androidx.databinding.ViewDataBinding.safeUnbox(1));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MvFloatSettingButton.setTextContent(this.floatSettingFourth, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            MvFloatSettingButton.setIconStyle(this.floatSettingThird, floatSettingThirdIconStyle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The root FrameLayout's visibility follows desktopLyricEnabled, and a null model
            // yields false.
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView0, viewModelShowModeGet, false, 0, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
