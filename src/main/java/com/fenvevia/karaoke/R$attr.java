/*
 * Defines 2,032 attribute-name constants, each a public static final int, inside a final class
 * that cannot be instantiated. Callers use them only as static fields, such as R$attr.textSize.
 * The values run without a gap from 2130968576 to 2130970607, one per line, and climb by exactly
 * one for each name in sorted order, so no two fields share a value. In hexadecimal the first is
 * 0x7F040000 and the last is 0x7F0407EF, so the low 16 bits of each value equal its zero-based
 * position in the list. Each initializer is a constant expression, so Java copies the number into
 * every class that reads it.
 */
package com.fenvevia.karaoke;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside; every member is a static constant. Names sort by raw character code,
 * not by dictionary order. All uppercase initials come before any lowercase one, and an underscore
 * sorts after uppercase letters but before lowercase ones. Positions and values only line up if
 * that order is kept.
 */
public final class R$attr {
    /**
     * Private and empty, so the class has no instances. The constants are reached statically, and
     * nothing else in the class runs.
     */
    private R$attr() {
    }

    /**
     * First constant and the base of the sequence: 2130968576, index 0. Any entry's value is
     * 2130968576 plus its zero-based position. For example, the eighth entry below it,
     * BaseItemLayoutDeviceType, is 2130968576 + 8 = 2130968584. The eight ArrayRectLoadingView_
     * names take indices 0 to 7 in a row because their suffixes sort a, c, c, d, g, i, i, r.
     */
    public static final int ArrayRectLoadingView_animtion_array = 2130968576;
    public static final int ArrayRectLoadingView_color = 2130968577;
    public static final int ArrayRectLoadingView_count = 2130968578;
    public static final int ArrayRectLoadingView_duration = 2130968579;
    public static final int ArrayRectLoadingView_gravity = 2130968580;
    public static final int ArrayRectLoadingView_item_height = 2130968581;
    public static final int ArrayRectLoadingView_item_width = 2130968582;
    public static final int ArrayRectLoadingView_radius = 2130968583;
    /**
     * Index 8, value 2130968584. It follows the ArrayRectLoadingView_ run because 'B' sorts after
     * 'A', and it is the only name here that starts with 'B'.
     */
    public static final int BaseItemLayoutDeviceType = 2130968584;
    /**
     * Down* names run from index 9 to 11, values 2130968585 to 2130968587. DowncolorValue comes
     * after DownTextSize and DownTextString because uppercase 'T' (84) sorts before lowercase 'c'
     * (99). DownTextSize comes before DownTextString because "Si" sorts before "St".
     */
    public static final int DownTextSize = 2130968585;
    public static final int DownTextString = 2130968586;
    public static final int DowncolorValue = 2130968587;
    /**
     * The FocusLayout names take indices 12 to 21, values 2130968588 to 2130968597.
     * FocusLayoutStyleAttr comes first because 'S' (83) sorts before '_' (95), which leads every
     * FocusLayout_ suffix that follows.
     */
    public static final int FocusLayoutStyleAttr = 2130968588;
    public static final int FocusLayout_animationTime = 2130968589;
    public static final int FocusLayout_animationType = 2130968590;
    public static final int FocusLayout_focusContainerId = 2130968591;
    public static final int FocusLayout_focusDrawable = 2130968592;
    public static final int FocusLayout_scaleValue = 2130968593;
    public static final int FocusLayout_vibrateEnable = 2130968594;
    public static final int FocusLayout_vibrateId = 2130968595;
    public static final int FocusLayout_vibrateTime = 2130968596;
    public static final int FocusLayout_vibrateWidth = 2130968597;
    /**
     * The five GridRecyclerView_ entries take indices 22 to 26, values 2130968598 to 2130968602.
     * Their suffixes are all lowercase, so they sort plainly: rowspace, scrollBottom, scrollTop,
     * spancount, spanspace.
     */
    public static final int GridRecyclerView_rowspace = 2130968598;
    public static final int GridRecyclerView_scrollBottom = 2130968599;
    public static final int GridRecyclerView_scrollTop = 2130968600;
    public static final int GridRecyclerView_spancount = 2130968601;
    public static final int GridRecyclerView_spanspace = 2130968602;
    /**
     * First 'M' entry, index 27, value 2130968603. The M block runs through MusicRankListItemTitle
     * at index 42, value 2130968618. MarqueeTextView_ comes before MusicNewSongItem because 'a'
     * sorts before 'u' at the second character.
     */
    public static final int MarqueeTextView_delay = 2130968603;
    public static final int MarqueeTextView_orientation = 2130968604;
    public static final int MusicNewSongItemLottiePlaying = 2130968605;
    public static final int MusicNewSongItemNewAlbum = 2130968606;
    public static final int MusicNewSongItemShowTag = 2130968607;
    public static final int MusicNewSongItemShowTagType = 2130968608;
    public static final int MusicNewSongItemSingerText = 2130968609;
    public static final int MusicNewSongItemSongText = 2130968610;
    public static final int MusicNewSongItemStyle = 2130968611;
    /**
     * MusicRankListItemSinger0 to Singer2 take indices 36 to 38 and Song0 to Song2 take 39 to 41,
     * because "Si" sorts before "So". The digit endings keep 0, 1, 2 in order.
     */
    public static final int MusicRankListItemSinger0 = 2130968612;
    public static final int MusicRankListItemSinger1 = 2130968613;
    public static final int MusicRankListItemSinger2 = 2130968614;
    public static final int MusicRankListItemSong0 = 2130968615;
    public static final int MusicRankListItemSong1 = 2130968616;
    public static final int MusicRankListItemSong2 = 2130968617;
    public static final int MusicRankListItemTitle = 2130968618;
    /**
     * SharedValue is index 43, value 2130968619, and SharedValueId is index 44. The shorter name
     * comes first because it is a prefix of the longer one.
     */
    public static final int SharedValue = 2130968619;
    public static final int SharedValueId = 2130968620;
    /**
     * StateFrameLayout_EmptyLayout is index 45 and ErrorLayout index 46. 'E' ties and 'm' sorts
     * before 'r', so Empty precedes Error.
     */
    public static final int StateFrameLayout_EmptyLayout = 2130968621;
    public static final int StateFrameLayout_ErrorLayout = 2130968622;
    /**
     * The Up* trio takes indices 47 to 49, values 2130968623 to 2130968625. As with the Down* trio
     * above, UpcolorValue comes last because uppercase 'T' sorts before lowercase 'c'. This ends
     * the 50 names that start with an uppercase letter.
     */
    public static final int UpTextSize = 2130968623;
    public static final int UpTextString = 2130968624;
    public static final int UpcolorValue = 2130968625;
    /**
     * First lowercase-initial name, index 50, value 2130968576 + 50 = 2130968626. Every
     * uppercase-initial name above has a smaller value than any lowercase one below, because of
     * raw character ordering.
     */
    public static final int action = 2130968626;
    public static final int actionBarDivider = 2130968627;
    public static final int actionBarItemBackground = 2130968628;
    public static final int actionBarPopupTheme = 2130968629;
    /**
     * actionBarSize is index 54, value 2130968630. The actionBar names end at
     * actionBarWidgetTheme, index 61, and actionButtonStyle at index 62 follows because "actionBu"
     * sorts after "actionBa".
     */
    public static final int actionBarSize = 2130968630;
    public static final int actionBarSplitStyle = 2130968631;
    public static final int actionBarStyle = 2130968632;
    public static final int actionBarTabBarStyle = 2130968633;
    public static final int actionBarTabStyle = 2130968634;
    public static final int actionBarTabTextStyle = 2130968635;
    public static final int actionBarTheme = 2130968636;
    public static final int actionBarWidgetTheme = 2130968637;
    public static final int actionButtonStyle = 2130968638;
    public static final int actionDropDownStyle = 2130968639;
    public static final int actionLayout = 2130968640;
    public static final int actionMenuTextAppearance = 2130968641;
    public static final int actionMenuTextColor = 2130968642;
    /**
     * The actionMode names take indices 67 to 80, values 2130968643 to 2130968656. actionModeTheme
     * comes before actionModeWebSearchDrawable because 'T' sorts before 'W'.
     */
    public static final int actionModeBackground = 2130968643;
    public static final int actionModeCloseButtonStyle = 2130968644;
    public static final int actionModeCloseContentDescription = 2130968645;
    public static final int actionModeCloseDrawable = 2130968646;
    public static final int actionModeCopyDrawable = 2130968647;
    public static final int actionModeCutDrawable = 2130968648;
    public static final int actionModeFindDrawable = 2130968649;
    public static final int actionModePasteDrawable = 2130968650;
    public static final int actionModePopupWindowStyle = 2130968651;
    public static final int actionModeSelectAllDrawable = 2130968652;
    public static final int actionModeShareDrawable = 2130968653;
    public static final int actionModeSplitBackground = 2130968654;
    public static final int actionModeStyle = 2130968655;
    public static final int actionModeTheme = 2130968656;
    public static final int actionModeWebSearchDrawable = 2130968657;
    public static final int actionOverflowButtonStyle = 2130968658;
    public static final int actionOverflowMenuStyle = 2130968659;
    public static final int actionProviderClass = 2130968660;
    public static final int actionTextColorAlpha = 2130968661;
    public static final int actionViewClass = 2130968662;
    public static final int activityChooserViewStyle = 2130968663;
    /**
     * Names with the afc prefix take indices 88 to 95, values 2130968664 to 2130968671. They sort
     * between activityChooserViewStyle and alertDialog... because "af" falls between "ac" and
     * "al".
     */
    public static final int afcDisableChildrenWhenDisabled = 2130968664;
    public static final int afcDropDownListViewStyle = 2130968665;
    public static final int afcGalleryStyle = 2130968666;
    public static final int afcListPopupWindowStyle = 2130968667;
    public static final int afcPopupPromptView = 2130968668;
    public static final int afcPrompt = 2130968669;
    public static final int afcSpinnerMode = 2130968670;
    public static final int afcSpinnerStyle = 2130968671;
    public static final int alertDialogButtonGroupStyle = 2130968672;
    public static final int alertDialogCenterButtons = 2130968673;
    public static final int alertDialogStyle = 2130968674;
    public static final int alertDialogTheme = 2130968675;
    public static final int alignContent = 2130968676;
    public static final int alignItems = 2130968677;
    public static final int allowStacking = 2130968678;
    /**
     * alpha is index 103, value 2130968679. It comes before alphabeticModifiers because it is that
     * name's prefix.
     */
    public static final int alpha = 2130968679;
    public static final int alphabeticModifiers = 2130968680;
    public static final int altSrc = 2130968681;
    public static final int aniRes = 2130968682;
    public static final int animateCircleAngleTo = 2130968683;
    public static final int animateRelativeTo = 2130968684;
    public static final int animationMode = 2130968685;
    public static final int appBarLayoutStyle = 2130968686;
    public static final int applyMotionScene = 2130968687;
    public static final int arcMode = 2130968688;
    public static final int argType = 2130968689;
    public static final int arrowHeadLength = 2130968690;
    public static final int arrowShaftLength = 2130968691;
    public static final int attributeName = 2130968692;
    public static final int autoCompleteMode = 2130968693;
    public static final int autoCompleteTextViewStyle = 2130968694;
    public static final int autoSizeMaxTextSize = 2130968695;
    public static final int autoSizeMinTextSize = 2130968696;
    public static final int autoSizePresetSizes = 2130968697;
    public static final int autoSizeStepGranularity = 2130968698;
    public static final int autoSizeTextType = 2130968699;
    public static final int autoTransition = 2130968700;
    /**
     * First 'b' entry, index 125, value 2130968701. Everything from action up to this line starts
     * with 'a', so 'a' holds indices 50 to 124.
     */
    public static final int background = 2130968701;
    public static final int backgroundColor = 2130968702;
    public static final int backgroundInsetBottom = 2130968703;
    public static final int backgroundInsetEnd = 2130968704;
    public static final int backgroundInsetStart = 2130968705;
    public static final int backgroundInsetTop = 2130968706;
    public static final int backgroundOverlayColorAlpha = 2130968707;
    public static final int backgroundSplit = 2130968708;
    public static final int backgroundStacked = 2130968709;
    public static final int backgroundTint = 2130968710;
    public static final int backgroundTintMode = 2130968711;
    /**
     * background_color sorts after backgroundTintMode because '_' (95) comes after the uppercase
     * letters 'S' and 'T' at the same position. Index 136, value 2130968712.
     */
    public static final int background_color = 2130968712;
    public static final int background_color_selected = 2130968713;
    public static final int badgeGravity = 2130968714;
    public static final int badgeRadius = 2130968715;
    public static final int badgeStyle = 2130968716;
    public static final int badgeTextAppearance = 2130968717;
    public static final int badgeTextColor = 2130968718;
    public static final int badgeWidePadding = 2130968719;
    public static final int badgeWithTextRadius = 2130968720;
    public static final int barLength = 2130968721;
    public static final int barrierAllowsGoneWidgets = 2130968722;
    public static final int barrierDirection = 2130968723;
    public static final int barrierMargin = 2130968724;
    /**
     * The behavior_ names take indices 149 to 159, values 2130968725 to 2130968735.
     * behavior_skipCollapsed is the last before bg at index 160, because "be" sorts before "bg".
     */
    public static final int behavior_autoHide = 2130968725;
    public static final int behavior_autoShrink = 2130968726;
    public static final int behavior_draggable = 2130968727;
    public static final int behavior_expandedOffset = 2130968728;
    public static final int behavior_fitToContents = 2130968729;
    public static final int behavior_halfExpandedRatio = 2130968730;
    public static final int behavior_hideable = 2130968731;
    public static final int behavior_overlapTop = 2130968732;
    public static final int behavior_peekHeight = 2130968733;
    public static final int behavior_saveFlags = 2130968734;
    public static final int behavior_skipCollapsed = 2130968735;
    /**
     * bg is index 160, value 2130968736. It is shorter than and a prefix of bg_alpha, so it comes
     * first. The bg_ names follow at 161 to 163.
     */
    public static final int bg = 2130968736;
    public static final int bg_alpha = 2130968737;
    public static final int bg_layout_height = 2130968738;
    public static final int bg_layout_width = 2130968739;
    public static final int blendSrc = 2130968740;
    public static final int blurRootLayer = 2130968741;
    /**
     * The blur_ names take indices 166 to 176, values 2130968742 to 2130968752. The names starting
     * byd_blur_ near the end of the 'b' block hold separate values, 2130969081 to 2130969091, so
     * the two sets never collide.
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
    public static final int borderImage = 2130968753;
    public static final int borderImageMargin = 2130968754;
    public static final int borderRound = 2130968755;
    public static final int borderRoundPercent = 2130968756;
    public static final int borderWidth = 2130968757;
    public static final int borderlessButtonStyle = 2130968758;
    public static final int bottomAppBarStyle = 2130968759;
    public static final int bottomFadingDrawable = 2130968760;
    public static final int bottomNavigationStyle = 2130968761;
    public static final int bottomSheetDialogTheme = 2130968762;
    public static final int bottomSheetStyle = 2130968763;
    public static final int bottomText = 2130968764;
    public static final int bottomTextColor = 2130968765;
    public static final int bottomTextOffset = 2130968766;
    public static final int bottomTextSize = 2130968767;
    /**
     * bottom_text sorts after bottomTextSize at index 192, value 2130968768, because '_' comes
     * after 'T'. Index 192 is 2130968576 + 192.
     */
    public static final int bottom_text = 2130968768;
    public static final int boxBackgroundColor = 2130968769;
    public static final int boxBackgroundMode = 2130968770;
    public static final int boxCollapsedPaddingTop = 2130968771;
    public static final int boxCornerRadiusBottomEnd = 2130968772;
    public static final int boxCornerRadiusBottomStart = 2130968773;
    public static final int boxCornerRadiusTopEnd = 2130968774;
    public static final int boxCornerRadiusTopStart = 2130968775;
    public static final int boxStrokeColor = 2130968776;
    public static final int boxStrokeErrorColor = 2130968777;
    public static final int boxStrokeWidth = 2130968778;
    public static final int boxStrokeWidthFocused = 2130968779;
    public static final int brightness = 2130968780;
    public static final int btmLineHeight = 2130968781;
    public static final int btmLineLength = 2130968782;
    public static final int btnImage = 2130968783;
    public static final int btnString = 2130968784;
    /**
     * The buttonBar names take indices 209 to 213, and the other button names run to
     * buttonTintMode at index 229, value 2130968805. buttonStyle and buttonStyleSmall follow
     * buttonPositiveBg because 'S' sorts after 'P'.
     */
    public static final int buttonBarButtonStyle = 2130968785;
    public static final int buttonBarNegativeButtonStyle = 2130968786;
    public static final int buttonBarNeutralButtonStyle = 2130968787;
    public static final int buttonBarPositiveButtonStyle = 2130968788;
    public static final int buttonBarStyle = 2130968789;
    public static final int buttonBg = 2130968790;
    public static final int buttonCompat = 2130968791;
    public static final int buttonContent = 2130968792;
    public static final int buttonGravity = 2130968793;
    public static final int buttonIcon = 2130968794;
    public static final int buttonIconDimen = 2130968795;
    public static final int buttonIconFocus = 2130968796;
    public static final int buttonIconNormal = 2130968797;
    public static final int buttonNegativeBg = 2130968798;
    public static final int buttonOperationColor = 2130968799;
    public static final int buttonPanelSideLayout = 2130968800;
    public static final int buttonPositiveBg = 2130968801;
    public static final int buttonStyle = 2130968802;
    public static final int buttonStyleSmall = 2130968803;
    public static final int buttonTint = 2130968804;
    public static final int buttonTintMode = 2130968805;
    /**
     * First name with the byd prefix, index 230, value 2130968806. The byd names that go straight
     * into an uppercase letter run to bydTitleTabSt at index 504, value 2130969080. Then the byd_
     * names follow, because '_' sorts after every uppercase letter.
     */
    public static final int bydAlertDialogBgColor = 2130968806;
    public static final int bydAlertDialogDimAmount = 2130968807;
    public static final int bydAlertDialogMessageTextColor = 2130968808;
    public static final int bydAlertDialogScrollBarColor = 2130968809;
    public static final int bydAlertDialogTitleTextColor = 2130968810;
    public static final int bydBackgroundColor = 2130968811;
    public static final int bydBadgeGravity = 2130968812;
    public static final int bydBadgeTextColor = 2130968813;
    public static final int bydBoxDefaultStrokeColor = 2130968814;
    public static final int bydBoxDisabledStrokeColor = 2130968815;
    public static final int bydBoxHoveredStrokeColor = 2130968816;
    public static final int bydBoxStrokeDisabledWidth = 2130968817;
    public static final int bydBoxStrokeErrorColor = 2130968818;
    public static final int bydBoxStrokeErrorWidth = 2130968819;
    public static final int bydBoxStrokeWidthFocused = 2130968820;
    public static final int bydButtonDisabledMask = 2130968821;
    public static final int bydButtonIcon = 2130968822;
    public static final int bydButtonIsNeedZoom = 2130968823;
    /**
     * bydButtonSmallStyle and its numbered forms 2 to 5 take indices 248 to 252. bydButtonStyle
     * and its forms take 253 to 257: "Sm" sorts before "St", and a bare name sorts before the same
     * name with a digit.
     */
    public static final int bydButtonSmallStyle = 2130968824;
    public static final int bydButtonSmallStyle2 = 2130968825;
    public static final int bydButtonSmallStyle3 = 2130968826;
    public static final int bydButtonSmallStyle4 = 2130968827;
    public static final int bydButtonSmallStyle5 = 2130968828;
    public static final int bydButtonStyle = 2130968829;
    public static final int bydButtonStyle2 = 2130968830;
    public static final int bydButtonStyle3 = 2130968831;
    public static final int bydButtonStyle4 = 2130968832;
    public static final int bydButtonStyle5 = 2130968833;
    public static final int bydButtonWidgetBg = 2130968834;
    public static final int bydCheckboxStyle = 2130968835;
    public static final int bydCheckboxStyle2 = 2130968836;
    public static final int bydCheckboxStyle3 = 2130968837;
    public static final int bydCustomIndeterminate = 2130968838;
    public static final int bydDatePickerStyle = 2130968839;
    public static final int bydDeviceCtrlWay = 2130968840;
    public static final int bydDeviceType = 2130968841;
    public static final int bydDialogButtonNaturalStyle = 2130968842;
    public static final int bydDialogButtonNegativeStyle = 2130968843;
    public static final int bydDialogButtonPositiveStyle = 2130968844;
    public static final int bydDividerHeight = 2130968845;
    public static final int bydEditTextStyle = 2130968846;
    public static final int bydEndIconCheckable = 2130968847;
    public static final int bydErrorContentDescription = 2130968848;
    public static final int bydErrorIconDrawable = 2130968849;
    public static final int bydErrorIconTint = 2130968850;
    public static final int bydErrorIconTintMode = 2130968851;
    public static final int bydExpandedHintEnabled = 2130968852;
    public static final int bydIsTmExtends = 2130968853;
    public static final int bydMaxCharacterCount = 2130968854;
    public static final int bydMode = 2130968855;
    public static final int bydNumber = 2130968856;
    /**
     * The bydNumberPicker names take indices 281 to 286, values 2130968857 to 2130968862.
     * Default... comes before Selected... and Style, then WheelItem last, by plain letter order.
     */
    public static final int bydNumberPickerDefaultTextColor = 2130968857;
    public static final int bydNumberPickerDefaultTextSize = 2130968858;
    public static final int bydNumberPickerSelectedTextColor = 2130968859;
    public static final int bydNumberPickerSelectedTextSize = 2130968860;
    public static final int bydNumberPickerStyle = 2130968861;
    public static final int bydNumberPickerWheelItem = 2130968862;
    public static final int bydOrientation = 2130968863;
    public static final int bydPickerSelectedBg = 2130968864;
    public static final int bydPlaceholderText = 2130968865;
    public static final int bydPlaceholderTextAppearance = 2130968866;
    public static final int bydPlaceholderTextColor = 2130968867;
    public static final int bydPrefixText = 2130968868;
    public static final int bydPrefixTextAppearance = 2130968869;
    public static final int bydPrefixTextColor = 2130968870;
    public static final int bydPressMask = 2130968871;
    public static final int bydProgressBarStyle = 2130968872;
    public static final int bydProgressBarStyleHorizontal = 2130968873;
    public static final int bydProgressBarStyleSmall = 2130968874;
    /**
     * First bydPvt name, index 299, value 2130968875. The bydPvt run ends at bydPvtWarningColor,
     * index 466, value 2130969042, so it holds 168 consecutive values.
     */
    public static final int bydPvtBoxBgDisabledColor = 2130968875;
    public static final int bydPvtButtonLargeLoadingBg = 2130968876;
    public static final int bydPvtButtonLargePrimaryTextColor = 2130968877;
    public static final int bydPvtButtonLoadingBg = 2130968878;
    public static final int bydPvtButtonSmallLoadingBg = 2130968879;
    public static final int bydPvtCheckboxCheckFocusTickPathColor = 2130968880;
    public static final int bydPvtCheckboxCheckPathStrokeColor = 2130968881;
    public static final int bydPvtCheckboxCheckSolidPathColor = 2130968882;
    public static final int bydPvtCheckboxCheckTickPathColor = 2130968883;
    public static final int bydPvtCheckboxDisablePathColor = 2130968884;
    public static final int bydPvtCheckboxNormalPathColor = 2130968885;
    public static final int bydPvtCheckboxNormalSolidPathColor = 2130968886;
    public static final int bydPvtCheckboxNormalStrokePathColor = 2130968887;
    /**
     * bydPvtContainer1BgColor to bydPvtContainer5BgColor take indices 312 to 318. The extra
     * Container4 forms, Bg then BgDisabled then BgFocus, sit between 4 and 5 because digit order
     * decides before the suffix does.
     */
    public static final int bydPvtContainer1BgColor = 2130968888;
    public static final int bydPvtContainer2BgColor = 2130968889;
    public static final int bydPvtContainer3BgColor = 2130968890;
    public static final int bydPvtContainer4BgColor = 2130968891;
    public static final int bydPvtContainer4BgDisabledColor = 2130968892;
    public static final int bydPvtContainer4BgFocusColor = 2130968893;
    public static final int bydPvtContainer5BgColor = 2130968894;
    public static final int bydPvtContentPadding = 2130968895;
    public static final int bydPvtDefaultColor = 2130968896;
    public static final int bydPvtDeleteIconColor = 2130968897;
    public static final int bydPvtDialogThemeModeId = 2130968898;
    public static final int bydPvtDisabledColor = 2130968899;
    public static final int bydPvtDividerBlockBgColor = 2130968900;
    public static final int bydPvtDividerBlockHorizontalPadding = 2130968901;
    public static final int bydPvtDividerBlockVeriticalPadding = 2130968902;
    public static final int bydPvtEndIconViewBg = 2130968903;
    /**
     * The bydPvtFontSize names take indices 328 to 334. Body1 to Body4 come before Header1 to
     * Header3 because 'B' sorts before 'H'.
     */
    public static final int bydPvtFontSizeBody1 = 2130968904;
    public static final int bydPvtFontSizeBody2 = 2130968905;
    public static final int bydPvtFontSizeBody3 = 2130968906;
    public static final int bydPvtFontSizeBody4 = 2130968907;
    public static final int bydPvtFontSizeHeader1 = 2130968908;
    public static final int bydPvtFontSizeHeader2 = 2130968909;
    public static final int bydPvtFontSizeHeader3 = 2130968910;
    public static final int bydPvtFunctionColor = 2130968911;
    public static final int bydPvtHSlideBarFocusedBg = 2130968912;
    public static final int bydPvtIconTextSpacing = 2130968913;
    public static final int bydPvtInverseColorDefault = 2130968914;
    public static final int bydPvtListItemSubIconColor = 2130968915;
    public static final int bydPvtListItemSummaryTextColor = 2130968916;
    public static final int bydPvtListItemTitleTextColor = 2130968917;
    public static final int bydPvtNumberPickerSecondDefaultTextColorValue = 2130968918;
    public static final int bydPvtPopupMenuBgColor = 2130968919;
    public static final int bydPvtPopupMenuItemForegroundPressColor = 2130968920;
    public static final int bydPvtPopupMenuItemStrokeFocusColor = 2130968921;
    public static final int bydPvtPopupMenuShadowColor = 2130968922;
    public static final int bydPvtPressColor = 2130968923;
    public static final int bydPvtProgressBarBgColor = 2130968924;
    public static final int bydPvtProgressBarColor = 2130968925;
    public static final int bydPvtProgressCircleDrawableLarge = 2130968926;
    public static final int bydPvtProgressCircleDrawableSmall = 2130968927;
    public static final int bydPvtRadioButtonCheckSolidPathColor = 2130968928;
    public static final int bydPvtRadioButtonDisableStrokePathColor = 2130968929;
    public static final int bydPvtRadioButtonNormalSolidPathColor = 2130968930;
    public static final int bydPvtRadioButtonNormalStrokePathColor = 2130968931;
    public static final int bydPvtRadioButtonSolidPathColor = 2130968932;
    public static final int bydPvtRadioButtonStrokePathColor = 2130968933;
    public static final int bydPvtRemindBgColor = 2130968934;
    public static final int bydPvtScrollBarBgColor = 2130968935;
    public static final int bydPvtScrollBarFocusBgColor = 2130968936;
    public static final int bydPvtSearchIconColor = 2130968937;
    public static final int bydPvtSearchIconDividerColor = 2130968938;
    public static final int bydPvtSecondaryColor = 2130968939;
    /**
     * The bydPvtSideBar names run from index 364 to 382, and then bydPvtSidebar with a lowercase
     * 'b' follows at 384 to 390. Lowercase 'b' sorts after every uppercase letter, so the two
     * spellings form separate blocks.
     */
    public static final int bydPvtSideBarDefBackgroundDrawable = 2130968940;
    public static final int bydPvtSideBarIndicatorColor = 2130968941;
    public static final int bydPvtSideBarIndicatorWidthNarrow = 2130968942;
    public static final int bydPvtSideBarTabDefTextColor = 2130968943;
    public static final int bydPvtSideBarTabDefaultTextCR = 2130968944;
    public static final int bydPvtSideBarTabDisabledTextCR = 2130968945;
    public static final int bydPvtSideBarTabDisabledTextColor = 2130968946;
    public static final int bydPvtSideBarTabIconHeight = 2130968947;
    public static final int bydPvtSideBarTabIconWidth = 2130968948;
    public static final int bydPvtSideBarTabIndicator = 2130968949;
    public static final int bydPvtSideBarTabMargin = 2130968950;
    public static final int bydPvtSideBarTabSelectedDisabledTextCR = 2130968951;
    public static final int bydPvtSideBarTabSelectedDisabledTextColor = 2130968952;
    public static final int bydPvtSideBarTabSelectedTextCR = 2130968953;
    public static final int bydPvtSideBarTabSelectedTextColor = 2130968954;
    public static final int bydPvtSideBarTabTextAppearance = 2130968955;
    public static final int bydPvtSideBarTabViewDefBackgroundDrawable = 2130968956;
    public static final int bydPvtSideBarTabViewHorizontal = 2130968957;
    public static final int bydPvtSideBarTabViewNarrow = 2130968958;
    public static final int bydPvtSideBarTabViewWide = 2130968959;
    public static final int bydPvtSidebarHorizontalIndicatorMarginEnd = 2130968960;
    public static final int bydPvtSidebarHorizontalIndicatorMarginStart = 2130968961;
    public static final int bydPvtSidebarIndicatorPaddingStart = 2130968962;
    public static final int bydPvtSidebarNarrowTabMarginTop = 2130968963;
    public static final int bydPvtSidebarVerticalIndicatorMarginEnd = 2130968964;
    public static final int bydPvtSidebarVerticalIndicatorMarginStart = 2130968965;
    public static final int bydPvtSidebarWideTabMarginTop = 2130968966;
    /**
     * The bydPvtSlideBar names take indices 391 to 411, values 2130968967 to 2130968987. They come
     * after bydPvtSidebar because 'l' sorts after 'i' at the same position.
     */
    public static final int bydPvtSlideBarBg = 2130968967;
    public static final int bydPvtSlideBarBgInnerPadding = 2130968968;
    public static final int bydPvtSlideBarDefaultTextColor = 2130968969;
    public static final int bydPvtSlideBarDefaultTextDisabledColor = 2130968970;
    public static final int bydPvtSlideBarDefaultTextSize = 2130968971;
    public static final int bydPvtSlideBarIconSize = 2130968972;
    public static final int bydPvtSlideBarInnerTextColor = 2130968973;
    public static final int bydPvtSlideBarInnerTextDisabledColor = 2130968974;
    public static final int bydPvtSlideBarInnerViewPadding = 2130968975;
    public static final int bydPvtSlideBarPopLayout = 2130968976;
    public static final int bydPvtSlideBarPopupBg = 2130968977;
    public static final int bydPvtSlideBarPopupOffsetY = 2130968978;
    public static final int bydPvtSlideBarProgressColor = 2130968979;
    public static final int bydPvtSlideBarProgressDisabledColor = 2130968980;
    public static final int bydPvtSlideBarProgressFocusedColor = 2130968981;
    public static final int bydPvtSlideBarRadius = 2130968982;
    public static final int bydPvtSlideBarStrokeColor = 2130968983;
    public static final int bydPvtSlideBarStrokeWidth = 2130968984;
    public static final int bydPvtSlideBarThumbDisabled = 2130968985;
    public static final int bydPvtSlideBarThumbFocusedBg = 2130968986;
    public static final int bydPvtSlideBarThumbWidth = 2130968987;
    public static final int bydPvtSwitchThumbSel = 2130968988;
    public static final int bydPvtSwitchTrackSel = 2130968989;
    public static final int bydPvtTabCenterPaddingBottom = 2130968990;
    public static final int bydPvtTabCenterPaddingTop = 2130968991;
    /**
     * The bydPvtTabLayout names take indices 416 to 437, values 2130968992 to 2130969013.
     * bydPvtTabCenterPaddingBottom and Top come just before them, at 414 and 415, because 'C'
     * sorts before 'L'.
     */
    public static final int bydPvtTabLayoutDefBackgroundDrawable = 2130968992;
    public static final int bydPvtTabLayoutDefaultBg = 2130968993;
    public static final int bydPvtTabLayoutDefaultHeight = 2130968994;
    public static final int bydPvtTabLayoutDisBackgroundDrawable = 2130968995;
    public static final int bydPvtTabLayoutDisTextColor = 2130968996;
    public static final int bydPvtTabLayoutDisabledBg = 2130968997;
    public static final int bydPvtTabLayoutDisabledTextColor = 2130968998;
    public static final int bydPvtTabLayoutFocusCheckMarkColor = 2130968999;
    public static final int bydPvtTabLayoutFocusCircleColor = 2130969000;
    public static final int bydPvtTabLayoutFocusedTextColor = 2130969001;
    public static final int bydPvtTabLayoutIndicatorColor = 2130969002;
    public static final int bydPvtTabLayoutIndicatorDisColor = 2130969003;
    public static final int bydPvtTabLayoutIndicatorDisabledColor = 2130969004;
    public static final int bydPvtTabLayoutSelectDisTextColor = 2130969005;
    public static final int bydPvtTabLayoutSelectDisabledTextColor = 2130969006;
    public static final int bydPvtTabLayoutSelectedCircleColor = 2130969007;
    public static final int bydPvtTabLayoutSelectedDisabledCheckMarkColor = 2130969008;
    public static final int bydPvtTabLayoutSelectedDisabledCircleColor = 2130969009;
    public static final int bydPvtTabLayoutSelectedTextColor = 2130969010;
    public static final int bydPvtTabLayoutTabTextMultiLineSize = 2130969011;
    public static final int bydPvtTabLayoutToolTipsEnable = 2130969012;
    public static final int bydPvtTabLayoutUnSelectedTextColor = 2130969013;
    public static final int bydPvtTertiaryTextColor = 2130969014;
    public static final int bydPvtTextSelectedColor = 2130969015;
    public static final int bydPvtTitleBarHorizontalMargin = 2130969016;
    public static final int bydPvtTitleBarIconMargin = 2130969017;
    public static final int bydPvtTitleBarIconSize = 2130969018;
    public static final int bydPvtTitleScrollViewDefHT = 2130969019;
    public static final int bydPvtTitleScrollViewToolTipsEnable = 2130969020;
    /**
     * The bydPvtTitleTab names take indices 445 to 462. bydPvtTitleScrollViewDefHT and its
     * neighbour come first because 'S' sorts before 'T'.
     */
    public static final int bydPvtTitleTabFocusBackground = 2130969021;
    public static final int bydPvtTitleTabFocusSelectedIcon = 2130969022;
    public static final int bydPvtTitleTabFocusedBgColor = 2130969023;
    public static final int bydPvtTitleTabFocusedTextColor = 2130969024;
    public static final int bydPvtTitleTabHorizontalMargin = 2130969025;
    public static final int bydPvtTitleTabImageViewStyle = 2130969026;
    public static final int bydPvtTitleTabIndicator = 2130969027;
    public static final int bydPvtTitleTabIndicatorColor = 2130969028;
    public static final int bydPvtTitleTabIndicatorDefWH = 2130969029;
    public static final int bydPvtTitleTabIndicatorMaxWH = 2130969030;
    public static final int bydPvtTitleTabIndicatorMinWH = 2130969031;
    public static final int bydPvtTitleTabPaddingVertical = 2130969032;
    public static final int bydPvtTitleTabScrollViewCenterTextSize = 2130969033;
    public static final int bydPvtTitleTabSelectedBgColor = 2130969034;
    public static final int bydPvtTitleTabSelectedColor = 2130969035;
    public static final int bydPvtTitleTabSelectedIcon = 2130969036;
    public static final int bydPvtTitleTabTextMultiLineSize = 2130969037;
    public static final int bydPvtTitleTabUnSelectedColor = 2130969038;
    public static final int bydPvtVSlideBarInnerViewPadding = 2130969039;
    public static final int bydPvtVSlideBarMinWH = 2130969040;
    public static final int bydPvtVerticalSlideBarBg = 2130969041;
    public static final int bydPvtWarningColor = 2130969042;
    public static final int bydRadioButtonStyle = 2130969043;
    public static final int bydRadioGroupItemStyle = 2130969044;
    public static final int bydRadioGroupStyle = 2130969045;
    public static final int bydSeekBarStyle = 2130969046;
    public static final int bydShowSubIcon = 2130969047;
    public static final int bydShowTitleInfoIcon = 2130969048;
    public static final int bydSideBarIconVisibility = 2130969049;
    public static final int bydSideBarLayoutOrientation = 2130969050;
    public static final int bydSideBarType = 2130969051;
    /**
     * The bydSlideBar names take indices 476 to 487, values 2130969052 to 2130969063.
     * bydSlideBarMinValue comes before bydSlideBarMinValueShow because it is that name's prefix.
     */
    public static final int bydSlideBarCustomProgressDrawable = 2130969052;
    public static final int bydSlideBarCustomThumb = 2130969053;
    public static final int bydSlideBarEndValue = 2130969054;
    public static final int bydSlideBarMaskColor = 2130969055;
    public static final int bydSlideBarMaxValue = 2130969056;
    public static final int bydSlideBarMinValue = 2130969057;
    public static final int bydSlideBarMinValueShow = 2130969058;
    public static final int bydSlideBarProgressValue = 2130969059;
    public static final int bydSlideBarShowEndValue = 2130969060;
    public static final int bydSlideBarShowStartValue = 2130969061;
    public static final int bydSlideBarStartValue = 2130969062;
    public static final int bydSlideBarStyle = 2130969063;
    public static final int bydStartIconCheckable = 2130969064;
    public static final int bydSuffixText = 2130969065;
    public static final int bydSuffixTextAppearance = 2130969066;
    public static final int bydSuffixTextColor = 2130969067;
    public static final int bydSwitchStyle = 2130969068;
    public static final int bydTabFocusBackground = 2130969069;
    public static final int bydTabFocusSelectedIcon = 2130969070;
    public static final int bydTabFocusedTextColor = 2130969071;
    public static final int bydTabGravity = 2130969072;
    public static final int bydTabIconLayout = 2130969073;
    public static final int bydTabLayout = 2130969074;
    public static final int bydTabSelectedDisabledIcon = 2130969075;
    public static final int bydTabSelectedIcon = 2130969076;
    public static final int bydTextButtonStyle = 2130969077;
    public static final int bydTimePickerStyle = 2130969078;
    public static final int bydTitleTabCenterSt = 2130969079;
    public static final int bydTitleTabSt = 2130969080;
    /**
     * First byd_ name, index 505, value 2130969081. It follows bydTitleTabSt because '_' sorts
     * after 'T'. The byd_blur_ names run to 2130969091, and byd_lottie_fileName and
     * byd_lottie_rawRes take 2130969092 and 2130969093.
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
    public static final int byd_lottie_fileName = 2130969092;
    public static final int byd_lottie_rawRes = 2130969093;
    /**
     * First 'c' entry, index 518, value 2130969094. Every 'b' name therefore sits at indices 125
     * to 517, values 2130968701 to 2130969093.
     */
    public static final int calendarViewShown = 2130969094;
    public static final int cardBackgroundColor = 2130969095;
    public static final int cardCornerRadius = 2130969096;
    public static final int cardElevation = 2130969097;
    public static final int cardForegroundColor = 2130969098;
    public static final int cardMaxElevation = 2130969099;
    public static final int cardPreventCornerOverlap = 2130969100;
    public static final int cardUseCompatPadding = 2130969101;
    public static final int cardViewStyle = 2130969102;
    /**
     * The carousel_ names take indices 527 to 536. carousel_touchUpMode comes before
     * carousel_touchUp_dampeningFactor because 'M' sorts before '_'.
     */
    public static final int carousel_backwardTransition = 2130969103;
    public static final int carousel_emptyViewsBehavior = 2130969104;
    public static final int carousel_firstView = 2130969105;
    public static final int carousel_forwardTransition = 2130969106;
    public static final int carousel_infinite = 2130969107;
    public static final int carousel_nextState = 2130969108;
    public static final int carousel_previousState = 2130969109;
    public static final int carousel_touchUpMode = 2130969110;
    public static final int carousel_touchUp_dampeningFactor = 2130969111;
    public static final int carousel_touchUp_velocityThreshold = 2130969112;
    public static final int cellPosition = 2130969113;
    public static final int centerDrawable = 2130969114;
    public static final int chainUseRtl = 2130969115;
    public static final int checkBoxOnOffSelector = 2130969116;
    public static final int checkBoxSelector = 2130969117;
    public static final int checkMarkCompat = 2130969118;
    public static final int checkMarkTint = 2130969119;
    public static final int checkMarkTintMode = 2130969120;
    public static final int checkboxStyle = 2130969121;
    public static final int checkedButton = 2130969122;
    public static final int checkedChip = 2130969123;
    public static final int checkedIcon = 2130969124;
    public static final int checkedIconEnabled = 2130969125;
    public static final int checkedIconMargin = 2130969126;
    public static final int checkedIconSize = 2130969127;
    public static final int checkedIconTint = 2130969128;
    public static final int checkedIconVisible = 2130969129;
    public static final int checkedTextViewStyle = 2130969130;
    public static final int chipBackgroundColor = 2130969131;
    public static final int chipCornerRadius = 2130969132;
    public static final int chipEndPadding = 2130969133;
    public static final int chipGroupStyle = 2130969134;
    public static final int chipIcon = 2130969135;
    public static final int chipIconEnabled = 2130969136;
    public static final int chipIconSize = 2130969137;
    public static final int chipIconTint = 2130969138;
    public static final int chipIconVisible = 2130969139;
    public static final int chipMinHeight = 2130969140;
    public static final int chipMinTouchTargetSize = 2130969141;
    public static final int chipSpacing = 2130969142;
    public static final int chipSpacingHorizontal = 2130969143;
    public static final int chipSpacingVertical = 2130969144;
    public static final int chipStandaloneStyle = 2130969145;
    public static final int chipStartPadding = 2130969146;
    public static final int chipStrokeColor = 2130969147;
    public static final int chipStrokeWidth = 2130969148;
    public static final int chipStyle = 2130969149;
    public static final int chipSurfaceColor = 2130969150;
    /**
     * The ci_ names take indices 575 to 583, values 2130969151 to 2130969159. They come after
     * chipSurfaceColor because "ci" sorts after "ch".
     */
    public static final int ci_animator = 2130969151;
    public static final int ci_animator_reverse = 2130969152;
    public static final int ci_drawable = 2130969153;
    public static final int ci_drawable_unselected = 2130969154;
    public static final int ci_gravity = 2130969155;
    public static final int ci_height = 2130969156;
    public static final int ci_margin = 2130969157;
    public static final int ci_orientation = 2130969158;
    public static final int ci_width = 2130969159;
    public static final int circleLineBgColor = 2130969160;
    public static final int circleLineColor = 2130969161;
    public static final int circleLineWidth = 2130969162;
    public static final int circleRadius = 2130969163;
    public static final int circularProgressIndicatorStyle = 2130969164;
    public static final int circularflow_angles = 2130969165;
    public static final int circularflow_defaultAngle = 2130969166;
    public static final int circularflow_defaultRadius = 2130969167;
    public static final int circularflow_radiusInDP = 2130969168;
    public static final int circularflow_viewCenter = 2130969169;
    public static final int clearFocusOnBack = 2130969170;
    public static final int clearsTag = 2130969171;
    public static final int clickAction = 2130969172;
    public static final int clockFaceBackgroundColor = 2130969173;
    public static final int clockHandColor = 2130969174;
    public static final int clockIcon = 2130969175;
    public static final int clockNumberTextColor = 2130969176;
    public static final int closeIcon = 2130969177;
    public static final int closeIconEnabled = 2130969178;
    public static final int closeIconEndPadding = 2130969179;
    public static final int closeIconSize = 2130969180;
    public static final int closeIconStartPadding = 2130969181;
    public static final int closeIconTint = 2130969182;
    public static final int closeIconVisible = 2130969183;
    public static final int closeItemLayout = 2130969184;
    public static final int collapseContentDescription = 2130969185;
    public static final int collapseIcon = 2130969186;
    public static final int collapsedSize = 2130969187;
    public static final int collapsedTitleGravity = 2130969188;
    public static final int collapsedTitleTextAppearance = 2130969189;
    public static final int collapsingToolbarLayoutStyle = 2130969190;
    /**
     * color is index 615, value 2130969191. It is the prefix of every color... name that follows,
     * so it comes first, ahead of colorAccent at 616.
     */
    public static final int color = 2130969191;
    public static final int colorAccent = 2130969192;
    public static final int colorBackgroundFloating = 2130969193;
    public static final int colorButtonNormal = 2130969194;
    public static final int colorControlActivated = 2130969195;
    public static final int colorControlHighlight = 2130969196;
    public static final int colorControlNormal = 2130969197;
    public static final int colorError = 2130969198;
    public static final int colorOnBackground = 2130969199;
    public static final int colorOnError = 2130969200;
    public static final int colorOnPrimary = 2130969201;
    public static final int colorOnPrimarySurface = 2130969202;
    public static final int colorOnSecondary = 2130969203;
    public static final int colorOnSurface = 2130969204;
    public static final int colorPrimary = 2130969205;
    public static final int colorPrimaryDark = 2130969206;
    public static final int colorPrimarySurface = 2130969207;
    public static final int colorPrimaryVariant = 2130969208;
    public static final int colorSecondary = 2130969209;
    public static final int colorSecondaryVariant = 2130969210;
    public static final int colorSurface = 2130969211;
    public static final int colorSwitchThumbNormal = 2130969212;
    public static final int columnDivider = 2130969213;
    public static final int columnSpace = 2130969214;
    public static final int commitIcon = 2130969215;
    public static final int constraintRotate = 2130969216;
    public static final int constraintSet = 2130969217;
    public static final int constraintSetEnd = 2130969218;
    public static final int constraintSetStart = 2130969219;
    /**
     * constraint_referenced_ids and constraint_referenced_tags come after constraintSetStart and
     * before constraints. '_' sorts after 'S' but before 's'. Their indices are 644 and 645,
     * values 2130969220 and 2130969221.
     */
    public static final int constraint_referenced_ids = 2130969220;
    public static final int constraint_referenced_tags = 2130969221;
    public static final int constraints = 2130969222;
    public static final int content = 2130969223;
    public static final int contentAspectRadio = 2130969224;
    public static final int contentDescription = 2130969225;
    public static final int contentInsetEnd = 2130969226;
    public static final int contentInsetEndWithActions = 2130969227;
    public static final int contentInsetLeft = 2130969228;
    public static final int contentInsetRight = 2130969229;
    public static final int contentInsetStart = 2130969230;
    public static final int contentInsetStartWithNavigation = 2130969231;
    public static final int contentPadding = 2130969232;
    public static final int contentPaddingBottom = 2130969233;
    public static final int contentPaddingEnd = 2130969234;
    public static final int contentPaddingLeft = 2130969235;
    public static final int contentPaddingRight = 2130969236;
    public static final int contentPaddingStart = 2130969237;
    public static final int contentPaddingTop = 2130969238;
    public static final int contentScrim = 2130969239;
    public static final int contentShape = 2130969240;
    public static final int contentText = 2130969241;
    public static final int contrast = 2130969242;
    public static final int controlBackground = 2130969243;
    public static final int coordinatorLayoutStyle = 2130969244;
    public static final int cornerFamily = 2130969245;
    public static final int cornerFamilyBottomLeft = 2130969246;
    public static final int cornerFamilyBottomRight = 2130969247;
    public static final int cornerFamilyTopLeft = 2130969248;
    public static final int cornerFamilyTopRight = 2130969249;
    public static final int cornerRadius = 2130969250;
    public static final int cornerSize = 2130969251;
    public static final int cornerSizeBottomLeft = 2130969252;
    public static final int cornerSizeBottomRight = 2130969253;
    public static final int cornerSizeTopLeft = 2130969254;
    public static final int cornerSizeTopRight = 2130969255;
    /**
     * corner_radius, index 680, value 2130969256, comes after cornerSizeTopRight because '_' sorts
     * after uppercase 'S'.
     */
    public static final int corner_radius = 2130969256;
    public static final int countDownPosition = 2130969257;
    public static final int countDownSize = 2130969258;
    public static final int counterEnabled = 2130969259;
    public static final int counterMaxLength = 2130969260;
    public static final int counterOverflowTextAppearance = 2130969261;
    public static final int counterOverflowTextColor = 2130969262;
    public static final int counterTextAppearance = 2130969263;
    public static final int counterTextColor = 2130969264;
    public static final int crossfade = 2130969265;
    public static final int currentState = 2130969266;
    public static final int curveFit = 2130969267;
    public static final int customBoolean = 2130969268;
    public static final int customColorDrawableValue = 2130969269;
    public static final int customColorValue = 2130969270;
    public static final int customDimension = 2130969271;
    public static final int customFloatValue = 2130969272;
    public static final int customIntegerValue = 2130969273;
    public static final int customNavigationLayout = 2130969274;
    public static final int customPixelDimension = 2130969275;
    public static final int customReference = 2130969276;
    public static final int customStringValue = 2130969277;
    /**
     * First 'd' entry, index 702, value 2130969278. The 'c' names therefore occupy indices 518 to
     * 701.
     */
    public static final int data = 2130969278;
    public static final int dataPattern = 2130969279;
    public static final int dateLegacyLayout = 2130969280;
    public static final int dayInvalidStyle = 2130969281;
    public static final int daySelectedStyle = 2130969282;
    public static final int dayStyle = 2130969283;
    public static final int dayTodayStyle = 2130969284;
    public static final int defaultColor = 2130969285;
    public static final int defaultDuration = 2130969286;
    public static final int defaultNavHost = 2130969287;
    public static final int defaultQueryHint = 2130969288;
    public static final int defaultState = 2130969289;
    public static final int deltaPolarAngle = 2130969290;
    public static final int deltaPolarRadius = 2130969291;
    public static final int deriveConstraintsFrom = 2130969292;
    public static final int destination = 2130969293;
    public static final int dialogCornerRadius = 2130969294;
    public static final int dialogPreferredPadding = 2130969295;
    public static final int dialogTheme = 2130969296;
    public static final int disableLongClick = 2130969297;
    /**
     * disable_RedGradient is index 722, value 2130969298. It comes after disableLongClick because
     * 'L' sorts before '_'.
     */
    public static final int disable_RedGradient = 2130969298;
    public static final int displayOptions = 2130969299;
    public static final int divider = 2130969300;
    public static final int dividerDrawable = 2130969301;
    public static final int dividerDrawableHorizontal = 2130969302;
    public static final int dividerDrawableVertical = 2130969303;
    public static final int dividerHorizontal = 2130969304;
    public static final int dividerPadding = 2130969305;
    public static final int dividerVertical = 2130969306;
    public static final int dragDirection = 2130969307;
    public static final int dragScale = 2130969308;
    public static final int dragThreshold = 2130969309;
    public static final int drawPath = 2130969310;
    public static final int drawTopBarBackBtnBg = 2130969311;
    public static final int drawTopBarBg = 2130969312;
    public static final int drawTopBarBtnBg = 2130969313;
    public static final int drawViewBg = 2130969314;
    public static final int drawableBottomCompat = 2130969315;
    public static final int drawableEndCompat = 2130969316;
    public static final int drawableLeftCompat = 2130969317;
    public static final int drawableRightCompat = 2130969318;
    public static final int drawableSize = 2130969319;
    public static final int drawableStartCompat = 2130969320;
    public static final int drawableTint = 2130969321;
    public static final int drawableTintMode = 2130969322;
    public static final int drawableTopCompat = 2130969323;
    public static final int drawerArrowStyle = 2130969324;
    public static final int dropDownListViewStyle = 2130969325;
    public static final int dropdownListPreferredItemHeight = 2130969326;
    public static final int duration = 2130969327;
    /**
     * First 'e' entry, index 752, value 2130969328. 'd' names therefore span indices 702 to 751.
     */
    public static final int editTextBackground = 2130969328;
    public static final int editTextBg = 2130969329;
    public static final int editTextColor = 2130969330;
    public static final int editTextStyle = 2130969331;
    public static final int elasticCoefficient = 2130969332;
    public static final int elevation = 2130969333;
    public static final int elevationOverlayColor = 2130969334;
    public static final int elevationOverlayEnabled = 2130969335;
    public static final int emojiCompatEnabled = 2130969336;
    public static final int enableEdgeToEdge = 2130969337;
    public static final int endDisappear = 2130969338;
    public static final int endIconCheckable = 2130969339;
    public static final int endIconContentDescription = 2130969340;
    public static final int endIconDrawable = 2130969341;
    public static final int endIconMode = 2130969342;
    public static final int endIconTint = 2130969343;
    public static final int endIconTintMode = 2130969344;
    public static final int endYear = 2130969345;
    public static final int enforceMaterialTheme = 2130969346;
    public static final int enforceTextAppearance = 2130969347;
    public static final int ensureMinTouchTargetSize = 2130969348;
    public static final int enterAnim = 2130969349;
    public static final int errorContentDescription = 2130969350;
    public static final int errorEnabled = 2130969351;
    public static final int errorIconDrawable = 2130969352;
    public static final int errorIconTint = 2130969353;
    public static final int errorIconTintMode = 2130969354;
    public static final int errorTextAppearance = 2130969355;
    public static final int errorTextColor = 2130969356;
    public static final int exactSize = 2130969357;
    public static final int exitAnim = 2130969358;
    public static final int expandActivityOverflowButtonDrawable = 2130969359;
    public static final int expanded = 2130969360;
    public static final int expandedHintEnabled = 2130969361;
    public static final int expandedTitleGravity = 2130969362;
    public static final int expandedTitleMargin = 2130969363;
    public static final int expandedTitleMarginBottom = 2130969364;
    public static final int expandedTitleMarginEnd = 2130969365;
    public static final int expandedTitleMarginStart = 2130969366;
    public static final int expandedTitleMarginTop = 2130969367;
    public static final int expandedTitleTextAppearance = 2130969368;
    public static final int extendMotionSpec = 2130969369;
    public static final int extendedFloatingActionButtonStyle = 2130969370;
    public static final int extraMultilineHeightEnabled = 2130969371;
    /**
     * First 'f' entry, index 796, value 2130969372. 'e' names span indices 752 to 795.
     */
    public static final int fabAlignmentMode = 2130969372;
    public static final int fabAnimationMode = 2130969373;
    public static final int fabCradleMargin = 2130969374;
    public static final int fabCradleRoundedCornerRadius = 2130969375;
    public static final int fabCradleVerticalOffset = 2130969376;
    public static final int fabCustomSize = 2130969377;
    public static final int fabSize = 2130969378;
    public static final int fadingDrawable = 2130969379;
    public static final int fadingLengthBottom = 2130969380;
    public static final int fadingLengthTop = 2130969381;
    public static final int fastScrollEnabled = 2130969382;
    public static final int fastScrollHorizontalThumbDrawable = 2130969383;
    public static final int fastScrollHorizontalTrackDrawable = 2130969384;
    public static final int fastScrollVerticalThumbDrawable = 2130969385;
    public static final int fastScrollVerticalTrackDrawable = 2130969386;
    public static final int firstBaselineToTopHeight = 2130969387;
    public static final int firstDayOfWeek = 2130969388;
    public static final int flexDirection = 2130969389;
    public static final int flexWrap = 2130969390;
    public static final int floatText = 2130969391;
    public static final int floatingActionButtonStyle = 2130969392;
    public static final int flowColumnSpace = 2130969393;
    public static final int flowRowSpace = 2130969394;
    /**
     * The flow_ names take indices 819 to 837, values 2130969395 to 2130969413. flowColumnSpace
     * and flowRowSpace come before them because uppercase 'C' and 'R' sort before '_'.
     */
    public static final int flow_firstHorizontalBias = 2130969395;
    public static final int flow_firstHorizontalStyle = 2130969396;
    public static final int flow_firstVerticalBias = 2130969397;
    public static final int flow_firstVerticalStyle = 2130969398;
    public static final int flow_horizontalAlign = 2130969399;
    public static final int flow_horizontalBias = 2130969400;
    public static final int flow_horizontalGap = 2130969401;
    public static final int flow_horizontalStyle = 2130969402;
    public static final int flow_lastHorizontalBias = 2130969403;
    public static final int flow_lastHorizontalStyle = 2130969404;
    public static final int flow_lastVerticalBias = 2130969405;
    public static final int flow_lastVerticalStyle = 2130969406;
    public static final int flow_maxElementsWrap = 2130969407;
    public static final int flow_padding = 2130969408;
    public static final int flow_verticalAlign = 2130969409;
    public static final int flow_verticalBias = 2130969410;
    public static final int flow_verticalGap = 2130969411;
    public static final int flow_verticalStyle = 2130969412;
    public static final int flow_wrapMode = 2130969413;
    public static final int flushTime = 2130969414;
    public static final int focusableMode = 2130969415;
    public static final int font = 2130969416;
    public static final int fontFamily = 2130969417;
    public static final int fontProviderAuthority = 2130969418;
    public static final int fontProviderCerts = 2130969419;
    public static final int fontProviderFetchStrategy = 2130969420;
    public static final int fontProviderFetchTimeout = 2130969421;
    public static final int fontProviderPackage = 2130969422;
    public static final int fontProviderQuery = 2130969423;
    public static final int fontProviderSystemFontFamily = 2130969424;
    public static final int fontStyle = 2130969425;
    public static final int fontVariationSettings = 2130969426;
    public static final int fontWeight = 2130969427;
    public static final int forceApplySystemWindowInsetTop = 2130969428;
    public static final int foregroundInsidePadding = 2130969429;
    public static final int format = 2130969430;
    public static final int frameNum = 2130969431;
    public static final int framePosition = 2130969432;
    /**
     * First 'g' entry, index 857, value 2130969433. The 'g' names run to graph at index 862, and
     * haloColor follows at 863.
     */
    public static final int gapBetweenBars = 2130969433;
    public static final int gestureInsetBottomIgnored = 2130969434;
    public static final int gif = 2130969435;
    public static final int gifViewStyle = 2130969436;
    public static final int goIcon = 2130969437;
    public static final int graph = 2130969438;
    public static final int haloColor = 2130969439;
    public static final int haloRadius = 2130969440;
    public static final int headerLayout = 2130969441;
    public static final int height = 2130969442;
    public static final int helperText = 2130969443;
    public static final int helperTextEnabled = 2130969444;
    public static final int helperTextTextAppearance = 2130969445;
    public static final int helperTextTextColor = 2130969446;
    public static final int hideAnimationBehavior = 2130969447;
    public static final int hideMotionSpec = 2130969448;
    public static final int hideOnContentScroll = 2130969449;
    public static final int hideOnScroll = 2130969450;
    public static final int hideWheelUntilFocused = 2130969451;
    public static final int hintAnimationEnabled = 2130969452;
    public static final int hintEnabled = 2130969453;
    public static final int hintTextAppearance = 2130969454;
    public static final int hintTextColor = 2130969455;
    public static final int homeAsUpIndicator = 2130969456;
    public static final int homeLayout = 2130969457;
    public static final int horizontalOffset = 2130969458;
    public static final int horizontalOffsetWithText = 2130969459;
    public static final int hoveredFocusedTranslationZ = 2130969460;
    /**
     * First 'i' entry, index 885, value 2130969461. 'h' names span indices 863 to 884.
     */
    public static final int icon = 2130969461;
    public static final int iconEnable = 2130969462;
    public static final int iconEndPadding = 2130969463;
    public static final int iconGravity = 2130969464;
    public static final int iconPadding = 2130969465;
    public static final int iconRes = 2130969466;
    public static final int iconSize = 2130969467;
    public static final int iconStartPadding = 2130969468;
    public static final int iconStyle = 2130969469;
    public static final int iconStyleFloatSet = 2130969470;
    public static final int iconStyleLottieSet = 2130969471;
    public static final int iconStyleSet = 2130969472;
    public static final int iconTint = 2130969473;
    public static final int iconTintMode = 2130969474;
    public static final int iconifiedByDefault = 2130969475;
    public static final int ifTagNotSet = 2130969476;
    public static final int ifTagSet = 2130969477;
    public static final int imBg = 2130969478;
    public static final int imageButtonStyle = 2130969479;
    public static final int imagePanX = 2130969480;
    public static final int imagePanY = 2130969481;
    public static final int imageRotate = 2130969482;
    public static final int imageZoom = 2130969483;
    public static final int image_align = 2130969484;
    public static final int imgRes = 2130969485;
    public static final int indeterminateAnimationType = 2130969486;
    public static final int indeterminateProgressStyle = 2130969487;
    public static final int indexIcon = 2130969488;
    public static final int indexText = 2130969489;
    public static final int indicator = 2130969490;
    public static final int indicatorColor = 2130969491;
    public static final int indicatorDirectionCircular = 2130969492;
    public static final int indicatorDirectionLinear = 2130969493;
    public static final int indicatorInset = 2130969494;
    public static final int indicatorPosition = 2130969495;
    public static final int indicatorSize = 2130969496;
    public static final int infoText = 2130969497;
    public static final int initRotate = 2130969498;
    public static final int initialActivityCount = 2130969499;
    /**
     * The four initialLayout_ names take indices 924 to 927, values 2130969500 to 2130969503.
     * Their lowercase suffixes sort denza, dynasty, fui, ocean.
     */
    public static final int initialLayout_denza = 2130969500;
    public static final int initialLayout_dynasty = 2130969501;
    public static final int initialLayout_fui = 2130969502;
    public static final int initialLayout_ocean = 2130969503;
    public static final int innerProgressEnable = 2130969504;
    public static final int insetForeground = 2130969505;
    public static final int interceptFocusDirection = 2130969506;
    public static final int internalLayout = 2130969507;
    public static final int internalMaxHeight = 2130969508;
    public static final int internalMaxWidth = 2130969509;
    public static final int internalMinHeight = 2130969510;
    public static final int internalMinWidth = 2130969511;
    public static final int isBydTheme = 2130969512;
    public static final int isCanRebound = 2130969513;
    public static final int isCustomLayout = 2130969514;
    public static final int isLightTheme = 2130969515;
    public static final int isMaterialTheme = 2130969516;
    public static final int isNeedProgressText = 2130969517;
    public static final int isRTL = 2130969518;
    public static final int isRightMenuBtnVisible = 2130969519;
    public static final int isRightTextVisible = 2130969520;
    public static final int isShowFading = 2130969521;
    public static final int isSupportDrag = 2130969522;
    public static final int isTluc = 2130969523;
    /**
     * isfirst and islast come after isTluc at indices 948 and 949, because every is-plus-uppercase
     * name sorts before is-plus-lowercase.
     */
    public static final int isfirst = 2130969524;
    public static final int islast = 2130969525;
    public static final int itemBackground = 2130969526;
    public static final int itemFillColor = 2130969527;
    public static final int itemHorizontalPadding = 2130969528;
    public static final int itemHorizontalTranslationEnabled = 2130969529;
    public static final int itemIconPadding = 2130969530;
    public static final int itemIconSize = 2130969531;
    public static final int itemIconTint = 2130969532;
    public static final int itemMaxLines = 2130969533;
    public static final int itemPadding = 2130969534;
    public static final int itemRippleColor = 2130969535;
    public static final int itemShapeAppearance = 2130969536;
    public static final int itemShapeAppearanceOverlay = 2130969537;
    public static final int itemShapeFillColor = 2130969538;
    public static final int itemShapeInsetBottom = 2130969539;
    public static final int itemShapeInsetEnd = 2130969540;
    public static final int itemShapeInsetStart = 2130969541;
    public static final int itemShapeInsetTop = 2130969542;
    public static final int itemSpacing = 2130969543;
    public static final int itemStrokeColor = 2130969544;
    public static final int itemStrokeWidth = 2130969545;
    public static final int itemTextAppearance = 2130969546;
    public static final int itemTextAppearanceActive = 2130969547;
    public static final int itemTextAppearanceInactive = 2130969548;
    public static final int itemTextColor = 2130969549;
    /**
     * justifyContent is the only 'j' entry, index 974, value 2130969550. keyPositionType follows
     * at 975.
     */
    public static final int justifyContent = 2130969550;
    public static final int keyPositionType = 2130969551;
    public static final int keyboardIcon = 2130969552;
    public static final int keylines = 2130969553;
    public static final int kgListDivider = 2130969554;
    public static final int ktvTitleSize = 2130969555;
    /**
     * lStar is the first 'l' entry, index 980, value 2130969556. It comes before labelBehavior
     * because uppercase 'S' sorts before lowercase 'a'.
     */
    public static final int lStar = 2130969556;
    public static final int labelBehavior = 2130969557;
    public static final int labelStyle = 2130969558;
    public static final int labelVisibilityMode = 2130969559;
    public static final int landscape_made = 2130969560;
    public static final int languageChange = 2130969561;
    public static final int lastBaselineToBottomHeight = 2130969562;
    public static final int launchSingleTop = 2130969563;
    public static final int layout = 2130969564;
    public static final int layoutDescription = 2130969565;
    public static final int layoutDuringTransition = 2130969566;
    public static final int layoutManager = 2130969567;
    public static final int layoutMode = 2130969568;
    /**
     * The layout_ names start here at index 993, value 2130969569, and run to
     * layout_wrapBehaviorInParent at index 1073, value 2130969649. layout, layoutDescription,
     * layoutDuringTransition, layoutManager and layoutMode come before them because a bare prefix
     * or an uppercase letter sorts before '_'.
     */
    public static final int layout_alignSelf = 2130969569;
    public static final int layout_anchor = 2130969570;
    public static final int layout_anchorGravity = 2130969571;
    public static final int layout_behavior = 2130969572;
    public static final int layout_collapseMode = 2130969573;
    public static final int layout_collapseParallaxMultiplier = 2130969574;
    public static final int layout_constrainedHeight = 2130969575;
    public static final int layout_constrainedWidth = 2130969576;
    /**
     * The layout_constraint names take indices 1001 to 1044. Within them,
     * layout_constraintBaseline_creator sorts before the _to... forms because 'c' sorts before
     * 't'.
     */
    public static final int layout_constraintBaseline_creator = 2130969577;
    public static final int layout_constraintBaseline_toBaselineOf = 2130969578;
    public static final int layout_constraintBaseline_toBottomOf = 2130969579;
    public static final int layout_constraintBaseline_toTopOf = 2130969580;
    public static final int layout_constraintBottom_creator = 2130969581;
    public static final int layout_constraintBottom_toBottomOf = 2130969582;
    public static final int layout_constraintBottom_toTopOf = 2130969583;
    public static final int layout_constraintCircle = 2130969584;
    public static final int layout_constraintCircleAngle = 2130969585;
    public static final int layout_constraintCircleRadius = 2130969586;
    public static final int layout_constraintDimensionRatio = 2130969587;
    public static final int layout_constraintEnd_toEndOf = 2130969588;
    public static final int layout_constraintEnd_toStartOf = 2130969589;
    public static final int layout_constraintGuide_begin = 2130969590;
    public static final int layout_constraintGuide_end = 2130969591;
    public static final int layout_constraintGuide_percent = 2130969592;
    public static final int layout_constraintHeight = 2130969593;
    public static final int layout_constraintHeight_default = 2130969594;
    public static final int layout_constraintHeight_max = 2130969595;
    public static final int layout_constraintHeight_min = 2130969596;
    public static final int layout_constraintHeight_percent = 2130969597;
    public static final int layout_constraintHorizontal_bias = 2130969598;
    public static final int layout_constraintHorizontal_chainStyle = 2130969599;
    public static final int layout_constraintHorizontal_weight = 2130969600;
    public static final int layout_constraintLeft_creator = 2130969601;
    public static final int layout_constraintLeft_toLeftOf = 2130969602;
    public static final int layout_constraintLeft_toRightOf = 2130969603;
    public static final int layout_constraintRight_creator = 2130969604;
    public static final int layout_constraintRight_toLeftOf = 2130969605;
    public static final int layout_constraintRight_toRightOf = 2130969606;
    public static final int layout_constraintStart_toEndOf = 2130969607;
    public static final int layout_constraintStart_toStartOf = 2130969608;
    public static final int layout_constraintTag = 2130969609;
    public static final int layout_constraintTop_creator = 2130969610;
    public static final int layout_constraintTop_toBottomOf = 2130969611;
    public static final int layout_constraintTop_toTopOf = 2130969612;
    public static final int layout_constraintVertical_bias = 2130969613;
    public static final int layout_constraintVertical_chainStyle = 2130969614;
    public static final int layout_constraintVertical_weight = 2130969615;
    public static final int layout_constraintWidth = 2130969616;
    public static final int layout_constraintWidth_default = 2130969617;
    public static final int layout_constraintWidth_max = 2130969618;
    public static final int layout_constraintWidth_min = 2130969619;
    public static final int layout_constraintWidth_percent = 2130969620;
    public static final int layout_dodgeInsetEdges = 2130969621;
    public static final int layout_editor_absoluteX = 2130969622;
    public static final int layout_editor_absoluteY = 2130969623;
    public static final int layout_flexBasisPercent = 2130969624;
    public static final int layout_flexGrow = 2130969625;
    public static final int layout_flexShrink = 2130969626;
    public static final int layout_goneMarginBaseline = 2130969627;
    public static final int layout_goneMarginBottom = 2130969628;
    public static final int layout_goneMarginEnd = 2130969629;
    public static final int layout_goneMarginLeft = 2130969630;
    public static final int layout_goneMarginRight = 2130969631;
    public static final int layout_goneMarginStart = 2130969632;
    public static final int layout_goneMarginTop = 2130969633;
    public static final int layout_insetEdge = 2130969634;
    public static final int layout_keyline = 2130969635;
    public static final int layout_marginBaseline = 2130969636;
    public static final int layout_maxHeight = 2130969637;
    public static final int layout_maxWidth = 2130969638;
    public static final int layout_minHeight = 2130969639;
    public static final int layout_minWidth = 2130969640;
    public static final int layout_optimizationLevel = 2130969641;
    public static final int layout_order = 2130969642;
    public static final int layout_scrollFlags = 2130969643;
    public static final int layout_scrollInterpolator = 2130969644;
    public static final int layout_srlBackgroundColor = 2130969645;
    public static final int layout_srlSpinnerStyle = 2130969646;
    public static final int layout_type = 2130969647;
    public static final int layout_wrapBefore = 2130969648;
    public static final int layout_wrapBehaviorInParent = 2130969649;
    public static final int lazyAddHeader = 2130969650;
    public static final int legacyLayout = 2130969651;
    public static final int liftOnScroll = 2130969652;
    public static final int liftOnScrollTargetViewId = 2130969653;
    public static final int lightColor = 2130969654;
    public static final int lightPointColor = 2130969655;
    public static final int lightTextColor = 2130969656;
    public static final int lightTextColorUnSelect = 2130969657;
    public static final int lightTextFont = 2130969658;
    public static final int lightTextSize = 2130969659;
    public static final int lightUnselectTextColor = 2130969660;
    public static final int lightUnselectTextFont = 2130969661;
    public static final int lightUnselectTextStrokeColor = 2130969662;
    public static final int lightUnselectTextStrokeWidth = 2130969663;
    public static final int limitBoundsTo = 2130969664;
    /**
     * The limit_ names take indices 1089 to 1092. They follow limitBoundsTo because 'B' sorts
     * before '_'.
     */
    public static final int limit_max_height = 2130969665;
    public static final int limit_max_width = 2130969666;
    public static final int limit_min_height = 2130969667;
    public static final int limit_min_width = 2130969668;
    public static final int lineHeight = 2130969669;
    public static final int lineMargin = 2130969670;
    public static final int lineNumber = 2130969671;
    public static final int lineRate = 2130969672;
    public static final int lineSpacing = 2130969673;
    public static final int linearProgressIndicatorStyle = 2130969674;
    public static final int listBgDividerBottom = 2130969675;
    public static final int listBgDividerTop = 2130969676;
    public static final int listChoiceBackgroundIndicator = 2130969677;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969678;
    public static final int listChoiceIndicatorSingleAnimated = 2130969679;
    public static final int listDividerAlertDialog = 2130969680;
    public static final int listItemLayout = 2130969681;
    public static final int listLayout = 2130969682;
    public static final int listMenuViewStyle = 2130969683;
    public static final int listPopupWindowStyle = 2130969684;
    public static final int listPreferredItemHeight = 2130969685;
    public static final int listPreferredItemHeightLarge = 2130969686;
    public static final int listPreferredItemHeightSmall = 2130969687;
    public static final int listPreferredItemLayout = 2130969688;
    public static final int listPreferredItemPaddingEnd = 2130969689;
    public static final int listPreferredItemPaddingLeft = 2130969690;
    public static final int listPreferredItemPaddingRight = 2130969691;
    public static final int listPreferredItemPaddingStart = 2130969692;
    public static final int listViewBg = 2130969693;
    public static final int loadingView_centerVertical = 2130969694;
    public static final int loadingView_text = 2130969695;
    public static final int logo = 2130969696;
    public static final int logoDescription = 2130969697;
    public static final int lottieAnimationViewStyle = 2130969698;
    /**
     * The lottie_ names take indices 1123 to 1141, values 2130969699 to 2130969717.
     * lottieAnimationViewStyle comes before them at 1122 because 'A' sorts before '_'.
     */
    public static final int lottie_autoPlay = 2130969699;
    public static final int lottie_cacheComposition = 2130969700;
    public static final int lottie_clipToCompositionBounds = 2130969701;
    public static final int lottie_colorFilter = 2130969702;
    public static final int lottie_defaultFontFileExtension = 2130969703;
    public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969704;
    public static final int lottie_fallbackRes = 2130969705;
    public static final int lottie_fileName = 2130969706;
    public static final int lottie_ignoreDisabledSystemAnimations = 2130969707;
    public static final int lottie_imageAssetsFolder = 2130969708;
    public static final int lottie_loop = 2130969709;
    public static final int lottie_progress = 2130969710;
    public static final int lottie_rawRes = 2130969711;
    public static final int lottie_renderMode = 2130969712;
    public static final int lottie_repeatCount = 2130969713;
    public static final int lottie_repeatMode = 2130969714;
    public static final int lottie_speed = 2130969715;
    public static final int lottie_url = 2130969716;
    public static final int lottie_useCompositionFrameRate = 2130969717;
    public static final int lyricBackgroundColor = 2130969718;
    public static final int lyricViewShowType = 2130969719;
    /**
     * First 'm' entry, index 1144, value 2130969720. 'l' names span indices 980 to 1143.
     */
    public static final int marginSpace = 2130969720;
    public static final int mark = 2130969721;
    public static final int markHeight = 2130969722;
    public static final int markOffsetX = 2130969723;
    public static final int markOffsetY = 2130969724;
    public static final int markPosition = 2130969725;
    public static final int markVisible = 2130969726;
    public static final int markVisibleWhenSelected = 2130969727;
    public static final int markWidth = 2130969728;
    public static final int materialAlertDialogBodyTextStyle = 2130969729;
    public static final int materialAlertDialogTheme = 2130969730;
    public static final int materialAlertDialogTitleIconStyle = 2130969731;
    public static final int materialAlertDialogTitlePanelStyle = 2130969732;
    public static final int materialAlertDialogTitleTextStyle = 2130969733;
    public static final int materialButtonOutlinedStyle = 2130969734;
    public static final int materialButtonStyle = 2130969735;
    public static final int materialButtonToggleGroupStyle = 2130969736;
    public static final int materialCalendarDay = 2130969737;
    public static final int materialCalendarFullscreenTheme = 2130969738;
    public static final int materialCalendarHeaderCancelButton = 2130969739;
    public static final int materialCalendarHeaderConfirmButton = 2130969740;
    public static final int materialCalendarHeaderDivider = 2130969741;
    public static final int materialCalendarHeaderLayout = 2130969742;
    public static final int materialCalendarHeaderSelection = 2130969743;
    public static final int materialCalendarHeaderTitle = 2130969744;
    public static final int materialCalendarHeaderToggleButton = 2130969745;
    public static final int materialCalendarMonth = 2130969746;
    public static final int materialCalendarMonthNavigationButton = 2130969747;
    public static final int materialCalendarStyle = 2130969748;
    public static final int materialCalendarTheme = 2130969749;
    public static final int materialCalendarYearNavigationButton = 2130969750;
    public static final int materialCardViewStyle = 2130969751;
    public static final int materialCircleRadius = 2130969752;
    public static final int materialClockStyle = 2130969753;
    public static final int materialThemeOverlay = 2130969754;
    public static final int materialTimePickerStyle = 2130969755;
    public static final int materialTimePickerTheme = 2130969756;
    public static final int maxAcceleration = 2130969757;
    public static final int maxActionInlineWidth = 2130969758;
    public static final int maxButtonHeight = 2130969759;
    public static final int maxCharacterCount = 2130969760;
    public static final int maxDate = 2130969761;
    public static final int maxDistance = 2130969762;
    public static final int maxDuration = 2130969763;
    public static final int maxHeight = 2130969764;
    public static final int maxImageSize = 2130969765;
    public static final int maxLine = 2130969766;
    public static final int maxLines = 2130969767;
    public static final int maxVelocity = 2130969768;
    public static final int maxWidth = 2130969769;
    /**
     * max_tab_width, index 1194, value 2130969770, comes after maxWidth because '_' sorts after
     * 'W'. min_tab_width below follows minWidth the same way.
     */
    public static final int max_tab_width = 2130969770;
    public static final int measureWithLargestChild = 2130969771;
    public static final int menu = 2130969772;
    public static final int menuGravity = 2130969773;
    public static final int menuIconActivity = 2130969774;
    /**
     * The menuIcon names take indices 1199 to 1219, values 2130969775 to 2130969795. menu and
     * menuGravity come before them because the bare prefix and 'G' sort before 'I'.
     */
    public static final int menuIconAdd = 2130969775;
    public static final int menuIconAddFriend = 2130969776;
    public static final int menuIconAddGroup = 2130969777;
    public static final int menuIconAdmin = 2130969778;
    public static final int menuIconBump = 2130969779;
    public static final int menuIconClear = 2130969780;
    public static final int menuIconContacts = 2130969781;
    public static final int menuIconDelete = 2130969782;
    public static final int menuIconEdit = 2130969783;
    public static final int menuIconGroupProfile = 2130969784;
    public static final int menuIconGroups = 2130969785;
    public static final int menuIconHelp = 2130969786;
    public static final int menuIconNearby = 2130969787;
    public static final int menuIconPhoto = 2130969788;
    public static final int menuIconProfile = 2130969789;
    public static final int menuIconRefreshing = 2130969790;
    public static final int menuIconSave = 2130969791;
    public static final int menuIconSearch = 2130969792;
    public static final int menuIconSetting = 2130969793;
    public static final int menuIconShare = 2130969794;
    public static final int menuIconTalk = 2130969795;
    public static final int methodName = 2130969796;
    public static final int mhPrimaryColor = 2130969797;
    public static final int mhScrollableWhenRefreshing = 2130969798;
    public static final int mhShadowColor = 2130969799;
    public static final int mhShadowRadius = 2130969800;
    public static final int mhShowBezierWave = 2130969801;
    public static final int micro_callClickAfterAnimation = 2130969802;
    public static final int midiTitleSize = 2130969803;
    public static final int mimeType = 2130969804;
    public static final int minDate = 2130969805;
    public static final int minHeight = 2130969806;
    public static final int minHideDelay = 2130969807;
    public static final int minSeparation = 2130969808;
    public static final int minTouchTargetSize = 2130969809;
    public static final int minWidth = 2130969810;
    public static final int min_tab_width = 2130969811;
    public static final int mock_diagonalsColor = 2130969812;
    public static final int mock_label = 2130969813;
    public static final int mock_labelBackgroundColor = 2130969814;
    public static final int mock_labelColor = 2130969815;
    public static final int mock_showDiagonals = 2130969816;
    public static final int mock_showLabel = 2130969817;
    public static final int motionDebug = 2130969818;
    /**
     * The motion names span motionDebug at index 1242 to motion_triggerOnCollision at 1269. The
     * two motion_ names come last because '_' sorts after every uppercase letter following
     * "motion".
     */
    public static final int motionDurationLong1 = 2130969819;
    public static final int motionDurationLong2 = 2130969820;
    public static final int motionDurationMedium1 = 2130969821;
    public static final int motionDurationMedium2 = 2130969822;
    public static final int motionDurationShort1 = 2130969823;
    public static final int motionDurationShort2 = 2130969824;
    public static final int motionEasingAccelerated = 2130969825;
    public static final int motionEasingDecelerated = 2130969826;
    public static final int motionEasingEmphasized = 2130969827;
    public static final int motionEasingLinear = 2130969828;
    public static final int motionEasingStandard = 2130969829;
    public static final int motionEffect_alpha = 2130969830;
    public static final int motionEffect_end = 2130969831;
    public static final int motionEffect_move = 2130969832;
    public static final int motionEffect_start = 2130969833;
    public static final int motionEffect_strict = 2130969834;
    public static final int motionEffect_translationX = 2130969835;
    public static final int motionEffect_translationY = 2130969836;
    public static final int motionEffect_viewTransition = 2130969837;
    public static final int motionInterpolator = 2130969838;
    public static final int motionPath = 2130969839;
    public static final int motionPathRotate = 2130969840;
    public static final int motionProgress = 2130969841;
    public static final int motionStagger = 2130969842;
    public static final int motionTarget = 2130969843;
    public static final int motion_postLayoutCollision = 2130969844;
    public static final int motion_triggerOnCollision = 2130969845;
    public static final int moveWhenScrollAtTop = 2130969846;
    public static final int multiChoiceItemLayout = 2130969847;
    /**
     * First music name, index 1272, value 2130969848. The camel-case music names run to
     * musicTVButtonStyle at index 1376.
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
    public static final int musicDialogButtonVisibility = 2130969874;
    public static final int musicDialogCheckText = 2130969875;
    public static final int musicDialogCheckTextColor = 2130969876;
    public static final int musicDialogCheckTextSize = 2130969877;
    public static final int musicDialogDescCenterGravity = 2130969878;
    public static final int musicDialogDescText = 2130969879;
    public static final int musicDialogDescTextColor = 2130969880;
    public static final int musicDialogDescTextSize = 2130969881;
    public static final int musicDialogDescVisibility = 2130969882;
    /**
     * The musicDialog names take indices 1299 to 1322, values 2130969875 to 2130969898. Left, One,
     * Radio, Right, Style and Title appear in that letter order.
     */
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
     * The music_ names start at index 1377, value 2130969953. They come after musicTVButtonStyle
     * because '_' sorts after 'T', and music_tick_height and music_tick_with close the run at 1381
     * and 1382.
     */
    public static final int music_normal_item_add_clickListener_to_quickPlay_only = 2130969953;
    public static final int music_normal_item_close_scrolling_optimize = 2130969954;
    public static final int music_normal_item_show_quick_play = 2130969955;
    public static final int music_normal_item_type = 2130969956;
    public static final int music_tick_height = 2130969957;
    public static final int music_tick_with = 2130969958;
    public static final int mv23LandRight = 2130969959;
    public static final int mvFloat23LandRight = 2130969960;
    public static final int mvFloatListSize = 2130969961;
    public static final int mvSettingButton_marginEnd = 2130969962;
    public static final int mvSettingButton_marginStart = 2130969963;
    /**
     * First 'n' entry, index 1388, value 2130969964. 'm' names span indices 1144 to 1387.
     */
    public static final int nameTextColor = 2130969964;
    public static final int nameTextSize = 2130969965;
    public static final int nameTextStyle = 2130969966;
    public static final int navBarIconBack = 2130969967;
    public static final int navBarIconOverflow = 2130969968;
    public static final int navGraph = 2130969969;
    public static final int naviIcon = 2130969970;
    public static final int naviText = 2130969971;
    public static final int navigationContentDescription = 2130969972;
    public static final int navigationIcon = 2130969973;
    public static final int navigationIconTint = 2130969974;
    public static final int navigationMode = 2130969975;
    public static final int navigationRailStyle = 2130969976;
    public static final int navigationViewStyle = 2130969977;
    public static final int needCorner = 2130969978;
    public static final int needScale = 2130969979;
    public static final int needSetDisableAnimation = 2130969980;
    public static final int nestedScrollFlags = 2130969981;
    public static final int nestedScrollViewStyle = 2130969982;
    public static final int nestedScrollable = 2130969983;
    public static final int normalPointColor = 2130969984;
    public static final int notPerform = 2130969985;
    public static final int nullable = 2130969986;
    public static final int nullbackground = 2130969987;
    public static final int number = 2130969988;
    public static final int number_text = 2130969989;
    public static final int numericModifiers = 2130969990;
    /**
     * First 'o' entry, index 1415, value 2130969991. 'n' names span indices 1388 to 1414.
     */
    public static final int onCross = 2130969991;
    public static final int onHide = 2130969992;
    public static final int onNegativeCross = 2130969993;
    public static final int onPositiveCross = 2130969994;
    public static final int onShow = 2130969995;
    public static final int onStateTransition = 2130969996;
    public static final int onTouchUp = 2130969997;
    public static final int optionIcon = 2130969998;
    public static final int outlineColor = 2130969999;
    public static final int outlineCornerRadius = 2130970000;
    public static final int outlineWidth = 2130970001;
    public static final int overlapAnchor = 2130970002;
    public static final int overlay = 2130970003;
    /**
     * First 'p' entry, index 1428, value 2130970004. 'o' names span indices 1415 to 1427.
     */
    public static final int paddingBottomNoButtons = 2130970004;
    public static final int paddingBottomSystemWindowInsets = 2130970005;
    public static final int paddingEnd = 2130970006;
    public static final int paddingLeftSystemWindowInsets = 2130970007;
    public static final int paddingRightSystemWindowInsets = 2130970008;
    public static final int paddingStart = 2130970009;
    public static final int paddingTopNoTitle = 2130970010;
    public static final int paddingTopSystemWindowInsets = 2130970011;
    public static final int panelBackground = 2130970012;
    public static final int panelMenuListTheme = 2130970013;
    public static final int panelMenuListWidth = 2130970014;
    public static final int passwordToggleContentDescription = 2130970015;
    public static final int passwordToggleDrawable = 2130970016;
    public static final int passwordToggleEnabled = 2130970017;
    public static final int passwordToggleTint = 2130970018;
    public static final int passwordToggleTintMode = 2130970019;
    public static final int pathMotionArc = 2130970020;
    public static final int path_percent = 2130970021;
    public static final int paused = 2130970022;
    public static final int penetrateTouch = 2130970023;
    public static final int pentagonEndColor = 2130970024;
    public static final int pentagonRadius = 2130970025;
    public static final int pentagonStartColor = 2130970026;
    public static final int percentHeight = 2130970027;
    public static final int percentWidth = 2130970028;
    public static final int percentX = 2130970029;
    public static final int percentY = 2130970030;
    public static final int perpendicularPath_percent = 2130970031;
    public static final int pivotAnchor = 2130970032;
    public static final int placeholderText = 2130970033;
    public static final int placeholderTextAppearance = 2130970034;
    public static final int placeholderTextColor = 2130970035;
    public static final int placeholder_emptyVisibility = 2130970036;
    public static final int playing_icon_color = 2130970037;
    public static final int polarRelativeTo = 2130970038;
    public static final int popEnterAnim = 2130970039;
    public static final int popExitAnim = 2130970040;
    public static final int popMenuIconAddGroup = 2130970041;
    public static final int popMenuIconBump = 2130970042;
    public static final int popMenuIconCreateGroup = 2130970043;
    public static final int popMenuIconFeedback = 2130970044;
    public static final int popMenuIconSetting = 2130970045;
    public static final int popMenuIconSettingMessage = 2130970046;
    public static final int popMenuIconSettingPrivacy = 2130970047;
    public static final int popMenuItemHeight = 2130970048;
    public static final int popMenuItemWidth = 2130970049;
    public static final int popProgressEnable = 2130970050;
    public static final int popUpTo = 2130970051;
    public static final int popUpToInclusive = 2130970052;
    public static final int popupMenuBackground = 2130970053;
    public static final int popupMenuStyle = 2130970054;
    public static final int popupTheme = 2130970055;
    public static final int popupWindowStyle = 2130970056;
    public static final int pos = 2130970057;
    public static final int prefixText = 2130970058;
    public static final int prefixTextAppearance = 2130970059;
    public static final int prefixTextColor = 2130970060;
    public static final int preserveIconSpacing = 2130970061;
    public static final int pressedTranslationZ = 2130970062;
    public static final int progressBarCircle = 2130970063;
    public static final int progressBarPadding = 2130970064;
    public static final int progressBarStyle = 2130970065;
    public static final int progressDrawable = 2130970066;
    public static final int progressHeight = 2130970067;
    /**
     * The ptr names take indices 1492 to 1502, values 2130970068 to 2130970078. ptrShowIndicator
     * is the last 'p' name.
     */
    public static final int ptrAdapterViewBackground = 2130970068;
    public static final int ptrDrawable = 2130970069;
    public static final int ptrHeaderBackground = 2130970070;
    public static final int ptrHeaderSubTextColor = 2130970071;
    public static final int ptrHeaderTextColor = 2130970072;
    public static final int ptrMode = 2130970073;
    public static final int ptrPaddingBottom = 2130970074;
    public static final int ptrPaddingLeft = 2130970075;
    public static final int ptrPaddingRight = 2130970076;
    public static final int ptrPaddingTop = 2130970077;
    public static final int ptrShowIndicator = 2130970078;
    /**
     * First 'q' entry, index 1503, value 2130970079. There are six 'q' names, ending with
     * queryPatterns at index 1508.
     */
    public static final int quantizeMotionInterpolator = 2130970079;
    public static final int quantizeMotionPhase = 2130970080;
    public static final int quantizeMotionSteps = 2130970081;
    public static final int queryBackground = 2130970082;
    public static final int queryHint = 2130970083;
    public static final int queryPatterns = 2130970084;
    /**
     * First 'r' entry, index 1509, value 2130970085. The 'r' names run to rvp_triggerOffset at
     * index 1539.
     */
    public static final int radioButtonSelector = 2130970085;
    public static final int radioButtonStyle = 2130970086;
    public static final int radius = 2130970087;
    public static final int rangeFillColor = 2130970088;
    public static final int ratingBarStyle = 2130970089;
    public static final int ratingBarStyleIndicator = 2130970090;
    public static final int ratingBarStyleSmall = 2130970091;
    public static final int re_content = 2130970092;
    public static final int reactiveGuide_animateChange = 2130970093;
    public static final int reactiveGuide_applyToAllConstraintSets = 2130970094;
    public static final int reactiveGuide_applyToConstraintSet = 2130970095;
    public static final int reactiveGuide_valueId = 2130970096;
    public static final int recyclerViewStyle = 2130970097;
    public static final int region_heightLessThan = 2130970098;
    public static final int region_heightMoreThan = 2130970099;
    public static final int region_widthLessThan = 2130970100;
    public static final int region_widthMoreThan = 2130970101;
    public static final int retainNumber = 2130970102;
    public static final int reverseLayout = 2130970103;
    public static final int rightText = 2130970104;
    public static final int rippleColor = 2130970105;
    public static final int rotationCenterId = 2130970106;
    public static final int rotation_time = 2130970107;
    public static final int round = 2130970108;
    public static final int roundPercent = 2130970109;
    public static final int rowDivider = 2130970110;
    public static final int rowSpace = 2130970111;
    public static final int runWhenChange = 2130970112;
    public static final int rvp_flingFactor = 2130970113;
    public static final int rvp_singlePageFling = 2130970114;
    public static final int rvp_triggerOffset = 2130970115;
    /**
     * First 's' entry, index 1540, value 2130970116. The 's' block is the largest one here and
     * runs to sysVerticalSlideBarSt at index 1790, value 2130970366.
     */
    public static final int saturation = 2130970116;
    public static final int scaleBackground = 2130970117;
    public static final int scaleFactor = 2130970118;
    public static final int scaleFromTextSize = 2130970119;
    /**
     * scale_height, index 1544, comes after scaleFromTextSize because '_' sorts after 'F'.
     * scaledTouchSlop follows at 1545 because lowercase 'd' sorts after '_'.
     */
    public static final int scale_height = 2130970120;
    public static final int scaledTouchSlop = 2130970121;
    public static final int scrimAnimationDuration = 2130970122;
    public static final int scrimBackground = 2130970123;
    public static final int scrimVisibleHeightTrigger = 2130970124;
    public static final int searchHintIcon = 2130970125;
    public static final int searchIcon = 2130970126;
    public static final int searchViewStyle = 2130970127;
    public static final int seekBarMax = 2130970128;
    public static final int seekBarProgress = 2130970129;
    public static final int seekBarStyle = 2130970130;
    public static final int selectScaleFactor = 2130970131;
    public static final int selectableItemBackground = 2130970132;
    public static final int selectableItemBackgroundBorderless = 2130970133;
    public static final int selectionDivider = 2130970134;
    public static final int selectionDividerHeight = 2130970135;
    public static final int selectionDividersDistance = 2130970136;
    public static final int selectionRequired = 2130970137;
    public static final int selectorSize = 2130970138;
    public static final int setLyricMargin = 2130970139;
    public static final int setsTag = 2130970140;
    public static final int settingItemBg = 2130970141;
    public static final int shadowColor = 2130970142;
    public static final int shadowDx = 2130970143;
    public static final int shadowDy = 2130970144;
    public static final int shadowEnable = 2130970145;
    public static final int shadowRadius = 2130970146;
    public static final int shapeAppearance = 2130970147;
    public static final int shapeAppearanceLargeComponent = 2130970148;
    public static final int shapeAppearanceMediumComponent = 2130970149;
    public static final int shapeAppearanceOverlay = 2130970150;
    public static final int shapeAppearanceSmallComponent = 2130970151;
    public static final int shapeBlurViewCloseScrollingOptimize = 2130970152;
    public static final int shapeBlurViewLitePerformance = 2130970153;
    public static final int short_audio_mode = 2130970154;
    public static final int shortcutMatchRequired = 2130970155;
    public static final int showAnimationBehavior = 2130970156;
    public static final int showAsAction = 2130970157;
    public static final int showBtmText = 2130970158;
    public static final int showDelay = 2130970159;
    public static final int showDivider = 2130970160;
    public static final int showDividerHorizontal = 2130970161;
    public static final int showDividerVertical = 2130970162;
    public static final int showDividers = 2130970163;
    public static final int showMotionSpec = 2130970164;
    public static final int showPaths = 2130970165;
    public static final int showProgress = 2130970166;
    public static final int showText = 2130970167;
    public static final int showTitle = 2130970168;
    public static final int show_audio_note_anim = 2130970169;
    public static final int shrinkMotionSpec = 2130970170;
    public static final int simpleitemtype = 2130970171;
    public static final int singleChoiceItemLayout = 2130970172;
    public static final int singleLine = 2130970173;
    public static final int singleSelection = 2130970174;
    public static final int sizePercent = 2130970175;
    public static final int sliderStyle = 2130970176;
    public static final int snackbarButtonStyle = 2130970177;
    public static final int snackbarStyle = 2130970178;
    public static final int snackbarTextViewStyle = 2130970179;
    public static final int solidColor = 2130970180;
    public static final int songMid = 2130970181;
    public static final int songMidFloatPlayView = 2130970182;
    public static final int songMidMvPlayView = 2130970183;
    public static final int songMidTopView = 2130970184;
    public static final int spacing = 2130970185;
    public static final int spanCount = 2130970186;
    public static final int spinBars = 2130970187;
    public static final int spinnerBg = 2130970188;
    public static final int spinnerDropDownItemStyle = 2130970189;
    public static final int spinnerStyle = 2130970190;
    public static final int spinnersShown = 2130970191;
    public static final int splitTrack = 2130970192;
    public static final int springBoundary = 2130970193;
    public static final int springDamping = 2130970194;
    public static final int springMass = 2130970195;
    public static final int springStiffness = 2130970196;
    public static final int springStopThreshold = 2130970197;
    public static final int srcCompat = 2130970198;
    /**
     * The srl names take indices 1623 to 1684, values 2130970199 to 2130970260. Within them,
     * srlEnable... names are ordered by the letter after Enable, from AutoLoadMore to
     * ScrollContentWhenRefreshed.
     */
    public static final int srlAccentColor = 2130970199;
    public static final int srlClassicsSpinnerStyle = 2130970200;
    public static final int srlDisableContentWhenLoading = 2130970201;
    public static final int srlDisableContentWhenRefresh = 2130970202;
    public static final int srlDragRate = 2130970203;
    public static final int srlDrawableArrow = 2130970204;
    public static final int srlDrawableArrowSize = 2130970205;
    public static final int srlDrawableMarginRight = 2130970206;
    public static final int srlDrawableProgress = 2130970207;
    public static final int srlDrawableProgressSize = 2130970208;
    public static final int srlDrawableSize = 2130970209;
    public static final int srlEnableAutoLoadMore = 2130970210;
    public static final int srlEnableClipFooterWhenFixedBehind = 2130970211;
    public static final int srlEnableClipHeaderWhenFixedBehind = 2130970212;
    public static final int srlEnableFooterFollowWhenLoadFinished = 2130970213;
    public static final int srlEnableFooterFollowWhenNoMoreData = 2130970214;
    public static final int srlEnableFooterTranslationContent = 2130970215;
    public static final int srlEnableHeaderTranslationContent = 2130970216;
    public static final int srlEnableHorizontalDrag = 2130970217;
    public static final int srlEnableLastTime = 2130970218;
    public static final int srlEnableLoadMore = 2130970219;
    public static final int srlEnableLoadMoreWhenContentNotFull = 2130970220;
    public static final int srlEnableNestedScrolling = 2130970221;
    public static final int srlEnableOverScrollBounce = 2130970222;
    public static final int srlEnableOverScrollDrag = 2130970223;
    public static final int srlEnablePreviewInEditMode = 2130970224;
    public static final int srlEnablePureScrollMode = 2130970225;
    public static final int srlEnableRefresh = 2130970226;
    public static final int srlEnableScrollContentWhenLoaded = 2130970227;
    public static final int srlEnableScrollContentWhenRefreshed = 2130970228;
    public static final int srlFinishDuration = 2130970229;
    public static final int srlFixedFooterViewId = 2130970230;
    public static final int srlFixedHeaderViewId = 2130970231;
    public static final int srlFooterHeight = 2130970232;
    public static final int srlFooterInsetStart = 2130970233;
    public static final int srlFooterMaxDragRate = 2130970234;
    public static final int srlFooterTranslationViewId = 2130970235;
    public static final int srlFooterTriggerRate = 2130970236;
    public static final int srlHeaderHeight = 2130970237;
    public static final int srlHeaderInsetStart = 2130970238;
    public static final int srlHeaderMaxDragRate = 2130970239;
    public static final int srlHeaderTranslationViewId = 2130970240;
    public static final int srlHeaderTriggerRate = 2130970241;
    public static final int srlPrimaryColor = 2130970242;
    public static final int srlReboundDuration = 2130970243;
    public static final int srlScrollableWhenRefreshing = 2130970244;
    public static final int srlShadowColor = 2130970245;
    public static final int srlShadowRadius = 2130970246;
    public static final int srlShowBezierWave = 2130970247;
    public static final int srlStyle = 2130970248;
    public static final int srlTextFailed = 2130970249;
    public static final int srlTextFinish = 2130970250;
    public static final int srlTextLoading = 2130970251;
    public static final int srlTextNothing = 2130970252;
    public static final int srlTextPulling = 2130970253;
    public static final int srlTextRefreshing = 2130970254;
    public static final int srlTextRelease = 2130970255;
    public static final int srlTextSecondary = 2130970256;
    public static final int srlTextSizeTime = 2130970257;
    public static final int srlTextSizeTitle = 2130970258;
    public static final int srlTextTimeMarginTop = 2130970259;
    public static final int srlTextUpdate = 2130970260;
    public static final int stackFromEnd = 2130970261;
    public static final int staggered = 2130970262;
    public static final int startDestination = 2130970263;
    public static final int startDisappear = 2130970264;
    public static final int startIconCheckable = 2130970265;
    public static final int startIconContentDescription = 2130970266;
    public static final int startIconDrawable = 2130970267;
    public static final int startIconTint = 2130970268;
    public static final int startIconTintMode = 2130970269;
    public static final int startYear = 2130970270;
    /**
     * The state_ names take indices 1695 to 1702, values 2130970271 to 2130970278. statusBar names
     * follow because lowercase 'u' sorts after '_'.
     */
    public static final int state_above_anchor = 2130970271;
    public static final int state_collapsed = 2130970272;
    public static final int state_collapsible = 2130970273;
    public static final int state_dragged = 2130970274;
    public static final int state_emptyLayout = 2130970275;
    public static final int state_errorLayout = 2130970276;
    public static final int state_liftable = 2130970277;
    public static final int state_lifted = 2130970278;
    public static final int statusBarBackground = 2130970279;
    public static final int statusBarForeground = 2130970280;
    public static final int statusBarScrim = 2130970281;
    public static final int stretchable = 2130970282;
    public static final int strokeColor = 2130970283;
    public static final int strokeW = 2130970284;
    public static final int strokeWidth = 2130970285;
    public static final int subMenuArrow = 2130970286;
    public static final int subText = 2130970287;
    public static final int submitBackground = 2130970288;
    public static final int subtitle = 2130970289;
    public static final int subtitleCentered = 2130970290;
    public static final int subtitleTextAppearance = 2130970291;
    public static final int subtitleTextColor = 2130970292;
    public static final int subtitleTextStyle = 2130970293;
    public static final int suffixText = 2130970294;
    public static final int suffixTextAppearance = 2130970295;
    public static final int suffixTextColor = 2130970296;
    public static final int suggestionRowLayout = 2130970297;
    public static final int supportEditAnim = 2130970298;
    public static final int switchMinWidth = 2130970299;
    public static final int switchPadding = 2130970300;
    public static final int switchStyle = 2130970301;
    public static final int switchTextAppearance = 2130970302;
    /**
     * The sys names start at index 1727, value 2130970303, and end at sysVerticalSlideBarSt, index
     * 1790. sysBorderRadiusL, M, S, Xs keep plain letter order, and so do sysPaddingL, M, S, Xl,
     * Xs, Xxl.
     */
    public static final int sysBadgeSt = 2130970303;
    public static final int sysBorderRadiusL = 2130970304;
    public static final int sysBorderRadiusM = 2130970305;
    public static final int sysBorderRadiusS = 2130970306;
    public static final int sysBorderRadiusXs = 2130970307;
    public static final int sysBtnIcActiveSt = 2130970308;
    public static final int sysBtnIcLoadingSt = 2130970309;
    public static final int sysBtnIcSt = 2130970310;
    /**
     * The sysBtnLarge, sysBtnMedium and sysBtnSmall groups each hold Active, Loading, Primary,
     * Secondary and Warning in that order. Large, Medium and Small sort by their first letter.
     */
    public static final int sysBtnLargeActiveSt = 2130970311;
    public static final int sysBtnLargeLoadingSt = 2130970312;
    public static final int sysBtnLargePrimarySt = 2130970313;
    public static final int sysBtnLargeSecondarySt = 2130970314;
    public static final int sysBtnLargeWarningSt = 2130970315;
    public static final int sysBtnMediumActiveSt = 2130970316;
    public static final int sysBtnMediumLoadingSt = 2130970317;
    public static final int sysBtnMediumPrimarySt = 2130970318;
    public static final int sysBtnMediumSecondarySt = 2130970319;
    public static final int sysBtnMediumWarningSt = 2130970320;
    public static final int sysBtnSmallActiveSt = 2130970321;
    public static final int sysBtnSmallLoadingSt = 2130970322;
    public static final int sysBtnSmallPrimarySt = 2130970323;
    public static final int sysBtnSmallSecondarySt = 2130970324;
    public static final int sysBtnSmallWarningSt = 2130970325;
    public static final int sysBtnTextSt = 2130970326;
    public static final int sysBydListItemSt = 2130970327;
    public static final int sysBydPopupMenuSt = 2130970328;
    public static final int sysBydSideBarIndicatorWidthWide = 2130970329;
    public static final int sysBydSideBarSt = 2130970330;
    public static final int sysBydSideBarWideTitleMarginBottom = 2130970331;
    public static final int sysBydSideBarWideTitleMarginTop = 2130970332;
    public static final int sysBydSwitchListItemSt = 2130970333;
    public static final int sysBydTabLayoutSt = 2130970334;
    public static final int sysBydTitleTabSt = 2130970335;
    public static final int sysCardViewSt = 2130970336;
    public static final int sysCheckBoxRectSt = 2130970337;
    public static final int sysCheckBoxSt = 2130970338;
    public static final int sysDatePickerSt = 2130970339;
    public static final int sysDividerBgColor = 2130970340;
    public static final int sysDividerSt = 2130970341;
    public static final int sysEditTextSt = 2130970342;
    public static final int sysImageViewSt = 2130970343;
    public static final int sysNumberPickerSt = 2130970344;
    public static final int sysPaddingL = 2130970345;
    public static final int sysPaddingM = 2130970346;
    public static final int sysPaddingS = 2130970347;
    public static final int sysPaddingXl = 2130970348;
    public static final int sysPaddingXs = 2130970349;
    public static final int sysPaddingXxl = 2130970350;
    public static final int sysPopupMenuScrollThumbSt = 2130970351;
    public static final int sysPopupMenuXOffset = 2130970352;
    public static final int sysProgressBarHorizontalSt = 2130970353;
    public static final int sysProgressBarSmallSt = 2130970354;
    public static final int sysProgressBarSt = 2130970355;
    public static final int sysRadioButtonSt = 2130970356;
    public static final int sysScrollThumbSt = 2130970357;
    public static final int sysSearchViewSt = 2130970358;
    public static final int sysSeekBarSt = 2130970359;
    public static final int sysSlideBarSt = 2130970360;
    public static final int sysSwitchSt = 2130970361;
    public static final int sysTextInputLayoutSt = 2130970362;
    public static final int sysTextViewSt = 2130970363;
    public static final int sysTimePickerSt = 2130970364;
    public static final int sysTitleBarSt = 2130970365;
    public static final int sysVerticalSlideBarSt = 2130970366;
    /**
     * First 't' entry, index 1791, value 2130970367. 's' names therefore span indices 1540 to
     * 1790.
     */
    public static final int tabBackground = 2130970367;
    public static final int tabBarBg = 2130970368;
    public static final int tabBarContactsIcon = 2130970369;
    public static final int tabBarGroupsIcon = 2130970370;
    public static final int tabBarIndicator = 2130970371;
    public static final int tabBarNearbyIcon = 2130970372;
    public static final int tabContentStart = 2130970373;
    public static final int tabGravity = 2130970374;
    public static final int tabIconTint = 2130970375;
    public static final int tabIconTintMode = 2130970376;
    public static final int tabIndicator = 2130970377;
    public static final int tabIndicatorAnimationDuration = 2130970378;
    public static final int tabIndicatorAnimationMode = 2130970379;
    public static final int tabIndicatorColor = 2130970380;
    public static final int tabIndicatorFullWidth = 2130970381;
    public static final int tabIndicatorGravity = 2130970382;
    public static final int tabIndicatorHeight = 2130970383;
    public static final int tabInlineLabel = 2130970384;
    public static final int tabMaxWidth = 2130970385;
    public static final int tabMinWidth = 2130970386;
    public static final int tabMode = 2130970387;
    public static final int tabPadding = 2130970388;
    public static final int tabPaddingBottom = 2130970389;
    public static final int tabPaddingEnd = 2130970390;
    public static final int tabPaddingStart = 2130970391;
    public static final int tabPaddingTop = 2130970392;
    public static final int tabRippleColor = 2130970393;
    public static final int tabSelectedTextColor = 2130970394;
    public static final int tabStyle = 2130970395;
    public static final int tabTextAppearance = 2130970396;
    public static final int tabTextColor = 2130970397;
    public static final int tabUnboundedRipple = 2130970398;
    public static final int tab_width = 2130970399;
    public static final int targetId = 2130970400;
    public static final int targetPackage = 2130970401;
    public static final int telltales_tailColor = 2130970402;
    public static final int telltales_tailScale = 2130970403;
    public static final int telltales_velocityMode = 2130970404;
    /**
     * text is index 1829, value 2130970405. It prefixes every text... name after it and so comes
     * first. text_size comes last in this group, after textType, because '_' sorts after 'T'.
     */
    public static final int text = 2130970405;
    public static final int textAllCaps = 2130970406;
    public static final int textAppearanceBody1 = 2130970407;
    public static final int textAppearanceBody2 = 2130970408;
    public static final int textAppearanceButton = 2130970409;
    public static final int textAppearanceCaption = 2130970410;
    public static final int textAppearanceHeadline1 = 2130970411;
    public static final int textAppearanceHeadline2 = 2130970412;
    public static final int textAppearanceHeadline3 = 2130970413;
    public static final int textAppearanceHeadline4 = 2130970414;
    public static final int textAppearanceHeadline5 = 2130970415;
    public static final int textAppearanceHeadline6 = 2130970416;
    public static final int textAppearanceLargePopupMenu = 2130970417;
    public static final int textAppearanceLineHeightEnabled = 2130970418;
    public static final int textAppearanceListItem = 2130970419;
    public static final int textAppearanceListItemSecondary = 2130970420;
    public static final int textAppearanceListItemSmall = 2130970421;
    public static final int textAppearanceOverline = 2130970422;
    public static final int textAppearancePopupMenuHeader = 2130970423;
    public static final int textAppearanceSearchResultSubtitle = 2130970424;
    public static final int textAppearanceSearchResultTitle = 2130970425;
    public static final int textAppearanceSmallPopupMenu = 2130970426;
    public static final int textAppearanceSubtitle1 = 2130970427;
    public static final int textAppearanceSubtitle2 = 2130970428;
    public static final int textBackground = 2130970429;
    public static final int textBackgroundPanX = 2130970430;
    public static final int textBackgroundPanY = 2130970431;
    public static final int textBackgroundRotate = 2130970432;
    public static final int textBackgroundZoom = 2130970433;
    public static final int textBgColor = 2130970434;
    public static final int textColor = 2130970435;
    public static final int textColorAlertDialogListItem = 2130970436;
    public static final int textColorHint = 2130970437;
    public static final int textColorHintSecondary = 2130970438;
    public static final int textColorInverse = 2130970439;
    public static final int textColorLink = 2130970440;
    public static final int textColorListInverse = 2130970441;
    public static final int textColorListPrimary = 2130970442;
    public static final int textColorListSecondary = 2130970443;
    public static final int textColorListTertiary = 2130970444;
    public static final int textColorPrimary = 2130970445;
    public static final int textColorSearchUrl = 2130970446;
    public static final int textColorSecondary = 2130970447;
    public static final int textColorTabBar = 2130970448;
    public static final int textColorTertiary = 2130970449;
    public static final int textColorTopBarInverse = 2130970450;
    public static final int textColorTopBarPrimary = 2130970451;
    public static final int textColorTopBarPrimaryHint = 2130970452;
    public static final int textColorTopBarSecondary = 2130970453;
    public static final int textColorWarning = 2130970454;
    public static final int textContent = 2130970455;
    public static final int textContentFloatSet = 2130970456;
    public static final int textContentLottieSet = 2130970457;
    public static final int textContentSet = 2130970458;
    public static final int textEndPadding = 2130970459;
    public static final int textFillColor = 2130970460;
    public static final int textFont = 2130970461;
    public static final int textInputLayoutFocusedRectEnabled = 2130970462;
    public static final int textInputStyle = 2130970463;
    public static final int textLength = 2130970464;
    public static final int textLocale = 2130970465;
    public static final int textLottie = 2130970466;
    public static final int textNumSize = 2130970467;
    public static final int textOutlineColor = 2130970468;
    public static final int textOutlineThickness = 2130970469;
    public static final int textPanX = 2130970470;
    public static final int textPanY = 2130970471;
    public static final int textSize = 2130970472;
    public static final int textStartPadding = 2130970473;
    public static final int textStrokeColor = 2130970474;
    public static final int textStrokeWidth = 2130970475;
    public static final int textType = 2130970476;
    public static final int text_size = 2130970477;
    public static final int textureBlurFactor = 2130970478;
    public static final int textureEffect = 2130970479;
    public static final int textureHeight = 2130970480;
    public static final int textureType = 2130970481;
    public static final int textureWidth = 2130970482;
    /**
     * theme is index 1907, value 2130970483. It precedes themeLineHeight, which it prefixes.
     */
    public static final int theme = 2130970483;
    public static final int themeLineHeight = 2130970484;
    public static final int thickness = 2130970485;
    public static final int threeBtnLayout = 2130970486;
    public static final int thumb = 2130970487;
    public static final int thumbColor = 2130970488;
    public static final int thumbElevation = 2130970489;
    public static final int thumbRadius = 2130970490;
    public static final int thumbStrokeColor = 2130970491;
    public static final int thumbStrokeWidth = 2130970492;
    public static final int thumbTextPadding = 2130970493;
    public static final int thumbTint = 2130970494;
    public static final int thumbTintMode = 2130970495;
    public static final int tickColor = 2130970496;
    public static final int tickColorActive = 2130970497;
    public static final int tickColorInactive = 2130970498;
    public static final int tickMark = 2130970499;
    public static final int tickMarkTint = 2130970500;
    public static final int tickMarkTintMode = 2130970501;
    public static final int tickVisible = 2130970502;
    public static final int tint = 2130970503;
    public static final int tintMode = 2130970504;
    public static final int title = 2130970505;
    public static final int titleBarText = 2130970506;
    public static final int titleCentered = 2130970507;
    public static final int titleCollapseMode = 2130970508;
    public static final int titleEnabled = 2130970509;
    public static final int titleMargin = 2130970510;
    public static final int titleMarginBottom = 2130970511;
    public static final int titleMarginEnd = 2130970512;
    public static final int titleMarginStart = 2130970513;
    public static final int titleMarginTop = 2130970514;
    public static final int titleMargins = 2130970515;
    public static final int titleTextAppearance = 2130970516;
    public static final int titleTextColor = 2130970517;
    public static final int titleTextStyle = 2130970518;
    /**
     * The title_ names take indices 1943 to 1953. They come after titleTextStyle because '_' sorts
     * after 'T', and toolbarId follows at 1954.
     */
    public static final int title_back_ground = 2130970519;
    public static final int title_iaAnim = 2130970520;
    public static final int title_layout_height = 2130970521;
    public static final int title_layout_marginBottom = 2130970522;
    public static final int title_layout_marginLeft = 2130970523;
    public static final int title_layout_marginRight = 2130970524;
    public static final int title_layout_marginTop = 2130970525;
    public static final int title_layout_margins = 2130970526;
    public static final int title_layout_max_marginTop = 2130970527;
    public static final int title_layout_mini_marginTop = 2130970528;
    public static final int title_layout_width = 2130970529;
    public static final int toolbarId = 2130970530;
    public static final int toolbarNavigationButtonStyle = 2130970531;
    public static final int toolbarStyle = 2130970532;
    public static final int tooltipForegroundColor = 2130970533;
    public static final int tooltipFrameBackground = 2130970534;
    public static final int tooltipStyle = 2130970535;
    public static final int tooltipText = 2130970536;
    public static final int topFadingDrawable = 2130970537;
    public static final int touchAnchorId = 2130970538;
    public static final int touchAnchorSide = 2130970539;
    public static final int touchRegionId = 2130970540;
    public static final int track = 2130970541;
    public static final int trackColor = 2130970542;
    public static final int trackColorActive = 2130970543;
    public static final int trackColorInactive = 2130970544;
    public static final int trackCornerRadius = 2130970545;
    public static final int trackHeight = 2130970546;
    public static final int trackThickness = 2130970547;
    public static final int trackTint = 2130970548;
    public static final int trackTintMode = 2130970549;
    public static final int transformPivotTarget = 2130970550;
    public static final int transitionDisable = 2130970551;
    public static final int transitionEasing = 2130970552;
    public static final int transitionFlags = 2130970553;
    public static final int transitionPathRotate = 2130970554;
    public static final int transitionShapeAppearance = 2130970555;
    public static final int triggerId = 2130970556;
    public static final int triggerReceiver = 2130970557;
    public static final int triggerSlack = 2130970558;
    public static final int ttcIndex = 2130970559;
    public static final int txtStrokeWidth = 2130970560;
    /**
     * First 'u' entry, index 1985, value 2130970561. 't' names span indices 1791 to 1984.
     */
    public static final int upDuration = 2130970561;
    public static final int updateFavoriteView = 2130970562;
    public static final int updateFloatPlayView = 2130970563;
    public static final int updateMvFavoriteView = 2130970564;
    public static final int updateMvPlayView = 2130970565;
    public static final int updateTopView = 2130970566;
    public static final int updateView = 2130970567;
    public static final int uri = 2130970568;
    public static final int useAlone = 2130970569;
    public static final int useCommaFormat = 2130970570;
    public static final int useCompatPadding = 2130970571;
    public static final int useMaterialThemeColors = 2130970572;
    /**
     * First 'v' entry, index 1997, value 2130970573. value comes before values because it is that
     * name's prefix.
     */
    public static final int value = 2130970573;
    public static final int values = 2130970574;
    public static final int verticalOffset = 2130970575;
    public static final int verticalOffsetWithText = 2130970576;
    public static final int viewInflaterClass = 2130970577;
    public static final int viewTransitionMode = 2130970578;
    public static final int viewTransitionOnCross = 2130970579;
    public static final int viewTransitionOnNegativeCross = 2130970580;
    public static final int viewTransitionOnPositiveCross = 2130970581;
    public static final int virtualButtonPressedDrawable = 2130970582;
    public static final int visibilityMode = 2130970583;
    public static final int voiceIcon = 2130970584;
    /**
     * First 'w' entry, index 2009, value 2130970585. No name starts with 'x', so the 'w' names run
     * straight on to the 'y' names.
     */
    public static final int warmth = 2130970585;
    public static final int waterreflection = 2130970586;
    public static final int waveDecay = 2130970587;
    public static final int waveOffset = 2130970588;
    public static final int wavePeriod = 2130970589;
    public static final int wavePhase = 2130970590;
    public static final int waveShape = 2130970591;
    public static final int waveVariesBy = 2130970592;
    public static final int windowActionBar = 2130970593;
    public static final int windowActionBarOverlay = 2130970594;
    public static final int windowActionModeOverlay = 2130970595;
    public static final int windowFixedHeightMajor = 2130970596;
    public static final int windowFixedHeightMinor = 2130970597;
    public static final int windowFixedWidthMajor = 2130970598;
    public static final int windowFixedWidthMinor = 2130970599;
    public static final int windowMinWidthMajor = 2130970600;
    public static final int windowMinWidthMinor = 2130970601;
    public static final int windowNoTitle = 2130970602;
    public static final int windowType = 2130970603;
    public static final int withAnim = 2130970604;
    public static final int yearSelectedStyle = 2130970605;
    public static final int yearStyle = 2130970606;
    /**
     * Last constant, index 2031, value 2130970607, which is 2130968576 + 2031. That gives 2,032
     * fields in all. In hexadecimal it is 0x7F0407EF, and its low 16 bits, 0x7EF, equal 2031.
     */
    public static final int yearTodayStyle = 2130970607;
}
