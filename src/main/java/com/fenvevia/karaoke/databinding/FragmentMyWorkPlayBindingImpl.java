/*
 * Binds a playback screen's views to a MyWorkPlayViewModel. Eleven observable fields of the view
 * model are watched in numbered listener slots, and each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, and
 * pushes them to the seek bar, time and score texts, navigation arrows, play animation and click
 * handlers. Two more bits mean a full refresh (0x1000, from invalidateAll) and a replaced view
 * model (0x800, from setViewModel). Every value mask includes both bits, so either one reapplies
 * all value-driven views. The flag word is shared between listener callbacks and the binding pass
 * and is only touched under the instance lock.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayViewModel;
import com.fenvevia.karaoke.view.animation.PlayBulletAnimationView;
import com.fenvevia.karaoke.view.mv.MvLyricView;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class FragmentMyWorkPlayBindingImpl extends FragmentMyWorkPlayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four layout ids to binding-array slots 15 to 18. These views carry no expressions,
        // so mapBindings finds them by id; the bound views occupy slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 15);
        sViewsWithIds.put(R.id.big_cover_image_layout, 16);
        sViewsWithIds.put(R.id.no_net_view, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
    }
    /**
     * Bits 0x1 to 0x400 belong to listener slots 0 to 10, 0x800 to a new view model, and 0x1000 to
     * a full refresh. The initial -1 never reaches a binding pass, because the constructor's
     * invalidateAll overwrites it with 0x1000.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public FragmentMyWorkPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-entry array: index 0 is the root ConstraintLayout, 1 to 14 are
        // the bound views, and 15 to 18 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorkPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of listener slots, matching localFieldId 0 to 10 in onFieldChange;
        // the array indices passed here must line up with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 11
            , (com.fenvevia.widget.BydButton) bindings[13]
            , (com.fenvevia.widget.BydButton) bindings[12]
            , (com.fenvevia.karaoke.view.GestureControlView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[2]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[11]
            , (com.fenvevia.karaoke.view.animation.PlayBulletAnimationView) bindings[10]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.fenvevia.karaoke.view.LoadingView) bindings[18]
            , (com.fenvevia.karaoke.view.mv.MvLyricView) bindings[5]
            , (com.fenvevia.karaoke.view.NoNetView) bindings[17]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so those tags
        // are not left on the views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.gestureView.setTag(null);
        this.group.setTag(null);
        this.iconImage.setTag(null);
        this.previousImage.setTag(null);
        this.bulletView.setTag(null);
        this.nextImage.setTag(null);
        this.singerText.setTag(null);
        this.lyricView.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.seekBar.setTag(null);
        this.timeText.setTag(null);
        this.timeText2.setTag(null);
        this.timeview.setTag(null);
        // Attaches this binding to the root view. invalidateAll then schedules the first full
        // pass, so the views get values before any observable fires.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x1000 alone already selects every block in
                // executeBindings, so any partial bits are redundant.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // end in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone 0x800 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout. Any other id returns false so the caller
        // knows this binding did not take it.
        if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.play.MyWorkPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. The next pass then passes null commands and null, false or 0
     * values to every view and unregisters all slots.
     */
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.play.MyWorkPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 makes the next pass re-read the commands and every observable from the new
            // model and re-point each listener slot at its fields.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 8 changed, using the same id that
        // setVariable checks.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. The
        // slot, not the handler's name, decides which source fired: 0 position, 1 hasScore, 2
        // songName, 3 ugcList, 4 isExpanded, 5 scoreGrade, 6 isChineseLocale, 7 duration, 8
        // currentIndex, 9 isNightMode, 10 isPlaying.
        switch (localFieldId) {
            case 0 :
                return onDurationChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onNetworkChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onListChanged((androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean>) object, fieldId);
            case 4 :
                return onSwitchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onProgressChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 8 :
                return onPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onEnabledStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onBulletChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }
    /**
     * Slot 0 (viewModel.position). Only fieldId 0, a whole-value change, sets bit 0x1. Returning
     * true makes the framework schedule a rebind, while any other fieldId is ignored. The handlers
     * below follow the same pattern, one bit per slot.
     */
    public final boolean onDurationChanged(androidx.databinding.ObservableLong ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, is fed by viewModel.hasScore and drives timeText visibility.
     */
    public final boolean onNetworkChanged(androidx.databinding.ObservableBoolean ViewModelIsNetWorkOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSingerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, is fed by viewModel.ugcList. It shares a block with slot 8 because both
     * feed the hasPrevious/hasNext check.
     */
    public final boolean onListChanged(androidx.databinding.ObservableList<com.fenvevia.karaoke.beans.UserGeneratedContentBean> ViewModelUgcList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwitchChanged(androidx.databinding.ObservableBoolean ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSongName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(androidx.databinding.ObservableLong ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, is fed by viewModel.currentIndex.
     */
    public final boolean onPositionChanged(androidx.databinding.ObservableInt ViewModelCurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledStateChanged(androidx.databinding.ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBulletChanged(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A listener that fires during this
            // pass sets fresh bits in mDirtyFlags and triggers another pass, instead of being
            // wiped when the pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so the whole pass uses one object even if setViewModel runs in
        // the meantime.
        MyWorkPlayViewModel viewModel = mViewModel;
        int currentTimeSeconds;
        boolean isLoadingValue;
        String totalTimeText;
        String currentTimeText;
        String singerNameValue;
        String songNameValue;
        boolean isNightModeValue;
        int totalTimeSeconds;
        int groupVisibility;
        CallbackHolder nextCommand;
        CallbackHolder firstButtonCommand;
        CallbackHolder secondButtonCommand;
        CallbackHolder<Integer> iconCommand;
        CallbackHolder bulletCommand;
        CallbackHolder rootCommand;
        CallbackHolder previousCommand;
        boolean hasNext;
        boolean hasPrevious;
        boolean isNetWorkOffValue;
        boolean isPlayingValue;
        // 0x1fff covers all 13 bits. When none is set, the else branch only assigns defaults, and
        // no view block below runs, because every later mask lies inside 0x1fff.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // The commands are plain fields, not observables, so they are re-read only on a full
            // refresh or a new model. With no model, every click handler below receives null.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                rootCommand = viewModel.toggleCommand;
                iconCommand = viewModel.commandCallback;
                secondButtonCommand = viewModel.playCommand;
                bulletCommand = viewModel.playPauseCommand;
                firstButtonCommand = viewModel.stopCommand;
                nextCommand = viewModel.nextCommand;
                previousCommand = viewModel.previousCommand;
            } else {
                rootCommand = null;
                bulletCommand = null;
                iconCommand = null;
                secondButtonCommand = null;
                firstButtonCommand = null;
                nextCommand = null;
                previousCommand = null;
            }
            // Bit 0x1 (position slot) or either refresh bit.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableLong currentTime;
                if (viewModel != null) {
                    currentTime = viewModel.position;
                } else {
                    currentTime = null;
                }
                // Points slot 0 at the current model's position. After a model swap, changes to
                // the old field stop reaching onFieldChange, and a null argument just unregisters
                // the slot.
                updateRegistration(0, currentTime);
                long currentTimeValue;
                if (currentTime != null) {
                    currentTimeValue = currentTime.get();
                } else {
                    currentTimeValue = 0L;
                }
                // The long is narrowed to int and then divided with truncation. For example, 95500
                // gives 95 for the seek bar, while formatTime still receives the full long value.
                int currentTimeMillis = (int) currentTimeValue;
                currentTimeText = viewModel != null ? viewModel.formatTime(currentTimeValue) : null;
                currentTimeSeconds = currentTimeMillis / 1000;
            } else {
                currentTimeText = null;
                currentTimeSeconds = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableBoolean isNetWorkOff;
                if (viewModel != null) {
                    isNetWorkOff = viewModel.hasScore;
                } else {
                    isNetWorkOff = null;
                }
                // Slot 1 tracks viewModel.hasScore. Its value only decides whether timeText is
                // shown, in the last block.
                updateRegistration(1, isNetWorkOff);
                if (isNetWorkOff != null) {
                    isNetWorkOffValue = isNetWorkOff.get();
                } else {
                    isNetWorkOffValue = false;
                }
            } else {
                isNetWorkOffValue = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> singerName;
                if (viewModel != null) {
                    singerName = viewModel.songName;
                } else {
                    singerName = null;
                }
                // Slot 2 tracks viewModel.songName, and its text goes to singerText.
                updateRegistration(2, singerName);
                if (singerName != null) {
                    singerNameValue = singerName.get();
                } else {
                    singerNameValue = null;
                }
            } else {
                singerNameValue = null;
            }
            // 0x1908 is the list bit 0x8 or the index bit 0x100 plus the refresh bits. Both
            // observables are registered together, so a change to either one recomputes both arrow
            // states.
            if ((dirtyFlags & 0x1908L) != 0L) {
                ObservableList<UserGeneratedContentBean> ugcList;
                ObservableInt currentIndex;
                if (viewModel != null) {
                    ugcList = viewModel.ugcList;
                    currentIndex = viewModel.currentIndex;
                } else {
                    ugcList = null;
                    currentIndex = null;
                }
                updateRegistration(3, ugcList);
                updateRegistration(8, currentIndex);
                if (viewModel != null) {
                    // The model's methods get the observables themselves, not their current
                    // values. This branch runs only when viewModel is non-null.
                    hasPrevious = viewModel.hasPrevious(ugcList, currentIndex);
                    hasNext = viewModel.hasNext(ugcList, currentIndex);
                } else {
                    hasPrevious = false;
                    hasNext = false;
                }
            } else {
                hasPrevious = false;
                hasNext = false;
            }
            long expandedFlags = dirtyFlags & 0x1810L;
            if (expandedFlags != 0L) {
                ObservableBoolean isExpanded;
                if (viewModel != null) {
                    isExpanded = viewModel.isExpanded;
                } else {
                    isExpanded = null;
                }
                updateRegistration(4, isExpanded);
                boolean isExpandedValue;
                if (isExpanded != null) {
                    isExpandedValue = isExpanded.get();
                } else {
                    isExpandedValue = false;
                }
                if (expandedFlags != 0L) {
                    dirtyFlags |= isExpandedValue ? 0x4000L : 0x2000L;
                }
                // the group is hidden while the view is expanded
                groupVisibility = isExpandedValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                // This 0 is never applied, because group visibility is set only under the same
                // 0x1810 mask that computes it.
                groupVisibility = 0;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<String> songName;
                if (viewModel != null) {
                    songName = viewModel.scoreGrade;
                } else {
                    songName = null;
                }
                // Slot 5 tracks viewModel.scoreGrade, whose text ends up in timeText.
                updateRegistration(5, songName);
                if (songName != null) {
                    songNameValue = songName.get();
                } else {
                    songNameValue = null;
                }
            } else {
                songNameValue = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isChineseLocale;
                } else {
                    isLoading = null;
                }
                // Slot 6 tracks viewModel.isChineseLocale. The value is passed to the text
                // adapters of both buttons.
                updateRegistration(6, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.get();
                } else {
                    isLoadingValue = false;
                }
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableLong totalTime;
                if (viewModel != null) {
                    totalTime = viewModel.duration;
                } else {
                    totalTime = null;
                }
                updateRegistration(7, totalTime);
                long totalTimeValue;
                if (totalTime != null) {
                    totalTimeValue = totalTime.get();
                } else {
                    totalTimeValue = 0L;
                }
                int totalTimeMillis = (int) totalTimeValue;
                if (viewModel != null) {
                    totalTimeText = viewModel.formatTime(totalTimeValue);
                } else {
                    totalTimeText = null;
                }
                // Uses the same truncating division as the position, so the seek bar's max and
                // progress are both whole seconds. For example, 240000 gives a max of 240.
                totalTimeSeconds = totalTimeMillis / 1000;
            } else {
                totalTimeText = null;
                totalTimeSeconds = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableBoolean isNightMode;
                if (viewModel != null) {
                    isNightMode = viewModel.isNightMode;
                } else {
                    isNightMode = null;
                }
                // Slot 9 tracks viewModel.isNightMode, which selects the image variants for the
                // arrows and the back icon.
                updateRegistration(9, isNightMode);
                if (isNightMode != null) {
                    isNightModeValue = isNightMode.get();
                } else {
                    isNightModeValue = false;
                }
            } else {
                isNightModeValue = false;
            }
            // Bit 0x400 (isPlaying) or either refresh bit.
            long playingFlags = dirtyFlags & 0x1c00L;
            if (playingFlags != 0L) {
                ObservableBoolean isPlaying;
                if (viewModel != null) {
                    isPlaying = viewModel.isPlaying;
                } else {
                    isPlaying = null;
                }
                updateRegistration(10, isPlaying);
                if (isPlaying != null) {
                    isPlayingValue = isPlaying.get();
                } else {
                    isPlayingValue = false;
                }
                if (playingFlags != 0L) {
                    dirtyFlags |= isPlayingValue ? 0x10000L : 0x8000L;
                }
            } else {
                isPlayingValue = false;
            }
        } else {
            // Defaults only satisfy Java's definite-assignment rule. None of them is written to a
            // view, because no view block below matches an empty flag set.
            hasPrevious = false;
            isPlayingValue = false;
            groupVisibility = 0;
            hasNext = false;
            rootCommand = null;
            bulletCommand = null;
            iconCommand = null;
            secondButtonCommand = null;
            firstButtonCommand = null;
            nextCommand = null;
            isNightModeValue = false;
            previousCommand = null;
            isLoadingValue = false;
            isNetWorkOffValue = false;
            songNameValue = null;
            currentTimeText = null;
            totalTimeText = null;
            totalTimeSeconds = 0;
            singerNameValue = null;
            currentTimeSeconds = 0;
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // Both button texts are chosen from the isChineseLocale value together with their
            // string ids, so they refresh only when slot 6 or a refresh bit fires.
            TextBindingAdapters.setText(this.firstButton, isLoadingValue, R.string.button_delete, null);
            TextBindingAdapters.setText(this.secondButton, isLoadingValue, R.string.button_play, null);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // Click handlers are rebound only on a full refresh or a new model. gestureView and
            // rootLayout3 both get the model's toggleCommand.
            ViewBindingAdapters.bindClickCommand(this.firstButton, firstButtonCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.secondButton, secondButtonCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.gestureView, rootCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.iconImage, iconCommand, false, 0, false);
            ViewBindingAdapters.bindClickCommand(this.previousImage, previousCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.bulletView, bulletCommand, true, null, false);
            ViewBindingAdapters.bindClickCommand(this.nextImage, nextCommand, false, null, false);
            ViewBindingAdapters.bindClickCommand(this.rootLayout3, rootCommand, false, null, false);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // Night mode refreshes all three images at once, since one flag drives them.
            ViewBindingAdapters.setImageWithUiMode(this.iconImage, R.drawable.icon_public_leftarrow_svg, isNightModeValue);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.previousImage, R.raw.ic_media_next, isNightModeValue);
            ViewBindingAdapters.setKaraokeImageWithUiMode(this.nextImage, R.raw.ic_media_back, isNightModeValue);
        }
        if ((dirtyFlags & 0x1908L) != 0L) {
            // Each arrow is enabled only when the model's check passes. With no model, both arrows
            // are disabled.
            this.previousImage.setEnabled(hasPrevious);
            this.nextImage.setEnabled(hasNext);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // The bullet view receives 1 while playing and 0 otherwise, both through the static
            // command and through loadBullect.
            PlayBulletAnimationView.onClickCommand(this.bulletView, isPlayingValue ? 1 : 0);
            this.bulletView.loadBullect(isPlayingValue ? 1 : 0);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.singerText, singerNameValue);
        }
        // Only the full-refresh bit reaches this block. setViewModel alone does not repeat the
        // singer-text visibility or the lyric show type.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.singerText.setVisibility(View.VISIBLE);
            MvLyricView.setLyricViewShowType(this.lyricView, 5);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // On a full refresh, the max is set before the progress block below runs.
            this.seekBar.setMax(totalTimeSeconds);
            TextViewBindingAdapter.setText(this.timeview, totalTimeText);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            ViewBindingAdapters.setSeekBarProgress(this.seekBar, currentTimeSeconds);
            TextViewBindingAdapter.setText(this.timeText2, currentTimeText);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // timeText shows the scoreGrade string, and the next block shows or hides it by
            // hasScore.
            TextViewBindingAdapter.setText(this.timeText, songNameValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingAdapters.setVisibilityWithAnim(this.timeText, isNetWorkOffValue, false, 0, 0);
        }
    }

}
