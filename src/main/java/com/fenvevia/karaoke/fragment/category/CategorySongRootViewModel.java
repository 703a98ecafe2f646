/*
 * Holds the state of a category screen as observable lists, indices and single-shot events for
 * data binding. initCommands creates all of it: the main tab titles, plus several label groups
 * that each pair a label list (and usually a label-to-id map) with a selected index, a
 * CallbackHolder command and an event. Tapping a label runs its command, which calls a select
 * method that moves that group's index and posts the label to the group's event. initLabelConfig
 * runs after initCommands and after the caller fills playListType and the id fields, and restores
 * the starting indices from those ids. The is…Tab checks tell which main tab a position holds by
 * looking up localized titles.
 */
package com.fenvevia.karaoke.fragment.category;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.Task;

public class CategorySongRootViewModel extends BaseViewModel {

    //tab
    public ObservableInt selectedTabIndex;
    /**
     * Filled from CateUtils.categoryNames; the is…Tab checks and getTabIndexByPlayListType search
     * it by title text.
     */
    public ObservableList<String> mainTabTitles;

    //所有的事件
    public SingleLiveEvent playEvent;
    public SingleLiveEvent searchEvent;

    /**
     * Entry values read by initLabelConfig: playListType picks which index to restore and
     * playListId is the id looked up in that branch, while recommendListId, recommendListType and
     * singerLetter are used together when playListType is empty or equals the language title.
     */
    public String playListType;
    public String playListId;
    public String recommendListId;
    public String recommendListType;
    public String singerLetter;

    //标签映射
    public HashMap<String, String> typeLabelMap;
    //标签
    public ObservableList<String> typeLabels;
    //次级tab选中的index
    public ObservableInt typeTabIndex;
    //点击事件
    public CallbackHolder<String> typeTabCommand;
    public SingleLiveEvent<String> typeSelectedEvent = new SingleLiveEvent<>();
    /**
     * Delegates to bindTypeItem and is consulted for each item, unlike recommendItemBinding and
     * genreItemBinding, which fix one layout once in initCommands.
     */
    public final OnItemBind<String> typeItemBind = (itemBinding, position, item) -> bindTypeItem(itemBinding, position, item);

    /**
     * Each map here is keyed by label with the id as value, because getLabelIndexByPlayListId
     * turns an id back into a label and then into a position in the matching list.
     */
    public HashMap<String, String> recommendLabelMap;
    public ObservableList<String> recommendTabs;
    public ItemBinding<String> recommendItemBinding;
    public ObservableInt recommendTabIndex;
    public CallbackHolder<String> recommendTabCommand;
    public SingleLiveEvent<String> recommendSelectedEvent = new SingleLiveEvent<>();

    public HashMap<String, String> genreLabelMap;
    public ObservableList<String> genreTabs;
    public ItemBinding<String> genreItemBinding;
    public ObservableInt genreTabIndex;
    public CallbackHolder<String> genreTabCommand;
    public SingleLiveEvent<String> genreSelectedEvent = new SingleLiveEvent<>();

    /**
     * The letter group has no map, so letters are selected and restored by their own text.
     */
    public ObservableList<String> letterTabs;
    public ObservableInt letterTabIndex;
    public CallbackHolder<String> letterTabCommand;
    public SingleLiveEvent<String> letterSelectedEvent = new SingleLiveEvent<>();

    // 第一项或"全部"使用另一种布局
    public final OnItemBind<String> mainItemBind = new OnItemBind<String>() {
        @Override
        public void onItemBind(@NonNull ItemBinding itemBinding, int position, String item) {
            //设置item的布局
            itemBinding.set(BR.item, position != 0 && !"\u5168\u90e8".equals(item) ? R.layout.item_cate_singer_letter : R.layout.item_cate_singer_letter_all);
            // Passes this view model to every item layout as its viewModel variable.
            itemBinding.bindExtra(BR.viewModel, CategorySongRootViewModel.this);
        }
    };

    public HashMap<String, String> subLabelMap;
    public ObservableList<String> subLabels;
    public ObservableInt subTabIndex;
    public CallbackHolder<String> subTabCommand;
    public SingleLiveEvent<String> subSelectedEvent = new SingleLiveEvent<>();
    public final OnItemBind<String> subItemBind = (itemBinding, position, item) -> bindSubItem(itemBinding, position, item);

