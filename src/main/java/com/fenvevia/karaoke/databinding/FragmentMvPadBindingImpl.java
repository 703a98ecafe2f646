/*
 * Binds an MvViewModel's observable fields to the views of the MV pad screen, turning each value
 * into icons, labels, visibility states and click handlers. Each observable is registered under a
 * local field id from 0 to 24. When one reports a change, onFieldChange sets the matching bit in
 * mDirtyFlags and the binding requests a rebind. executeBindings then takes and clears the bits
 * under the lock, re-reads only the fields whose bits (or whose dependents' bits) are set, and
 * pushes the results to the affected views. Setting a new view model or calling invalidateAll sets
 * bits that every value block tests, so everything is re-read, while the fixed styling is applied
 * only on invalidateAll.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

/**
 * Extends FragmentMvPadBinding, whose named view fields such as settingButton and dragView are
 * filled through the super constructor. This class adds the unnamed mboundView fields, the two
 * dirty words and all of the rebinding logic, so its id numbering must stay in step with the
 * parent's constructor order.
 */
public class FragmentMvPadBindingImpl extends FragmentMvPadBinding  {

    /**
     * Null because the root has no included layouts, so mapBindings has no extra sub-bindings to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 53 to 62 of the bindings array. This lets mapBindings place
     * views that it finds by id rather than by binding tag. The table is filled once in the static
     * block and shared by every instance, so it must not be changed after class load.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    public final ConstraintLayout mboundView1;
    /**
     * Its text switches between two fixed strings according to textMode, in the block guarded by
     * 0x6200000.
     */
    @NonNull
    public final TextView mboundView11;
    /**
     * Shows songName and is marked text-selected once, on a full invalidation. mboundView41 gets
     * exactly the same two bindings, so changes to one usually belong on both.
     */
    @NonNull
    public final TextView mboundView24;
    /**
     * Its only binding is a click command with code 21. It is rebound only when the model changes
     * or on full invalidation.
     */
    @NonNull
    public final LinearLayout mboundView25;
    /**
     * Shown through ViewBindingAdapters.setVisibilityWithAnim only while playState equals 2, evaluated in the
     * playState view block.
     */
    @NonNull
    public final ConstraintLayout mboundView38;
    /**
     * Resized by ViewSizer.adjustHeaderLayout each time displayMode is rebound.
     */
    @NonNull
    public final ConstraintLayout mboundView4;
    /**
     * Second title view fed from songName, kept in step with mboundView24.
     */
    @NonNull
    public final TextView mboundView41;
    /**
     * Visible only in play state 0, given a night-mode background from nightMode, and sends click
     * code 14.
     */
    @NonNull
    public final ConstraintLayout mboundView43;
    /**
     * Its only binding is click code 24.
     */
    @NonNull
    public final TextView mboundView52;
    /**
     * Resized by ViewSizer.adjustContentLayout from displayMode, next to the header resize of
     * mboundView4.
     */
    @NonNull
    public final ConstraintLayout mboundView6;
    // variables
    public ViewModelClickListener mViewModelClickListener;
    /**
     * Low dirty word. Bits 0 to 24 mirror local field ids 0 to 24 in onFieldChange order, from 0x1
     * for countDown through 0x1000000 for tipsVisible. Bit 0x2000000 marks a new view model and
     * 0x4000000 a full invalidation. Higher bits are written only into the local copy inside
     * executeBindings, where they record which side of a condition was taken. The -1 start value
     * is replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    /**
     * High dirty word. Apart from the -1 start, the field itself is only cleared, in invalidateAll
     * and executeBindings. Its bits are set on the local copy during a bind. Of those, only 0x8
     * and 0x10 are tested later, to re-read isFavorite after nightMode was evaluated.
     */
    public long mDirtyFlagsHigh = -1L;

