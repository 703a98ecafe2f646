/*
 * Holds the state behind the singer search screen and fills it from a remote search endpoint.
 * searchSingers pages through results for searchKey, appending each page to singers and posting
 * loading, success, error-type and has-more events that the fragment observes. A second request,
 * made without a search word, adds to allSingers only while recommendSingers is empty. From that
 * pool up to seven distinct singers are drawn at random into recommendSingers, and
 * updateDisplayedSingers copies the first five or six of them into displayedSingers according to
 * the window mode. Taps on items arrive through singerClickCommand and leave as singerClickEvent.
 */
package com.fenvevia.karaoke.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;

public class SearchSingerViewModel extends BaseViewModel {
    /**
     * Pool filled by the recommendation request; shuffleRecommendSingers draws from it and never
     * removes entries.
     */
    public List<SingerBean> allSingers;
    public ObservableList<SingerBean> singers;
    public ObservableList<SingerBean> recommendSingers;
    /**
     * Leading part of recommendSingers, sized to the grid's column count.
     */
    public ObservableList<SingerBean> displayedSingers;
    public String searchKey;
    public String condition;
    /**
     * Last page requested. searchSingers increments it before sending, so 0 means the next request
     * is a fresh page 1.
     */
    public int page;
    /**
     * A value of 2 makes the next successful non-empty search emit its first singer through
     * voiceSingerEvent. It is set back to 0 after that or on any failure.
     */
    public int searchType;
    /**
     * A set, so that repeated random draws of the same index do not produce duplicate recommended
     * singers.
     */
    public Set<Integer> randomIndexes;

    public SingleLiveEvent<SingerBean> singerClickEvent;
    public SingleLiveEvent<SingerBean> voiceSingerEvent;
    public SingleLiveEvent reloadEvent;

    public CallbackHolder reloadCommand = new CallbackHolder(() -> notifyReload());
    /**
     * Used from item layouts; forwards the tapped singer to singerClickEvent, which the fragment
     * turns into navigation.
     */
    public CallbackHolder<SingerBean> singerClickCommand = new CallbackHolder<>(singerBean -> postSingerClick(singerBean));

    private void notifyReload() {
        reloadEvent.clearValue();
    }

    private void postSingerClick(SingerBean singerBean) {
        singerClickEvent.setValue(singerBean);
    }

    /**
     * Collections and events are created here, so this must run before any search, binding or
     * observer touches them.
     */
    @Override
    public void initCommands() {
        singers = new ObservableArrayList<>();
        recommendSingers = new ObservableArrayList<>();
        displayedSingers = new ObservableArrayList<>();
        allSingers = new ArrayList<>();
        randomIndexes = new HashSet<>();
        reloadEvent = new SingleLiveEvent();
        singerClickEvent = new SingleLiveEvent<>();
        voiceSingerEvent = new SingleLiveEvent<>();
    }

    /**
     * Reads windowMode each time an item is bound. LAND_RIGHT_23 and LAND_LEFT_23 use the _37 item
     * layout and every other mode the regular one. The view model is bound as an extra so items
     * can reach singerClickCommand.
     */
    public final OnItemBind<SingerBean> singerItemBinding = new OnItemBind<SingerBean>() {
        @Override
        public void onItemBind(@NonNull ItemBinding itemBinding, int position, SingerBean item) {
            int layoutResId = (windowMode.get() != MediaWindowMode.LAND_RIGHT_23 && windowMode.get() != MediaWindowMode.LAND_LEFT_23) ? R.layout.item_search_singer : R.layout.item_search_singer_37;
            itemBinding.set(5, layoutResId);
            itemBinding.bindExtra(8, SearchSingerViewModel.this);
        }
    };


    /**
     * Same layout choice as singerItemBinding, but for the recommended-row item layouts.
     */
    public final OnItemBind<SingerBean> recommendItemBinding = new OnItemBind<SingerBean>() {
        @Override
        public void onItemBind(@NonNull ItemBinding itemBinding, int position, SingerBean item) {
            int layoutResId = (windowMode.get() != MediaWindowMode.LAND_RIGHT_23 && windowMode.get() != MediaWindowMode.LAND_LEFT_23) ? R.layout.item_search_singer_recommend : R.layout.item_search_singer_recommend_37;
            itemBinding.set(5, layoutResId);
            itemBinding.bindExtra(8, SearchSingerViewModel.this);
        }
    };

    @Override
    public void onDataCleared() {

    }

    /**
     * Draws a new random set and then trims it to the current column count.
     */
    public final void refreshRecommend() {
        shuffleRecommendSingers();
        updateDisplayedSingers();
    }

