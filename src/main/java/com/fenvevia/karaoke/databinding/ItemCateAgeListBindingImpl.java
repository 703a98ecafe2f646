/*
 * Binds one song card: the root card, album art, song and singer names, an image shown for
 * hasMidi, a corner image shown for needVip, a top image and a play image. Song data comes from
 * the songInfo variable. Actions and the isNightMode and reloadFlag observables come from a
 * CateAgeViewModel. Clicks on the card, the top image and the play image send songInfo to
 * songClickAction, songTopAction and songSingAction respectively. The play image receives true
 * while reloadFlag is set and otherwise follows night mode, which is why a reloadFlag change can
 * lead to a second isNightMode read within the same pass.
 */
package com.fenvevia.karaoke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.fragment.category.CateAgeViewModel;
import com.fenvevia.widget.BydCardView;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemCateAgeListBindingImpl extends ItemCateAgeListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final BydCardView mboundView0;

    public ItemCateAgeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with the card root and its seven tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCateAgeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for isNightMode and 1 for reloadFlag. In the array,
        // index 0 is the card, 1 the album image, 2 the song name, 3 the corner image, 4 the cover
        // image, 5 the singer name, 6 the top image and 7 the play image.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.topImage.setTag(null);
        this.avatarImage.setTag(null);
        this.playImage.setTag(null);
        this.cornerImage.setTag(null);
        this.mboundView0 = (com.fenvevia.widget.BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.singerNameView.setTag(null);
        this.songNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested by executeBindings.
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
        // Accepts id 5 (songInfo) and id 8 (viewModel). Any other id returns false.
        boolean variableSet = true;
        // 5 is the id of the songInfo variable, 8 the id of the viewModel variable
        if (5 == variableId) {
            setSongInfo((com.lordaren.ktv.network.api.bean.KgSongInfo) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.category.CateAgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSongInfo(@Nullable KgSongInfo SongInfo) {
        this.songInfo = SongInfo;
        synchronized(this) {
            // 0x4 triggers the song-field reads (0x14) and the click bindings (0x1c), but not the
            // night-mode or reload styling.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CateAgeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x1c, 0x19 and 0x1b but not 0x14, so a new viewModel re-reads actions and
            // state but not the song fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Each handler acts only on field id 0.
        switch (localFieldId) {
            case 0 :
                return onBooleanChange1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBooleanChange2((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onBooleanChange1(ObservableBoolean ViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChange2(ObservableBoolean ViewModelRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and cleared under the lock, so changes made during binding
            // schedule another pass. The bits 0x20 and 0x40 exist only on the local copy.
            mDirtyFlags = 0;
        }
        String songInfoSongId = null;
        String songInfoSingerName = null;
        String songInfoAlbumImg = null;
        CallbackHolder<KgSongInfo> viewModelSongTopAction = null;
        boolean viewModelIsNightModeGet = false;
        CallbackHolder<KgSongInfo> viewModelSongSingAction = null;
        CallbackHolder<KgSongInfo> viewModelSongClickAction = null;
        String songInfoSongName = null;
        KgSongInfo songInfo = this.songInfo;
        Boolean songInfoNeedVip = null;
        boolean booleanSongInfoHasMidiUnboxedSongInfoHasMidi = false;
        boolean booleanSongInfoNeedVipUnboxedSongInfoNeedVip = false;
        boolean viewModelRefreshStateGet = false;
        Boolean songInfoHasMidi = null;
        CateAgeViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsNightMode = null;
        ObservableBoolean viewModelRefreshState = null;

        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                    // With a null songInfo, every song field stays null.
                    if (songInfo != null) {
                        // read songInfo.singerName
                        songInfoSingerName = songInfo.getSinger_name();
                        // read songInfo.songId
                        songInfoSongId = songInfo.getSong_id();
                        // read songInfo.needVip
                        songInfoNeedVip = songInfo.getNeed_vip();
                        // read songInfo.songName
                        songInfoSongName = songInfo.getSong_name();
                        // read songInfo.hasMidi
                        songInfoHasMidi = songInfo.getHas_midi();
                        // read songInfo.albumImg
                        songInfoAlbumImg = songInfo.getAlbum_img();
                    }
                    // read SafeUnbox.unbox(songInfo.needVip)
                    booleanSongInfoNeedVipUnboxedSongInfoNeedVip = androidx.databinding.ViewDataBinding.safeUnbox(songInfoNeedVip);
                    // read SafeUnbox.unbox(songInfo.hasMidi)
                    booleanSongInfoHasMidiUnboxedSongInfoHasMidi = androidx.databinding.ViewDataBinding.safeUnbox(songInfoHasMidi);
            }
                // The three actions are plain fields, refreshed when the song, the viewModel or
                // everything changes.
                if (viewModel != null) {
                    // read viewModel.songTopAction
                    viewModelSongTopAction = viewModel.songTopAction;
                    // read viewModel.songSingAction
                    viewModelSongSingAction = viewModel.songSingAction;
                    // read viewModel.songClickAction
                    viewModelSongClickAction = viewModel.songClickAction;
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers isNightMode, the viewModel and the all bit.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    updateRegistration(0, viewModelIsNightMode);

                    if (viewModelIsNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelIsNightModeGet = viewModelIsNightMode.get();
                    }
            }
            // 0x1b also includes 0x1, because the play image's value depends on night mode
            // whenever reloadFlag is false.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reloadFlag
                        viewModelRefreshState = viewModel.reloadFlag;
                    }
                    updateRegistration(1, viewModelRefreshState);

                    if (viewModelRefreshState != null) {
                        // read viewModel.reloadFlag.get()
                        viewModelRefreshStateGet = viewModelRefreshState.get();
                    }
                // The branch bit chosen here decides whether night mode must be fetched for the
                // play image.
                if (viewModelRefreshStateGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the play button falls back to the night mode value when refreshState is false
        if ((dirtyFlags & 0x20L) != 0) {

                // Needed when only reloadFlag changed (0x2): the 0x19 block was skipped, so
                // without this read the night-mode value would still be false. Example: reloadFlag
                // becomes false while night mode is true, so this read yields true and
                // updateView(true) follows.
                if (viewModel != null) {
                    // read viewModel.isNightMode
                    viewModelIsNightMode = viewModel.isNightMode;
                }
                updateRegistration(0, viewModelIsNightMode);

                if (viewModelIsNightMode != null) {
                    // read viewModel.isNightMode.get()
                    viewModelIsNightModeGet = viewModelIsNightMode.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                ViewBindingAdapters.setVisibilityWithAnim(this.coverImage, booleanSongInfoHasMidiUnboxedSongInfoHasMidi, false, 0, 0);
                // The top and play images receive the song id and then their state updates in the
                // same pass.
                this.topImage.songMidTopView(songInfoSongId);
                ViewBindingAdapters.setCoverUrl(this.avatarImage, songInfoAlbumImg);
                this.playImage.songMid(songInfoSongId);
                ViewBindingAdapters.setVisibilityWithAnim(this.cornerImage, booleanSongInfoNeedVipUnboxedSongInfoNeedVip, false, 0, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerNameView, songInfoSingerName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameView, songInfoSongName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // 0x1a covers reloadFlag, the viewModel and the all bit, so a night-mode change
                // alone does not refresh the top image's state.
                this.topImage.updateTopView(viewModelRefreshStateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.topImage.topImageViewSrcWithUIMode(viewModelIsNightModeGet);
                CardBindingAdapter.setCardBackgroundWithUiMode(this.mboundView0, R.color.mv_song_card_bg, viewModelIsNightModeGet);
                TextBindingAdapters.setTextColorWithUiMode(this.singerNameView, viewModelIsNightModeGet, R.color.secondary_text, 0, 0, false);
                TextBindingAdapters.setTextColorWithUiMode(this.songNameView, viewModelIsNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // All three click bindings pass songInfo as the value carried to the command.
                ViewBindingAdapters.bindClickCommand(this.topImage, viewModelSongTopAction, false, songInfo, true);
                ViewBindingAdapters.bindClickCommand(this.playImage, viewModelSongSingAction, false, songInfo, true);
                ViewBindingAdapters.bindClickCommand(this.mboundView0, viewModelSongClickAction, false, songInfo, true);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                // Example: reloadFlag true gives true regardless of night mode, while reloadFlag
                // false with night mode false gives false.
                this.playImage.updateView(viewModelRefreshStateGet ? (true) : (viewModelIsNightModeGet));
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
        flag 5 (0x20L): !viewModel.reloadFlag.get()
        flag 6 (0x40L): viewModel.reloadFlag.get()
    flag mapping end*/
}
