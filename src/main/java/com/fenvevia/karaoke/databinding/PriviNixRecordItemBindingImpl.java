/*
 * Binds a song list card to a KSingSongBean and a MusicRecordViewModel. Several events set a bit
 * in mDirtyFlags and request a rebind: setting either variable, a change reported by the bean, or
 * a change in the view model's editMode, isNightMode or reloadFlag booleans. executeBindings then
 * snapshots the bits, reads only values whose masks match, and updates only the views depending on
 * them. invalidateAll sets 0x100, which is in every mask, so it refreshes everything. Listener
 * slot 0 watches the bean and slots 1 to 3 the booleans, all routed through onFieldChange.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.fragment.MusicRecordViewModel;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class PriviNixRecordItemBindingImpl extends PriviNixRecordItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the array is found by its binding tag rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.fenvevia.widget.BydCardView mboundView0;
    /**
     * Container in slot 6 whose visibility follows notEditMode together with the karaoke image.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    // mDirtyFlags
    public long mDirtyFlags = -1L;

    public PriviNixRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots, one per tagged view, with the card root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PriviNixRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one listener slot to the bean and one to each view-model
        // boolean. Each cast relies on that view's tag index matching its slot.
        super(bindingComponent, root, 4
            , (com.fenvevia.widget.BydCheckBox) bindings[12]
            , (com.fenvevia.karaoke.view.CollectLotteriesView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.fenvevia.karaoke.view.KaraokeImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[8]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view loses its binding marker tag before the binding takes over.
        this.checkBox.setTag(null);
        this.collectLotteries.setTag(null);
        this.coverImage.setTag(null);
        this.karaokeImage.setTag(null);
        this.msgRedPoint.setTag(null);
        this.songImage.setTag(null);
        this.songStartIv.setTag(null);
        this.topImage.setTag(null);
        this.videoImage.setTag(null);
        this.mboundView0 = (com.fenvevia.widget.BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x100 appears in every mask tested in executeBindings, the next pass
                // reads every value and rebinds every view whatever else changed.
                mDirtyFlags = 0x100L;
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
        // 5 and 8 are the same ids that setSongBean and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (5 == variableId) {
            setSongBean((com.fenvevia.karaoke.beans.KSingSongBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.MusicRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSongBean(@Nullable com.fenvevia.karaoke.beans.KSingSongBean SongBean) {
        // Moves listener slot 0 from the old bean to the new one, so later bean notices reach
        // onSongChanged; passing null just drops the old listener.
        updateRegistration(0, SongBean);
        this.mSongBean = SongBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.MusicRecordViewModel ViewModel) {
        // The view model itself is not observed. Its three booleans are registered during
        // executeBindings, so listeners switch to a new view model only after the pass that bit
        // 0x10 triggers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean; slots 1, 2 and 3 are editMode, isNightMode and reloadFlag as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onSongChanged((com.fenvevia.karaoke.beans.KSingSongBean) object, fieldId);
            case 1 :
                return onFirstFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // 0x20: collected, 0x40: animation status, 0x80: checked
    public final boolean onSongChanged(com.fenvevia.karaoke.beans.KSingSongBean SongBean, int fieldId) {
        // fieldId 0 means every property changed, so it marks the whole bean (0x1). The other
        // three ids set the narrow bits above; an unknown id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstFlagChanged(androidx.databinding.ObservableBoolean FirstFlag, int fieldId) {
        // An ObservableBoolean reports its value change with fieldId 0, so any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondFlagChanged(androidx.databinding.ObservableBoolean SecondFlag, int fieldId) {
        // Night-mode changes set 0x4, which feeds every colour and icon variant below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdFlagChanged(androidx.databinding.ObservableBoolean ThirdFlag, int fieldId) {
        // Reload-flag changes set 0x8, which only the play and top views consume.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 bean, 0x2 edit mode, 0x4 night mode, 0x8 reload flag, 0x10 view model, 0x20 to
     * 0x80 as noted above, 0x100 full invalidation. 0x200 and above are set only on the local copy
     * during this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a change arriving during the view updates sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the pass works on one consistent pair even if a setter
        // runs meanwhile.
        KSingSongBean songBean = mSongBean;
        MusicRecordViewModel viewModel = mViewModel;
        ObservableBoolean viewModelNightMode = null;
        KgSongInfo songBeanSongInfoBean = null;
        String songBeanSongInfoBeanSongId = null;
        String songBeanSongInfoBeanSingerName = null;
        String songBeanSongInfoBeanSongName = null;
        String songBeanSongInfoBeanAlbumImg = null;
        boolean songBeanSongInfoBeanNeedVip = false;
        boolean songBeanSongInfoBeanHasMidi = false;
        int songBeanAnimationStatus = 0;
        boolean songBeanCollected = false;
        int collectDrawable = 0;
        boolean songBeanChecked = false;

        // 0x1f7 covers every bit that feeds a bean-derived value; a change in only the reload flag
        // (0x8) skips this block.
        if ((dirtyFlags & 0x1f7L) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if (songBean != null) {
                    // A null bean leaves the info null, and every song field below keeps its null
                    // or false default.
                    songBeanSongInfoBean = songBean.getSongInfoBean();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    Boolean needVip = null;
                    Boolean hasMidi = null;
                    if (songBeanSongInfoBean != null) {
                        songBeanSongInfoBeanSongId = songBeanSongInfoBean.getSong_id();
                        songBeanSongInfoBeanSingerName = songBeanSongInfoBean.getSinger_name();
                        needVip = songBeanSongInfoBean.getNeed_vip();
                        songBeanSongInfoBeanSongName = songBeanSongInfoBean.getSong_name();
                        hasMidi = songBeanSongInfoBean.getHas_midi();
                        songBeanSongInfoBeanAlbumImg = songBeanSongInfoBean.getAlbum_img();
                    }
                    // safeUnbox maps a null Boolean to false, so missing info yields false for the
                    // VIP and MIDI visibility arguments.
                    songBeanSongInfoBeanNeedVip = ViewDataBinding.safeUnbox(needVip);
                    songBeanSongInfoBeanHasMidi = ViewDataBinding.safeUnbox(hasMidi);
                }
            }
            // Example: only the animation status changes, so dirty is 0x40. 0x1f7 and 0x141 match
            // and the status is read, but 0x111, 0x135 and 0x181 do not. Later, only
            // collectLotteries is updated, through 0x141.
            if ((dirtyFlags & 0x141L) != 0 && songBean != null) {
                songBeanAnimationStatus = songBean.getAnimationStatus();
            }
            // Night mode and view-model bits are included because collectDrawable is applied
            // together with the night-mode value at the end.
            if ((dirtyFlags & 0x135L) != 0) {
                if (songBean != null) {
                    songBeanCollected = songBean.isCollected();
                }
                if ((dirtyFlags & 0x135L) != 0) {
                    if (songBeanCollected) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A collected bean picks ic_song_item_liked. Not collected, or a null bean, picks
                // ic_song_item_like.
                collectDrawable = songBeanCollected ? R.drawable.ic_song_item_liked : R.drawable.ic_song_item_like;
            }
            if ((dirtyFlags & 0x181L) != 0 && songBean != null) {
                songBeanChecked = songBean.isChecked();
            }
        }

        CallbackHolder<KSingSongBean> viewModelItemLongClickCommand = null;
        CallbackHolder<KSingSongBean> viewModelCheckClickCommand = null;
        CallbackHolder<KSingSongBean> viewModelItemClickCommand = null;
        CallbackHolder<KgSongInfo> viewModelPlayClickCommand = null;
        CallbackHolder<KgSongInfo> viewModelTopClickCommand = null;
        CallbackHolder<KSingSongBean> viewModelKaraokeClickCommand = null;
        CallbackHolder<KSingSongBean> viewModelCollectClickCommand = null;
        boolean viewModelEditModeGet = false;
        boolean viewModelRefreshStateGet = false;
        boolean notEditMode = false;
        boolean viewModelNightModeGet = false;

        // Every inner mask here is a subset of 0x13f, so this test only skips the view-model reads
        // when none of them can match.
        if ((dirtyFlags & 0x13fL) != 0) {
            // Commands share the bean mask because each click binding below pairs a command with
            // bean data.
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                viewModelItemLongClickCommand = viewModel.longPressCommand;
                viewModelTopClickCommand = viewModel.itemTopCommand;
                viewModelPlayClickCommand = viewModel.itemSingCommand;
                viewModelCheckClickCommand = viewModel.musicCheckCommand;
                viewModelKaraokeClickCommand = viewModel.deleteCommand;
                viewModelCollectClickCommand = viewModel.collectCommand;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                ObservableBoolean viewModelEditMode = null;
                if (viewModel != null) {
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    viewModelEditMode = viewModel.editMode;
                }
                // Registering slot 1 here moves the listener to the current editMode field, or
                // removes it when the view model or field is null.
                updateRegistration(1, viewModelEditMode);
                if (viewModelEditMode != null) {
                    viewModelEditModeGet = viewModelEditMode.get();
                }
                // With no view model, edit mode reads false, so notEditMode is true.
                notEditMode = !viewModelEditModeGet;
            }
            if ((dirtyFlags & 0x135L) != 0) {
                if (viewModel != null) {
                    viewModelNightMode = viewModel.isNightMode;
                }
                // Slot 2 follows isNightMode in the same way; its value selects icon and colour
                // variants.
                updateRegistration(2, viewModelNightMode);
                if (viewModelNightMode != null) {
                    viewModelNightModeGet = viewModelNightMode.get();
                }
            }
            if ((dirtyFlags & 0x11cL) != 0) {
                ObservableBoolean viewModelRefreshState = null;
                if (viewModel != null) {
                    viewModelRefreshState = viewModel.reloadFlag;
                }
                // Slot 3 follows reloadFlag; its value drives the play and top views.
                updateRegistration(3, viewModelRefreshState);
                if (viewModelRefreshState != null) {
                    viewModelRefreshStateGet = viewModelRefreshState.get();
                }
                if ((dirtyFlags & 0x11cL) != 0) {
                    // The branch is recorded on the local flags, and 0x800 (reload flag off)
                    // triggers the extra night-mode read below.
                    if (viewModelRefreshStateGet) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // the night mode flag is still needed for the play view when the refresh state is off
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: only reloadFlag changes to false, so dirty is 0x8. 0x135 misses, so night
            // mode was not read above, but 0x800 is now set. Night mode is therefore read and
            // re-registered here.
            if (viewModel != null) {
                viewModelNightMode = viewModel.isNightMode;
            }
            updateRegistration(2, viewModelNightMode);
            if (viewModelNightMode != null) {
                viewModelNightModeGet = viewModelNightMode.get();
            }
        }

        boolean playViewUpdate = false;
        if ((dirtyFlags & 0x11cL) != 0) {
            // Example: reload flag true gives true regardless of night mode; reload flag false
            // passes the night-mode value through, so night on gives true and off gives false.
            playViewUpdate = viewModelRefreshStateGet ? true : viewModelNightModeGet;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // The checkbox state comes only from the bean's checked value, false for a null bean.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, songBeanChecked);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Play and top clicks carry the song info instead of the bean, so with a null bean
            // they receive null. The other clicks and the long press receive the bean.
            ViewBindingAdapters.bindClickCommand(this.checkBox, viewModelCheckClickCommand, false, songBean, false);
            ViewBindingAdapters.bindClickCommand(this.karaokeImage, viewModelKaraokeClickCommand, false, songBean, false);
            ViewBindingAdapters.bindClickCommand(this.msgRedPoint, viewModelCollectClickCommand, false, songBean, false);
            ViewBindingAdapters.bindClickCommand(this.songStartIv, viewModelPlayClickCommand, false, songBeanSongInfoBean, true);
            ViewBindingAdapters.bindClickCommand(this.topImage, viewModelTopClickCommand, false, songBeanSongInfoBean, true);
            ViewBindingAdapters.bindLongClickCommand(this.mboundView0, viewModelItemLongClickCommand, songBean);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // The checkbox follows edit mode while the karaoke image and slot-6 container follow
            // its inverse, so the two groups are always requested in opposite states.
            ViewBindingAdapters.setVisibilityWithAnim(this.checkBox, viewModelEditModeGet, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.karaokeImage, notEditMode, false, 0, 0);
            ViewBindingAdapters.setVisibilityWithAnim(this.mboundView6, notEditMode, false, 0, 0);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ViewBindingAdapters.setCollectAnim(this.collectLotteries, songBeanAnimationStatus);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Runs only on a bean change or full invalidation; every value falls back to null or
            // false when the bean or its info is null.
            ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, songBeanSongInfoBeanHasMidi, false, 0, 0);
            ViewBindingAdapters.setCoverUrl(this.songImage, songBeanSongInfoBeanAlbumImg);
            this.songStartIv.songMid(songBeanSongInfoBeanSongId);
            this.topImage.songMidTopView(songBeanSongInfoBeanSongId);
            ViewBindingAdapters.setVisibilityWithAnim(this.videoImage, songBeanSongInfoBeanNeedVip, false, 0, 0);
            TextViewBindingAdapter.setText(this.subTitle, songBeanSongInfoBeanSingerName);
            TextViewBindingAdapter.setText(this.title, songBeanSongInfoBeanSongName);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // 0x114 also fires on a view-model swap, since the night-mode field may then belong to
            // another object.
            ViewBindingAdapters.setImageWithUiMode(this.karaokeImage, R.drawable.ic_public_close, viewModelNightModeGet);
            this.topImage.topImageViewSrcWithUIMode(viewModelNightModeGet);
            CardBindingAdapter.setCardBackground(this.mboundView0, R.color.mv_song_card_bg, viewModelNightModeGet);
            TextBindingAdapters.setTextColor(this.subTitle, viewModelNightModeGet, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColor(this.title, viewModelNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Selection follows only the collected value, so it skips night-mode and view-model
            // changes that 0x135 below includes.
            ViewBindingAdapters.setViewSelected(this.msgRedPoint, songBeanCollected);
        }
        if ((dirtyFlags & 0x135L) != 0) {
            ViewBindingAdapters.setImageWithUiMode(this.msgRedPoint, collectDrawable, viewModelNightModeGet);
        }
        if ((dirtyFlags & 0x11cL) != 0) {
            // playViewUpdate mixes reload flag and night mode, so changes to either, or to the
            // view model, reapply it.
            this.songStartIv.updateView(playViewUpdate);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // The top view reads only the reload flag, so night-mode changes do not reach it.
            this.topImage.updateTopView(viewModelRefreshStateGet);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            // Edit-mode changes rebind the card click because notEditMode is passed as its last
            // argument.
            ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelItemClickCommand, false, songBean, notEditMode);
        }
    }
}
