/*
 * Turns an inflated view and its layout resource id into the matching binding object, and answers
 * the reverse lookups the data binding runtime asks of a mapper. getDataBinder maps the R.layout
 * id to a local index from 1 to 123 through layoutIndexByViewId. It then reads the root view's tag
 * and hands off to one of three create methods, which compare the tag with fixed strings and
 * construct the binding. getLayoutId turns a tag back into an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a property id into a name through
 * InnerBrLookup. All three tables are static and are filled once, when their class is first
 * initialized.
 */
package com.fenvevia.karaoke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.karaoke.databinding.ActivityClearCacheBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityMainBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityMyLoginBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityPayBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityPrivacyBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityScanBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityScancodeOrderSongBindingImpl;
import com.fenvevia.karaoke.databinding.ActivityVipFreeBindingImpl;
import com.fenvevia.karaoke.databinding.CollectSongItemBindingImpl;
import com.fenvevia.karaoke.databinding.DialogMvScoreBindingImpl;
import com.fenvevia.karaoke.databinding.EmptyLayoutBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategoryAgeBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategoryLanguageBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategoryRankListBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategorySchoolBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategorySingerBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategorySongRootBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCategoryThemeBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCommandNoticeBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentContainerBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentCrossDeviceTipDialogBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentGuessYouSingBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentHotSingerBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMusicRecordBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFloatLyricBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFseBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFseBindingW1000dpH350dpImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFseBindingW1200dpH600dpImpl;
import com.fenvevia.karaoke.databinding.FragmentMvFseBindingW1500dpH350dpImpl;
import com.fenvevia.karaoke.databinding.FragmentMvPadBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingListFavoriteBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingListHistoryBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingListSongBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingModeBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingQualityBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMvSettingVoiceBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyAboutBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyCollectionBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyDraftBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditVideoSettingBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditVoiceSettingBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyDraftPlayBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMySettingsBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyWorkBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentMyWorkPlayBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentPadRootBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentPadSongplatformBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentPlaySongTipDialogBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentRecommendGeneralBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentRecommendLanguageBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentRoot2BindingImpl;
import com.fenvevia.karaoke.databinding.FragmentRootBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchAccompanimentBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchHotBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchResultBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchRootBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchSingerBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSearchTipsBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSingerHomepageBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSongListBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSongplatform2BindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSongplatformBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentSwitchSongTipDialogBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentTestBindingImpl;
import com.fenvevia.karaoke.databinding.FragmentUserInforBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateAgeLabelBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateAgeListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLabelAgeBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLabelLanguageBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLabelRankBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLabelSchoolBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLabelThemeBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLanguageLabelBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateLanguageListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateRankLabelBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateRankListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSchoolLabelBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSchoolListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSingerBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSingerLabelAreaBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSingerLabelSexBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSingerLetterAllBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateSingerLetterBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateThemeLabelBindingImpl;
import com.fenvevia.karaoke.databinding.ItemCateThemeListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemEntranceCardBindingImpl;
import com.fenvevia.karaoke.databinding.ItemGuessYouSingBindingImpl;
import com.fenvevia.karaoke.databinding.ItemHotList2BindingImpl;
import com.fenvevia.karaoke.databinding.ItemHotListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemHotSingerBindingImpl;
import com.fenvevia.karaoke.databinding.ItemHotSingerMoreBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMvSettingFavoriteListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMvSettingHistoryListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMvSettingRecommendListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMvSettingSongListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMyDraftBindingImpl;
import com.fenvevia.karaoke.databinding.ItemMyWorkBindingImpl;
import com.fenvevia.karaoke.databinding.ItemRecommendGeneralBindingImpl;
import com.fenvevia.karaoke.databinding.ItemRecommendLanguageBindingImpl;
import com.fenvevia.karaoke.databinding.ItemRecommendMoreBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchHotHistoryBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchSinger37BindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchSingerBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchSingerRecommend37BindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchSingerRecommendBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSearchTipsBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSingerAreaBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSingerGenderBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSingerLetterAllBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSingerLetterBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSongHomepageBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSongListBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSongSearchBindingImpl;
import com.fenvevia.karaoke.databinding.ItemSongSearchRecommendBindingImpl;
import com.fenvevia.karaoke.databinding.ItemVipMemberBindingImpl;
import com.fenvevia.karaoke.databinding.PriviNixRecordItemBindingImpl;
import com.fenvevia.karaoke.databinding.LayoutGestureControlViewBindingImpl;
import com.fenvevia.karaoke.databinding.LayoutNoNetViewBindingImpl;
import com.fenvevia.karaoke.databinding.LayoutNoNetViewOtherBindingImpl;
import com.fenvevia.karaoke.databinding.LoginLayoutBindingImpl;
import com.fenvevia.karaoke.databinding.MembershipCodeFragmentBindingImpl;
import com.fenvevia.karaoke.databinding.MembershipPurchaseFragmentBindingImpl;
import com.fenvevia.karaoke.databinding.MyWorkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding DataBinderMapper for this module's layouts. A layout it does not know
 * yields null from getDataBinder, and an unknown tag yields 0 from getLayoutId. The runtime's
 * merged mapper treats those results as "not mine", so the mappers returned by collectDependencies
 * can answer instead. Layouts it does know are never passed on: a wrong or missing tag throws
 * rather than returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local indices from 1 to 123, which drive both
   * the group split in getDataBinder and the case labels in the create methods. SparseIntArray.get
   * returns 0 for a missing key, so 0 is reserved to mean an unknown layout and no entry may use
   * it. Each index must line up with the case that builds that layout's binding:
   * R.layout.activity_pay is stored as 4, and case 4 in createFirstGroupBinding is the one that
   * accepts the activity_pay tag.
   */
  public static final SparseIntArray layoutIndexByViewId;

  static {
    // The initial capacity of 123 equals the number of put calls below. There is one call per
    // local index from 1 to 123, in order, with none skipped or repeated. Adding a layout
    // therefore means appending index 124 here, adding a case for it, and raising this figure and
    // the capacity of InnerLayoutIdLookup.
    layoutIndexByViewId = new SparseIntArray(123);
    layoutIndexByViewId.put(R.layout.activity_clear_cache, 1);
    layoutIndexByViewId.put(R.layout.activity_main, 2);
    layoutIndexByViewId.put(R.layout.activity_my_login, 3);
    layoutIndexByViewId.put(R.layout.activity_pay, 4);
    layoutIndexByViewId.put(R.layout.activity_privacy, 5);
    layoutIndexByViewId.put(R.layout.activity_scan, 6);
    layoutIndexByViewId.put(R.layout.activity_scancode_order_song, 7);
    layoutIndexByViewId.put(R.layout.activity_vip_free, 8);
    // Index 9 is keyed by R.layout.item_collection_song, yet case 9 accepts the tag
    // layout/collect_song_item_0. InnerLayoutIdLookup maps that same tag back to
    // R.layout.item_collection_song, so the three tables agree with one another although the names
    // differ. Entries 75 to 78, 84 to 87, 89 to 91, 101, 106, 111 to 114, 116 and 123 follow the
    // same pattern, so searching for a resource name will not find its case label.
    layoutIndexByViewId.put(R.layout.item_collection_song, 9);
    layoutIndexByViewId.put(R.layout.dialog_mv_score, 10);
    layoutIndexByViewId.put(R.layout.empty_layout, 11);
    layoutIndexByViewId.put(R.layout.fragment_category_age, 12);
    layoutIndexByViewId.put(R.layout.fragment_category_language, 13);
    layoutIndexByViewId.put(R.layout.fragment_category_rank_list, 14);
    layoutIndexByViewId.put(R.layout.fragment_category_school, 15);
    layoutIndexByViewId.put(R.layout.fragment_category_singer, 16);
    layoutIndexByViewId.put(R.layout.fragment_category_song_root, 17);
    layoutIndexByViewId.put(R.layout.fragment_category_theme, 18);
    layoutIndexByViewId.put(R.layout.fragment_command_notice, 19);
    layoutIndexByViewId.put(R.layout.fragment_container, 20);
    layoutIndexByViewId.put(R.layout.fragment_cross_device_tip_dialog, 21);
    layoutIndexByViewId.put(R.layout.fragment_guess_you_sing, 22);
    layoutIndexByViewId.put(R.layout.fragment_hot_singer, 23);
    layoutIndexByViewId.put(R.layout.fragment_music_record, 24);
    layoutIndexByViewId.put(R.layout.fragment_mv, 25);
    layoutIndexByViewId.put(R.layout.fragment_mv_float_lyric, 26);
    // fragment_mv_fse has a single R.layout id and therefore a single index, 27, even though four
    // different tag strings exist for it. The choice among its four binding classes is made later
    // from the tag, not from this table.
    layoutIndexByViewId.put(R.layout.fragment_mv_fse, 27);
    layoutIndexByViewId.put(R.layout.fragment_mv_pad, 28);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_list_favorite, 29);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_list_history, 30);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_list_song, 31);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_mode, 32);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_quality, 33);
    layoutIndexByViewId.put(R.layout.fragment_mv_setting_voice, 34);
    layoutIndexByViewId.put(R.layout.fragment_my, 35);
    layoutIndexByViewId.put(R.layout.fragment_my_about, 36);
    layoutIndexByViewId.put(R.layout.fragment_my_collection, 37);
    layoutIndexByViewId.put(R.layout.fragment_my_draft, 38);
    layoutIndexByViewId.put(R.layout.fragment_my_draft_edit, 39);
    layoutIndexByViewId.put(R.layout.fragment_my_draft_edit_video_setting, 40);
    layoutIndexByViewId.put(R.layout.fragment_my_draft_edit_voice_setting, 41);
    layoutIndexByViewId.put(R.layout.fragment_my_draft_play, 42);
    layoutIndexByViewId.put(R.layout.fragment_my_settings, 43);
    layoutIndexByViewId.put(R.layout.fragment_my_work, 44);
    layoutIndexByViewId.put(R.layout.fragment_my_work_play, 45);
    layoutIndexByViewId.put(R.layout.fragment_pad_root, 46);
    layoutIndexByViewId.put(R.layout.fragment_pad_songplatform, 47);
    layoutIndexByViewId.put(R.layout.fragment_play_song_tip_dialog, 48);
    layoutIndexByViewId.put(R.layout.fragment_recommend_general, 49);
    layoutIndexByViewId.put(R.layout.fragment_recommend_language, 50);
    // Index 51 is the first value that lands in the second group: (51 - 1) / 50 = 1, so
    // fragment_root is built by createSecondGroupBinding. fragment_recommend_language at 50 gives
    // 49 / 50 = 0 and stays with createFirstGroupBinding.
    layoutIndexByViewId.put(R.layout.fragment_root, 51);
    layoutIndexByViewId.put(R.layout.fragment_root2, 52);
    layoutIndexByViewId.put(R.layout.fragment_search_accompaniment, 53);
    layoutIndexByViewId.put(R.layout.fragment_search_hot, 54);
    layoutIndexByViewId.put(R.layout.fragment_search_result, 55);
    layoutIndexByViewId.put(R.layout.fragment_search_root, 56);
    layoutIndexByViewId.put(R.layout.fragment_search_singer, 57);
    layoutIndexByViewId.put(R.layout.fragment_search_tips, 58);
    layoutIndexByViewId.put(R.layout.fragment_singer_homepage, 59);
    layoutIndexByViewId.put(R.layout.fragment_song_list, 60);
    layoutIndexByViewId.put(R.layout.fragment_songplatform, 61);
    layoutIndexByViewId.put(R.layout.fragment_songplatform2, 62);
    layoutIndexByViewId.put(R.layout.fragment_switch_song_tip_dialog, 63);
    layoutIndexByViewId.put(R.layout.fragment_test, 64);
    layoutIndexByViewId.put(R.layout.fragment_user_infor, 65);
    layoutIndexByViewId.put(R.layout.item_cate_age_label, 66);
    layoutIndexByViewId.put(R.layout.item_cate_age_list, 67);
    layoutIndexByViewId.put(R.layout.item_cate_label_age, 68);
    layoutIndexByViewId.put(R.layout.item_cate_label_language, 69);
    layoutIndexByViewId.put(R.layout.item_cate_label_rank, 70);
    layoutIndexByViewId.put(R.layout.item_cate_label_school, 71);
    layoutIndexByViewId.put(R.layout.item_cate_label_theme, 72);
    layoutIndexByViewId.put(R.layout.item_cate_language_label, 73);
    layoutIndexByViewId.put(R.layout.item_cate_language_list, 74);
    // Index 75 is keyed by R.layout.item_category_tab, while its binding case expects the tag
    // layout/item_cate_rank_label_0. Renaming either side alone would break the match, because the
    // tag string is compared literally.
    layoutIndexByViewId.put(R.layout.item_category_tab, 75);
    layoutIndexByViewId.put(R.layout.item_rank_list_song, 76);
    layoutIndexByViewId.put(R.layout.item_category_tab_school, 77);
    layoutIndexByViewId.put(R.layout.item_category_school_song, 78);
    layoutIndexByViewId.put(R.layout.item_cate_singer, 79);
    layoutIndexByViewId.put(R.layout.item_cate_singer_label_area, 80);
    layoutIndexByViewId.put(R.layout.item_cate_singer_label_sex, 81);
    layoutIndexByViewId.put(R.layout.item_cate_singer_letter, 82);
    layoutIndexByViewId.put(R.layout.item_cate_singer_letter_all, 83);
    layoutIndexByViewId.put(R.layout.item_cate_theme_tab, 84);
    layoutIndexByViewId.put(R.layout.item_card_layout4, 85);
    layoutIndexByViewId.put(R.layout.item_guess_you_like, 86);
    layoutIndexByViewId.put(R.layout.item_guess_song, 87);
    layoutIndexByViewId.put(R.layout.item_hot_list, 88);
    layoutIndexByViewId.put(R.layout.item_play_list, 89);
    layoutIndexByViewId.put(R.layout.item_popular_artists, 90);
    layoutIndexByViewId.put(R.layout.item_popular_artists_explore, 91);
    layoutIndexByViewId.put(R.layout.item_mv_setting_favorite_list, 92);
    layoutIndexByViewId.put(R.layout.item_mv_setting_history_list, 93);
    layoutIndexByViewId.put(R.layout.item_mv_setting_recommend_list, 94);
    layoutIndexByViewId.put(R.layout.item_mv_setting_song_list, 95);
    layoutIndexByViewId.put(R.layout.item_my_draft, 96);
    layoutIndexByViewId.put(R.layout.item_my_work, 97);
    layoutIndexByViewId.put(R.layout.item_recommend_general, 98);
    layoutIndexByViewId.put(R.layout.item_recommend_language, 99);
    layoutIndexByViewId.put(R.layout.item_recommend_more, 100);
    // Index 101 opens the third group: (101 - 1) / 50 = 2. Its key is
    // R.layout.recycle_item_history, but the tag accepted for it is
    // layout/item_search_hot_history_0.
    layoutIndexByViewId.put(R.layout.recycle_item_history, 101);
    layoutIndexByViewId.put(R.layout.item_search_singer, 102);
    layoutIndexByViewId.put(R.layout.item_search_singer_37, 103);
    layoutIndexByViewId.put(R.layout.item_search_singer_recommend, 104);
    layoutIndexByViewId.put(R.layout.item_search_singer_recommend_37, 105);
    layoutIndexByViewId.put(R.layout.item_search, 106);
    layoutIndexByViewId.put(R.layout.item_singer_area, 107);
    layoutIndexByViewId.put(R.layout.item_singer_gender, 108);
    layoutIndexByViewId.put(R.layout.item_singer_letter, 109);
    layoutIndexByViewId.put(R.layout.item_singer_letter_all, 110);
    // Index 111 pairs R.layout.fragment_singer_hompage_song_item with the tag
    // layout/item_song_homepage_0 and ItemSongHomepageBindingImpl. The resource name is used
    // exactly as spelled here and in InnerLayoutIdLookup.
    layoutIndexByViewId.put(R.layout.fragment_singer_hompage_song_item, 111);
    layoutIndexByViewId.put(R.layout.item_song, 112);
    layoutIndexByViewId.put(R.layout.layout_card1, 113);
    layoutIndexByViewId.put(R.layout.layout_card12, 114);
    layoutIndexByViewId.put(R.layout.item_vip_member, 115);
    // Index 116 pairs R.layout.item_music_record with the tag layout/k_song_record_item_0. Neither
    // name matches the binding class built for it, so the pairing can only be traced through the
    // number.
    layoutIndexByViewId.put(R.layout.item_music_record, 116);
    layoutIndexByViewId.put(R.layout.layout_gesture_control_view, 117);
    layoutIndexByViewId.put(R.layout.layout_no_net_view, 118);
    layoutIndexByViewId.put(R.layout.layout_no_net_view_other, 119);
    layoutIndexByViewId.put(R.layout.login_layout, 120);
    layoutIndexByViewId.put(R.layout.membership_code_fragment, 121);
    layoutIndexByViewId.put(R.layout.membership_purchase_fragment, 122);
    // 123 is the highest index, and (123 - 1) / 50 = 2 still falls in the third group. An index of
    // 151 or more would give group 3, for which getDataBinder has no case, so such a layout would
    // silently get a null binding.
    layoutIndexByViewId.put(R.layout.item_user_ugc, 123);
  }

  /**
   * Builds a new list on every call holding three mappers: one from the data binding base adapters
   * package and two from bindingcollectionadapter2, its core and its recyclerview module. The
   * capacity of 3 matches the three adds. The runtime consults these alongside this mapper, so
   * layouts and property ids owned by those libraries are resolved by their own tables and not by
   * the ones here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. Returns null when the layout is not among the 123 known here, and
   * throws RuntimeException when a known layout's view has no tag. The group methods throw
   * IllegalArgumentException when the tag matches none of the expected strings. Example:
   * R.layout.fragment_mv maps to index 25, (25 - 1) / 50 = 0, and the tag layout/fragment_mv_0
   * yields a new FragmentMvBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as SparseIntArray's default of 0, which fails
    // the test below and goes straight to the null return.
    int localizedLayoutId = layoutIndexByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index test, so a view without a tag is tolerated for
      // layouts that this mapper does not own.
      final Object tag = view.getTag();
      // Null is rejected here because every case below needs a tag to compare against. A tag of
      // the wrong type is not rejected at this point; it fails every equals test later and ends in
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each boundary index in the lower group: 50 gives 49
        // / 50 = 0 and 51 gives 50 / 50 = 1. Dividing 50 directly would give 1 and send
        // fragment_recommend_language to a method with no case for it, which returns null.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100 arrive here.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Indices 101 to 123 arrive here. A group number of 3 or more matches no case and falls
        // out of the switch to the null return.
        case 2: {
          return createThirdGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, where the index is 0, and for any group number that has no
    // case.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. After rejecting a null or empty array, it
   * looks up the index and, for a known layout, requires the first view to carry a tag. Every path
   * that does not throw ends in null, so this mapper never builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first protects the views[0] access below, so an empty array gives null
    // rather than an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-means-unknown rule as the single-view method. For an unknown
    // layout the tag is never read.
    int localizedLayoutId = layoutIndexByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the binding dispatch. Given a tag such as layout/activity_pay_0, it returns
   * R.layout.activity_pay through InnerLayoutIdLookup. A null tag or a tag absent from the map
   * returns 0, the same not-found value that layoutIndexByViewId uses for unknown layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids touching InnerLayoutIdLookup at all, so its class is not
    // initialized for a tag that could never match.
    if (tag == null) {
      return 0;
    }
    // This first access to sKeys is what initializes InnerLayoutIdLookup, so its 126 entries are
    // built on the first lookup with a non-null tag, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable property id into its name; for example, 8 gives viewModel and 0 gives
   * _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, and no default is supplied. Any id
    // outside 0 to 9 therefore comes back as null, which callers must allow for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for local indices 1 to 50, passing the component and view straight to the
   * binding constructor. Each index accepts exactly one tag, except 27, which accepts four. A
   * known index with an unexpected tag throws IllegalArgumentException naming the layout and the
   * received tag, and an index outside 1 to 50 returns null. When called directly rather than
   * through getDataBinder, no null-tag check is made first, so a null tag fails every comparison
   * and throws.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1:
        // The string literal is the receiver of equals, so a tag of any type, including a
        // non-String object, is compared without a cast and without risking a
        // NullPointerException.
        if ("layout/activity_clear_cache_0".equals(tag)) {
          return new ActivityClearCacheBindingImpl(bindingComponent, view);
        }
        // Throwing rather than returning null marks a layout this mapper owns whose view carries a
        // wrong tag. The mismatch surfaces at once instead of being passed on to other mappers as
        // "not mine".
        throw new IllegalArgumentException("The tag for activity_clear_cache is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_my_login_0".equals(tag)) {
          return new ActivityMyLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_login is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_scancode_order_song_0".equals(tag)) {
          return new ActivityScancodeOrderSongBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scancode_order_song is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_vip_free_0".equals(tag)) {
          return new ActivityVipFreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_free is invalid. Received: " + tag);
      case  9:
        // The class built here is named after the tag, collect_song_item, not after
        // R.layout.item_collection_song, the resource that produced index 9.
        if ("layout/collect_song_item_0".equals(tag)) {
          return new CollectSongItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collect_song_item is invalid. Received: " + tag);
      case  10:
        if ("layout/dialog_mv_score_0".equals(tag)) {
          return new DialogMvScoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mv_score is invalid. Received: " + tag);
      case  11:
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      case  12:
        if ("layout/fragment_category_age_0".equals(tag)) {
          return new FragmentCategoryAgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_age is invalid. Received: " + tag);
      case  13:
        if ("layout/fragment_category_language_0".equals(tag)) {
          return new FragmentCategoryLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_language is invalid. Received: " + tag);
      case  14:
        if ("layout/fragment_category_rank_list_0".equals(tag)) {
          return new FragmentCategoryRankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_rank_list is invalid. Received: " + tag);
      case  15:
        if ("layout/fragment_category_school_0".equals(tag)) {
          return new FragmentCategorySchoolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_school is invalid. Received: " + tag);
      case  16:
        if ("layout/fragment_category_singer_0".equals(tag)) {
          return new FragmentCategorySingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_singer is invalid. Received: " + tag);
      case  17:
        if ("layout/fragment_category_song_root_0".equals(tag)) {
          return new FragmentCategorySongRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_song_root is invalid. Received: " + tag);
      case  18:
        if ("layout/fragment_category_theme_0".equals(tag)) {
          return new FragmentCategoryThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_theme is invalid. Received: " + tag);
      case  19:
        if ("layout/fragment_command_notice_0".equals(tag)) {
          return new FragmentCommandNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_command_notice is invalid. Received: " + tag);
      case  20:
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      case  21:
        if ("layout/fragment_cross_device_tip_dialog_0".equals(tag)) {
          return new FragmentCrossDeviceTipDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cross_device_tip_dialog is invalid. Received: " + tag);
      case  22:
        if ("layout/fragment_guess_you_sing_0".equals(tag)) {
          return new FragmentGuessYouSingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guess_you_sing is invalid. Received: " + tag);
      case  23:
        if ("layout/fragment_hot_singer_0".equals(tag)) {
          return new FragmentHotSingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_singer is invalid. Received: " + tag);
      case  24:
        if ("layout/fragment_music_record_0".equals(tag)) {
          return new FragmentMusicRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_record is invalid. Received: " + tag);
      case  25:
        if ("layout/fragment_mv_0".equals(tag)) {
          return new FragmentMvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv is invalid. Received: " + tag);
      case  26:
        if ("layout/fragment_mv_float_lyric_0".equals(tag)) {
          return new FragmentMvFloatLyricBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_float_lyric is invalid. Received: " + tag);
      case  27:
        // The four tags are tried in this order and the first equal one wins. Because the strings
        // are distinct, the order does not change the result; it only sets how many comparisons a
        // tag costs, and the plain layout/fragment_mv_fse_0 matches on the second test. The
        // directory prefix of each tag, such as layout-w1200dp-h600dp, picks its own binding
        // class, so one R.layout id can yield four different binding types.
        if ("layout-w1200dp-h600dp/fragment_mv_fse_0".equals(tag)) {
          return new FragmentMvFseBindingW1200dpH600dpImpl(bindingComponent, view);
        }
        if ("layout/fragment_mv_fse_0".equals(tag)) {
          return new FragmentMvFseBindingImpl(bindingComponent, view);
        }
        if ("layout-w1500dp-h350dp/fragment_mv_fse_0".equals(tag)) {
          return new FragmentMvFseBindingW1500dpH350dpImpl(bindingComponent, view);
        }
        if ("layout-w1000dp-h350dp/fragment_mv_fse_0".equals(tag)) {
          return new FragmentMvFseBindingW1000dpH350dpImpl(bindingComponent, view);
        }
        // Reached only when the tag equals none of the four fse variants, for example a tag that
        // belongs to a different layout.
        throw new IllegalArgumentException("The tag for fragment_mv_fse is invalid. Received: " + tag);
      case  28:
        if ("layout/fragment_mv_pad_0".equals(tag)) {
          return new FragmentMvPadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_pad is invalid. Received: " + tag);
      case  29:
        if ("layout/fragment_mv_setting_list_favorite_0".equals(tag)) {
          return new FragmentMvSettingListFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_list_favorite is invalid. Received: " + tag);
      case  30:
        if ("layout/fragment_mv_setting_list_history_0".equals(tag)) {
          return new FragmentMvSettingListHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_list_history is invalid. Received: " + tag);
      case  31:
        if ("layout/fragment_mv_setting_list_song_0".equals(tag)) {
          return new FragmentMvSettingListSongBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_list_song is invalid. Received: " + tag);
      case  32:
        if ("layout/fragment_mv_setting_mode_0".equals(tag)) {
          return new FragmentMvSettingModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_mode is invalid. Received: " + tag);
      case  33:
        if ("layout/fragment_mv_setting_quality_0".equals(tag)) {
          return new FragmentMvSettingQualityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_quality is invalid. Received: " + tag);
      case  34:
        if ("layout/fragment_mv_setting_voice_0".equals(tag)) {
          return new FragmentMvSettingVoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mv_setting_voice is invalid. Received: " + tag);
      case  35:
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      case  36:
        if ("layout/fragment_my_about_0".equals(tag)) {
          return new FragmentMyAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_about is invalid. Received: " + tag);
      case  37:
        if ("layout/fragment_my_collection_0".equals(tag)) {
          return new FragmentMyCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_collection is invalid. Received: " + tag);
      case  38:
        if ("layout/fragment_my_draft_0".equals(tag)) {
          return new FragmentMyDraftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_draft is invalid. Received: " + tag);
      case  39:
        if ("layout/fragment_my_draft_edit_0".equals(tag)) {
          return new FragmentMyDraftEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_draft_edit is invalid. Received: " + tag);
      case  40:
        if ("layout/fragment_my_draft_edit_video_setting_0".equals(tag)) {
          return new FragmentMyDraftEditVideoSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_draft_edit_video_setting is invalid. Received: " + tag);
      case  41:
        if ("layout/fragment_my_draft_edit_voice_setting_0".equals(tag)) {
          return new FragmentMyDraftEditVoiceSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_draft_edit_voice_setting is invalid. Received: " + tag);
      case  42:
        if ("layout/fragment_my_draft_play_0".equals(tag)) {
          return new FragmentMyDraftPlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_draft_play is invalid. Received: " + tag);
      case  43:
        if ("layout/fragment_my_settings_0".equals(tag)) {
          return new FragmentMySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_settings is invalid. Received: " + tag);
      case  44:
        if ("layout/fragment_my_work_0".equals(tag)) {
          return new FragmentMyWorkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_work is invalid. Received: " + tag);
      case  45:
        if ("layout/fragment_my_work_play_0".equals(tag)) {
          return new FragmentMyWorkPlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_work_play is invalid. Received: " + tag);
      case  46:
        if ("layout/fragment_pad_root_0".equals(tag)) {
          return new FragmentPadRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_root is invalid. Received: " + tag);
      case  47:
        if ("layout/fragment_pad_songplatform_0".equals(tag)) {
          return new FragmentPadSongplatformBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_songplatform is invalid. Received: " + tag);
      case  48:
        if ("layout/fragment_play_song_tip_dialog_0".equals(tag)) {
          return new FragmentPlaySongTipDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_song_tip_dialog is invalid. Received: " + tag);
      case  49:
        if ("layout/fragment_recommend_general_0".equals(tag)) {
          return new FragmentRecommendGeneralBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_general is invalid. Received: " + tag);
      case  50:
        if ("layout/fragment_recommend_language_0".equals(tag)) {
          return new FragmentRecommendLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_language is invalid. Received: " + tag);
    }
    // Returned for any index outside 1 to 50, for example 51 passed in by a direct caller.
    // getDataBinder's grouping never sends such an index here.
    return null;
  }

  /**
   * Follows the same contract as createFirstGroupBinding for indices 51 to 100: one accepted tag
   * per index, IllegalArgumentException on a mismatch, and null for an index outside the range.
   * Indices 75 to 78, 84 to 87 and 89 to 91 accept tags whose names differ from the R.layout keys
   * stored for them in layoutIndexByViewId.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_root and fragment_root2 have separate indices and tags. Because equals is exact,
      // neither tag matches the other's case despite their shared prefix.
      case  51:
        if ("layout/fragment_root_0".equals(tag)) {
          return new FragmentRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root is invalid. Received: " + tag);
      case  52:
        if ("layout/fragment_root2_0".equals(tag)) {
          return new FragmentRoot2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root2 is invalid. Received: " + tag);
      case  53:
        if ("layout/fragment_search_accompaniment_0".equals(tag)) {
          return new FragmentSearchAccompanimentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_accompaniment is invalid. Received: " + tag);
      case  54:
        if ("layout/fragment_search_hot_0".equals(tag)) {
          return new FragmentSearchHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hot is invalid. Received: " + tag);
      case  55:
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      case  56:
        if ("layout/fragment_search_root_0".equals(tag)) {
          return new FragmentSearchRootBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_root is invalid. Received: " + tag);
      case  57:
        if ("layout/fragment_search_singer_0".equals(tag)) {
          return new FragmentSearchSingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_singer is invalid. Received: " + tag);
      case  58:
        if ("layout/fragment_search_tips_0".equals(tag)) {
          return new FragmentSearchTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tips is invalid. Received: " + tag);
      case  59:
        if ("layout/fragment_singer_homepage_0".equals(tag)) {
          return new FragmentSingerHomepageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_singer_homepage is invalid. Received: " + tag);
      case  60:
        if ("layout/fragment_song_list_0".equals(tag)) {
          return new FragmentSongListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
      case  61:
        if ("layout/fragment_songplatform_0".equals(tag)) {
          return new FragmentSongplatformBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_songplatform is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_songplatform2_0".equals(tag)) {
          return new FragmentSongplatform2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_songplatform2 is invalid. Received: " + tag);
      case  63:
        if ("layout/fragment_switch_song_tip_dialog_0".equals(tag)) {
          return new FragmentSwitchSongTipDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_song_tip_dialog is invalid. Received: " + tag);
      case  64:
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_user_infor_0".equals(tag)) {
          return new FragmentUserInforBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_infor is invalid. Received: " + tag);
      case  66:
        if ("layout/item_cate_age_label_0".equals(tag)) {
          return new ItemCateAgeLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_age_label is invalid. Received: " + tag);
      case  67:
        if ("layout/item_cate_age_list_0".equals(tag)) {
          return new ItemCateAgeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_age_list is invalid. Received: " + tag);
      case  68:
        if ("layout/item_cate_label_age_0".equals(tag)) {
          return new ItemCateLabelAgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_label_age is invalid. Received: " + tag);
      case  69:
        if ("layout/item_cate_label_language_0".equals(tag)) {
          return new ItemCateLabelLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_label_language is invalid. Received: " + tag);
      case  70:
        if ("layout/item_cate_label_rank_0".equals(tag)) {
          return new ItemCateLabelRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_label_rank is invalid. Received: " + tag);
      case  71:
        if ("layout/item_cate_label_school_0".equals(tag)) {
          return new ItemCateLabelSchoolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_label_school is invalid. Received: " + tag);
      case  72:
        if ("layout/item_cate_label_theme_0".equals(tag)) {
          return new ItemCateLabelThemeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_label_theme is invalid. Received: " + tag);
      case  73:
        if ("layout/item_cate_language_label_0".equals(tag)) {
          return new ItemCateLanguageLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_language_label is invalid. Received: " + tag);
      case  74:
        if ("layout/item_cate_language_list_0".equals(tag)) {
          return new ItemCateLanguageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_language_list is invalid. Received: " + tag);
      // Index 75 comes from R.layout.item_category_tab, yet the tag checked is
      // layout/item_cate_rank_label_0. InnerLayoutIdLookup maps this tag back to
      // R.layout.item_category_tab, which keeps the tag-to-id round trip consistent.
      case  75:
        if ("layout/item_cate_rank_label_0".equals(tag)) {
          return new ItemCateRankLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_rank_label is invalid. Received: " + tag);
      case  76:
        if ("layout/item_cate_rank_list_0".equals(tag)) {
          return new ItemCateRankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_rank_list is invalid. Received: " + tag);
      case  77:
        if ("layout/item_cate_school_label_0".equals(tag)) {
          return new ItemCateSchoolLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_school_label is invalid. Received: " + tag);
      case  78:
        if ("layout/item_cate_school_list_0".equals(tag)) {
          return new ItemCateSchoolListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_school_list is invalid. Received: " + tag);
      case  79:
        if ("layout/item_cate_singer_0".equals(tag)) {
          return new ItemCateSingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_singer is invalid. Received: " + tag);
      case  80:
        if ("layout/item_cate_singer_label_area_0".equals(tag)) {
          return new ItemCateSingerLabelAreaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_singer_label_area is invalid. Received: " + tag);
      case  81:
        if ("layout/item_cate_singer_label_sex_0".equals(tag)) {
          return new ItemCateSingerLabelSexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_singer_label_sex is invalid. Received: " + tag);
      case  82:
        if ("layout/item_cate_singer_letter_0".equals(tag)) {
          return new ItemCateSingerLetterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_singer_letter is invalid. Received: " + tag);
      case  83:
        if ("layout/item_cate_singer_letter_all_0".equals(tag)) {
          return new ItemCateSingerLetterAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_singer_letter_all is invalid. Received: " + tag);
      case  84:
        if ("layout/item_cate_theme_label_0".equals(tag)) {
          return new ItemCateThemeLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_theme_label is invalid. Received: " + tag);
      case  85:
        if ("layout/item_cate_theme_list_0".equals(tag)) {
          return new ItemCateThemeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_theme_list is invalid. Received: " + tag);
      case  86:
        if ("layout/item_entrance_card_0".equals(tag)) {
          return new ItemEntranceCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_entrance_card is invalid. Received: " + tag);
      case  87:
        if ("layout/item_guess_you_sing_0".equals(tag)) {
          return new ItemGuessYouSingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_guess_you_sing is invalid. Received: " + tag);
      case  88:
        if ("layout/item_hot_list_0".equals(tag)) {
          return new ItemHotListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_list is invalid. Received: " + tag);
      // The tag name here is item_hot_list2, while the key in layoutIndexByViewId is
      // R.layout.item_play_list. Index 88 just above uses the same name in both places, so the
      // naming rule differs even between neighbouring cases.
      case  89:
        if ("layout/item_hot_list2_0".equals(tag)) {
          return new ItemHotList2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_list2 is invalid. Received: " + tag);
      case  90:
        if ("layout/item_hot_singer_0".equals(tag)) {
          return new ItemHotSingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_singer is invalid. Received: " + tag);
      case  91:
        if ("layout/item_hot_singer_more_0".equals(tag)) {
          return new ItemHotSingerMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_singer_more is invalid. Received: " + tag);
      case  92:
        if ("layout/item_mv_setting_favorite_list_0".equals(tag)) {
          return new ItemMvSettingFavoriteListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mv_setting_favorite_list is invalid. Received: " + tag);
      case  93:
        if ("layout/item_mv_setting_history_list_0".equals(tag)) {
          return new ItemMvSettingHistoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mv_setting_history_list is invalid. Received: " + tag);
      case  94:
        if ("layout/item_mv_setting_recommend_list_0".equals(tag)) {
          return new ItemMvSettingRecommendListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mv_setting_recommend_list is invalid. Received: " + tag);
      case  95:
        if ("layout/item_mv_setting_song_list_0".equals(tag)) {
          return new ItemMvSettingSongListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mv_setting_song_list is invalid. Received: " + tag);
      case  96:
        if ("layout/item_my_draft_0".equals(tag)) {
          return new ItemMyDraftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_draft is invalid. Received: " + tag);
      case  97:
        if ("layout/item_my_work_0".equals(tag)) {
          return new ItemMyWorkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_work is invalid. Received: " + tag);
      case  98:
        if ("layout/item_recommend_general_0".equals(tag)) {
          return new ItemRecommendGeneralBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_general is invalid. Received: " + tag);
      case  99:
        if ("layout/item_recommend_language_0".equals(tag)) {
          return new ItemRecommendLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_language is invalid. Received: " + tag);
      case  100:
        if ("layout/item_recommend_more_0".equals(tag)) {
          return new ItemRecommendMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_more is invalid. Received: " + tag);
    }
    // Returned for any index outside 51 to 100, which happens only when this method is called
    // directly.
    return null;
  }

  /**
   * Handles indices 101 to 123, the final 23 layouts, under the same contract as the other two
   * create methods. Several cases here (101, 106, 111 to 114, 116 and 123) accept tags named
   * differently from their R.layout key. The tag string, not the resource name, decides which
   * binding class is built.
   */
  public final ViewDataBinding createThirdGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  101:
        // Index 101 accepts layout/item_search_hot_history_0, although its resource key is
        // R.layout.recycle_item_history.
        if ("layout/item_search_hot_history_0".equals(tag)) {
          return new ItemSearchHotHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot_history is invalid. Received: " + tag);
      case  102:
        if ("layout/item_search_singer_0".equals(tag)) {
          return new ItemSearchSingerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_singer is invalid. Received: " + tag);
      case  103:
        // The _37 layouts are separate resources with their own indices, 103 and 105, and each
        // accepts only its own tag. A layout/item_search_singer_0 tag arriving with index 103
        // therefore throws instead of falling back to index 102's binding.
        if ("layout/item_search_singer_37_0".equals(tag)) {
          return new ItemSearchSinger37BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_singer_37 is invalid. Received: " + tag);
      case  104:
        if ("layout/item_search_singer_recommend_0".equals(tag)) {
          return new ItemSearchSingerRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_singer_recommend is invalid. Received: " + tag);
      case  105:
        if ("layout/item_search_singer_recommend_37_0".equals(tag)) {
          return new ItemSearchSingerRecommend37BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_singer_recommend_37 is invalid. Received: " + tag);
      case  106:
        if ("layout/item_search_tips_0".equals(tag)) {
          return new ItemSearchTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tips is invalid. Received: " + tag);
      case  107:
        if ("layout/item_singer_area_0".equals(tag)) {
          return new ItemSingerAreaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_area is invalid. Received: " + tag);
      case  108:
        if ("layout/item_singer_gender_0".equals(tag)) {
          return new ItemSingerGenderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_gender is invalid. Received: " + tag);
      case  109:
        if ("layout/item_singer_letter_0".equals(tag)) {
          return new ItemSingerLetterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_letter is invalid. Received: " + tag);
      case  110:
        if ("layout/item_singer_letter_all_0".equals(tag)) {
          return new ItemSingerLetterAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_singer_letter_all is invalid. Received: " + tag);
      case  111:
        // Index 111 builds ItemSongHomepageBindingImpl for the tag layout/item_song_homepage_0,
        // while the resource key was R.layout.fragment_singer_hompage_song_item.
        if ("layout/item_song_homepage_0".equals(tag)) {
          return new ItemSongHomepageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_song_homepage is invalid. Received: " + tag);
      case  112:
        if ("layout/item_song_list_0".equals(tag)) {
          return new ItemSongListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
      case  113:
        if ("layout/item_song_search_0".equals(tag)) {
          return new ItemSongSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_song_search is invalid. Received: " + tag);
      case  114:
        if ("layout/item_song_search_recommend_0".equals(tag)) {
          return new ItemSongSearchRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_song_search_recommend is invalid. Received: " + tag);
      case  115:
        if ("layout/item_vip_member_0".equals(tag)) {
          return new ItemVipMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_member is invalid. Received: " + tag);
      // PriviNixRecordItemBindingImpl is built for the tag layout/k_song_record_item_0 under index
      // 116, which layoutIndexByViewId assigned to R.layout.item_music_record. The class name
      // matches neither name, so this pairing is traceable only through the index.
      case  116:
        if ("layout/k_song_record_item_0".equals(tag)) {
          return new PriviNixRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for k_song_record_item is invalid. Received: " + tag);
      case  117:
        if ("layout/layout_gesture_control_view_0".equals(tag)) {
          return new LayoutGestureControlViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gesture_control_view is invalid. Received: " + tag);
      case  118:
        if ("layout/layout_no_net_view_0".equals(tag)) {
          return new LayoutNoNetViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_net_view is invalid. Received: " + tag);
      case  119:
        if ("layout/layout_no_net_view_other_0".equals(tag)) {
          return new LayoutNoNetViewOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_net_view_other is invalid. Received: " + tag);
      case  120:
        if ("layout/login_layout_0".equals(tag)) {
          return new LoginLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
      case  121:
        if ("layout/membership_code_fragment_0".equals(tag)) {
          return new MembershipCodeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_code_fragment is invalid. Received: " + tag);
      case  122:
        if ("layout/membership_purchase_fragment_0".equals(tag)) {
          return new MembershipPurchaseFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_purchase_fragment is invalid. Received: " + tag);
      // Last case. getDataBinder never routes a higher index here, because layoutIndexByViewId
      // holds no value above 123.
      case  123:
        if ("layout/my_work_item_0".equals(tag)) {
          return new MyWorkItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_work_item is invalid. Received: " + tag);
    }
    // Returned for any index outside 101 to 123, which happens only when this method is called
    // directly.
    return null;
  }

  /**
   * Holds the names of the ten bindable property ids, 0 to 9, for convertBrIdToString. As a static
   * nested class it is initialized on first use, so the table is built only when a name is first
   * requested.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten entries put below. The keys run densely from 0, so every
     * id from 0 to 9 resolves.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the catch-all name _all. Ids 1 to 9 follow the alphabetical order of their names,
      // from animationStatus to vipProductListItem.
      sKeys.put(0, "_all");
      sKeys.put(1, "animationStatus");
      sKeys.put(2, "checked");
      sKeys.put(3, "collected");
      sKeys.put(4, "height");
      sKeys.put(5, "item");
      sKeys.put(6, "itemViewModel");
      sKeys.put(7, "more");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "vipProductListItem");
    }

    /**
     * The private constructor keeps this holder of a static table from being instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag that a layout's root view can carry to its R.layout id, for getLayoutId. It
   * holds 126 entries, three more than layoutIndexByViewId's 123, because fragment_mv_fse
   * contributes four tags for one id while every other layout has one. The tag strings must match
   * the literals in the create methods character for character. Otherwise a tag that getLayoutId
   * recognizes would still fail binding with IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 126 equals the number of put calls below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(126);

    static {
      sKeys.put("layout/activity_clear_cache_0", R.layout.activity_clear_cache);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_login_0", R.layout.activity_my_login);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_scancode_order_song_0", R.layout.activity_scancode_order_song);
      sKeys.put("layout/activity_vip_free_0", R.layout.activity_vip_free);
      // Tag collect_song_item maps to R.layout.item_collection_song, the same resource that index
      // 9 is keyed by, so getLayoutId and getDataBinder agree for this layout.
      sKeys.put("layout/collect_song_item_0", R.layout.item_collection_song);
      sKeys.put("layout/dialog_mv_score_0", R.layout.dialog_mv_score);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_category_age_0", R.layout.fragment_category_age);
      sKeys.put("layout/fragment_category_language_0", R.layout.fragment_category_language);
      sKeys.put("layout/fragment_category_rank_list_0", R.layout.fragment_category_rank_list);
      sKeys.put("layout/fragment_category_school_0", R.layout.fragment_category_school);
      sKeys.put("layout/fragment_category_singer_0", R.layout.fragment_category_singer);
      sKeys.put("layout/fragment_category_song_root_0", R.layout.fragment_category_song_root);
      sKeys.put("layout/fragment_category_theme_0", R.layout.fragment_category_theme);
      sKeys.put("layout/fragment_command_notice_0", R.layout.fragment_command_notice);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_cross_device_tip_dialog_0", R.layout.fragment_cross_device_tip_dialog);
      sKeys.put("layout/fragment_guess_you_sing_0", R.layout.fragment_guess_you_sing);
      sKeys.put("layout/fragment_hot_singer_0", R.layout.fragment_hot_singer);
      sKeys.put("layout/fragment_music_record_0", R.layout.fragment_music_record);
      sKeys.put("layout/fragment_mv_0", R.layout.fragment_mv);
      sKeys.put("layout/fragment_mv_float_lyric_0", R.layout.fragment_mv_float_lyric);
      // These four tags all map to R.layout.fragment_mv_fse, so getLayoutId cannot tell the fse variants apart.
      // Only the tag comparison in createFirstGroupBinding separates them.
      sKeys.put("layout-w1200dp-h600dp/fragment_mv_fse_0", R.layout.fragment_mv_fse);
      sKeys.put("layout/fragment_mv_fse_0", R.layout.fragment_mv_fse);
      sKeys.put("layout-w1500dp-h350dp/fragment_mv_fse_0", R.layout.fragment_mv_fse);
      sKeys.put("layout-w1000dp-h350dp/fragment_mv_fse_0", R.layout.fragment_mv_fse);
      sKeys.put("layout/fragment_mv_pad_0", R.layout.fragment_mv_pad);
      sKeys.put("layout/fragment_mv_setting_list_favorite_0", R.layout.fragment_mv_setting_list_favorite);
      sKeys.put("layout/fragment_mv_setting_list_history_0", R.layout.fragment_mv_setting_list_history);
      sKeys.put("layout/fragment_mv_setting_list_song_0", R.layout.fragment_mv_setting_list_song);
      sKeys.put("layout/fragment_mv_setting_mode_0", R.layout.fragment_mv_setting_mode);
      sKeys.put("layout/fragment_mv_setting_quality_0", R.layout.fragment_mv_setting_quality);
      sKeys.put("layout/fragment_mv_setting_voice_0", R.layout.fragment_mv_setting_voice);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_about_0", R.layout.fragment_my_about);
      sKeys.put("layout/fragment_my_collection_0", R.layout.fragment_my_collection);
      sKeys.put("layout/fragment_my_draft_0", R.layout.fragment_my_draft);
      sKeys.put("layout/fragment_my_draft_edit_0", R.layout.fragment_my_draft_edit);
      sKeys.put("layout/fragment_my_draft_edit_video_setting_0", R.layout.fragment_my_draft_edit_video_setting);
      sKeys.put("layout/fragment_my_draft_edit_voice_setting_0", R.layout.fragment_my_draft_edit_voice_setting);
      sKeys.put("layout/fragment_my_draft_play_0", R.layout.fragment_my_draft_play);
      sKeys.put("layout/fragment_my_settings_0", R.layout.fragment_my_settings);
      sKeys.put("layout/fragment_my_work_0", R.layout.fragment_my_work);
      sKeys.put("layout/fragment_my_work_play_0", R.layout.fragment_my_work_play);
      sKeys.put("layout/fragment_pad_root_0", R.layout.fragment_pad_root);
      sKeys.put("layout/fragment_pad_songplatform_0", R.layout.fragment_pad_songplatform);
      sKeys.put("layout/fragment_play_song_tip_dialog_0", R.layout.fragment_play_song_tip_dialog);
      sKeys.put("layout/fragment_recommend_general_0", R.layout.fragment_recommend_general);
      sKeys.put("layout/fragment_recommend_language_0", R.layout.fragment_recommend_language);
      sKeys.put("layout/fragment_root_0", R.layout.fragment_root);
      sKeys.put("layout/fragment_root2_0", R.layout.fragment_root2);
      sKeys.put("layout/fragment_search_accompaniment_0", R.layout.fragment_search_accompaniment);
      sKeys.put("layout/fragment_search_hot_0", R.layout.fragment_search_hot);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_root_0", R.layout.fragment_search_root);
      sKeys.put("layout/fragment_search_singer_0", R.layout.fragment_search_singer);
      sKeys.put("layout/fragment_search_tips_0", R.layout.fragment_search_tips);
      sKeys.put("layout/fragment_singer_homepage_0", R.layout.fragment_singer_homepage);
      sKeys.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
      sKeys.put("layout/fragment_songplatform_0", R.layout.fragment_songplatform);
      sKeys.put("layout/fragment_songplatform2_0", R.layout.fragment_songplatform2);
      sKeys.put("layout/fragment_switch_song_tip_dialog_0", R.layout.fragment_switch_song_tip_dialog);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_user_infor_0", R.layout.fragment_user_infor);
      sKeys.put("layout/item_cate_age_label_0", R.layout.item_cate_age_label);
      sKeys.put("layout/item_cate_age_list_0", R.layout.item_cate_age_list);
      sKeys.put("layout/item_cate_label_age_0", R.layout.item_cate_label_age);
      sKeys.put("layout/item_cate_label_language_0", R.layout.item_cate_label_language);
      sKeys.put("layout/item_cate_label_rank_0", R.layout.item_cate_label_rank);
      sKeys.put("layout/item_cate_label_school_0", R.layout.item_cate_label_school);
      sKeys.put("layout/item_cate_label_theme_0", R.layout.item_cate_label_theme);
      sKeys.put("layout/item_cate_language_label_0", R.layout.item_cate_language_label);
      sKeys.put("layout/item_cate_language_list_0", R.layout.item_cate_language_list);
      // From here through item_hot_singer_more, except item_hot_list, the tag names and resource
      // names differ. Each pair mirrors the key and case used for the same index in
      // layoutIndexByViewId and createSecondGroupBinding, so a change to one side must be made on
      // all three.
      sKeys.put("layout/item_cate_rank_label_0", R.layout.item_category_tab);
      sKeys.put("layout/item_cate_rank_list_0", R.layout.item_rank_list_song);
      sKeys.put("layout/item_cate_school_label_0", R.layout.item_category_tab_school);
      sKeys.put("layout/item_cate_school_list_0", R.layout.item_category_school_song);
      sKeys.put("layout/item_cate_singer_0", R.layout.item_cate_singer);
      sKeys.put("layout/item_cate_singer_label_area_0", R.layout.item_cate_singer_label_area);
      sKeys.put("layout/item_cate_singer_label_sex_0", R.layout.item_cate_singer_label_sex);
      sKeys.put("layout/item_cate_singer_letter_0", R.layout.item_cate_singer_letter);
      sKeys.put("layout/item_cate_singer_letter_all_0", R.layout.item_cate_singer_letter_all);
      sKeys.put("layout/item_cate_theme_label_0", R.layout.item_cate_theme_tab);
      sKeys.put("layout/item_cate_theme_list_0", R.layout.item_card_layout4);
      sKeys.put("layout/item_entrance_card_0", R.layout.item_guess_you_like);
      sKeys.put("layout/item_guess_you_sing_0", R.layout.item_guess_song);
      sKeys.put("layout/item_hot_list_0", R.layout.item_hot_list);
      sKeys.put("layout/item_hot_list2_0", R.layout.item_play_list);
      sKeys.put("layout/item_hot_singer_0", R.layout.item_popular_artists);
      sKeys.put("layout/item_hot_singer_more_0", R.layout.item_popular_artists_explore);
      sKeys.put("layout/item_mv_setting_favorite_list_0", R.layout.item_mv_setting_favorite_list);
      sKeys.put("layout/item_mv_setting_history_list_0", R.layout.item_mv_setting_history_list);
      sKeys.put("layout/item_mv_setting_recommend_list_0", R.layout.item_mv_setting_recommend_list);
      sKeys.put("layout/item_mv_setting_song_list_0", R.layout.item_mv_setting_song_list);
      sKeys.put("layout/item_my_draft_0", R.layout.item_my_draft);
      sKeys.put("layout/item_my_work_0", R.layout.item_my_work);
      sKeys.put("layout/item_recommend_general_0", R.layout.item_recommend_general);
      sKeys.put("layout/item_recommend_language_0", R.layout.item_recommend_language);
      sKeys.put("layout/item_recommend_more_0", R.layout.item_recommend_more);
      // item_search_hot_history resolves to R.layout.recycle_item_history, the key for index 101,
      // closing the round trip for the first layout of the third group.
      sKeys.put("layout/item_search_hot_history_0", R.layout.recycle_item_history);
      sKeys.put("layout/item_search_singer_0", R.layout.item_search_singer);
      sKeys.put("layout/item_search_singer_37_0", R.layout.item_search_singer_37);
      sKeys.put("layout/item_search_singer_recommend_0", R.layout.item_search_singer_recommend);
      sKeys.put("layout/item_search_singer_recommend_37_0", R.layout.item_search_singer_recommend_37);
      sKeys.put("layout/item_search_tips_0", R.layout.item_search);
      sKeys.put("layout/item_singer_area_0", R.layout.item_singer_area);
      sKeys.put("layout/item_singer_gender_0", R.layout.item_singer_gender);
      sKeys.put("layout/item_singer_letter_0", R.layout.item_singer_letter);
      sKeys.put("layout/item_singer_letter_all_0", R.layout.item_singer_letter_all);
      // The tag item_song_homepage resolves to R.layout.fragment_singer_hompage_song_item, spelled
      // exactly as in layoutIndexByViewId.
      sKeys.put("layout/item_song_homepage_0", R.layout.fragment_singer_hompage_song_item);
      sKeys.put("layout/item_song_list_0", R.layout.item_song);
      sKeys.put("layout/item_song_search_0", R.layout.layout_card1);
      sKeys.put("layout/item_song_search_recommend_0", R.layout.layout_card12);
      sKeys.put("layout/item_vip_member_0", R.layout.item_vip_member);
      // k_song_record_item resolves to R.layout.item_music_record, matching index 116 and the case
      // that builds PriviNixRecordItemBindingImpl.
      sKeys.put("layout/k_song_record_item_0", R.layout.item_music_record);
      sKeys.put("layout/layout_gesture_control_view_0", R.layout.layout_gesture_control_view);
      sKeys.put("layout/layout_no_net_view_0", R.layout.layout_no_net_view);
      sKeys.put("layout/layout_no_net_view_other_0", R.layout.layout_no_net_view_other);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/membership_code_fragment_0", R.layout.membership_code_fragment);
      sKeys.put("layout/membership_purchase_fragment_0", R.layout.membership_purchase_fragment);
      // The last tag, my_work_item, resolves to R.layout.item_user_ugc, the key of index 123.
      sKeys.put("layout/my_work_item_0", R.layout.item_user_ugc);
    }

    /**
     * The private constructor keeps this holder of a static table from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
