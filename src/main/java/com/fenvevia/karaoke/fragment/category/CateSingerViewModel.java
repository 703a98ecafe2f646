/*
 * Holds the singer list, the three filter lists with their selected positions, and the paging
 * state behind CateSingerFragment, and loads singers one page at a time. A filter change or a
 * selection command sets a position, resets pageIndex to 0 and calls requestSingers. That method
 * clears the list on page 0, builds a JSON body from the selected positions, posts a title and
 * sends the request. The callback appends singers it has not seen before and raises pageIndex only
 * while the server reports more. It then reports through events: showToastEvent for whether the
 * page succeeded, showLoadingEvent for whether more remain, plus loading and error-type events.
 * initCommands must run first, because it creates the lists, the positions and most of the events.
 */
package com.fenvevia.karaoke.fragment.category;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;

public class CateSingerViewModel extends BaseViewModel {

    /**
     * Holds the number sent as start_page. 0 means start over: requestSingers turns it into 1 for
     * the first page, and each success with has_more raises it by one.
     */
    public int pageIndex;
    public SingleLiveEvent<String> titleEvent;
    public String title;

    public ObservableList<SingerBean> singers;
    public ItemBinding<SingerBean> singerBinding;

    public ObservableList<String> areaList; //地区分类
    public ItemBinding<String> areaBinding;
    public ObservableInt areaSelectedpos;

    public ObservableList<String> sexList;  //类型分类
    public ItemBinding<String> typeBinding;
    public ObservableInt typeSelectedPos;

    public ObservableList<String> letterList;   //首字母分类
    public ObservableInt letterSelectedPos;

    public SingleLiveEvent<SingerBean> singerSelectedEvent;

    /**
     * The first item, or any item equal to "全部", gets the all-entries layout and the rest get the
     * normal letter layout; each item also receives this view model as a binding extra.
     */
    public final OnItemBind<String> itemBinder = new OnItemBind<String>() {
        @Override
        public void onItemBind(@NonNull ItemBinding itemBinding, int position, String item) {
            if (position == 0 || "全部".equals(item)) {
                //首项，全部
                itemBinding.set(5, R.layout.item_singer_letter_all);
            } else {
                itemBinding.set(5, R.layout.item_singer_letter);
            }
            itemBinding.bindExtra(8, CateSingerViewModel.this);
        }
    };

    public CallbackHolder<String> areaSelectCommand;
    public CallbackHolder<String> sexSelectCommand;
    public CallbackHolder<String> letterSelectCommand;
    public CallbackHolder<SingerBean> singerClickCommand;

    public HashMap<String,String> areaIds;
    public HashMap<String,String> sexIds;
    public boolean needsInitialLoad = true;

    public CateSingerViewModel() {
        this.singerClickCommand = new CallbackHolder<>(this::onSingerClick);
    }

