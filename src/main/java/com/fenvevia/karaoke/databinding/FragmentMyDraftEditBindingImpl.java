/*
 * Keeps the draft edit screen's views in step with a MyDraftEditViewModel through a bit mask of
 * dirty flags. Observable fields of the model are registered into local slots, and a change in a
 * slot sets that slot's bit through onFieldChange. setViewModel sets 0x800 and invalidateAll sets
 * 0x1000. executeBindings takes and clears the mask under the lock and reads only the model values
 * whose bits are set. It adds branch bits for the play console switches and the window mode, then
 * pushes each value to its views through the binding adapters.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditViewModel;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.mv.MvFloatTextView;
import com.fenvevia.karaoke.view.mv.MvLyricView;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.tab.BydTitleTab;
import com.lordaren.ktv.audio.model.SongInfoObject;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyDraftEditBindingImpl
        extends FragmentMyDraftEditBinding {
    /**
     * With no included layouts, mapBindings has no nested bindings to create for this screen.
     */
    @Nullable
    public static final IncludedLayouts
            includedLayouts = null;
    /**
     * Views that have no bound expressions are found by id. They fill slots 17 to 21 of the
     * 22-entry array that mapBindings returns, after the bound views in slots 0 to 16.
     */
    @Nullable
    public static final SparseIntArray
            viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_container, 17);
        viewIdMap.put(R.id.titleTab, 18);
        viewIdMap.put(R.id.viewPager, 19);
        viewIdMap.put(R.id.noNetView, 20);
        viewIdMap.put(R.id.loadingView, 21);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Shows the formatted current progress, while lyricFloatSecond shows the formatted maximum.
     */
    @NonNull
    public final MvFloatTextView lyricFloatFirst;

    @NonNull
    public final MvFloatTextView lyricFloatSecond;

    @NonNull
    public final TextView textEmpty;

    /**
     * Its height depends on the window mode: 140 for LAND_RIGHT_23, otherwise 148.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout layoutSettings;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before any pass reads it. Every read and write takes the lock on this.
     */
    public long pendingFlags = ((long) -1);

    public FragmentMyDraftEditBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 22 is the total slot count: indices 0 to 16 for the bound views and 17 to 21 from
        // viewIdMap.
        this(component, root, mapBindings(component, root, 22, includedLayouts, viewIdMap));
    }

    private FragmentMyDraftEditBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 11 local field slots match cases 0 to 10 in onFieldChange. Each bindings entry is
        // cast to the type the base field expects, so the array order must match the layout.
        super(component, root, 11,
                (BydButton) bindings[16],
                (BydButton) bindings[15],
                (BydButton) bindings[14],
                (ConstraintLayout) bindings[6],
                (KaraokeImageView) bindings[1],
                (KaraokeImageView) bindings[10],
                (TextView) bindings[2],
                (LinearLayout) bindings[17],
                (LoadingView) bindings[21],
                (MvLyricView) bindings[9],
                (NoNetView) bindings[20],
                (ConstraintLayout) bindings[8],
                (SeekBar) bindings[11],
                (BydTitleTab) bindings[18],
                (TextView) bindings[3],
                (ViewPager2) bindings[19]);
        // Clears the tags that let mapBindings locate the bound views. Views found through
        // viewIdMap keep their tags.
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.buttonTertiary.setTag(null);
        this.containerBottom.setTag(null);
        this.imageCover.setTag(null);
        this.imageAvatar.setTag(null);
        this.textTitle.setTag(null);
        this.lyricView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lyricFloatFirst = (MvFloatTextView) bindings[12];
        this.lyricFloatFirst.setTag(null);
        this.lyricFloatSecond = (MvFloatTextView) bindings[13];
        this.lyricFloatSecond.setTag(null);
        this.textEmpty = (TextView) bindings[4];
        this.textEmpty.setTag(null);
        this.scrollView = (NestedScrollView) bindings[5];
        this.scrollView.setTag(null);
        this.layoutSettings = (ConstraintLayout) bindings[7];
        this.layoutSettings.setTag(null);
        this.layoutControls.setTag(null);
        this.seekBar.setTag(null);
        this.textSubtitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 already covers every field bit: each
            // field-driven mask in executeBindings contains it, so one pass refreshes every view.
            pendingFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including the full-rebind bit set at construction, means
            // executeBindings still has work to do.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: 0
        // maxProgress, 1 title, 3 progress, 4 playing, 6 loading, 7 isChineseLocale, 8
        // isNightMode, 9 windowMode, 10 songInfo. Each handler sets the bit of its slot; for
        // example, slot 4 goes through onEditableChanged to bit 0x10.
        switch (localFieldId) {
            case 0: {
                return onCurrentIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 1: {
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onSelectedIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 4: {
                return onEditableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onPreparedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onShowCoverChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onWindowModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
            }
            case 10: {
                return onSongInfoChanged((androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject>) object, fieldId);
            }
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Slot 0 (maxProgress). Only a fieldId equal to BR._all sets bit 0x1 and returns true, which
     * asks for a rebind. Any other fieldId returns false and leaves the mask unchanged.
     */
    public final boolean onCurrentIndexChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (title): bit 0x2 refreshes textSubtitle's text.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (progress): bit 0x8 refreshes the formatted progress text and the seek bar position.
     */
    public final boolean onSelectedIndexChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (isNightMode): bit 0x100 redraws both image views with the new night-mode value.
     */
    public final boolean onShowCoverChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 (windowMode): bit 0x200 recomputes the three layout sizes.
     */
    public final boolean onWindowModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (playing): bit 0x10 switches imageAvatar's drawable.
     */
    public final boolean onEditableChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPreparedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (isChineseLocale): bit 0x80 resets the three button texts and the empty text.
     */
    public final boolean onVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (loading): bit 0x40 is part of 0x1840, so it recomputes the subtitle's visibility.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 (songInfo): bit 0x400 refreshes the song name in textTitle.
     */
    public final boolean onSongInfoChanged(androidx.databinding.ObservableField<com.lordaren.ktv.audio.model.SongInfoObject> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under one lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model, even if setViewModel runs
        // meanwhile. A null model yields default values throughout.
        MyDraftEditViewModel viewModel = mViewModel;
        // 0x1840 means loading, a new view model or a full rebind. The score switch is
        // read directly, not observed. Its result is kept as 0x100000 (on) or 0x80000 (off).
        // safeUnbox turns a null value into false.
        if ((dirtyFlags & 0x1840L) != 0L) {
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (ViewDataBinding.safeUnbox(MvPlayConsole.getInstance().getScoreSwitch().getValue())) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        float scrollViewHeight;
        String maxProgressText;
        boolean isNightModeValue;
        int maxValue;
        CallbackHolder resetCommand;
        boolean isChineseLocaleValue;
        float containerBottomHeight;
        CallbackHolder saveCommand;
        CallbackHolder<Integer> camTakePhotoFun;
        CallbackHolder publishCommand;
        String title;
        int playDrawableRes;
        float settingViewMargin;
        String songName;
        int progressValue;
        String progressText;
        // 0x1f9b covers the field bits read in this block plus the model and full-rebind bits.
        // When none is set, the else branch gives every value its default.
        if ((dirtyFlags & 0x1f9bL) != 0L) {
            // The command holders are plain fields, so they are re-read only on a model change or
            // a full rebind, never on a field notification.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                publishCommand = viewModel.publishCommand;
                camTakePhotoFun = viewModel.progressCommand;
                resetCommand = viewModel.resetCommand3;
                saveCommand = viewModel.saveCommand;
            } else {
                publishCommand = null;
                camTakePhotoFun = null;
                resetCommand = null;
                saveCommand = null;
            }
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableInt maxProgress = viewModel != null ? viewModel.maxProgress : null;
                // updateRegistration moves slot 0's listener to the current maxProgress object, or
                // drops it when that object is null, so a replaced model stops driving these
                // views.
                updateRegistration(0, maxProgress);
                // Example: a null model gives max 0 and null text; a maxProgress of 0 gives max 0
                // and whatever formatTime returns for 0.
                maxValue = maxProgress != null ? maxProgress.get() : 0;
                maxProgressText = viewModel != null ? viewModel.formatTime(maxValue) : null;
            } else {
                maxProgressText = null;
                maxValue = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
                updateRegistration(1, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableInt progress = viewModel != null ? viewModel.progress : null;
                updateRegistration(3, progress);
                progressValue = progress != null ? progress.get() : 0;
                progressText = viewModel != null ? viewModel.formatTime(progressValue) : null;
            } else {
                progressText = null;
                progressValue = 0;
            }
            // 0x1910 joins playing (0x10) and isNightMode (0x100) because both image views need
            // the night-mode value, so either change re-reads both.
            if ((dirtyFlags & 0x1910L) != 0L) {
                ObservableBoolean playing;
                ObservableBoolean isNightMode;
                if (viewModel != null) {
                    playing = viewModel.playing;
                    isNightMode = viewModel.isNightMode;
                } else {
                    isNightMode = null;
                    playing = null;
                }
                updateRegistration(4, playing);
                updateRegistration(8, isNightMode);
                boolean playingValue = playing != null ? playing.get() : false;
                if ((dirtyFlags & 0x1910L) != 0L) {
                    dirtyFlags |= playingValue ? 0x400000L : 0x200000L;
                }
                isNightModeValue = isNightMode != null ? isNightMode.get() : false;
                // Example: playing true selects ic_float_play and false selects ic_float_pause.
                // With no model, playing reads false.
                playDrawableRes = playingValue ? R.drawable.ic_float_play : R.drawable.ic_float_pause;
            } else {
                isNightModeValue = false;
                playDrawableRes = 0;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableBoolean isChineseLocale = viewModel != null ? viewModel.isChineseLocale : null;
                updateRegistration(7, isChineseLocale);
                isChineseLocaleValue = isChineseLocale != null ? isChineseLocale.get() : false;
            } else {
                isChineseLocaleValue = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableField<MediaWindowMode> windowMode = viewModel != null ? viewModel.windowMode : null;
                updateRegistration(9, windowMode);
                // Only LAND_RIGHT_23 counts. A null field, or any other mode, takes the second
                // branch.
                boolean isWindowLandRight =
                        (windowMode != null ? (MediaWindowMode) windowMode.get() : null) == MediaWindowMode.LAND_RIGHT_23;
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    if (isWindowLandRight) {
                        dirtyFlags |= 0x10000L | 0x40000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x800000L;
                    }
                }
                // Example: LAND_RIGHT_23 gives margin 55, bottom height 514 and scroll height 140,
                // while every other mode gives 0, 0 and 148.
                settingViewMargin = isWindowLandRight ? 55.0F : 0.0F;
                containerBottomHeight = isWindowLandRight ? 514.0F : 0.0F;
                scrollViewHeight = isWindowLandRight ? 140.0F : 148.0F;
            } else {
                settingViewMargin = 0.0F;
                containerBottomHeight = 0.0F;
                scrollViewHeight = 0.0F;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableField<SongInfoObject> songInfo = viewModel != null ? viewModel.songInfo : null;
                updateRegistration(10, songInfo);
                // getSongName2 receives the observable holder itself rather than its current
                // value.
                songName = viewModel != null ? viewModel.getSongName2(songInfo) : null;
            } else {
                songName = null;
            }
        } else {
            songName = null;
            settingViewMargin = 0.0F;
            progressText = null;
            containerBottomHeight = 0.0F;
            playDrawableRes = 0;
            publishCommand = null;
            isChineseLocaleValue = false;
            camTakePhotoFun = null;
            resetCommand = null;
            saveCommand = null;
            isNightModeValue = false;
            progressValue = 0;
            scrollViewHeight = 0.0F;
            title = null;
            maxValue = 0;
            maxProgressText = null;
        }
        // The vocal switch is read only when the score switch was on. Its result is kept
        // as 0x4000 (on) or 0x2000 (off).
        if ((dirtyFlags & 0x100000L) != 0L) {
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (ViewDataBinding.safeUnbox(MvPlayConsole.getInstance().getVocalEnabled().getValue())) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean subtitleVisible;
        // loading is registered and read only when the vocal switch was on, and that check itself
        // runs only when the score switch was on. Otherwise slot 6's registration is left as it
        // was.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
            updateRegistration(6, loading);
            subtitleVisible = loading != null ? loading.get() : false;
        } else {
            subtitleVisible = false;
        }
        // Without the score bit, or with the vocal switch off or null, the subtitle is forced
        // hidden.
        if ((dirtyFlags & 0x100000L) == 0L
                || !ViewDataBinding.safeUnbox(MvPlayConsole.getInstance().getVocalEnabled().getValue())) {
            subtitleVisible = false;
        }
        // the subtitle is shown only while both play console switches are on
        boolean subtitleVisibilityChanged = (dirtyFlags & 0x1840L) != 0L;
        // Example: on a full rebind with both switches on, loading true gives visible, while
        // loading false or either switch off gives hidden.
        if (!subtitleVisibilityChanged
                || !ViewDataBinding.safeUnbox(MvPlayConsole.getInstance().getScoreSwitch().getValue())) {
            subtitleVisible = false;
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // isChineseLocale is passed along with each string id; how it changes the text is
            // decided inside TextBindingAdapters.
            TextBindingAdapters.setButtonTextRes(this.buttonPrimary, isChineseLocaleValue, R.string.draft_publish, null);
            TextBindingAdapters.setButtonTextRes(this.buttonSecondary, isChineseLocaleValue, R.string.draft_save, null);
            TextBindingAdapters.setButtonTextRes(this.buttonTertiary, isChineseLocaleValue, R.string.button_play, null);
            TextBindingAdapters.setTextRes(this.textEmpty, isChineseLocaleValue, R.string.draft_empty, null, 0, null);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // With a null model, null is passed for each command.
            ViewBindingAdapters.bindClickCommand(this.buttonPrimary, publishCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.buttonSecondary, saveCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.buttonTertiary, resetCommand, false, null, false);
            // One progressCommand holder serves three views, which differ only in the value 0, 2
            // or 4 passed beside it.
            ViewBindingAdapters.bindClickCommand(this.imageCover, camTakePhotoFun, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.imageAvatar, camTakePhotoFun, false, 2, false);
            ViewBindingAdapters.bindClickCommand(this.layoutControls, camTakePhotoFun, false, 4, false);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // Only the window-mode, model and full-rebind bits reach here, so the zero defaults of
            // the skipped branch never get applied to these views.
            CardBindingAdapter.setLayoutSize(this.containerBottom, null, null, null, null, containerBottomHeight, null, null, false);
            CardBindingAdapter.setLayoutSize(this.scrollView, null, null, null, null, scrollViewHeight, null, null, true);
            CardBindingAdapter.setLayoutSize(this.layoutSettings, null, null, null, settingViewMargin, null, null, null, true);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // imageCover's drawable is fixed and only the night-mode value varies, so 0x1900 is
            // enough. imageAvatar also needs the playing bit.
            ViewBindingAdapters.setImageWithUiMode(this.imageCover, R.drawable.icon_public_leftarrow_svg, isNightModeValue);
        }
        if ((dirtyFlags & 0x1910L) != 0L) {
            ViewBindingAdapters.setImageWithUiMode(this.imageAvatar, playDrawableRes, isNightModeValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, songName);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Runs only on the full rebind: the title is made visible and the lyric view gets show
            // type 3, and no field change repeats these steps.
            this.textTitle.setVisibility(0);
            MvLyricView.setLyricViewShowType(this.lyricView, ViewDataBinding.safeUnbox(Integer.valueOf(3)));
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // The floating text gets the formatted progress while the seek bar gets the raw value.
            // The max pair below splits the same way.
            MvFloatTextView.floatLyricText(this.lyricFloatFirst, progressText);
            SeekBarBindingAdapter.setProgress(this.seekBar, progressValue);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            MvFloatTextView.floatLyricText(this.lyricFloatSecond, maxProgressText);
            this.seekBar.setMax(maxValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.textSubtitle, title);
        }
        // Visibility is touched only when the loading, model or full-rebind bits are set, so a
        // title change alone leaves it as it was.
        if (subtitleVisibilityChanged) {
            ViewBindingAdapters.setVisibilityWithAnim(this.textSubtitle, subtitleVisible, false, 0, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((MyDraftEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyDraftEditViewModel ViewModel) {
        // The model is stored before the bit is set so the next pass reads it. Bit 0x800 runs
        // every model-dependent block; only the full-rebind block needs 0x1000.
        this.mViewModel = ViewModel;
        synchronized (this) {
            pendingFlags |= 0x800L;
        }
        // Tells listeners of this binding that variable 8 changed, after which requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
