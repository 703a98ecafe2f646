/*
 * Binds an MvViewModel to the views of one karaoke play-screen layout, turning the model's
 * observable fields into visibility, icons, texts, progress values and click commands. Each
 * observable it reads is registered in a numbered slot from 0 to 26. A change in slot N reaches
 * onFieldChange and sets bit N of mDirtyFlags, while setViewModel sets bit 27 and invalidateAll
 * sets bit 28; each of these then asks for a rebind. executeBindings copies and clears the flags
 * under the object lock, recomputes only the values whose mask bits are set, and writes the views
 * tied to those masks. Higher bits of its local copy and the whole second flag word serve as
 * per-pass markers that record which branch a value took, so dependent values can be re-read.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.mv.MvViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton;
import com.fenvevia.karaoke.view.mv.MvConsoleLottieButton;
import com.fenvevia.karaoke.view.mv.MvConsolePlayButton;
import com.fenvevia.karaoke.view.mv.MvCountDownView;
import com.fenvevia.karaoke.view.mv.MvDragView;
import com.fenvevia.karaoke.view.mv.MvFavoriteImageView;
import com.fenvevia.karaoke.view.mv.MvFloatListLottieView;
import com.fenvevia.karaoke.view.mv.MvFloatNextButton;
import com.fenvevia.karaoke.view.mv.MvFloatPlayImageView;
import com.fenvevia.karaoke.view.mv.MvFloatSettingButton;
import com.fenvevia.karaoke.view.mv.MvFloatTextView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.karaoke.view.mv.MvMusicSpaceBg;
import com.fenvevia.karaoke.view.mv.MvSettingButton;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.intonation.SingIntonationViewer;
import com.lordaren.ktv.intonation.view.PerfectAnimView;
import com.lordaren.ktv.intonation.view.SimpleScoreBar;

import privinix.support.video.ktv.KtvVideoLayout;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewSizer;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.ViewBindingAdapters;

/**
 * Concrete binding for this layout. Beyond the base class it holds ten extra bound views, a cached
 * click listener for the drag view, and the two dirty-flag words that steer executeBindings.
 */
public class FragmentMvFseBindingW1500dpH350dpImpl extends FragmentMvFseBinding  {

