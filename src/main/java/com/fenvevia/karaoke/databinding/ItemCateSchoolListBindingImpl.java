/*
 * Binds one song row of a category list. A song info object fills the texts, cover, id-driven
 * views and badges. A view model supplies three click commands plus two observed flags, night mode
 * and a reload flag. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind: 0x1 night mode, 0x2 reload flag, 0x4 song info, 0x8 view model and 0x10 full refresh.
 * executeBindings later takes and clears those bits and redoes only the view groups whose masks
 * they hit.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.CateSchoolViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateSchoolListBindingImpl extends ItemCateSchoolListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings gathers the 8 bound views of the root into an array, and the private constructor
     * casts its indices in a fixed order, so the layout must hold exactly those view types at
     * those positions.
     */
    public ItemCateSchoolListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCateSchoolListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots, matching slot 0 (night mode) and slot 1
        // (reload flag) registered in executeBindings.
        super(bindingComponent, root, 2
            , (BydCardView) bindings[0]
            , (ShapeableImageView) bindings[4]
            , (TopImageView) bindings[6]
            , (ShapeableImageView) bindings[1]
            , (PLayImageView) bindings[7]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.midiImage.setTag(null);
        this.topImage.setTag(null);
        this.albumImage.setTag(null);
        this.playImage.setTag(null);
        this.vipImage.setTag(null);
        this.singerText.setTag(null);
        this.songNameText.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first pass can touch all views through
        // the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 is part of every mask tested
                // in executeBindings, so it alone forces each view group to update.
                mDirtyFlags = 0x10L;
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
        // Only ids 5 and 8 are accepted; any other id leaves the state untouched and returns
        // false.
        boolean variableSet = true;
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setViewModel((CateSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches the song field group (mask 0x14) and the click commands (mask 0x1c); views
     * change only when executeBindings runs.
     */
    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in masks 0x19, 0x1a, 0x1b and 0x1c, so a new view model re-reads its commands and
     * both flags.
     */
    public void setViewModel(@Nullable CateSchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTriggerTopDelay((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Both handlers react only to field id 0, each setting its own bit under the lock (0x1 here,
     * 0x2 for the reload flag below); any other id returns false and requests nothing.
     */
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTriggerTopDelay(ObservableBoolean ViewModelTriggerTopDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KgSongInfo songInfo = mSongInfo;
        CateSchoolViewModel viewModel = mViewModel;
        long commandFlags = dirtyFlags & 0x1cL;
        String singerName;
        String songId;
        boolean songInfoNeedVipGet;
        String songName;
        boolean songInfoHasMidiGet;
        String albumImg;
        // The extra mask test reduces this to bit 0x4 or 0x10; otherwise the song values stay null
        // and false, which does no harm since their views are only touched under mask 0x14.
        if (commandFlags != 0L && (dirtyFlags & 0x14L) != 0L) {
            Boolean songInfoNeedVip;
            Boolean songInfoHasMidi;
            if (songInfo != null) {
                singerName = songInfo.getSinger_name();
                songId = songInfo.getSong_id();
                songInfoNeedVip = songInfo.getNeed_vip();
                songName = songInfo.getSong_name();
                songInfoHasMidi = songInfo.getHas_midi();
                albumImg = songInfo.getAlbum_img();
            }
            else {
                singerName = null;
                songId = null;
                songInfoNeedVip = null;
                songName = null;
                songInfoHasMidi = null;
                albumImg = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing song or a missing need_vip
            // or has_midi value hides the matching badge.
            songInfoNeedVipGet = safeUnbox(songInfoNeedVip);
            songInfoHasMidiGet = safeUnbox(songInfoHasMidi);
        }
        else {
            songInfoNeedVipGet = false;
            songInfoHasMidiGet = false;
            singerName = null;
            songId = null;
            songName = null;
            albumImg = null;
        }
        CallbackHolder<KgSongInfo> viewModelSongTopCommand;
        CallbackHolder<KgSongInfo> viewModelSongSingCommand;
        CallbackHolder<KgSongInfo> viewModelSongClickCommand;
        ObservableBoolean viewModelIsNightMode;
        boolean viewModelTriggerTopDelayGet;
        boolean viewModelIsNightModeGet;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands are read only for song, view model or full-refresh changes; a null view
            // model leaves all three null.
            if (commandFlags != 0L && viewModel != null) {
                viewModelSongTopCommand = viewModel.songTopCommand;
                viewModelSongSingCommand = viewModel.songSingCommand;
                viewModelSongClickCommand = viewModel.songClickCommand;
            }
            else {
                viewModelSongClickCommand = null;
                viewModelSongTopCommand = null;
                viewModelSongSingCommand = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                else {
                    viewModelIsNightMode = null;
                }
                // Registering slot 0 subscribes to the current night-mode observable and drops the
                // previous one, so later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelIsNightMode);

                viewModelIsNightModeGet = viewModelIsNightMode != null ? viewModelIsNightMode.get() : false;
            }
            else {
                viewModelIsNightModeGet = false;
                viewModelIsNightMode = null;
            }
            long triggerTopDelayFlags = dirtyFlags & 0x1bL;
            if (triggerTopDelayFlags != 0L) {
                ObservableBoolean viewModelTriggerTopDelay;
                if (viewModel != null) {
                    viewModelTriggerTopDelay = viewModel.reloadFlag;
                }
                else {
                    viewModelTriggerTopDelay = null;
                }
                // Slot 1 tracks the view model's reloadFlag; a null view model clears the
                // subscription.
                updateRegistration(1, viewModelTriggerTopDelay);

                viewModelTriggerTopDelayGet = viewModelTriggerTopDelay != null ? viewModelTriggerTopDelay.get() : false;
                if(triggerTopDelayFlags != 0L) {
                    // Bit 0x40 records a set reload flag and bit 0x20 a cleared one; only 0x20 is
                    // read later, to refetch night mode.
                    if(viewModelTriggerTopDelayGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            else {
                viewModelTriggerTopDelayGet = false;
            }
        }
        else {
            viewModelSongClickCommand = null;
            viewModelIsNightMode = null;
            viewModelSongTopCommand = null;
            viewModelSongSingCommand = null;
            viewModelTriggerTopDelayGet = false;
            viewModelIsNightModeGet = false;
        }
        // without a pending top delay the play view follows the night mode
        if ((dirtyFlags & 0x20L) != 0) {
                // Example: if only the reload flag changed (bits 0x2), the night-mode block above
                // was skipped and its value is still false; with the flag now false, this refetch
                // gives playImage the real night mode instead.
                if (viewModel != null) {
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(0, viewModelIsNightMode);

                if (viewModelIsNightMode != null) {
                    viewModelIsNightModeGet = viewModelIsNightMode.get();
                }
        }
        long playViewFlags = dirtyFlags & 0x1bL;
        // Example: reload flag true gives true whatever the night mode; flag false with night mode
        // true gives true; both false give false.
        boolean viewModelTriggerTopDelayGetViewModelIsNightModeGet = playViewFlags != 0L ? (viewModelTriggerTopDelayGet ? true : viewModelIsNightModeGet) : false;

        if ((dirtyFlags & 0x1cL) != 0) {
            // Each view passes the current song as the callback argument, so a click carries the
            // row's song to the view model command.
            ViewBindingAdapters.bindClickCommand(this.cardView, viewModelSongClickCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.topImage, viewModelSongTopCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.playImage, viewModelSongSingCommand, false, songInfo, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Colours are reapplied for night-mode, view-model or full-refresh changes, with the
            // night-mode value choosing the variant.
            CardBindingAdapter.setCardBackgroundMode(this.cardView, R.color.mv_song_card_bg, viewModelIsNightModeGet);

            this.topImage.topImageViewSrcWithUIMode(viewModelIsNightModeGet);

            TextBindingAdapters.setTextColorMode(this.singerText, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);

            TextBindingAdapters.setTextColorMode(this.songNameText, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapters.setVisibilityWithAnim(this.midiImage, songInfoHasMidiGet, false, 0, 0);
            // topImage and playImage both receive the song id, which is null when no song is set.
            this.topImage.songMidTopView(songId);
            ViewBindingAdapters.setCoverUrl(this.albumImage, albumImg);
            this.playImage.songMid(songId);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipImage, songInfoNeedVipGet, false, 0, 0);
            TextViewBindingAdapter.setText(this.singerText, singerName);
            TextViewBindingAdapter.setText(this.songNameText, songName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // topImage gets the raw reload flag, while playImage below gets the value combined
            // with night mode.
            this.topImage.updateTopView(viewModelTriggerTopDelayGet);
        }
        if (playViewFlags != 0L) {

            this.playImage.updateView(viewModelTriggerTopDelayGetViewModelIsNightModeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
