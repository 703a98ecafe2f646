/*
 * Loads a row of song playlists for one recommendation category and exposes them to a data-bound
 * list. reloadPlaylists resets state and has loadCategoryData fill the shared id and type maps,
 * plus one empty slot per playlist id and a trailing extra slot. It then sends one POST per
 * playlist id. Each successful reply fills the slot at its id's position, and once every id has
 * answered, all slots, the extra one included, are copied into playlists in one batch. A
 * generation counter captured by each request drops replies from an older or failed load, and the
 * item binder picks layouts by classType and gives the last position a "more" tile.
 */
package com.fenvevia.karaoke.fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.PlayListBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.SongActions;
import zenvivik.compat.TextEllipsisUtils;

public class RecommendGeneralViewModel extends BaseViewModel {

    /**
     * Bound list the UI shows; it is emptied by reloadPlaylists and filled only by one addAll once
     * every playlist of the current load has answered.
     */
    public ObservableList<PlayListBean> playlists;

    /**
     * Staging list holding one slot per playlist id in id order, plus a trailing extra slot;
     * replies overwrite their own slot, so the final order follows the id list, not the order
     * replies arrive in.
     */
    public List<PlayListBean> placeholderPlaylists;

    /**
     * Successful replies in the current load; the load is published when this equals the number of
     * ids, which is the slot count minus one.
     */
    public int loadedPlaylistCount;

    /**
     * Bumped on each reload and on a failure; callbacks compare their captured copy with it to
     * drop stale replies.
     */
    private int loadGeneration;

    public SingleLiveEvent<PlayListBean> playListClickEvent;

    /**
     * Must hold one of the five category keys handled in loadCategoryData before reloadPlaylists
     * runs; it selects the ids, list type, names and item layouts.
     */
    public String classType;

    /**
     * These two maps are static, so every instance shares them, keyed by classType.
     * loadCategoryData puts the entries for the current classType before any request reads them.
     */
    public static Map<String, List<String>> playlistIdsByType = new HashMap();

    /**
     * Playlist type sent with each request per category, e.g. "曲风" maps to "theme" and "排行榜" to
     * "toplist".
     */
    public static Map<String, String> listTypeByClass = new HashMap();

    /**
     * Keyed by playlist id alone, so each instance (one classType) keeps its own: ids such as "3"
     * appear under both "语种" and "排行榜" with different names.
     */
    public Map<String, String> playlistNames = new HashMap();

    public OnItemBind<PlayListBean> itemBinding;

    public CallbackHolder<PlayListBean> playListClickCommand;

    public CallbackHolder<KgSongInfo> itemCardClickCommand;

    public CallbackHolder<KgSongInfo> itemTopClickCommand;

    public CallbackHolder<KgSongInfo> itemSingClickCommand;

    /**
     * Each command forwards its item to a private handler, so item layouts can bind a command
     * object instead of the handlers.
     */
    public RecommendGeneralViewModel() {
        playListClickCommand = new CallbackHolder<>(item -> {
            postPlayListClick(item);
        });
        itemCardClickCommand = new CallbackHolder<>(item -> {
            handleItemCardClick(item);
        });
        itemTopClickCommand = new CallbackHolder<>(item -> {
            handleItemTopClick(item);
        });
        itemSingClickCommand = new CallbackHolder<>(item -> {
            handleItemSingClick(item);
        });
    }

    private void postPlayListClick(PlayListBean playListBean) {
        playListClickEvent.setValue(playListBean);
    }


    /**
     * Order matters: bumping the generation first makes replies of the previous load ignored, both
     * lists are emptied because loadCategoryData appends slots, and only then is one request sent
     * per id, in list order.
     */
    public void reloadPlaylists() {
        loadGeneration++;
        loadedPlaylistCount = 0;
        placeholderPlaylists.clear();
        playlists.clear();
        loadCategoryData(classType);
        for (String playlistId : playlistIdsByType.get(classType)) {
            requestPlaylist(listTypeByClass.get(classType), playlistId);
        }
    }