    /**
     * No included layouts are bound in this layout, so mapBindings receives null for this table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, slots 58 to 70. mapBindings places each of them there so the base class can
     * expose them as fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 58);
        sViewsWithIds.put(R.id.ktvVideoLayout, 59);
        sViewsWithIds.put(R.id.perfectAnimView, 60);
        sViewsWithIds.put(R.id.simpleScoreBar, 61);
        sViewsWithIds.put(R.id.headerLayout, 62);
        sViewsWithIds.put(R.id.constraintLayoutSecond, 63);
        sViewsWithIds.put(R.id.imageViewThird, 64);
        sViewsWithIds.put(R.id.textViewFirst, 65);
        sViewsWithIds.put(R.id.loading_view, 66);
        sViewsWithIds.put(R.id.constraintLayout5, 67);
        sViewsWithIds.put(R.id.constraintLayout7, 68);
        sViewsWithIds.put(R.id.constraintLayout, 69);
        sViewsWithIds.put(R.id.linearLayoutFourth, 70);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows the mv_console_tip text, written with chineseLocaleValue whenever bit 23, bit 27 or
     * bit 28 is set.
     */
    @NonNull
    public final android.widget.TextView mboundView21;
    /**
     * Receives the model's subtitle text and is marked selected once in the full-invalidate block.
     */
    @NonNull
    public final android.widget.TextView mboundView25;
    /**
     * Has no visibility binding; it only receives the click command with code 21.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView26;
    /**
     * Animated in or out by setVisibilityWithAnim, with currentIndex equal to 2 as the visible
     * condition.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView39;
    /**
     * Mirrors mboundView25: same subtitle text, and also marked selected once on a full
     * invalidate.
     */
    @NonNull
    public final android.widget.TextView mboundView42;
    /**
     * Uses the same visibility as floatListLottieView (VISIBLE only when currentIndex is 0) and
     * carries click code 14.
     */
    @NonNull
    public final com.fenvevia.widget.BydCardView mboundView44;
    /**
     * Resized by ViewSizer.adjustContainer from the raw playMode value whenever slot 14, the model
     * or a full invalidate is dirty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Has only a click binding, code 24.
     */
    @NonNull
    public final android.widget.TextView mboundView57;
    /**
     * Resized by ViewSizer.adjustLyricLayout from the raw playMode value, under the same mask as
     * mboundView5.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    public ViewModelShowControlsAndroidViewViewAndroidViewViewImpl mViewModelShowControlsAndroidViewViewAndroidViewView;

    /**
     * mapBindings walks the view tree under root and fills a 71-slot array (indices 0 to 70),
     * using binding tags for the bound views and sViewsWithIds for the id-only ones. The array is
     * then handed to the private constructor.
     */
    public FragmentMvFseBindingW1500dpH350dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and passes the views to the base class in the order
     * its constructor declares them.
     */
    private FragmentMvFseBindingW1500dpH350dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 tells the base class how many observable slots to track; it matches the cases 0
        // to 26 in onFieldChange. One argument in the list is null, so this layout supplies no
        // view for that base-class slot.
        super(bindingComponent, root, 27
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[37]
            , (com.fenvevia.karaoke.view.mv.MvConsoleFavoriteButton) bindings[28]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[13]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[16]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[15]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[14]
            , (com.fenvevia.karaoke.view.mv.MvFloatSettingButton) bindings[17]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[32]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[35]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[38]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[31]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[33]
            , (com.fenvevia.karaoke.view.mv.MvConsolePlayButton) bindings[30]
            , (com.fenvevia.widget.BydButton) bindings[43]
            , (com.fenvevia.karaoke.view.mv.MvConsoleLottieButton) bindings[29]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[34]
            , (com.fenvevia.karaoke.view.mv.MvSettingButton) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[9]
            , (com.fenvevia.karaoke.view.mv.MvDragView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenvevia.karaoke.view.mv.MvMusicSpaceBg) bindings[3]
            , (com.fenvevia.karaoke.view.mv.MvFloatListLottieView) bindings[56]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[50]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[24]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (android.widget.ImageView) bindings[22]
            , (com.fenvevia.karaoke.view.mv.MvFavoriteImageView) bindings[53]
            , null
            , (com.fenvevia.karaoke.view.mv.MvFloatNextButton) bindings[55]
            , (com.fenvevia.karaoke.view.mv.MvFloatPlayImageView) bindings[54]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[45]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[47]
            , (android.widget.ImageView) bindings[64]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[48]
            , (com.lordaren.ktv.intonation.view.PerfectAnimView) bindings[60]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[66]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[18]
            , (com.fenvevia.karaoke.view.mv.MvCountDownView) bindings[19]
            , (android.widget.LinearLayout) bindings[70]
            , (com.lordaren.ktv.intonation.view.SimpleScoreBar) bindings[61]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.lordaren.ktv.intonation.SingIntonationViewer) bindings[8]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.fenvevia.karaoke.view.mv.MvFloatTextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[27]
            , (privinix.support.video.ktv.KtvVideoLayout) bindings[59]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views
        // carry no binding markers once they are assigned.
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
        this.floatNextButton.setTag(null);
        this.floatPlayImageView.setTag(null);
        this.shapeableImageView.setTag(null);
        this.shapeableImageView2.setTag(null);
        this.shapeableImageView3.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.lyricView2.setTag(null);
        // Views the base class does not hold are cast from their own slots here, and their tags
        // are cleared the same way.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView39 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (com.fenvevia.widget.BydCardView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.countDownView.setTag(null);
        this.frameLayout3.setTag(null);
        this.constraintLayout8.setTag(null);
        this.singIntonationViewer.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        this.recyclerView.setTag(null);
        this.floatTextView.setTag(null);
        this.textView.setTag(null);
        this.appCompatTextView.setTag(null);
        this.textView3.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be found from
        // that view. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces both words rather than OR-ing into them. Bit 28 alone is enough, because every
     * view-writing mask in executeBindings includes bit 28. The lock keeps this write from
     * interleaving with an onFieldChange on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
                // The second word only carries markers that executeBindings sets on its local
                // copy, so a full invalidate starts it at zero.
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set in either word; both are read under the same lock
     * that guards their writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, the id setViewModel also notifies. Any other id leaves the
     * binding untouched and returns false, so the caller can tell the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.mv.MvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the lock is taken, and bit 27 is set so every section that reads
     * the model runs again: each of those masks contains 0x08000000. A null model is allowed. Each
     * section then registers null in its slot, which drops the old listener, and falls back to
     * false, 0 or null.
     */
    public void setViewModel(@Nullable MvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Notifies observers of property 8 before scheduling the rebind, so listeners on this
        // binding learn of the new model right away instead of after the views update.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Routes a change from slot localFieldId to its handler. The slot numbers are those passed to
     * updateRegistration in executeBindings, and the handler's return value tells the base class
     * whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered to viewModel.lyricOffset; its handler marks bit 0.
                return onCountDownChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                // Slot 1 holds viewModel.micOpen; its handler marks bit 1.
                return onCyclicEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 holds viewModel.lyricText; its handler marks bit 2.
                return onLyricTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                // Slot 3 holds viewModel.subtitle; its handler marks bit 3.
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                // Slot 4 holds viewModel.hasLyric; its handler marks bit 4.
                return onShowProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                // Slot 5 holds viewModel.isPlaying; its handler marks bit 5.
                return onPlayingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                // Slot 6 holds viewModel.title; its handler marks bit 6.
                return onSongMidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                // Slot 7 holds viewModel.loading; its handler marks bit 7.
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                // Slot 8 holds viewModel.scoreEnabled; its handler marks bit 8.
                return onRepeatOneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                // Slot 9 holds viewModel.songLimit; its handler marks bit 9.
                return onMaxProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                // Slot 10 holds viewModel.controlsVisible; its handler marks bit 10.
                return onControlsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                // Slot 11 holds viewModel.songInfo; its handler marks bit 11.
                return onSongInfoChanged((androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject>) object, fieldId);
            case 12 :
                // Slot 12 holds viewModel.currentIndex; its handler marks bit 12.
                return onCurrentIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                // Slot 13 holds viewModel.originalVocalEnabled; its handler marks bit 13.
                return onOriginalVocalEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                // Slot 14 holds viewModel.playMode; its handler marks bit 14.
                return onPlayModeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                // Slot 15 holds viewModel.headerTitle; its handler marks bit 15.
                return onFloatLyricChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                // Slot 16 holds viewModel.songCount; its handler marks bit 16.
                return onSongCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                // Slot 17 holds viewModel.isPlaying again, the same field as slot 5. Each slot has
                // its own listener, so one change to it marks both bit 5 and bit 17.
                return onMicEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                // Slot 18 holds viewModel.selectedIndex; its handler marks bit 18.
                return onCurrentProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                // Slot 19 holds viewModel.isCurrentSong; its handler marks bit 19.
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                // Slot 20 holds viewModel.switching; its handler marks bit 20.
                return onSwitchingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                // Slot 21 holds viewModel.isPlaybackReady; its handler marks bit 21.
                return onPlaybackReadyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                // Slot 22 holds viewModel.isLoadingLyric; its handler marks bit 22.
                return onCyclicVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                // Slot 23 holds viewModel.isChineseLocale; its handler marks bit 23.
                return onChineseLocaleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                // Slot 24 holds viewModel.isNightMode; its handler marks bit 24.
                return onNightModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                // Slot 25 holds viewModel.progress; its handler marks bit 25.
                return onDragPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                // Slot 26 holds viewModel.skipPreludeVisible; its handler marks bit 26.
                return onRecordingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot number changes nothing and requests no rebind.
        return false;
    }
    /**
     * Every handler down to onRecordingChanged follows this pattern. Only fieldId 0, which
     * observable primitives and fields report when their whole value changes, sets the slot's bit,
     * here 0x1 for slot 0. Any other id returns false and triggers no rebind.
     */
    public final boolean onCountDownChanged(androidx.databinding.ObservableInt ViewModelCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCyclicEnabledChanged(androidx.databinding.ObservableBoolean ViewModelCyclicEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onLyricTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLyricText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onShowProgressChanged(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onPlayingChanged(androidx.databinding.ObservableBoolean ViewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSongMidChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSongMid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onRepeatOneChanged(androidx.databinding.ObservableBoolean ViewModelRepeatOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onMaxProgressChanged(androidx.databinding.ObservableInt ViewModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onControlsVisibleChanged(androidx.databinding.ObservableBoolean ViewModelControlsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 (0x800) drives the song-info group: the cover image, the two badge images and the
     * song-name text in textView.
     */
    public final boolean onSongInfoChanged(androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject> ViewModelSongInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) feeds the most views. It sets the float list, progress bar, mboundView1 and
     * mboundView39 visibility, and it combines with other slots for the drag view, linearLayout2
     * and the count-down view.
     */
    public final boolean onCurrentIndexChanged(androidx.databinding.ObservableInt ViewModelCurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onOriginalVocalEnabledChanged(androidx.databinding.ObservableBoolean ViewModelOriginalVocalEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onPlayModeChanged(androidx.databinding.ObservableInt ViewModelPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onFloatLyricChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFloatLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSongCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSongCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onMicEnabledChanged(androidx.databinding.ObservableBoolean ViewModelMicEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCurrentProgressChanged(androidx.databinding.ObservableInt ViewModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onFavoriteChanged(androidx.databinding.ObservableBoolean ViewModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSwitchingChanged(androidx.databinding.ObservableBoolean ViewModelSwitching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onPlaybackReadyChanged(androidx.databinding.ObservableBoolean ViewModelPlaybackReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCyclicVisibleChanged(androidx.databinding.ObservableBoolean ViewModelCyclicVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 23 is part of five masks. Every text written with the locale flag, on settingButton2 to
     * settingButton6 and the lyric and tip texts, is re-written when this value changes.
     */
    public final boolean onChineseLocaleChanged(androidx.databinding.ObservableBoolean viewModelChineseLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onNightModeChanged(androidx.databinding.ObservableBoolean viewModelNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onDragPositionChanged(androidx.databinding.ObservableInt viewModelDragPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onRecordingChanged(androidx.databinding.ObservableBoolean viewModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Computes all derived values first and writes views afterwards, so each view write sees
     * values from the same snapshot of the flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both words under the lock. A change that arrives while views are being
        // written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // The model is read once into a local. A setViewModel call during this pass is picked up
        // in the next one.
        MvViewModel viewModel = mViewModel;
        String songNameText = null;
        int songInfoPresent;
        int currentIndexValue;
        int songInfoMissing;
        int dragPositionValue;
        int floatLyricTextVisibility;
        int floatLyricViewVisibility;
        int repeatIcon;
        int repeatText;
        boolean repeatOneValue;
        int frameLayoutVisibility;
        SongInfoModel songInfo;
        int progressBarVisibility;
        int mboundView1Visibility;
        int originalVocalIcon;
        int originalVocalText;
        String floatLyricValue;
        String songCountText;
        boolean favoriteValue;
        int stateRecyclerVisibility;
        String lyricTextValue;
        CallbackHolder<Integer> clickCommand;
        ViewModelShowControlsAndroidViewViewAndroidViewViewImpl showControlsListener;
        boolean loadingValue;
        int controlsLayoutVisibility;
        boolean recordingValue;
        boolean showProgressValue;
        int countDownValue;
        int countDownUnboxed;
        int songCountValue;
        int floatLyricTextColor;
        int micIcon;
        int favoriteIcon;
        int stateLayoutVisibility;
        int playModeIcon;
        int cyclicIcon;
        ObservableInt viewModelCurrentIndex;
        ObservableInt viewModelPlayMode;
        int cyclicVisibility;
        int playModeValue;
        ObservableInt viewModelCountDown;
        boolean currentIndexIsTwo;
        boolean chineseLocaleValue;
        boolean playModeIsOne;
        String songMidValue;
        boolean playingValue;
        int floatListVisibility;
        boolean nightModeValue;
        String subtitleValue;
        int maxProgressValue;
        int currentProgressValue;
        // The first stage runs when any of bits 0 to 28 is set. Its masks follow one scheme:
        // 0x08000000 is bit 27 (new model) and 0x10000000 is bit 28 (full invalidate). A mask such
        // as 0x18000001 therefore means that slot 0 changed, the model changed, or everything is
        // invalid.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x18000001L) != 0L) {
                if (viewModel != null) {
                    // Reads viewModel.lyricOffset into the count-down locals and registers it in
                    // slot 0, so later changes set bit 0.
                    viewModelCountDown = viewModel.lyricOffset;
                } else {
                    viewModelCountDown = null;
                }
                // Registering null, as happens with a null model, removes any listener left in
                // slot 0 from an earlier model. Every updateRegistration call below behaves the
                // same way.
                updateRegistration(0, viewModelCountDown);
                if (viewModelCountDown != null) {
                    countDownValue = viewModelCountDown.get();
                } else {
                    countDownValue = 0;
                }
                // safeUnbox of a freshly boxed int returns the same number, so an offset of 5
                // stays 5 for MvCountDownView.
                countDownUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(countDownValue));
            } else {
                countDownValue = 0;
                countDownUnboxed = 0;
                viewModelCountDown = null;
            }
            // Reads viewModel.micOpen in slot 1. True picks the open mic drawable and false the
            // closed one, both for settingButton2's icon. The dirtyFlags2 bits set here only mark
            // which branch was taken.
            long cyclicEnabledMask = dirtyFlags & 0x18000002L;
            if (cyclicEnabledMask != 0L) {
                ObservableBoolean viewModelCyclicEnabled;
                if (viewModel != null) {
                    viewModelCyclicEnabled = viewModel.micOpen;
                } else {
                    viewModelCyclicEnabled = null;
                }
                updateRegistration(1, viewModelCyclicEnabled);
                boolean cyclicEnabledValue;
                if (viewModelCyclicEnabled != null) {
                    cyclicEnabledValue = viewModelCyclicEnabled.get();
                } else {
                    cyclicEnabledValue = false;
                }
                if (cyclicEnabledMask != 0L) {
                    dirtyFlags2 |= cyclicEnabledValue ? 1073741824L : 536870912L;
                }
                if (cyclicEnabledValue) {
                    cyclicIcon = R.drawable.mv_setting_mic_open;
                } else {
                    cyclicIcon = R.drawable.mv_setting_mic_close;
                }
            } else {
                cyclicIcon = 0;
            }
            // The mask adds bit 23 (0x800000) because the final text write for appCompatTextView
            // takes both the lyric text and the locale flag. A locale change alone therefore
            // re-reads the lyric text too.
            if ((dirtyFlags & 0x18800004L) != 0L) {
                ObservableField<String> viewModelLyricText;
                if (viewModel != null) {
                    viewModelLyricText = viewModel.lyricText;
                } else {
                    viewModelLyricText = null;
                }
                updateRegistration(2, viewModelLyricText);
                if (viewModelLyricText != null) {
                    lyricTextValue = viewModelLyricText.get();
                } else {
                    lyricTextValue = null;
                }
            } else {
                lyricTextValue = null;
            }
            // Reads viewModel.subtitle, which is written unchanged to both mboundView25 and
            // mboundView42. A null model gives null text.
            if ((dirtyFlags & 0x18000008L) != 0L) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitleValue = viewModelSubtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            // Reads viewModel.hasLyric. The mask includes bit 12 because the drag view's
            // visibility combines hasLyric with currentIndex, so this value must be fresh even
            // when only currentIndex changed.
            long showProgressMask = dirtyFlags & 0x18001010L;
            if (showProgressMask != 0L) {
                ObservableBoolean viewModelShowProgress;
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.hasLyric;
                } else {
                    viewModelShowProgress = null;
                }
                updateRegistration(4, viewModelShowProgress);
                if (viewModelShowProgress != null) {
                    showProgressValue = viewModelShowProgress.get();
                } else {
                    showProgressValue = false;
                }
                if (showProgressMask != 0L) {
                    // Bit 62 marks hasLyric as true and bit 61 as false. Bit 62 later makes the
                    // second stage re-read currentIndex, so the drag view and status layout see a
                    // current index even when the currentIndex section did not run.
                    dirtyFlags |= showProgressValue ? 4611686018427387904L : 2305843009213693952L;
                }
                // This inner part runs only when hasLyric itself, the model or a full invalidate
                // is dirty, not for a currentIndex change alone.
                long showProgressOnlyMask = dirtyFlags & 0x18000010L;
                if (showProgressOnlyMask != 0L) {
                    long flags2;
                    long extraBit;
                    if (showProgressValue) {
                        flags2 = dirtyFlags2 | 0x1000L;
                        extraBit = 4194304L;
                    } else {
                        flags2 = dirtyFlags2 | 0x800L;
                        extraBit = 2097152L;
                    }
                    dirtyFlags2 = flags2 | extraBit;
                }
                // True gives lyricView 0 (VISIBLE) and floatTextView 4 (INVISIBLE); false swaps
                // them. One of the two always shows, and the hidden one keeps its layout space.
                if (showProgressOnlyMask != 0L) {
                    if (showProgressValue) {
                        floatLyricTextVisibility = 4;
                    } else {
                        floatLyricTextVisibility = 0;
                    }
                    if (showProgressValue) {
                        floatLyricViewVisibility = 0;
                    } else {
                        floatLyricViewVisibility = 4;
                    }
                } else {
                    floatLyricTextVisibility = 0;
                    floatLyricViewVisibility = 0;
                }
            } else {
                showProgressValue = false;
                floatLyricTextVisibility = 0;
                floatLyricViewVisibility = 0;
            }
            // Reads viewModel.isPlaying in slot 5, which drives the play state of
            // consolePlayButton and floatPlayImageView.
            if ((dirtyFlags & 0x18000020L) != 0L) {
                ObservableBoolean viewModelPlaying;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.isPlaying;
                } else {
                    viewModelPlaying = null;
                }
                updateRegistration(5, viewModelPlaying);
                if (viewModelPlaying != null) {
                    playingValue = viewModelPlaying.get();
                } else {
                    playingValue = false;
                }
            } else {
                playingValue = false;
            }
            // Click wiring depends only on the model. clickCommand is the model's onValueChanged
            // holder. The drag-view listener object is created once, kept in its field and reused,
            // and only its model reference changes. With a null model both stay null, so dragView
            // receives a null listener and the command bindings receive null.
            if ((0x18000000L & dirtyFlags) != 0L && viewModel != null) {
                clickCommand = viewModel.onValueChanged;
                ViewModelShowControlsAndroidViewViewAndroidViewViewImpl listener = mViewModelShowControlsAndroidViewViewAndroidViewView;
                if (listener == null) {
                    listener = new ViewModelShowControlsAndroidViewViewAndroidViewViewImpl();
                    mViewModelShowControlsAndroidViewViewAndroidViewView = listener;
                }
                showControlsListener = listener.setValue(viewModel);
            } else {
                clickCommand = null;
                showControlsListener = null;
            }
            // Reads viewModel.title (slot 6) and isNightMode (slot 24) together because
            // floatTextView's color depends on both. That is why the mask, 0x19000040, holds bits
            // 6 and 24.
            long songMidMask = dirtyFlags & 0x19000040L;
            if (songMidMask != 0L) {
                ObservableField<String> viewModelSongMid;
                ObservableBoolean viewModelNightMode;
                if (viewModel != null) {
                    viewModelSongMid = viewModel.title;
                    viewModelNightMode = viewModel.isNightMode;
                } else {
                    viewModelSongMid = null;
                    viewModelNightMode = null;
                }
                updateRegistration(6, viewModelSongMid);
                updateRegistration(24, viewModelNightMode);
                if (viewModelSongMid != null) {
                    songMidValue = viewModelSongMid.get();
                } else {
                    songMidValue = null;
                }
                if (viewModelNightMode != null) {
                    nightModeValue = viewModelNightMode.get();
                } else {
                    nightModeValue = false;
                }
                // TextUtils.isEmpty is true for both null and "". An empty title therefore picks
                // the secondary_text color and any other title picks float_lyric_text: a title of
                // "" gives secondary_text, "abc" gives float_lyric_text.
                boolean songMidEmpty = TextUtils.isEmpty(songMidValue);
                if (songMidMask != 0L) {
                    dirtyFlags2 |= songMidEmpty ? 4L : 2L;
                }
                if (songMidEmpty) {
                    floatLyricTextColor = R.color.secondary_text;
                } else {
                    floatLyricTextColor = R.color.float_lyric_text;
                }
            } else {
                songMidValue = null;
                nightModeValue = false;
                floatLyricTextColor = 0;
            }
            // Reads viewModel.loading. The mask adds bit 14 because frameLayout3's visibility
            // combines loading with playMode.
            long loadingMask = dirtyFlags & 0x18004080L;
            if (loadingMask != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(7, viewModelLoading);
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.get();
                } else {
                    loadingValue = false;
                }
                if (loadingMask != 0L) {
                    // Bit 60 marks loading as true. The second stage reads playMode only under
                    // this bit, so playModeIsZero can only be true while loading is true.
                    dirtyFlags |= loadingValue ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                loadingValue = false;
            }
            // Reads viewModel.scoreEnabled in slot 8. The outer mask adds bit 23 because
            // settingButton5's text is written with the locale flag, so the text is chosen
            // whenever this section runs.
            if ((dirtyFlags & 0x18800100L) != 0L) {
                ObservableBoolean viewModelRepeatOne;
                if (viewModel != null) {
                    viewModelRepeatOne = viewModel.scoreEnabled;
                } else {
                    viewModelRepeatOne = null;
                }
                updateRegistration(8, viewModelRepeatOne);
                if (viewModelRepeatOne != null) {
                    repeatOneValue = viewModelRepeatOne.get();
                } else {
                    repeatOneValue = false;
                }
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    long repeatBit;
                    if (repeatOneValue) {
                        dirtyFlags |= 0x1000000000L;
                        repeatBit = 16777216L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                        repeatBit = 8388608L;
                    }
                    dirtyFlags2 |= repeatBit;
                }
                if ((dirtyFlags & 0x18800100L) != 0L) {
                    dirtyFlags2 |= repeatOneValue ? 256L : 128L;
                }
                // Visibility and icon are only chosen when scoreEnabled itself, the model or a
                // full invalidate is dirty. True gives frameLayout 0 (VISIBLE) and the open score
                // icon; false gives 8 (GONE) and the closed icon.
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    if (repeatOneValue) {
                        frameLayoutVisibility = 0;
                    } else {
                        frameLayoutVisibility = 8;
                    }
                    if (repeatOneValue) {
                        repeatIcon = R.drawable.mv_setting_score_open;
                    } else {
                        repeatIcon = R.drawable.mv_setting_score_close;
                    }
                } else {
                    frameLayoutVisibility = 0;
                    repeatIcon = 0;
                }
                if (repeatOneValue) {
                    repeatText = R.string.mv_score_on;
                } else {
                    repeatText = R.string.mv_score_off;
                }
            } else {
                repeatOneValue = false;
                frameLayoutVisibility = 0;
                repeatIcon = 0;
                repeatText = 0;
            }
            // Reads viewModel.songLimit, which becomes the max of both progress bars; a null model
            // gives 0.
            if ((dirtyFlags & 0x18000200L) != 0L) {
                ObservableInt viewModelMaxProgress;
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.songLimit;
                } else {
                    viewModelMaxProgress = null;
                }
                updateRegistration(9, viewModelMaxProgress);
                if (viewModelMaxProgress != null) {
                    maxProgressValue = viewModelMaxProgress.get();
                } else {
                    maxProgressValue = 0;
                }
            } else {
                maxProgressValue = 0;
            }
            // Reads viewModel.controlsVisible. linearLayout3 gets 8 (GONE) when it is false and 0
            // (VISIBLE) when true.
            long controlsVisibleMask = dirtyFlags & 0x18000400L;
            if (controlsVisibleMask != 0L) {
                ObservableBoolean viewModelControlsVisible;
                if (viewModel != null) {
                    viewModelControlsVisible = viewModel.controlsVisible;
                } else {
                    viewModelControlsVisible = null;
                }
                updateRegistration(10, viewModelControlsVisible);
                boolean controlsVisibleValue;
                if (viewModelControlsVisible != null) {
                    controlsVisibleValue = viewModelControlsVisible.get();
                } else {
                    controlsVisibleValue = false;
                }
                if (controlsVisibleMask != 0L) {
                    dirtyFlags2 |= controlsVisibleValue ? 1024L : 512L;
                }
                if (!controlsVisibleValue) {
                    controlsLayoutVisibility = 8;
                } else {
                    controlsLayoutVisibility = 0;
                }
            } else {
                controlsLayoutVisibility = 0;
            }
            // Reads viewModel.songInfo. songInfoMissing and songInfoPresent are complementary 0/1
            // flags. The branch bits recorded below decide whether the second stage reads the
            // name, album image, VIP flag and multi-score content from the object.
            long songInfoMask = dirtyFlags & 0x18000800L;
            if (songInfoMask != 0L) {
                ObservableField<SongInfoObject> viewModelSongInfo;
                if (viewModel != null) {
                    viewModelSongInfo = viewModel.songInfo;
                } else {
                    viewModelSongInfo = null;
                }
                updateRegistration(11, viewModelSongInfo);
                if (viewModelSongInfo != null) {
                    songInfo = viewModelSongInfo.get();
                } else {
                    songInfo = null;
                }
                if (songInfo == null) {
                    songInfoMissing = 1;
                } else {
                    songInfoMissing = 0;
                }
                if (songInfo != null) {
                    songInfoPresent = 1;
                } else {
                    songInfoPresent = 0;
                }
                // For a present object this sets bit 55 in dirtyFlags, and 0x2000, 0x40 and
                // 0x10000 in dirtyFlags2. For an absent one it sets bit 56, 0x4000, 0x20 and
                // 0x8000 instead.
                if (songInfoMask != 0L) {
                    long songInfoBit;
                    if (songInfoMissing != 0) {
                        dirtyFlags |= 0x100000000000000L;
                        songInfoBit = 16384L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        songInfoBit = 8192L;
                    }
                    dirtyFlags2 |= songInfoBit;
                }
                if ((dirtyFlags & 0x18000800L) != 0L) {
                    long flags2;
                    long presentBit;
                    if (songInfoPresent != 0) {
                        flags2 = dirtyFlags2 | 0x40L;
                        presentBit = 65536L;
                    } else {
                        flags2 = dirtyFlags2 | 0x20L;
                        presentBit = 32768L;
                    }
                    dirtyFlags2 = flags2 | presentBit;
                }
            } else {
                songInfo = null;
                songInfoMissing = 0;
                songInfoPresent = 0;
            }
            // Reads viewModel.currentIndex in slot 12. The mask adds bit 0 because the count-down
            // view's visibility combines the index with lyricOffset.
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (viewModel != null) {
                    viewModelCurrentIndex = viewModel.currentIndex;
                } else {
                    viewModelCurrentIndex = null;
                }
                updateRegistration(12, viewModelCurrentIndex);
                if (viewModelCurrentIndex != null) {
                    currentIndexValue = viewModelCurrentIndex.get();
                } else {
                    currentIndexValue = 0;
                }
                // Only when the index itself, the model or a full invalidate is dirty: index 0
                // shows the float list (floatListLottieView and mboundView44), any other index
                // hides it; index 1 hides progressBar, any other shows it. For example, index 2
                // gives list 8 (GONE) and progress bar 0 (VISIBLE).
                long currentIndexMask = dirtyFlags & 0x18001000L;
                if (currentIndexMask != 0L) {
                    int indexIsZero;
                    if (currentIndexValue == 0) {
                        indexIsZero = 1;
                    } else {
                        indexIsZero = 0;
                    }
                    int indexIsOne;
                    if (currentIndexValue == 1) {
                        indexIsOne = 1;
                    } else {
                        indexIsOne = 0;
                    }
                    if (currentIndexMask != 0L) {
                        dirtyFlags |= indexIsZero != 0 ? 288230376151711744L : 144115188075855872L;
                    }
                    if ((dirtyFlags & 0x18001000L) != 0L) {
                        dirtyFlags2 |= indexIsOne != 0 ? 16L : 8L;
                    }
                    floatListVisibility = indexIsZero != 0 ? 0 : 8;
                    progressBarVisibility = indexIsOne != 0 ? 8 : 0;
                } else {
                    floatListVisibility = 0;
                    progressBarVisibility = 0;
                }
                // currentIndexIsTwo feeds mboundView1, mboundView39, the drag view, linearLayout2
                // and the count-down view.
                if (currentIndexValue == 2) {
                    currentIndexIsTwo = true;
                } else {
                    currentIndexIsTwo = false;
                }
                // Bit 32 marks index 2. The second stage re-reads lyricOffset only under this bit,
                // so the count-down view can only become visible at index 2.
                if ((dirtyFlags & 0x18001001L) != 0L) {
                    if (currentIndexIsTwo) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                long indexTwoMask = dirtyFlags & 0x18001000L;
                if (indexTwoMask != 0L) {
                    dirtyFlags2 |= currentIndexIsTwo ? 67108864L : 33554432L;
                }
                // mboundView1 gets 8 (GONE) for any index other than 2. It is written only under
                // the same mask, so the default 0 from other paths never reaches the view.
                if (indexTwoMask != 0L && !currentIndexIsTwo) {
                    mboundView1Visibility = 8;
                } else {
                    mboundView1Visibility = 0;
                }
            } else {
                viewModelCurrentIndex = null;
                currentIndexIsTwo = false;
                currentIndexValue = 0;
                floatListVisibility = 0;
                progressBarVisibility = 0;
                mboundView1Visibility = 0;
            }
            // Reads viewModel.originalVocalEnabled in slot 13. The mask adds bit 23 because
            // settingButton4's text is written with the locale flag. True picks the
            // mv_mode_original text and false mv_mode_accompany.
            long originalVocalMask = dirtyFlags & 0x18802000L;
            if (originalVocalMask != 0L) {
                ObservableBoolean viewModelOriginalVocalEnabled;
                if (viewModel != null) {
                    viewModelOriginalVocalEnabled = viewModel.originalVocalEnabled;
                } else {
                    viewModelOriginalVocalEnabled = null;
                }
                updateRegistration(13, viewModelOriginalVocalEnabled);
                boolean originalVocalEnabledValue;
                if (viewModelOriginalVocalEnabled != null) {
                    originalVocalEnabledValue = viewModelOriginalVocalEnabled.get();
                } else {
                    originalVocalEnabledValue = false;
                }
                if (originalVocalMask != 0L) {
                    dirtyFlags |= originalVocalEnabledValue ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x18002000L) != 0L) {
                    dirtyFlags |= originalVocalEnabledValue ? 1125899906842624L : 562949953421312L;
                }
                if (originalVocalEnabledValue) {
                    originalVocalText = R.string.mv_mode_original;
                } else {
                    originalVocalText = R.string.mv_mode_accompany;
                }
                // The icon is only chosen when slot 13, the model or a full invalidate is dirty; a
                // locale change alone yields 0. That is harmless, because the icon write uses the
                // same narrower mask.
                originalVocalIcon = (dirtyFlags & 0x18002000L) != 0L ? originalVocalEnabledValue ? R.drawable.mv_setting_origin_open : R.drawable.mv_setting_origin_close : 0;
            } else {
                originalVocalIcon = 0;
                originalVocalText = 0;
            }
            // Reads viewModel.playMode in slot 14. Mode 1 selects the MV icon for settingButton3
            // and shows musicSpaceBg and progressBar2 with animation. Any other value, including 0
            // from a null model, selects the audio icon and hides both views.
            long playModeMask = dirtyFlags & 0x18004000L;
            if (playModeMask != 0L) {
                if (viewModel != null) {
                    viewModelPlayMode = viewModel.playMode;
                } else {
                    viewModelPlayMode = null;
                }
                updateRegistration(14, viewModelPlayMode);
                if (viewModelPlayMode != null) {
                    playModeValue = viewModelPlayMode.get();
                } else {
                    playModeValue = 0;
                }
                if (playModeValue == 1) {
                    playModeIsOne = true;
                } else {
                    playModeIsOne = false;
                }
                if (playModeMask != 0L) {
                    dirtyFlags |= playModeIsOne ? 274877906944L : 137438953472L;
                }
                if (playModeIsOne) {
                    playModeIcon = R.drawable.mv_setting_mode_mv;
                } else {
                    playModeIcon = R.drawable.mv_setting_mode_audio;
                }
            } else {
                viewModelPlayMode = null;
                playModeValue = 0;
                playModeIcon = 0;
                playModeIsOne = false;
            }
            // Reads viewModel.headerTitle, which becomes floatTextView's text through
            // MvFloatTextView.floatLyricText.
            if ((dirtyFlags & 0x18008000L) != 0L) {
                ObservableField<String> viewModelFloatLyric;
                if (viewModel != null) {
                    viewModelFloatLyric = viewModel.headerTitle;
                } else {
                    viewModelFloatLyric = null;
                }
                updateRegistration(15, viewModelFloatLyric);
                if (viewModelFloatLyric != null) {
                    floatLyricValue = viewModelFloatLyric.get();
                } else {
                    floatLyricValue = null;
                }
            } else {
                floatLyricValue = null;
            }
            // Reads viewModel.songCount. safeUnbox turns a null Integer into 0, so an unset count
            // shows "0". A count of 12 gives "12" on floatSettingButton2 and 12 to the lottie
            // button and the float list size.
            if ((dirtyFlags & 0x18010000L) != 0L) {
                ObservableField<Integer> viewModelSongCount;
                if (viewModel != null) {
                    viewModelSongCount = viewModel.songCount;
                } else {
                    viewModelSongCount = null;
                }
                updateRegistration(16, viewModelSongCount);
                songCountValue = ViewDataBinding.safeUnbox(viewModelSongCount != null ? viewModelSongCount.get() : null);
                songCountText = String.valueOf(songCountValue);
            } else {
                songCountText = null;
                songCountValue = 0;
            }
            // Reads viewModel.isPlaying again in slot 17. True picks the mv_play drawable and
            // false mv_pause, both for floatSettingButton4's icon.
            long micMask = dirtyFlags & 0x18020000L;
            if (micMask != 0L) {
                ObservableBoolean viewModelMicEnabled;
                if (viewModel != null) {
                    viewModelMicEnabled = viewModel.isPlaying;
                } else {
                    viewModelMicEnabled = null;
                }
                updateRegistration(17, viewModelMicEnabled);
                boolean micEnabledValue;
                if (viewModelMicEnabled != null) {
                    micEnabledValue = viewModelMicEnabled.get();
                } else {
                    micEnabledValue = false;
                }
                if (micMask != 0L) {
                    dirtyFlags2 |= micEnabledValue ? 268435456L : 134217728L;
                }
                if (micEnabledValue) {
                    micIcon = R.drawable.mv_play;
                } else {
                    micIcon = R.drawable.mv_pause;
                }
            } else {
                micIcon = 0;
            }
            // Reads viewModel.selectedIndex, which becomes the progress of both bars; a null model
            // gives 0.
            if ((dirtyFlags & 0x18040000L) != 0L) {
                ObservableInt viewModelCurrentProgress;
                if (viewModel != null) {
                    viewModelCurrentProgress = viewModel.selectedIndex;
                } else {
                    viewModelCurrentProgress = null;
                }
                updateRegistration(18, viewModelCurrentProgress);
                if (viewModelCurrentProgress != null) {
                    currentProgressValue = viewModelCurrentProgress.get();
                } else {
                    currentProgressValue = 0;
                }
            } else {
                currentProgressValue = 0;
            }
            // Reads viewModel.isCurrentSong, which goes to consoleFavoriteButton and
            // favoriteImageView and picks the like or unlike icon for floatSettingButton.
            long favoriteMask = dirtyFlags & 0x18080000L;
            if (favoriteMask != 0L) {
                ObservableBoolean viewModelFavorite;
                if (viewModel != null) {
                    viewModelFavorite = viewModel.isCurrentSong;
                } else {
                    viewModelFavorite = null;
                }
                updateRegistration(19, viewModelFavorite);
                if (viewModelFavorite != null) {
                    favoriteValue = viewModelFavorite.get();
                } else {
                    favoriteValue = false;
                }
                if (favoriteMask != 0L) {
                    dirtyFlags |= favoriteValue ? 18014398509481984L : 9007199254740992L;
                }
                if (favoriteValue) {
                    favoriteIcon = R.drawable.mv_like;
                } else {
                    favoriteIcon = R.drawable.mv_unlike;
                }
            } else {
                favoriteValue = false;
                favoriteIcon = 0;
            }
            // Reads viewModel.switching; recyclerView is 0 (VISIBLE) only while it is true,
            // otherwise 8 (GONE).
            long switchingMask = dirtyFlags & 0x18100000L;
            if (switchingMask != 0L) {
                ObservableBoolean viewModelSwitching;
                if (viewModel != null) {
                    viewModelSwitching = viewModel.switching;
                } else {
                    viewModelSwitching = null;
                }
                updateRegistration(20, viewModelSwitching);
                boolean switchingValue;
                if (viewModelSwitching != null) {
                    switchingValue = viewModelSwitching.get();
                } else {
                    switchingValue = false;
                }
                if (switchingMask != 0L) {
                    dirtyFlags |= switchingValue ? 70368744177664L : 35184372088832L;
                }
                if (!switchingValue) {
                    stateRecyclerVisibility = 8;
                } else {
                    stateRecyclerVisibility = 0;
                }
            } else {
                stateRecyclerVisibility = 0;
            }
            // Reads viewModel.isPlaybackReady; constraintLayout8 stays 8 (GONE) until it is true.
            long playbackReadyMask = dirtyFlags & 0x18200000L;
            if (playbackReadyMask != 0L) {
                ObservableBoolean viewModelPlaybackReady;
                if (viewModel != null) {
                    viewModelPlaybackReady = viewModel.isPlaybackReady;
                } else {
                    viewModelPlaybackReady = null;
                }
                updateRegistration(21, viewModelPlaybackReady);
                boolean playbackReadyValue;
                if (viewModelPlaybackReady != null) {
                    playbackReadyValue = viewModelPlaybackReady.get();
                } else {
                    playbackReadyValue = false;
                }
                if (playbackReadyMask != 0L) {
                    dirtyFlags |= playbackReadyValue ? 1073741824L : 536870912L;
                }
                if (!playbackReadyValue) {
                    stateLayoutVisibility = 8;
                } else {
                    stateLayoutVisibility = 0;
                }
            } else {
                stateLayoutVisibility = 0;
            }
            // Reads viewModel.isLoadingLyric; settingButton2 is 0 (VISIBLE) only while it is true,
            // otherwise 8 (GONE).
            long cyclicVisibleMask = dirtyFlags & 0x18400000L;
            if (cyclicVisibleMask != 0L) {
                ObservableBoolean viewModelCyclicVisible;
                if (viewModel != null) {
                    viewModelCyclicVisible = viewModel.isLoadingLyric;
                } else {
                    viewModelCyclicVisible = null;
                }
                updateRegistration(22, viewModelCyclicVisible);
                boolean cyclicVisibleValue;
                if (viewModelCyclicVisible != null) {
                    cyclicVisibleValue = viewModelCyclicVisible.get();
                } else {
                    cyclicVisibleValue = false;
                }
                if (cyclicVisibleMask != 0L) {
                    dirtyFlags2 |= cyclicVisibleValue ? 262144L : 131072L;
                }
                if (!cyclicVisibleValue) {
                    cyclicVisibility = 8;
                } else {
                    cyclicVisibility = 0;
                }
            } else {
                cyclicVisibility = 0;
            }
            // Reads viewModel.isChineseLocale. The mask includes bits 2, 8 and 13 because the
            // lyric, score and vocal texts are each written together with this flag. It must be
            // read whenever any of those texts is rebuilt, or they would be written with the
            // default false.
            if ((dirtyFlags & 0x18802104L) != 0L) {
                ObservableBoolean viewModelChineseLocale;
                if (viewModel != null) {
                    viewModelChineseLocale = viewModel.isChineseLocale;
                } else {
                    viewModelChineseLocale = null;
                }
                updateRegistration(23, viewModelChineseLocale);
                if (viewModelChineseLocale != null) {
                    chineseLocaleValue = viewModelChineseLocale.get();
                } else {
                    chineseLocaleValue = false;
                }
            } else {
                chineseLocaleValue = false;
            }
            // Reads viewModel.progress, which becomes the drag view's position; a null model gives
            // 0.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                ObservableInt viewModelDragPosition;
                if (viewModel != null) {
                    viewModelDragPosition = viewModel.progress;
                } else {
                    viewModelDragPosition = null;
                }
                updateRegistration(25, viewModelDragPosition);
                if (viewModelDragPosition != null) {
                    dragPositionValue = viewModelDragPosition.get();
                } else {
                    dragPositionValue = 0;
                }
            } else {
                dragPositionValue = 0;
            }
            // Reads viewModel.skipPreludeVisible. The mask includes bit 12 because linearLayout2's
            // visibility combines it with currentIndex. A true value marks dirtyFlags2 0x100000,
            // which makes the second stage re-read currentIndex.
            long recordingMask = dirtyFlags & 0x1c001000L;
            if (recordingMask != 0L) {
                ObservableBoolean viewModelRecording;
                if (viewModel != null) {
                    viewModelRecording = viewModel.skipPreludeVisible;
                } else {
                    viewModelRecording = null;
                }
                updateRegistration(26, viewModelRecording);
                if (viewModelRecording != null) {
                    recordingValue = viewModelRecording.get();
                } else {
                    recordingValue = false;
                }
                if (recordingMask != 0L) {
                    dirtyFlags2 |= recordingValue ? 1048576L : 524288L;
                }
            } else {
                recordingValue = false;
            }
        } else {
            // No bit from 0 to 28 is set, so every value takes its default. Every view-writing
            // mask below lies within bits 0 to 28, so such a pass writes no view.
            songInfo = null;
            showControlsListener = null;
            clickCommand = null;
            songCountText = null;
            floatLyricValue = null;
            viewModelCountDown = null;
            subtitleValue = null;
            songMidValue = null;
            viewModelCurrentIndex = null;
            lyricTextValue = null;
            viewModelPlayMode = null;
            playModeIcon = 0;
            favoriteIcon = 0;
            micIcon = 0;
            favoriteValue = false;
            cyclicIcon = 0;
            chineseLocaleValue = false;
            cyclicVisibility = 0;
            songCountValue = 0;
            stateRecyclerVisibility = 0;
            countDownValue = 0;
            recordingValue = false;
            showProgressValue = false;
            loadingValue = false;
            currentProgressValue = 0;
            maxProgressValue = 0;
            stateLayoutVisibility = 0;
            countDownUnboxed = 0;
            songInfoPresent = 0;
            currentIndexValue = 0;
            controlsLayoutVisibility = 0;
            nightModeValue = false;
            floatLyricTextColor = 0;
            currentIndexIsTwo = false;
            playModeValue = 0;
            songInfoMissing = 0;
            playModeIsOne = false;
            originalVocalIcon = 0;
            originalVocalText = 0;
            playingValue = false;
            repeatIcon = 0;
            repeatOneValue = false;
            frameLayoutVisibility = 0;
            repeatText = 0;
            dragPositionValue = 0;
            mboundView1Visibility = 0;
            floatLyricTextVisibility = 0;
            floatLyricViewVisibility = 0;
            floatListVisibility = 0;
            progressBarVisibility = 0;
        }
        // Second stage: combines values by means of the branch markers. The album image URL is
        // fetched only when marker 0x2000 recorded a present song info.
        String albumImage = (dirtyFlags2 & 0x2000L) != 0L && songInfo != null ? songInfo.getAlbumImage() : null;
        int hasMultiScore;
        // hasMultiScore is 1 when the song info is present (marker 0x40) and its
        // mOriginalMultiScoreContent is non-null; it controls shapeableImageView3.
        if ((dirtyFlags2 & 0x40L) != 0L && (songInfo != null ? songInfo.mOriginalMultiScoreContent : null) != null) {
            hasMultiScore = 1;
        } else {
            hasMultiScore = 0;
        }
        // Re-reads currentIndex when hasLyric is true (bit 62) or skipPreludeVisible is true
        // (0x100000). Without this, a change to only one of those would combine with the default
        // currentIndexIsTwo of false and hide the drag view or linearLayout2 even at index 2.
        if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags2 & 0x100000L) != 0L) {
            if (viewModel != null) {
                viewModelCurrentIndex = viewModel.currentIndex;
            }
            updateRegistration(12, viewModelCurrentIndex);
            // Falls back to the value from the first stage when the observable is null. A null
            // model leaves 0, which is not 2.
            if ((viewModelCurrentIndex != null ? viewModelCurrentIndex.get() : currentIndexValue) == 2) {
                currentIndexIsTwo = true;
            } else {
                currentIndexIsTwo = false;
            }
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (currentIndexIsTwo) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                dirtyFlags2 |= currentIndexIsTwo ? 67108864L : 33554432L;
            }
        }
        boolean playModeIsZero;
        // playMode is read again only when loading is true (bit 60). This covers a pass where only
        // loading changed, in which the playMode section did not run.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelPlayMode = viewModel.playMode;
            }
            updateRegistration(14, viewModelPlayMode);
            if (viewModelPlayMode != null) {
                playModeValue = viewModelPlayMode.get();
            }
            if (playModeValue == 0) {
                playModeIsZero = true;
            } else {
                playModeIsZero = false;
            }
        } else {
            playModeIsZero = false;
        }
        String songName;
        boolean songNameEmpty;
        // Bit 55 marks a present song info, so the name is fetched from it; an empty name sets
        // songNameEmpty.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (songInfo != null) {
                songName = songInfo.getSongName();
            } else {
                songName = null;
            }
            songNameEmpty = TextUtils.isEmpty(songName);
        } else {
            songName = null;
            songNameEmpty = false;
        }
        boolean vipSong;
        // The VIP flag is fetched only under marker 0x10000, which the first stage sets for a
        // present song info.
        if ((dirtyFlags2 & 0x10000L) != 0L && songInfo != null) {
            vipSong = songInfo.isVipSong();
        } else {
            vipSong = false;
        }
        long songInfoResultMask = dirtyFlags & 0x18000800L;
        int multiScoreVisibility;
        int vipVisibility;
        // An absent song info counts as an empty name and forces the image, VIP and multi-score
        // results off. A null SongInfoModel therefore shows the placeholder name, a null cover
        // URL, and both badges at 8 (GONE).
        if (songInfoResultMask != 0L) {
            if (songInfoMissing != 0) {
                songNameEmpty = true;
            }
            if (songInfoPresent == 0) {
                hasMultiScore = 0;
            }
            if (songInfoMissing != 0) {
                albumImage = null;
            }
            if (songInfoPresent == 0) {
                vipSong = false;
            }
            if (songInfoResultMask != 0L) {
                dirtyFlags |= songNameEmpty ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                dirtyFlags |= hasMultiScore != 0 ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x18000800L) != 0L && !vipSong) {
                dirtyFlags |= 0x8000000000000000L;
            }
            multiScoreVisibility = hasMultiScore != 0 ? 0 : 8;
            vipVisibility = vipSong ? 0 : 8;
        } else {
            albumImage = null;
            vipVisibility = 0;
            songNameEmpty = false;
            multiScoreVisibility = 0;
        }
        // frameLayout3 animates in only while loading is true and playMode is 0. Loading true with
        // playMode 1 hides it, and loading false hides it for any mode.
        boolean spaceContainerVisible = (dirtyFlags & 0x18004080L) != 0L && loadingValue && playModeIsZero;
        // The drag view is 0 (VISIBLE) only when hasLyric is true and currentIndex is 2. hasLyric
        // true at index 1 gives 8 (GONE).
        long dragViewMask = dirtyFlags & 0x18001010L;
        int dragViewVisibility;
        if (dragViewMask != 0L) {
            boolean dragViewShown;
            if (showProgressValue) {
                dragViewShown = currentIndexIsTwo;
            } else {
                dragViewShown = false;
            }
            if (dragViewMask != 0L) {
                dirtyFlags |= dragViewShown ? 4398046511104L : 2199023255552L;
            }
            dragViewVisibility = dragViewShown ? 0 : 8;
        } else {
            dragViewVisibility = 0;
        }
        // linearLayout2 is 0 (VISIBLE) only when skipPreludeVisible is true and currentIndex is 2;
        // every other combination gives 8 (GONE).
        long statusLayoutMask = dirtyFlags & 0x1c001000L;
        int statusLayoutVisibility;
        if (statusLayoutMask != 0L) {
            boolean statusLayoutShown;
            if (recordingValue) {
                statusLayoutShown = currentIndexIsTwo;
            } else {
                statusLayoutShown = false;
            }
            if (statusLayoutMask != 0L) {
                dirtyFlags |= statusLayoutShown ? 17179869184L : 8589934592L;
            }
            statusLayoutVisibility = statusLayoutShown ? 0 : 8;
        } else {
            statusLayoutVisibility = 0;
        }
        int countDownActive;
        // Under the index-2 marker, lyricOffset is re-read and any non-zero offset counts as
        // active; with a null observable the first-stage value is used instead.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelCountDown = viewModel.lyricOffset;
            }
            updateRegistration(0, viewModelCountDown);
            if ((viewModelCountDown != null ? viewModelCountDown.get() : countDownValue) != 0) {
                countDownActive = 1;
            } else {
                countDownActive = 0;
            }
        } else {
            countDownActive = 0;
        }
        // Bit 47 marks a name already found non-empty, and the name is taken from songInfo here
        // for use as textView's text.
        if ((dirtyFlags & 0x800000000000L) != 0L && songInfo != null) {
            songName = songInfo.getSongName();
        }
        // The count-down view is 0 (VISIBLE) only at index 2 with a non-zero offset. Index 2 with
        // offset 0 gives 8 (GONE), and index 1 with offset 3 also gives 8.
        long countDownMask = dirtyFlags & 0x18001001L;
        int countDownVisibility;
        if (countDownMask != 0L) {
            if (!currentIndexIsTwo) {
                countDownActive = 0;
            }
            if (countDownMask != 0L) {
                dirtyFlags |= countDownActive != 0 ? 1099511627776L : 549755813888L;
            }
            countDownVisibility = countDownActive != 0 ? 0 : 8;
        } else {
            countDownVisibility = 0;
        }
        // An empty or absent name is replaced by the mv_no_song_name string, loaded from the
        // application context that Utils.getApp returns.
        boolean songInfoChanged = (dirtyFlags & 0x18000800L) != 0L;
        if (songInfoChanged) {
            if (songNameEmpty) {
                songNameText = Utils.getApp().getString(R.string.mv_no_song_name);
            } else {
                songNameText = songName;
            }
        }
        // Bit 28 alone runs this block. It sets fixed icons, margins, lottie resources, lyric show
        // types 4 and 3, a black background and the selected state, none of which any observable
        // changes, so setViewModel does not repeat them.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton, R.drawable.mv_setting_audio);
            MvSettingButton.setMargin(this.settingButton, 24.0F, 0.0F);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton2, R.drawable.mv_list);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton3, R.drawable.mv_next);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton5, R.drawable.mv_float_lyric_setting_switch);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton, R.raw.ic_media_list_dark);
            MvSettingButton.setMargin(this.settingButton2, 24.0F, 0.0F);
            MvSettingButton.setMargin(this.settingButton3, 24.0F, 0.0F);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton2, R.raw.ic_media_next_dark);
            MvSettingButton.setMargin(this.settingButton4, 0.0F, 0.0F);
            MvConsoleLottieButton.setIconRes(this.consoleLottieButton3, R.raw.ic_media_replay);
            MvSettingButton.setMargin(this.settingButton5, 24.0F, 0.0F);
            MvSettingButton.setIconStyle(this.settingButton6, R.drawable.mv_setting_voice);
            MvSettingButton.setMargin(this.settingButton6, 24.0F, 0.0F);
            ViewBindingAdapters.setBackgroundRes(this.constraintLayout4, com.lordaren.ktv.buildaar.R.color.black);
            MvLyricView.setLyricViewShowType(this.lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(4)));
            MvLyricView.setLyricViewShowType(this.lyricView2, ViewDataBinding.safeUnbox(Integer.valueOf(3)));
            ViewBindingAdapters.setViewSelected(this.mboundView25, true);
            ViewBindingAdapters.setViewSelected(this.mboundView42, true);
        }
        // Each view receives the model's click command with its own integer code. Several views
        // share a code: 11 for musicSpaceBg, mboundView1 and frameLayout3, 12 for both
        // karaokeImageView views, and 3 for consoleLottieButton2, floatSettingButton3 and
        // floatNextButton.
        if ((dirtyFlags & 0x18000000L) != 0L) {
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
            // The drag view takes a plain listener rather than a command, so a click calls
            // showControls on the current model.
            this.dragView.setOnClickListener(showControlsListener);
            ViewBindingAdapters.bindClickCommand(this.musicSpaceBg, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.lyricView, clickCommand, false, 14, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImageView2, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(this.imageView, clickCommand, false, 23, false);
            ViewBindingAdapters.bindClickCommand(this.favoriteImageView, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.floatNextButton, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(this.floatPlayImageView, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.linearLayout2, clickCommand, false, 22, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView1, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView26, clickCommand, false, 21, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView44, clickCommand, false, 14, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView57, clickCommand, false, 24, false);
            ViewBindingAdapters.bindClickCommand(this.frameLayout3, clickCommand, false, 11, false);
        }
        // Texts on four setting buttons and the two tip texts are resolved with the locale flag;
        // this block runs on a change of bit 23, the model or a full invalidate.
        if ((0x18800000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton, R.string.mv_button_ordered, chineseLocaleValue);
            MvSettingButton.setTextContent(this.settingButton2, R.string.mv_button_quality, chineseLocaleValue);
            MvSettingButton.setTextContent(this.settingButton3, R.string.mv_button_effect, chineseLocaleValue);
            MvSettingButton.setTextContent(this.settingButton6, R.string.mv_button_more, chineseLocaleValue);
            TextBindingAdapters.setText(this.mboundView21, chineseLocaleValue, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.setText(this.textView3, chineseLocaleValue, R.string.mv_lyric_tip, null, 0, null);
        }
        // The favorite flag and its icon go to the three favorite-related views together, so they
        // never show different states after a pass.
        if ((0x18080000L & dirtyFlags) != 0L) {
            MvConsoleFavoriteButton.updateFloatPlayView(this.consoleFavoriteButton, favoriteValue);
            MvFloatSettingButton.setIconStyle(this.floatSettingButton, favoriteIcon);
            MvFavoriteImageView.updateFavoriteView(this.favoriteImageView, favoriteValue);
        }
        // The count goes out both as text, "0" for a null count, and as a number for the lottie
        // button and the float list size.
        if ((0x18010000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setTextContent(this.floatSettingButton2, songCountText);
            MvConsoleLottieButton.setTextContent(this.consoleLottieButton, songCountValue);
            MvFloatListLottieView.setMvFloatListSize(this.floatListLottieView, songCountValue);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setIconStyle(this.floatSettingButton4, micIcon);
        }
        // Visibility comes from isLoadingLyric, while the icon in the next block comes from
        // micOpen; the two use separate masks and can update independently.
        if ((0x18400000L & dirtyFlags) != 0L) {
            this.settingButton2.setVisibility(cyclicVisibility);
        }
        if ((0x18000002L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton2, cyclicIcon);
        }
        // playMode drives settingButton3's icon and the animated visibility of musicSpaceBg and
        // progressBar2, and its raw value sizes mboundView5, mboundView7 and singIntonationViewer
        // through ViewSizer.
        if ((0x18004000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton3, playModeIcon);
            ViewBindingAdapters.setVisibilityWithAnim(this.musicSpaceBg, playModeIsOne, false, 0, 0);
            ViewSizer.adjustContainer(this.mboundView5, playModeValue);
            ViewSizer.adjustLyricLayout(this.mboundView7, playModeValue);
            ViewSizer.adjustIntonation(this.singIntonationViewer, playModeValue, false);
            ViewBindingAdapters.setVisibilityWithAnim(this.progressBar2, playModeIsOne, false, 0, 0);
        }
        // The icon is written only when slot 13, the model or a full invalidate is dirty. The text
        // in the next block also follows locale changes.
        if ((0x18002000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton4, originalVocalIcon);
        }
        if ((0x18802000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton4, originalVocalText, chineseLocaleValue);
        }
        // The raw title string is handed to both play views through their songMidFloatPlayView
        // adapters.
        if ((0x18000040L & dirtyFlags) != 0L) {
            MvConsolePlayButton.songMidFloatPlayView(this.consolePlayButton, songMidValue);
            MvFloatPlayImageView.songMidFloatPlayView(this.floatPlayImageView, songMidValue);
        }
        // isPlaying from slot 5 updates the play state of the console and float play views.
        if ((0x18000020L & dirtyFlags) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(this.consolePlayButton, playingValue);
            MvFloatPlayImageView.updateFloatPlayView(this.floatPlayImageView, playingValue);
        }
        // scoreEnabled sets settingButton5's icon, the drag view's two-argument position update
        // and frameLayout's visibility in one block.
        if ((0x18000100L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(this.settingButton5, repeatIcon);
            MvDragView.updateDragPosition(this.dragView, repeatOneValue, false);
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((0x18800100L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(this.settingButton5, repeatText, chineseLocaleValue);
        }
        if ((dirtyFlags & 0x18001010L) != 0L) {
            this.dragView.setVisibility(dragViewVisibility);
        }
        // This position update uses the int form of updateDragPosition with viewModel.progress,
        // separate from the boolean form driven by scoreEnabled.
        if ((0x1a000000L & dirtyFlags) != 0L) {
            MvDragView.updateDragPosition(this.dragView, dragPositionValue);
        }
        // The currentIndex results all land here. mboundView44 shares floatListLottieView's
        // visibility, and mboundView39 is animated instead of being set directly.
        if ((dirtyFlags & 0x18001000L) != 0L) {
            this.floatListLottieView.setVisibility(floatListVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView39, currentIndexIsTwo, false, 0, 0);
            this.mboundView44.setVisibility(floatListVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Exactly one of lyricView and floatTextView is shown, per the hasLyric choice made in the
        // first stage.
        if ((0x18000010L & dirtyFlags) != 0L) {
            this.lyricView.setVisibility(floatLyricViewVisibility);
            this.floatTextView.setVisibility(floatLyricTextVisibility);
        }
        // Night mode selects the arrow image variant for both karaokeImageView views and the
        // list-count text color for textView and appCompatTextView.
        if ((0x19000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView, R.drawable.icon_public_leftarrow_svg, nightModeValue);
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImageView2, R.drawable.icon_public_leftarrow_svg, nightModeValue);
            TextBindingAdapters.setTextColorRes(this.textView, nightModeValue, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColorRes(this.appCompatTextView, nightModeValue, R.color.mv_list_count_text, 0, 0, false);
        }
        // Cover, badges and song name are written together whenever bit 11, the model or a full
        // invalidate is dirty. A cleared song info therefore resets all four at once.
        if (songInfoChanged) {
            ViewBindingAdapters.setCoverUrl(this.shapeableImageView, albumImage);
            this.shapeableImageView2.setVisibility(vipVisibility);
            this.shapeableImageView3.setVisibility(multiScoreVisibility);
            TextBindingAdapters.setText(this.textView, false, 0, songNameText, 0, null);
        }
        if ((0x1c001000L & dirtyFlags) != 0L) {
            this.linearLayout2.setVisibility(statusLayoutVisibility);
        }
        if ((0x18000400L & dirtyFlags) != 0L) {
            this.linearLayout3.setVisibility(controlsLayoutVisibility);
        }
        // The same subtitle string goes to both text views.
        if ((0x18000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView25, subtitleValue);
            TextViewBindingAdapter.setText(this.mboundView42, subtitleValue);
        }
        // Visibility follows the combined index-and-offset rule, while the count itself is written
        // in the next block only when slot 0, the model or a full invalidate is dirty.
        if ((dirtyFlags & 0x18001001L) != 0L) {
            this.countDownView.setVisibility(countDownVisibility);
        }
        if ((0x18000001L & dirtyFlags) != 0L) {
            MvCountDownView.setCountDowView(this.countDownView, countDownUnboxed);
        }
        // Runs when loading or playMode changes and applies the combined condition computed in
        // spaceContainerVisible.
        if ((dirtyFlags & 0x18004080L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.frameLayout3, spaceContainerVisible, false, 0, 0);
        }
        if ((0x18200000L & dirtyFlags) != 0L) {
            this.constraintLayout8.setVisibility(stateLayoutVisibility);
        }
        // The max is written before the progress within one pass. A new progress above the old max
        // is therefore not clamped by ProgressBar, which limits progress to its current max.
        if ((0x18000200L & dirtyFlags) != 0L) {
            this.progressBar.setMax(maxProgressValue);
            this.progressBar2.setMax(maxProgressValue);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(currentProgressValue);
            this.progressBar2.setProgress(currentProgressValue);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(stateRecyclerVisibility);
        }
        // headerTitle becomes floatTextView's text, while the following block sets its color from
        // the title and night mode.
        if ((0x18008000L & dirtyFlags) != 0L) {
            MvFloatTextView.floatLyricText(this.floatTextView, floatLyricValue);
        }
        if ((0x19000040L & dirtyFlags) != 0L) {
            TextBindingAdapters.setTextColorRes(this.floatTextView, nightModeValue, floatLyricTextColor, 0, 0, false);
        }
        // appCompatTextView shows the lyric text with the locale flag; textView3 and mboundView21
        // get their tips in the locale block above.
        if ((dirtyFlags & 0x18800004L) != 0L) {
            TextBindingAdapters.setText(this.appCompatTextView, chineseLocaleValue, 0, lyricTextValue, 0, null);
        }
    }

    // Listener Stub Implementations
    public static class ViewModelShowControlsAndroidViewViewAndroidViewViewImpl implements View.OnClickListener {
        /**
         * The model the listener forwards to; setValue replaces it on each pass that rewires
         * clicks.
         */
        public MvViewModel value;

        /**
         * Returns null for a null model, so dragView ends up with no click listener at all, rather
         * than one whose onClick would call showControls on null.
         */
        public ViewModelShowControlsAndroidViewViewAndroidViewViewImpl setValue(MvViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the model's showControls; the click is acted on only by
            // the model that was bound at the last rewiring pass.
            this.value.showControls(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with all bits set until the constructor's invalidateAll sets mDirtyFlags to
     * bit 28 and this word to 0. In mDirtyFlags, bits 0 to 26 mirror the observable slots, bit 27
     * marks a new model and bit 28 a full invalidate. Bits in this word are only ever set on the
     * local copy inside executeBindings.
     */
    public long mDirtyFlags2 = 0xffffffffffffffffL;
}
