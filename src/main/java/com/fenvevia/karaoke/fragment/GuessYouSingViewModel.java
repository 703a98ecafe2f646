/*
 * Holds the song list behind a guess-you-sing grid and fetches it page by page.
 * requestPlaylistSongs sends the current page index, a page size of 50 and the playlist type and
 * id, with the account's token and open id in headers; a reply with code 0 appends songs, advances
 * pageIndex and hands the whole list to MvPlayConsole as its song pool. Results reach the fragment
 * through inherited events: showToastEvent for success, showLoadingEvent for has-more and the
 * no-data error type for failures. Each card's three click commands log the song id and pass the
 * song to SongActions.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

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
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.ToastUtils;

public class GuessYouSingViewModel extends BaseViewModel {
    public CallbackHolder<KgSongInfo> cardClickCommand;
    public OnItemBind<KgSongInfo> itemBinding;
    public CallbackHolder<KgSongInfo> singClickCommand;
    public ObservableList<KgSongInfo> songs;
    public CallbackHolder<KgSongInfo> topClickCommand;
    /**
     * Server cursor for the next page; it starts at 0 and is only replaced by next_index from a
     * reply with code 0, never reset here.
     */
    public int pageIndex;

    @Override
    public void onDataCleared() {
    }

    public GuessYouSingViewModel() {
        this.cardClickCommand = new CallbackHolder<>(info -> onItemCardClick(info));
        this.topClickCommand = new CallbackHolder<>(info -> onItemTopClick(info));
        this.singClickCommand = new CallbackHolder<>(info -> onItemSingClick(info));
    }

    private void onItemCardClick(KgSongInfo p) {
        Logger3.debug(this.tag, "itemCardClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickCardView(p);
    }

    private void onItemTopClick(KgSongInfo p) {
        Logger3.debug(this.tag, "itemTopClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickAddView(p);
    }

    private void onItemSingClick(KgSongInfo p) {
        Logger3.debug(this.tag, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }

    @Override
    public void initCommands() {
        // songs is created here, not in the constructor, and the success callback appends to it.
        this.songs = new ObservableArrayList<>();
        this.itemBinding = (itemBinding, itemPosition, item) -> bindItem(itemBinding, itemPosition, item);
    }

    private void bindItem(ItemBinding itemBinding, int itemPosition, KgSongInfo item) {
        // Every song uses item_guess_song, bound as variable 5, with this view model as variable
        // 8.
        itemBinding.set(5, R.layout.item_guess_song);
        itemBinding.bindExtra(8, this);
    }

    public void requestPlaylistSongs(String type, String id) {
        // Without an access token nothing is sent and no event is posted, so observers hear
        // nothing for this call.
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headerMap.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headerMap.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject jsonObject = new JsonObject();
        // Example: the first call sends index 0; if the reply carries next_index 50, the next call
        // asks from 50.
        jsonObject.addProperty("index", Integer.valueOf(this.pageIndex));
        jsonObject.addProperty("nums", (Number) 50);
        jsonObject.addProperty("playlist_type", type);
        jsonObject.addProperty("playlist_id", id);
        Logger3.debug(this.tag, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonObject.toString()), headerMap, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                // False ends the fragment's load-more as failed, and the error type posted next
                // makes the fragment retry on resume.
                GuessYouSingViewModel.this.showToastEvent.postValue(false);
                GuessYouSingViewModel.this.getNoDataErrorType().postValue(Integer.valueOf(GuessYouSingViewModel.this.parseThrowableErrorType(throwable)));
                Logger3.debug(GuessYouSingViewModel.this.tag, "requestGuessYouSing onFailed throwable.getMessage() = " + throwable.getMessage());
                ToastUtils.show(Utils.getApp(), TextEllipsisUtils.getString(R.string.content_getting_failed), 1);
            }

            @Override
            public void onSuccess(JsonObject response) {
                // Posted before the code check, so a reply with a nonzero code still reports
                // success but appends nothing, keeps pageIndex and leaves the error type
                // unchanged.
                GuessYouSingViewModel.this.showToastEvent.postValue(true);
                GuessYouSingViewModel.this.showDialogEvent.postValue(true);
                Logger3.debug(GuessYouSingViewModel.this.tag, "requestGuessYouSing onSucceed = " + response);
                if (response.get("code").getAsInt() == 0) {
                    // has_more equal to 1 becomes true, any other number false.
                    GuessYouSingViewModel.this.showLoadingEvent.setValue(Boolean.valueOf(response.get("data").getAsJsonObject().get("has_more").getAsInt() == 1));
                    GuessYouSingViewModel.this.pageIndex = response.get("data").getAsJsonObject().get("next_index").getAsInt();
                    Type type2 = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    List<KgSongInfo> items = (List) new Gson().fromJson(response.get("data").getAsJsonObject().get("songs"), type2);
                    GuessYouSingViewModel.this.songs.addAll(items);
                    // Posting 0 clears the error state, which stops the fragment's retry on
                    // resume.
                    GuessYouSingViewModel.this.getNoDataErrorType().postValue(0);
                    MvPlayConsole.getInstance().setSongPool(GuessYouSingViewModel.this.songs);
                }
            }
        });
    }
}
