/*
 * Loads recommended singers for a grid, asking for 20, and turns a click on one into an event the
 * fragment observes. initCommands creates the list and event and starts the first load.
 * loadRecommendSingers clears the list and sends its request with the account's token and open id
 * in headers; on success it appends the singers plus one empty SingerBean at the end, which
 * bindItem gives a separate explore layout. The no-data error type records failures and is reset
 * to 0 only when at least one singer arrived.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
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

public class HotSingerViewModel extends BaseViewModel {
    public OnItemBind<SingerBean> itemBinding;
    public ObservableList<SingerBean> singers;
    public SingleLiveEvent<SingerBean> singerClickEvent;
    public CallbackHolder<SingerBean> singerClickCommand = new CallbackHolder<>(singerBean -> onSingerClick(singerBean));

    @Override
    public void onDataCleared() {
    }

    private void onSingerClick(SingerBean singerBean) {
        this.singerClickEvent.setValue(singerBean);
    }

    @Override
    public void initCommands() {
        this.singers = new ObservableArrayList<>();
        this.singerClickEvent = new SingleLiveEvent<>();
        this.itemBinding = (itemBinding, itemPosition, item) -> bindItem(itemBinding, itemPosition, item);
        loadRecommendSingers();
        Logger3.info(this.tag, "onCreate:" + this);
    }

    /**
     * Example: with 3 singers and the appended entry the list has 4, so positions 0 to 2 get
     * item_popular_artists and position 3 gets the explore layout; position 0 never gets it, even
     * when it is the last.
     */
    private void bindItem(ItemBinding itemBinding, int itemPosition, SingerBean item) {
        // the trailing placeholder item gets the explore layout
        int layoutId = (itemPosition <= 0 || itemPosition != this.singers.size() - 1) ? R.layout.item_popular_artists : R.layout.item_popular_artists_explore;
        itemBinding.set(5, layoutId);
        itemBinding.bindExtra(8, this);
    }

    public void loadRecommendSingers() {
        // Without a token the call returns before clearing, so the current list stays as it was.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        // Clearing before the request makes a reload, such as the fragment's retry on resume,
        // replace the list instead of appending to it.
        this.singers.clear();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headerMap.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headerMap.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("num", (Number) 20);
        jsonObject.addProperty("type", (Number) 2);
        Logger3.debug(this.tag, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/recommend", RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()), headerMap, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                HotSingerViewModel.this.singers.clear();
                HotSingerViewModel.this.getNoDataErrorType().postValue(Integer.valueOf(HotSingerViewModel.this.parseThrowableErrorType(throwable)));
                Logger3.debug(HotSingerViewModel.this.tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject response) {
                Logger3.debug(HotSingerViewModel.this.tag, "onSucceed = " + response);
                if (response.get("code").getAsInt() == 0) {
                    Type type2 = new TypeToken<ArrayList<SingerBean>>() {
                    }.getType();
                    List<SingerBean> items = (List) new Gson().fromJson(response.get("data").getAsJsonObject().get("singers"), type2);
                    HotSingerViewModel.this.singers.addAll(items);
                    // An empty reply adds no explore entry and leaves the error type as it was, so
                    // an earlier failure still triggers the retry on resume.
                    if (items.size() > 0) {
                        HotSingerViewModel.this.singers.add(new SingerBean());
                        HotSingerViewModel.this.getNoDataErrorType().postValue(0);
                    }
                }
            }
        });
    }
}
