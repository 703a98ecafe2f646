/*
 * Holds, for each styleable group, an ordered array of attribute IDs that a view hands to
 * obtainStyledAttributes, together with the int constants that pick a slot out of the resulting
 * TypedArray. The index constants are compile-time constants. The arrays are blank finals that the
 * static initializer fills once, when the class is first initialized. In every group the entries
 * run in ascending character order of their attribute names, so uppercase letters come before
 * lowercase ones and before the underscore. Each index constant follows that order. The class
 * keeps no other state.
 */
package com.fenvevia.musicview;

/**
 * Maps each styleable group to the attribute IDs it reads. Each int[] lists attribute IDs from
 * com.fenvevia.byd_music_false_skin.R, and each Group_attr constant is the position of that attribute
 * inside the group's array. obtainStyledAttributes(attrs, Group) returns a TypedArray in the same
 * order, so getX(Group_attr, default) reads exactly that attribute. An index and its array slot
 * must change together; if only one moves, the lookup silently reads a neighbouring attribute.
 */
public final class R$styleable {
    /**
     * Single-entry group: BaseItemLayoutDeviceType is the only element, so a TypedArray built from
     * it has length 1 and 0 is its only slot.
     */
    public static final int[] BaseItemLayout;
    /**
     * Constants like this one are compile-time constants, so Java copies their values into the
     * classes that use them. A changed index takes effect in a caller only after that caller is
     * recompiled.
     */
    public static final int BaseItemLayout_BaseItemLayoutDeviceType = 0;
    /**
     * Also a single entry. Its blurRootLayer attribute is a different ID from
     * musicQuickPlayBlurRootLayer in MusicQuickPlay, so the two groups read separate XML
     * attributes.
     */
    public static final int[] BydShapeBlurView;
    public static final int BydShapeBlurView_blurRootLayer = 0;
    /**
     * Six slots, 0 to 5. Example: MicroAnimationView_imgRes is 2, and the third element of the
     * array set in the static block is attr.imgRes. A TypedArray from this group therefore returns
     * the imgRes value at index 2, between disableLongClick and micro_callClickAfterAnimation.
     */
    public static final int[] MicroAnimationView;
    public static final int MicroAnimationView_aniRes = 0;
    public static final int MicroAnimationView_disableLongClick = 1;
    public static final int MicroAnimationView_imgRes = 2;
    public static final int MicroAnimationView_micro_callClickAfterAnimation = 3;
    public static final int MicroAnimationView_needSetDisableAnimation = 4;
    public static final int MicroAnimationView_notPerform = 5;
    /**
     * The three constants below are declared in the order 1, 2, 0, but only their values matter.
     * musicSeekBarTouchPermitted is the first element, so it is index 0. The two music_tick_
     * attributes follow at 1 and 2 because the uppercase S sorts before the underscore.
     */
    public static final int[] MusicAuditionSeekBar;
    public static final int MusicAuditionSeekBar_music_tick_height = 1;
    public static final int MusicAuditionSeekBar_music_tick_with = 2;
    public static final int MusicAuditionSeekBar_musicSeekBarTouchPermitted = 0;
    /**
     * Four slots: the IsFSE, IsHT and IsUXE entries take 0 to 2 and the text attribute comes last
     * at 3. MusicDetails has the same layout, so matching suffixes share slot numbers there,
     * though the attribute IDs differ.
     */
    public static final int[] MusicBack;
    public static final int MusicBack_musicBackIsFSE = 0;
    public static final int MusicBack_musicBackIsHT = 1;
    public static final int MusicBack_musicBackIsUXE = 2;
    public static final int MusicBack_musicBackText = 3;
    /**
     * IsEnabled comes before IsFSE because E sorts before F, and Style closes the group at 2.
     */
    public static final int[] MusicButton;
    public static final int MusicButton_musicButtonIsEnabled = 0;
    public static final int MusicButton_musicButtonIsFSE = 1;
    public static final int MusicButton_musicButtonStyle = 2;
    /**
     * The same FSE, HT and UXE suffixes as MusicBack, without a text entry, so each index equals
     * the MusicBack index with the same suffix.
     */
    public static final int[] MusicChangeNext;
    public static final int MusicChangeNext_musicChangeNextIsFSE = 0;
    public static final int MusicChangeNext_musicChangeNextIsHT = 1;
    public static final int MusicChangeNext_musicChangeNextIsUXE = 2;
    public static final int[] MusicCheckbox;
    public static final int MusicCheckbox_musicCheckBoxAnimationStyle = 0;
    public static final int MusicCheckbox_musicCheckBoxIsFSE = 1;
    public static final int[] MusicCollect;
    public static final int MusicCollect_musicCollectCommand = 0;
    public static final int MusicCollect_musicCollectInitTime = 1;
    public static final int MusicCollect_musicCollectIsAnimPlaying = 2;
    public static final int MusicCollect_musicCollectIsCollected = 3;
    public static final int MusicCollect_musicCollectIsFSE = 4;
    public static final int MusicCollect_musicCollectIsInFullScreen = 5;
    public static final int MusicCollect_musicCollectIsInMinibar = 6;
    public static final int MusicCollect_musicCollectIsInTVListFrag = 7;
    public static final int MusicCollect_musicCollectIsVisible = 8;
    public static final int MusicCollect_musicCollectedInit = 9;
    public static final int[] MusicDetails;
    public static final int MusicDetails_musicDetailsIsFSE = 0;
    public static final int MusicDetails_musicDetailsIsHT = 1;
    public static final int MusicDetails_musicDetailsIsUXE = 2;
    public static final int MusicDetails_musicDetailsText = 3;
    /**
     * The largest group: 25 slots, 0 to 24, so its TypedArray has length 25. Within each prefix
     * the bare name precedes its longer variants. For example, CheckText is 1, CheckTextColor 2
     * and CheckTextSize 3. musicDialogStyle sits at 20, between the Right and Title entries.
     */
    public static final int[] MusicDialog;
    public static final int MusicDialog_musicDialogButtonVisibility = 0;
    public static final int MusicDialog_musicDialogCheckText = 1;
    public static final int MusicDialog_musicDialogCheckTextColor = 2;
    public static final int MusicDialog_musicDialogCheckTextSize = 3;
    public static final int MusicDialog_musicDialogDescCenterGravity = 4;
    public static final int MusicDialog_musicDialogDescText = 5;
    public static final int MusicDialog_musicDialogDescTextColor = 6;
    public static final int MusicDialog_musicDialogDescTextSize = 7;
    public static final int MusicDialog_musicDialogDescVisibility = 8;
    public static final int MusicDialog_musicDialogLeftButtonStyle = 9;
    public static final int MusicDialog_musicDialogLeftButtonText = 10;
    public static final int MusicDialog_musicDialogLeftButtonTextSize = 11;
    public static final int MusicDialog_musicDialogOneButtonStyle = 12;
    public static final int MusicDialog_musicDialogOneButtonText = 13;
    public static final int MusicDialog_musicDialogOneButtonTextSize = 14;
    public static final int MusicDialog_musicDialogRadioStyle = 15;
    public static final int MusicDialog_musicDialogRadioVisibility = 16;
    public static final int MusicDialog_musicDialogRightButtonStyle = 17;
    public static final int MusicDialog_musicDialogRightButtonText = 18;
    public static final int MusicDialog_musicDialogRightButtonTextSize = 19;
    public static final int MusicDialog_musicDialogStyle = 20;
    public static final int MusicDialog_musicDialogTitleText = 21;
    public static final int MusicDialog_musicDialogTitleTextColor = 22;
    public static final int MusicDialog_musicDialogTitleTextSize = 23;
    public static final int MusicDialog_musicDialogTitleVisibility = 24;
    /**
     * Seven slots. IsFSE at 1 precedes ItemDistance at 2 because s sorts before t. The two image
     * attributes, SelectImg and UnselectImg, take the last slots, 5 and 6.
     */
    public static final int[] MusicIndicator;
    public static final int MusicIndicator_musicIndicatorCustomization = 0;
    public static final int MusicIndicator_musicIndicatorIsFSE = 1;
    public static final int MusicIndicator_musicIndicatorItemDistance = 2;
    public static final int MusicIndicator_musicIndicatorItemHeight = 3;
    public static final int MusicIndicator_musicIndicatorItemWidth = 4;
    public static final int MusicIndicator_musicIndicatorSelectImg = 5;
    public static final int MusicIndicator_musicIndicatorUnselectImg = 6;
    /**
     * Six slots. The three TV entries fill 3 to 5 in the order TVCollect, TVPlayAll,
     * TVPlaySubscribe, decided by the letters after TV.
     */
    public static final int[] MusicListLayout;
    public static final int MusicListLayout_musicListLayoutFSE = 0;
    public static final int MusicListLayout_musicListLayoutHT = 1;
    public static final int MusicListLayout_musicListLayoutSmall = 2;
    public static final int MusicListLayout_musicListLayoutTVCollect = 3;
    public static final int MusicListLayout_musicListLayoutTVPlayAll = 4;
    public static final int MusicListLayout_musicListLayoutTVPlaySubscribe = 5;
    /**
     * Three slots: FSE 0, Orientation 1, Text 2.
     */
    public static final int[] MusicLoading;
    public static final int MusicLoading_musicLoadingFSE = 0;
    public static final int MusicLoading_musicLoadingOrientation = 1;
    public static final int MusicLoading_musicLoadingText = 2;
    /**
     * These attribute names start with an uppercase M, but ordering still follows the characters
     * after the shared prefix. ShowTag at 2 precedes ShowTagType at 3. SingerText 4, SongText 5
     * and Style 6 follow by their second letters.
     */
    public static final int[] MusicNewSongItem;
    public static final int MusicNewSongItem_MusicNewSongItemLottiePlaying = 0;
    public static final int MusicNewSongItem_MusicNewSongItemNewAlbum = 1;
    public static final int MusicNewSongItem_MusicNewSongItemShowTag = 2;
    public static final int MusicNewSongItem_MusicNewSongItemShowTagType = 3;
    public static final int MusicNewSongItem_MusicNewSongItemSingerText = 4;
    public static final int MusicNewSongItem_MusicNewSongItemSongText = 5;
    public static final int MusicNewSongItem_MusicNewSongItemStyle = 6;
    /**
     * Two naming styles are mixed here. The camel-case musicNormalItem entries take 0 and 1, and
     * the four music_normal_item_ entries take 2 to 5, because N sorts before the underscore after
     * the shared music.
     */
    public static final int[] MusicNormalItem;
    public static final int MusicNormalItem_musicNormalItemDisableBlur = 0;
    public static final int MusicNormalItem_musicNormalItemText = 1;
    public static final int MusicNormalItem_music_normal_item_add_clickListener_to_quickPlay_only = 2;
    public static final int MusicNormalItem_music_normal_item_close_scrolling_optimize = 3;
    public static final int MusicNormalItem_music_normal_item_show_quick_play = 4;
    public static final int MusicNormalItem_music_normal_item_type = 5;
    /**
     * Two slots: the FSE entry at 0 comes before the UXE entry at 1.
     */
    public static final int[] MusicPlayAll;
    public static final int MusicPlayAll_musicPlayAllIsPlayAllFSE = 0;
    public static final int MusicPlayAll_musicPlayAllIsPlayAllUXE = 1;
    /**
     * One slot, holding the attribute that has the same name as the group.
     */
    public static final int[] MusicQRCode;
    public static final int MusicQRCode_musicQRCode = 0;
    /**
     * Five slots. IsQuickPlayFSE at 1 precedes ItemLoading 2 and ItemPlaying 3 because s sorts
     * before t, and Style closes the group at 4.
     */
    public static final int[] MusicQuickPlay;
    public static final int MusicQuickPlay_musicQuickPlayBlurRootLayer = 0;
    public static final int MusicQuickPlay_musicQuickPlayIsQuickPlayFSE = 1;
    public static final int MusicQuickPlay_musicQuickPlayItemLoading = 2;
    public static final int MusicQuickPlay_musicQuickPlayItemPlaying = 3;
    public static final int MusicQuickPlay_musicQuickPlayStyle = 4;
    /**
     * Seven slots: three numbered singer entries, three numbered song entries and a title. The
     * numeric suffix is not the slot. Singer n is at n, but song n is at n + 3, so Song0 is 3 and
     * Song2 is 5. Title is last at 6.
     */
    public static final int[] MusicRankListItem;
    public static final int MusicRankListItem_MusicRankListItemSinger0 = 0;
    public static final int MusicRankListItem_MusicRankListItemSinger1 = 1;
    public static final int MusicRankListItem_MusicRankListItemSinger2 = 2;
    public static final int MusicRankListItem_MusicRankListItemSong0 = 3;
    public static final int MusicRankListItem_MusicRankListItemSong1 = 4;
    public static final int MusicRankListItem_MusicRankListItemSong2 = 5;
    public static final int MusicRankListItem_MusicRankListItemTitle = 6;
    public static final int[] MusicSearchBar;
    public static final int MusicSearchBar_isRTL = 0;
    public static final int MusicSearchBar_musicSearchBarBg = 1;
    public static final int MusicSearchBar_musicSearchBarDeleteImageSize = 2;
    public static final int MusicSearchBar_musicSearchBarMarginEnd = 3;
    public static final int MusicSearchBar_musicSearchBarMarginStart = 4;
    public static final int MusicSearchBar_musicSearchBarPaddingEnd = 5;
    public static final int MusicSearchBar_musicSearchBarPaddingStart = 6;
    public static final int MusicSearchBar_musicSearchBarSearchImageSize = 7;
    public static final int MusicSearchBar_musicSearchBarStyle = 8;
    public static final int MusicSearchBar_musicSearchBarText = 9;
    public static final int MusicSearchBar_musicSearchBarTextColor = 10;
    public static final int MusicSearchBar_musicSearchBarTextColorHighlight = 11;
    public static final int MusicSearchBar_musicSearchBarTextCursorImg = 12;
    public static final int MusicSearchBar_musicSearchBarTextHintColor = 13;
    public static final int MusicSearchBar_musicSearchBarTextSize = 14;
    public static final int MusicSearchBar_musicSearchImage = 15;
    public static final int MusicSearchBar_musicSearchImageDelete = 16;
    /**
     * Two slots: FSE 0, Style 1.
     */
    public static final int[] MusicSeekBarLayout;
    public static final int MusicSeekBarLayout_musicSeekBarFSE = 0;
    public static final int MusicSeekBarLayout_musicSeekBarStyle = 1;
    /**
     * MusicSelectTab and MusicSingerCardItem each hold a single attribute, so 0 is their only
     * valid index.
     */
    public static final int[] MusicSelectTab;
    public static final int MusicSelectTab_musicSelectTabFSE = 0;
    public static final int[] MusicSingerCardItem;
    public static final int MusicSingerCardItem_musicSingerCardItemText = 0;
    /**
     * Two slots. MusicSlidebarBubble below reuses the IsHorizontal and TextSize suffixes, but at 1
     * and 3, because its IsFSE and IsLeftTop entries sit before and between them.
     */
    public static final int[] MusicSlideBar;
    public static final int MusicSlideBar_musicSlideBarIsHorizontal = 0;
    public static final int MusicSlideBar_musicSlideBarTextSize = 1;
    public static final int[] MusicSlidebarBubble;
    public static final int MusicSlidebarBubble_musicSlideBarBubbleIsFSE = 0;
    public static final int MusicSlidebarBubble_musicSlideBarBubbleIsHorizontal = 1;
    public static final int MusicSlidebarBubble_musicSlideBarBubbleIsLeftTop = 2;
    public static final int MusicSlidebarBubble_musicSlideBarBubbleTextSize = 3;
    /**
     * One slot, for musicTVButtonStyle.
     */
    public static final int[] MusicTVButton;
    public static final int MusicTVButton_musicTVButtonStyle = 0;
    /**
     * Eleven slots that match the first eleven of ShapeBlurView one for one. The same suffix gets
     * the same index, for example the radius entry is 10 in both. The IDs still differ because
     * these names carry an extra prefix.
     */
    public static final int[] ShapeBlurAnimationView;
    public static final int ShapeBlurAnimationView_byd_blur_border_color = 0;
    public static final int ShapeBlurAnimationView_byd_blur_border_width = 1;
    public static final int ShapeBlurAnimationView_byd_blur_corner_radius = 2;
    public static final int ShapeBlurAnimationView_byd_blur_corner_radius_bottom_left = 3;
    public static final int ShapeBlurAnimationView_byd_blur_corner_radius_bottom_right = 4;
    public static final int ShapeBlurAnimationView_byd_blur_corner_radius_top_left = 5;
    public static final int ShapeBlurAnimationView_byd_blur_corner_radius_top_right = 6;
    public static final int ShapeBlurAnimationView_byd_blur_down_sample = 7;
    public static final int ShapeBlurAnimationView_byd_blur_mode = 8;
    public static final int ShapeBlurAnimationView_byd_blur_overlay_color = 9;
    public static final int ShapeBlurAnimationView_byd_blur_radius = 10;
    /**
     * Thirteen slots. 0 to 10 are the blur_ attributes, and 11 and 12 are the two shapeBlurView
     * attributes, which sort after them because s follows b. The corner entries run from the
     * general radius at 2, then bottom_left, bottom_right, top_left and top_right at 3 to 6.
     */
    public static final int[] ShapeBlurView;
    public static final int ShapeBlurView_blur_border_color = 0;
    public static final int ShapeBlurView_blur_border_width = 1;
    public static final int ShapeBlurView_blur_corner_radius = 2;
    public static final int ShapeBlurView_blur_corner_radius_bottom_left = 3;
    public static final int ShapeBlurView_blur_corner_radius_bottom_right = 4;
    public static final int ShapeBlurView_blur_corner_radius_top_left = 5;
    public static final int ShapeBlurView_blur_corner_radius_top_right = 6;
    public static final int ShapeBlurView_blur_down_sample = 7;
    public static final int ShapeBlurView_blur_mode = 8;
    public static final int ShapeBlurView_blur_overlay_color = 9;
    public static final int ShapeBlurView_blur_radius = 10;
    public static final int ShapeBlurView_shapeBlurViewCloseScrollingOptimize = 11;
    public static final int ShapeBlurView_shapeBlurViewLitePerformance = 12;

