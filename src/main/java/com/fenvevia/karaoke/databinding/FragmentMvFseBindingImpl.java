/*
 * Binds an MvViewModel to the views of one fragment layout: it copies values from the model's
 * observable fields into the views and sends their clicks back to the model. The constructor
 * collects the views through mapBindings, clears their tags and calls invalidateAll, which queues
 * a full bind. setModel and the per-slot change handlers only set bits in mDirtyFlags under this
 * object's lock and request a rebind. executeBindings later copies and clears both dirty words,
 * re-reads only the observables whose bits are set, registers them again in slots 0 to 24, and
 * applies the results to the views. Bits 0 to 24 stand for those slots, bit 25 for a new model and
 * bit 26 for a full bind. Higher bits are set only on the local copy inside executeBindings, where
 * they carry the result of a branch from the reading phase into later steps.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.MvViewModel;
import com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton;
import com.fenvevia.karaoke.view.mv.MvConsoleLottieButton;
import com.fenvevia.karaoke.view.mv.MvConsolePlayButton;
import com.fenvevia.karaoke.view.mv.MvCountDownView;
import com.fenvevia.karaoke.view.mv.MvDragView;
import com.fenvevia.karaoke.view.mv.MvFavoriteImageView;
import com.fenvevia.karaoke.view.mv.MvFloatListLottieView;
import com.fenvevia.karaoke.view.mv.MvFloatPlayImageView;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvFloatTextView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.karaoke.view.mv.MvSettingButton;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.ViewSizer;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Every change to the dirty flags below happens while holding this instance's lock, the same lock
 * executeBindings holds when it copies and clears them. A change that arrives during a bind
 * therefore lands in the next pass instead of being lost.
 */
public class FragmentMvFseBindingImpl extends FragmentMvFseBinding  {

