/*
 * Binds one hot-list card to a PlayListBean and a RecommendGeneralViewModel: the first three songs
 * of the list fill three rows of cover, badges, names, play and top views, and the list title
 * heads the card. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits and refreshes only the view groups
 * whose inputs changed. Three observables of the view model (reload flag, night mode, window mode)
 * are registered in local slots 0 to 2 and report back through onFieldChange.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvevia.karaoke.R;

/**
 * Adds the dirty-flag bookkeeping and executeBindings on top of the views declared by
 * ItemHotListBinding; only the root card view is held as a field of this class.
 */
public class ItemHotListBindingImpl extends ItemHotListBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // hot_list_content is the only view found by its id, into slot 29; every other view is
        // found through its binding tag.
        sViewsWithIds.put(R.id.hot_list_content, 29);
    }
    // views
    @NonNull
    public final com.fenvevia.widget.BydCardView mboundView0;

    /**
     * mapBindings walks root into a 30-slot array, with slots 0 to 28 from tags and 29 from
     * sViewsWithIds, and the private constructor unpacks it.
     */
    public ItemHotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot per observable registered in executeBindings: 0
        // reloadFlag, 1 isNightMode, 2 windowMode. Item views come in blocks of nine slots (2 to
        // 10, 11 to 19 and 20 to 28), so the same view of rows 0, 1 and 2 sits 9 slots apart; for
        // example, the three ConstraintLayouts after slot 29 come from 2, 11 and 20.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[10]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[19]
            , (com.fenvevia.karaoke.view.PLayImageView) bindings[28]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[9]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[18]
            , (com.fenvevia.karaoke.view.TopImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.itemCard0.setTag(null);
        this.itemCard1.setTag(null);
        this.itemCard2.setTag(null);
        this.cover0.setTag(null);
        this.cover1.setTag(null);
        this.cover2.setTag(null);
        this.midiBadge0.setTag(null);
        this.midiBadge1.setTag(null);
        this.midiBadge2.setTag(null);
        this.playView0.setTag(null);
        this.playView1.setTag(null);
        this.playView2.setTag(null);
        this.topView0.setTag(null);
        this.topView1.setTag(null);
        this.topView2.setTag(null);
        this.vipBadge0.setTag(null);
        this.vipBadge1.setTag(null);
        this.vipBadge2.setTag(null);
        // The root card is a field of this class, so it is assigned here after super rather than
        // passed up.
        this.mboundView0 = (com.fenvevia.widget.BydCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.indexText0.setTag(null);
        this.indexText1.setTag(null);
        this.indexText2.setTag(null);
        this.singerNameText0.setTag(null);
        this.singerNameText1.setTag(null);
        this.singerNameText2.setTag(null);
        this.songNameText0.setTag(null);
        this.songNameText1.setTag(null);
        this.songNameText2.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, which binds every view because every mask includes 0x20.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x20, which also replaces the all-ones starting
     * value of mDirtyFlags; 0x20 is in every mask tested by executeBindings, so the next pass runs
     * every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, read under the same lock the setters and
     * callbacks use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 5 to setPlayList, 8 to setRecommendViewModel. Any other id
     * changes nothing and returns false, telling the caller this layout has no such variable; a
     * non-null object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setPlayList((com.fenvevia.karaoke.beans.PlayListBean) variable);
        }
        else if (8 == variableId) {
            setRecommendViewModel((com.fenvevia.karaoke.fragment.RecommendGeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the list before setting bit 0x8, so the pass started by requestRebind reads it. Bit
     * 0x8 is in masks 0x3f, 0x38 and 0x28, so rows, title, covers, badges and click bindings are
     * rebuilt; a null list binds null or false to every row view and to the title.
     */
    public void setPlayList(@Nullable com.fenvevia.karaoke.beans.PlayListBean PlayList) {
        this.mPlayList = PlayList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every mask except 0x28: a new view model re-reads the four click commands and
     * re-registers the three observables, but covers, names and badges are not re-read.
     */
    public void setRecommendViewModel(@Nullable com.fenvevia.karaoke.fragment.RecommendGeneralViewModel RecommendViewModel) {
        this.mRecommendViewModel = RecommendViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls in executeBindings (0 reloadFlag, 1 isNightMode, 2
     * windowMode); returning true makes the base class request a rebind, and an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReloadFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsNightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeWindowMode((androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reaches masks 0x33 and 0x31, so the play and top views refresh.
     */
    public final boolean onChangeReloadFlag(androidx.databinding.ObservableBoolean ReloadFlag, int fieldId) {
        // 0 is the field id ObservableBoolean reports when its value is set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches masks 0x33 and 0x32: play views recompute reloadMode, and icons, card
     * background and text colors follow the new mode.
     */
    public final boolean onChangeIsNightMode(androidx.databinding.ObservableBoolean IsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only mask 0x34 (within 0x3f), so just the three card widths are recomputed.
     */
    public final boolean onChangeWindowMode(androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> WindowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask is the set of input bits a view group reads, plus 0x20. Example: a reloadFlag
     * change alone (0x1) passes 0x3f, 0x33 and 0x31 but fails 0x38, 0x28, 0x34 and 0x32, so only
     * the play and top views are touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means bits set while this pass runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenvevia.karaoke.beans.PlayListBean playList = mPlayList;
        com.fenvevia.karaoke.fragment.RecommendGeneralViewModel recommendViewModel = mRecommendViewModel;
        java.util.List<com.lordaren.ktv.network.api.bean.KgSongInfo> playListLists = null;
        com.lordaren.ktv.network.api.bean.KgSongInfo playListLists0 = null;
        com.lordaren.ktv.network.api.bean.KgSongInfo playListLists1 = null;
        com.lordaren.ktv.network.api.bean.KgSongInfo playListLists2 = null;
        java.lang.String playListTitle = null;
        java.lang.String playListLists0AlbumImg = null;
        java.lang.String playListLists1AlbumImg = null;
        java.lang.String playListLists2AlbumImg = null;
        java.lang.String playListLists0SongId = null;
        java.lang.String playListLists1SongId = null;
        java.lang.String playListLists2SongId = null;
        java.lang.String playListLists0SingerName = null;
        java.lang.String playListLists1SingerName = null;
        java.lang.String playListLists2SingerName = null;
        java.lang.String playListLists0SongName = null;
        java.lang.String playListLists1SongName = null;
        java.lang.String playListLists2SongName = null;
        java.lang.Boolean playListLists0Midi = null;
        java.lang.Boolean playListLists1Midi = null;
        java.lang.Boolean playListLists2Midi = null;
        java.lang.Boolean playListLists0Vip = null;
        java.lang.Boolean playListLists1Vip = null;
        java.lang.Boolean playListLists2Vip = null;
        boolean playListLists0HasMidi = (false);
        boolean playListLists1HasMidi = (false);
        boolean playListLists2HasMidi = (false);
        boolean playListLists0NeedVip = (false);
        boolean playListLists1NeedVip = (false);
        boolean playListLists2NeedVip = (false);
        zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> recommendViewModelItemCardClickCommand = null;
        zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> recommendViewModelSingClickCommand = null;
        zenvivik.compat.CallbackHolder<com.lordaren.ktv.network.api.bean.KgSongInfo> recommendViewModelItemTopClickCommand = null;
        zenvivik.compat.CallbackHolder<com.fenvevia.karaoke.beans.PlayListBean> recommendViewModelShowMoreClickCommand = null;
        androidx.databinding.ObservableBoolean reloadFlag = null;
        androidx.databinding.ObservableBoolean isNightMode = null;
        androidx.databinding.ObservableField<com.fenvevia.karaoke.utils.MediaWindowMode> windowMode = null;
        boolean reloadFlagGet = (false);
        boolean isNightModeGet = (false);
        boolean reloadMode = (false);
        float windowModeWidth = 0f;

        // Rows are also extracted on a view model change, because the click bindings under 0x38
        // need the row objects together with the new commands.
        if ((dirtyFlags & 0x38L) != 0) {
            if (playList != null) {
                playListLists = playList.getLists();
            }
            // A slot is left null when the list is shorter than that slot's index. A
            // null playList or null list leaves all three items null.
            if (playListLists != null) {
                playListLists1 = playListLists.size() > 1 ? playListLists.get(1) : null;
                playListLists2 = playListLists.size() > 2 ? playListLists.get(2) : null;
                playListLists0 = playListLists.size() > 0 ? playListLists.get(0) : null;
            }
            // Song fields and the title are read only for a list change or full rebind; their
            // views don't depend on the view model.
            if ((dirtyFlags & 0x28L) != 0) {
                if (playListLists1 != null) {
                    playListLists1AlbumImg = playListLists1.getAlbum_img();
                    playListLists1SongId = playListLists1.getSong_id();
                    playListLists1SingerName = playListLists1.getSinger_name();
                    playListLists1Midi = playListLists1.getHas_midi();
                    playListLists1SongName = playListLists1.getSong_name();
                    playListLists1Vip = playListLists1.getNeed_vip();
                }
                if (playListLists2 != null) {
                    playListLists2AlbumImg = playListLists2.getAlbum_img();
                    playListLists2SongName = playListLists2.getSong_name();
                    playListLists2SingerName = playListLists2.getSinger_name();
                    playListLists2Vip = playListLists2.getNeed_vip();
                    playListLists2SongId = playListLists2.getSong_id();
                    playListLists2Midi = playListLists2.getHas_midi();
                }
                if (playListLists0 != null) {
                    playListLists0AlbumImg = playListLists0.getAlbum_img();
                    playListLists0SongId = playListLists0.getSong_id();
                    playListLists0SingerName = playListLists0.getSinger_name();
                    playListLists0Vip = playListLists0.getNeed_vip();
                    playListLists0SongName = playListLists0.getSong_name();
                    playListLists0Midi = playListLists0.getHas_midi();
                }
                // safeUnbox yields false for a null Boolean, whether from an absent row or an
                // unset field, so each badge gets a plain boolean.
                playListLists1HasMidi = androidx.databinding.ViewDataBinding.safeUnbox(playListLists1Midi);
                playListLists1NeedVip = androidx.databinding.ViewDataBinding.safeUnbox(playListLists1Vip);
                playListLists2NeedVip = androidx.databinding.ViewDataBinding.safeUnbox(playListLists2Vip);
                playListLists2HasMidi = androidx.databinding.ViewDataBinding.safeUnbox(playListLists2Midi);
                playListLists0NeedVip = androidx.databinding.ViewDataBinding.safeUnbox(playListLists0Vip);
                playListLists0HasMidi = androidx.databinding.ViewDataBinding.safeUnbox(playListLists0Midi);
                if (playList != null) {
                    playListTitle = playList.getTitle();
                }
            }
        }
        // 0x3f is the union of all six input bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands share the 0x38 condition with the rows because both feed the click
            // bindings; a null view model leaves all four null.
            if ((dirtyFlags & 0x38L) != 0 && recommendViewModel != null) {
                recommendViewModelItemTopClickCommand = recommendViewModel.itemTopClickCommand;
                recommendViewModelSingClickCommand = recommendViewModel.itemSingClickCommand;
                recommendViewModelShowMoreClickCommand = recommendViewModel.playListClickCommand;
                recommendViewModelItemCardClickCommand = recommendViewModel.itemCardClickCommand;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if (recommendViewModel != null) {
                    reloadFlag = recommendViewModel.reloadFlag;
                }
                // Registering slot 0 on each pass moves the listener to the current view model's
                // observable; a null view model leaves reloadFlag null, which clears the slot and
                // leaves reloadFlagGet false.
                updateRegistration(0, reloadFlag);
                if (reloadFlag != null) {
                    reloadFlagGet = reloadFlag.get();
                }
                // 0x100 marks that isNightMode is needed to compute reloadMode
                if (reloadFlagGet) {
                    // With reloadFlag true, reloadMode is true whatever the night mode, so
                    // isNightMode isn't needed for it.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Runs when night mode or the view model changed; on a reloadFlag-only change this
            // block is skipped and the 0x100 read below supplies the value.
            if ((dirtyFlags & 0x32L) != 0) {
                if (recommendViewModel != null) {
                    isNightMode = recommendViewModel.isNightMode;
                }
                updateRegistration(1, isNightMode);
                if (isNightMode != null) {
                    isNightModeGet = isNightMode.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (recommendViewModel != null) {
                    windowMode = recommendViewModel.windowMode;
                }
                updateRegistration(2, windowMode);
                boolean isLandRight23 = (windowMode != null ? windowMode.get() : null) == com.fenvevia.karaoke.utils.MediaWindowMode.LAND_RIGHT_23;
                if (isLandRight23) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // Only LAND_RIGHT_23 selects 732.0f; any other mode, a null value or a null
                // observable gives 548.0f.
                windowModeWidth = isLandRight23 ? 732.0f : 548.0f;
            }
        }
        // Example: dirty bits 0x1 with reloadFlag false skip the 0x32 read above, so night mode is
        // read here; updateRegistration with the observable slot 1 already holds keeps its
        // existing listener.
        if ((dirtyFlags & 0x100L) != 0) {
            if (recommendViewModel != null) {
                isNightMode = recommendViewModel.isNightMode;
            }
            updateRegistration(1, isNightMode);
            if (isNightMode != null) {
                isNightModeGet = isNightMode.get();
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Acts as OR: reloadFlag true gives true; reloadFlag false with night mode true gives
            // true; both false gives false.
            reloadMode = reloadFlagGet ? true : isNightModeGet;
        }
        // Row n's card, play and top views get their command with that row's KgSongInfo, or null
        // for an absent row; the root card gets the show-more command with the whole PlayListBean.
        if ((dirtyFlags & 0x38L) != 0) {
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.itemCard0, recommendViewModelItemCardClickCommand, false, playListLists0, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.itemCard1, recommendViewModelItemCardClickCommand, false, playListLists1, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.itemCard2, recommendViewModelItemCardClickCommand, false, playListLists2, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.playView0, recommendViewModelSingClickCommand, false, playListLists0, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.playView1, recommendViewModelSingClickCommand, false, playListLists1, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.playView2, recommendViewModelSingClickCommand, false, playListLists2, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.topView0, recommendViewModelItemTopClickCommand, false, playListLists0, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.topView1, recommendViewModelItemTopClickCommand, false, playListLists1, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.topView2, recommendViewModelItemTopClickCommand, false, playListLists2, true);
            zenvivik.compat.ViewBindingAdapters.bindClickCommand(this.mboundView0, recommendViewModelShowMoreClickCommand, false, playList, false);
        }
        // All three item cards take the same width from windowMode.
        if ((dirtyFlags & 0x34L) != 0) {
            zenvivik.compat.CardBindingAdapter.setCardWidth(this.itemCard0, windowModeWidth, null, null, null, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setCardWidth(this.itemCard1, windowModeWidth, null, null, null, null, null, null, false);
            zenvivik.compat.CardBindingAdapter.setCardWidth(this.itemCard2, windowModeWidth, null, null, null, null, null, null, false);
        }
        // Everything here comes from list data only; each row's song id feeds both its play view
        // and its top view.
        if ((dirtyFlags & 0x28L) != 0) {
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.cover0, playListLists0AlbumImg);
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.cover1, playListLists1AlbumImg);
            zenvivik.compat.ViewBindingAdapters.setCoverUrl(this.cover2, playListLists2AlbumImg);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.midiBadge0, playListLists0HasMidi, false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.midiBadge1, playListLists1HasMidi, false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.midiBadge2, playListLists2HasMidi, false, 0, 0);
                this.playView0.songMid(playListLists0SongId);
                this.playView1.songMid(playListLists1SongId);
                this.playView2.songMid(playListLists2SongId);
                this.topView0.songMidTopView(playListLists0SongId);
                this.topView1.songMidTopView(playListLists1SongId);
                this.topView2.songMidTopView(playListLists2SongId);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.vipBadge0, playListLists0NeedVip, false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.vipBadge1, playListLists1NeedVip, false, 0, 0);
            zenvivik.compat.ViewBindingAdapters.setVisibilityWithAnim(this.vipBadge2, playListLists2NeedVip, false, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerNameText0, playListLists0SingerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerNameText1, playListLists1SingerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerNameText2, playListLists2SingerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameText0, playListLists0SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameText1, playListLists1SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameText2, playListLists2SongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, playListTitle);
        }
        // Play views follow reloadMode, so either a reloadFlag or a night-mode change refreshes
        // them.
        if ((dirtyFlags & 0x33L) != 0) {
            this.playView0.updateView(reloadMode);
            this.playView1.updateView(reloadMode);
            this.playView2.updateView(reloadMode);
        }
        // Top views get the raw reloadFlag rather than reloadMode, so a night-mode change alone
        // does not call updateTopView.
        if ((dirtyFlags & 0x31L) != 0) {
            this.topView0.updateTopView(reloadFlagGet);
            this.topView1.updateTopView(reloadFlagGet);
            this.topView2.updateTopView(reloadFlagGet);
        }
        // Night mode drives the top icons, the root card background and every text color, each
        // with its own color resource.
        if ((dirtyFlags & 0x32L) != 0) {
            this.topView0.topImageViewSrcWithUIMode(isNightModeGet);
            this.topView1.topImageViewSrcWithUIMode(isNightModeGet);
            this.topView2.topImageViewSrcWithUIMode(isNightModeGet);
            zenvivik.compat.CardBindingAdapter.setCardBackgroundByUiMode(this.mboundView0, R.color.mv_song_card_bg, isNightModeGet);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.indexText0, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.indexText1, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.indexText2, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.singerNameText0, isNightModeGet, R.color.secondary_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.singerNameText1, isNightModeGet, R.color.secondary_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.singerNameText2, isNightModeGet, R.color.secondary_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.songNameText0, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.songNameText1, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.songNameText2, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
            zenvivik.compat.TextBindingAdapters.setColorByUiMode(this.title, isNightModeGet, R.color.mv_list_count_text, 0, 0, false);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reloadFlag
        flag 1 (0x2L): isNightMode
        flag 2 (0x4L): windowMode
        flag 3 (0x8L): playList
        flag 4 (0x10L): recommendViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