    /**
     * Creates the binding for an already inflated root. mapBindings walks the view tree into an
     * array of 63 slots, matching views by binding tag and by the sViewsWithIds table, and the
     * private constructor then wires fields from that array.
     */
    public FragmentMvPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The 25 passed to the parent is the number of observables this binding can track, matching
     * local field ids 0 to 24. Each array slot is cast to the view type the parent expects. If a
     * view's type or slot changes in the layout, the matching cast here has to change with it, or
     * construction fails with a ClassCastException.
     */
    private FragmentMvPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenvevia.karaoke.view.mv.MvDragView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvevia.karaoke.view.mv.MvMusicSpaceBg) bindings[3]
            , (com.fenvevia.karaoke.view.mv.MvFloatListLottieView) bindings[50]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[47]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[23]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[40]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.fenvevia.karaoke.view.mv.MvFavoriteImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (com.fenvevia.karaoke.view.mv.MvFloatNextButton) bindings[45]
            , (com.fenvevia.karaoke.view.mv.MvFloatPlayImageView) bindings[44]
            , (android.widget.ImageView) bindings[59]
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
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fenvevia.karaoke.view.mv.MvFloatTextView) bindings[46]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[26]
            , (privinix.support.video.ktv.KtvVideoLayout) bindings[54]
            );
        // Tags are cleared on each bound view because mapBindings used them to locate the views,
        // and they carry nothing once the fields are assigned.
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
        this.constraintLayout3.setTag(null);
        this.linearLayout.setTag(null);
        this.dragView.setTag(null);
        this.constraintLayout4.setTag(null);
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
        // The unnamed views are taken from their array slots here and get their tags cleared like
        // the named ones. mboundView1 sends click code 11 and is shown only while playState is 2.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView38 = (ConstraintLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (ConstraintLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.countDownView.setTag(null);
        this.frameLayout3.setTag(null);
        this.constraintLayout5.setTag(null);
        this.singIntonationViewer.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.floatTextView.setTag(null);
        this.textView2.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Sets the full-invalidation bit and requests a rebind, so the first executeBindings
        // applies the fixed styling along with every observable value and registers all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. The bit 0x4000000 alone is enough, because every
        // value block in executeBindings includes it in its mask. The high word is cleared because
        // it only carries results computed during a pass.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
                mDirtyFlagsHigh = 0L;
        }
        // Only schedules the work. The views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reads both words under the same lock that the setters and onChange handlers use, so a bit
     * set by another thread is seen rather than missed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, the viewModel variable. Any other id leaves the binding
     * untouched and returns false, so the caller can tell that the layout has no such variable. A
     * non-null object of another type passed with id 8 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((MvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x2000000, so that the next executeBindings reads the new
     * one. Because that bit is in every block's mask, all 25 observables are re-read and
     * re-registered against the new model. Passing null is allowed: every block then falls back to
     * false, 0 or null, and the click bindings receive a null command and listener.
     */
    public void setViewModel(@Nullable MvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells callbacks registered on this binding that property 8 changed, then asks for the
        // rebind that actually updates the views.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Routes a change to its handler by the local id the observable was registered under in
     * updateRegistration. The cast matches the type stored at that id, so the ids here and the ids
     * in executeBindings must stay identical. A true result makes the binding request a rebind. An
     * unknown id returns false and nothing is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDown((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSongName((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelFullLyricVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSongMid((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelFrameEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFloatExpanded((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMaxProgress((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelHintVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPlayState((ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelOptionEnabled((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelDisplayMode((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelLyricText((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelPlayListSize((ObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelFloatOptionEnabled((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelIsFavorite((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelListVisible((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelPanelVisible((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelSwitchVisible((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelTextMode((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelNightMode((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelLyricShowType((ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelTipsVisible((ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Every handler below has this shape. Only fieldId 0, the id an observable reports when its
     * whole value changes, is accepted; the handler sets one bit under the lock and returns true.
     * Here bit 0x1 reruns the countdown value. Because the playState block also tests 0x1, it
     * reruns the countdown visibility too.
     */
    public final boolean onChangeViewModelCountDown(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes only the switch button icon. That button's visibility is driven
     * separately by 0x100000.
     */
    public final boolean onChangeViewModelSwitchEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads songName for the two title views, mboundView24 and mboundView41.
     */
    public final boolean onChangeViewModelSongName(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the choice between the lyric preview and the floating lyric, the drag view
     * visibility and the tips layout sizing.
     */
    public final boolean onChangeViewModelFullLyricVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 passes isPlaying to updateFloatPlayView on both the console play button and the
     * float play image view.
     */
    public final boolean onChangeViewModelIsPlaying(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 rebinds songMid on both play views and picks the floating lyric colour. The night
     * text colour update at the end also tests this bit.
     */
    public final boolean onChangeViewModelSongMid(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 re-evaluates whether frameContainer is shown. Showing it also requires displayMode
     * to be 0.
     */
    public final boolean onChangeViewModelFrameEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives the expand icon and label, expandedFrame visibility, the drag position and
     * the tips layout sizing.
     */
    public final boolean onChangeViewModelFloatExpanded(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 resets only the progress bar maximum.
     */
    public final boolean onChangeViewModelMaxProgress(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 toggles hintLayout between VISIBLE and GONE.
     */
    public final boolean onChangeViewModelHintVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes every value derived from playState. These feed the float list view,
     * mboundView1, mboundView38, mboundView43, the progress bar, the countdown and the drag view.
     */
    public final boolean onChangeViewModelPlayState(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 recomputes the option button icon and, together with textMode, its label.
     */
    public final boolean onChangeViewModelOptionEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 resizes the header, content, intonation viewer and tips layout, moves the
     * countdown, and picks the display mode icon.
     */
    public final boolean onChangeViewModelDisplayMode(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 pushes new lyric text to the floating lyric view.
     */
    public final boolean onChangeViewModelLyricText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 pushes the play list size to the float and console list buttons and to the list
     * lottie view.
     */
    public final boolean onChangeViewModelPlayListSize(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 swaps only the float option button icon.
     */
    public final boolean onChangeViewModelFloatOptionEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 sets the progress bar position. The maximum travels separately on bit 0x100.
     */
    public final boolean onChangeViewModelProgress(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20000 rebinds the favorite icon and both favorite views. Through the night mask
     * 0x6420000 it also redoes the night-mode favorite update.
     */
    public final boolean onChangeViewModelIsFavorite(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40000 toggles recyclerView between VISIBLE and GONE.
     */
    public final boolean onChangeViewModelListVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80000 toggles panelLayout between VISIBLE and GONE.
     */
    public final boolean onChangeViewModelPanelVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100000 toggles switchSettingButton visibility. Its icon follows bit 0x2.
     */
    public final boolean onChangeViewModelSwitchVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200000 rebinds every label whose text depends on textMode, including the option and
     * expand button labels, which is why those blocks also test it.
     */
    public final boolean onChangeViewModelTextMode(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400000 reapplies the night-mode image, lottie, background and text colour, and the
     * favorite view night update.
     */
    public final boolean onChangeViewModelNightMode(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800000 passes lyricShowType to the drag view position and to the main lyric view.
     */
    public final boolean onChangeViewModelLyricShowType(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000000 toggles tipsLayout visibility; its view mask is 0x7000000.
     */
    public final boolean onChangeViewModelTipsVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Each value block is guarded by a mask made of the
     * field's own bit, the bits of values computed alongside it, and 0x6000000, so a new model or
     * a full invalidation reruns everything. Locals from skipped blocks get defaults. That only
     * works because each view update below tests the same mask as the block that produced its
     * inputs, so a default value is never pushed to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsHigh;
        // Snapshots and clears both words under the lock. A change that arrives during the bind
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsHigh = mDirtyFlagsHigh;
            mDirtyFlagsHigh = 0L;
        }
        // The model is read once, so a model swapped during the pass only takes effect on the next
        // one.
        MvViewModel viewModel = this.mViewModel;
        ObservableInt viewModelPlayState = null;
        ViewModelClickListener viewModelOnClickListener;
        boolean frameEnabled;
        int playStateIsOne;
        int playState;
        int tipsVisibility;
        int expandedFrameVisibility;
        int floatLyricVisibility;
        int lyricPreviewVisibility;
        int expandIconRes;
        int expandTextRes;
        int maxProgress;
        int hintVisibility;
        int playStateTwoVisibility;
        int optionIconRes;
        int optionTextRes;
        int displayModeIconRes;
        boolean displayModeIsOne;
        int displayModeValue;
        String lyricText;
        int favoriteIconRes;
        CallbackHolder<Integer> clickCommand;
        int countDown;
        String playListSizeText;
        int listVisibility;
        int panelVisibility;
        int countDownValue;
        int progress;
        int playListSize;
        int switchIconRes;
        int switchVisibility;
        ObservableInt viewModelDisplayMode;
        int floatOptionIconRes;
        int displayMode;
        ObservableBoolean viewModelIsFavorite;
        boolean isFavorite;
        boolean fullLyricVisible;
        ObservableInt viewModelCountDown;
        boolean playStateIsTwo;
        boolean textMode;
        String songMid;
        int songMidColorRes;
        boolean isPlaying;
        boolean floatExpanded;
        int lyricShowType;
        int playStateZeroVisibility;
        boolean nightMode;
        String songName;
        // 0x7ffffff covers the 25 field bits, the model bit and the invalidation bit. With none of
        // them set, every local takes its default in the else branch, and the derived-bit checks
        // after this section find nothing to do.
        if ((0x7ffffffL & dirtyFlags) != 0L) {
            // countDown is read when its own bit, the model bit or the invalidation bit is set.
            // countDownValue is the same number passed through safeUnbox, and both are 0 when
            // there is no model.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                if (viewModel != null) {
                    viewModelCountDown = viewModel.lyricOffset;
                } else {
                    viewModelCountDown = null;
                }
                // Attaches this binding as the listener under id 0, replacing any observable
                // previously held there. Passing null, when there is no model, detaches it. Every
                // block below repeats this step for its own id.
                updateRegistration(0, viewModelCountDown);
                if (viewModelCountDown != null) {
                    countDown = viewModelCountDown.get();
                } else {
                    countDown = 0;
                }
                countDownValue = ViewDataBinding.safeUnbox(Integer.valueOf(countDown));
            } else {
                countDown = 0;
                countDownValue = 0;
                viewModelCountDown = null;
            }
            // Example: switchEnabled true selects the first of two fixed icon ids; false, or a
            // missing model, selects the second.
            long switchEnabledDirtyFlags = dirtyFlags & 0x6000002L;
            if (switchEnabledDirtyFlags != 0L) {
                ObservableBoolean viewModelSwitchEnabled;
                if (viewModel != null) {
                    viewModelSwitchEnabled = viewModel.micOpen;
                } else {
                    viewModelSwitchEnabled = null;
                }
                updateRegistration(1, viewModelSwitchEnabled);
                boolean switchEnabled;
                if (viewModelSwitchEnabled != null) {
                    switchEnabled = viewModelSwitchEnabled.get();
                } else {
                    switchEnabled = false;
                }
                if (switchEnabledDirtyFlags != 0L) {
                    dirtyFlagsHigh |= switchEnabled ? 65536L : 32768L;
                }
                if (switchEnabled) {
                    switchIconRes = R.drawable.mv_setting_mic_open;
                } else {
                    switchIconRes = R.drawable.mv_setting_mic_close;
                }
            } else {
                switchIconRes = 0;
            }
            // songName stays null when there is no model, and that null is passed to the two title
            // views.
            if ((dirtyFlags & 0x6000004L) != 0L) {
                ObservableField<String> viewModelSongName;
                if (viewModel != null) {
                    viewModelSongName = viewModel.subtitle;
                } else {
                    viewModelSongName = null;
                }
                updateRegistration(2, viewModelSongName);
                if (viewModelSongName != null) {
                    songName = viewModelSongName.get();
                } else {
                    songName = null;
                }
            } else {
                songName = null;
            }
            // Besides its own bit, the mask includes playState (0x400), floatExpanded (0x80) and
            // displayMode (0x1000). The drag view and tips layout updates further down read
            // fullLyricVisible whenever those change.
            if ((dirtyFlags & 0x6001488L) != 0L) {
                ObservableBoolean viewModelFullLyricVisible;
                if (viewModel != null) {
                    viewModelFullLyricVisible = viewModel.controlsVisible;
                } else {
                    viewModelFullLyricVisible = null;
                }
                updateRegistration(3, viewModelFullLyricVisible);
                if (viewModelFullLyricVisible != null) {
                    fullLyricVisible = viewModelFullLyricVisible.get();
                } else {
                    fullLyricVisible = false;
                }
                if ((dirtyFlags & 0x6000408L) != 0L) {
                    // Sets bit 0x100000000000000 when fullLyricVisible is true. The section after
                    // the main block tests it to re-read playState, because the drag view needs
                    // playStateIsTwo even when only 0x8 changed.
                    dirtyFlags |= fullLyricVisible ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x6000008L) != 0L) {
                    long highFlag;
                    if (fullLyricVisible) {
                        dirtyFlagsHigh |= 1L;
                        highFlag = 256L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                        highFlag = 128L;
                    }
                    dirtyFlagsHigh |= highFlag;
                }
                // VISIBLE is 0 and INVISIBLE is 4, so exactly one of floatLyricTextView and
                // lyricPreviewView is shown, and the hidden one keeps its layout space. Example:
                // true gives the preview 0 and the floating lyric 4; false swaps them.
                if ((dirtyFlags & 0x6000008L) != 0L) {
                    if (fullLyricVisible) {
                        floatLyricVisibility = 4;
                    } else {
                        floatLyricVisibility = 0;
                    }
                    if (fullLyricVisible) {
                        lyricPreviewVisibility = 0;
                    } else {
                        lyricPreviewVisibility = 4;
                    }
                } else {
                    floatLyricVisibility = 0;
                    lyricPreviewVisibility = 0;
                }
            } else {
                fullLyricVisible = false;
                floatLyricVisibility = 0;
                lyricPreviewVisibility = 0;
            }
            // isPlaying defaults to false when there is no model or the block is skipped.
            if ((dirtyFlags & 0x6000010L) != 0L) {
                ObservableBoolean viewModelIsPlaying;
                if (viewModel != null) {
                    viewModelIsPlaying = viewModel.isPlaying;
                } else {
                    viewModelIsPlaying = null;
                }
                updateRegistration(4, viewModelIsPlaying);
                if (viewModelIsPlaying != null) {
                    isPlaying = viewModelIsPlaying.get();
                } else {
                    isPlaying = false;
                }
            } else {
                isPlaying = false;
            }
            // The click command and listener are refreshed only on a new model or a full
            // invalidation. With a null model both stay null, so every bindClickCommand and the
            // drag view's setOnClickListener receive null.
            if ((dirtyFlags & 0x6000000L) != 0L && viewModel != null) {
                clickCommand = viewModel.onValueChanged;
                // One listener object is created lazily and then reused. Each model change only
                // re-points its value field.
                ViewModelClickListener listener = mViewModelClickListener;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    mViewModelClickListener = listener;
                }
                viewModelOnClickListener = listener.setViewModel(viewModel);
            } else {
                clickCommand = null;
                viewModelOnClickListener = null;
            }
            // The mask includes nightMode (0x400000) because the night text colour at the end
            // needs songMidColorRes.
            long songMidDirtyFlags = dirtyFlags & 0x6400020L;
            if (songMidDirtyFlags != 0L) {
                ObservableField<String> viewModelSongMid;
                if (viewModel != null) {
                    viewModelSongMid = viewModel.title;
                } else {
                    viewModelSongMid = null;
                }
                updateRegistration(5, viewModelSongMid);
                if (viewModelSongMid != null) {
                    songMid = viewModelSongMid.get();
                } else {
                    songMid = null;
                }
                // TextUtils.isEmpty is true for null or zero length. A missing model and an empty
                // songMid therefore pick the same colour id.
                boolean songMidEmpty = TextUtils.isEmpty(songMid);
                if (songMidDirtyFlags != 0L) {
                    dirtyFlags |= songMidEmpty ? 288230376151711744L : 144115188075855872L;
                }
                if (songMidEmpty) {
                    songMidColorRes = R.color.secondary_text;
                } else {
                    songMidColorRes = R.color.float_lyric_text;
                }
            } else {
                songMid = null;
                songMidColorRes = 0;
            }
            // frameEnabled is also read when displayMode (0x1000) changes, because
            // frameContainer's visibility combines both.
            long frameEnabledDirtyFlags = dirtyFlags & 0x6001040L;
            if (frameEnabledDirtyFlags != 0L) {
                ObservableBoolean viewModelFrameEnabled;
                if (viewModel != null) {
                    viewModelFrameEnabled = viewModel.busy;
                } else {
                    viewModelFrameEnabled = null;
                }
                updateRegistration(6, viewModelFrameEnabled);
                if (viewModelFrameEnabled != null) {
                    frameEnabled = viewModelFrameEnabled.get();
                } else {
                    frameEnabled = false;
                }
                if (frameEnabledDirtyFlags != 0L) {
                    // Bit 0x10000000000000 is set only for a true frameEnabled. It alone gates the
                    // displayMode test after the main section.
                    dirtyFlags |= frameEnabled ? 4503599627370496L : 2251799813685248L;
                }
            } else {
                frameEnabled = false;
            }
            // The mask adds textMode (0x200000) for the expand label, and fullLyricVisible and
            // displayMode for the tips layout sizing, which takes floatExpanded as an argument.
            if ((dirtyFlags & 0x6201088L) != 0L) {
                ObservableBoolean viewModelFloatExpanded;
                if (viewModel != null) {
                    viewModelFloatExpanded = viewModel.scoreEnabled;
                } else {
                    viewModelFloatExpanded = null;
                }
                updateRegistration(7, viewModelFloatExpanded);
                if (viewModelFloatExpanded != null) {
                    floatExpanded = viewModelFloatExpanded.get();
                } else {
                    floatExpanded = false;
                }
                if ((dirtyFlags & 0x6000080L) != 0L) {
                    long highFlag;
                    if (floatExpanded) {
                        dirtyFlags |= 0x400000000L;
                        highFlag = 1024L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                        highFlag = 512L;
                    }
                    dirtyFlagsHigh |= highFlag;
                }
                if ((dirtyFlags & 0x6200080L) != 0L) {
                    dirtyFlags |= floatExpanded ? 1152921504606846976L : 576460752303423488L;
                }
                // expandedFrame is VISIBLE when expanded and GONE otherwise, so a collapsed frame
                // also gives up its space. The icon choice follows the same flag.
                if ((dirtyFlags & 0x6000080L) != 0L) {
                    if (floatExpanded) {
                        expandedFrameVisibility = 0;
                    } else {
                        expandedFrameVisibility = 8;
                    }
                    if (floatExpanded) {
                        expandIconRes = R.drawable.mv_setting_score_open;
                    } else {
                        expandIconRes = R.drawable.mv_setting_score_close;
                    }
                } else {
                    expandedFrameVisibility = 0;
                    expandIconRes = 0;
                }
                // The label is picked whenever textMode changes as well, because setTextContent
                // for the expand button takes both.
                if ((dirtyFlags & 0x6200080L) != 0L) {
                    if (floatExpanded) {
                        expandTextRes = R.string.mv_score_on;
                    } else {
                        expandTextRes = R.string.mv_score_off;
                    }
                } else {
                    expandTextRes = 0;
                }
            } else {
                floatExpanded = false;
                expandedFrameVisibility = 0;
                expandIconRes = 0;
                expandTextRes = 0;
            }
            // maxProgress falls back to 0 without a model. It only reaches the progress bar under
            // the 0x6000100 mask.
            if ((dirtyFlags & 0x6000100L) != 0L) {
                ObservableInt viewModelMaxProgress;
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.songLimit;
                } else {
                    viewModelMaxProgress = null;
                }
                updateRegistration(8, viewModelMaxProgress);
                if (viewModelMaxProgress != null) {
                    maxProgress = viewModelMaxProgress.get();
                } else {
                    maxProgress = 0;
                }
            } else {
                maxProgress = 0;
            }
            // A false hintVisible or a missing model gives GONE (8); true gives VISIBLE (0).
            long hintDirtyFlags = dirtyFlags & 0x6000200L;
            if (hintDirtyFlags != 0L) {
                ObservableBoolean viewModelHintVisible;
                if (viewModel != null) {
                    viewModelHintVisible = viewModel.loading;
                } else {
                    viewModelHintVisible = null;
                }
                updateRegistration(9, viewModelHintVisible);
                boolean hintVisible;
                if (viewModelHintVisible != null) {
                    hintVisible = viewModelHintVisible.get();
                } else {
                    hintVisible = false;
                }
                if (hintDirtyFlags != 0L) {
                    dirtyFlags |= hintVisible ? 4611686018427387904L : 2305843009213693952L;
                }
                if (!hintVisible) {
                    hintVisibility = 8;
                } else {
                    hintVisibility = 0;
                }
            } else {
                hintVisibility = 0;
            }
            // playState is also read when countDown (0x1) changes, because the countdown is shown
            // only while playState is 2.
            if ((dirtyFlags & 0x6000401L) != 0L) {
                if (viewModel != null) {
                    viewModelPlayState = viewModel.currentIndex;
                } else {
                    viewModelPlayState = null;
                }
                updateRegistration(10, viewModelPlayState);
                if (viewModelPlayState != null) {
                    playState = viewModelPlayState.get();
                } else {
                    playState = 0;
                }
                // The tests for 0 and 1 only matter when playState, the model or invalidation
                // changed. On a countDown-only change they fall to defaults, and the views that
                // use them, all under 0x6000400, are left untouched.
                long playStateDirtyFlags = dirtyFlags & 0x6000400L;
                if (playStateDirtyFlags != 0L) {
                    int playStateIsZero;
                    if (playState == 0) {
                        playStateIsZero = 1;
                    } else {
                        playStateIsZero = 0;
                    }
                    if (playState == 1) {
                        playStateIsOne = 1;
                    } else {
                        playStateIsOne = 0;
                    }
                    if (playStateDirtyFlags != 0L) {
                        dirtyFlags |= playStateIsZero != 0 ? 1125899906842624L : 562949953421312L;
                    }
                    if ((dirtyFlags & 0x6000400L) != 0L) {
                        // Bit 0x20000000000000 means playState is not 1. It enables the -1 check
                        // after the main section that sets progressHidden.
                        dirtyFlags |= playStateIsOne != 0 ? 18014398509481984L : 9007199254740992L;
                    }
                    if (playStateIsZero != 0) {
                        playStateZeroVisibility = 0;
                    } else {
                        playStateZeroVisibility = 8;
                    }
                } else {
                    playStateZeroVisibility = 0;
                    playStateIsOne = 0;
                }
                // Example: playState 2 gives playStateIsTwo true, which feeds mboundView1,
                // mboundView38, the drag view and the countdown.
                if (playState == 2) {
                    playStateIsTwo = true;
                } else {
                    playStateIsTwo = false;
                }
                // Bit 0x100000000 records playStateIsTwo. The countdown check after the main
                // section uses it to decide whether to read countDown again.
                if ((dirtyFlags & 0x6000401L) != 0L) {
                    if (playStateIsTwo) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                long playStateTwoDirtyFlags = dirtyFlags & 0x6000400L;
                if (playStateTwoDirtyFlags != 0L) {
                    dirtyFlagsHigh |= playStateIsTwo ? 4096L : 2048L;
                }
                // mboundView1 is GONE for any play state other than 2. On a countDown-only change
                // the value stays 0 but is never applied, because its view update needs 0x6000400.
                if (playStateTwoDirtyFlags != 0L && !playStateIsTwo) {
                    playStateTwoVisibility = 8;
                } else {
                    playStateTwoVisibility = 0;
                }
            } else {
                viewModelPlayState = null;
                playStateIsTwo = false;
                playState = 0;
                playStateZeroVisibility = 0;
                playStateIsOne = 0;
                playStateTwoVisibility = 0;
            }
            // optionEnabled is also read on a textMode change, because the option label combines
            // both. The icon is refreshed only when the option bit, the model bit or invalidation
            // is set.
            long optionDirtyFlags = dirtyFlags & 0x6200800L;
            if (optionDirtyFlags != 0L) {
                ObservableBoolean viewModelOptionEnabled;
                if (viewModel != null) {
                    viewModelOptionEnabled = viewModel.originalVocalEnabled;
                } else {
                    viewModelOptionEnabled = null;
                }
                updateRegistration(11, viewModelOptionEnabled);
                boolean optionEnabled;
                if (viewModelOptionEnabled != null) {
                    optionEnabled = viewModelOptionEnabled.get();
                } else {
                    optionEnabled = false;
                }
                if (optionDirtyFlags != 0L) {
                    dirtyFlags |= optionEnabled ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x6000800L) != 0L) {
                    dirtyFlags |= optionEnabled ? 70368744177664L : 35184372088832L;
                }
                if (optionEnabled) {
                    optionTextRes = R.string.mv_mode_original;
                } else {
                    optionTextRes = R.string.mv_mode_accompany;
                }
                if ((dirtyFlags & 0x6000800L) != 0L) {
                    if (optionEnabled) {
                        optionIconRes = R.drawable.mv_setting_origin_open;
                    } else {
                        optionIconRes = R.drawable.mv_setting_origin_close;
                    }
                } else {
                    optionIconRes = 0;
                }
            } else {
                optionIconRes = 0;
                optionTextRes = 0;
            }
            // The mask includes floatExpanded and fullLyricVisible, so displayMode is available to
            // the tips layout sizing whenever either of those changes.
            if ((dirtyFlags & 0x6001088L) != 0L) {
                if (viewModel != null) {
                    viewModelDisplayMode = viewModel.playMode;
                } else {
                    viewModelDisplayMode = null;
                }
                updateRegistration(12, viewModelDisplayMode);
                if (viewModelDisplayMode != null) {
                    displayMode = viewModelDisplayMode.get();
                } else {
                    displayMode = 0;
                }
                // The icon, musicSpaceBg visibility and countdown position are computed only on a
                // displayMode, model or invalidation change. Example: displayMode 1 makes
                // displayModeIsOne true, which shows musicSpaceBg and picks the first icon id; 0
                // or 2 pick the second.
                long displayModeDirtyFlags = dirtyFlags & 0x6001000L;
                if (displayModeDirtyFlags != 0L) {
                    if (displayMode == 1) {
                        displayModeIsOne = true;
                    } else {
                        displayModeIsOne = false;
                    }
                    // Boxed and then unboxed with safeUnbox, giving back the same int for the
                    // countdown position.
                    Integer displayModeBoxed = displayMode;
                    if (displayModeDirtyFlags != 0L) {
                        dirtyFlags |= displayModeIsOne ? 68719476736L : 34359738368L;
                    }
                    if (displayModeIsOne) {
                        displayModeIconRes = R.drawable.mv_setting_mode_mv;
                    } else {
                        displayModeIconRes = R.drawable.mv_setting_mode_audio;
                    }
                    displayModeValue = ViewDataBinding.safeUnbox(displayModeBoxed);
                } else {
                    displayModeIconRes = 0;
                    displayModeIsOne = false;
                    displayModeValue = 0;
                }
            } else {
                viewModelDisplayMode = null;
                displayMode = 0;
                displayModeIconRes = 0;
                displayModeIsOne = false;
                displayModeValue = 0;
            }
            // lyricText stays null without a model; MvFloatTextView.floatLyricText receives that
            // null.
            if ((dirtyFlags & 0x6002000L) != 0L) {
                ObservableField<String> viewModelLyricText;
                if (viewModel != null) {
                    viewModelLyricText = viewModel.headerTitle;
                } else {
                    viewModelLyricText = null;
                }
                updateRegistration(13, viewModelLyricText);
                if (viewModelLyricText != null) {
                    lyricText = viewModelLyricText.get();
                } else {
                    lyricText = null;
                }
            } else {
                lyricText = null;
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                ObservableField<Integer> viewModelPlayListSize;
                if (viewModel != null) {
                    viewModelPlayListSize = viewModel.songCount;
                } else {
                    viewModelPlayListSize = null;
                }
                updateRegistration(14, viewModelPlayListSize);
                // safeUnbox turns a null Integer, or a missing observable, into 0, so the size and
                // its text are never null here. Example: a size of 3 gives 3 to the console button
                // and list view, and "3" to the float button.
                playListSize = ViewDataBinding.safeUnbox(viewModelPlayListSize != null ? viewModelPlayListSize.get() : null);
                playListSizeText = String.valueOf(playListSize);
            } else {
                playListSizeText = null;
                playListSize = 0;
            }
            // A true floatOptionEnabled picks the first of two icon ids; false or no model picks
            // the second.
            long floatOptionDirtyFlags = dirtyFlags & 0x6008000L;
            if (floatOptionDirtyFlags != 0L) {
                ObservableBoolean viewModelFloatOptionEnabled;
                if (viewModel != null) {
                    viewModelFloatOptionEnabled = viewModel.isPlaying;
                } else {
                    viewModelFloatOptionEnabled = null;
                }
                updateRegistration(15, viewModelFloatOptionEnabled);
                boolean floatOptionEnabled;
                if (viewModelFloatOptionEnabled != null) {
                    floatOptionEnabled = viewModelFloatOptionEnabled.get();
                } else {
                    floatOptionEnabled = false;
                }
                if (floatOptionDirtyFlags != 0L) {
                    dirtyFlagsHigh |= floatOptionEnabled ? 16384L : 8192L;
                }
                if (floatOptionEnabled) {
                    floatOptionIconRes = R.drawable.mv_play;
                } else {
                    floatOptionIconRes = R.drawable.mv_pause;
                }
            } else {
                floatOptionIconRes = 0;
            }
            // progress falls back to 0 and reaches the bar only under the 0x6010000 mask.
            if ((dirtyFlags & 0x6010000L) != 0L) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.selectedIndex;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(16, viewModelProgress);
                if (viewModelProgress != null) {
                    progress = viewModelProgress.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            // isFavorite picks the favorite icon id, and a missing model counts as not a favorite.
            // The same value also feeds the two favorite view updates.
            long favoriteDirtyFlags = dirtyFlags & 0x6020000L;
            if (favoriteDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelIsFavorite = viewModel.isCurrentSong;
                } else {
                    viewModelIsFavorite = null;
                }
                updateRegistration(17, viewModelIsFavorite);
                if (viewModelIsFavorite != null) {
                    isFavorite = viewModelIsFavorite.get();
                } else {
                    isFavorite = false;
                }
                if (favoriteDirtyFlags != 0L) {
                    dirtyFlags |= isFavorite ? 281474976710656L : 140737488355328L;
                }
                if (isFavorite) {
                    favoriteIconRes = R.drawable.mv_like;
                } else {
                    favoriteIconRes = R.drawable.mv_unlike;
                }
            } else {
                viewModelIsFavorite = null;
                favoriteIconRes = 0;
                isFavorite = false;
            }
            // A true listVisible shows recyclerView; false or no model makes it GONE.
            long listDirtyFlags = dirtyFlags & 0x6040000L;
            if (listDirtyFlags != 0L) {
                ObservableBoolean viewModelListVisible;
                if (viewModel != null) {
                    viewModelListVisible = viewModel.switching;
                } else {
                    viewModelListVisible = null;
                }
                updateRegistration(18, viewModelListVisible);
                boolean listVisible;
                if (viewModelListVisible != null) {
                    listVisible = viewModelListVisible.get();
                } else {
                    listVisible = false;
                }
                if (listDirtyFlags != 0L) {
                    dirtyFlags |= listVisible ? 17592186044416L : 8796093022208L;
                }
                if (!listVisible) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            // Same rule for panelLayout: VISIBLE only when panelVisible is true.
            long panelDirtyFlags = dirtyFlags & 0x6080000L;
            if (panelDirtyFlags != 0L) {
                ObservableBoolean viewModelPanelVisible;
                if (viewModel != null) {
                    viewModelPanelVisible = viewModel.isPlaybackReady;
                } else {
                    viewModelPanelVisible = null;
                }
                updateRegistration(19, viewModelPanelVisible);
                boolean panelVisible;
                if (viewModelPanelVisible != null) {
                    panelVisible = viewModelPanelVisible.get();
                } else {
                    panelVisible = false;
                }
                if (panelDirtyFlags != 0L) {
                    dirtyFlags |= panelVisible ? 268435456L : 134217728L;
                }
                if (!panelVisible) {
                    panelVisibility = 8;
                } else {
                    panelVisibility = 0;
                }
            } else {
                panelVisibility = 0;
            }
            // switchVisible controls only visibility; the icon is handled under bit 0x2.
            long switchVisibleDirtyFlags = dirtyFlags & 0x6100000L;
            if (switchVisibleDirtyFlags != 0L) {
                ObservableBoolean viewModelSwitchVisible;
                if (viewModel != null) {
                    viewModelSwitchVisible = viewModel.isLoadingLyric;
                } else {
                    viewModelSwitchVisible = null;
                }
                updateRegistration(20, viewModelSwitchVisible);
                boolean switchVisible;
                if (viewModelSwitchVisible != null) {
                    switchVisible = viewModelSwitchVisible.get();
                } else {
                    switchVisible = false;
                }
                if (switchVisibleDirtyFlags != 0L) {
                    dirtyFlagsHigh |= switchVisible ? 64L : 32L;
                }
                if (!switchVisible) {
                    switchVisibility = 8;
                } else {
                    switchVisibility = 0;
                }
            } else {
                switchVisibility = 0;
            }
            // textMode is read whenever the option or expand values change too, since their labels
            // take it as an argument.
            if ((dirtyFlags & 0x6200880L) != 0L) {
                ObservableBoolean viewModelTextMode;
                if (viewModel != null) {
                    viewModelTextMode = viewModel.isChineseLocale;
                } else {
                    viewModelTextMode = null;
                }
                updateRegistration(21, viewModelTextMode);
                if (viewModelTextMode != null) {
                    textMode = viewModelTextMode.get();
                } else {
                    textMode = false;
                }
            } else {
                textMode = false;
            }
            // nightMode is also read on an isFavorite or songMid change, because the favorite
            // night update and the night text colour each combine it with one of those values.
            if ((dirtyFlags & 0x6420020L) != 0L) {
                ObservableBoolean viewModelNightMode;
                if (viewModel != null) {
                    viewModelNightMode = viewModel.isNightMode;
                } else {
                    viewModelNightMode = null;
                }
                updateRegistration(22, viewModelNightMode);
                if (viewModelNightMode != null) {
                    nightMode = viewModelNightMode.get();
                } else {
                    nightMode = false;
                }
                // High bits 0x8 and 0x10 record that nightMode was evaluated under the
                // favorite-related mask. The isFavorite re-read after the main section tests them.
                if ((dirtyFlags & 0x6420000L) != 0L) {
                    dirtyFlagsHigh |= nightMode ? 16L : 8L;
                }
            } else {
                nightMode = false;
            }
            // lyricShowType falls back to 0, the same show type the preview lyric view is given on
            // invalidation.
            if ((dirtyFlags & 0x6800000L) != 0L) {
                ObservableInt viewModelLyricShowType;
                if (viewModel != null) {
                    viewModelLyricShowType = viewModel.progress;
                } else {
                    viewModelLyricShowType = null;
                }
                updateRegistration(23, viewModelLyricShowType);
                if (viewModelLyricShowType != null) {
                    lyricShowType = viewModelLyricShowType.get();
                } else {
                    lyricShowType = 0;
                }
            } else {
                lyricShowType = 0;
            }
            // The tips mask is the tipsVisible bit plus the model and invalidation bits.
            long tipsDirtyFlags = dirtyFlags & 0x7000000L;
            if (tipsDirtyFlags != 0L) {
                ObservableBoolean viewModelTipsVisible;
                if (viewModel != null) {
                    viewModelTipsVisible = viewModel.skipPreludeVisible;
                } else {
                    viewModelTipsVisible = null;
                }
                updateRegistration(24, viewModelTipsVisible);
                boolean tipsVisible;
                if (viewModelTipsVisible != null) {
                    tipsVisible = viewModelTipsVisible.get();
                } else {
                    tipsVisible = false;
                }
                if (tipsDirtyFlags != 0L) {
                    dirtyFlagsHigh |= tipsVisible ? 4L : 2L;
                }
                // A true tipsVisible gives VISIBLE; anything else gives GONE.
                tipsVisibility = tipsVisible ? 0 : 8;
            } else {
                tipsVisibility = 0;
            }
        } else {
            // Nothing relevant changed. Every local still gets a value because Java requires
            // definite assignment before the later reads, and the masks below keep these defaults
            // away from the views.
            clickCommand = null;
            playListSizeText = null;
            viewModelOnClickListener = null;
            songName = null;
            viewModelCountDown = null;
            songMid = null;
            viewModelDisplayMode = null;
            viewModelIsFavorite = null;
            lyricText = null;
            textMode = false;
            floatOptionIconRes = 0;
            fullLyricVisible = false;
            playListSize = 0;
            favoriteIconRes = 0;
            switchIconRes = 0;
            switchVisibility = 0;
            listVisibility = 0;
            progress = 0;
            countDown = 0;
            maxProgress = 0;
            panelVisibility = 0;
            countDownValue = 0;
            hintVisibility = 0;
            frameEnabled = false;
            nightMode = false;
            songMidColorRes = 0;
            playStateIsOne = 0;
            playStateIsTwo = false;
            displayMode = 0;
            playState = 0;
            isFavorite = false;
            displayModeIconRes = 0;
            displayModeIsOne = false;
            displayModeValue = 0;
            optionIconRes = 0;
            optionTextRes = 0;
            isPlaying = false;
            expandIconRes = 0;
            floatExpanded = false;
            expandedFrameVisibility = 0;
            expandTextRes = 0;
            lyricShowType = 0;
            playStateZeroVisibility = 0;
            playStateTwoVisibility = 0;
            lyricPreviewVisibility = 0;
            floatLyricVisibility = 0;
            tipsVisibility = 0;
        }
        // the progress bar is hidden while the play state is -1 or 1
        int progressHidden;
        // Runs when fullLyricVisible is true (bit 0x100000000000000) or playState is not 1 (bit
        // 0x20000000000000). playState is re-read here because the main block may have skipped it,
        // for instance when only 0x8 changed. If the observable is absent, the earlier playState
        // is used.
        if ((dirtyFlags & 0x120000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelPlayState = viewModel.currentIndex;
            }
            updateRegistration(10, viewModelPlayState);
            int currentPlayState = viewModelPlayState != null ? viewModelPlayState.get() : playState;
            // Recomputes playStateIsTwo so that the drag view gets a current value when full
            // lyrics are shown, even if playState did not change.
            if ((dirtyFlags & 0x100000000000000L) != 0L) {
                if (currentPlayState == 2) {
                    playStateIsTwo = true;
                } else {
                    playStateIsTwo = false;
                }
                if ((dirtyFlags & 0x6000401L) != 0L) {
                    if (playStateIsTwo) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x6000400L) != 0L) {
                    dirtyFlagsHigh |= playStateIsTwo ? 4096L : 2048L;
                }
            }
            // Example: playState -1 with the not-one bit set gives progressHidden 1; playState 3
            // gives 0.
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                if (currentPlayState == -1) {
                    progressHidden = 1;
                } else {
                    progressHidden = 0;
                }
            } else {
                progressHidden = 0;
            }
        } else {
            progressHidden = 0;
        }
        boolean frameVisible;
        // Runs only when frameEnabled was true. displayMode is re-read because a frameEnabled-only
        // change skips the displayMode block. Example: frameEnabled true with displayMode 0 gives
        // frameVisible true; displayMode 1 gives false.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelDisplayMode = viewModel.playMode;
            }
            updateRegistration(12, viewModelDisplayMode);
            if (viewModelDisplayMode != null) {
                displayMode = viewModelDisplayMode.get();
            }
            if (displayMode == 0) {
                frameVisible = true;
            } else {
                frameVisible = false;
            }
        } else {
            frameVisible = false;
        }
        // After a nightMode evaluation, isFavorite is read again, because a nightMode-only change
        // (0x400000) does not enter the favorite block and favoriteForNightMode would otherwise be
        // false.
        if ((dirtyFlagsHigh & 0x18L) != 0L) {
            if (viewModel != null) {
                viewModelIsFavorite = viewModel.isCurrentSong;
            }
            updateRegistration(17, viewModelIsFavorite);
            if (viewModelIsFavorite != null) {
                isFavorite = viewModelIsFavorite.get();
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                dirtyFlags |= isFavorite ? 281474976710656L : 140737488355328L;
            }
        }
        // Forces frameVisible false when frameEnabled is false or its flags are clear. The
        // displayMode result above therefore counts only together with a true frameEnabled.
        if ((dirtyFlags & 0x6001040L) == 0L || !frameEnabled) {
            frameVisible = false;
        }
        long progressDirtyFlags = dirtyFlags & 0x6000400L;
        int progressVisibility;
        // A play state of 1 overrides the -1 result computed above. In either case the bar becomes
        // GONE (8); every other state leaves it VISIBLE.
        if (progressDirtyFlags != 0L) {
            if (playStateIsOne != 0) {
                progressHidden = 1;
            }
            if (progressDirtyFlags != 0L) {
                dirtyFlags |= progressHidden != 0 ? 1073741824L : 536870912L;
            }
            if (progressHidden != 0) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        long dragDirtyFlags = dirtyFlags & 0x6000408L;
        int dragVisibility;
        // The drag view is shown only when full lyrics are visible and playState is 2. Example:
        // fullLyricVisible true with playState 0 gives GONE.
        if (dragDirtyFlags != 0L) {
            boolean dragVisible;
            if (fullLyricVisible) {
                dragVisible = playStateIsTwo;
            } else {
                dragVisible = false;
            }
            if (dragDirtyFlags != 0L) {
                dirtyFlags |= dragVisible ? 1099511627776L : 549755813888L;
            }
            dragVisibility = dragVisible ? 0 : 8;
        } else {
            dragVisibility = 0;
        }
        boolean favoriteForNightMode;
        // Uses isFavorite from the favorite block or from the re-read above; outside that mask it
        // stays false.
        if ((dirtyFlags & 0x6420000L) != 0L) {
            favoriteForNightMode = isFavorite;
        } else {
            favoriteForNightMode = false;
        }
        int countDownActive;
        // Only when playStateIsTwo was recorded does the countdown count as active, and then only
        // if its current value is non-zero. If the observable is absent, the value read earlier is
        // used.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelCountDown = viewModel.lyricOffset;
            }
            updateRegistration(0, viewModelCountDown);
            if ((viewModelCountDown != null ? viewModelCountDown.get() : countDown) != 0) {
                countDownActive = 1;
            } else {
                countDownActive = 0;
            }
        } else {
            countDownActive = 0;
        }
        long countDownDirtyFlags = dirtyFlags & 0x6000401L;
        int countDownVisibility;
        // Example: playState 2 with countDown 5 gives VISIBLE; playState 2 with countDown 0, or
        // any other play state, gives GONE.
        if (countDownDirtyFlags != 0L) {
            if (!playStateIsTwo) {
                countDownActive = 0;
            }
            if (countDownDirtyFlags != 0L) {
                dirtyFlags |= countDownActive != 0 ? 274877906944L : 137438953472L;
            }
            countDownVisibility = countDownActive != 0 ? 0 : 8;
        } else {
            countDownVisibility = 0;
        }
        // Fixed styling applied only on a full invalidation, meaning the first bind or an explicit
        // invalidateAll. A new view model does not redo it.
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
            ViewBindingAdapters.setBackgroundRes(this.constraintLayout3, com.lordaren.ktv.buildaar.R.color.black);
            // The preview lyric view always gets show type 0, unlike lyricView, which follows
            // lyricShowType.
            MvLyricView.setLyricViewShowType(this.lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(0)));
            ViewBindingAdapters.setViewSelected(this.mboundView24, true);
            ViewBindingAdapters.setViewSelected(this.mboundView41, true);
        }
        // Each control sends its integer code to clickCommand through bindClickCommand. Several
        // controls share a code, such as 11 for mboundView1, musicSpaceBg and frameContainer, and
        // 12 for karaokeImageView and nightImageView.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            ViewBindingAdapters.bindClickCommand(this.settingButton, clickCommand, false, 9, false);
            ViewBindingAdapters.bindClickCommand(this.consoleFavoriteButton, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton2, clickCommand, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton3, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton4, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.floatSettingButton5, clickCommand, false, 19, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton, clickCommand, false, 4, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton2, clickCommand, false, 7, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton3, clickCommand, false, 10, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton2, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton4, clickCommand, false, 5, false);
            ViewBindingAdapters.bindClickCommand(this.consolePlayButton, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.bydButton, clickCommand, false, 17, false);
            ViewBindingAdapters.bindClickCommand(this.consoleLottieButton3, clickCommand, false, 1, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton5, clickCommand, false, 6, false);
            ViewBindingAdapters.bindClickCommand(this.settingButton6, clickCommand, false, 8, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayout, clickCommand, false, 13, false);
            // The drag view alone uses the plain listener, which forwards the clicked view to the
            // model's onClick instead of sending a code.
            this.dragView.setOnClickListener(viewModelOnClickListener);
            ViewBindingAdapters.bindClickCommand(this.musicSpaceBg, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView2, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.imageView, clickCommand, false, 23, false);
            ViewBindingAdapters.bindClickCommand(this.favoriteImageView, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.imageView2, clickCommand, false, 16, false);
            ViewBindingAdapters.bindClickCommand(this.floatNextButton, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatPlayImageView, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayout2, clickCommand, false, 22, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView1, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView25, clickCommand, false, 21, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView43, clickCommand, false, 14, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView52, clickCommand, false, 24, false);
            ViewBindingAdapters.bindClickCommand(this.frameLayout3, clickCommand, false, 11, false);
        }
        // Labels whose text depends only on textMode and a fixed string id are reapplied here.
        if ((0x6200000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton, R.string.mv_button_ordered, textMode);
            MvSettingButton.setTextContent(this.settingButton2, R.string.mv_button_quality, textMode);
            MvSettingButton.setTextContent(this.settingButton3, R.string.mv_button_effect, textMode);
            MvSettingButton.setTextContent(this.settingButton6, R.string.mv_button_more, textMode);
            TextBindingAdapters.setTextRes(this.mboundView11, textMode, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.setTextRes(this.textView2, textMode, R.string.mv_lyric_tip, null, 0, null);
        }
        // Favorite state reaches three views: the console button, the float button icon and the
        // favorite image view.
        if ((0x6020000L & dirtyFlags) != 0L) {
            MvConsoleFavoriteButton.updateFloatPlayView(this.consoleFavoriteButton, isFavorite);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton, favoriteIconRes);
            MvFavoriteImageView.updateFavoriteView(this.favoriteImageView, isFavorite);
        }
        // The float button takes the size as text, while the console button and the lottie view
        // take the int.
        if ((0x6004000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setTextContent(this.floatSettingButton2, playListSizeText);
            MvConsoleLottieButton.setTextContent(this.consoleLottieButton, playListSize);
            MvFloatListLottieView.setMvFloatListSize(this.floatListLottieView, playListSize);
        }
        if ((0x6008000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setIconStyle(this.floatSettingButton4, floatOptionIconRes);
        }
        // Visibility and icon of switchSettingButton use separate masks, so each is touched only
        // when its own input changes.
        if ((0x6100000L & dirtyFlags) != 0L) {
            this.settingButton2.setVisibility(switchVisibility);
        }
        if ((0x6000002L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton2, switchIconRes);
        }
        // All display-mode layout adjustments run together, so they always agree on the same
        // displayMode value.
        if ((0x6001000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton3, displayModeIconRes);
            ViewBindingAdapters.setVisibilityWithAnim(this.musicSpaceBg, displayModeIsOne, false, 0, 0);
            ViewSizer.adjustHeaderLayout(this.mboundView4, displayMode);
            ViewSizer.adjustContentLayout(this.mboundView6, displayMode);
            MvCountDownView.setCountDowViewPosition(this.countDownView, displayModeValue);
            ViewSizer.adjustIntonationViewer(this.singIntonationViewer, displayMode, false);
        }
        // Icon only. The label is set in the next block, which also reacts to textMode.
        if ((0x6000800L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton4, optionIconRes);
        }
        // optionTextRes is valid here because the option block computes it under this same mask.
        if ((0x6200800L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton4, optionTextRes, textMode);
        }
        // The console play button and the float play view both take songMid, and the floating
        // lyric colour follows whether it was empty.
        if ((0x6000020L & dirtyFlags) != 0L) {
            MvConsolePlayButton.songMidFloatPlayView(this.consolePlayButton, songMid);
            MvFloatPlayImageView.songMidFloatPlayView(this.floatPlayImageView, songMid);
            this.floatTextView.setTextColor(songMidColorRes);
        }
        // Both play views receive the same isPlaying value in this pass.
        if ((0x6000010L & dirtyFlags) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(this.consolePlayButton, isPlaying);
            MvFloatPlayImageView.updateFloatPlayView(this.floatPlayImageView, isPlaying);
        }
        // The expanded state moves the drag view, sets the expand icon and shows or hides
        // expandedFrame.
        if ((0x6000080L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton5, expandIconRes);
            MvDragView.updateDragPosition(this.dragView, floatExpanded, false);
            this.frameLayout.setVisibility(expandedFrameVisibility);
        }
        // The expand label is set separately because it also reacts to textMode.
        if ((0x6200080L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton5, expandTextRes, textMode);
        }
        // dragVisibility is computed under the same mask, from fullLyricVisible and
        // playStateIsTwo.
        if ((dirtyFlags & 0x6000408L) != 0L) {
            this.dragView.setVisibility(dragVisibility);
        }
        // Both updateDragPosition calls can run in one pass: the expanded state first, then the
        // show type.
        if ((0x6800000L & dirtyFlags) != 0L) {
            MvDragView.updateDragPosition(this.dragView, lyricShowType);
            MvLyricView.setLyricViewShowType(this.lyricView2, lyricShowType);
        }
        // All play-state visibilities are applied together, in one step guarded by the playState
        // mask.
        if ((dirtyFlags & 0x6000400L) != 0L) {
            this.floatListLottieView.setVisibility(playStateZeroVisibility);
            this.mboundView1.setVisibility(playStateTwoVisibility);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView38, playStateIsTwo, false, 0, 0);
            this.mboundView43.setVisibility(playStateZeroVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Applies the pair of lyric visibilities chosen from fullLyricVisible, so exactly one
        // lyric view is visible.
        if ((0x6000008L & dirtyFlags) != 0L) {
            this.lyricView.setVisibility(lyricPreviewVisibility);
            this.floatTextView.setVisibility(floatLyricVisibility);
        }
        // The night image, lottie and background each pair a fixed id with the current nightMode.
        if ((0x6400000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView2, R.drawable.icon_public_leftarrow_svg, nightMode);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.floatNextButton, R.raw.ic_media_next, nightMode);
            CardBindingAdapter.setNightBackground(this.mboundView43, R.drawable.bg_player_float, nightMode);
        }
        // Runs on a nightMode or isFavorite change, with isFavorite refreshed above when only
        // nightMode moved.
        if ((0x6420000L & dirtyFlags) != 0L) {
            this.favoriteImageView.updateFavoriteViewForNightMode(favoriteForNightMode);
        }
        // Tips visibility is applied when tipsVisible, the model or invalidation changes.
        if ((0x7000000L & dirtyFlags) != 0L) {
            this.linearLayout2.setVisibility(tipsVisibility);
        }
        // Recomputes the tips layout sizing from displayMode, floatExpanded and fullLyricVisible.
        // Each of those blocks includes the others' bits, so all three values are current here.
        if ((0x6001088L & dirtyFlags) != 0L) {
            ViewSizer.adjustTipsLayout(this.linearLayout2, displayMode, floatExpanded, fullLyricVisible, false);
        }
        // Applies the hint visibility computed from hintVisible.
        if ((0x6000200L & dirtyFlags) != 0L) {
            this.linearLayout3.setVisibility(hintVisibility);
        }
        // Both title views get the same songName, including null when there is no model.
        if ((0x6000004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView24, songName);
            TextViewBindingAdapter.setText(this.mboundView41, songName);
        }
        // Applies the countdown visibility, which needs play state 2 and a non-zero countdown.
        if ((dirtyFlags & 0x6000401L) != 0L) {
            this.countDownView.setVisibility(countDownVisibility);
        }
        // The countdown value is pushed even while the view is GONE, so it is current when the
        // view is shown.
        if ((0x6000001L & dirtyFlags) != 0L) {
            MvCountDownView.setCountDowView(this.countDownView, countDownValue);
        }
        // Applies frameVisible, which is true only with frameEnabled true and displayMode 0.
        if ((dirtyFlags & 0x6001040L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.frameLayout3, frameVisible, false, 0, 0);
        }
        // Applies the panel visibility computed from panelVisible.
        if ((0x6080000L & dirtyFlags) != 0L) {
            this.constraintLayout5.setVisibility(panelVisibility);
        }
        // The maximum is set independently of the progress value, each under its own bit.
        if ((0x6000100L & dirtyFlags) != 0L) {
            this.progressBar.setMax(maxProgress);
        }
        // Applies the progress value read under bit 0x10000.
        if ((0x6010000L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progress);
        }
        // Applies the list visibility computed from listVisible.
        if ((0x6040000L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // Passes the lyric text, possibly null, to the floating lyric view.
        if ((0x6002000L & dirtyFlags) != 0L) {
            MvFloatTextView.floatLyricText(this.floatTextView, lyricText);
        }
        // Runs on a songMid or nightMode change and passes both values to the night text colour
        // adapter.
        if ((dirtyFlags & 0x6400020L) != 0L) {
            TextBindingAdapters.setNightTextColor(this.floatTextView, nightMode, songMidColorRes, 0, 0, false);
        }
    }

    /**
     * Forwards clicks to the current model. One instance is kept in mViewModelClickListener and
     * re-pointed each time the model changes.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        /**
         * The model that clicks go to; replaced by setViewModel.
         */
        public MvViewModel value;

        // returns null when there is no view model, so no listener gets attached
        public ViewModelClickListener setViewModel(MvViewModel value) {
            // The reference is stored even when it is null.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is never null when this runs: the listener is attached only after setViewModel
            // returned it, and setViewModel returns it only for a non-null model.
            this.value.showControls(view);
        }
    }

}