    /**
     * singerSelectedEvent is created in initCommands, so a click before that has run would find it
     * null.
     */
    private void onSingerClick(SingerBean singerBean) {
        singerSelectedEvent.setValue(singerBean);
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * The same steps serve area, type and letter selection: store the index of the chosen name, go
     * back to the first page and reload.
     */
    private void onAreaSelected(String selectedItem ) {
        areaSelectedpos.set(areaList.indexOf(selectedItem));
        pageIndex = 0;
        requestSingers();
    }

    private void onTypeSelected(String selectedItem ) {
        typeSelectedPos.set(sexList.indexOf(selectedItem));
        pageIndex = 0;
        requestSingers();
    }

    private void onLetterSelected(String selectedItem ) {
        letterSelectedPos.set(letterList.indexOf(selectedItem));
        pageIndex = 0;
        requestSingers();
    }

    public void reloadSingers() {
        requestSingers();
    }

    /**
     * Clears needsInitialLoad before the request, so only the first call that passes true loads
     * anything.
     */
    public void loadOnFirstShow(boolean firstShow) {
        if(firstShow){
            this.needsInitialLoad = false;
            requestSingers();
        }
    }

    public void setFilters(String area, String sex, String letter) {
        this.areaSelectedpos.set(areaList.indexOf(area));
        this.typeSelectedPos.set(sexList.indexOf(sex));
        this.letterSelectedPos.set(letterList.indexOf(letter));
        pageIndex = 0;
        requestSingers();
    }

    public void setAreaFilter(String area) {
        this.areaSelectedpos.set(areaList.indexOf(area));
        pageIndex = 0;
        requestSingers();
    }

    public void setLetterFilter(String letter) {
        this.letterSelectedPos.set(letterList.indexOf(letter));
        pageIndex = 0;
        requestSingers();
    }

    public void setTypeFilter(String type) {
        this.typeSelectedPos.set(sexList.indexOf(type));
        pageIndex = 0;
        requestSingers();
    }

    /**
     * Synchronized, so calls on one view model run one at a time. Without an access token it
     * returns before touching any state.
     */
    synchronized public void requestSingers() {
        if(AccountManager.getInstance().getAccessToken() == null){
            return;
        }
        hasError.set(false);
        // A first-page request turns 0 into 1 here, so the server never receives start_page 0, and
        // the old results are cleared before new ones arrive.
        if (pageIndex == 0) {
            getNetLoadingEvent().postValue(true);
            singers.clear();
            pageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        params.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        params.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");

        int selectedArea = areaSelectedpos.get();
        int selectedSex = typeSelectedPos.get();
        int selectedLetter = letterSelectedPos.get();
        // Any letter entry that contains "全部" is sent as an empty word, which drops the letter
        // filter.
        String letter = letterList.get(selectedLetter);
        if("全部".equals(letter) ||letter.contains("全部")){
            letter="";
        }

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("start_page", pageIndex);
        jsonParams.addProperty("page_num", 30);
        jsonParams.addProperty("content_flag", 2);
        jsonParams.addProperty("word",letter);
        // The selected name is mapped to its id string and parsed. A name missing from the map is
        // sent as 100, for both area and type.
        jsonParams.addProperty("filter_singer_area", Integer.parseInt(areaIds.getOrDefault(areaList.get(selectedArea),"100")));
        jsonParams.addProperty("filter_singer_type", Integer.parseInt(sexIds.getOrDefault(sexList.get(selectedSex),"100")));
        jsonParams.addProperty("action", 2);
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonParams.toString());

        // With all three positions at 0 the title becomes "歌手 - 全部地区 - 全部类型 - 全部字母". Position 0
        // always reads as "all", whatever text it holds, and an empty list leaves out its whole
        // part.
        StringBuilder titleBuilder = new StringBuilder("歌手 - ");
        title = "";

        if (!areaList.isEmpty()) {
            titleBuilder.append(selectedArea == 0 ? "全部地区" : areaList.get(selectedArea)).append(" - ");
        }

        if (!sexList.isEmpty()) {
            titleBuilder.append(selectedSex == 0 ? "全部类型" : sexList.get(selectedSex)).append(" - ");
        }

        if (!letterList.isEmpty()) {
            titleBuilder.append(selectedLetter == 0 ? "全部字母" : letterList.get(selectedLetter));
        }

        title = titleBuilder.toString();
        titleEvent.postValue(title);
        String fetchSingersUrl = "karaoke/base/v2/search";
        // the access token is not written to the log
        Logger3.w(tag, "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_OPEN_APP_ID");
        ResultCallback<JsonObject> fetchSingersCallback = new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The footer ends as successful only when code is 0.
                showDialogEvent.postValue(true);
                getNetLoadingEvent().postValue(false);
                getNoDataErrorType().postValue(0);
                Logger3.w(tag, "fetchSingersData onSucceed = " + jsonObject);
                int code = jsonObject.get("code").getAsInt();
                if (code == 0) {
                    showToastEvent.postValue(true);
                    JsonObject data = (JsonObject) jsonObject.get("data");
                    boolean hasMore = data.get("has_more").getAsBoolean();
                    // setValue stores the flag at once, so the fragment's load-more handler reads
                    // the current value through getValue.
                    showLoadingEvent.setValue(hasMore);
                    if (hasMore) {
                        // The page number goes up only when the server reports more. After the
                        // last page it stays put, and the footer's no-more-data state blocks any
                        // further loads.
                        pageIndex++;
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<SingerBean>>() {
                    }.getType();
                    // The singers array is parsed into SingerBean objects with Gson. A missing
                    // array yields null, which addNewSingers ignores.
                    List<SingerBean> newSongs = gson.fromJson(data.get("singers"), listType);
                    addNewSingers(newSongs);
                    if(singers.isEmpty()){
                        //没有查到歌手，也显示错误界面
                        hasError.set(true);
                    }
                } else {
                    showToastEvent.postValue(false);
                    if(singers.isEmpty()){
                        hasError.set(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger3.w(tag, "fetchSingersData onFailed throwable.getMessage() = " + throwable.getMessage());
                // pageIndex is 1 only while the first page is in flight, so only a first-page
                // failure shows the error view; later failures just close the footer as failed.
                if(pageIndex == 1){
                    getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                }
                showToastEvent.postValue(false);
                getNetLoadingEvent().postValue(false);

            }
        };
        requestData("https://api.kg.qq.com/", fetchSingersUrl, body, params, fetchSingersCallback);
    }

    /**
     * A null or empty page leaves the list unchanged. Each singer is added unless the list already
     * contains it, going by SingerBean's own equality, so pages that overlap do not create
     * duplicates.
     */
    public final void addNewSingers(List<SingerBean> newSingers) {
        if (newSingers == null || newSingers.isEmpty()) return;

        for (SingerBean singer : newSingers) {
            if (!singers.contains(singer)) {
                singers.add(singer);
            }
        }
    }

    /**
     * The area list and its ids come from the gender-named tables in CateUtils, and the type list
     * and its ids from the range-named tables. requestSingers maps a selected name back through
     * the matching map, so each list and its map must use the same names.
     */
    @Override
    public void initCommands() {
        singerSelectedEvent = new SingleLiveEvent<>();
        singers = new ObservableArrayList<>();
        titleEvent = new SingleLiveEvent<>();
        areaIds = new HashMap<>();
        areaList = new ObservableArrayList<>();
        areaList.addAll(CateUtils.genderNames);
        areaIds.putAll(CateUtils.genderIds);
        sexList = new ObservableArrayList<>();
        sexIds = new HashMap<>();
        sexList.addAll(CateUtils.rangeNames);
        sexIds.putAll(CateUtils.rangeIds);
        letterList = new ObservableArrayList<>();
        letterList.addAll(CateUtils.initialLetters);
        areaSelectedpos = new ObservableInt(0);
        areaBinding = ItemBinding.of(5, R.layout.item_singer_area);
        areaBinding.bindExtra(8, this);
        typeSelectedPos = new ObservableInt(0);
        this.typeBinding = ItemBinding.of(5, R.layout.item_singer_gender);
        this.typeBinding.bindExtra(8, this);
        letterSelectedPos = new ObservableInt(0);
        areaSelectCommand = new CallbackHolder<>(this::onAreaSelected);
        sexSelectCommand = new CallbackHolder<>(this::onTypeSelected);
        letterSelectCommand = new CallbackHolder<>(this::onLetterSelected);
        singerBinding = ItemBinding.of(5, R.layout.item_cate_singer);
        singerBinding.bindExtra(8, this);
    }

    /**
     * Unlike the setters, this sends no request and only sets positions. Any value not found in
     * its list falls back to position 0, so the later lookup by index stays inside the list.
     */
    public void applyInitialFilters(String area, String sex, String letter) {
        Logger3.w(tag, "initLabelConfig area="+ area + " sex=" + sex + " letter=" + letter);
        int areaPosition = areaList.indexOf(area);
        if (areaPosition < 0) {
            areaPosition = 0;
        }
        areaSelectedpos.set(areaPosition);

        int sexPosition = sexList.indexOf(sex);
        if (sexPosition < 0) {
            sexPosition = 0;
        }
        typeSelectedPos.set(sexPosition);

        int letterPosition = letterList.indexOf(letter);
        if (letterPosition < 0) {
            letterPosition = 0;
        }
        letterSelectedPos.set(letterPosition);
    }
}