    /**
     * A null sIncludes means no included layout brings its own binding, so mapBindings collects
     * every view directly into the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found through this table. Each
        // resource id maps to a fixed slot from 53 to 62 of the 63-entry bindings array, and the
        // constructor casts bindings[53] to bindings[62] by the same numbers, so an entry here and
        // its cast must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 53);
        sViewsWithIds.put(R.id.ktvVideoLayout, 54);
        sViewsWithIds.put(R.id.perfectAnimView, 55);
        sViewsWithIds.put(R.id.simpleScoreBar, 56);
        sViewsWithIds.put(R.id.headerLayout, 57);
        sViewsWithIds.put(R.id.constraintLayoutSecond, 58);
        sViewsWithIds.put(R.id.imageViewThird, 59);
        sViewsWithIds.put(R.id.textViewFirst, 60);
        sViewsWithIds.put(R.id.loading_view, 61);
        sViewsWithIds.put(R.id.linearLayoutFourth, 62);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each mboundView field is named after the bindings index it is taken from, for example
     * mboundView11 is bindings[11] and mboundView52 is bindings[52]; these views are held by this
     * class and not by the base binding.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.LinearLayout mboundView25;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView38;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView41;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView43;
    @NonNull
    public final android.widget.TextView mboundView52;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    public ViewModelClickListener mViewModelClickListener;

    /**
     * mapBindings walks the inflated root and fills an array of 63 slots (indices 0 to 62), using
     * sViewsWithIds for views that have only an id, then hands the array to the private
     * constructor.
     */
    public FragmentMvFseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentMvFseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed to the base class is the number of observable registration slots, which
        // matches the 25 cases of onFieldChange and the slot numbers 0 to 24 given to
        // updateRegistration. Every other argument is a view cast from a fixed bindings index, so
        // the index and the cast type must match the layout.
        super(bindingComponent, root, 25
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[36]
            , (com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton) bindings[27]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[15]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[18]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[17]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[16]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[19]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[31]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[34]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[37]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[30]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[32]
            , (com.fenvevia.karaoke.view.mv.MvConsolePlayButton) bindings[29]
            , (com.fenvevia.widget.BydButton) bindings[42]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[28]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[33]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[35]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenvevia.karaoke.view.mv.MvDragView) bindings[13]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvevia.karaoke.view.mv.MvMusicSpaceBg) bindings[3]
            , (com.fenvevia.karaoke.view.mv.MvFloatListLottieView) bindings[50]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[47]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[23]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[40]
            , (android.widget.FrameLayout) bindings[5]
            , null
            , (android.widget.ImageView) bindings[12]
            , (com.fenvevia.karaoke.view.mv.MvFavoriteImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (com.fenvevia.karaoke.view.mv.MvFloatNextButton) bindings[45]
            , (com.fenvevia.karaoke.view.mv.MvFloatPlayImageView) bindings[44]
            , null
            , null
            , (android.widget.ImageView) bindings[59]
            , null
            , (com.lordaren.ktv.intonation.view.PerfectAnimView) bindings[55]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[61]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[20]
            , (com.fenvevia.karaoke.view.mv.MvCountDownView) bindings[21]
            , (android.widget.LinearLayout) bindings[62]
            , (com.lordaren.ktv.intonation.view.SimpleScoreBar) bindings[56]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.lordaren.ktv.intonation.SingIntonationViewer) bindings[7]
            , (android.widget.ProgressBar) bindings[51]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fenvevia.karaoke.view.mv.MvFloatTextView) bindings[46]
            , null
            , null
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[26]
            , (privinix.support.video.ktv.KtvVideoLayout) bindings[54]
            );
        // Each captured view has its tag reset to null, because the tag was only needed while
        // mapBindings located it.
        this.settingButton.setTag(null);
        this.consoleFavoriteButton.setTag(null);
        this.floatSettingButton.setTag(null);
        this.floatSettingButton2.setTag(null);
        this.floatSettingButton3.setTag(null);
        this.floatSettingButton4.setTag(null);
        this.floatSettingButton5.setTag(null);
        this.consoleLottieButton.setTag(null);
        this.settingButton2.setTag(null);
        this.settingButton3.setTag(null);
        this.consoleLottieButton2.setTag(null);
        this.settingButton4.setTag(null);
        this.consolePlayButton.setTag(null);
        this.bydButton.setTag(null);
        this.consoleLottieButton3.setTag(null);
        this.settingButton5.setTag(null);
        this.settingButton6.setTag(null);
        this.constraintLayout4.setTag(null);
        this.linearLayout.setTag(null);
        this.dragView.setTag(null);
        this.constraintLayout6.setTag(null);
        this.musicSpaceBg.setTag(null);
        this.floatListLottieView.setTag(null);
        this.lyricView.setTag(null);
        this.karaokeImageView.setTag(null);
        this.karaokeImageView2.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.favoriteImageView.setTag(null);
        this.imageView2.setTag(null);
        this.floatNextButton.setTag(null);
        this.floatPlayImageView.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.lyricView2.setTag(null);
        // These casts use the same fixed indices as the field names, so renumbering the layout
        // means changing both the cast index and the field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView38 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.countDownView.setTag(null);
        this.frameLayout3.setTag(null);
        this.constraintLayout8.setTag(null);
        this.singIntonationViewer.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.floatTextView.setTag(null);
        this.textView3.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be found from
        // the root.
        setRootTag(root);
        // The constructor ends by queueing a full bind. No view shows model data until
        // executeBindings runs, and while no model is set every model read inside it falls back to
        // null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 26 (0x4000000) is set, and every other bit in both words is cleared in
                // the same step. That one bit is enough, because each model-reading section of
                // executeBindings tests a mask that contains 0x4000000, and the one-time setup
                // block tests that bit by itself.
                mDirtyFlags = 0x4000000L;
                mDirtyFlags2 = 0x0L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass merge into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either dirty word still has any bit set. Both words are read
            // under the same lock that executeBindings holds when it clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, and it is routed to setModel. Any other id leaves the
        // binding unchanged and returns false, so the caller knows this layout has no such
        // variable. A value of the wrong type for id 8 fails at the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setModel((com.fenvevia.karaoke.mv.MvViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.fenvevia.karaoke.mv.MvViewModel Model) {
        // The field is written before the lock is taken. executeBindings reads it once into a
        // local at its start, so a model swapped in during a bind is applied on the next pass.
        this.mViewModel = Model;
        synchronized(this) {
            // Bit 25 marks a new model. Every model-reading section tests a mask that contains
            // 0x2000000, so all derived values and registrations are rebuilt, but the static setup
            // guarded by bit 26 alone is not repeated. A null model is allowed: each read then
            // gives null, false or 0, and every slot is registered with null.
            mDirtyFlags |= 0x2000000L;
        }
        // Observers of this binding are told that variable 8 changed, and requestRebind then
        // schedules the pass that applies it.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The observable that fired arrives as object. Each case casts it to the type registered in
     * that slot, so registering a different observable type in a slot would fail here with a
     * ClassCastException.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. The slot, not the handler's name,
        // decides which model field it watches; for example slot 1 is registered for
        // model.micOpen. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onCountDownChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onRecordingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onReloadFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onSongMidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onDragEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onProgressMaxChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onControlsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onModeIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onModeLabelChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onPlayModeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onHeaderTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onPercentChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onIconToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onSelectedIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onSwitchingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onPanelVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onLyricLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onIconStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onNightModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onIsFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot number reports no change and leaves the dirty flags untouched.
        return false;
    }
    /**
     * Slot 0, model.lyricOffset. An observable reports a new value with field id 0, which sets bit
     * 0x1. That bit drives the countdown view's number and, together with model.currentIndex, its
     * visibility. Any other field id is ignored and returns false.
     */
    public final boolean onCountDownChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, model.micOpen: bit 0x2 selects the open or closed microphone icon of settingButton2.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, model.subtitle: bit 0x4 refreshes the text of mboundView24 and mboundView41.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, model.controlsVisible: bit 0x8 swaps the visibility of lyricView and floatTextView.
     * It also feeds the drag view's visibility and the layout of linearLayout2.
     */
    public final boolean onRecordingChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, model.reloadFlag: bit 0x10 passes the flag to updateFloatPlayView on both play
     * views.
     */
    public final boolean onReloadFlagChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, model.title: bit 0x20 updates both play views and picks floatTextView's colour from
     * whether the title is empty.
     */
    public final boolean onSongMidChanged(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, model.busy: bit 0x40 drives the animated visibility of frameLayout3, together with
     * playMode.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, model.scoreEnabled: bit 0x80 drives settingButton5's icon and text, the drag
     * position, frameLayout's visibility and the layout of linearLayout2.
     */
    public final boolean onDragEnabledChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, model.songLimit: bit 0x100 sets the progress bar's maximum.
     */
    public final boolean onProgressMaxChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, model.loading: bit 0x200 shows or hides linearLayout3.
     */
    public final boolean onControlsVisibleChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, model.currentIndex: bit 0x400 drives several visibilities directly and, through
     * derived local bits, those of the drag view and the countdown view.
     */
    public final boolean onModeIndexChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, model.originalVocalEnabled: bit 0x800 sets settingButton4's icon and text.
     */
    public final boolean onModeLabelChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, model.playMode: bit 0x1000 sets settingButton3's icon, musicSpaceBg, the layout
     * sizers, the countdown position, and enters the tests for frameLayout3 and linearLayout2.
     */
    public final boolean onPlayModeChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, model.headerTitle: bit 0x2000 sets floatTextView's text.
     */
    public final boolean onHeaderTitleChanged(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, model.songCount: bit 0x4000 refreshes the list size on floatSettingButton2,
     * consoleLottieButton and floatListLottieView.
     */
    public final boolean onPercentChanged(androidx.databinding.ObservableField<java.lang.Integer> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, model.isPlaying: bit 0x8000 sets floatSettingButton4's icon.
     */
    public final boolean onIconToggleChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, model.selectedIndex: bit 0x10000 sets the progress bar's position.
     */
    public final boolean onSelectedIndexChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, model.isCurrentSong: bit 0x20000 updates both favourite views, floatSettingButton's
     * icon and the favourite night-mode call.
     */
    public final boolean onFavoriteChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, model.switching: bit 0x40000 shows or hides the recycler view.
     */
    public final boolean onSwitchingChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, model.isPlaybackReady: bit 0x80000 shows or hides constraintLayout8.
     */
    public final boolean onPanelVisibleChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, model.isLoadingLyric: bit 0x100000 shows or hides settingButton2.
     */
    public final boolean onLyricLoadingChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, model.isChineseLocale: bit 0x200000 re-runs every text call that takes this flag.
     */
    public final boolean onIconStateChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, model.isNightMode: bit 0x400000 swaps the night images and background and
     * re-applies floatTextView's night colour.
     */
    public final boolean onNightModeChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, model.progress: bit 0x800000 moves the drag view and sets lyricView2's show type.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, model.skipPreludeVisible: bit 0x1000000 shows or hides linearLayout2.
     */
    public final boolean onIsFavoriteChanged(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    // Reads the dirty observables of the model and pushes their values into the views.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Both words are copied and zeroed in one locked step, so flags set after this point go to
        // the next pass. The rest of the method works only on the local copies. It may OR in bits
        // above 26, which exist only locally and carry a branch result from the reading phase to
        // the applying phase.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // The model is read once here. A null model is allowed, and every read below then gives
        // null, false or 0.
        MvViewModel model = mViewModel;
        ObservableInt modelModeIndex = null;
        ViewModelClickListener modelClickListener;
        boolean modelContentAlphaGet;
        int modeIndexIsOne;
        int modelModeIndexGet;
        int optionsVisibility;
        int dragFrameVisibility;
        int floatTextVisibility;
        int floatLyricVisibility;
        int dragIcon;
        int dragText;
        int modelProgressMaxGet;
        int controlsVisibility;
        int mboundView1Visibility;
        int modeLabelIcon;
        int modeLabelText;
        int playModeIcon;
        boolean playModeIsOne;
        int playModeUnboxed;
        String modelHeaderTitleGet;
        int favoriteIcon;
        CallbackHolder<Integer> modelClickEvent;
        int modelCountDownGet;
        String listSizeText;
        int switchingVisibility;
        int panelVisibility;
        int countDownUnboxed;
        int modelProgressGet;
        int listSizeUnboxed;
        int recordingIcon;
        int lyricLoadingVisibility;
        ObservableInt modelPlayMode;
        int iconToggleIcon;
        int modelPlayModeGet;
        ObservableBoolean modelIsFavorite;
        boolean modelIsFavoriteGet;
        boolean modelContentVisibleGet;
        ObservableInt modelCountDown;
        boolean modeIndexIsTwo;
        boolean modelTextVisibleGet;
        String modelSongMidGet;
        int songMidTextColor;
        boolean modelReloadFlagGet;
        boolean modelDragEnableGet;
        int modelLyricShowTypeGet;
        int modeIndexZeroVisibility;
        boolean modelNightModeGet;
        String modelSubtitleGet;

        // Mask 0x7ffffff covers bits 0 to 26: all 25 slots, the new-model bit and the full-bind
        // bit. Each inner section follows one pattern. It tests the slots it depends on plus
        // 0x6000000, reads the observable from the model, registers it again in its slot, and
        // derives a view value.
        if ((dirtyFlags & 0x7ffffffL) != 0L) {
            if ((dirtyFlags & 0x6000001L) != 0L) {
                modelCountDown = model != null ? model.lyricOffset : null;
                // Registering again on each read moves the listener to the current model's
                // observable, so after setModel the old model's fields no longer trigger rebinds
                // here.
                updateRegistration(0, modelCountDown);
                modelCountDownGet = modelCountDown != null ? modelCountDown.get() : 0;
                // safeUnbox of a freshly boxed int gives back the same int. With no model or no
                // observable the count is 0.
                countDownUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(modelCountDownGet));
            } else {
                modelCountDownGet = 0;
                countDownUnboxed = 0;
                modelCountDown = null;
            }
            if ((dirtyFlags & 0x6000002L) != 0L) {
                ObservableBoolean modelRecording = model != null ? model.micOpen : null;
                updateRegistration(1, modelRecording);
                // A missing model or observable reads as false, so the closed microphone icon is
                // the default.
                boolean modelRecordingGet = modelRecording != null && modelRecording.get();
                dirtyFlags2 |= modelRecordingGet ? 65536L : 32768L;
                recordingIcon = modelRecordingGet ? R.drawable.mv_setting_mic_open : R.drawable.mv_setting_mic_close;
            } else {
                recordingIcon = 0;
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                ObservableField<String> modelSubtitle = model != null ? model.subtitle : null;
                updateRegistration(2, modelSubtitle);
                // A null model or null subtitle leaves the text null, and setText near the end
                // applies that null to both subtitle views.
                modelSubtitleGet = modelSubtitle != null ? modelSubtitle.get() : null;
            } else {
                modelSubtitleGet = null;
            }
            // Mask 0x6001488 joins slots 3, 7, 10 and 12. model.controlsVisible is needed by its
            // own views, by layoutOptions together with scoreEnabled and playMode, and by the drag
            // view together with currentIndex, so it is read again whenever any of those changes.
            if ((dirtyFlags & 0x6001488L) != 0L) {
                ObservableBoolean modelContentVisible = model != null ? model.controlsVisible : null;
                updateRegistration(3, modelContentVisible);
                modelContentVisibleGet = modelContentVisible != null && modelContentVisible.get();
                if ((dirtyFlags & 0x6000408L) != 0L) {
                    // Bit 56 is set when controlsVisible is true and bit 55 when it is false.
                    // Later, bit 56 makes this method fetch currentIndex even if slot 10 did not
                    // change, because the drag view is shown only when controlsVisible is true and
                    // currentIndex is 2.
                    dirtyFlags |= modelContentVisibleGet ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x6000008L) != 0L) {
                    if (modelContentVisibleGet) {
                        dirtyFlags2 |= 1L;
                        dirtyFlags2 |= 256L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags2 |= 128L;
                    }
                    // The two float views swap. controlsVisible true gives floatTextView INVISIBLE
                    // (4) and lyricView VISIBLE (0); false gives the reverse. INVISIBLE rather
                    // than GONE keeps the hidden view's space in the layout.
                    floatTextVisibility = modelContentVisibleGet ? 4 : 0;
                    floatLyricVisibility = modelContentVisibleGet ? 0 : 4;
                } else {
                    // When only slot 7, 10 or 12 caused this read, these zero placeholders are
                    // never written, because the step that applies them tests 0x6000008.
                    floatTextVisibility = 0;
                    floatLyricVisibility = 0;
                }
            } else {
                modelContentVisibleGet = false;
                floatTextVisibility = 0;
                floatLyricVisibility = 0;
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                ObservableBoolean modelReloadFlag = model != null ? model.reloadFlag : null;
                updateRegistration(4, modelReloadFlag);
                modelReloadFlagGet = modelReloadFlag != null && modelReloadFlag.get();
            } else {
                modelReloadFlagGet = false;
            }
            // The click holder and the reusable listener are refreshed only for a new model or a
            // full bind. The listener object is created once and kept in mViewModelClickListener,
            // and only its target model changes. With no model both stay null, so the views get a
            // null holder and the drag view gets a null listener.
            if ((dirtyFlags & 0x6000000L) != 0L && model != null) {
                modelClickEvent = model.onValueChanged;
                ViewModelClickListener listener = mViewModelClickListener;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    mViewModelClickListener = listener;
                }
                modelClickListener = listener.setValue(model);
            } else {
                modelClickEvent = null;
                modelClickListener = null;
            }
            // Mask 0x6400020 adds slot 22 to slot 5. The night text colour applied at the end
            // needs songMidTextColor, so model.title is read again when only isNightMode changes.
            if ((dirtyFlags & 0x6400020L) != 0L) {
                ObservableField<String> modelSongMid = model != null ? model.title : null;
                updateRegistration(5, modelSongMid);
                modelSongMidGet = modelSongMid != null ? modelSongMid.get() : null;
                boolean songMidEmpty = TextUtils.isEmpty(modelSongMidGet);
                dirtyFlags |= songMidEmpty ? 288230376151711744L : 144115188075855872L;
                // A null or empty title picks secondary_text and any other title picks
                // float_lyric_text, since TextUtils.isEmpty treats null as empty.
                songMidTextColor = songMidEmpty ? R.color.secondary_text : R.color.float_lyric_text;
            } else {
                modelSongMidGet = null;
                songMidTextColor = 0;
            }
            // model.busy is also read again when playMode changes, because frameLayout3 is shown
            // only when busy is true and playMode is 0. Bit 52 records busy as true (bit 51 as
            // false), and bit 52 later triggers a fresh read of playMode for that test.
            if ((dirtyFlags & 0x6001040L) != 0L) {
                ObservableBoolean modelContentAlpha = model != null ? model.busy : null;
                updateRegistration(6, modelContentAlpha);
                modelContentAlphaGet = modelContentAlpha != null && modelContentAlpha.get();
                dirtyFlags |= modelContentAlphaGet ? 4503599627370496L : 2251799813685248L;
            } else {
                modelContentAlphaGet = false;
            }
            // model.scoreEnabled feeds consumers with different masks: the icon, drag position and
            // frameLayout visibility on 0x6000080, the button text on 0x6200080 together with
            // isChineseLocale, and layoutOptions on 0x6001088. A value whose mask is not set stays
            // 0 and is never applied.
            if ((dirtyFlags & 0x6201088L) != 0L) {
                ObservableBoolean modelDragEnable = model != null ? model.scoreEnabled : null;
                updateRegistration(7, modelDragEnable);
                modelDragEnableGet = modelDragEnable != null && modelDragEnable.get();
                if ((dirtyFlags & 0x6000080L) != 0L) {
                    if (modelDragEnableGet) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags2 |= 1024L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags2 |= 512L;
                    }
                }
                if ((dirtyFlags & 0x6200080L) != 0L) {
                    dirtyFlags |= modelDragEnableGet ? 1152921504606846976L : 576460752303423488L;
                }
                if ((dirtyFlags & 0x6000080L) != 0L) {
                    // scoreEnabled true shows frameLayout (0) and picks mv_setting_score_open.
                    // false hides it with GONE (8) and picks the closed icon.
                    dragFrameVisibility = modelDragEnableGet ? 0 : 8;
                    dragIcon = modelDragEnableGet ? R.drawable.mv_setting_score_open : R.drawable.mv_setting_score_close;
                } else {
                    dragFrameVisibility = 0;
                    dragIcon = 0;
                }
                if ((dirtyFlags & 0x6200080L) != 0L) {
                    // The text is also rebuilt when only isChineseLocale changes, since
                    // setTextContent needs the resource id again with the new flag.
                    dragText = modelDragEnableGet ? R.string.mv_score_on : R.string.mv_score_off;
                } else {
                    dragText = 0;
                }
            } else {
                modelDragEnableGet = false;
                dragFrameVisibility = 0;
                dragIcon = 0;
                dragText = 0;
            }
            if ((dirtyFlags & 0x6000100L) != 0L) {
                // model.songLimit becomes the progress bar's maximum, and is 0 when it is missing.
                ObservableInt modelProgressMax = model != null ? model.songLimit : null;
                updateRegistration(8, modelProgressMax);
                modelProgressMaxGet = modelProgressMax != null ? modelProgressMax.get() : 0;
            } else {
                modelProgressMaxGet = 0;
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                ObservableBoolean modelControlsVisible = model != null ? model.loading : null;
                updateRegistration(9, modelControlsVisible);
                boolean modelControlsVisibleGet = modelControlsVisible != null && modelControlsVisible.get();
                // model.loading true shows linearLayout3 (0), while false or missing hides it with
                // GONE (8).
                dirtyFlags |= modelControlsVisibleGet ? 4611686018427387904L : 2305843009213693952L;
                controlsVisibility = modelControlsVisibleGet ? 0 : 8;
            } else {
                controlsVisibility = 0;
            }
            // Mask 0x6000401 pairs slot 10 with slot 0, because the countdown view's visibility
            // depends on both currentIndex and lyricOffset. The values that depend only on the
            // index are derived when slot 10 itself is dirty, while modeIndexIsTwo is computed in
            // either case.
            if ((dirtyFlags & 0x6000401L) != 0L) {
                modelModeIndex = model != null ? model.currentIndex : null;
                updateRegistration(10, modelModeIndex);
                modelModeIndexGet = modelModeIndex != null ? modelModeIndex.get() : 0;
                if ((dirtyFlags & 0x6000400L) != 0L) {
                    boolean modeIndexIsZero = modelModeIndexGet == 0;
                    modeIndexIsOne = modelModeIndexGet == 1 ? 1 : 0;
                    // Bits 50 and 49 record whether the index is 0, and bits 54 and 53 record
                    // whether it is 1. Bit 53 (index not 1) later leads to a check for -1, and
                    // index 1 or -1 hides the progress bar.
                    dirtyFlags |= modeIndexIsZero ? 1125899906842624L : 562949953421312L;
                    dirtyFlags |= modeIndexIsOne != 0 ? 18014398509481984L : 9007199254740992L;
                    // floatListLottieView and mboundView43 are visible only at index 0; any other
                    // index gives them GONE.
                    modeIndexZeroVisibility = modeIndexIsZero ? 0 : 8;
                } else {
                    modeIndexZeroVisibility = 0;
                    modeIndexIsOne = 0;
                }
                modeIndexIsTwo = modelModeIndexGet == 2;
                // Bit 32 (0x100000000) records that the index is 2. It later triggers a read of
                // lyricOffset for the countdown visibility, even when slot 0 did not change.
                dirtyFlags |= modeIndexIsTwo ? 0x100000000L : 0x80000000L;
                long modeIndexDirty = dirtyFlags & 0x6000400L;
                if (modeIndexDirty != 0L) {
                    dirtyFlags2 |= modeIndexIsTwo ? 4096L : 2048L;
                }
                // mboundView1 is visible only at index 2. For example, index 2 gives 0 and index 0
                // gives 8. When only slot 0 caused this read the value is 0, but it is not
                // applied, because its step tests 0x6000400.
                mboundView1Visibility = (modeIndexDirty != 0L && !modeIndexIsTwo) ? 8 : 0;
            } else {
                modelModeIndex = null;
                modeIndexIsTwo = false;
                modelModeIndexGet = 0;
                modeIndexZeroVisibility = 0;
                modeIndexIsOne = 0;
                mboundView1Visibility = 0;
            }
            if ((dirtyFlags & 0x6200800L) != 0L) {
                // model.originalVocalEnabled picks the text (mv_mode_original or
                // mv_mode_accompany) and the origin open or closed icon. The text is also rebuilt
                // when only slot 21 changes, while the icon is rebuilt only when slot 11 does.
                ObservableBoolean modelModeLabel = model != null ? model.originalVocalEnabled : null;
                updateRegistration(11, modelModeLabel);
                boolean modelModeLabelGet = modelModeLabel != null && modelModeLabel.get();
                dirtyFlags |= modelModeLabelGet ? 4398046511104L : 2199023255552L;
                if ((dirtyFlags & 0x6000800L) != 0L) {
                    dirtyFlags |= modelModeLabelGet ? 70368744177664L : 35184372088832L;
                }
                modeLabelText = modelModeLabelGet ? R.string.mv_mode_original : R.string.mv_mode_accompany;
                if ((dirtyFlags & 0x6000800L) != 0L) {
                    modeLabelIcon = modelModeLabelGet ? R.drawable.mv_setting_origin_open : R.drawable.mv_setting_origin_close;
                } else {
                    modeLabelIcon = 0;
                }
            } else {
                modeLabelIcon = 0;
                modeLabelText = 0;
            }
            if ((dirtyFlags & 0x6001088L) != 0L) {
                // model.playMode is read for slots 3, 7 and 12, because layoutOptions uses it
                // together with controlsVisible and scoreEnabled. The icon and playModeIsOne are
                // derived only when slot 12 itself is dirty. Mode 1 picks mv_setting_mode_mv and
                // shows musicSpaceBg, while any other mode picks mv_setting_mode_audio.
                modelPlayMode = model != null ? model.playMode : null;
                updateRegistration(12, modelPlayMode);
                modelPlayModeGet = modelPlayMode != null ? modelPlayMode.get() : 0;
                if ((dirtyFlags & 0x6001000L) != 0L) {
                    playModeIsOne = modelPlayModeGet == 1;
                    dirtyFlags |= playModeIsOne ? 68719476736L : 34359738368L;
                    playModeIcon = playModeIsOne ? R.drawable.mv_setting_mode_mv : R.drawable.mv_setting_mode_audio;
                    playModeUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(modelPlayModeGet));
                } else {
                    playModeIcon = 0;
                    playModeIsOne = false;
                    playModeUnboxed = 0;
                }
            } else {
                modelPlayMode = null;
                modelPlayModeGet = 0;
                playModeIcon = 0;
                playModeIsOne = false;
                playModeUnboxed = 0;
            }
            if ((dirtyFlags & 0x6002000L) != 0L) {
                ObservableField<String> modelHeaderTitle = model != null ? model.headerTitle : null;
                updateRegistration(13, modelHeaderTitle);
                // A missing model or header title passes null on to floatLyricText.
                modelHeaderTitleGet = modelHeaderTitle != null ? modelHeaderTitle.get() : null;
            } else {
                modelHeaderTitleGet = null;
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                ObservableField<Integer> modelListSize = model != null ? model.songCount : null;
                updateRegistration(14, modelListSize);
                // safeUnbox turns a null Integer into 0, so a missing model, observable or value
                // shows the list size as 0. The same number goes out as a String for text and as
                // an int for the lottie views.
                listSizeUnboxed = ViewDataBinding.safeUnbox(modelListSize != null ? modelListSize.get() : null);
                listSizeText = String.valueOf(listSizeUnboxed);
            } else {
                listSizeText = null;
                listSizeUnboxed = 0;
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                ObservableBoolean modelIconToggle = model != null ? model.isPlaying : null;
                updateRegistration(15, modelIconToggle);
                boolean modelIconToggleGet = modelIconToggle != null && modelIconToggle.get();
                dirtyFlags2 |= modelIconToggleGet ? 16384L : 8192L;
                // isPlaying true selects mv_play and false selects mv_pause for
                // floatSettingButton4.
                iconToggleIcon = modelIconToggleGet ? R.drawable.mv_play : R.drawable.mv_pause;
            } else {
                iconToggleIcon = 0;
            }
            if ((dirtyFlags & 0x6010000L) != 0L) {
                ObservableInt modelProgress = model != null ? model.selectedIndex : null;
                updateRegistration(16, modelProgress);
                // model.selectedIndex is applied apart from the maximum, so a new position can be
                // set while the maximum stays the same.
                modelProgressGet = modelProgress != null ? modelProgress.get() : 0;
            } else {
                modelProgressGet = 0;
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                // model.isCurrentSong selects mv_like or mv_unlike. modelIsFavorite is kept
                // outside this branch so that the favourite night-mode step below can register it
                // and read it again.
                modelIsFavorite = model != null ? model.isCurrentSong : null;
                updateRegistration(17, modelIsFavorite);
                modelIsFavoriteGet = modelIsFavorite != null && modelIsFavorite.get();
                dirtyFlags |= modelIsFavoriteGet ? 281474976710656L : 140737488355328L;
                favoriteIcon = modelIsFavoriteGet ? R.drawable.mv_like : R.drawable.mv_unlike;
            } else {
                modelIsFavorite = null;
                favoriteIcon = 0;
                modelIsFavoriteGet = false;
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                ObservableBoolean modelSwitching = model != null ? model.switching : null;
                updateRegistration(18, modelSwitching);
                boolean modelSwitchingGet = modelSwitching != null && modelSwitching.get();
                dirtyFlags |= modelSwitchingGet ? 17592186044416L : 8796093022208L;
                // model.switching true shows the recycler view, while false hides it with GONE.
                switchingVisibility = modelSwitchingGet ? 0 : 8;
            } else {
                switchingVisibility = 0;
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                ObservableBoolean modelPanelVisible = model != null ? model.isPlaybackReady : null;
                updateRegistration(19, modelPanelVisible);
                boolean modelPanelVisibleGet = modelPanelVisible != null && modelPanelVisible.get();
                dirtyFlags |= modelPanelVisibleGet ? 268435456L : 134217728L;
                // model.isPlaybackReady true shows constraintLayout8, while false hides it with
                // GONE.
                panelVisibility = modelPanelVisibleGet ? 0 : 8;
            } else {
                panelVisibility = 0;
            }
            if ((dirtyFlags & 0x6100000L) != 0L) {
                ObservableBoolean modelLyricLoading = model != null ? model.isLoadingLyric : null;
                updateRegistration(20, modelLyricLoading);
                boolean modelLyricLoadingGet = modelLyricLoading != null && modelLyricLoading.get();
                dirtyFlags2 |= modelLyricLoadingGet ? 64L : 32L;
                // model.isLoadingLyric true shows settingButton2, while false hides it with GONE.
                lyricLoadingVisibility = modelLyricLoadingGet ? 0 : 8;
            } else {
                lyricLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x6200880L) != 0L) {
                // model.isChineseLocale is read for slots 7, 11 and 21. It is the flag passed to
                // every setTextContent and setTextRes call, so the texts that depend on
                // scoreEnabled and originalVocalEnabled need it when those slots change.
                ObservableBoolean modelTextVisible = model != null ? model.isChineseLocale : null;
                updateRegistration(21, modelTextVisible);
                modelTextVisibleGet = modelTextVisible != null && modelTextVisible.get();
            } else {
                modelTextVisibleGet = false;
            }
            if ((dirtyFlags & 0x6420020L) != 0L) {
                ObservableBoolean modelNightMode = model != null ? model.isNightMode : null;
                updateRegistration(22, modelNightMode);
                modelNightModeGet = modelNightMode != null && modelNightMode.get();
                // When isNightMode or isCurrentSong changed, bit 16 or bit 8 of dirtyFlags2 is
                // set. Either one falls inside mask 0x18, which later forces a read of
                // isCurrentSong for the favourite night-mode call even if slot 17 did not change.
                if ((dirtyFlags & 0x6420000L) != 0L) {
                    dirtyFlags2 |= modelNightModeGet ? 16L : 8L;
                }
            } else {
                modelNightModeGet = false;
            }
            if ((dirtyFlags & 0x6800000L) != 0L) {
                ObservableInt modelLyricShowType = model != null ? model.progress : null;
                updateRegistration(23, modelLyricShowType);
                // model.progress serves both as the drag view's position and as lyricView2's show
                // type.
                modelLyricShowTypeGet = modelLyricShowType != null ? modelLyricShowType.get() : 0;
            } else {
                modelLyricShowTypeGet = 0;
            }
            if ((dirtyFlags & 0x7000000L) != 0L) {
                ObservableBoolean modelOptionsVisible = model != null ? model.skipPreludeVisible : null;
                updateRegistration(24, modelOptionsVisible);
                boolean modelOptionsVisibleGet = modelOptionsVisible != null && modelOptionsVisible.get();
                // model.skipPreludeVisible true shows linearLayout2, while false hides it with
                // GONE.
                dirtyFlags2 |= modelOptionsVisibleGet ? 4L : 2L;
                optionsVisibility = modelOptionsVisibleGet ? 0 : 8;
            } else {
                optionsVisibility = 0;
            }
        } else {
            // None of bits 0 to 26 is set, so every value takes a neutral default. Each apply step
            // below tests a mask within those bits, so none of them runs in this case.
            modelClickEvent = null;
            listSizeText = null;
            modelClickListener = null;
            modelSubtitleGet = null;
            modelCountDown = null;
            modelSongMidGet = null;
            modelPlayMode = null;
            modelIsFavorite = null;
            modelHeaderTitleGet = null;
            modelTextVisibleGet = false;
            iconToggleIcon = 0;
            modelContentVisibleGet = false;
            listSizeUnboxed = 0;
            favoriteIcon = 0;
            recordingIcon = 0;
            lyricLoadingVisibility = 0;
            switchingVisibility = 0;
            modelProgressGet = 0;
            modelCountDownGet = 0;
            modelProgressMaxGet = 0;
            panelVisibility = 0;
            countDownUnboxed = 0;
            controlsVisibility = 0;
            modelContentAlphaGet = false;
            modelNightModeGet = false;
            songMidTextColor = 0;
            modeIndexIsOne = 0;
            modeIndexIsTwo = false;
            modelPlayModeGet = 0;
            modelModeIndexGet = 0;
            modelIsFavoriteGet = false;
            playModeIcon = 0;
            playModeIsOne = false;
            playModeUnboxed = 0;
            modeLabelIcon = 0;
            modeLabelText = 0;
            modelReloadFlagGet = false;
            dragIcon = 0;
            modelDragEnableGet = false;
            dragFrameVisibility = 0;
            dragText = 0;
            modelLyricShowTypeGet = 0;
            modeIndexZeroVisibility = 0;
            mboundView1Visibility = 0;
            floatLyricVisibility = 0;
            floatTextVisibility = 0;
            optionsVisibility = 0;
        }
        int modeIndexIsMinusOne;
        // The bits tested here were set above, only on the local copy. Bit 56 means
        // controlsVisible is true and bit 53 means the index is not 1. currentIndex is fetched and
        // registered again in slot 10, so the drag view and the progress bar get a current value
        // even when slot 10 was not dirty.
        if ((dirtyFlags & 0x120000000000000L) != 0L) {
            if (model != null) {
                modelModeIndex = model.currentIndex;
            }
            updateRegistration(10, modelModeIndex);
            // If the observable is null, the value falls back to modelModeIndexGet, which is 0
            // unless the index section above ran.
            int modeIndexValue = modelModeIndex != null ? modelModeIndex.get() : modelModeIndexGet;
            if ((dirtyFlags & 0x100000000000000L) != 0L) {
                modeIndexIsTwo = modeIndexValue == 2;
                // modeIndexIsTwo is refreshed here for the drag-view test. Bit 32 and the
                // dirtyFlags2 bits are recorded again only when the index section itself ran.
                if ((dirtyFlags & 0x6000401L) != 0L) {
                    dirtyFlags |= modeIndexIsTwo ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x6000400L) != 0L) {
                    dirtyFlags2 |= modeIndexIsTwo ? 4096L : 2048L;
                }
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                // Bit 53 means the index is not 1, so here the index is checked for -1 instead.
                modeIndexIsMinusOne = modeIndexValue == -1 ? 1 : 0;
            } else {
                modeIndexIsMinusOne = 0;
            }
        } else {
            modeIndexIsMinusOne = 0;
        }
        boolean frameLayoutVisible;
        // Bit 52 means busy is true. playMode is then fetched so that frameLayout3's test sees a
        // current mode even when slot 12 was not dirty.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (model != null) {
                modelPlayMode = model.playMode;
            }
            updateRegistration(12, modelPlayMode);
            if (modelPlayMode != null) {
                modelPlayModeGet = modelPlayMode.get();
            }
            frameLayoutVisible = modelPlayModeGet == 0;
        } else {
            frameLayoutVisible = false;
        }
        // Entered when isNightMode or isCurrentSong changed. isCurrentSong is fetched so that
        // favoriteNightMode below uses a current value.
        if ((dirtyFlags2 & 0x18L) != 0L) {
            if (model != null) {
                modelIsFavorite = model.isCurrentSong;
            }
            updateRegistration(17, modelIsFavorite);
            if (modelIsFavorite != null) {
                modelIsFavoriteGet = modelIsFavorite.get();
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                dirtyFlags |= modelIsFavoriteGet ? 281474976710656L : 140737488355328L;
            }
        }
        // For example, busy true with playMode 0 keeps frameLayoutVisible true. busy false gives
        // false. A pass where the busy mask was not dirty also gives false, but that value is not
        // applied.
        if ((dirtyFlags & 0x6001040L) == 0L || !modelContentAlphaGet) {
            frameLayoutVisible = false;
        }
        int progressBarVisibility;
        if ((dirtyFlags & 0x6000400L) != 0L) {
            // Index 1 and index -1 both hide the progress bar. For example, index 1 gives 8, index
            // -1 gives 8, and index 0 or 2 gives 0.
            if (modeIndexIsOne != 0) {
                modeIndexIsMinusOne = 1;
            }
            dirtyFlags |= modeIndexIsMinusOne != 0 ? 1073741824L : 536870912L;
            progressBarVisibility = modeIndexIsMinusOne != 0 ? 8 : 0;
        } else {
            progressBarVisibility = 0;
        }
        int dragViewVisibility;
        if ((dirtyFlags & 0x6000408L) != 0L) {
            // The drag view is visible only when controlsVisible is true and currentIndex is 2.
            // For example, true with index 2 gives 0, and true with index 0 gives 8.
            boolean dragViewShown = modelContentVisibleGet && modeIndexIsTwo;
            dirtyFlags |= dragViewShown ? 1099511627776L : 549755813888L;
            dragViewVisibility = dragViewShown ? 0 : 8;
        } else {
            dragViewVisibility = 0;
        }
        boolean favoriteNightMode;
        if ((dirtyFlags & 0x6420000L) != 0L) {
            // favoriteNightMode carries the value of model.isCurrentSong, not of isNightMode. It
            // is applied under mask 0x6420000.
            favoriteNightMode = modelIsFavoriteGet;
        } else {
            favoriteNightMode = false;
        }
        int countDownNonZero;
        // Bit 32 means the index is 2. lyricOffset is then fetched and tested for a non-zero
        // value.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (model != null) {
                modelCountDown = model.lyricOffset;
            }
            updateRegistration(0, modelCountDown);
            countDownNonZero = (modelCountDown != null ? modelCountDown.get() : modelCountDownGet) != 0 ? 1 : 0;
        } else {
            countDownNonZero = 0;
        }
        int countDownVisibility;
        if ((dirtyFlags & 0x6000401L) != 0L) {
            // The countdown view is visible only at index 2 with a non-zero lyricOffset. For
            // example, index 2 with offset 5 gives 0, index 2 with offset 0 gives 8, and index 1
            // with any offset gives 8.
            if (!modeIndexIsTwo) {
                countDownNonZero = 0;
            }
            dirtyFlags |= countDownNonZero != 0 ? 274877906944L : 137438953472L;
            countDownVisibility = countDownNonZero != 0 ? 0 : 8;
        } else {
            countDownVisibility = 0;
        }
        // Bit 26 alone: this runs for each invalidateAll but not for setModel. It sets fixed
        // icons, margins, a black background, lyricView's show type 0 and the selected state of
        // the two subtitle views, none of which depend on the model.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton, R.drawable.mv_setting_audio);
            MvSettingButton.setMargin(this.settingButton, 0.0F, 24.0F);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton2, R.drawable.mv_list);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton3, R.drawable.mv_next);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton5, R.drawable.mv_float_lyric_setting_switch);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton, R.raw.ic_media_list_dark);
            MvSettingButton.setMargin(this.settingButton2, 0.0F, 24.0F);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton2, R.raw.ic_media_next_dark);
            MvSettingButton.setMargin(this.settingButton4, 0.0F, 24.0F);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton3, R.raw.ic_media_replay_dark);
            MvSettingButton.setMargin(this.settingButton5, 0.0F, 24.0F);
            MvSettingButton.setIconStyle(this.settingButton6, R.drawable.mv_setting_voice);
            MvSettingButton.setMargin(this.settingButton6, 0.0F, 24.0F);
            ViewBindingAdapters.setBackgroundRes(this.constraintLayout4, com.lordaren.ktv.buildaar.R.color.black);
            MvLyricView.setLyricViewShowType(this.lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(0)));
            ViewBindingAdapters.setViewSelected(this.mboundView24, true);
            ViewBindingAdapters.setViewSelected(this.mboundView41, true);
        }
        // Click wiring is refreshed only on a model change or a full bind. model.onValueChanged is
        // never registered, so replacing it on the same model does not reach the views until
        // setModel is called again.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            // Every view gets the same model.onValueChanged holder plus its own integer. Some
            // integers repeat, for example 3 on floatSettingButton3, consoleLottieButton2 and
            // floatNextButton, and 11 on musicSpaceBg, mboundView1 and frameLayout3, so those
            // views pass the same value.
            ViewBindingAdapters.bindClickCommand(this.settingButton, modelClickEvent, false, 9, false);
            ViewBindingAdapters.bindClickCommand(this.consoleFavoriteButton, modelClickEvent, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton, modelClickEvent, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton2, modelClickEvent, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton3, modelClickEvent, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton4, modelClickEvent, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton5, modelClickEvent, false, 19, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton, modelClickEvent, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton2, modelClickEvent, false, 7, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton3, modelClickEvent, false, 10, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton2, modelClickEvent, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton4, modelClickEvent, false, 5, false);
            ViewBindingAdapters.bindClickCommand(this.consolePlayButton, modelClickEvent, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.bydButton, modelClickEvent, false, 17, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton3, modelClickEvent, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton5, modelClickEvent, false, 6, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton6, modelClickEvent, false, 8, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayout, modelClickEvent, false, 13, false);
            // The drag view takes a plain listener instead of bindClickCommand. A null model leaves it
            // with a null listener, because setValue returns null for a null model.
            this.dragView.setOnClickListener(modelClickListener);
            ViewBindingAdapters.bindClickCommand(this.musicSpaceBg, modelClickEvent, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView, modelClickEvent, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView2, modelClickEvent, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.imageView, modelClickEvent, false, 23, false);
            ViewBindingAdapters.bindClickCommand(this.favoriteImageView, modelClickEvent, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.imageView2, modelClickEvent, false, 16, false);
            ViewBindingAdapters.bindClickCommand(this.floatNextButton, modelClickEvent, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatPlayImageView, modelClickEvent, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayout2, modelClickEvent, false, 22, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView1, modelClickEvent, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView25, modelClickEvent, false, 21, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView43, modelClickEvent, false, 14, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView52, modelClickEvent, false, 24, false);
            ViewBindingAdapters.bindClickCommand(this.frameLayout3, modelClickEvent, false, 11, false);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            // Each call takes a resource id plus model.isChineseLocale, and this block runs again
            // on slot 21 alone. settingButton4 and settingButton5 have separate calls further down
            // because their resource ids also change with other slots.
            MvSettingButton.setTextContent(this.settingButton, R.string.mv_button_ordered, modelTextVisibleGet);
            MvSettingButton.setTextContent(this.settingButton2, R.string.mv_button_quality, modelTextVisibleGet);
            MvSettingButton.setTextContent(this.settingButton3, R.string.mv_button_effect, modelTextVisibleGet);
            MvSettingButton.setTextContent(this.settingButton6, R.string.mv_button_more, modelTextVisibleGet);
            TextBindingAdapters.setTextRes(this.mboundView11, modelTextVisibleGet, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.setTextRes(this.textView3, modelTextVisibleGet, R.string.mv_lyric_tip, null, 0, null);
        }
        if ((dirtyFlags & 0x6020000L) != 0L) {
            // isCurrentSong updates the two favourite views and floatSettingButton's like or
            // unlike icon in the same pass.
            MvConsoleFavoriteButton.updateFloatPlayView(this.consoleFavoriteButton, modelIsFavoriteGet);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton, favoriteIcon);
            MvFavoriteImageView.updateFavoriteView(this.favoriteImageView, modelIsFavoriteGet);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            // The list count goes out as text for floatSettingButton2 and as an int for
            // consoleLottieButton and floatListLottieView.
            MvFloatSettingButton.setTextContent(this.floatSettingButton2, listSizeText);
            MvConsoleLottieButton.setTextContent(this.consoleLottieButton, listSizeUnboxed);
            MvFloatListLottieView.setMvFloatListSize(this.floatListLottieView, listSizeUnboxed);
        }
        if ((dirtyFlags & 0x6008000L) != 0L) {
            MvFloatSettingButton.setIconStyle(this.floatSettingButton4, iconToggleIcon);
        }
        if ((dirtyFlags & 0x6100000L) != 0L) {
            // settingButton2's visibility follows isLoadingLyric, while its icon follows micOpen
            // in the next block.
            this.settingButton2.setVisibility(lyricLoadingVisibility);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton2, recordingIcon);
        }
        if ((dirtyFlags & 0x6001000L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton3, playModeIcon);
            // playMode drives settingButton3's icon, musicSpaceBg's animated visibility (shown
            // only for mode 1), the sizers for mboundView4, mboundView6 and the intonation viewer,
            // and the countdown position.
            ViewBindingAdapters.setVisibilityWithAnim(this.musicSpaceBg, playModeIsOne, false, 0, 0);
            ViewSizer.layoutContainer(this.mboundView4, modelPlayModeGet);
            ViewSizer.layoutContent(this.mboundView6, modelPlayModeGet);
            MvCountDownView.setCountDowViewPosition(this.countDownView, playModeUnboxed);
            ViewSizer.layoutIntonationViewer(this.singIntonationViewer, modelPlayModeGet, false);
        }
        if ((dirtyFlags & 0x6000800L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton4, modeLabelIcon);
        }
        if ((dirtyFlags & 0x6200800L) != 0L) {
            MvSettingButton.setTextContent(this.settingButton4, modeLabelText, modelTextVisibleGet);
        }
        if ((dirtyFlags & 0x6000020L) != 0L) {
            // floatTextView's colour set below is always followed by setNightTextColor at the end
            // of this method, because mask 0x6400020 contains 0x6000020.
            MvConsolePlayButton.songMidFloatPlayView(this.consolePlayButton, modelSongMidGet);
            MvFloatPlayImageView.songMidFloatPlayView(this.floatPlayImageView, modelSongMidGet);
            this.floatTextView.setTextColor(songMidTextColor);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(this.consolePlayButton, modelReloadFlagGet);
            MvFloatPlayImageView.updateFloatPlayView(this.floatPlayImageView, modelReloadFlagGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton5, dragIcon);
            // The drag view's position is set from scoreEnabled here and from model.progress
            // further down. When both slots are dirty in one pass, the progress-based call runs
            // last.
            MvDragView.updateDragPosition(this.dragView, modelDragEnableGet, false);
            this.frameLayout.setVisibility(dragFrameVisibility);
        }
        if ((dirtyFlags & 0x6200080L) != 0L) {
            MvSettingButton.setTextContent(this.settingButton5, dragText, modelTextVisibleGet);
        }
        if ((dirtyFlags & 0x6000408L) != 0L) {
            this.dragView.setVisibility(dragViewVisibility);
        }
        if ((dirtyFlags & 0x6800000L) != 0L) {
            MvDragView.updateDragPosition(this.dragView, modelLyricShowTypeGet);
            MvLyricView.setLyricViewShowType(this.lyricView2, modelLyricShowTypeGet);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            // floatListLottieView and mboundView43 share the index-0 visibility, mboundView1 shows
            // only at index 2, mboundView38 animates in at index 2, and the progress bar is hidden
            // at index 1 or -1.
            this.floatListLottieView.setVisibility(modeIndexZeroVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView38, modeIndexIsTwo, false, 0, 0);
            this.mboundView43.setVisibility(modeIndexZeroVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            this.lyricView.setVisibility(floatLyricVisibility);
            this.floatTextView.setVisibility(floatTextVisibility);
        }
        if ((dirtyFlags & 0x6400000L) != 0L) {
            // Night mode selects the variants of the left-arrow image, the next-button animation
            // and mboundView43's background. mboundView43's visibility is set separately by the
            // index step above.
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView2, R.drawable.icon_public_leftarrow_svg, modelNightModeGet);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.floatNextButton, R.raw.ic_media_next, modelNightModeGet);
            CardBindingAdapter.setNightBackground(this.mboundView43, R.drawable.bg_player_float, modelNightModeGet);
        }
        if ((dirtyFlags & 0x6420000L) != 0L) {
            // Runs when slot 17 or slot 22 changes, and passes the value of isCurrentSong.
            this.favoriteImageView.updateFavoriteViewForNightMode(favoriteNightMode);
        }
        if ((dirtyFlags & 0x7000000L) != 0L) {
            // skipPreludeVisible decides whether linearLayout2 is shown, and layoutOptions in the
            // next step arranges it from playMode, scoreEnabled and controlsVisible.
            this.linearLayout2.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x6001088L) != 0L) {
            ViewSizer.layoutOptions(this.linearLayout2, modelPlayModeGet, modelDragEnableGet, modelContentVisibleGet, false);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            this.linearLayout3.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView24, modelSubtitleGet);
            TextViewBindingAdapter.setText(this.mboundView41, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x6000401L) != 0L) {
            // This is recomputed when lyricOffset or currentIndex changes, since both decide it.
            // The number set in the next step follows lyricOffset alone.
            this.countDownView.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            MvCountDownView.setCountDowView(this.countDownView, countDownUnboxed);
        }
        if ((dirtyFlags & 0x6001040L) != 0L) {
            // frameLayout3 animates in only for busy true with playMode 0.
            ViewBindingAdapters.setVisibilityWithAnim(this.frameLayout3, frameLayoutVisible, false, 0, 0);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            this.constraintLayout8.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            // The maximum and the position are applied in separate steps, so each one updates only
            // when its own slot changes.
            this.progressBar.setMax(modelProgressMaxGet);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            this.progressBar.setProgress(modelProgressGet);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            this.recyclerView.setVisibility(switchingVisibility);
        }
        if ((dirtyFlags & 0x6002000L) != 0L) {
            MvFloatTextView.floatLyricText(this.floatTextView, modelHeaderTitleGet);
        }
        if ((dirtyFlags & 0x6400020L) != 0L) {
            // This runs after the plain setTextColor above whenever that one ran, and also when
            // only night mode changes. It uses the same songMidTextColor resource chosen from
            // whether the title is empty.
            TextBindingAdapters.setNightTextColor(this.floatTextView, modelNightModeGet, songMidTextColor, 0, 0, false);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but invalidateAll in the constructor replaces them with
     * bit 26 alone before any bind. Within executeBindings, dirtyFlags2 is tested only against
     * 0x18.
     */
    public long mDirtyFlags2 = 0xffffffffffffffffL;

    /**
     * Forwards clicks on the drag view to showControls of the current model, passing the clicked
     * view. One instance is kept per binding and retargeted by setValue.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        /**
         * The model that receives clicks. setValue replaces it on each new model or full bind.
         */
        public MvViewModel value;

        public ViewModelClickListener setValue(MvViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener; otherwise it
            // returns itself so it can go straight into setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is not null while this listener is installed, because a null model makes
            // setValue return null, and the drag view then gets a null listener.
            value.showControls(view);
        }
    }
}
