/*
 * Binds an MvViewModel's observable fields to the views of one layout: buttons, lyric views,
 * progress bars, cover images and many visibility switches. Each observable the view model exposes
 * is registered under a local field id from 0 to 26, and its change callback sets that id's bit in
 * mDirtyFlags; bit 27 marks a new view model and bit 28 a full rebind. executeBindings takes and
 * clears the dirty words under the lock. It re-reads only the observables whose masks overlap the
 * taken bits, derives icons, texts and visibilities, and applies each view update behind the same
 * kind of mask. Clicks go through one CallbackHolder shared by many views, each with its own
 * integer code, while the drag view instead uses a ClickHandler that forwards to the view model.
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

import com.blankj.utilcode.util.Utils;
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
import com.fenvevia.widget.BydCardView;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

/**
 * Concrete binding. The constructor resolves the views from the inflated root and queues a full
 * bind; the dirty-flag methods record changes; executeBindings turns them into view updates.
 */
public class FragmentMvFseBindingW1000dpH350dpImpl extends FragmentMvFseBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 58 to 70 of the bindings array. These views carry an id but no
     * binding expression, and the map lets mapBindings still place them in the array the
     * constructor casts from.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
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
    /**
     * Created lazily on the first pass that has a non-null model, then reused; later passes only
     * swap the model it forwards to.
     */
    public ClickHandler clickHandler;
    /**
     * Bits 0 to 26 mark changed observables by local field id, bit 27 (0x8000000) marks a new view
     * model and bit 28 (0x10000000) a full rebind. The initial -1 reads as all pending until the
     * constructor's invalidateAll overwrites it with the full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second dirty word, cleared by invalidateAll and executeBindings and checked by
     * hasPendingBindings. executeBindings copies it into a local that gathers extra branch markers
     * during a pass; those markers never return to this field.
     */
    public long mDirtyFlags2 = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Console tip text: bindText gives it R.string.mv_console_tip together with the
     * isChineseLocale flag.
     */
    @NonNull
    public final TextView mboundView21;
    /**
     * Shows viewModel.subtitle and is marked selected once per full rebind.
     */
    @NonNull
    public final TextView mboundView25;
    /**
     * Click target only; it sends code 21 through the shared click command.
     */
    @NonNull
    public final LinearLayout mboundView26;
    /**
     * Shown or hidden with animation according to whether viewModel.currentIndex equals 2.
     */
    @NonNull
    public final ConstraintLayout mboundView39;
    /**
     * Second view for viewModel.subtitle, also marked selected on a full rebind.
     */
    @NonNull
    public final TextView mboundView42;
    /**
     * Takes the same visibility as floatListLottieView (VISIBLE only when currentIndex is 0) and
     * sends click code 14.
     */
    @NonNull
    public final BydCardView mboundView44;
    /**
     * ViewSizer.applyModeMargin adjusts its margin from the raw viewModel.playMode value.
     */
    @NonNull
    public final ConstraintLayout mboundView5;
    /**
     * Click target only, with code 24.
     */
    @NonNull
    public final TextView mboundView57;
    /**
     * ViewSizer.applyModeLayout adjusts its layout from the raw viewModel.playMode value.
     */
    @NonNull
    public final ConstraintLayout mboundView7;

    /**
     * Stores the model in the inherited mViewModel and sets bit 27. Every observable block in
     * executeBindings tests a mask that includes 0x8000000, so the next pass re-reads and
     * re-registers everything against the new model. The flag is written under the lock because
     * change callbacks write mDirtyFlags too. Property id 8 is then announced and a rebind is
     * scheduled.
     */
    public void setViewModel(@Nullable MvViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * mapBindings walks the root and fills a 71-slot array, indices 0 to 70. Views bound in the
     * layout land at their own index; id-only views land at the index given by sViewsWithIds.
     */
    public FragmentMvFseBindingW1000dpH350dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Delegates to the superclass with typed references cast from the slots.
     */
    private FragmentMvFseBindingW1000dpH350dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 passed on is the number of observable local field ids (0 to 26) that
        // onFieldChange handles. The casts follow the superclass constructor's parameter order,
        // and one position receives null because no slot fills it.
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
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // views keep no binding tag after construction.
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
        // Views held only by this class are assigned from their slots first, then their tags are
        // cleared like the others.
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
        // Registers this binding on the root, then queues the first full bind. Both steps come
        // last, after every view field above is set, so executeBindings never runs against an
        // unset view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites both words instead of OR-ing into them. Bit 28 alone is enough, because every
     * observable block and every view update tests a mask containing 0x10000000. The
     * fixed-attribute block runs on bit 28 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000000L;
            mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while either word holds any bit. Reading under the lock makes it see the bits written
     * by change callbacks and setViewModel.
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
     * Only variable id 8 is known and goes to setViewModel, where the cast to MvViewModel happens;
     * a value of another type throws ClassCastException. Any other id returns false, so the caller
     * can tell the variable was not taken.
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

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; executeBindings sets it on each pass that sees a
         * new model or a full rebind.
         */
        public com.fenvevia.karaoke.mv.MvViewModel model;
        /**
         * Returns null for a null model. executeBindings then passes null to setOnClickListener,
         * so a binding without a model leaves the drag view with no listener at all.
         */
        public ClickHandler setModel(com.fenvevia.karaoke.mv.MvViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        /**
         * Hands the clicked view to showControls on the model current at the time of the click.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.model.showControls(arg0);
        }
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler, which sets
     * that id's bit. Returning true asks the framework for a rebind. Ids follow the
     * updateRegistration calls in executeBindings: for example, id 12 is viewModel.currentIndex
     * and id 16 is viewModel.songCount. An id outside 0 to 26 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountDownChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSongStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onMarkedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onSongMidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSingingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onLikedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onMaxChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onLyricVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onSongInfoChanged((androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject>) object, fieldId);
            case 12 :
                return onStateChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onPlayingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onModeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onLyricTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onVolumeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onReadyChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onEditingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onHiddenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onTextStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onHighlightChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onFullscreenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0, the whole-value change of an
     * Observable wrapper, counts, and any other id returns false with the flags untouched. This
     * one sets bit 0 (0x1) for viewModel.lyricOffset, which drives the countdown view's value and
     * visibility.
     */
    public final boolean onCountDownChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) marks viewModel.micOpen, which picks settingButton2's icon.
     */
    public final boolean onSongStateChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) marks viewModel.title as registered under id 2, feeding appCompatTextView's
     * text.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) marks viewModel.subtitle, shown by mboundView25 and mboundView42.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) marks viewModel.hasLyric, which swaps lyricView and floatTextView and gates the
     * drag view.
     */
    public final boolean onAvailableChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) marks viewModel.isPlaying as registered under id 5, feeding the two play views.
     */
    public final boolean onMarkedChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) marks viewModel.title as registered under id 6, feeding the play views and
     * floatTextView's colour choice.
     */
    public final boolean onSongMidChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) marks viewModel.busy, one of the two inputs to frameLayout3's visibility.
     */
    public final boolean onSingingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) marks viewModel.scoreEnabled, which sets settingButton5's icon and text, the
     * drag position and frameLayout's visibility.
     */
    public final boolean onLikedChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) marks viewModel.songLimit, the max of both progress bars.
     */
    public final boolean onMaxChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) marks viewModel.loading, which shows or hides linearLayout3.
     */
    public final boolean onLyricVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) marks viewModel.songInfo, which feeds the cover, VIP and multi-score badges
     * and the song name.
     */
    public final boolean onSongInfoChanged(androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) marks viewModel.currentIndex, the input behind most of the layout's
     * visibility switches.
     */
    public final boolean onStateChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) marks viewModel.originalVocalEnabled, which sets settingButton4's icon and
     * text.
     */
    public final boolean onPlayingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) marks viewModel.playMode, which sets settingButton3's icon, the
     * mode-dependent views and the ViewSizer calls.
     */
    public final boolean onModeChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) marks viewModel.lyricText, the text of floatTextView.
     */
    public final boolean onLyricTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) marks viewModel.songCount, shown as text and used as a count by two views.
     */
    public final boolean onVolumeChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) marks viewModel.isPlaying as registered under id 17, choosing
     * floatSettingButton4's play or pause icon.
     */
    public final boolean onReadyChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) marks viewModel.selectedIndex, the progress of both progress bars.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) marks viewModel.isCurrentSong, which drives the favourite views.
     */
    public final boolean onFavoriteChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) marks viewModel.switching, which shows or hides the recycler view.
     */
    public final boolean onEditingChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) marks viewModel.isPlaybackReady, which shows or hides constraintLayout8.
     */
    public final boolean onHiddenChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) marks viewModel.isLoadingLyric, which shows or hides settingButton2.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) marks viewModel.isChineseLocale, a flag passed with every locale-aware
     * text below.
     */
    public final boolean onTextStateChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) marks viewModel.isNightMode, passed to the image and text-colour
     * adapters.
     */
    public final boolean onHighlightChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) marks viewModel.progress, which positions the drag view.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) marks viewModel.skipPreludeVisible, one of the two inputs to
     * linearLayout2's visibility.
     */
    public final boolean onFullscreenChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads and re-registers each observable whose mask overlaps the
     * taken bits and derives values from it. Then it applies the view updates, each behind its own
     * mask. Every mask except the fixed-attribute one includes 0x18000000 (new model or full
     * rebind) plus the bits of every observable that view's value depends on. The local dirty
     * copies also collect extra high bits recording which branch a value took; later steps test
     * some of them to decide whether to read more.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and clearing both words in one locked step means a change that arrives while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Read once, so the whole pass uses one model even if setViewModel replaces it meanwhile.
        MvViewModel viewModel = mViewModel;
        String songNameText = null;
        int hasSongInfo;
        int stateValue;
        int noSongInfo;
        int statusValue;
        int floatTextVisibility;
        int lyricViewVisibility;
        int likedIcon;
        int likedText;
        boolean likedValue;
        int likedVisibility;
        SongInfoModel songInfo;
        int progressBarVisibility;
        int headerVisibility;
        int playingIcon;
        int playingText;
        String lyricText;
        String volumeText;
        boolean favoriteValue;
        int editingVisibility;
        String titleText;
        CallbackHolder<Integer> clickCommand;
        ClickHandler showControlsListener;
        boolean singingValue;
        int lyricVisibleVisibility;
        boolean fullscreenValue;
        boolean availableValue;
        int countDownValue;
        int countDownUnboxed;
        int volumeValue;
        int songMidColor;
        int readyIcon;
        int favoriteIcon;
        int hiddenVisibility;
        int modeIcon;
        int songStateIcon;
        ObservableInt stateField;
        ObservableInt modeField;
        int enabledVisibility;
        int modeValue;
        ObservableInt countDownField;
        boolean stateIsTwo;
        boolean textStateValue;
        boolean modeIsOne;
        String songMid;
        boolean markedValue;
        int floatListVisibility;
        boolean highlightValue;
        String subtitleText;
        int maxValue;
        int progressValue;
        // 0x1fffffff covers bits 0 to 28. With none of them set there is nothing to read, and the
        // final else branch gives every local its default.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            // viewModel.lyricOffset is read on its own bit, on a new model or on a full rebind.
            // updateRegistration points id 0's listener at the current observable, or drops it
            // when the model is null, so an old model's observable no longer marks this binding.
            if ((dirtyFlags & 0x18000001L) != 0L) {
                if (viewModel != null) {
                    countDownField = viewModel.lyricOffset;
                } else {
                    countDownField = null;
                }
                updateRegistration(0, countDownField);
                if (countDownField != null) {
                    countDownValue = countDownField.get();
                } else {
                    countDownValue = 0;
                }
                // Boxing and unboxing a primitive int changes nothing; countDownUnboxed always
                // equals countDownValue here.
                countDownUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(countDownValue));
            } else {
                countDownValue = 0;
                countDownUnboxed = 0;
                countDownField = null;
            }
            // viewModel.micOpen selects the open or closed mic icon; with no model it reads false
            // and gives the closed icon.
            long songStateDirty = dirtyFlags & 0x18000002L;
            if (songStateDirty != 0L) {
                ObservableBoolean songState;
                if (viewModel != null) {
                    songState = viewModel.micOpen;
                } else {
                    songState = null;
                }
                updateRegistration(1, songState);
                boolean songStateValue;
                if (songState != null) {
                    songStateValue = songState.get();
                } else {
                    songStateValue = false;
                }
                if (songStateDirty != 0L) {
                    dirtyFlags2 |= songStateValue ? 1073741824L : 536870912L;
                }
                if (songStateValue) {
                    songStateIcon = R.drawable.mv_setting_mic_open;
                } else {
                    songStateIcon = R.drawable.mv_setting_mic_close;
                }
            } else {
                songStateIcon = 0;
            }
            // Also re-read when isChineseLocale (bit 23) changes, because appCompatTextView's text
            // is bound from the title and that flag together.
            if ((dirtyFlags & 0x18800004L) != 0L) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(2, title);
                if (title != null) {
                    titleText = title.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // viewModel.subtitle may be null; the value is handed to setText as is.
            if ((dirtyFlags & 0x18000008L) != 0L) {
                ObservableField<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                } else {
                    subtitle = null;
                }
                updateRegistration(3, subtitle);
                if (subtitle != null) {
                    subtitleText = subtitle.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // viewModel.hasLyric is read when it or currentIndex (bit 12) changes, because the
            // drag view's visibility combines both. The lyricView and floatTextView visibilities
            // depend on hasLyric alone and use the narrower lyricDirty mask.
            long availableDirty = dirtyFlags & 0x18001010L;
            if (availableDirty != 0L) {
                ObservableBoolean available;
                if (viewModel != null) {
                    available = viewModel.hasLyric;
                } else {
                    available = null;
                }
                updateRegistration(4, available);
                if (available != null) {
                    availableValue = available.get();
                } else {
                    availableValue = false;
                }
                if (availableDirty != 0L) {
                    // Bit 62 is set only when hasLyric is true; further down it makes the pass
                    // re-read currentIndex before deciding the drag view.
                    dirtyFlags |= availableValue ? 4611686018427387904L : 2305843009213693952L;
                }
                long lyricDirty = dirtyFlags & 0x18000010L;
                if (lyricDirty != 0L) {
                    long flagsWithLyric;
                    long lyricFlag;
                    if (availableValue) {
                        flagsWithLyric = dirtyFlags2 | 0x1000L;
                        lyricFlag = 4194304L;
                    } else {
                        flagsWithLyric = dirtyFlags2 | 0x800L;
                        lyricFlag = 2097152L;
                    }
                    dirtyFlags2 = flagsWithLyric | lyricFlag;
                }
                // The two views swap places. With a lyric, lyricView is VISIBLE (0) and
                // floatTextView INVISIBLE (4); without one it is the reverse. INVISIBLE, not GONE,
                // keeps floatTextView's space in the layout.
                if (lyricDirty != 0L) {
                    if (availableValue) {
                        floatTextVisibility = 4;
                    } else {
                        floatTextVisibility = 0;
                    }
                    if (availableValue) {
                        lyricViewVisibility = 0;
                    } else {
                        lyricViewVisibility = 4;
                    }
                } else {
                    floatTextVisibility = 0;
                    lyricViewVisibility = 0;
                }
            } else {
                availableValue = false;
                floatTextVisibility = 0;
                lyricViewVisibility = 0;
            }
            // Reads viewModel.isPlaying under id 5; the same observable is also registered under
            // id 17 for floatSettingButton4's icon.
            if ((dirtyFlags & 0x18000020L) != 0L) {
                ObservableBoolean marked;
                if (viewModel != null) {
                    marked = viewModel.isPlaying;
                } else {
                    marked = null;
                }
                updateRegistration(5, marked);
                if (marked != null) {
                    markedValue = marked.get();
                } else {
                    markedValue = false;
                }
            } else {
                markedValue = false;
            }
            // The command holder and the drag-view listener are refreshed only on a new model or
            // full rebind. With a null model both stay null, and dragView is given a null listener
            // further down.
            if ((0x18000000L & dirtyFlags) != 0L && viewModel != null) {
                clickCommand = viewModel.onValueChanged;
                ClickHandler handler = clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    clickHandler = handler;
                }
                showControlsListener = handler.setModel(viewModel);
            } else {
                clickCommand = null;
                showControlsListener = null;
            }
            // viewModel.title, registered again under id 6, is read together with isNightMode (id
            // 24). An empty or null title selects R.color.secondary_text for floatTextView; any
            // other title selects R.color.float_lyric_text.
            long songMidDirty = dirtyFlags & 0x19000040L;
            if (songMidDirty != 0L) {
                ObservableField<String> songMidField;
                ObservableBoolean highlight;
                if (viewModel != null) {
                    songMidField = viewModel.title;
                    highlight = viewModel.isNightMode;
                } else {
                    songMidField = null;
                    highlight = null;
                }
                updateRegistration(6, songMidField);
                updateRegistration(24, highlight);
                if (songMidField != null) {
                    songMid = songMidField.get();
                } else {
                    songMid = null;
                }
                if (highlight != null) {
                    highlightValue = highlight.get();
                } else {
                    highlightValue = false;
                }
                boolean songMidEmpty = TextUtils.isEmpty(songMid);
                if (songMidDirty != 0L) {
                    dirtyFlags2 |= songMidEmpty ? 4L : 2L;
                }
                if (songMidEmpty) {
                    songMidColor = R.color.secondary_text;
                } else {
                    songMidColor = R.color.float_lyric_text;
                }
            } else {
                songMid = null;
                highlightValue = false;
                songMidColor = 0;
            }
            // viewModel.busy is read when it or playMode (bit 14) changes, because frameLayout3
            // depends on both. A true value sets bit 60, which later triggers a read of playMode.
            long singingDirty = dirtyFlags & 0x18004080L;
            if (singingDirty != 0L) {
                ObservableBoolean singing;
                if (viewModel != null) {
                    singing = viewModel.busy;
                } else {
                    singing = null;
                }
                updateRegistration(7, singing);
                if (singing != null) {
                    singingValue = singing.get();
                } else {
                    singingValue = false;
                }
                if (singingDirty != 0L) {
                    dirtyFlags |= singingValue ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                singingValue = false;
            }
            // viewModel.scoreEnabled is read when it or isChineseLocale changes. The icon, the
            // visibility and the drag position need only scoreEnabled and use the narrower mask.
            // The button text also needs the locale flag, so likedText is computed under the wider
            // mask.
            if ((dirtyFlags & 0x18800100L) != 0L) {
                ObservableBoolean liked;
                if (viewModel != null) {
                    liked = viewModel.scoreEnabled;
                } else {
                    liked = null;
                }
                updateRegistration(8, liked);
                if (liked != null) {
                    likedValue = liked.get();
                } else {
                    likedValue = false;
                }
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    long likedFlag;
                    if (likedValue) {
                        dirtyFlags |= 0x1000000000L;
                        likedFlag = 16777216L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                        likedFlag = 8388608L;
                    }
                    dirtyFlags2 |= likedFlag;
                }
                if ((dirtyFlags & 0x18800100L) != 0L) {
                    dirtyFlags2 |= likedValue ? 256L : 128L;
                }
                // Visibility is VISIBLE (0) when scoreEnabled is true and GONE (8) when it is
                // false; the icon follows the same switch.
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    if (likedValue) {
                        likedVisibility = 0;
                    } else {
                        likedVisibility = 8;
                    }
                    if (likedValue) {
                        likedIcon = R.drawable.mv_setting_score_open;
                    } else {
                        likedIcon = R.drawable.mv_setting_score_close;
                    }
                } else {
                    likedVisibility = 0;
                    likedIcon = 0;
                }
                if (likedValue) {
                    likedText = R.string.mv_score_on;
                } else {
                    likedText = R.string.mv_score_off;
                }
            } else {
                likedValue = false;
                likedVisibility = 0;
                likedIcon = 0;
                likedText = 0;
            }
            // viewModel.songLimit becomes the max of both progress bars; a null model gives 0.
            if ((dirtyFlags & 0x18000200L) != 0L) {
                ObservableInt max;
                if (viewModel != null) {
                    max = viewModel.songLimit;
                } else {
                    max = null;
                }
                updateRegistration(9, max);
                if (max != null) {
                    maxValue = max.get();
                } else {
                    maxValue = 0;
                }
            } else {
                maxValue = 0;
            }
            // viewModel.loading false hides linearLayout3 with GONE (8); true shows it.
            long lyricVisibleDirty = dirtyFlags & 0x18000400L;
            if (lyricVisibleDirty != 0L) {
                ObservableBoolean lyricVisible;
                if (viewModel != null) {
                    lyricVisible = viewModel.loading;
                } else {
                    lyricVisible = null;
                }
                updateRegistration(10, lyricVisible);
                boolean lyricVisibleValue;
                if (lyricVisible != null) {
                    lyricVisibleValue = lyricVisible.get();
                } else {
                    lyricVisibleValue = false;
                }
                if (lyricVisibleDirty != 0L) {
                    dirtyFlags2 |= lyricVisibleValue ? 1024L : 512L;
                }
                if (!lyricVisibleValue) {
                    lyricVisibleVisibility = 8;
                } else {
                    lyricVisibleVisibility = 0;
                }
            } else {
                lyricVisibleVisibility = 0;
            }
            // noSongInfo and hasSongInfo are opposite 0/1 flags. Non-null song info sets
            // dirtyFlags bit 55 and dirtyFlags2 bits 0x2000, 0x40 and 0x10000, which enable
            // reading the song name, album image, multi-score content and VIP flag further down.
            // Null sets the other branch bits instead, and the later songInfo block forces
            // defaults.
            long songInfoDirty = dirtyFlags & 0x18000800L;
            if (songInfoDirty != 0L) {
                ObservableField<SongInfoObject> songInfoField;
                if (viewModel != null) {
                    songInfoField = viewModel.songInfo;
                } else {
                    songInfoField = null;
                }
                updateRegistration(11, songInfoField);
                if (songInfoField != null) {
                    songInfo = songInfoField.get();
                } else {
                    songInfo = null;
                }
                if (songInfo == null) {
                    noSongInfo = 1;
                } else {
                    noSongInfo = 0;
                }
                if (songInfo != null) {
                    hasSongInfo = 1;
                } else {
                    hasSongInfo = 0;
                }
                if (songInfoDirty != 0L) {
                    long songNameFlag;
                    if (noSongInfo != 0) {
                        dirtyFlags |= 0x100000000000000L;
                        songNameFlag = 16384L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        songNameFlag = 8192L;
                    }
                    dirtyFlags2 |= songNameFlag;
                }
                if ((dirtyFlags & 0x18000800L) != 0L) {
                    long flagsWithInfo;
                    long vipFlag;
                    if (hasSongInfo != 0) {
                        flagsWithInfo = dirtyFlags2 | 0x40L;
                        vipFlag = 65536L;
                    } else {
                        flagsWithInfo = dirtyFlags2 | 0x20L;
                        vipFlag = 32768L;
                    }
                    dirtyFlags2 = flagsWithInfo | vipFlag;
                }
            } else {
                songInfo = null;
                noSongInfo = 0;
                hasSongInfo = 0;
            }
            // viewModel.currentIndex is read for its own bit and for lyricOffset's bit 0, since
            // the countdown view's visibility needs stateIsTwo. Index 0 gives the float list
            // VISIBLE, the progress bar VISIBLE and the header GONE. Index 1 hides the progress
            // bar, float list and header. Index 2 shows the header, hides the float list and keeps
            // the progress bar.
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (viewModel != null) {
                    stateField = viewModel.currentIndex;
                } else {
                    stateField = null;
                }
                updateRegistration(12, stateField);
                if (stateField != null) {
                    stateValue = stateField.get();
                } else {
                    stateValue = 0;
                }
                long stateDirty = dirtyFlags & 0x18001000L;
                if (stateDirty != 0L) {
                    int stateIsZero;
                    if (stateValue == 0) {
                        stateIsZero = 1;
                    } else {
                        stateIsZero = 0;
                    }
                    int stateIsOne;
                    if (stateValue == 1) {
                        stateIsOne = 1;
                    } else {
                        stateIsOne = 0;
                    }
                    if (stateDirty != 0L) {
                        dirtyFlags |= stateIsZero != 0 ? 288230376151711744L : 144115188075855872L;
                    }
                    if ((dirtyFlags & 0x18001000L) != 0L) {
                        dirtyFlags2 |= stateIsOne != 0 ? 16L : 8L;
                    }
                    floatListVisibility = stateIsZero != 0 ? 0 : 8;
                    progressBarVisibility = stateIsOne != 0 ? 8 : 0;
                } else {
                    floatListVisibility = 0;
                    progressBarVisibility = 0;
                }
                if (stateValue == 2) {
                    stateIsTwo = true;
                } else {
                    stateIsTwo = false;
                }
                // Bit 32 marks currentIndex == 2 and is the bit that enables the lyricOffset
                // re-read further down; bit 31 marks any other index.
                if ((dirtyFlags & 0x18001001L) != 0L) {
                    if (stateIsTwo) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                long headerDirty = dirtyFlags & 0x18001000L;
                if (headerDirty != 0L) {
                    dirtyFlags2 |= stateIsTwo ? 67108864L : 33554432L;
                }
                // Applied only under the currentIndex mask, where it is GONE for any index other
                // than 2.
                if (headerDirty != 0L && !stateIsTwo) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                stateField = null;
                stateIsTwo = false;
                stateValue = 0;
                floatListVisibility = 0;
                progressBarVisibility = 0;
                headerVisibility = 0;
            }
            // viewModel.originalVocalEnabled picks the original or accompaniment text under the
            // wider mask that includes isChineseLocale. The icon is chosen only when the flag
            // itself, the model or a full rebind is dirty, and stays 0 otherwise; in that case it
            // is not applied.
            long playingDirty = dirtyFlags & 0x18802000L;
            if (playingDirty != 0L) {
                ObservableBoolean playing;
                if (viewModel != null) {
                    playing = viewModel.originalVocalEnabled;
                } else {
                    playing = null;
                }
                updateRegistration(13, playing);
                boolean playingValue;
                if (playing != null) {
                    playingValue = playing.get();
                } else {
                    playingValue = false;
                }
                if (playingDirty != 0L) {
                    dirtyFlags |= playingValue ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x18002000L) != 0L) {
                    dirtyFlags |= playingValue ? 1125899906842624L : 562949953421312L;
                }
                if (playingValue) {
                    playingText = R.string.mv_mode_original;
                } else {
                    playingText = R.string.mv_mode_accompany;
                }
                playingIcon = (dirtyFlags & 0x18002000L) != 0L ? playingValue ? R.drawable.mv_setting_origin_open : R.drawable.mv_setting_origin_close : 0;
            } else {
                playingIcon = 0;
                playingText = 0;
            }
            // viewModel.playMode equal to 1 picks the MV-mode icon and drives the animated
            // visibility of musicSpaceBg and progressBar2. Any other value picks the audio-mode
            // icon. The raw value also goes to three ViewSizer calls.
            long modeDirty = dirtyFlags & 0x18004000L;
            if (modeDirty != 0L) {
                if (viewModel != null) {
                    modeField = viewModel.playMode;
                } else {
                    modeField = null;
                }
                updateRegistration(14, modeField);
                if (modeField != null) {
                    modeValue = modeField.get();
                } else {
                    modeValue = 0;
                }
                if (modeValue == 1) {
                    modeIsOne = true;
                } else {
                    modeIsOne = false;
                }
                if (modeDirty != 0L) {
                    dirtyFlags |= modeIsOne ? 274877906944L : 137438953472L;
                }
                if (modeIsOne) {
                    modeIcon = R.drawable.mv_setting_mode_mv;
                } else {
                    modeIcon = R.drawable.mv_setting_mode_audio;
                }
            } else {
                modeField = null;
                modeValue = 0;
                modeIcon = 0;
                modeIsOne = false;
            }
            // viewModel.lyricText becomes floatTextView's text as is, including null.
            if ((dirtyFlags & 0x18008000L) != 0L) {
                ObservableField<String> lyricTextField;
                if (viewModel != null) {
                    lyricTextField = viewModel.lyricText;
                } else {
                    lyricTextField = null;
                }
                updateRegistration(15, lyricTextField);
                if (lyricTextField != null) {
                    lyricText = lyricTextField.get();
                } else {
                    lyricText = null;
                }
            } else {
                lyricText = null;
            }
            // A null model or null songCount unboxes to 0, so the text becomes "0". A count of 12
            // yields "12" for floatSettingButton2 and 12 for the lottie button and the float-list
            // size.
            if ((dirtyFlags & 0x18010000L) != 0L) {
                ObservableField<Integer> volume;
                if (viewModel != null) {
                    volume = viewModel.songCount;
                } else {
                    volume = null;
                }
                updateRegistration(16, volume);
                volumeValue = ViewDataBinding.safeUnbox(volume != null ? volume.get() : null);
                volumeText = String.valueOf(volumeValue);
            } else {
                volumeText = null;
                volumeValue = 0;
            }
            // viewModel.isPlaying under id 17: true selects R.drawable.mv_play and false
            // R.drawable.mv_pause, both for floatSettingButton4.
            long readyDirty = dirtyFlags & 0x18020000L;
            if (readyDirty != 0L) {
                ObservableBoolean ready;
                if (viewModel != null) {
                    ready = viewModel.isPlaying;
                } else {
                    ready = null;
                }
                updateRegistration(17, ready);
                boolean readyValue;
                if (ready != null) {
                    readyValue = ready.get();
                } else {
                    readyValue = false;
                }
                if (readyDirty != 0L) {
                    dirtyFlags2 |= readyValue ? 268435456L : 134217728L;
                }
                if (readyValue) {
                    readyIcon = R.drawable.mv_play;
                } else {
                    readyIcon = R.drawable.mv_pause;
                }
            } else {
                readyIcon = 0;
            }
            // viewModel.selectedIndex becomes the progress of both bars; a null model gives 0.
            if ((dirtyFlags & 0x18040000L) != 0L) {
                ObservableInt progress;
                if (viewModel != null) {
                    progress = viewModel.selectedIndex;
                } else {
                    progress = null;
                }
                updateRegistration(18, progress);
                if (progress != null) {
                    progressValue = progress.get();
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
            // viewModel.isCurrentSong picks the like or unlike icon for floatSettingButton, and is
            // also passed raw to the console and image favourite views.
            long favoriteDirty = dirtyFlags & 0x18080000L;
            if (favoriteDirty != 0L) {
                ObservableBoolean favorite;
                if (viewModel != null) {
                    favorite = viewModel.isCurrentSong;
                } else {
                    favorite = null;
                }
                updateRegistration(19, favorite);
                if (favorite != null) {
                    favoriteValue = favorite.get();
                } else {
                    favoriteValue = false;
                }
                if (favoriteDirty != 0L) {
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
            // viewModel.switching false hides the recycler view with GONE; true shows it.
            long editingDirty = dirtyFlags & 0x18100000L;
            if (editingDirty != 0L) {
                ObservableBoolean editing;
                if (viewModel != null) {
                    editing = viewModel.switching;
                } else {
                    editing = null;
                }
                updateRegistration(20, editing);
                boolean editingValue;
                if (editing != null) {
                    editingValue = editing.get();
                } else {
                    editingValue = false;
                }
                if (editingDirty != 0L) {
                    dirtyFlags |= editingValue ? 70368744177664L : 35184372088832L;
                }
                if (!editingValue) {
                    editingVisibility = 8;
                } else {
                    editingVisibility = 0;
                }
            } else {
                editingVisibility = 0;
            }
            // viewModel.isPlaybackReady false hides constraintLayout8 with GONE; true shows it.
            long hiddenDirty = dirtyFlags & 0x18200000L;
            if (hiddenDirty != 0L) {
                ObservableBoolean hidden;
                if (viewModel != null) {
                    hidden = viewModel.isPlaybackReady;
                } else {
                    hidden = null;
                }
                updateRegistration(21, hidden);
                boolean hiddenValue;
                if (hidden != null) {
                    hiddenValue = hidden.get();
                } else {
                    hiddenValue = false;
                }
                if (hiddenDirty != 0L) {
                    dirtyFlags |= hiddenValue ? 1073741824L : 536870912L;
                }
                if (!hiddenValue) {
                    hiddenVisibility = 8;
                } else {
                    hiddenVisibility = 0;
                }
            } else {
                hiddenVisibility = 0;
            }
            // viewModel.isLoadingLyric false hides settingButton2 with GONE; its icon comes
            // separately from micOpen.
            long enabledDirty = dirtyFlags & 0x18400000L;
            if (enabledDirty != 0L) {
                ObservableBoolean enabled;
                if (viewModel != null) {
                    enabled = viewModel.isLoadingLyric;
                } else {
                    enabled = null;
                }
                updateRegistration(22, enabled);
                boolean enabledValue;
                if (enabled != null) {
                    enabledValue = enabled.get();
                } else {
                    enabledValue = false;
                }
                if (enabledDirty != 0L) {
                    dirtyFlags2 |= enabledValue ? 262144L : 131072L;
                }
                if (!enabledValue) {
                    enabledVisibility = 8;
                } else {
                    enabledVisibility = 0;
                }
            } else {
                enabledVisibility = 0;
            }
            // viewModel.isChineseLocale is read whenever any text that takes it may change: title
            // (bit 2), scoreEnabled (bit 8), originalVocalEnabled (bit 13) or itself (bit 23).
            if ((dirtyFlags & 0x18802104L) != 0L) {
                ObservableBoolean textState;
                if (viewModel != null) {
                    textState = viewModel.isChineseLocale;
                } else {
                    textState = null;
                }
                updateRegistration(23, textState);
                if (textState != null) {
                    textStateValue = textState.get();
                } else {
                    textStateValue = false;
                }
            } else {
                textStateValue = false;
            }
            // viewModel.progress positions the drag view. The mask 0x1a000000 is its bit 25 plus
            // the model and full-rebind bits.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                ObservableInt status;
                if (viewModel != null) {
                    status = viewModel.progress;
                } else {
                    status = null;
                }
                updateRegistration(25, status);
                if (status != null) {
                    statusValue = status.get();
                } else {
                    statusValue = 0;
                }
            } else {
                statusValue = 0;
            }
            // viewModel.skipPreludeVisible is read for its own bit and for currentIndex's. When
            // true it sets dirtyFlags2 bit 20, which makes the pass re-read currentIndex before
            // deciding linearLayout2's visibility.
            long fullscreenDirty = dirtyFlags & 0x1c001000L;
            if (fullscreenDirty != 0L) {
                ObservableBoolean fullscreen;
                if (viewModel != null) {
                    fullscreen = viewModel.skipPreludeVisible;
                } else {
                    fullscreen = null;
                }
                updateRegistration(26, fullscreen);
                if (fullscreen != null) {
                    fullscreenValue = fullscreen.get();
                } else {
                    fullscreenValue = false;
                }
                if (fullscreenDirty != 0L) {
                    dirtyFlags2 |= fullscreenValue ? 1048576L : 524288L;
                }
            } else {
                fullscreenValue = false;
            }
        } else {
            songInfo = null;
            showControlsListener = null;
            clickCommand = null;
            volumeText = null;
            lyricText = null;
            countDownField = null;
            subtitleText = null;
            songMid = null;
            stateField = null;
            titleText = null;
            modeField = null;
            modeIcon = 0;
            favoriteIcon = 0;
            readyIcon = 0;
            favoriteValue = false;
            songStateIcon = 0;
            textStateValue = false;
            enabledVisibility = 0;
            volumeValue = 0;
            editingVisibility = 0;
            countDownValue = 0;
            fullscreenValue = false;
            availableValue = false;
            singingValue = false;
            progressValue = 0;
            maxValue = 0;
            hiddenVisibility = 0;
            countDownUnboxed = 0;
            hasSongInfo = 0;
            stateValue = 0;
            lyricVisibleVisibility = 0;
            highlightValue = false;
            songMidColor = 0;
            stateIsTwo = false;
            modeValue = 0;
            noSongInfo = 0;
            modeIsOne = false;
            playingIcon = 0;
            playingText = 0;
            markedValue = false;
            likedIcon = 0;
            likedValue = false;
            likedVisibility = 0;
            likedText = 0;
            statusValue = 0;
            headerVisibility = 0;
            floatTextVisibility = 0;
            lyricViewVisibility = 0;
            floatListVisibility = 0;
            progressBarVisibility = 0;
        }
        // The album image is read only when song info was non-null (dirtyFlags2 0x2000 from the
        // songInfo block); otherwise it is null.
        String albumImage = (dirtyFlags2 & 0x2000L) != 0L && songInfo != null ? songInfo.getAlbumImage() : null;
        int hasMultiScore;
        // hasMultiScore is 1 only when song info exists and its mOriginalMultiScoreContent is
        // non-null; it decides whether shapeableImageView3 shows.
        if ((dirtyFlags2 & 0x40L) != 0L && (songInfo != null ? songInfo.mOriginalMultiScoreContent : null) != null) {
            hasMultiScore = 1;
        } else {
            hasMultiScore = 0;
        }
        // Re-reads currentIndex when hasLyric is true (bit 62) or skipPreludeVisible is true
        // (dirtyFlags2 bit 20). Suppose only hasLyric changed to true: the currentIndex block was
        // skipped and left stateIsTwo false, so without this read the drag view would hide even at
        // index 2. If stateField is still null, stateValue is used instead.
        if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags2 & 0x100000L) != 0L) {
            if (viewModel != null) {
                stateField = viewModel.currentIndex;
            }
            updateRegistration(12, stateField);
            if ((stateField != null ? stateField.get() : stateValue) == 2) {
                stateIsTwo = true;
            } else {
                stateIsTwo = false;
            }
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (stateIsTwo) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                dirtyFlags2 |= stateIsTwo ? 67108864L : 33554432L;
            }
        }
        boolean modeIsZero;
        // Bit 60 (busy true) triggers reading playMode. Otherwise modeIsZero stays false, which
        // keeps showSingingMode false.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (viewModel != null) {
                modeField = viewModel.playMode;
            }
            updateRegistration(14, modeField);
            if (modeField != null) {
                modeValue = modeField.get();
            }
            if (modeValue == 0) {
                modeIsZero = true;
            } else {
                modeIsZero = false;
            }
        } else {
            modeIsZero = false;
        }
        String songName;
        boolean songNameEmpty;
        // Bit 55 means song info was non-null; the song name is read only to test it for
        // emptiness.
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
        // The VIP flag is read only when song info exists (dirtyFlags2 0x10000); otherwise it is
        // false.
        if ((dirtyFlags2 & 0x10000L) != 0L && songInfo != null) {
            vipSong = songInfo.isVipSong();
        } else {
            vipSong = false;
        }
        // When song info is dirty, the null-info case overrides the values above: empty name, no
        // multi-score, no album image, not VIP. Both badges then map true to VISIBLE and false to
        // GONE.
        long songInfoFlags = dirtyFlags & 0x18000800L;
        int multiScoreVisibility;
        int vipVisibility;
        if (songInfoFlags != 0L) {
            if (noSongInfo != 0) {
                songNameEmpty = true;
            }
            if (hasSongInfo == 0) {
                hasMultiScore = 0;
            }
            if (noSongInfo != 0) {
                albumImage = null;
            }
            if (hasSongInfo == 0) {
                vipSong = false;
            }
            if (songInfoFlags != 0L) {
                // Bit 47 (name not empty) causes the name to be taken for display further down;
                // bit 48 marks an empty name.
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
        // frameLayout3 shows only when busy is true and playMode is 0. For example, busy true with
        // playMode 1 gives false, and busy false gives false whatever the mode.
        boolean showSingingMode = (dirtyFlags & 0x18004080L) != 0L ? !singingValue ? false : modeIsZero : false;
        // The drag view shows only when hasLyric is true and currentIndex is 2; every other
        // combination gives GONE.
        long dragFlags = dirtyFlags & 0x18001010L;
        int dragViewVisibility;
        if (dragFlags != 0L) {
            boolean showDragView;
            if (availableValue) {
                showDragView = stateIsTwo;
            } else {
                showDragView = false;
            }
            if (dragFlags != 0L) {
                dirtyFlags |= showDragView ? 4398046511104L : 2199023255552L;
            }
            dragViewVisibility = showDragView ? 0 : 8;
        } else {
            dragViewVisibility = 0;
        }
        // linearLayout2 shows only when skipPreludeVisible is true and currentIndex is 2; every
        // other combination gives GONE.
        long fullscreenFlags = dirtyFlags & 0x1c001000L;
        int favoriteLayoutVisibility;
        if (fullscreenFlags != 0L) {
            boolean showFavoriteLayout;
            if (fullscreenValue) {
                showFavoriteLayout = stateIsTwo;
            } else {
                showFavoriteLayout = false;
            }
            if (fullscreenFlags != 0L) {
                dirtyFlags |= showFavoriteLayout ? 17179869184L : 8589934592L;
            }
            favoriteLayoutVisibility = showFavoriteLayout ? 0 : 8;
        } else {
            favoriteLayoutVisibility = 0;
        }
        int counting;
        // Bit 32 (currentIndex == 2) enables reading lyricOffset, and counting becomes 1 when that
        // offset is non-zero. If the field is null, the earlier countDownValue is used.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                countDownField = viewModel.lyricOffset;
            }
            updateRegistration(0, countDownField);
            if ((countDownField != null ? countDownField.get() : countDownValue) != 0) {
                counting = 1;
            } else {
                counting = 0;
            }
        } else {
            counting = 0;
        }
        // Takes the song name for display when it was found non-empty; with null song info
        // songName keeps its earlier value.
        if ((dirtyFlags & 0x800000000000L) != 0L && songInfo != null) {
            songName = songInfo.getSongName();
        }
        long countDownFlags = dirtyFlags & 0x18001001L;
        int countDownVisibility;
        // countDownView shows only when currentIndex is 2 and lyricOffset is non-zero. Index 2
        // with offset 0 gives GONE, and index 1 with offset 5 also gives GONE because counting is
        // reset.
        if (countDownFlags != 0L) {
            if (!stateIsTwo) {
                counting = 0;
            }
            if (countDownFlags != 0L) {
                dirtyFlags |= counting != 0 ? 1099511627776L : 549755813888L;
            }
            countDownVisibility = counting != 0 ? 0 : 8;
        } else {
            countDownVisibility = 0;
        }
        // True on song-info changes, a new model or a full rebind; it guards both the text chosen
        // here and the song-info view updates further down.
        boolean songInfoChanged = (dirtyFlags & 0x18000800L) != 0L;
        if (songInfoChanged) {
            if (songNameEmpty) {
                // With no song info or an empty name, the text comes from
                // R.string.mv_no_song_name, resolved through the application context that
                // Utils.getApp() returns.
                songNameText = Utils.getApp().getString(R.string.mv_no_song_name);
            } else {
                songNameText = songName;
            }
        }
        // fixed attributes, applied only on a full rebind
        if ((dirtyFlags & 0x10000000L) != 0L) {
            MvSettingButton.setIconStyle(settingButton, R.drawable.mv_setting_audio);
            MvSettingButton.setMargin(settingButton, 24.0F, 0.0F);
            MvFloatSettingButton.setIconStyle(floatSettingButton2, R.drawable.mv_list);
            MvFloatSettingButton.setIconStyle(floatSettingButton3, R.drawable.mv_next);
            MvFloatSettingButton.setIconStyle(floatSettingButton5, R.drawable.mv_float_lyric_setting_switch);
            MvConsoleLottieButton.setIconRes(consoleLottieButton, R.raw.ic_media_list_dark);
            MvSettingButton.setMargin(settingButton2, 24.0F, 0.0F);
            MvSettingButton.setMargin(settingButton3, 24.0F, 0.0F);
            MvConsoleLottieButton.setIconRes(consoleLottieButton2, R.raw.ic_media_next_dark);
            MvConsoleLottieButton.setIconRes(consoleLottieButton3, R.raw.ic_media_replay);
            MvSettingButton.setMargin(settingButton5, 24.0F, 0.0F);
            MvSettingButton.setIconStyle(settingButton6, R.drawable.mv_setting_voice);
            MvSettingButton.setMargin(settingButton6, 24.0F, 0.0F);
            ViewBindingAdapters.setBackgroundRes(constraintLayout4, com.lordaren.ktv.buildaar.R.color.black);
            // The two lyric views get different show types, 4 and 3, set once per full rebind.
            MvLyricView.setLyricViewShowType(lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(4)));
            MvLyricView.setLyricViewShowType(lyricView2, ViewDataBinding.safeUnbox(Integer.valueOf(3)));
            // The two subtitle views are marked selected here once; later subtitle changes only
            // replace their text.
            ViewBindingAdapters.setViewSelected(mboundView25, true);
            ViewBindingAdapters.setViewSelected(mboundView42, true);
        }
        if ((dirtyFlags & 0x18000000L) != 0L) {
            // The int is the code bindClickCommand passes along with clickCommand. Several views share a
            // code: 11 for musicSpaceBg, mboundView1 and frameLayout3, and 12 for both karaoke
            // image views. Changing one code affects only that view.
            ViewBindingAdapters.bindClickCommand(settingButton, clickCommand, false, 9, false);
            ViewBindingAdapters.bindClickCommand(consoleFavoriteButton, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton2, clickCommand, false, 4, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton3, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton4, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton5, clickCommand, false, 19, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton, clickCommand, false, 4, false);
            ViewBindingAdapters.bindClickCommand(settingButton2, clickCommand, false, 7, false);
            ViewBindingAdapters.bindClickCommand(settingButton3, clickCommand, false, 10, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton2, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(settingButton4, clickCommand, false, 5, false);
            ViewBindingAdapters.bindClickCommand(consolePlayButton, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(bydButton, clickCommand, false, 17, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton3, clickCommand, false, 1, false);
            ViewBindingAdapters.bindClickCommand(settingButton5, clickCommand, false, 6, false);
            ViewBindingAdapters.bindClickCommand(settingButton6, clickCommand, false, 8, false);
            ViewBindingAdapters.bindClickCommand(linearLayout, clickCommand, false, 13, false);
            // The drag view takes the ClickHandler listener instead of the command, so its clicks
            // reach showControls rather than the CallbackHolder.
            dragView.setOnClickListener(showControlsListener);
            ViewBindingAdapters.bindClickCommand(musicSpaceBg, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(lyricView, clickCommand, false, 14, false);
            ViewBindingAdapters.bindClickCommand(karaokeImageView, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(karaokeImageView2, clickCommand, false, 12, false);
            ViewBindingAdapters.bindClickCommand(imageView, clickCommand, false, 23, false);
            ViewBindingAdapters.bindClickCommand(favoriteImageView, clickCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatNextButton, clickCommand, false, 3, false);
            ViewBindingAdapters.bindClickCommand(floatPlayImageView, clickCommand, false, 2, false);
            ViewBindingAdapters.bindClickCommand(linearLayout2, clickCommand, false, 22, false);
            ViewBindingAdapters.bindClickCommand(mboundView1, clickCommand, false, 11, false);
            ViewBindingAdapters.bindClickCommand(mboundView26, clickCommand, false, 21, false);
            ViewBindingAdapters.bindClickCommand(mboundView44, clickCommand, false, 14, false);
            ViewBindingAdapters.bindClickCommand(mboundView57, clickCommand, false, 24, false);
            ViewBindingAdapters.bindClickCommand(frameLayout3, clickCommand, false, 11, false);
        }
        // The text buttons and the two tips re-render when isChineseLocale changes; each adapter
        // receives the flag together with its string resource.
        if ((0x18800000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton, R.string.mv_button_ordered, textStateValue);
            MvSettingButton.setTextContent(settingButton2, R.string.mv_button_quality, textStateValue);
            MvSettingButton.setTextContent(settingButton3, R.string.mv_button_effect, textStateValue);
            MvSettingButton.setTextContent(settingButton6, R.string.mv_button_more, textStateValue);
            TextBindingAdapters.bindText(mboundView21, textStateValue, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.bindText(textView3, textStateValue, R.string.mv_lyric_tip, null, 0, null);
        }
        // viewModel.isCurrentSong drives the two favourite views directly, and
        // floatSettingButton's icon through favoriteIcon.
        if ((0x18080000L & dirtyFlags) != 0L) {
            MvConsoleFavoriteButton.updateFloatPlayView(consoleFavoriteButton, favoriteValue);
            MvFloatSettingButton.setIconStyle(floatSettingButton, favoriteIcon);
            MvFavoriteImageView.updateFavoriteView(favoriteImageView, favoriteValue);
        }
        // One songCount read feeds three views: the text form goes to floatSettingButton2 and the
        // int to the other two.
        if ((0x18010000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setTextContent(floatSettingButton2, volumeText);
            MvConsoleLottieButton.setTextContent(consoleLottieButton, volumeValue);
            MvFloatListLottieView.setMvFloatListSize(floatListLottieView, volumeValue);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setIconStyle(floatSettingButton4, readyIcon);
        }
        // settingButton2 is GONE while isLoadingLyric is false; its icon is applied separately
        // from micOpen.
        if ((0x18400000L & dirtyFlags) != 0L) {
            settingButton2.setVisibility(enabledVisibility);
        }
        if ((0x18000002L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton2, songStateIcon);
        }
        // playMode 1 shows musicSpaceBg and progressBar2 with animation, and the raw mode also
        // resizes mboundView5, mboundView7 and singIntonationViewer.
        if ((0x18004000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton3, modeIcon);
            ViewBindingAdapters.setVisibilityWithAnim(musicSpaceBg, modeIsOne, false, 0, 0);
            ViewSizer.applyModeMargin(mboundView5, modeValue);
            ViewSizer.applyModeLayout(mboundView7, modeValue);
            ViewSizer.applyModeSize(singIntonationViewer, modeValue, false);
            ViewBindingAdapters.setVisibilityWithAnim(progressBar2, modeIsOne, false, 0, 0);
        }
        if ((0x18002000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton4, playingIcon);
        }
        // The vocal-mode text also needs isChineseLocale, so it uses the wider mask of the playing
        // block.
        if ((0x18802000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton4, playingText, textStateValue);
        }
        // Both play views receive the title read under id 6, null included.
        if ((0x18000040L & dirtyFlags) != 0L) {
            MvConsolePlayButton.songMidFloatPlayView(consolePlayButton, songMid);
            MvFloatPlayImageView.songMidFloatPlayView(floatPlayImageView, songMid);
        }
        // Both play views receive viewModel.isPlaying as read under id 5.
        if ((0x18000020L & dirtyFlags) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(consolePlayButton, markedValue);
            MvFloatPlayImageView.updateFloatPlayView(floatPlayImageView, markedValue);
        }
        // scoreEnabled moves the drag view and shows or hides frameLayout with the VISIBLE/GONE
        // value computed earlier.
        if ((0x18000100L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton5, likedIcon);
            MvDragView.updateDragPosition(dragView, likedValue, false);
            frameLayout.setVisibility(likedVisibility);
        }
        // settingButton5's text needs scoreEnabled and isChineseLocale, hence the mask with bits 8
        // and 23.
        if ((0x18800100L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton5, likedText, textStateValue);
        }
        // Uses the hasLyric-plus-currentIndex result, so either input changing updates the drag
        // view.
        if ((dirtyFlags & 0x18001010L) != 0L) {
            dragView.setVisibility(dragViewVisibility);
        }
        // The second updateDragPosition overload positions the drag view from viewModel.progress,
        // separately from the scoreEnabled call above.
        if ((0x1a000000L & dirtyFlags) != 0L) {
            MvDragView.updateDragPosition(dragView, statusValue);
        }
        // floatListLottieView and mboundView44 share one visibility (VISIBLE only at index 0); the
        // header and progress bar use their own values, and mboundView39 animates on index 2.
        if ((dirtyFlags & 0x18001000L) != 0L) {
            floatListLottieView.setVisibility(floatListVisibility);
            mboundView1.setVisibility(headerVisibility);
            ViewBindingAdapters.setVisibilityWithAnim(mboundView39, stateIsTwo, false, 0, 0);
            mboundView44.setVisibility(floatListVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }
        // The swapped pair: one of lyricView and floatTextView is VISIBLE while the other is
        // INVISIBLE.
        if ((0x18000010L & dirtyFlags) != 0L) {
            lyricView.setVisibility(lyricViewVisibility);
            floatTextView.setVisibility(floatTextVisibility);
        }
        // isNightMode chooses the image and text colour of the back arrows and of the two count
        // texts.
        if ((0x19000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(karaokeImageView, R.drawable.icon_public_leftarrow_svg, highlightValue);
            ViewBindingAdapters.setImageWithUiMode(karaokeImageView2, R.drawable.icon_public_leftarrow_svg, highlightValue);
            TextBindingAdapters.bindTextColor(textView, highlightValue, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.bindTextColor(appCompatTextView, highlightValue, R.color.mv_list_count_text, 0, 0, false);
        }
        // textView's text comes from songNameText; bindText receives false and 0 for the locale
        // flag and string resource.
        if (songInfoChanged) {
            ViewBindingAdapters.setCoverUrl(shapeableImageView, albumImage);
            shapeableImageView2.setVisibility(vipVisibility);
            shapeableImageView3.setVisibility(multiScoreVisibility);
            TextBindingAdapters.bindText(textView, false, 0, songNameText, 0, null);
        }
        // linearLayout2 depends on skipPreludeVisible and currentIndex, matching the mask of their
        // shared block.
        if ((0x1c001000L & dirtyFlags) != 0L) {
            linearLayout2.setVisibility(favoriteLayoutVisibility);
        }
        if ((0x18000400L & dirtyFlags) != 0L) {
            linearLayout3.setVisibility(lyricVisibleVisibility);
        }
        if ((0x18000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView25, subtitleText);
            TextViewBindingAdapter.setText(mboundView42, subtitleText);
        }
        if ((dirtyFlags & 0x18001001L) != 0L) {
            countDownView.setVisibility(countDownVisibility);
        }
        // countDownView's value comes from lyricOffset; its visibility is set separately above
        // from both lyricOffset and currentIndex.
        if ((0x18000001L & dirtyFlags) != 0L) {
            MvCountDownView.setCountDowView(countDownView, countDownUnboxed);
        }
        if ((dirtyFlags & 0x18004080L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(frameLayout3, showSingingMode, false, 0, 0);
        }
        if ((0x18200000L & dirtyFlags) != 0L) {
            constraintLayout8.setVisibility(hiddenVisibility);
        }
        // Max is set before progress in the pass, because ProgressBar clamps progress to the
        // current max. With an old max of 10, a new max of 50 and progress 30, setting progress
        // first would leave it at 10.
        if ((0x18000200L & dirtyFlags) != 0L) {
            progressBar.setMax(maxValue);
            progressBar2.setMax(maxValue);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            progressBar.setProgress(progressValue);
            progressBar2.setProgress(progressValue);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            recyclerView.setVisibility(editingVisibility);
        }
        // viewModel.lyricText becomes floatTextView's text; its colour comes from the next block.
        if ((0x18008000L & dirtyFlags) != 0L) {
            MvFloatTextView.floatLyricText(floatTextView, lyricText);
        }
        // floatTextView's colour uses isNightMode and the title-based colour resource, so it
        // re-runs when either the title under id 6 or isNightMode changes.
        if ((0x19000040L & dirtyFlags) != 0L) {
            TextBindingAdapters.bindTextColor(floatTextView, highlightValue, songMidColor, 0, 0, false);
        }
        // appCompatTextView takes the title with the locale flag; bit 23 is in the mask because
        // the flag is an input here.
        if ((dirtyFlags & 0x18800004L) != 0L) {
            TextBindingAdapters.bindText(appCompatTextView, textStateValue, 0, titleText, 0, null);
        }
    }
}
