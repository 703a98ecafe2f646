/*
 * First stage of a voice singer search: it reads the singer search response and, on a hit,
 * requests that singer's songs. It passes itself to SingerSongsCallback so the second stage can
 * reply for the same action through the same listener.
 */
package com.fenvevia.karaoke.autoVoice;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SingerBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.HttpRequests;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;

public class SingerSearchCallback implements BaseViewModel.ResultCallback<JsonObject> {
    public final KaraokeVoiceListener outer;
    public final String action;

    public SingerSearchCallback(KaraokeVoiceListener karaokeVoiceListener, String action) {
        outer = karaokeVoiceListener;
        this.action = action;
    }


    @Override
    public void onFailure(Throwable throwable) {
        Logger3.info(outer.TAG, "onFailed throwable.getMessage() = " + throwable.getMessage());
        // A failed singer lookup is answered with 1 for the original action.
        outer.setAutoVoiceResult(action, 1);
    }

    @Override
    public void onSuccess(JsonObject result) {
        Logger3.info(outer.TAG, "onSucceed = " + result);
        JsonObject data = (JsonObject) result.get("data");
        int singer_total = data.get("singer_total").getAsInt();

        // No matching singer, by count or by an empty decoded list, is answered with 7.
        if (singer_total == 0) {
            outer.setAutoVoiceResult(action, 7);
            return;
        }
        List<SingerBean> singers = new Gson().fromJson(data.get("singers"), new SingerListTypeToken(this).getType());
        if (singers.isEmpty()) {
            outer.setAutoVoiceResult(action, 7);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
            headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
            headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
            JsonObject param = new JsonObject();
            param.addProperty("start_page", 1);
            // Requests the first 20 songs of the top-ranked singer only, with an empty query so
            // nothing is filtered.
            param.addProperty("page_num", 20);
            param.addProperty("query", "");
            param.addProperty("singer_id", singers.get(0).getSingerId());
            HttpRequests.requestRx("https://api.kg.qq.com/", "karaoke/base/v2/get_songs_by_singer"
                    , RequestBody.create(RequestSigner.getInstance().getMediaType(), param.toString())
                    , headers, new SingerSongsCallback(this));
        }
    }
}
