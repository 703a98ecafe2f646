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
import com.fenvevia.karaoke.fragment.category.CateLanguageViewModel;
import com.fenvevia.karaoke.view.PLayImageView;
import com.fenvevia.karaoke.view.TopImageView;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateLanguageListBindingImpl extends ItemCateLanguageListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemCateLanguageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped into bindings, and the private constructor casts each fixed index
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCateLanguageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds isNightMode and slot 1 holds reloadFlag, matching updateRegistration and
        // onFieldChange.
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
        this.midiIcon.setTag(null);
        this.topImageView.setTag(null);
        this.albumImage.setTag(null);
        this.playImageView.setTag(null);
        this.vipIcon.setTag(null);
        this.singerNameView.setTag(null);
        this.songNameView.setTag(null);
        setRootTag(root);
        // After the all-ones initializer, this call sets the flags to 0x10, so the first bind runs
        // every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests except 0x20 (0x1f, 0x1c, 0x1b,
                // 0x1a, 0x19, 0x14), so the whole row is bound again.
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
        boolean variableSet = true;
        // Id 5 routes to the song and id 8 to the view model. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setSongInfo((KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setViewModel((CateLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            // 0x4 falls in 0x14 (song views) and 0x1c (click commands) but in none of 0x19, 0x1a
            // or 0x1b, so a new song leaves colours and reloadFlag output alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CateLanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 meets every mask but 0x14, so a new view model re-reads both observables and all
            // three commands while the song views stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isNightMode and slot 1 is reloadFlag. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondFlagChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFlagChange(ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // An isNightMode change (0x1) reaches 0x19 and 0x1b, so colours, the top image
                    // mode and the play view are refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondFlagChange(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A reloadFlag change (0x2) reaches 0x1a and 0x1b but not 0x19, so only the
                    // top and play views are updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set while binding are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        KgSongInfo songInfo = mSongInfo;
        boolean songInfoHas_midiSafeUnbox = false;
        CateLanguageViewModel viewModel = mViewModel;
        String songInfoSinger_name = null;
        boolean songInfoNeed_vipSafeUnbox = false;
        Boolean songInfoHas_midi = null;
        String songInfoSong_mid = null;
        String songInfoAlbum_img = null;
        Boolean songInfoNeed_vip = null;
        String songInfoSong_name = null;
        CallbackHolder<KgSongInfo> itemTopClickCommand = null;
        CallbackHolder<KgSongInfo> itemSingClickCommand = null;
        CallbackHolder<KgSongInfo> itemClickCommand = null;
        if ((dirtyFlags & 0x1cL) != 0) {

            // Song fields are read only when the song or the full-refresh bit is set. Otherwise
            // they stay null, and the matching 0x14 block below is skipped too.
            if ((dirtyFlags & 0x14L) != 0) {

                    // With a null song every field stays null. safeUnbox then turns the null
                    // need_vip and has_midi into false, which is what reaches
                    // setVisibilityWithAnim.
                    if (songInfo != null) {
                        // read songInfo.singer_name
                        songInfoSinger_name = songInfo.getSinger_name();
                        // read songInfo.song_id
                        songInfoSong_mid = songInfo.getSong_id();
                        // read songInfo.need_vip
                        songInfoNeed_vip = songInfo.getNeed_vip();
                        // read songInfo.song_name
                        songInfoSong_name = songInfo.getSong_name();
                        // read songInfo.has_midi
                        songInfoHas_midi = songInfo.getHas_midi();
                        // read songInfo.album_img
                        songInfoAlbum_img = songInfo.getAlbum_img();
                    }

                    // read safeUnbox(songInfo.need_vip)
                    songInfoNeed_vipSafeUnbox = ViewDataBinding.safeUnbox(songInfoNeed_vip);
                    // read safeUnbox(songInfo.has_midi)
                    songInfoHas_midiSafeUnbox = ViewDataBinding.safeUnbox(songInfoHas_midi);
            }

                // With no view model all three commands stay null.
                if (viewModel != null) {
                    // read viewModel.itemTopClickCommand
                    itemTopClickCommand = viewModel.itemTopClickCommand;
                    // read viewModel.itemSingClickCommand
                    itemSingClickCommand = viewModel.itemSingClickCommand;
                    // read viewModel.itemClickCommand
                    itemClickCommand = viewModel.itemClickCommand;
                }
        }
        // These locals sit outside the blocks below because both the 0x19 branch and the 0x20
        // branch write them, and later blocks read them.
        ObservableBoolean isNightMode = null;
        boolean isNightModeGet = false;
        boolean ifLowMemoryModeGet = false;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers an isNightMode change, a new view model and full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNightMode
                    isNightMode = viewModel.isNightMode;
                }
                // A null isNightMode drops the slot 0 listener, and the value read below stays
                // false.
                updateRegistration(0, isNightMode);

                if (isNightMode != null) {
                    // read viewModel.isNightMode.get()
                    isNightModeGet = isNightMode.get();
                }
            }
            // 0x1b adds the reloadFlag bit to the 0x19 set, because the play view's input combines
            // both observables.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableBoolean ifLowMemoryMode = null;
                if (viewModel != null) {
                    // read viewModel.reloadFlag
                    ifLowMemoryMode = viewModel.reloadFlag;
                }
                updateRegistration(1, ifLowMemoryMode);

                if (ifLowMemoryMode != null) {
                    // read viewModel.reloadFlag.get()
                    ifLowMemoryModeGet = ifLowMemoryMode.get();
                }
                // The chosen branch is recorded as 0x40 or 0x20 in the local flags, and 0x20
                // triggers the night-mode read just below.
                if(ifLowMemoryModeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the night mode is also needed when the low memory mode is off
        if ((dirtyFlags & 0x20L) != 0) {
            // Trace: a reloadFlag change alone (0x2) skips the 0x19 block, so without this read
            // isNightModeGet would stay false when reloadFlag is false.
            if (viewModel != null) {
                isNightMode = viewModel.isNightMode;
            }
            updateRegistration(0, isNightMode);
            if (isNightMode != null) {
                isNightModeGet = isNightMode.get();
            }
        }
        // read viewModel.reloadFlag.get() ? true : viewModel.isNightMode.get()
        boolean ifLowMemoryModeOrNightMode = ((dirtyFlags & 0x1bL) != 0) ? ((ifLowMemoryModeGet) ? (true) : (isNightModeGet)) : false;
        // The three commands are bound together, and each receives the song as its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.bindClickCommand(this.cardView, itemClickCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.topImageView, itemTopClickCommand, false, songInfo, true);
            ViewBindingAdapters.bindClickCommand(this.playImageView, itemSingClickCommand, false, songInfo, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each colour and mode setter gets the current isNightModeGet, which is false when the
            // view model or its isNightMode is null.
            CardBindingAdapter.setBackgroundColorWithMode(this.cardView, R.color.mv_song_card_bg, isNightModeGet);
            this.topImageView.topImageViewSrcWithUIMode(isNightModeGet);
            TextBindingAdapters.setTextColorWithMode(this.singerNameView, isNightModeGet, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setTextColorWithMode(this.songNameView, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // MIDI and VIP icon visibility follow the unboxed flags, and the same song id goes to
            // both the top view and the play view.
            ViewBindingAdapters.setVisibilityWithAnim(this.midiIcon, songInfoHas_midiSafeUnbox, false, 0, 0);
            this.topImageView.songMidTopView(songInfoSong_mid);
            ViewBindingAdapters.setCoverUrl(this.albumImage, songInfoAlbum_img);
            this.playImageView.songMid(songInfoSong_mid);
            ViewBindingAdapters.setVisibilityWithAnim(this.vipIcon, songInfoNeed_vipSafeUnbox, false, 0, 0);
            TextViewBindingAdapter.setText(this.singerNameView, songInfoSinger_name);
            TextViewBindingAdapter.setText(this.songNameView, songInfoSong_name);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The top view gets the raw reloadFlag value. Example: reloadFlag true passes true
            // here, and it also makes the play view's input true whatever the night mode is.
            this.topImageView.updateTopView(ifLowMemoryModeGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The play view gets reloadFlag OR isNightMode. Example: reloadFlag false with night
            // mode true passes true, while both false passes false.
            this.playImageView.updateView(ifLowMemoryModeOrNightMode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode
        flag 1 (0x2L): viewModel.reloadFlag
        flag 2 (0x4L): songInfo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.reloadFlag.get() is false
        flag 6 (0x40L): viewModel.reloadFlag.get() is true
    flag mapping end*/
}
