/*
 * Binds a recommended play-list card that shows a title, the album image of the first song, and
 * the song and singer names of up to three songs. The PlayListBean is held but not observed, so
 * its contents are re-read only when setPlayList or invalidateAll runs. The view model's
 * isNightMode and windowMode observables are registered during executeBindings as local fields 0
 * and 1. Setters and callbacks set bits in mDirtyFlags, and executeBindings clears them under the
 * lock and refreshes texts, sizes, colors and the click command only where bits are set, with 0x10
 * meaning a full refresh.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.ViewBindingAdapters;

public class ItemRecommendGeneralBindingImpl extends ItemRecommendGeneralBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRecommendGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are mapped; the card view in slot 0 is the layout root, so this class keeps
        // no separate root field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRecommendGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the night-mode flag and 1 for the window-mode field,
        // both taken from the view model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.fenvevia.widget.BydCardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.itemContainer0.setTag(null);
        this.itemContainer1.setTag(null);
        this.itemContainer2.setTag(null);
        this.cardView.setTag(null);
        this.albumImage.setTag(null);
        this.singerText0.setTag(null);
        this.singerText1.setTag(null);
        this.singerText2.setTag(null);
        this.songText0.setTag(null);
        this.songText1.setTag(null);
        this.songText2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Tags are cleared before invalidateAll so the first full pass runs on fully set-up views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x10 forces every block of executeBindings to run on the
                // next pass.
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
        // Id 5 routes to the play list and id 8 to the view model; a wrong type fails the cast,
        // and any other id returns false.
        if (5 == variableId) {
            setPlayList((com.fenvevia.karaoke.beans.PlayListBean) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.fenvevia.karaoke.fragment.RecommendGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayList(@Nullable com.fenvevia.karaoke.beans.PlayListBean PlayList) {
        // No registration happens here, so later edits inside the same bean do not reach the views
        // until this setter or invalidateAll runs again.
        this.mPlayList = PlayList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenvevia.karaoke.fragment.RecommendGeneralViewModel ViewModel) {
        // Bit 0x8 reaches every mask except 0x14, so view-model values such as colors, sizes and
        // the click command are re-read while the play-list texts keep their values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the registered isNightMode and field 1 the registered windowMode; returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onModeChanged((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    public final boolean onCheckedChanged(androidx.databinding.ObservableBoolean CheckedFlag, int fieldId) {
        // A night-mode flip sets 0x1, which passes only the 0x19 test, so only the stroke and text
        // colors are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModeChanged(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowMode, int fieldId) {
        // A window-mode change sets 0x2, which passes only the 0x1a test, so only the view sizes
        // are recomputed.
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
            // Reading and zeroing under one lock keeps a change made during this pass from being
            // lost, because it sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.fenvevia.karaoke.beans.PlayListBean playList = mPlayList;
        com.fenvevia.karaoke.fragment.RecommendGeneralViewModel viewModel = mViewModel;
        // These bits stand for the play list, the view model and a full refresh; the click command
        // is read and bound whenever any of them is set.
        long playListOrViewModelFlags = dirtyFlags & 0x1cL;
        java.lang.String singerText0Text = null;
        java.lang.String singerText1Text = null;
        java.lang.String singerText2Text = null;
        java.lang.String songText0TextPlayListKgSongInfoGet0SongName = null;
        java.lang.String songText1PlayListKgSongInfoGet1SongName = null;
        java.lang.String songText2TextPlayListKgSongInfoGet2SongName = null;
        java.lang.String albumImageKgSongInfoGet0AlbumImg = null;
        java.lang.String titleTextPlayListTitle = null;
        // Example: after only setViewModel, dirtyFlags is 0x8, so this block is skipped and the
        // title, song and singer texts keep their last values.
        if (playListOrViewModelFlags != 0 && (dirtyFlags & 0x14L) != 0) {
                java.util.List<com.lordaren.ktv.network.api.bean.KgSongInfo> playListLists = null;
                if (playList != null) {
                    // read playList.lists
                    playListLists = playList.getLists();
                    // read playList.title
                    titleTextPlayListTitle = playList.getTitle();
                }
                com.lordaren.ktv.network.api.bean.KgSongInfo playListPlayListKgSongInfoGet0 = null;
                com.lordaren.ktv.network.api.bean.KgSongInfo playListPlayListKgSongInfoGet1 = null;
                com.lordaren.ktv.network.api.bean.KgSongInfo playListPlayListKgSongInfoGet2 = null;
                // A list with fewer than three songs leaves the missing entries null.
                if (playListLists != null) {
                    // read playList.lists.get(2)
                    playListPlayListKgSongInfoGet2 = playListLists.size() > 2 ? playListLists.get(2) : null;
                    // read playList.lists.get(0)
                    playListPlayListKgSongInfoGet0 = playListLists.size() > 0 ? playListLists.get(0) : null;
                    // read playList.lists.get(1)
                    playListPlayListKgSongInfoGet1 = playListLists.size() > 1 ? playListLists.get(1) : null;
                }

                java.lang.String singerText2TextPlayListKgSongInfoGet2SingerName = null;
                if (playListPlayListKgSongInfoGet2 != null) {
                    // read playList.lists.get(2).song_name
                    songText2TextPlayListKgSongInfoGet2SongName = playListPlayListKgSongInfoGet2.getSong_name();
                    // read playList.lists.get(2).singer_name
                    singerText2TextPlayListKgSongInfoGet2SingerName = playListPlayListKgSongInfoGet2.getSinger_name();
                }
                java.lang.String singerText0TextPlayListKgSongInfoGet0SingerName = null;
                // Only the first song supplies the album image shown on the card.
                if (playListPlayListKgSongInfoGet0 != null) {
                    // read playList.lists.get(0).song_name
                    songText0TextPlayListKgSongInfoGet0SongName = playListPlayListKgSongInfoGet0.getSong_name();
                    // read playList.lists.get(0).album_img
                    albumImageKgSongInfoGet0AlbumImg = playListPlayListKgSongInfoGet0.getAlbum_img();
                    // read playList.lists.get(0).singer_name
                    singerText0TextPlayListKgSongInfoGet0SingerName = playListPlayListKgSongInfoGet0.getSinger_name();
                }
                java.lang.String singerText1TextPlayListKgSongInfoGet1SingerName = null;
                if (playListPlayListKgSongInfoGet1 != null) {
                    // read playList.lists.get(1).song_name
                    songText1PlayListKgSongInfoGet1SongName = playListPlayListKgSongInfoGet1.getSong_name();
                    // read playList.lists.get(1).singer_name
                    singerText1TextPlayListKgSongInfoGet1SingerName = playListPlayListKgSongInfoGet1.getSinger_name();
                }
                // string resource prefix + singer name
                singerText2Text = (TextEllipsisUtils.getString(R.string.singer_prefix)) + (singerText2TextPlayListKgSongInfoGet2SingerName);
                singerText0Text = (TextEllipsisUtils.getString(R.string.singer_prefix)) + (singerText0TextPlayListKgSongInfoGet0SingerName);
                singerText1Text = (TextEllipsisUtils.getString(R.string.singer_prefix)) + (singerText1TextPlayListKgSongInfoGet1SingerName);
        }
        // These defaults are never applied on their own, because each value is computed and
        // applied under the same mask.
        float containerWidth = 0.0F;
        CallbackHolder viewModelPlayListClickCommand = null;
        float singerTextWidth = 0.0F;
        float songTextWidth = 0.0F;
        float titleTextWidth = 0.0F;
        boolean viewModelIsNightMode1 = false;
        if ((dirtyFlags & 0x1fL) != 0) {
                // The same command object is read for the card and bound with the play list as its
                // argument at the end of this pass.
                if (playListOrViewModelFlags != 0 && viewModel != null) {
                    // read viewModel.playListClickCommand
                    viewModelPlayListClickCommand = viewModel.playListClickCommand;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsNightMode = null;
                    if (viewModel != null) {
                        // read viewModel.isNightMode
                        viewModelIsNightMode = viewModel.isNightMode;
                    }
                    // Registering here moves the listener to the current view model's isNightMode,
                    // or removes it when there is none; later flips arrive through
                    // onCheckedChanged.
                    updateRegistration(0, viewModelIsNightMode);

                    if (viewModelIsNightMode != null) {
                        // read viewModel.isNightMode.get()
                        viewModelIsNightMode1 = viewModelIsNightMode.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> viewModelWindowMode = null;
                    if (viewModel != null) {
                        // read viewModel.windowMode
                        viewModelWindowMode = viewModel.windowMode;
                    }
                    // Same re-registration for windowMode, whose later changes arrive through
                    // onModeChanged.
                    updateRegistration(1, viewModelWindowMode);

                    // read viewModel.windowMode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23
                    boolean isViewModelWindowModeViewModelModeLAND_RIGHT_23 = (viewModelWindowMode != null ? viewModelWindowMode.get() : null) == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23;
                    if (isViewModelWindowModeViewModelModeLAND_RIGHT_23) {
                        // These branch bits go only into the local copy and never into
                        // mDirtyFlags, so they do not affect hasPendingBindings.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    // Example: LAND_RIGHT_23 gives container 186, title 180, song 96 and singer
                    // 80; any other mode, or none, gives 396, 396, 188 and 200.
                    singerTextWidth = isViewModelWindowModeViewModelModeLAND_RIGHT_23 ? 80.0F : 200.0F;
                    containerWidth = isViewModelWindowModeViewModelModeLAND_RIGHT_23 ? 186.0F : 396.0F;
                    titleTextWidth = isViewModelWindowModeViewModelModeLAND_RIGHT_23 ? 180.0F : 396.0F;
                    songTextWidth = isViewModelWindowModeViewModelModeLAND_RIGHT_23 ? 96.0F : 188.0F;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The three row containers and the title take their value in the second argument,
            // while the singer and song texts take theirs in the eighth; every other size slot is
            // null.
            CardBindingAdapter.setViewSize(this.itemContainer0, containerWidth, null, null, null, null, null, null, false);
            CardBindingAdapter.setViewSize(this.itemContainer1, containerWidth, null, null, null, null, null, null, false);
            CardBindingAdapter.setViewSize(this.itemContainer2, containerWidth, null, null, null, null, null, null, false);
            CardBindingAdapter.setViewSize(this.singerText0, null, null, null, null, null, null, singerTextWidth, false);
            CardBindingAdapter.setViewSize(this.singerText1, null, null, null, null, null, null, singerTextWidth, false);
            CardBindingAdapter.setViewSize(this.singerText2, null, null, null, null, null, null, singerTextWidth, false);
            CardBindingAdapter.setViewSize(this.songText0, null, null, null, null, null, null, songTextWidth, false);
            CardBindingAdapter.setViewSize(this.songText1, null, null, null, null, null, null, songTextWidth, false);
            CardBindingAdapter.setViewSize(this.songText2, null, null, null, null, null, null, songTextWidth, false);
            CardBindingAdapter.setViewSize(this.titleText, titleTextWidth, null, null, null, null, null, null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The card passes the play list as the command argument, so the one shared command can
            // tell which card was clicked.
            ViewBindingAdapters.bindClickCommand(this.cardView, viewModelPlayListClickCommand, false, playList, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Stroke and text colors follow isNightMode, which is false without a view model;
            // singer texts use the secondary text color and song and title texts the list-count
            // color.
            CardBindingAdapter.setNightStrokeColor(this.cardView, R.color.mv_song_card_bg, viewModelIsNightMode1);
            TextBindingAdapters.setNightTextColor(this.singerText0, viewModelIsNightMode1, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.singerText1, viewModelIsNightMode1, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.singerText2, viewModelIsNightMode1, R.color.secondary_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.songText0, viewModelIsNightMode1, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.songText1, viewModelIsNightMode1, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.songText2, viewModelIsNightMode1, R.color.mv_list_count_text, 0, 0, false);
            TextBindingAdapters.setNightTextColor(this.titleText, viewModelIsNightMode1, R.color.mv_list_count_text, 0, 0, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This also runs on a full refresh, so a null play list passes null for the cover, the
            // title and the song texts.
            ViewBindingAdapters.setCoverUrl(this.albumImage, albumImageKgSongInfoGet0AlbumImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerText0, singerText0Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerText1, singerText1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerText2, singerText2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songText0, songText0TextPlayListKgSongInfoGet0SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songText1, songText1PlayListKgSongInfoGet1SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songText2, songText2TextPlayListKgSongInfoGet2SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextPlayListTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode
        flag 1 (0x2L): viewModel.windowMode
        flag 2 (0x4L): playList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-12 (0x20L-0x1000L): viewModel.windowMode.get() == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23
    flag mapping end*/
}
