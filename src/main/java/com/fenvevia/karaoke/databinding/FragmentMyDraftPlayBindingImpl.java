/*
 * Binds the draft playback screen's views to a MyDraftPlayViewModel, giving one bit of mDirtyFlags
 * to each of eleven observable slots, one to the view model and one to a full rebind. Observable
 * callbacks and setViewModel only set bits and ask for a rebind. executeBindings then takes and
 * clears the bits under the object lock. It re-reads only the values whose masks are dirty,
 * re-registers listeners on the current observables, and pushes those values into the matching
 * views. Every observable-backed mask also holds the view-model and full-rebind bits, so either of
 * those refreshes everything.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.fragment.play.MyDraftPlayViewModel;
import com.fenvevia.karaoke.view.GestureControlView;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.karaoke.view.animation.PlayBulletAnimationView;
import com.fenvevia.widget.BydButton;
import com.lordaren.ktv.lyric.widget.LyricView;

import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;
import zenvivik.compat.CallbackHolder;

public class FragmentMyDraftPlayBindingImpl extends FragmentMyDraftPlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its bindings-array slot, 15
     * to 19, which the constructor passes to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.draft_linear_layout, 15);
        sViewsWithIds.put(R.id.lyricView, 16);
        sViewsWithIds.put(R.id.draft_content_layout, 17);
        sViewsWithIds.put(R.id.kn_view, 18);
        sViewsWithIds.put(R.id.loading_view, 19);
    }
    // Bits 0-10 mark the registered observables, 0x800 the view model, 0x1000 a full rebind.
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final GestureControlView mboundView14;

    public FragmentMyDraftPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 20-slot array, indices 0 to 19, filled from
        // the layout's view tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMyDraftPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, 0 through 10, that updateRegistration and
        // onFieldChange use. The view arguments follow the superclass constructor's parameter
        // order, so reordering them would cast the wrong slot into the wrong field.
        super(bindingComponent, root, 11
            , (BydButton) bindings[13]
            , (BydButton) bindings[12]
            , (BydButton) bindings[11]
            , (Group) bindings[1]
            , (KaraokeImageView) bindings[2]
            , (KaraokeImageView) bindings[10]
            , (PlayBulletAnimationView) bindings[9]
            , (KaraokeImageView) bindings[8]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (LoadingView) bindings[19]
            , (LyricView) bindings[16]
            , (NoNetView) bindings[18]
            , (SeekBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tags that located these views during mapping, so each view's tag is free once
        // binding is set up.
        this.stateThreeButton.setTag(null);
        this.stateTwoButton.setTag(null);
        this.stateOneButton.setTag(null);
        this.controlGroup.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.bulletView.setTag(null);
        this.prevButton.setTag(null);
        this.songLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (GestureControlView) bindings[14];
        this.mboundView14.setTag(null);
        this.seekBar.setTag(null);
        this.scoreRankText.setTag(null);
        this.positionText.setTag(null);
        this.textView5.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // mDirtyFlags starts at -1L; invalidateAll narrows it to the full-rebind bit and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 on its own already matches every apply
                // block in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was bound.
        if (8 == variableId) {
            setViewModel((MyDraftPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyDraftPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit; each value mask includes 0x800, so the next pass
            // re-reads every value and re-registers every slot against the new model's
            // observables.
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that property 8, the view model, changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 positionMs, 1 hasScore, 2
        // isToggled, 3 draftList, 4 scoreRank, 5 isChineseLocale, 6 durationMs, 7 draftIndex, 8
        // isNightMode, 9 isPlaying, 10 songName. Returning true makes the base class schedule a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPositionChanged((ObservableLong) object, fieldId);
            case 1 :
                return onFifthBoolChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onFirstBoolChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onListChanged((ObservableList<LocalDraft>) object, fieldId);
            case 4 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSecondBoolChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onProgressChanged((ObservableLong) object, fieldId);
            case 7 :
                return onIntChanged((ObservableInt) object, fieldId);
            case 8 :
                return onThirdBoolChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onFourthBoolChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPositionChanged(ObservableLong position, int fieldId) {
        // Field id 0 is the whole-value change these observables report; bit 0x1 is tested through
        // mask 0x1801 to refresh the seek bar progress and the position text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFifthBoolChanged(ObservableBoolean scoreVisible, int fieldId) {
        // Bit 0x2 drives only the animated visibility of scoreRankText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstBoolChanged(ObservableBoolean hideControls, int fieldId) {
        // Bit 0x4 drives only the visibility of controlGroup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(ObservableList<LocalDraft> drafts, int fieldId) {
        // Bit 0x8 shares mask 0x1888 with the index bit 0x80, so a list change re-checks both the
        // previous and the next button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(ObservableField<String> scoreRank, int fieldId) {
        // Bit 0x10 refreshes only the text of scoreRankText, kept apart from its visibility bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondBoolChanged(ObservableBoolean isChinese, int fieldId) {
        // Bit 0x20 relabels the three state buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(ObservableLong duration, int fieldId) {
        // Bit 0x40 updates the seek bar maximum and the duration text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIntChanged(ObservableInt currentIndex, int fieldId) {
        // Bit 0x80 together with 0x8 re-evaluates the enabled state of the previous and next
        // buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdBoolChanged(ObservableBoolean isNightMode, int fieldId) {
        // Bit 0x100 swaps the play, next and previous images for the current UI mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFourthBoolChanged(ObservableBoolean isPlaying, int fieldId) {
        // Bit 0x200 pushes the playing state into bulletView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(ObservableField<String> songName, int fieldId) {
        // Bit 0x400 refreshes the songLabel text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets new bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model; a null model yields null commands and
        // text, false flags and zero numbers.
        MyDraftPlayViewModel viewModel = mViewModel;
        String positionTime;
        CallbackHolder nextCommand;
        CallbackHolder stateThreeCommand;
        boolean scoreVisible;
        String scoreRank;
        int durationSeconds;
        CallbackHolder bulletCommand;
        int positionSeconds;
        CallbackHolder<Integer> playCommand;
        CallbackHolder stateTwoCommand;
        CallbackHolder closeCommand;
        CallbackHolder prevCommand;
        int controlVisibility;
        String durationTime;
        String songName;
        CallbackHolder stateOneCommand;
        boolean isChinese;
        boolean hasPrevious;
        boolean hasNext;
        boolean isNightMode;
        int playingState;

        // 0x1fff covers all thirteen bits; when none is set, every local gets a placeholder and no
        // view is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Commands are plain fields, not observables, so they are re-read only when the view
            // model changes or a full rebind runs.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // The locals go by the code: closeCommand holds toggleCommand, playCommand holds
                // stateDispatcher and bulletCommand holds playPauseCommand.
                closeCommand = viewModel.toggleCommand;
                playCommand = viewModel.stateDispatcher;
                stateOneCommand = viewModel.stateOneCommand;
                stateTwoCommand = viewModel.stateTwoCommand;
                bulletCommand = viewModel.playPauseCommand;
                stateThreeCommand = viewModel.stateThreeCommand;
                prevCommand = viewModel.previousCommand;
                nextCommand = viewModel.nextCommand;
            } else {
                closeCommand = null;
                stateTwoCommand = null;
                bulletCommand = null;
                stateThreeCommand = null;
                prevCommand = null;
                playCommand = null;
                stateOneCommand = null;
                nextCommand = null;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableLong positionObservable = (viewModel != null) ? viewModel.positionMs : null;
                // Moves this binding's slot-0 listener onto the current observable in place of any
                // earlier one; a null observable leaves the slot empty.
                updateRegistration(0, positionObservable);
                long positionMillis = (positionObservable != null) ? positionObservable.get() : 0L;
                positionTime = (viewModel != null) ? viewModel.formatTime(positionMillis) : null;
                // Example: 65432 ms gives 65 whole seconds, the same unit durationSeconds uses for
                // the seek bar maximum.
                positionSeconds = (int) positionMillis / 1000;
            } else {
                // These placeholders never reach a view, because each apply block below tests the
                // same mask as the branch that computed its value.
                positionSeconds = 0;
                positionTime = null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean scoreVisibleObservable = (viewModel != null) ? viewModel.hasScore : null;
                updateRegistration(1, scoreVisibleObservable);
                scoreVisible = (scoreVisibleObservable != null) ? scoreVisibleObservable.get() : false;
            } else {
                scoreVisible = false;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean hideControlsObservable = (viewModel != null) ? viewModel.isToggled : null;
                updateRegistration(2, hideControlsObservable);
                boolean hideControls = (hideControlsObservable != null) ? hideControlsObservable.get() : false;
                dirtyFlags |= hideControls ? 0x4000L : 0x2000L;
                // INVISIBLE hides the control group but keeps its layout space.
                controlVisibility = hideControls ? View.INVISIBLE : View.VISIBLE;
            } else {
                controlVisibility = 0;
            }
            if ((dirtyFlags & 0x1888L) != 0) {
                ObservableList<LocalDraft> drafts;
                ObservableInt currentIndex;
                if (viewModel != null) {
                    drafts = viewModel.draftList;
                    currentIndex = viewModel.draftIndex;
                } else {
                    drafts = null;
                    currentIndex = null;
                }
                // Both slots are registered before hasPrevious and hasNext run, so a later edit to
                // the list or the index triggers a fresh check.
                updateRegistration(3, drafts);
                updateRegistration(7, currentIndex);
                if (viewModel != null) {
                    hasPrevious = viewModel.hasPrevious(drafts, currentIndex);
                    hasNext = viewModel.hasNext(drafts, currentIndex);
                } else {
                    hasPrevious = false;
                    hasNext = false;
                }
            } else {
                hasPrevious = false;
                hasNext = false;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> scoreRankObservable = (viewModel != null) ? viewModel.scoreRank : null;
                updateRegistration(4, scoreRankObservable);
                scoreRank = (scoreRankObservable != null) ? scoreRankObservable.get() : null;
            } else {
                scoreRank = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean isChineseObservable = (viewModel != null) ? viewModel.isChineseLocale : null;
                updateRegistration(5, isChineseObservable);
                isChinese = (isChineseObservable != null) ? isChineseObservable.get() : false;
            } else {
                isChinese = false;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableLong durationObservable = (viewModel != null) ? viewModel.durationMs : null;
                updateRegistration(6, durationObservable);
                long durationMillis = (durationObservable != null) ? durationObservable.get() : 0L;
                // formatTime is only reached through a non-null model; with no model the text is
                // null and durationSeconds is 0.
                durationTime = (viewModel != null) ? viewModel.formatTime(durationMillis) : null;
                durationSeconds = (int) durationMillis / 1000;
            } else {
                durationTime = null;
                durationSeconds = 0;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableBoolean isNightModeObservable = (viewModel != null) ? viewModel.isNightMode : null;
                updateRegistration(8, isNightModeObservable);
                isNightMode = (isNightModeObservable != null) ? isNightModeObservable.get() : false;
            } else {
                isNightMode = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean isPlayingObservable = (viewModel != null) ? viewModel.isPlaying : null;
                updateRegistration(9, isPlayingObservable);
                if (isPlayingObservable != null) {
                    // The flag becomes 1 or 0 because both bullet-view calls below take an int
                    // state.
                    playingState = isPlayingObservable.get() ? 1 : 0;
                } else {
                    playingState = 0;
                }
                dirtyFlags |= (playingState != 0) ? 0x10000L : 0x8000L;
            } else {
                playingState = 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> songNameObservable = (viewModel != null) ? viewModel.songName : null;
                updateRegistration(10, songNameObservable);
                songName = (songNameObservable != null) ? songNameObservable.get() : null;
            } else {
                songName = null;
            }
        } else {
            stateOneCommand = null;
            prevCommand = null;
            stateThreeCommand = null;
            nextCommand = null;
            closeCommand = null;
            playCommand = null;
            stateTwoCommand = null;
            bulletCommand = null;
            isChinese = false;
            controlVisibility = 0;
            isNightMode = false;
            hasNext = false;
            hasPrevious = false;
            scoreVisible = false;
            scoreRank = null;
            positionSeconds = 0;
            durationTime = null;
            durationSeconds = 0;
            songName = null;
            playingState = 0;
            positionTime = null;
        }
        // The three state buttons' labels depend only on the locale flag and use the delete, edit
        // and play string resources.
        if ((dirtyFlags & 0x1820L) != 0) {
            TextBindingAdapters.setLocalizedText(this.stateThreeButton, isChinese, R.string.button_delete, null);
            TextBindingAdapters.setLocalizedText(this.stateTwoButton, isChinese, R.string.button_edit, null);
            TextBindingAdapters.setLocalizedText(this.stateOneButton, isChinese, R.string.button_play, null);
        }
        // All click bindings are reapplied together, only when the commands were re-read;
        // playButton is the one given 0 as the fourth argument where the others pass null.
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.stateThreeButton, stateThreeCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.stateTwoButton, stateTwoCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.stateOneButton, stateOneCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.playButton, playCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.nextButton, nextCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.bulletView, bulletCommand, true, null, false);
            ViewBindingAdapters.bindClickCommand(this.prevButton, prevCommand, false, null, false);
            // The root layout and the gesture-control view are both bound to the command read from
            // toggleCommand.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, closeCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.mboundView14, closeCommand, false, null, false);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.controlGroup.setVisibility(controlVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Play, next and previous images all follow the same night-mode flag.
            ViewBindingAdapters.setImageWithUiMode(this.playButton, R.drawable.icon_public_leftarrow_svg, isNightMode);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.nextButton, R.raw.ic_media_next, isNightMode);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.prevButton, R.raw.ic_media_back, isNightMode);
        }
        if ((dirtyFlags & 0x1888L) != 0) {
            // With no model, or with the list or index slot unset, both buttons end up disabled.
            this.nextButton.setEnabled(hasNext);
            this.prevButton.setEnabled(hasPrevious);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Both calls receive the same 1 or 0 playing state.
            PlayBulletAnimationView.onClickCommand(this.bulletView, playingState);
            this.bulletView.loadBullect(playingState);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.songLabel, songName);
        }
        // Only the full-rebind bit makes the label visible; nothing else in this binding changes
        // its visibility.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.songLabel.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Maximum and progress both use whole seconds, so a 200000 ms duration gives a maximum
            // of 200 against progress values of positionMs / 1000.
            this.seekBar.setMax(durationSeconds);
            TextViewBindingAdapter.setText(this.textView5, durationTime);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewBindingAdapters.setSeekBarProgress(this.seekBar, positionSeconds);
            TextViewBindingAdapter.setText(this.positionText, positionTime);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.scoreRankText, scoreRank);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapters.setVisibilityWithAnim(this.scoreRankText, scoreVisible, false, 0, 0);
        }
    }
}