    /**
     * If recommendSingers already has entries, the existing pool is reshuffled without a network
     * call. Otherwise 30 entries are requested from page 1 with no search word, the reply's
     * data.singers array is appended to allSingers, and a shuffle follows.
     */
    public void loadRecommendSingers() {
        Logger3.log(tag, "getRecommendSingers");
        if (!recommendSingers.isEmpty()) {
            refreshRecommend();
            return;
        }
        // Headers come from the current AccountManager token; the token itself is masked in the
        // log line below.
        Map<String, String> header = new HashMap<>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("content_flag", 2);
        paramJson.addProperty("page_num", 30);
        paramJson.addProperty("start_page", 1);
        Logger3.log(tag, "X-Open-Access-Token = ***" +
                " X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_OPEN_APP_ID");
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), paramJson.toString());
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/search", body, header, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.log(getRecommendFailTag(SearchSingerViewModel.this), "onFailed throwable.getMessage() = " + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject webResult) {
                Logger3.log(getRecommendTag(SearchSingerViewModel.this), "onSucceed = " + webResult);
                JsonObject data = (JsonObject) webResult.get("data");
                List<SingerBean> resultSearchSingers = new Gson().fromJson(data.get("singers"), new TypeToken<ArrayList<SingerBean>>() {
                }.getType());
                getAllSingers(SearchSingerViewModel.this).addAll(resultSearchSingers);
                refreshRecommendOf(SearchSingerViewModel.this);
            }
        });
    }

    /**
     * For example, in LAND_FULL with 7 recommended singers the first 6 are shown, and in any other
     * mode the first 5. With only 3 in the pool, all 3 are shown.
     */
    public void updateDisplayedSingers() {
        displayedSingers.clear();
        int columnCount = windowMode.get() == MediaWindowMode.LAND_FULL ? 6 : 5;
        int count = 0;
        for (SingerBean singer : recommendSingers) {
            displayedSingers.add(singer);
            if (++count >= columnCount) {
                break;
            }
        }
    }

    /**
     * With 3 singers in the pool the loop stops at 3 distinct indexes, and with 0 it never runs,
     * so nextInt is never called with a bound of 0, which Random rejects. The order of
     * recommendSingers follows HashSet iteration, not draw order.
     */
    public final void shuffleRecommendSingers() {
        Random random = new Random();
        randomIndexes.clear();
        recommendSingers.clear();
        int allSingersSize = allSingers.size();
        // pick up to 7 distinct random singers; fewer when not enough are loaded
        while (randomIndexes.size() < Math.min(7, allSingersSize)) {
            int randomIndex = random.nextInt(allSingersSize);
            randomIndexes.add(randomIndex);
        }

        for (Integer index : randomIndexes) {
            recommendSingers.add(allSingers.get(index));
        }
    }

    /**
     * page already holds the last page requested, so searchSingers asks for the one after it.
     */
    public void loadMore() {
        searchSingers();
    }

    /**
     * A page of 0 marks a fresh search: the loading indicator is turned on and old results are
     * dropped before the request. Because page is incremented before the body is built, a fresh
     * search sends start_page 1 and each later call the following page, 30 entries each.
     * lang_category is included only when condition is non-empty.
     */
    public void searchSingers() {
        Logger3.d(tag, "searchSingersByKey: searchKey = " + searchKey + ", page = " + (page + 1) + ", condition = " + condition);
        hasError.set(false);
        if (page == 0) {
            getNetLoadingEvent().postValue(true);
            singers.clear();
        }
        page++;
        Map<String, String> header = new HashMap<>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("action", 2);
        paramJson.addProperty("content_flag", 2);
        paramJson.addProperty("page_num", 30);
        paramJson.addProperty("start_page", page);
        paramJson.addProperty("word", searchKey);
        if (condition != null && !condition.isEmpty()) {
            paramJson.addProperty("lang_category", condition);
        }
        Logger3.log(tag, "X-Open-Access-Token = ***" +
                " X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_OPEN_APP_ID");
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), paramJson.toString());
        requestData("https://api.kg.qq.com/", "karaoke/base/v2/search", body, header, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.log(getSearchFailTag(SearchSingerViewModel.this), "onFailed throwable.getMessage() = " + throwable.getMessage());
                // Only a failure on the first page sets an error type for the empty view; a failed
                // load-more just reports false to the footer.
                if (page == 1) {
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);
                searchType = 0;
            }

            @Override
            public void onSuccess(JsonObject webResult) {
                // Success is posted before parsing, and error type 0 clears any earlier error
                // view.
                showToastEvent.postValue(true);
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.log(getSearchTag(SearchSingerViewModel.this), "onSucceed = " + webResult);
                JsonObject data = (JsonObject) webResult.get("data");
                // The fragment reads this value back in onLoadMore to decide whether another page
                // exists.
                showLoadingEvent.setValue(data.get("has_more").getAsBoolean());
                // A total of zero flags the error state and returns before parsing, so singers
                // keeps whatever earlier pages added.
                if (data.get("singer_total").getAsInt() == 0) {
                    hasError.set(true);
                    return;
                }
                List<SingerBean> resultSearchSingers =
                        new Gson().fromJson(data.get("singers"), new TypeToken<ArrayList<SingerBean>>() {
                        }.getType());
                singers.addAll(resultSearchSingers);
                if (singers.isEmpty()) {
                    hasError.set(true);
                } else {
                    // The first result of a voice search is emitted only once, because searchType
                    // is cleared before the event is set.
                    if(searchType == 2){
                        searchType = 0;
                        voiceSingerEvent.setValue(singers.get(0));
                    }

                }
            }
        });
    }

    /**
     * These static accessors let the anonymous callbacks reach fields and methods of the enclosing
     * instance.
     */
    private static String getSearchTag(SearchSingerViewModel searchSingerViewModel) {
        return searchSingerViewModel.tag;
    }

    private static String getSearchFailTag(SearchSingerViewModel searchSingerViewModel) {
        return searchSingerViewModel.tag;
    }

    private static String getRecommendTag(SearchSingerViewModel searchSingerViewModel) {
        return searchSingerViewModel.tag;
    }

    private static List getAllSingers(SearchSingerViewModel searchSingerViewModel) {
        return searchSingerViewModel.allSingers;
    }

    private static void refreshRecommendOf(SearchSingerViewModel searchSingerViewModel) {
        searchSingerViewModel.refreshRecommend();
    }

    private static String getRecommendFailTag(SearchSingerViewModel searchSingerViewModel) {
        return searchSingerViewModel.tag;
    }
}
