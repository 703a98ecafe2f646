/*
 * Binds an MvViewModel's observable fields to the views of the MV playback screen for this layout
 * variant. mapBindings fills a 71-slot view array, and the constructors hand those views to
 * superclass fields and to the ten view fields declared here. Each of 27 observables is registered
 * under a local id from 0 to 26. A change arrives through onFieldChange, which sets the matching
 * bit in mDirtyFlags; setViewModel sets bit 27 and invalidateAll sets bit 28. executeBindings
 * later snapshots and clears those bits, re-reads only the observables whose bits are set, derives
 * icons, texts and visibilities, and pushes them to the views through static adapter methods.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.ViewSizer;

/**
 * Unchecked warnings are suppressed because onFieldChange casts the raw Object it receives to
 * parameterized types such as ObservableField<String> and ObservableField<SongInfoObject>. Each
 * cast matches the observable that executeBindings registered under that local id.
 */
@SuppressWarnings("unchecked")
public class FragmentMvFseBindingW1200dpH600dpImpl extends FragmentMvFseBinding  {

    /**
     * Null, so mapBindings is given no table of included layouts, and every view in this variant
     * is reached directly through the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the 71-entry bindings array, for views that mapBindings
     * finds by id; the constructor reads slots 58 to 70 through this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 58 to 70 are the top of the array whose size, 71, is passed to mapBindings. Each
        // id here must map to the slot whose cast type in the constructor matches that view, or
        // the cast fails at inflation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.session_tip, 58);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.setting_content, 59);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.extra_float_photo, 60);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.orderConfirm_layout, 61);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.cog_drag_list, 62);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.cog_drag_view, 63);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.float_background, 64);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.setting_no_preview_indicate, 65);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.extra_float_orderName, 66);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.floatListLottieViewLayout, 67);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.float_next_song_bg, 68);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.float_indicator, 69);
        sViewsWithIds.put(com.lordaren.ktv.mv.R.id.floating_eq_container, 70);
    }
    /**
     * Cached drag-view click listener. It is created on the first rebind that sees a non-null view
     * model and then reused, with setValue swapping in the current model each time.
     */
    public ViewModelClickListener clickHandler;
    /**
     * Pending-change bits: bits 0 to 26 mirror local observable ids 0 to 26, bit 27 marks a new
     * view model and bit 28 a full rebind. It is read and written only inside synchronized(this).
     * It starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * bit 28 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second pending word, checked by hasPendingBindings and cleared by invalidateAll and
     * executeBindings. Inside executeBindings, a local copy of it also carries branch bits that
     * later steps test.
     */
    public long mDirtyFlags2 = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * tipText (slot 21) shows the console tip string, resolved through TextBindingAdapters with
     * the isChineseLocale flag whenever that flag or the model changes.
     */
    @NonNull
    public final android.widget.TextView tipText;
    /**
     * songTitleView (slot 25) shows the string of the observable registered as local id 3, and is
     * set selected once, in the full-rebind setup.
     */
    @NonNull
    public final android.widget.TextView songTitleView;
    /**
     * songInfoLayout (slot 26) has no bound data of its own; it only sends click code 21 to the
     * model's callback.
     */
    @NonNull
    public final android.widget.LinearLayout songInfoLayout;
    /**
     * sideLayout (slot 39) receives the tab-2 test through setVisibilityWithAnim whenever the tab
     * index, the model or a full rebind is dirty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sideLayout;
    /**
     * subtitleView (slot 42) receives the same title value as songTitleView, and is also set
     * selected in the full-rebind setup.
     */
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * coverCard (slot 44) reuses floatListVisibility, so it is visible only on tab 0, and it sends
     * click code 14.
     */
    @NonNull
    public final com.fenvevia.widget.BydCardView coverCard;
    /**
     * leftPanel (slot 5) is laid out by ViewSizer.applyLeftPanelLayout from the raw playMode value
     * each time playMode or the model changes.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftPanel;
    /**
     * artistView (slot 57) only carries click code 24.
     */
    @NonNull
    public final android.widget.TextView artistView;
    /**
     * rightPanel (slot 7) is laid out by ViewSizer.applyRightPanelLayout from the same playMode
     * value as leftPanel.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightPanel;

    /**
     * Public entry point. mapBindings walks the inflated root, collects the bound views into a
     * 71-slot array (using sViewsWithIds for slots 58 to 70) and hands the array to the private
     * constructor.
     */
    public FragmentMvFseBindingW1200dpH600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 27, the number of local ids that onFieldChange dispatches (0 to 26), to the
     * superclass, along with the views cast from their slots; each cast must match the superclass
     * constructor's parameter in that position. It then stores this class's own views, clears
     * tags, attaches itself to the root and schedules the first full bind.
     */
    private FragmentMvFseBindingW1200dpH600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // mapBindings finds bound views by their tags, so once each view is held in a field its
        // tag is reset to null.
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
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.lyricView2.setTag(null);
        // These ten views are declared in this class rather than the superclass, so they are
        // assigned here from their slots before their tags are cleared. Slot 1 holds rootLayout,
        // while slot 0 went to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[21];
        this.tipText.setTag(null);
        this.songTitleView = (android.widget.TextView) bindings[25];
        this.songTitleView.setTag(null);
        this.songInfoLayout = (android.widget.LinearLayout) bindings[26];
        this.songInfoLayout.setTag(null);
        this.sideLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[39];
        this.sideLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[42];
        this.subtitleView.setTag(null);
        this.coverCard = (com.fenvevia.widget.BydCardView) bindings[44];
        this.coverCard.setTag(null);
        this.leftPanel = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.leftPanel.setTag(null);
        this.artistView = (android.widget.TextView) bindings[57];
        this.artistView.setTag(null);
        this.rightPanel = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.rightPanel.setTag(null);
        this.countDownView.setTag(null);
        this.frameLayout2.setTag(null);
        this.constraintLayout8.setTag(null);
        this.singIntonationViewer.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        this.recyclerView.setTag(null);
        this.floatTextView.setTag(null);
        this.textView.setTag(null);
        this.appCompatTextView.setTag(null);
        this.textView3.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs the one-time setup block and
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 28 alone is enough for a full pass, because every mask tested in executeBindings
        // includes it and the one-time setup block tests it by itself. The second word is zeroed
        // because executeBindings recomputes its branch bits locally during each pass.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
                mDirtyFlags2 = 0L;
        }
        // requestRebind defers the work, so executeBindings runs later rather than inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either pending word has any bit set. Both words are read under the
        // same lock that every writer in this class uses, so a check never sees one word updated
        // and the other not.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is accepted; it is cast to MvViewModel and routed to setViewModel.
        // Any other id returns false, telling the caller that this layout has no such variable. An
        // object of another type passed with id 8 fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.mv.MvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvevia.karaoke.mv.MvViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the next executeBindings sees the
        // new model. Bit 27 is in every mask of executeBindings, so all 27 observables are re-read
        // and re-registered against the new model and every click binding is rebuilt. With a null
        // model, each derived value falls back to its default of 0, false or null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Notifies listeners on this binding under the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number that was passed to updateRegistration when executeBindings
        // registered the observable, so case n must accept the type registered under n. Any id
        // outside 0 to 26 returns false.
        switch (localFieldId) {
            case 0 :
                return onCountDownChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onCoverStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onLyricModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onStarChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onSongMidChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onRecordingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onDragEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onProgressMaxChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onSongInfoChanged((androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject>) object, fieldId);
            case 12 :
                return onTabChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onLyricTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onPreviewChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onLockChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onHiddenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onPreviewVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onTextStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onSwitchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onVolumeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onAltVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All 27 handlers share one pattern. Only fieldId 0 counts as a change: it sets exactly one
     * bit under the lock and returns true, while any other fieldId returns false and leaves the
     * flags alone. Bit 0 (lyricOffset) drives countDownView's value and, together with the tab
     * index, its visibility.
     */
    public final boolean onCountDownChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (micOpen) switches settingButton2's icon between the open and closed microphone
     * drawables.
     */
    public final boolean onCoverStateChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (subtitle) rebinds appCompatTextView's text, which is also redone when the locale
     * flag, bit 23, changes.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 watches viewModel.subtitle and rewrites both songTitleView and subtitleView.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (hasLyric) swaps the visibility of lyricView and floatTextView and, combined with the
     * tab index, decides dragView's visibility.
     */
    public final boolean onLyricModeChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (isPlaying, under local id 5) updates the play state of consolePlayButton and
     * floatPlayImageView.
     */
    public final boolean onStarChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (viewModel.title) passes the string to both play views and recomputes floatTextView's
     * text color, which depends on whether the string is empty.
     */
    public final boolean onSongMidChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (skipPreludeVisible) feeds frameLayout2's visibility together with playMode.
     */
    public final boolean onRecordingChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (scoreEnabled) sets settingButton5's icon and text, the boolean form of
     * MvDragView.updateDragPosition and frameLayout's visibility.
     */
    public final boolean onDragEnabledChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (songLimit) sets the max of both progress bars.
     */
    public final boolean onProgressMaxChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (controlsVisible) shows linearLayout4 or removes it.
     */
    public final boolean onVisibilityChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (songInfo) rebinds the cover URL, shapeableImageView2 and shapeableImageView3, and
     * the song title text in textView.
     */
    public final boolean onSongInfoChanged(androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (currentIndex) recomputes the views whose visibility depends on the tab:
     * floatListLottieView, coverCard, progressBar, rootLayout, sideLayout, dragView, linearLayout3
     * and countDownView.
     */
    public final boolean onTabChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (originalVocalEnabled) picks settingButton4's icon and its original-or-accompaniment
     * label.
     */
    public final boolean onModeChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (playMode) sets settingButton3's icon, the visibility of musicSpaceBg and
     * progressBar2, the three ViewSizer layouts and, together with skipPreludeVisible,
     * frameLayout2's visibility.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (lyricText) pushes the lyricText string into floatTextView.
     */
    public final boolean onLyricTextChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (songCount) updates floatSettingButton2's text, consoleLottieButton's count and
     * floatListLottieView's size.
     */
    public final boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 is a second registration on isPlaying, and it only switches floatSettingButton4
     * between its play and pause drawables.
     */
    public final boolean onPreviewChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (selectedIndex) sets the progress of both progress bars.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (isCurrentSong) updates consoleFavoriteButton and favoriteImageView, and sets
     * floatSettingButton's like or unlike icon.
     */
    public final boolean onFavoriteChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (switching) shows recyclerView when true and removes it when false.
     */
    public final boolean onLockChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (isPlaybackReady) shows constraintLayout8 or removes it.
     */
    public final boolean onHiddenChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (isLoadingLyric) shows settingButton2 or removes it.
     */
    public final boolean onPreviewVisibleChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (isChineseLocale) re-resolves the localized texts: the labels of settingButton2
     * through settingButton6 and of settingButton, plus tipText, textView3 and appCompatTextView.
     */
    public final boolean onTextStateChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (isNightMode) reapplies the UI-mode images on both karaoke image views and the text
     * colors of textView, appCompatTextView and floatTextView.
     */
    public final boolean onSwitchChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (progress) passes the new int value to dragView through
     * MvDragView.updateDragPosition.
     */
    public final boolean onVolumeChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (loading) recomputes linearLayout3's visibility, which also requires tab 2.
     */
    public final boolean onAltVisibilityChanged(androidx.databinding.ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first computes, from the snapshotted bits, each value whose inputs
     * changed, and records in extra local bits which branch each boolean took. The second applies
     * those values, with each view step guarded by the mask of bits it depends on. Values that
     * combine two observables re-read the second one between the phases, using those branch bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Both words are copied and zeroed under the lock before any work. A change that arrives
        // mid-pass therefore sets a fresh bit and is bound in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Read once, so the whole pass works against the model captured here.
        MvViewModel viewModel = mViewModel;
        String songTitleText = null;
        int hasSongInfo;
        int currentTabValue;
        int noSongInfo;
        int dragPositionValue;
        int floatLyricVisibility;
        int lyricViewVisibility;
        int dragIconRes;
        int dragTextRes;
        boolean dragEnabledValue;
        int frameLayoutVisibility;
        SongInfoModel songInfoValue;
        int progressBarVisibility;
        int rootLayoutVisibility;
        int modeIconRes;
        int modeTextRes;
        String lyricTextValue;
        String songCountText;
        boolean favoriteValue;
        int recyclerViewVisibility;
        String subtitleValue;
        CallbackHolder<Integer> clickCallback;
        ViewModelClickListener dragViewClickListener;
        boolean recordingValue;
        int controlsVisibility;
        boolean altVisibleValue;
        boolean lyricModeValue;
        int countDownValue;
        int countDownUnboxed;
        int songCountValue;
        int floatTextColorRes;
        int previewIconRes;
        int favoriteIconRes;
        int panelVisibility;
        int statusIconRes;
        int coverIconRes;
        ObservableInt currentTab;
        ObservableInt status;
        int previewVisibility;
        int statusValue;
        ObservableInt countDown;
        boolean currentTabIsTwo;
        boolean textStateValue;
        boolean statusIsOne;
        String songMidValue;
        boolean playingValue;
        int floatListVisibility;
        boolean switchValue;
        String titleValue;
        int progressMaxValue;
        int progressValue;
        // Bits 0 to 28 cover every observable plus the model and full-rebind bits; when none is
        // set, the else branch gives every derived value its default. Each block below has one
        // shape: test a mask that includes bits 27 and 28, fetch the observable from the model
        // (null without a model), register it, then read it with a default of 0, false or null.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x18000001L) != 0L) {
                if (viewModel != null) {
                    countDown = viewModel.lyricOffset;
                } else {
                    countDown = null;
                }
                // updateRegistration makes this binding listen to the observable under local id 0,
                // so a later change comes back through onFieldChange case 0 and sets bit 0.
                updateRegistration(0, countDown);
                if (countDown != null) {
                    countDownValue = countDown.get();
                } else {
                    countDownValue = 0;
                }
                // safeUnbox returns the same int it was given; for example, an offset of 250 stays
                // 250.
                countDownUnboxed = ViewDataBinding.safeUnbox(Integer.valueOf(countDownValue));
            } else {
                countDownValue = 0;
                countDownUnboxed = 0;
                countDown = null;
            }
            // micOpen picks settingButton2's icon: true gives mv_setting_mic_open, while false or
            // a missing model gives mv_setting_mic_close.
            long coverStateDirty = dirtyFlags & 0x18000002L;
            if (coverStateDirty != 0L) {
                ObservableBoolean coverState;
                if (viewModel != null) {
                    coverState = viewModel.micOpen;
                } else {
                    coverState = null;
                }
                updateRegistration(1, coverState);
                boolean coverStateValue;
                if (coverState != null) {
                    coverStateValue = coverState.get();
                } else {
                    coverStateValue = false;
                }
                if (coverStateDirty != 0L) {
                    dirtyFlags2 |= coverStateValue ? 1073741824L : 536870912L;
                }
                if (coverStateValue) {
                    coverIconRes = R.drawable.mv_setting_mic_open;
                } else {
                    coverIconRes = R.drawable.mv_setting_mic_close;
                }
            } else {
                coverIconRes = 0;
            }
            // The mask includes bit 23 because appCompatTextView's text call also takes the locale
            // flag, so a locale change must re-read the subtitle string as well.
            if ((dirtyFlags & 0x18800004L) != 0L) {
                ObservableField<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                } else {
                    subtitle = null;
                }
                updateRegistration(2, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x18000008L) != 0L) {
                // Local id 3 is registered on viewModel.subtitle, the same observable as local id
                // 2, and titleValue is what songTitleView and subtitleView display.
                ObservableField<String> title;
                if (viewModel != null) {
                    // The song name: viewModel.title holds the song's mid.
                    title = viewModel.subtitle;
                } else {
                    title = null;
                }
                updateRegistration(3, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // hasLyric is also read when the tab bit, 12, changes, because dragView's visibility
            // combines hasLyric with the tab-2 test.
            long lyricModeDirty = dirtyFlags & 0x18001010L;
            if (lyricModeDirty != 0L) {
                ObservableBoolean lyricMode;
                if (viewModel != null) {
                    lyricMode = viewModel.hasLyric;
                } else {
                    lyricMode = null;
                }
                updateRegistration(4, lyricMode);
                if (lyricMode != null) {
                    lyricModeValue = lyricMode.get();
                } else {
                    lyricModeValue = false;
                }
                if (lyricModeDirty != 0L) {
                    // Sets bit 62 of the local word when hasLyric is true and bit 61 when it is
                    // false. Bit 62 is what later triggers a re-read of the tab index when the tab
                    // block did not run.
                    dirtyFlags |= lyricModeValue ? 4611686018427387904L : 2305843009213693952L;
                }
                // Lyric visibilities are recomputed only for hasLyric's own bit, the model bit or
                // a full rebind. When only the tab changed, they stay 0 and the lyric step does
                // not apply them.
                long lyricModeOnlyDirty = dirtyFlags & 0x18000010L;
                if (lyricModeOnlyDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (lyricModeValue) {
                        flags = dirtyFlags2 | 0x1000L;
                        extraFlags = 4194304L;
                    } else {
                        flags = dirtyFlags2 | 0x800L;
                        extraFlags = 2097152L;
                    }
                    dirtyFlags2 = flags | extraFlags;
                }
                if (lyricModeOnlyDirty != 0L) {
                    // The two views swap. hasLyric true makes lyricView VISIBLE (0) and
                    // floatTextView INVISIBLE (4); false does the reverse. INVISIBLE keeps the
                    // hidden view's layout space, unlike GONE (8).
                    if (lyricModeValue) {
                        floatLyricVisibility = 4;
                    } else {
                        floatLyricVisibility = 0;
                    }
                    if (lyricModeValue) {
                        lyricViewVisibility = 0;
                    } else {
                        lyricViewVisibility = 4;
                    }
                } else {
                    floatLyricVisibility = 0;
                    lyricViewVisibility = 0;
                }
            } else {
                lyricModeValue = false;
                floatLyricVisibility = 0;
                lyricViewVisibility = 0;
            }
            // isPlaying under local id 5; false when there is no model.
            if ((dirtyFlags & 0x18000020L) != 0L) {
                ObservableBoolean playing;
                if (viewModel != null) {
                    playing = viewModel.isPlaying;
                } else {
                    playing = null;
                }
                updateRegistration(5, playing);
                if (playing != null) {
                    playingValue = playing.get();
                } else {
                    playingValue = false;
                }
            } else {
                playingValue = false;
            }
            // Click wiring needs a model. clickCallback is the model's onValueChanged, and the
            // listener is created once, cached in clickHandler and pointed at the current model.
            // Without a model, both stay null and null is passed to the click bindings.
            if ((0x18000000L & dirtyFlags) != 0L && viewModel != null) {
                clickCallback = viewModel.onValueChanged;
                ViewModelClickListener listener = clickHandler;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    clickHandler = listener;
                }
                // setValue returns the listener itself for a non-null model, so dragView receives
                // it in the click step.
                dragViewClickListener = listener.setValue(viewModel);
            } else {
                clickCallback = null;
                dragViewClickListener = null;
            }
            // viewModel.title and isNightMode are read together because floatTextView's text color
            // depends on both; the mask covers bits 6 and 24.
            long songMidDirty = dirtyFlags & 0x19000040L;
            if (songMidDirty != 0L) {
                ObservableField<String> songMid;
                ObservableBoolean switchState;
                if (viewModel != null) {
                    songMid = viewModel.title;
                    switchState = viewModel.isNightMode;
                } else {
                    songMid = null;
                    switchState = null;
                }
                // Two registrations, local ids 6 and 24, each routed to its own handler in
                // onFieldChange.
                updateRegistration(6, songMid);
                updateRegistration(24, switchState);
                if (songMid != null) {
                    songMidValue = songMid.get();
                } else {
                    songMidValue = null;
                }
                if (switchState != null) {
                    switchValue = switchState.get();
                } else {
                    switchValue = false;
                }
                // Picks floatTextView's color from an emptiness test: a null or empty string gives
                // secondary_text, and any other string gives float_lyric_text.
                boolean songMidEmpty = TextUtils.isEmpty(songMidValue);
                if (songMidDirty != 0L) {
                    dirtyFlags2 |= songMidEmpty ? 4L : 2L;
                }
                if (songMidEmpty) {
                    floatTextColorRes = R.color.secondary_text;
                } else {
                    floatTextColorRes = R.color.float_lyric_text;
                }
            } else {
                songMidValue = null;
                switchValue = false;
                floatTextColorRes = 0;
            }
            // skipPreludeVisible is also re-read when playMode (bit 14) changes, because
            // frameLayout2's visibility combines the two.
            long recordingDirty = dirtyFlags & 0x18004080L;
            if (recordingDirty != 0L) {
                ObservableBoolean recording;
                if (viewModel != null) {
                    recording = viewModel.skipPreludeVisible;
                } else {
                    recording = null;
                }
                updateRegistration(7, recording);
                if (recording != null) {
                    recordingValue = recording.get();
                } else {
                    recordingValue = false;
                }
                if (recordingDirty != 0L) {
                    // Bit 60 is set only when skipPreludeVisible is true, and it gates the later
                    // playMode re-read that computes statusIsZero.
                    dirtyFlags |= recordingValue ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                recordingValue = false;
            }
            // scoreEnabled is read for its own bit and for the locale bit 23, because
            // settingButton5's label also takes the locale flag.
            if ((dirtyFlags & 0x18800100L) != 0L) {
                ObservableBoolean dragEnabled;
                if (viewModel != null) {
                    dragEnabled = viewModel.scoreEnabled;
                } else {
                    dragEnabled = null;
                }
                updateRegistration(8, dragEnabled);
                if (dragEnabled != null) {
                    dragEnabledValue = dragEnabled.get();
                } else {
                    dragEnabledValue = false;
                }
                // The icon and frameLayout visibility depend only on scoreEnabled, so they use the
                // narrower mask without bit 23. A locale-only change leaves them at 0, and the
                // step that would apply them does not run.
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    long extraFlags;
                    if (dragEnabledValue) {
                        dirtyFlags |= 0x1000000000L;
                        extraFlags = 16777216L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                        extraFlags = 8388608L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if ((dirtyFlags & 0x18800100L) != 0L) {
                    dirtyFlags2 |= dragEnabledValue ? 256L : 128L;
                }
                if ((dirtyFlags & 0x18000100L) != 0L) {
                    // frameLayout is VISIBLE (0) when scoring is enabled and GONE (8) otherwise.
                    if (dragEnabledValue) {
                        frameLayoutVisibility = 0;
                    } else {
                        frameLayoutVisibility = 8;
                    }
                    if (dragEnabledValue) {
                        dragIconRes = R.drawable.mv_setting_score_open;
                    } else {
                        dragIconRes = R.drawable.mv_setting_score_close;
                    }
                } else {
                    frameLayoutVisibility = 0;
                    dragIconRes = 0;
                }
                // The label is computed every time this block runs, since the block's mask is
                // exactly the mask of settingButton5's text step.
                if (dragEnabledValue) {
                    dragTextRes = R.string.mv_score_on;
                } else {
                    dragTextRes = R.string.mv_score_off;
                }
            } else {
                dragEnabledValue = false;
                frameLayoutVisibility = 0;
                dragIconRes = 0;
                dragTextRes = 0;
            }
            // songLimit becomes the max of both progress bars; it is 0 without a model.
            if ((dirtyFlags & 0x18000200L) != 0L) {
                ObservableInt progressMax;
                if (viewModel != null) {
                    progressMax = viewModel.songLimit;
                } else {
                    progressMax = null;
                }
                updateRegistration(9, progressMax);
                if (progressMax != null) {
                    progressMaxValue = progressMax.get();
                } else {
                    progressMaxValue = 0;
                }
            } else {
                progressMaxValue = 0;
            }
            // controlsVisible: false or a missing model gives GONE (8) for linearLayout4, and true
            // gives VISIBLE (0).
            long controlsDirty = dirtyFlags & 0x18000400L;
            if (controlsDirty != 0L) {
                ObservableBoolean controlsVisible;
                if (viewModel != null) {
                    controlsVisible = viewModel.controlsVisible;
                } else {
                    controlsVisible = null;
                }
                updateRegistration(10, controlsVisible);
                boolean controlsVisibleValue;
                if (controlsVisible != null) {
                    controlsVisibleValue = controlsVisible.get();
                } else {
                    controlsVisibleValue = false;
                }
                if (controlsDirty != 0L) {
                    dirtyFlags2 |= controlsVisibleValue ? 1024L : 512L;
                }
                if (!controlsVisibleValue) {
                    controlsVisibility = 8;
                } else {
                    controlsVisibility = 0;
                }
            } else {
                controlsVisibility = 0;
            }
            // songInfo feeds several derivations that happen after the first phase, so besides
            // reading the value, this block records in branch bits whether it was null.
            long songInfoDirty = dirtyFlags & 0x18000800L;
            if (songInfoDirty != 0L) {
                ObservableField<SongInfoObject> songInfo;
                if (viewModel != null) {
                    songInfo = viewModel.songInfo;
                } else {
                    songInfo = null;
                }
                updateRegistration(11, songInfo);
                if (songInfo != null) {
                    songInfoValue = songInfo.get();
                } else {
                    songInfoValue = null;
                }
                // noSongInfo and hasSongInfo are complementary 0/1 flags, and later steps test
                // each of them.
                if (songInfoValue == null) {
                    noSongInfo = 1;
                } else {
                    noSongInfo = 0;
                }
                if (songInfoValue != null) {
                    hasSongInfo = 1;
                } else {
                    hasSongInfo = 0;
                }
                if (songInfoDirty != 0L) {
                    long extraFlags;
                    // Null info sets bit 56 and second-word bit 14. Non-null info sets bit 55,
                    // which enables the song-name read, and second-word bit 13, which enables the
                    // album-image read.
                    if (noSongInfo != 0) {
                        dirtyFlags |= 0x100000000000000L;
                        extraFlags = 16384L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        extraFlags = 8192L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if ((dirtyFlags & 0x18000800L) != 0L) {
                    long flags;
                    long extraFlags;
                    // Non-null info also sets second-word bits 6 and 16, which enable the
                    // multi-score check and the isVipSong call after the first phase.
                    if (hasSongInfo != 0) {
                        flags = dirtyFlags2 | 0x40L;
                        extraFlags = 65536L;
                    } else {
                        flags = dirtyFlags2 | 0x20L;
                        extraFlags = 32768L;
                    }
                    dirtyFlags2 = flags | extraFlags;
                }
            } else {
                songInfoValue = null;
                noSongInfo = 0;
                hasSongInfo = 0;
            }
            // The tab index is also read for the countDown bit 0, because countDownView's
            // visibility needs the tab-2 test.
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (viewModel != null) {
                    currentTab = viewModel.currentIndex;
                } else {
                    currentTab = null;
                }
                updateRegistration(12, currentTab);
                if (currentTab != null) {
                    currentTabValue = currentTab.get();
                } else {
                    currentTabValue = 0;
                }
                // Results for tabs 0 and 1 matter only when the tab itself, the model or a full
                // rebind is dirty, so a countDown-only change skips them.
                long tabDirty = dirtyFlags & 0x18001000L;
                if (tabDirty != 0L) {
                    int tabIsZero;
                    if (currentTabValue == 0) {
                        tabIsZero = 1;
                    } else {
                        tabIsZero = 0;
                    }
                    int tabIsOne;
                    if (currentTabValue == 1) {
                        tabIsOne = 1;
                    } else {
                        tabIsOne = 0;
                    }
                    if (tabDirty != 0L) {
                        dirtyFlags |= tabIsZero != 0 ? 288230376151711744L : 144115188075855872L;
                    }
                    if ((dirtyFlags & 0x18001000L) != 0L) {
                        dirtyFlags2 |= tabIsOne != 0 ? 16L : 8L;
                    }
                    // Worked values: tab 0 gives floatListVisibility 0 and progressBarVisibility
                    // 0; tab 1 gives 8 and 8; tab 2 gives 8 and 0.
                    floatListVisibility = tabIsZero != 0 ? 0 : 8;
                    progressBarVisibility = tabIsOne != 0 ? 8 : 0;
                } else {
                    floatListVisibility = 0;
                    progressBarVisibility = 0;
                }
                // The tab-2 test runs whenever this block runs, including on a countDown-only
                // change, because countDownView's visibility uses it.
                if (currentTabValue == 2) {
                    currentTabIsTwo = true;
                } else {
                    currentTabIsTwo = false;
                }
                if ((dirtyFlags & 0x18001001L) != 0L) {
                    if (currentTabIsTwo) {
                        // Bit 32 marks tab 2 and triggers the later re-read of lyricOffset that
                        // tests for a non-zero value.
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                long tabOnlyDirty = dirtyFlags & 0x18001000L;
                if (tabOnlyDirty != 0L) {
                    dirtyFlags2 |= currentTabIsTwo ? 67108864L : 33554432L;
                }
                // rootLayout is GONE (8) on any tab other than 2. On a countDown-only change it
                // stays 0, which is never applied, because the rootLayout step needs bit 12, 27 or
                // 28.
                if (tabOnlyDirty != 0L && !currentTabIsTwo) {
                    rootLayoutVisibility = 8;
                } else {
                    rootLayoutVisibility = 0;
                }
            } else {
                currentTab = null;
                currentTabIsTwo = false;
                currentTabValue = 0;
                floatListVisibility = 0;
                progressBarVisibility = 0;
                rootLayoutVisibility = 0;
            }
            // originalVocalEnabled is also read on the locale bit, because settingButton4's text
            // call takes the locale flag.
            long modeDirty = dirtyFlags & 0x18802000L;
            if (modeDirty != 0L) {
                ObservableBoolean mode;
                if (viewModel != null) {
                    mode = viewModel.originalVocalEnabled;
                } else {
                    mode = null;
                }
                updateRegistration(13, mode);
                boolean modeValue;
                if (mode != null) {
                    modeValue = mode.get();
                } else {
                    modeValue = false;
                }
                if (modeDirty != 0L) {
                    dirtyFlags |= modeValue ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x18002000L) != 0L) {
                    dirtyFlags |= modeValue ? 1125899906842624L : 562949953421312L;
                }
                // True gives the mv_mode_original label and false gives mv_mode_accompany.
                if (modeValue) {
                    modeTextRes = R.string.mv_mode_original;
                } else {
                    modeTextRes = R.string.mv_mode_accompany;
                }
                // The icon is chosen only when the narrower mask without bit 23 applies. A
                // locale-only change leaves it 0, and the icon step does not run.
                modeIconRes = (dirtyFlags & 0x18002000L) != 0L ? modeValue ? R.drawable.mv_setting_origin_open : R.drawable.mv_setting_origin_close : 0;
            } else {
                modeIconRes = 0;
                modeTextRes = 0;
            }
            // playMode, local id 14. The raw value goes to ViewSizer, and its comparison with 1
            // drives the visibility calls for musicSpaceBg and progressBar2.
            long statusDirty = dirtyFlags & 0x18004000L;
            if (statusDirty != 0L) {
                if (viewModel != null) {
                    status = viewModel.playMode;
                } else {
                    status = null;
                }
                updateRegistration(14, status);
                if (status != null) {
                    statusValue = status.get();
                } else {
                    statusValue = 0;
                }
                if (statusValue == 1) {
                    statusIsOne = true;
                } else {
                    statusIsOne = false;
                }
                if (statusDirty != 0L) {
                    dirtyFlags |= statusIsOne ? 274877906944L : 137438953472L;
                }
                // A value of 1 gives mv_setting_mode_mv; any other value, including 0 without a
                // model, gives mv_setting_mode_audio.
                if (statusIsOne) {
                    statusIconRes = R.drawable.mv_setting_mode_mv;
                } else {
                    statusIconRes = R.drawable.mv_setting_mode_audio;
                }
            } else {
                status = null;
                statusValue = 0;
                statusIconRes = 0;
                statusIsOne = false;
            }
            // lyricText string for floatTextView; null without a model.
            if ((dirtyFlags & 0x18008000L) != 0L) {
                ObservableField<String> lyricText;
                if (viewModel != null) {
                    lyricText = viewModel.lyricText;
                } else {
                    lyricText = null;
                }
                updateRegistration(15, lyricText);
                if (lyricText != null) {
                    lyricTextValue = lyricText.get();
                } else {
                    lyricTextValue = null;
                }
            } else {
                lyricTextValue = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                ObservableField<Integer> songCount;
                if (viewModel != null) {
                    songCount = viewModel.songCount;
                } else {
                    songCount = null;
                }
                updateRegistration(16, songCount);
                // safeUnbox turns a null Integer into 0, so with no count the label reads "0" and
                // the list size is 0. A count of 12 gives 12 and "12".
                songCountValue = ViewDataBinding.safeUnbox(songCount != null ? songCount.get() : null);
                songCountText = String.valueOf(songCountValue);
            } else {
                songCountText = null;
                songCountValue = 0;
            }
            // A second registration on isPlaying under local id 17, used only for
            // floatSettingButton4's icon: true gives mv_play and false gives mv_pause.
            long previewDirty = dirtyFlags & 0x18020000L;
            if (previewDirty != 0L) {
                ObservableBoolean preview;
                if (viewModel != null) {
                    preview = viewModel.isPlaying;
                } else {
                    preview = null;
                }
                updateRegistration(17, preview);
                boolean previewValue;
                if (preview != null) {
                    previewValue = preview.get();
                } else {
                    previewValue = false;
                }
                if (previewDirty != 0L) {
                    dirtyFlags2 |= previewValue ? 268435456L : 134217728L;
                }
                if (previewValue) {
                    previewIconRes = R.drawable.mv_play;
                } else {
                    previewIconRes = R.drawable.mv_pause;
                }
            } else {
                previewIconRes = 0;
            }
            // selectedIndex becomes the progress of both progress bars.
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
            // isCurrentSong decides the like state: true gives mv_like for floatSettingButton and
            // false gives mv_unlike, while the boolean itself goes to consoleFavoriteButton and
            // favoriteImageView.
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
                    favoriteIconRes = R.drawable.mv_like;
                } else {
                    favoriteIconRes = R.drawable.mv_unlike;
                }
            } else {
                favoriteValue = false;
                favoriteIconRes = 0;
            }
            // switching: true shows recyclerView (0), and false removes it (8).
            long lockedDirty = dirtyFlags & 0x18100000L;
            if (lockedDirty != 0L) {
                ObservableBoolean locked;
                if (viewModel != null) {
                    locked = viewModel.switching;
                } else {
                    locked = null;
                }
                updateRegistration(20, locked);
                boolean lockedValue;
                if (locked != null) {
                    lockedValue = locked.get();
                } else {
                    lockedValue = false;
                }
                if (lockedDirty != 0L) {
                    dirtyFlags |= lockedValue ? 70368744177664L : 35184372088832L;
                }
                if (!lockedValue) {
                    recyclerViewVisibility = 8;
                } else {
                    recyclerViewVisibility = 0;
                }
            } else {
                recyclerViewVisibility = 0;
            }
            // isPlaybackReady: false removes constraintLayout8, and true shows it.
            long panelDirty = dirtyFlags & 0x18200000L;
            if (panelDirty != 0L) {
                ObservableBoolean panelVisible;
                if (viewModel != null) {
                    panelVisible = viewModel.isPlaybackReady;
                } else {
                    panelVisible = null;
                }
                updateRegistration(21, panelVisible);
                boolean panelVisibleValue;
                if (panelVisible != null) {
                    panelVisibleValue = panelVisible.get();
                } else {
                    panelVisibleValue = false;
                }
                if (panelDirty != 0L) {
                    dirtyFlags |= panelVisibleValue ? 1073741824L : 536870912L;
                }
                if (!panelVisibleValue) {
                    panelVisibility = 8;
                } else {
                    panelVisibility = 0;
                }
            } else {
                panelVisibility = 0;
            }
            // isLoadingLyric: false removes settingButton2, and true shows it.
            long previewVisibleDirty = dirtyFlags & 0x18400000L;
            if (previewVisibleDirty != 0L) {
                ObservableBoolean previewVisible;
                if (viewModel != null) {
                    previewVisible = viewModel.isLoadingLyric;
                } else {
                    previewVisible = null;
                }
                updateRegistration(22, previewVisible);
                boolean previewVisibleValue;
                if (previewVisible != null) {
                    previewVisibleValue = previewVisible.get();
                } else {
                    previewVisibleValue = false;
                }
                if (previewVisibleDirty != 0L) {
                    dirtyFlags2 |= previewVisibleValue ? 262144L : 131072L;
                }
                if (!previewVisibleValue) {
                    previewVisibility = 8;
                } else {
                    previewVisibility = 0;
                }
            } else {
                previewVisibility = 0;
            }
            // isChineseLocale is read whenever any text that uses it must be redone. Bits 2, 8, 13
            // and 23 cover the subtitle, the score label, the mode label and the flag itself.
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
            // progress (local id 25) drives dragView's position, and the mask is bits 25, 27 and
            // 28.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                ObservableInt dragPosition;
                if (viewModel != null) {
                    dragPosition = viewModel.progress;
                } else {
                    dragPosition = null;
                }
                updateRegistration(25, dragPosition);
                if (dragPosition != null) {
                    dragPositionValue = dragPosition.get();
                } else {
                    dragPositionValue = 0;
                }
            } else {
                dragPositionValue = 0;
            }
            // loading is also read on a tab change, because linearLayout3 needs both values.
            long altVisibleDirty = dirtyFlags & 0x1c001000L;
            if (altVisibleDirty != 0L) {
                ObservableBoolean altVisible;
                if (viewModel != null) {
                    altVisible = viewModel.loading;
                } else {
                    altVisible = null;
                }
                updateRegistration(26, altVisible);
                if (altVisible != null) {
                    altVisibleValue = altVisible.get();
                } else {
                    altVisibleValue = false;
                }
                if (altVisibleDirty != 0L) {
                    // Second-word bit 20 is set only when loading is true, and it triggers the
                    // later tab re-read.
                    dirtyFlags2 |= altVisibleValue ? 1048576L : 524288L;
                }
            } else {
                altVisibleValue = false;
            }
        } else {
            // Nothing in bits 0 to 28 is dirty, so every derived value takes the default that the
            // second phase expects.
            songInfoValue = null;
            dragViewClickListener = null;
            clickCallback = null;
            songCountText = null;
            lyricTextValue = null;
            countDown = null;
            titleValue = null;
            songMidValue = null;
            currentTab = null;
            subtitleValue = null;
            status = null;
            statusIconRes = 0;
            favoriteIconRes = 0;
            previewIconRes = 0;
            favoriteValue = false;
            coverIconRes = 0;
            textStateValue = false;
            previewVisibility = 0;
            songCountValue = 0;
            recyclerViewVisibility = 0;
            countDownValue = 0;
            altVisibleValue = false;
            lyricModeValue = false;
            recordingValue = false;
            progressValue = 0;
            progressMaxValue = 0;
            panelVisibility = 0;
            countDownUnboxed = 0;
            hasSongInfo = 0;
            currentTabValue = 0;
            controlsVisibility = 0;
            switchValue = false;
            floatTextColorRes = 0;
            currentTabIsTwo = false;
            statusValue = 0;
            noSongInfo = 0;
            statusIsOne = false;
            modeIconRes = 0;
            modeTextRes = 0;
            playingValue = false;
            dragIconRes = 0;
            dragEnabledValue = false;
            frameLayoutVisibility = 0;
            dragTextRes = 0;
            dragPositionValue = 0;
            rootLayoutVisibility = 0;
            floatLyricVisibility = 0;
            lyricViewVisibility = 0;
            floatListVisibility = 0;
            progressBarVisibility = 0;
        }
        // The album image is fetched only when second-word bit 13 shows that songInfo was non-null
        // in this pass.
        String albumImage = (dirtyFlags2 & 0x2000L) != 0L && songInfoValue != null ? songInfoValue.getAlbumImage() : null;
        int hasMultiScore;
        // hasMultiScore is 1 only when songInfo is present (second-word bit 6) and its
        // mOriginalMultiScoreContent field is non-null.
        if ((dirtyFlags2 & 0x40L) != 0L && (songInfoValue != null ? songInfoValue.mOriginalMultiScoreContent : null) != null) {
            hasMultiScore = 1;
        } else {
            hasMultiScore = 0;
        }
        // the tab value is also needed when only the lyric mode or the alternate visibility changed
        if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags2 & 0x100000L) != 0L) {
            // Reached when hasLyric was true (bit 62) or loading was true (second-word bit 20).
            // currentIndex is re-registered under id 12; if the observable is absent, the earlier
            // currentTabValue is compared instead. This keeps currentTabIsTwo right even when the
            // tab block was skipped.
            if (viewModel != null) {
                currentTab = viewModel.currentIndex;
            }
            updateRegistration(12, currentTab);
            if ((currentTab != null ? currentTab.get() : currentTabValue) == 2) {
                currentTabIsTwo = true;
            } else {
                currentTabIsTwo = false;
            }
            // The tab-2 branch bits are refreshed here as well, so bit 32 agrees with the re-read
            // value when the lyricOffset step tests it.
            if ((dirtyFlags & 0x18001001L) != 0L) {
                if (currentTabIsTwo) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                dirtyFlags2 |= currentTabIsTwo ? 67108864L : 33554432L;
            }
        }
        boolean statusIsZero;
        // Bit 60 means skipPreludeVisible was true, and only then is playMode re-read to test for
        // 0.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (viewModel != null) {
                status = viewModel.playMode;
            }
            updateRegistration(14, status);
            if (status != null) {
                statusValue = status.get();
            }
            if (statusValue == 0) {
                statusIsZero = true;
            } else {
                statusIsZero = false;
            }
        } else {
            statusIsZero = false;
        }
        String songName;
        boolean songNameEmpty;
        // Bit 55 means songInfo was non-null. Its song name is read, and TextUtils.isEmpty treats
        // a null name and an empty name alike.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (songInfoValue != null) {
                songName = songInfoValue.getSongName();
            } else {
                songName = null;
            }
            songNameEmpty = TextUtils.isEmpty(songName);
        } else {
            songName = null;
            songNameEmpty = false;
        }
        boolean vipSong;
        // isVipSong is called only when second-word bit 16 shows that songInfo was present.
        if ((dirtyFlags2 & 0x10000L) != 0L && songInfoValue != null) {
            vipSong = songInfoValue.isVipSong();
        } else {
            vipSong = false;
        }
        long songInfoDirty = dirtyFlags & 0x18000800L;
        int multiScoreVisibility;
        int vipVisibility;
        // When songInfo is dirty, the no-info case overrides the values read above. Example: null
        // songInfo gives noSongInfo 1, so songNameEmpty becomes true, hasMultiScore 0, albumImage
        // null and vipSong false. Both badge views then go GONE and the title falls back to
        // mv_no_song_name.
        if (songInfoDirty != 0L) {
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
            if (songInfoDirty != 0L) {
                // Bit 47 marks a non-empty name and triggers a second read of getSongName below;
                // bit 48 marks the empty case.
                dirtyFlags |= songNameEmpty ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                dirtyFlags |= hasMultiScore != 0 ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x18000800L) != 0L && !vipSong) {
                dirtyFlags |= 0x8000000000000000L;
            }
            // shapeableImageView3 is visible only with multi-score content and shapeableImageView2
            // only for a VIP song; otherwise each is GONE (8).
            multiScoreVisibility = hasMultiScore != 0 ? 0 : 8;
            vipVisibility = vipSong ? 0 : 8;
        } else {
            albumImage = null;
            vipVisibility = 0;
            songNameEmpty = false;
            multiScoreVisibility = 0;
        }
        // True only when the skipPreludeVisible or playMode bits are dirty, skipPreludeVisible is
        // true and playMode is 0. Example: skipPreludeVisible true with playMode 1 gives false.
        boolean recordingAndStatusZero = (dirtyFlags & 0x18004080L) != 0L ? !recordingValue ? false : statusIsZero : false;
        long lyricModeTabDirty = dirtyFlags & 0x18001010L;
        int dragViewVisibility;
        // dragView is VISIBLE only when hasLyric is true and the tab is 2; every other combination
        // gives GONE.
        if (lyricModeTabDirty != 0L) {
            boolean lyricModeOnTabTwo;
            if (lyricModeValue) {
                lyricModeOnTabTwo = currentTabIsTwo;
            } else {
                lyricModeOnTabTwo = false;
            }
            if (lyricModeTabDirty != 0L) {
                dirtyFlags |= lyricModeOnTabTwo ? 4398046511104L : 2199023255552L;
            }
            dragViewVisibility = lyricModeOnTabTwo ? 0 : 8;
        } else {
            dragViewVisibility = 0;
        }
        long altVisibleTabDirty = dirtyFlags & 0x1c001000L;
        int linearLayout3Visibility;
        // linearLayout3 is VISIBLE only when loading is true and the tab is 2; otherwise it is
        // GONE.
        if (altVisibleTabDirty != 0L) {
            boolean altVisibleOnTabTwo;
            if (altVisibleValue) {
                altVisibleOnTabTwo = currentTabIsTwo;
            } else {
                altVisibleOnTabTwo = false;
            }
            if (altVisibleTabDirty != 0L) {
                dirtyFlags |= altVisibleOnTabTwo ? 17179869184L : 8589934592L;
            }
            linearLayout3Visibility = altVisibleOnTabTwo ? 0 : 8;
        } else {
            linearLayout3Visibility = 0;
        }
        int countDownNonZero;
        // Bit 32 means tab 2, and only then is lyricOffset re-read and tested for non-zero. If the
        // observable is absent, the earlier countDownValue is tested instead.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                countDown = viewModel.lyricOffset;
            }
            updateRegistration(0, countDown);
            if ((countDown != null ? countDown.get() : countDownValue) != 0) {
                countDownNonZero = 1;
            } else {
                countDownNonZero = 0;
            }
        } else {
            countDownNonZero = 0;
        }
        // Bit 47 (non-empty name) re-reads the name, so songTitleText takes the value from
        // songInfo.
        if ((dirtyFlags & 0x800000000000L) != 0L && songInfoValue != null) {
            songName = songInfoValue.getSongName();
        }
        long countDownTabDirty = dirtyFlags & 0x18001001L;
        int countDownVisibility;
        if (countDownTabDirty != 0L) {
            // countDownView shows only on tab 2 with a non-zero offset. Example: an offset of 500
            // on tab 1 is forced to 0 here and gives GONE; 500 on tab 2 gives VISIBLE; 0 on tab 2
            // gives GONE.
            if (!currentTabIsTwo) {
                countDownNonZero = 0;
            }
            if (countDownTabDirty != 0L) {
                dirtyFlags |= countDownNonZero != 0 ? 1099511627776L : 549755813888L;
            }
            countDownVisibility = countDownNonZero != 0 ? 0 : 8;
        } else {
            countDownVisibility = 0;
        }
        long songTitleDirtyBits = dirtyFlags & 0x18000800L;
        // The mask has no sign bit, so this is 1 when songInfo, the model or a full rebind is
        // dirty, and 0 otherwise.
        int songTitleDirty = songTitleDirtyBits < 0L ? -1 : songTitleDirtyBits == 0L ? 0 : 1;
        if (songTitleDirty != 0) {
            if (songNameEmpty) {
                // An empty or missing name falls back to the mv_no_song_name string, resolved
                // through the application from Utils.getApp().
                songTitleText = Utils.getApp().getString(R.string.mv_no_song_name);
            } else {
                songTitleText = songName;
            }
        }
        // Runs only on a full rebind (bit 28). It sets fixed icons and margins, raw icon resources
        // for the console Lottie buttons, constraintLayout4's black background, the show types of
        // the two lyric views, and the selected state of songTitleView and subtitleView. A new
        // model alone does not repeat these.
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
            // lyricView gets show type 4 and lyricView2 gets type 3; nothing else in this class
            // changes them.
            MvLyricView.setLyricViewShowType(lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(4)));
            MvLyricView.setLyricViewShowType(lyricView2, ViewDataBinding.safeUnbox(Integer.valueOf(3)));
            ViewBindingAdapters.setViewSelected(songTitleView, true);
            ViewBindingAdapters.setViewSelected(subtitleView, true);
        }
        // Rebuilt when the model changes or on a full rebind. Each view passes clickCallback with
        // its own integer code, and several views share a code: for example, 11 for musicSpaceBg,
        // rootLayout and frameLayout2, and 2 for floatSettingButton4, consolePlayButton and
        // floatPlayImageView.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            ViewBindingAdapters.bindClickCommand(settingButton, clickCallback, false, 9, false);
            ViewBindingAdapters.bindClickCommand(consoleFavoriteButton, clickCallback, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton, clickCallback, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton2, clickCallback, false, 4, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton3, clickCallback, false, 3, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton4, clickCallback, false, 2, false);
            ViewBindingAdapters.bindClickCommand(floatSettingButton5, clickCallback, false, 19, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton, clickCallback, false, 4, false);
            ViewBindingAdapters.bindClickCommand(settingButton2, clickCallback, false, 7, false);
            ViewBindingAdapters.bindClickCommand(settingButton3, clickCallback, false, 10, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton2, clickCallback, false, 3, false);
            ViewBindingAdapters.bindClickCommand(settingButton4, clickCallback, false, 5, false);
            ViewBindingAdapters.bindClickCommand(consolePlayButton, clickCallback, false, 2, false);
            ViewBindingAdapters.bindClickCommand(bydButton, clickCallback, false, 17, false);
            ViewBindingAdapters.bindClickCommand(consoleLottieButton3, clickCallback, false, 1, false);
            ViewBindingAdapters.bindClickCommand(settingButton5, clickCallback, false, 6, false);
            ViewBindingAdapters.bindClickCommand(settingButton6, clickCallback, false, 8, false);
            ViewBindingAdapters.bindClickCommand(linearLayout, clickCallback, false, 13, false);
            // dragView takes a plain OnClickListener that calls the model's showControls; null
            // removes the listener when there is no model.
            dragView.setOnClickListener(dragViewClickListener);
            ViewBindingAdapters.bindClickCommand(musicSpaceBg, clickCallback, false, 11, false);
            ViewBindingAdapters.bindClickCommand(lyricView, clickCallback, false, 14, false);
            ViewBindingAdapters.bindClickCommand(karaokeImageView, clickCallback, false, 12, false);
            ViewBindingAdapters.bindClickCommand(karaokeImageView2, clickCallback, false, 12, false);
            ViewBindingAdapters.bindClickCommand(imageView, clickCallback, false, 23, false);
            ViewBindingAdapters.bindClickCommand(favoriteImageView, clickCallback, false, 0, false);
            ViewBindingAdapters.bindClickCommand(floatNextButton, clickCallback, false, 3, false);
            ViewBindingAdapters.bindClickCommand(floatPlayImageView, clickCallback, false, 2, false);
            ViewBindingAdapters.bindClickCommand(linearLayout3, clickCallback, false, 22, false);
            ViewBindingAdapters.bindClickCommand(rootLayout, clickCallback, false, 11, false);
            ViewBindingAdapters.bindClickCommand(songInfoLayout, clickCallback, false, 21, false);
            ViewBindingAdapters.bindClickCommand(coverCard, clickCallback, false, 14, false);
            ViewBindingAdapters.bindClickCommand(artistView, clickCallback, false, 24, false);
            ViewBindingAdapters.bindClickCommand(frameLayout2, clickCallback, false, 11, false);
        }
        // Each localized label passes its string resource together with the isChineseLocale flag
        // to the adapter.
        if ((0x18800000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton, R.string.mv_button_ordered, textStateValue);
            MvSettingButton.setTextContent(settingButton2, R.string.mv_button_quality, textStateValue);
            MvSettingButton.setTextContent(settingButton3, R.string.mv_button_effect, textStateValue);
            MvSettingButton.setTextContent(settingButton6, R.string.mv_button_more, textStateValue);
            TextBindingAdapters.setText(tipText, textStateValue, R.string.mv_console_tip, null, 0, null);
            TextBindingAdapters.setText(textView3, textStateValue, R.string.mv_lyric_tip, null, 0, null);
        }
        // The like state drives both the favorite button and the favorite image view, plus the
        // icon chosen earlier for floatSettingButton.
        if ((0x18080000L & dirtyFlags) != 0L) {
            MvConsoleFavoriteButton.updateFloatPlayView(consoleFavoriteButton, favoriteValue);
            MvFloatSettingButton.setIconStyle(floatSettingButton, favoriteIconRes);
            MvFavoriteImageView.updateFavoriteView(favoriteImageView, favoriteValue);
        }
        // The text form of the count goes to floatSettingButton2, and the int form goes to the
        // Lottie button and the list view.
        if ((0x18010000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setTextContent(floatSettingButton2, songCountText);
            MvConsoleLottieButton.setTextContent(consoleLottieButton, songCountValue);
            MvFloatListLottieView.setMvFloatListSize(floatListLottieView, songCountValue);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            MvFloatSettingButton.setIconStyle(floatSettingButton4, previewIconRes);
        }
        // settingButton2's visibility comes from isLoadingLyric, while its icon, set in the next
        // step, comes from micOpen.
        if ((0x18400000L & dirtyFlags) != 0L) {
            settingButton2.setVisibility(previewVisibility);
        }
        if ((0x18000002L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton2, coverIconRes);
        }
        // One playMode change updates settingButton3's icon, the visibility of musicSpaceBg and
        // progressBar2, and three ViewSizer layouts that take statusValue directly.
        if ((0x18004000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton3, statusIconRes);
            ViewBindingAdapters.setVisibilityWithAnim(musicSpaceBg, statusIsOne, false, 0, 0);
            ViewSizer.applyLeftPanelLayout(leftPanel, statusValue);
            ViewSizer.applyRightPanelLayout(rightPanel, statusValue);
            ViewSizer.applyIntonationLayout(singIntonationViewer, statusValue, false);
            ViewBindingAdapters.setVisibilityWithAnim(progressBar2, statusIsOne, false, 0, 0);
        }
        // The icon and the text are separate steps, so a locale-only change redoes
        // settingButton4's text without touching its icon.
        if ((0x18002000L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton4, modeIconRes);
        }
        if ((0x18802000L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton4, modeTextRes, textStateValue);
        }
        if ((0x18000040L & dirtyFlags) != 0L) {
            MvConsolePlayButton.songMidFloatPlayView(consolePlayButton, songMidValue);
            MvFloatPlayImageView.songMidFloatPlayView(floatPlayImageView, songMidValue);
        }
        if ((0x18000020L & dirtyFlags) != 0L) {
            MvConsolePlayButton.updateFloatPlayView(consolePlayButton, playingValue);
            MvFloatPlayImageView.updateFloatPlayView(floatPlayImageView, playingValue);
        }
        // MvDragView.updateDragPosition is called in two forms: the boolean form with scoreEnabled
        // here, and the int form with progress in a later step.
        if ((0x18000100L & dirtyFlags) != 0L) {
            MvSettingButton.setIconStyle(settingButton5, dragIconRes);
            MvDragView.updateDragPosition(dragView, dragEnabledValue, false);
            frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((0x18800100L & dirtyFlags) != 0L) {
            MvSettingButton.setTextContent(settingButton5, dragTextRes, textStateValue);
        }
        // dragView's visibility combines hasLyric with the tab-2 test, so this step uses the mask
        // with bits 4 and 12.
        if ((dirtyFlags & 0x18001010L) != 0L) {
            dragView.setVisibility(dragViewVisibility);
        }
        if ((0x1a000000L & dirtyFlags) != 0L) {
            MvDragView.updateDragPosition(dragView, dragPositionValue);
        }
        // Tab-based visibilities: floatListLottieView and coverCard share floatListVisibility, and
        // sideLayout receives currentTabIsTwo through setVisibilityWithAnim.
        if ((dirtyFlags & 0x18001000L) != 0L) {
            floatListLottieView.setVisibility(floatListVisibility);
            rootLayout.setVisibility(rootLayoutVisibility);
            ViewBindingAdapters.setVisibilityWithAnim(sideLayout, currentTabIsTwo, false, 0, 0);
            coverCard.setVisibility(floatListVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }
        // Applied only for hasLyric's own bit, not for a tab change, so the zeros left by the
        // tab-only path never reach these views.
        if ((0x18000010L & dirtyFlags) != 0L) {
            lyricView.setVisibility(lyricViewVisibility);
            floatTextView.setVisibility(floatLyricVisibility);
        }
        // isNightMode: both image views get the left-arrow drawable for the matching UI mode, and
        // both count text views get mv_list_count_text for that mode.
        if ((0x19000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(karaokeImageView, R.drawable.icon_public_leftarrow_svg, switchValue);
            ViewBindingAdapters.setImageWithUiMode(karaokeImageView2, R.drawable.icon_public_leftarrow_svg, switchValue);
            TextBindingAdapters.setTextColor(textView, switchValue, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setTextColor(appCompatTextView, switchValue, R.color.mv_list_count_text, 0, 0, false);
        }
        // songTitleDirty gates the cover URL, both badge views and textView's title text, so all
        // of them change together with songInfo.
        if (songTitleDirty != 0) {
            ViewBindingAdapters.setCoverUrl(shapeableImageView, albumImage);
            shapeableImageView2.setVisibility(vipVisibility);
            shapeableImageView3.setVisibility(multiScoreVisibility);
            TextBindingAdapters.setText(textView, false, 0, songTitleText, 0, null);
        }
        // Uses the mask with loading's bit 26 and the tab bit 12, matching the inputs of
        // linearLayout3Visibility.
        if ((0x1c001000L & dirtyFlags) != 0L) {
            linearLayout3.setVisibility(linearLayout3Visibility);
        }
        if ((0x18000400L & dirtyFlags) != 0L) {
            linearLayout4.setVisibility(controlsVisibility);
        }
        // Both views show titleValue, the string registered under local id 3.
        if ((0x18000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(songTitleView, titleValue);
            TextViewBindingAdapter.setText(subtitleView, titleValue);
        }
        // Visibility also needs the tab, so it uses the wider mask, while the value step below
        // needs only lyricOffset.
        if ((dirtyFlags & 0x18001001L) != 0L) {
            countDownView.setVisibility(countDownVisibility);
        }
        if ((0x18000001L & dirtyFlags) != 0L) {
            MvCountDownView.setCountDowView(countDownView, countDownUnboxed);
        }
        // frameLayout2 receives the combined test, skipPreludeVisible true and playMode 0, through
        // setVisibilityWithAnim.
        if ((dirtyFlags & 0x18004080L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(frameLayout2, recordingAndStatusZero, false, 0, 0);
        }
        if ((0x18200000L & dirtyFlags) != 0L) {
            constraintLayout8.setVisibility(panelVisibility);
        }
        // Max and progress are set in separate steps with their own bits; without a model, both
        // are 0.
        if ((0x18000200L & dirtyFlags) != 0L) {
            progressBar.setMax(progressMaxValue);
            progressBar2.setMax(progressMaxValue);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            progressBar.setProgress(progressValue);
            progressBar2.setProgress(progressValue);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((0x18008000L & dirtyFlags) != 0L) {
            MvFloatTextView.floatLyricText(floatTextView, lyricTextValue);
        }
        // floatTextView's color depends on the emptiness test and on isNightMode, so it reruns
        // when bit 6 or bit 24 changes.
        if ((0x19000040L & dirtyFlags) != 0L) {
            TextBindingAdapters.setTextColor(floatTextView, switchValue, floatTextColorRes, 0, 0, false);
        }
        // appCompatTextView shows the subtitle string through TextBindingAdapters with the locale
        // flag, while its color is set in the isNightMode step.
        if ((dirtyFlags & 0x18800004L) != 0L) {
            TextBindingAdapters.setText(appCompatTextView, textStateValue, 0, subtitleValue, 0, null);
        }
    }
    // callback impls
    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        /**
         * Click listener for dragView that forwards the clicked view to the held model's
         * showControls. One instance is kept in clickHandler and reused, and value is replaced on
         * each rebind that has a model.
         */
        public com.fenvevia.karaoke.mv.MvViewModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the caller can
         * pass the result straight to setOnClickListener.
         */
        public ViewModelClickListener setValue(com.fenvevia.karaoke.mv.MvViewModel value) {
              this.value = value;
              return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model from the latest setValue. Because setValue returns null for a null
            // model, a listener installed through it always holds a model.
            this.value.showControls(arg0);
        }
    }
}
