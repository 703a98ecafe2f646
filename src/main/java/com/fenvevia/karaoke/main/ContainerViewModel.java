/*
 * Holds the state behind the container screen: a one-shot event stream for actions, the shown hot
 * word, and the hot-word list with its rotation index, which the fragment reads and advances.
 * loadHotWords fetches the list over HTTP with the account token, replaces the list and shows a
 * random entry. eventEmitter forwards callback values into typeEvent.
 */
package com.fenvevia.karaoke.main;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.HotWordBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;

public class ContainerViewModel  extends BaseViewModel {
    /**
     * typeEvent and currentHotWord stay null until initCommands runs.
     */
    public  SingleLiveEvent<String> typeEvent ;
    public ObservableField<String> currentHotWord ;
    public ArrayList<String> hotWords = new ArrayList<>();
    public int hotWordIndex ;


    @Override
    public void onDataCleared() {

    }

    @Override
    public void initCommands() {
        typeEvent  = new SingleLiveEvent<>();
        // Starts on the search_hint text, which the fragment treats as the no-word-loaded marker.
        currentHotWord =new ObservableField<>(Utils.getApp().getString(R.string.search_hint));
    }

    public CallbackHolder<String> eventEmitter = new CallbackHolder<>((value) -> {

        postEvent(value);
    });

    private void postEvent(String value) {

        typeEvent.setValue(value);
    }

    public void loadHotWords() {
        // With no access token no request is made and the hint stays shown.
        if(AccountManager.getInstance().getAccessToken() == null) return;
        String url = "https://api.kg.qq.com/";
        final String path = "karaoke/oper/v2/get_hot_words";
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        requestHeader.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        requestHeader.put("X-Open-App-ID", "YOUR_APP_ID");
        // The body is an empty JSON object; the account identity travels only in the headers.
        RequestBody requestBodyJson = RequestBody.create(RequestSigner.getInstance().getMediaType(), new JsonObject().toString());
        Logger3.debug(tag,"X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        requestData(url, path, requestBodyJson, requestHeader, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {

                // A failure only logs; the list and the shown word keep their previous values.
                Logger3.debug(tag, "onFailed throwable.getMessage() = " + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject data) {
                Logger3.debug(tag, "onSucceed = " + data);
                JsonObject airesponse = (JsonObject) data.get("data");
                JsonElement wordsArray = airesponse.get("words");
                List<HotWordBean> hotWordBeanList = new Gson().fromJson(wordsArray,
                        new TypeToken<List<HotWordBean>>() {
                        }.getType());
                // The list is cleared before the empty check, so an empty words array leaves the
                // list empty while the previous word stays shown, and rotation in the fragment
                // stops.
                hotWords.clear();
                for(HotWordBean wordBean:hotWordBeanList) {
                    hotWords.add(wordBean.getQuery());
                }
                if(hotWords.isEmpty()) return;
                Random random = new Random();
                // Random start in [0, size); with 5 words any index from 0 to 4, shown at once.
                hotWordIndex =random.nextInt(hotWords.size());
                currentHotWord.set(hotWords.get(hotWordIndex));
            }
        });
    }

}