    public HashMap<String, String> artistLabelMap;
    public ObservableList<String> artistLabels;
    public ObservableInt artistTabIndex;
    public CallbackHolder<String> artistTabCommand;
    public SingleLiveEvent<String> artistSelectedEvent = new SingleLiveEvent<>();
    public final OnItemBind<String> artistItemBind = (itemBinding, position, item) -> bindArtistItem(itemBinding, position, item);

    public HashMap<String, String> languageLabelMap;
    public ObservableList<String> languageTabs;
    public ObservableInt languageTabIndex;
    public CallbackHolder<String> languageTabCommand;
    public SingleLiveEvent<String> languageSelectedEvent = new SingleLiveEvent<>();
    public final OnItemBind<String> languageItemBind = (itemBinding, position, item) -> bindLanguageItem(itemBinding, position, item);

    public HashMap<String, String> singerLabelMap;
    public ObservableList<String> singerLabels;
    public ObservableInt singerTabIndex;
    public CallbackHolder<String> singerTabCommand;
    public SingleLiveEvent<String> singerSelectedEvent = new SingleLiveEvent<>();
    public final OnItemBind<String> singerItemBind = (itemBinding, position, item) -> bindSingerItem(itemBinding, position, item);

    /**
     * The command's only action is clearValue on playEvent; searchCommand below does the same on
     * searchEvent.
     */
    public CallbackHolder playCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            CategorySongRootViewModel.this.playEvent.clearValue();
        }
    });

    public CallbackHolder searchCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            CategorySongRootViewModel.this.searchEvent.clearValue();
        }
    });

    /**
     * Uses one layout for every position and item. The other bind methods below differ only in the
     * layout they set.
     */
    private void bindTypeItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(BR.item, R.layout.item_cate_label_school);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    private void bindSubItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(BR.item, R.layout.item_cate_label_language);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    private void bindArtistItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(BR.item, R.layout.item_cate_label_age);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    private void bindLanguageItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(BR.item, R.layout.item_cate_label_theme);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    private void bindSingerItem(ItemBinding itemBinding, int position, String item) {
        itemBinding.set(BR.item, R.layout.item_cate_label_rank);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    /**
     * Sets the index to the label's position in recommendTabs, which is -1 for a label not in the
     * list, and then posts the label to the event. The other select methods work the same way on
     * their own list, index and event.
     */
    private void selectRecommendTab(String label) {
        recommendTabIndex.set(recommendTabs.indexOf(label));
        recommendSelectedEvent.postValue(label);
    }

    private void selectGenreTab(String label) {
        genreTabIndex.set(genreTabs.indexOf(label));
        genreSelectedEvent.postValue(label);
    }

    private void selectLetterTab(String label) {
        letterTabIndex.set(letterTabs.indexOf(label));
        letterSelectedEvent.postValue(label);
    }

    private void selectTypeTab(String label) {
        typeTabIndex.set(typeLabels.indexOf(label));
        typeSelectedEvent.postValue(label);
    }

    private void selectSubTab(String label) {
        subTabIndex.set(subLabels.indexOf(label));
        subSelectedEvent.postValue(label);
    }

    private void selectArtistTab(String label) {
        artistTabIndex.set(artistLabels.indexOf(label));
        artistSelectedEvent.postValue(label);
    }

    private void selectLanguageTab(String label) {
        languageTabIndex.set(languageTabs.indexOf(label));
        languageSelectedEvent.postValue(label);
    }

    private void selectSingerTab(String label) {
        singerTabIndex.set(singerLabels.indexOf(label));
        singerSelectedEvent.postValue(label);
    }

    /**
     * Resolves the localized title and searches mainTabTitles on every call. The result is true
     * only when index equals that title's position, so if the title is absent only -1 matches. The
     * other is…Tab checks differ only in the string resource they use.
     */
    public boolean isRecommendTab(int index) {
        int recommendIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_recommend));
        return recommendIndex == index;
    }

    public boolean isGenreTab(int index) {
        int genreIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_genre));
        return genreIndex == index;
    }

    public boolean isLetterTab(int index) {
        int letterIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_letter));
        return letterIndex == index;
    }

    public boolean isArtistTab(int index) {
        int artistIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_artist));
        return artistIndex == index;
    }

    public boolean isLanguageTab(int index) {
        int languageIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_language));
        return languageIndex == index;
    }

    public boolean isSingerTab(int index) {
        int singerIndex = mainTabTitles.indexOf(Utils.getApp().getString(R.string.category_main_singer));
        return singerIndex == index;
    }

    /**
     * 根据歌单id查找对应标签的下标，找不到时返回0
     */
    public int getLabelIndexByPlayListId(ObservableList labels, HashMap<String, String> labelMap, String listId) {
        // Takes the label that CateUtils.findKeyByValue returns for listId from labelMap, then
        // finds that label's position in labels. Example: with labels [A, B, C], a lookup giving B
        // returns 1, and a lookup giving a label not in labels yields -1 and then 0. An empty or
        // null listId skips the lookup and returns 0. The builder only collects the debug log
        // line.
        StringBuilder builder = new StringBuilder("getLabelIndexByPlayListId");
        int tabIndex = 0;
        if (!TextUtils.isEmpty(listId)) {
            String findListType = CateUtils.findKeyByValue(labelMap, listId);
            tabIndex = labels.indexOf(findListType);
            builder.append(" findListType=").append(findListType).append(" playListId=").append(listId);
            if (tabIndex == -1) {
                tabIndex = 0;
            }
        }
        Logger3.debug(tag, builder.append(" tabIndex=").append(tabIndex).toString());
        return tabIndex;
    }

    /**
     * Matches singerLetter directly in labels, with no id map. For [A, B, C] and "C" it returns 2,
     * and an empty, null or absent letter gives 0.
     */
    public final int getSingerLetterIndexByLetter(ObservableList labels, String singerLetter) {
        StringBuilder builder = new StringBuilder("getSingerLetterIndexByLetter");
        int tabIndex = 0;
        if (!TextUtils.isEmpty(singerLetter)) {
            tabIndex = labels.indexOf(singerLetter);
            builder.append(" letterId=").append(singerLetter);
            if (tabIndex == -1) {
                tabIndex = 0;
            }
        }
        Logger3.debug(tag, builder.append(" tabIndex=").append(tabIndex).toString());
        return tabIndex;
    }

    /**
     * Matches a main tab title rather than an id. An empty, null or absent playListType gives 0.
     */
    public int getTabIndexByPlayListType(String playListType) {
        StringBuilder builder = new StringBuilder("getTabIndexByPlayListType");
        int tabIndex = 0;
        if (!TextUtils.isEmpty(playListType)) {
            builder.append(" playListType=").append(playListType);
            tabIndex = mainTabTitles.indexOf(playListType);
            if (tabIndex == -1) {
                tabIndex = 0;
            }
        }
        Logger3.debug(tag, builder.append(" tabIndex=").append(tabIndex).toString());
        return tabIndex;
    }

    /**
     * Precondition: initCommands has run and playListType is non-null, because isEmpty is called
     * on it before anything else.
     */
    public void initLabelConfig() {
        Logger3.debug(tag, "initLabelConfig playListType=" + playListType + " playListId=" + playListId);
        // An empty playListType or the language title goes to the else branch. Any of the five
        // other titles restores one label index from playListId, and a title matching none of them
        // returns with no index changed.
        if (!playListType.isEmpty() && !playListType.equals(Utils.getApp().getString(R.string.category_main_language))) {
            if (playListType.equals(Utils.getApp().getString(R.string.category_main_letter))) {
                // Each branch pairs one main title with one label group, as written: letter with
                // singer labels, singer with language tabs, recommend with artist labels, genre
                // with sub labels, and artist with type labels.
                int index = getLabelIndexByPlayListId(singerLabels, singerLabelMap, playListId);
                singerTabIndex.set(index);
            } else if (playListType.equals(Utils.getApp().getString(R.string.category_main_singer))) {
                int index = getLabelIndexByPlayListId(languageTabs, languageLabelMap, playListId);
                languageTabIndex.set(index);
            } else if (playListType.equals(Utils.getApp().getString(R.string.category_main_recommend))) {
                int index = getLabelIndexByPlayListId(artistLabels, artistLabelMap, playListId);
                artistTabIndex.set(index);
            } else if (playListType.equals(Utils.getApp().getString(R.string.category_main_genre))) {
                int index = getLabelIndexByPlayListId(subLabels, subLabelMap, playListId);
                subTabIndex.set(index);
            } else if (playListType.equals(Utils.getApp().getString(R.string.category_main_artist))) {
                int index = getLabelIndexByPlayListId(typeLabels, typeLabelMap, playListId);
                typeTabIndex.set(index);
            } else {
                return;
            }
        } else {
            // Three independent restores, each falling back to 0: recommend from recommendListId,
            // genre from recommendListType used as an id, and letter from singerLetter matched as
            // text.
            int recommendIndex = getLabelIndexByPlayListId(recommendTabs, recommendLabelMap, recommendListId);
            recommendTabIndex.set(recommendIndex);
            int genreIndex = getLabelIndexByPlayListId(genreTabs, genreLabelMap, recommendListType);
            genreTabIndex.set(genreIndex);

            int letterIndex = getSingerLetterIndexByLetter(letterTabs, singerLetter);
            letterTabIndex.set(letterIndex);

        }
    }

    public void updateTabSelectedIndex(int index) {
        Logger3.debug(tag, "updateTabSelectedIndex= " + index);
        selectedTabIndex.set(index);
    }

    @Override
    public void initCommands() {
        // Fields are created here rather than at declaration, so no binding, select method or
        // initLabelConfig call may run before initCommands.
        selectedTabIndex = new ObservableInt();
        mainTabTitles = new ObservableArrayList<>();
        mainTabTitles.addAll(CateUtils.categoryNames);

        playEvent = new SingleLiveEvent<>();
        searchEvent = new SingleLiveEvent<>();

        // Each group fills its list and map from matching CateUtils names and ids. A label without
        // a map entry cannot be restored by getLabelIndexByPlayListId.
        typeLabelMap = new HashMap<>();
        typeLabels = new ObservableArrayList<>();
        typeTabIndex = new ObservableInt();
        typeLabels.addAll(CateUtils.styleNames);
        typeLabelMap.putAll(CateUtils.styleIds);
        // The command hands the tapped label to selectTypeTab; every group below wires its command
        // the same way.
        typeTabCommand = new CallbackHolder<>((label) -> {
            selectTypeTab(label);
        });

        subLabelMap = new HashMap<>();
        subLabels = new ObservableArrayList<>();
        subTabIndex = new ObservableInt();
        subLabels.addAll(CateUtils.languageNames);
        subLabelMap.putAll(CateUtils.languageIds);
        subTabCommand = new CallbackHolder<>((label) -> {
            selectSubTab(label);
        });

        artistLabelMap = new HashMap<>();
        artistLabels = new ObservableArrayList<>();
        artistTabIndex = new ObservableInt();
        artistLabels.addAll(CateUtils.ageNames);
        artistLabelMap.putAll(CateUtils.ageIds);
        artistTabCommand = new CallbackHolder<>((label) -> {
            selectArtistTab(label);
        });

        languageLabelMap = new HashMap<>();
        languageTabs = new ObservableArrayList<>();
        languageTabIndex = new ObservableInt();
        languageTabs.addAll(CateUtils.themeNames);
        languageLabelMap.putAll(CateUtils.themeIds);
        languageTabCommand = new CallbackHolder<>((label) -> {
            selectLanguageTab(label);
        });

        singerLabelMap = new HashMap<>();
        singerLabels = new ObservableArrayList<>();
        singerTabIndex = new ObservableInt();
        singerLabels.addAll(CateUtils.chartNames);
        singerLabelMap.putAll(CateUtils.chartIds);
        singerTabCommand = new CallbackHolder<>((label) -> {
            selectSingerTab(label);
        });

        recommendLabelMap = new HashMap<>();
        recommendTabs = new ObservableArrayList<>();
        recommendTabs.addAll(CateUtils.genderNames);
        recommendLabelMap.putAll(CateUtils.genderIds);
        // The recommend, genre and letter indices start at 0 explicitly; the others use the
        // no-argument ObservableInt, which also holds 0.
        recommendTabIndex = new ObservableInt(0);
        recommendItemBinding = ItemBinding.<String>of(BR.item, R.layout.item_cate_singer_label_area)
                .bindExtra(BR.viewModel, this);
        recommendTabCommand = new CallbackHolder<>((label) -> {
            selectRecommendTab(label);
        });

        genreLabelMap = new HashMap<>();
        genreTabs = new ObservableArrayList<>();
        genreTabs.addAll(CateUtils.rangeNames);
        genreLabelMap.putAll(CateUtils.rangeIds);

        genreTabIndex = new ObservableInt(0);
        genreItemBinding = ItemBinding.<String>of(BR.item, R.layout.item_cate_singer_label_sex)
                .bindExtra(BR.viewModel, this);
        genreTabCommand = new CallbackHolder<>((label) -> {
            selectGenreTab(label);
        });

        //字母
        letterTabs = new ObservableArrayList<>();
        letterTabs.addAll(CateUtils.initialLetters);
        letterTabIndex = new ObservableInt(0);
        letterTabCommand = new CallbackHolder<>((label) -> {
            selectLetterTab(label);
        });


    }

    @Override
    public void onDataCleared() {

    }

}