    /**
     * With no access token it returns without sending, so that slot stays empty and the load is
     * not published.
     */
    public void requestPlaylist(String playlistType, String playlistId) {
        Logger3.info(tag, "KaraokeAccountManager.getInstance().getAccessTokenBean() = " + (AccountManager.getInstance().getAccessToken() != null));
        if (AccountManager.getInstance().getAccessToken() == null) {
            return;
        }
        Logger3.debug(tag, "playlistId = " + playlistId);
        // Captured so both callbacks can tell whether a newer reload or a failure has superseded
        // this request.
        final int generation = loadGeneration;
        // Headers carry the current access token and open id.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headerMap.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headerMap.put("X-Open-App-ID", "YOUR_APP_ID");
        // Body fields: index 0, nums 20, plus the playlist id and type passed in.
        JsonObject bodyJson = new JsonObject();
        bodyJson.addProperty("index", 0);
        bodyJson.addProperty("nums", 20);
        bodyJson.addProperty("playlist_id", playlistId);
        bodyJson.addProperty("playlist_type", playlistType);
        Logger3.debug(tag, "X-Open-Access-Token = <hidden> X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = YOUR_APP_ID");

        // Posts the JSON body, with the media type from RequestSigner, to the multi_playlist path;
        // the reply arrives through ResultCallback.
        requestData("https://api.kg.qq.com/", "karaoke/oper/v2/multi_playlist", RequestBody.create(RequestSigner.getInstance().getMediaType(), bodyJson.toString()), headerMap, new ResultCallback<JsonObject>() {

            @Override
            public void onFailure(Throwable throwable) {
                // A failure from a superseded load is ignored, so it cannot clear the slots of a
                // newer one.
                if (generation != loadGeneration) {
                    return;
                }
                // Emptying the slots and moving to a new generation means later replies of this
                // load are ignored, so nothing is published for this load.
                placeholderPlaylists.clear();
                loadGeneration++;
                // The error type derived from the throwable goes to the base class's no-data
                // observable.
                getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
                Logger3.debug(failureLogTag(RecommendGeneralViewModel.this), "onFailed throwable.getMessage() = " + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.debug(successLogTag(RecommendGeneralViewModel.this), "onSucceed = " + jsonObject);
                if (generation != loadGeneration) {
                    return;
                }
                // Only code 0 counts; any other code leaves the slot empty and the counter
                // unchanged.
                if (jsonObject.get("code").getAsInt() == 0) {
                    loadedPlaylistCount++;
                    Type type = new TypeToken<ArrayList<KgSongInfo>>() {
                    }.getType();
                    // Gson reads data.songs into a song list, using a TypeToken to carry the
                    // generic list type.
                    List<KgSongInfo> list = new Gson().fromJson(jsonObject.get("data").getAsJsonObject().get("songs"), type);
                    // The slot comes from the id's position in the category list: in "曲风", id "65"
                    // always lands in slot 2, whatever order replies arrive in.
                    placeholderPlaylists.set(playlistIdsByType.get(classType).indexOf(playlistId), new PlayListBean(classType, playlistType, playlistId, playlistNames.get(playlistId), list));
                    // With 4 ids there are 5 slots, so the fourth success meets 5 - 1 and
                    // publishes all 5, the empty trailing slot included, then posts 0 to the
                    // no-data observable.
                    if (loadedPlaylistCount == placeholderPlaylists.size() - 1) {
                        playlists.addAll(placeholderPlaylists);
                        getNoDataErrorType().postValue(0);
                    }
                }
            }
        });
    }

    @Override
    public void initCommands() {
        playlists = new ObservableArrayList<>();
        placeholderPlaylists = new ArrayList<>();

        playListClickEvent = new SingleLiveEvent<>();

        // Runs per position: "主题", "年代" and "曲风" share item_recommend_general, "语种" uses the
        // language item and "排行榜" the hot list item, and each category passes its own extra number
        // to the more tile.
        itemBinding = (itemBinding, position, playListBean) -> {
            // the extra last slot gets its own layout and caption
            switch (classType) {
                case "主题":
                case "年代":
                case "曲风":
                    if (position == playlists.size() - 1) {
                        itemBinding.set(5, R.layout.item_recommend_more).bindExtra(7, String.format(TextEllipsisUtils.getString(R.string.recommend_more_format), classType)).bindExtra(4, 160);
                    } else {
                        itemBinding.set(5, R.layout.item_recommend_general);
                    }
                    break;
                case "语种":
                    if (position == playlists.size() - 1) {
                        itemBinding.set(5, R.layout.item_recommend_more).bindExtra(7, String.format(TextEllipsisUtils.getString(R.string.recommend_more_format), classType)).bindExtra(4, 92);
                    } else {
                        itemBinding.set(5, R.layout.item_recommend_language);
                    }
                    break;
                case "排行榜":
                    if (position == playlists.size() - 1) {
                        itemBinding.set(5, R.layout.item_recommend_more).bindExtra(7, String.format(TextEllipsisUtils.getString(R.string.recommend_more_format), classType)).bindExtra(4, 341);
                    } else {
                        itemBinding.set(5, R.layout.item_hot_list);
                    }
                    break;
            }
            // Every item, whatever its layout, gets this view model as an extra so its views can
            // reach the click commands.
            itemBinding.bindExtra(8, RecommendGeneralViewModel.this);
        };
    }

    /**
     * Card, top and sing taps each log the song id, then hand the song to SongActions' card, add
     * and play actions in that order.
     */
    private void handleItemCardClick(final KgSongInfo kgSongInfo) {
        Logger3.debug(tag, "itemCardClick p.getSong_id() = " + kgSongInfo.getSong_id());
        SongActions.clickCardView(kgSongInfo);
    }


    private void handleItemTopClick(final KgSongInfo kgSongInfo) {
        Logger3.debug(tag, "itemTopClick p.getSong_id() = " + kgSongInfo.getSong_id());
        SongActions.clickAddView(kgSongInfo);
    }

    private void handleItemSingClick(final KgSongInfo kgSongInfo) {
        Logger3.debug(tag, "itemSingClick p.getSong_id() = " + kgSongInfo.getSong_id());
        SongActions.clickPlayView(kgSongInfo);
    }

    @Override
    public void onDataCleared() {

    }


    /**
     * Fills the maps for classType, then appends one empty slot per playlist id plus one
     * for the extra last tile. For example, "曲风" has 4 ids and gets 5 slots. Because it appends,
     * callers clear placeholderPlaylists first.
     */
    public final void loadCategoryData(String classType) {
        switch (classType) {
            case "主题":
                listTypeByClass.put(classType, "custom_playlist");
                playlistIdsByType.put(classType, Arrays.asList("32", "34", "35", "36", "37", "40", "41", "42", "43", "45", "49", "50", "51", "53", "54", "55", "56", "57", "68", "74", "75", "77", "78", "83", "85", "86", "87", "88", "89", "95"));
                playlistNames.put("32", "影视原声");
                playlistNames.put("34", "广东人最爱");
                playlistNames.put("35", "红色经典");
                playlistNames.put("36", "现场Live");
                playlistNames.put("37", "最爱国风");
                playlistNames.put("40", "拯救不开心");
                playlistNames.put("41", "神级翻唱");
                playlistNames.put("42", "甜蜜对唱");
                playlistNames.put("43", "优质男声");
                playlistNames.put("45", "经典老歌");
                playlistNames.put("49", "K歌精选");
                playlistNames.put("50", "实力女声");
                playlistNames.put("51", "英文儿歌");
                playlistNames.put("53", "经典儿歌");
                playlistNames.put("54", "网络热歌");
                playlistNames.put("55", "华语金曲");
                playlistNames.put("56", "英文情歌");
                playlistNames.put("57", "一人一首主打");
                playlistNames.put("68", "歌房热唱");
                playlistNames.put("74", "欧美金曲");
                playlistNames.put("75", "治愈心灵");
                playlistNames.put("77", "烦躁解压");
                playlistNames.put("78", "伤心情歌");
                playlistNames.put("83", "迪士尼原唱");
                playlistNames.put("85", "宝宝轻松唱");
                playlistNames.put("86", "约会小曲");
                playlistNames.put("87", "KTV必点");
                playlistNames.put("88", "全家合唱");
                playlistNames.put("89", "摇摆起来");
                playlistNames.put("95", "安静的歌");
                break;
            case "年代":
                listTypeByClass.put(classType, "toplist");
                playlistIdsByType.put(classType, Arrays.asList("113", "114", "115", "116", "117", "118"));
                playlistNames.put("113", "00后");
                playlistNames.put("114", "90后");
                playlistNames.put("115", "80后");
                playlistNames.put("116", "70后");
                playlistNames.put("117", "60后");
                playlistNames.put("118", "50后");
                break;
            case "曲风":
                listTypeByClass.put(classType, "theme");
                playlistIdsByType.put(classType, Arrays.asList("201", "214", "65", "206"));
                playlistNames.put("201", "民谣");
                playlistNames.put("214", "嘻哈");
                playlistNames.put("65", "摇滚");
                playlistNames.put("206", "R&B");
                break;
            case "语种":
                listTypeByClass.put(classType, "theme");
                playlistIdsByType.put(classType, Arrays.asList("6", "3", "5", "4", "7", "124"));
                playlistNames.put("6", "英语");
                playlistNames.put("3", "粤语");
                playlistNames.put("5", "日语");
                playlistNames.put("4", "韩语");
                playlistNames.put("7", "闽南语");
                playlistNames.put("124", "小语种");
                break;
            case "排行榜":
                listTypeByClass.put(classType, "toplist");
                playlistIdsByType.put(classType, Arrays.asList("1", "2", "3", "4", "5", "205", "201", "202", "203"));
                playlistNames.put("1", "热门榜");
                playlistNames.put("2", "经典榜");
                playlistNames.put("3", "飙升榜");
                playlistNames.put("4", "新歌榜");
                playlistNames.put("5", "抖音热榜");
                playlistNames.put("205", "热搜榜");
                playlistNames.put("201", "点唱日榜");
                playlistNames.put("202", "点唱周榜");
                playlistNames.put("203", "点唱月榜");
                break;
            default:
                Logger3.info(tag, "initClassType error classType = " + classType);
        }
        // The loop runs size plus one times: "年代" with 6 ids gets 7 slots, each carrying only
        // classType.
        for (int i = 0; i < playlistIdsByType.get(classType).size() + 1; i++) {
            placeholderPlaylists.add(new PlayListBean(classType, null, null, null, null));
        }
    }

    /**
     * Both tag helpers return the view model's tag for the logs of the anonymous callbacks in
     * requestPlaylist.
     */
    public static String failureLogTag(RecommendGeneralViewModel viewModel) {
        return viewModel.tag;
    }

    public static String successLogTag(RecommendGeneralViewModel viewModel) {
        return viewModel.tag;
    }
}
