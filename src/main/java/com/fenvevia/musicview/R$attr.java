/*
 * Maps each custom attribute name in this package to its integer ID, held as a compile-time
 * constant. The names are sorted in code-point order, uppercase before lowercase and letters
 * before underscore, and the IDs rise with that order. The list therefore reads as a sorted index
 * in which a name's position predicts where its ID falls. Nothing here assigns values at run time.
 * The private constructor leaves the class as a plain namespace of constants.
 */
package com.fenvevia.musicview;

/**
 * Every field is a static final int set from a literal, so each is a constant expression that the
 * Java compiler copies into any class reading it. An ID changed here only takes effect in code
 * recompiled against it. Because they are constants, the values can also serve as switch case
 * labels.
 */
public final class R$attr {
    /**
     * Uppercase-initial names sort before all lowercase ones. That is why BaseItemLayoutDeviceType
     * has the smallest ID, 2130968584, while aniRes, at 2130968682, comes after
     * MusicRankListItemTitle at 2130968618.
     */
    public static final int BaseItemLayoutDeviceType = 2130968584;
    /**
     * The seven MusicNewSongItem attributes occupy adjacent IDs from 2130968605 to 2130968611, one
     * per name in sorted order, ending with MusicNewSongItemStyle.
     */
    public static final int MusicNewSongItemLottiePlaying = 2130968605;
    public static final int MusicNewSongItemNewAlbum = 2130968606;
    public static final int MusicNewSongItemShowTag = 2130968607;
    public static final int MusicNewSongItemShowTagType = 2130968608;
    public static final int MusicNewSongItemSingerText = 2130968609;
    public static final int MusicNewSongItemSongText = 2130968610;
    public static final int MusicNewSongItemStyle = 2130968611;
    /**
     * The digit suffix is part of each name, so sorting puts Singer0 to Singer2 at 2130968612 to
     * 2130968614, followed by Song0 to Song2 at 2130968615 to 2130968617 and then Title.
     */
    public static final int MusicRankListItemSinger0 = 2130968612;
    public static final int MusicRankListItemSinger1 = 2130968613;
    public static final int MusicRankListItemSinger2 = 2130968614;
    public static final int MusicRankListItemSong0 = 2130968615;
    public static final int MusicRankListItemSong1 = 2130968616;
    public static final int MusicRankListItemSong2 = 2130968617;
    public static final int MusicRankListItemTitle = 2130968618;
    public static final int aniRes = 2130968682;
    /**
     * blurRootLayer comes before the blur_ names, even though both start with blur, because
     * uppercase R sorts before the underscore.
     */
    public static final int blurRootLayer = 2130968741;
    /**
     * Eleven blur_ attributes cover border colour and width, one overall corner radius plus one
     * per corner, down-sampling, mode, overlay colour and radius. Each has its own ID, from
     * 2130968742 to 2130968752.
     */
    public static final int blur_border_color = 2130968742;
    public static final int blur_border_width = 2130968743;
    public static final int blur_corner_radius = 2130968744;
    public static final int blur_corner_radius_bottom_left = 2130968745;
    public static final int blur_corner_radius_bottom_right = 2130968746;
    public static final int blur_corner_radius_top_left = 2130968747;
    public static final int blur_corner_radius_top_right = 2130968748;
    public static final int blur_down_sample = 2130968749;
    public static final int blur_mode = 2130968750;
    public static final int blur_overlay_color = 2130968751;
    public static final int blur_radius = 2130968752;
    /**
     * The same eleven blur names are repeated behind a second prefix, at 2130969081 to 2130969091.
     * These are distinct attributes with distinct IDs, so a value set under one name is not
     * returned when looking up the other's ID.
     */
    public static final int byd_blur_border_color = 2130969081;
    public static final int byd_blur_border_width = 2130969082;
    public static final int byd_blur_corner_radius = 2130969083;
    public static final int byd_blur_corner_radius_bottom_left = 2130969084;
    public static final int byd_blur_corner_radius_bottom_right = 2130969085;
    public static final int byd_blur_corner_radius_top_left = 2130969086;
    public static final int byd_blur_corner_radius_top_right = 2130969087;
    public static final int byd_blur_down_sample = 2130969088;
    public static final int byd_blur_mode = 2130969089;
    public static final int byd_blur_overlay_color = 2130969090;
    public static final int byd_blur_radius = 2130969091;
    public static final int disableLongClick = 2130969297;
    public static final int imgRes = 2130969485;
    public static final int isRTL = 2130969518;
    public static final int micro_callClickAfterAnimation = 2130969802;
    /**
     * The music-prefixed attributes form one unbroken run from 2130969848 to 2130969958, one ID
     * per name. A name's offset in this sorted run is therefore its offset from 2130969848. For
     * example, musicDialogStyle is 46 entries after musicBackIsFSE and has ID 2130969894.
     */
    public static final int musicBackIsFSE = 2130969848;
    public static final int musicBackIsHT = 2130969849;
    public static final int musicBackIsUXE = 2130969850;
    public static final int musicBackText = 2130969851;
    public static final int musicButtonIsEnabled = 2130969852;
    public static final int musicButtonIsFSE = 2130969853;
    public static final int musicButtonStyle = 2130969854;
    public static final int musicChangeNextIsFSE = 2130969855;
    public static final int musicChangeNextIsHT = 2130969856;
    public static final int musicChangeNextIsUXE = 2130969857;
    public static final int musicCheckBoxAnimationStyle = 2130969858;
    public static final int musicCheckBoxIsFSE = 2130969859;
    /**
     * The nine musicCollect names are followed by musicCollectedInit, which sorts last because
     * lowercase e follows the uppercase letters that come after musicCollect in the others.
     */
    public static final int musicCollectCommand = 2130969860;
    public static final int musicCollectInitTime = 2130969861;
    public static final int musicCollectIsAnimPlaying = 2130969862;
    public static final int musicCollectIsCollected = 2130969863;
    public static final int musicCollectIsFSE = 2130969864;
    public static final int musicCollectIsInFullScreen = 2130969865;
    public static final int musicCollectIsInMinibar = 2130969866;
    public static final int musicCollectIsInTVListFrag = 2130969867;
    public static final int musicCollectIsVisible = 2130969868;
    public static final int musicCollectedInit = 2130969869;
    public static final int musicDetailsIsFSE = 2130969870;
    public static final int musicDetailsIsHT = 2130969871;
    public static final int musicDetailsIsUXE = 2130969872;
    public static final int musicDetailsText = 2130969873;
    /**
     * The musicDialog attributes span 25 IDs, from 2130969874 to 2130969898. They cover text,
     * colour, size, style and visibility entries for the title, description, check text, radio and
     * the left, right and single buttons.
     */
    public static final int musicDialogButtonVisibility = 2130969874;
    public static final int musicDialogCheckText = 2130969875;
    public static final int musicDialogCheckTextColor = 2130969876;
    public static final int musicDialogCheckTextSize = 2130969877;
    public static final int musicDialogDescCenterGravity = 2130969878;
    public static final int musicDialogDescText = 2130969879;
    public static final int musicDialogDescTextColor = 2130969880;
    public static final int musicDialogDescTextSize = 2130969881;
    public static final int musicDialogDescVisibility = 2130969882;
    public static final int musicDialogLeftButtonStyle = 2130969883;
    public static final int musicDialogLeftButtonText = 2130969884;
    public static final int musicDialogLeftButtonTextSize = 2130969885;
    public static final int musicDialogOneButtonStyle = 2130969886;
    public static final int musicDialogOneButtonText = 2130969887;
    public static final int musicDialogOneButtonTextSize = 2130969888;
    public static final int musicDialogRadioStyle = 2130969889;
    public static final int musicDialogRadioVisibility = 2130969890;
    public static final int musicDialogRightButtonStyle = 2130969891;
    public static final int musicDialogRightButtonText = 2130969892;
    public static final int musicDialogRightButtonTextSize = 2130969893;
    public static final int musicDialogStyle = 2130969894;
    public static final int musicDialogTitleText = 2130969895;
    public static final int musicDialogTitleTextColor = 2130969896;
    public static final int musicDialogTitleTextSize = 2130969897;
    public static final int musicDialogTitleVisibility = 2130969898;
    /**
     * The seven musicIndicator attributes, at 2130969899 to 2130969905, cover a customization
     * flag, the FSE flag, item spacing and size, and the selected and unselected images.
     */
    public static final int musicIndicatorCustomization = 2130969899;
    public static final int musicIndicatorIsFSE = 2130969900;
    public static final int musicIndicatorItemDistance = 2130969901;
    public static final int musicIndicatorItemHeight = 2130969902;
    public static final int musicIndicatorItemWidth = 2130969903;
    public static final int musicIndicatorSelectImg = 2130969904;
    public static final int musicIndicatorUnselectImg = 2130969905;
    public static final int musicListLayoutFSE = 2130969906;
    public static final int musicListLayoutHT = 2130969907;
    public static final int musicListLayoutSmall = 2130969908;
    public static final int musicListLayoutTVCollect = 2130969909;
    public static final int musicListLayoutTVPlayAll = 2130969910;
    public static final int musicListLayoutTVPlaySubscribe = 2130969911;
    public static final int musicLoadingFSE = 2130969912;
    public static final int musicLoadingOrientation = 2130969913;
    public static final int musicLoadingText = 2130969914;
    public static final int musicNormalItemDisableBlur = 2130969915;
    public static final int musicNormalItemText = 2130969916;
    public static final int musicPlayAllIsPlayAllFSE = 2130969917;
    public static final int musicPlayAllIsPlayAllUXE = 2130969918;
    public static final int musicQRCode = 2130969919;
    public static final int musicQuickPlayBlurRootLayer = 2130969920;
    public static final int musicQuickPlayIsQuickPlayFSE = 2130969921;
    public static final int musicQuickPlayItemLoading = 2130969922;
    public static final int musicQuickPlayItemPlaying = 2130969923;
    public static final int musicQuickPlayStyle = 2130969924;
    public static final int musicSearchBarBg = 2130969925;
    public static final int musicSearchBarDeleteImageSize = 2130969926;
    public static final int musicSearchBarMarginEnd = 2130969927;
    public static final int musicSearchBarMarginStart = 2130969928;
    public static final int musicSearchBarPaddingEnd = 2130969929;
    public static final int musicSearchBarPaddingStart = 2130969930;
    public static final int musicSearchBarSearchImageSize = 2130969931;
    public static final int musicSearchBarStyle = 2130969932;
    public static final int musicSearchBarText = 2130969933;
    public static final int musicSearchBarTextColor = 2130969934;
    public static final int musicSearchBarTextColorHighlight = 2130969935;
    public static final int musicSearchBarTextCursorImg = 2130969936;
    public static final int musicSearchBarTextHintColor = 2130969937;
    public static final int musicSearchBarTextSize = 2130969938;
    public static final int musicSearchImage = 2130969939;
    public static final int musicSearchImageDelete = 2130969940;
    public static final int musicSeekBarFSE = 2130969941;
    public static final int musicSeekBarStyle = 2130969942;
    public static final int musicSeekBarTouchPermitted = 2130969943;
    public static final int musicSelectTabFSE = 2130969944;
    public static final int musicSingerCardItemText = 2130969945;
    public static final int musicSlideBarBubbleIsFSE = 2130969946;
    public static final int musicSlideBarBubbleIsHorizontal = 2130969947;
    public static final int musicSlideBarBubbleIsLeftTop = 2130969948;
    public static final int musicSlideBarBubbleTextSize = 2130969949;
    public static final int musicSlideBarIsHorizontal = 2130969950;
    public static final int musicSlideBarTextSize = 2130969951;
    public static final int musicTVButtonStyle = 2130969952;
    /**
     * The underscore-separated music_ names come after every camel-case music name, because the
     * underscore sorts after all uppercase letters. music_tick_with is spelled as declared, and
     * any reference must use that exact spelling.
     */
    public static final int music_normal_item_add_clickListener_to_quickPlay_only = 2130969953;
    public static final int music_normal_item_close_scrolling_optimize = 2130969954;
    public static final int music_normal_item_show_quick_play = 2130969955;
    public static final int music_normal_item_type = 2130969956;
    public static final int music_tick_height = 2130969957;
    public static final int music_tick_with = 2130969958;
    /**
     * The last three entries are not adjacent to the music run: 2130969980, then 2130970152 and
     * 2130970153. Code must not derive one of these IDs by adding an offset to another.
     */
    public static final int needSetDisableAnimation = 2130969980;
    public static final int shapeBlurViewCloseScrollingOptimize = 2130970152;
    public static final int shapeBlurViewLitePerformance = 2130970153;

    /**
     * The private constructor prevents instances. Every member is static, so an instance would
     * carry no data.
     */
    private R$attr() {
    }
}