    /**
     * The only constructor is private, so no other class can create an instance. Everything is
     * reached through the static members.
     */
    private R$styleable() {
    }

    static {
        // Runs once, at class initialization, and gives every blank final array its single value.
        // The assignment order differs from the declaration order, which is harmless because no
        // assignment reads another array.
        int[] iArr = {com.fenvevia.byd_music_false_skin.R.attr.musicSeekBarTouchPermitted, com.fenvevia.byd_music_false_skin.R.attr.music_tick_height, com.fenvevia.byd_music_false_skin.R.attr.music_tick_with};
        MusicAuditionSeekBar = iArr;
        // The element order of this literal alone fixes MusicDialog indices 0 to 24. Inserting an
        // entry means renumbering every constant after it.
        int[] iArr2 = {com.fenvevia.byd_music_false_skin.R.attr.musicDialogButtonVisibility, com.fenvevia.byd_music_false_skin.R.attr.musicDialogCheckText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogCheckTextColor, com.fenvevia.byd_music_false_skin.R.attr.musicDialogCheckTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogDescCenterGravity, com.fenvevia.byd_music_false_skin.R.attr.musicDialogDescText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogDescTextColor, com.fenvevia.byd_music_false_skin.R.attr.musicDialogDescTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogDescVisibility, com.fenvevia.byd_music_false_skin.R.attr.musicDialogLeftButtonStyle, com.fenvevia.byd_music_false_skin.R.attr.musicDialogLeftButtonText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogLeftButtonTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogOneButtonStyle, com.fenvevia.byd_music_false_skin.R.attr.musicDialogOneButtonText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogOneButtonTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogRadioStyle, com.fenvevia.byd_music_false_skin.R.attr.musicDialogRadioVisibility, com.fenvevia.byd_music_false_skin.R.attr.musicDialogRightButtonStyle, com.fenvevia.byd_music_false_skin.R.attr.musicDialogRightButtonText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogRightButtonTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogStyle, com.fenvevia.byd_music_false_skin.R.attr.musicDialogTitleText, com.fenvevia.byd_music_false_skin.R.attr.musicDialogTitleTextColor, com.fenvevia.byd_music_false_skin.R.attr.musicDialogTitleTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicDialogTitleVisibility};
        MusicDialog = iArr2;
        MusicLoading = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicLoadingFSE, com.fenvevia.byd_music_false_skin.R.attr.musicLoadingOrientation, com.fenvevia.byd_music_false_skin.R.attr.musicLoadingText};
        ShapeBlurView = new int[]{com.fenvevia.byd_music_false_skin.R.attr.blur_border_color, com.fenvevia.byd_music_false_skin.R.attr.blur_border_width, com.fenvevia.byd_music_false_skin.R.attr.blur_corner_radius, com.fenvevia.byd_music_false_skin.R.attr.blur_corner_radius_bottom_left, com.fenvevia.byd_music_false_skin.R.attr.blur_corner_radius_bottom_right, com.fenvevia.byd_music_false_skin.R.attr.blur_corner_radius_top_left, com.fenvevia.byd_music_false_skin.R.attr.blur_corner_radius_top_right, com.fenvevia.byd_music_false_skin.R.attr.blur_down_sample, com.fenvevia.byd_music_false_skin.R.attr.blur_mode, com.fenvevia.byd_music_false_skin.R.attr.blur_overlay_color, com.fenvevia.byd_music_false_skin.R.attr.blur_radius, com.fenvevia.byd_music_false_skin.R.attr.shapeBlurViewCloseScrollingOptimize, com.fenvevia.byd_music_false_skin.R.attr.shapeBlurViewLitePerformance};
        BaseItemLayout = new int[]{com.fenvevia.byd_music_false_skin.R.attr.BaseItemLayoutDeviceType};
        BydShapeBlurView = new int[]{com.fenvevia.byd_music_false_skin.R.attr.blurRootLayer};
        // Swapping aniRes and imgRes in this literal would make MicroAnimationView_aniRes return
        // the imgRes value. Nothing at compile time or run time reports the swap.
        MicroAnimationView = new int[]{com.fenvevia.byd_music_false_skin.R.attr.aniRes, com.fenvevia.byd_music_false_skin.R.attr.disableLongClick, com.fenvevia.byd_music_false_skin.R.attr.imgRes, com.fenvevia.byd_music_false_skin.R.attr.micro_callClickAfterAnimation, com.fenvevia.byd_music_false_skin.R.attr.needSetDisableAnimation, com.fenvevia.byd_music_false_skin.R.attr.notPerform};
        MusicBack = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicBackIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicBackIsHT, com.fenvevia.byd_music_false_skin.R.attr.musicBackIsUXE, com.fenvevia.byd_music_false_skin.R.attr.musicBackText};
        MusicButton = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicButtonIsEnabled, com.fenvevia.byd_music_false_skin.R.attr.musicButtonIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicButtonStyle};
        MusicChangeNext = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicChangeNextIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicChangeNextIsHT, com.fenvevia.byd_music_false_skin.R.attr.musicChangeNextIsUXE};
        MusicCheckbox = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicCheckBoxAnimationStyle, com.fenvevia.byd_music_false_skin.R.attr.musicCheckBoxIsFSE};
        MusicCollect = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicCollectCommand, com.fenvevia.byd_music_false_skin.R.attr.musicCollectInitTime, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsAnimPlaying, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsCollected, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsInFullScreen, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsInMinibar, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsInTVListFrag, com.fenvevia.byd_music_false_skin.R.attr.musicCollectIsVisible, com.fenvevia.byd_music_false_skin.R.attr.musicCollectedInit};
        MusicDetails = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicDetailsIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicDetailsIsHT, com.fenvevia.byd_music_false_skin.R.attr.musicDetailsIsUXE, com.fenvevia.byd_music_false_skin.R.attr.musicDetailsText};
        MusicIndicator = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorCustomization, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorItemDistance, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorItemHeight, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorItemWidth, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorSelectImg, com.fenvevia.byd_music_false_skin.R.attr.musicIndicatorUnselectImg};
        MusicListLayout = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutFSE, com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutHT, com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutSmall, com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutTVCollect, com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutTVPlayAll, com.fenvevia.byd_music_false_skin.R.attr.musicListLayoutTVPlaySubscribe};
        MusicNewSongItem = new int[]{com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemLottiePlaying, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemNewAlbum, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemShowTag, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemShowTagType, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemSingerText, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemSongText, com.fenvevia.byd_music_false_skin.R.attr.MusicNewSongItemStyle};
        MusicNormalItem = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicNormalItemDisableBlur, com.fenvevia.byd_music_false_skin.R.attr.musicNormalItemText, com.fenvevia.byd_music_false_skin.R.attr.music_normal_item_add_clickListener_to_quickPlay_only, com.fenvevia.byd_music_false_skin.R.attr.music_normal_item_close_scrolling_optimize, com.fenvevia.byd_music_false_skin.R.attr.music_normal_item_show_quick_play, com.fenvevia.byd_music_false_skin.R.attr.music_normal_item_type};
        MusicPlayAll = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicPlayAllIsPlayAllFSE, com.fenvevia.byd_music_false_skin.R.attr.musicPlayAllIsPlayAllUXE};
        MusicQRCode = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicQRCode};
        MusicQuickPlay = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicQuickPlayBlurRootLayer, com.fenvevia.byd_music_false_skin.R.attr.musicQuickPlayIsQuickPlayFSE, com.fenvevia.byd_music_false_skin.R.attr.musicQuickPlayItemLoading, com.fenvevia.byd_music_false_skin.R.attr.musicQuickPlayItemPlaying, com.fenvevia.byd_music_false_skin.R.attr.musicQuickPlayStyle};
        MusicRankListItem = new int[]{com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSinger0, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSinger1, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSinger2, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSong0, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSong1, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemSong2, com.fenvevia.byd_music_false_skin.R.attr.MusicRankListItemTitle};
        // isRTL is the one MusicSearchBar entry without the musicSearch prefix, and it sits first
        // here to match index 0.
        MusicSearchBar = new int[]{com.fenvevia.byd_music_false_skin.R.attr.isRTL, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarBg, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarDeleteImageSize, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarMarginEnd, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarMarginStart, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarPaddingEnd, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarPaddingStart, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarSearchImageSize, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarStyle, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarText, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarTextColor, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarTextColorHighlight, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarTextCursorImg, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarTextHintColor, com.fenvevia.byd_music_false_skin.R.attr.musicSearchBarTextSize, com.fenvevia.byd_music_false_skin.R.attr.musicSearchImage, com.fenvevia.byd_music_false_skin.R.attr.musicSearchImageDelete};
        MusicSeekBarLayout = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicSeekBarFSE, com.fenvevia.byd_music_false_skin.R.attr.musicSeekBarStyle};
        MusicSelectTab = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicSelectTabFSE};
        MusicSingerCardItem = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicSingerCardItemText};
        MusicSlideBar = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarIsHorizontal, com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarTextSize};
        MusicSlidebarBubble = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarBubbleIsFSE, com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarBubbleIsHorizontal, com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarBubbleIsLeftTop, com.fenvevia.byd_music_false_skin.R.attr.musicSlideBarBubbleTextSize};
        MusicTVButton = new int[]{com.fenvevia.byd_music_false_skin.R.attr.musicTVButtonStyle};
        // The last array assigned. After this point, all 29 array fields declared above hold their
        // arrays.
        ShapeBlurAnimationView = new int[]{com.fenvevia.byd_music_false_skin.R.attr.byd_blur_border_color, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_border_width, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_corner_radius, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_corner_radius_bottom_left, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_corner_radius_bottom_right, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_corner_radius_top_left, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_corner_radius_top_right, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_down_sample, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_mode, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_overlay_color, com.fenvevia.byd_music_false_skin.R.attr.byd_blur_radius};
    }
}
