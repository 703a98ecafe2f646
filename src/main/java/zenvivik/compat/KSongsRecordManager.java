/*
 * Keeps karaoke song history in step between local storage and a cloud record service. Downloading
 * starts at syncUserRecordData, which posts the user id to the record list endpoint. The returned
 * song ids go to batchFetchSongInfo, which fetches song details in batches and persists each
 * batch, clearing the local cache once before the first batch is saved. Uploading starts at
 * uploadKSongsRecordToCloud and is gated by a stored changed flag: local ids are read on the
 * single executor and sent from the main thread by syncRecordToServer. checkAndSync chooses
 * between a cloud fetch and reloading cached songs.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.AccessTokenBean;
import com.fenvevia.karaoke.beans.BydPriviNixIdBean;
import com.fenvevia.karaoke.beans.KgSongInfoList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.network.api.bean.OpenApiResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 卡拉OK歌曲缓存数据管理
 */
public class KSongsRecordManager {
    private static final String TAG = "KSongsRecordManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static volatile KSongsRecordManager sInstance = null;
    /**
     * 默认单次批量获取数量阈值
     */
    public int batchSize = 40;
    // Read and written only on the single executor.
    private boolean clearBeforePersist;

    private KSongsRecordManager() {
    }

    public static KSongsRecordManager getInstance() {
        if (sInstance == null) {
            synchronized (KSongsRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new KSongsRecordManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 检查更新云端记录数据库
     *
     */
    public void checkAndSync() {
        // Storage is read off the main thread. When called from the main thread, the work is
        // queued on the single executor as runSyncCheck, which calls back into this method; there
        // the looper check fails and the else branch runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppExecutors.getInstance().getSingleExecutor().execute(this::runSyncCheck);
        } else {
            List<String> localSongId = HistoryStore.getLocalSongs();

            //检查云端数据
            if (CollectionUtils.isEmpty(localSongId)) {
                // No local ids: fetch the cloud list silently from the UI thread. The fetched
                // songs are persisted by batchFetchSongInfo, not by the callback.
                ThreadUtils.runOnUiThread(this::syncUserRecordsSilently);
            } else {
                // Local ids exist but the in-memory history is empty: load the cached songs here
                // on the background thread, then publish them on the main thread through
                // saveSongList. If the history already holds songs, nothing happens.
                List<KgSongInfo> localSong = MvPlayConsole.historyList.getValue();
                if(CollectionUtils.isEmpty(localSong)){
                    List<KgSongInfo> cachedSongs = HistoryStore.getCachedSongs();
                    new Handler(Looper.getMainLooper()).post(() -> saveSongList(cachedSongs));
                }
            }
        }
    }

    /**
     * Signs a vehicle-center request by hashing the UTF-8 bytes of
     * apiPath|authHeader|||messageId|body with SHA-512 and encoding the digest with
     * Base64Decoder.encode. For example, apiPath "/a", token type "t", token "k", body "{}" and
     * time 5 give the signed text "/a|t k|||onlineMusic5|{}". The body must be exactly the string
     * that is posted, or the signature covers different bytes.
     */
    public static Map<String, String> buildSignedHeaders(String apiPath, String body) {
        // Missing preferences read as empty strings, so with nothing stored the Authorization
        // header is a single space.
        String accessToken = SPUtils.getInstance().getString("access_token", "");
        String authHeader = SPUtils.getInstance().getString(
                "token_type", "") + " " + accessToken;
        // The same id goes into the signed string and into its own header. It comes from the
        // current millisecond, so two calls within one millisecond share it.
        String messageId = "onlineMusic" + System.currentTimeMillis();
        String toSignStr = apiPath + "|" + authHeader + "|||" + messageId + "|" + body;
        byte[] sha512 = CryptoUtil.sha512(toSignStr.getBytes(StandardCharsets.UTF_8));
        String signature = Base64Decoder.encode(sha512);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authHeader);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("byd-msg", messageId);
        headers.put("byd-verify", signature);
        return headers;
    }

    /**
     * Builds the headers for the song detail API. A null token bean, or any exception while
     * reading it, yields empty strings, so both token headers are always present. The app id
     * header is a fixed string.
     */
    public static Map<String, String> buildOpenApiHeaders() {
        Map<String, String> headers = new HashMap<>();
        try {
            AccessTokenBean accessTokenBean = AccountManager.getInstance().getAccessToken();
            if (accessTokenBean != null) {
                headers.put("X-Open-Access-Token", accessTokenBean.getAccess_token());
                headers.put("X-Open-ID", accessTokenBean.getOpenid());
            } else {
                headers.put("X-Open-Access-Token", "");
                headers.put("X-Open-ID", "");
            }
        } catch (Exception e) {
            headers.put("X-Open-Access-Token", "");
            headers.put("X-Open-ID", "");
        }
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        // 只记录令牌是否存在，不输出令牌内容
        Logger3.info(TAG, "X-Open-Access-Token = "
                + (TextUtils.isEmpty(headers.get("X-Open-Access-Token")) ? "<empty>" : "<set>"));
        return headers;
    }

    private void runSyncCheck() {
        checkAndSync();
    }

    private void syncUserRecordsSilently() {
        getInstance().syncUserRecordData(false, new NoOpSyncCallback(this));
    }

    /**
     * RecordSyncCallback clears the changed flag only after the upload request reports success.
     */
    private void uploadRecords(String userId, List<String> localSongId) {
        syncRecordToServer(userId, localSongId, new RecordSyncCallback(this, userId));
    }

    /**
     * 上传卡拉OK在线观影播放记录到云端
     *
     * @param userId 当前用户Id
     */
    public void uploadKSongsRecordToCloud(String userId) {
        // Nothing is uploaded while the flag is false. RecordSyncCallback resets it after a
        // successful upload, and it stays true after a failure, so a later call tries again.
        boolean isDbChanged = SPUtils.getInstance().getBoolean("key_k_songs_db_changed", false);
        Logger3.debug(TAG, " start uploadKSongsRecordToCloud userId = " + userId
                + " isDbChanged = " + isDbChanged);
        if (isDbChanged) {
            AppExecutors.getInstance().getSingleExecutor().execute(() ->uploadRecordsAsync(userId));
        }
    }

    /**
     * 同步KSongs数据
     */
    public void syncUserRecordData(boolean isShowTip, @NonNull ResultCallback<List<KgSongInfo>> callback) {
        Logger3.info(TAG, " start syncUserKSongsRecordData.");
        String userId = AccountManager.getInstance().getUserId();
        // Without a user id no request is sent: the toast appears only when isShowTip is set, and
        // the callback gets a failure.
        if (TextUtils.isEmpty(userId)) {
            if (isShowTip) {
                ToastUtils.show(Utils.getApp(),
                        Utils.getApp().getString(R.string.record_save_failed), 1);
            }
            if (callback != null) {
                callback.onFailure(new Throwable("userId is empty."));
            }
            return;
        }

        NetworkRequestManager networkRequestManager = NetworkRequestManager.getInstance();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("userId", userId);
        // jsonBody.toString() supplies both the posted body and the signed text, so the signature
        // matches what is sent.
        RequestBody requestBody = RequestBody.create(mediaType, jsonBody.toString());
        String apiPath = "/music/self-ksing/record/list";
        Map<String, String> headers = buildSignedHeaders(apiPath, jsonBody.toString());
        networkRequestManager.enqueuePost(IdAuthenticationManager.getVehicleCenterUrl()
                        + "/music/self-ksing/", "record/list",
                requestBody, headers, new BaseViewModel.RequestCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject jsonObject) {
                        Logger3.info(TAG, "syncUserKSongsRecordData onSucceed = " + jsonObject);
                        try {//解析API服务器数据
                            TypeToken<OpenApiResponse<BydPriviNixIdBean>> typeToken = new TypeToken<OpenApiResponse<BydPriviNixIdBean>>() {
                            };
                            OpenApiResponse<BydPriviNixIdBean> response = new Gson().fromJson(jsonObject, typeToken.getType());

                            if (response != null && response.getErrorCode() == 0) {
                                //解析歌曲id
                                BydPriviNixIdBean songInfoIdList = response.getData();
                                // Only a non-empty id list replaces local data. clearBeforePersist
                                // is set by a task queued on the single executor before
                                // batchFetchSongInfo runs, and persist tasks are queued only after
                                // a batch response arrives.
                                if (songInfoIdList != null && CollectionUtils.isNotEmpty(songInfoIdList.getSongIdList())) {
                                    Logger3.info(TAG, "syncUserKSongsRecordData size = " + songInfoIdList.getSongIdList().size());
                                    // The cache is cleared once, by the first batch persist on the single
                                    // executor, so a failed fetch leaves the local records for the fallback.
                                    AppExecutors.getInstance().getSingleExecutor().execute(() -> clearBeforePersist = true);
                                    //获取云端歌曲信息
                                    batchFetchSongInfo(true, songInfoIdList.getSongIdList(), callback);
                                } else {
                                    // An empty cloud list counts as success with no songs. The
                                    // flag is not set, so local records are left alone.
                                    callback.onSuccess(Collections.emptyList());
                                }
                            } else {
                                // A non-zero error code becomes a failure that carries the
                                // server's message.
                                callback.onFailure(new Throwable(response.msg));
                            }
                        } catch (Exception exception) {
                            Logger3.debug(TAG, " syncUserKSongsRecordData parseOpenApiResponse exception = " + exception.getMessage());
                            callback.onFailure(new Throwable(exception.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Logger3.info(TAG, "syncUserKSongsRecordData onFailed throwable.getMessage() = " + throwable.getMessage());
                        callback.onFailure(throwable);
                    }
                });

    }

    /**
     * Publishes a list as the player's history; checkAndSync calls it on the main thread.
     */
    public static void saveSongList(List<KgSongInfo> list){
        MvPlayConsole.getInstance().setHistoryList(list);
    }

    /**
     * 批量获取歌曲信息
     */
    public synchronized void batchFetchSongInfo(boolean needUpdate, @NonNull List<String> songIds,
                                                @NonNull ResultCallback<List<KgSongInfo>> callback) {
        // synchronized covers only building and enqueueing requests. Responses arrive later in the
        // callbacks and are not serialized by it.
        Logger3.info(TAG, " start batchFetchSongInfo.");
        List<String> ids;
        // A list longer than batchSize is split by recursing on the tail before this batch is
        // sent, so batches are enqueued last-first. With 100 ids and batchSize 40, the call for
        // 100 ids recurses on 60, which recurses on 20. Ids 80-99 are enqueued first, then 40-79,
        // then 0-39.
        if (songIds.size() > batchSize) {
            // subList returns views of the caller's list, so that list must not be structurally
            // changed while the batches are being built.
            ids = songIds.subList(0, batchSize);
            batchFetchSongInfo(needUpdate,songIds.subList(batchSize, songIds.size()), callback);
        } else {
            ids = songIds;
        }
        JsonObject jsonBody = new JsonObject();
        JsonArray array = new JsonArray();
        for (String songId : ids) {
            array.add(songId);
        }
        jsonBody.add("song_id_list", array);

        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonBody.toString());
        NetworkRequestManager networkRequestManager = NetworkRequestManager.getInstance();
        networkRequestManager.enqueuePost("https://api.kg.qq.com/",
                "karaoke/base/v2/get_song_info_batch", requestBody, buildOpenApiHeaders(), new BaseViewModel.RequestCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject jsonObject) {
                        Logger3.info(TAG, "get_song_info_batch onSucceed = " + jsonObject);
                        try {
                            TypeToken<OpenApiResponse<KgSongInfoList>> typeToken = new TypeToken<OpenApiResponse<KgSongInfoList>>() {
                            };
                            OpenApiResponse<KgSongInfoList> response =
                                    new Gson().fromJson(jsonObject, typeToken.getType());
                            if (response != null && response.getErrorCode() == 0) {
                                //是否保存到本地
                                List<KgSongInfo> songInfouList = response.getData().getKgSongInfoList();
                                if (songInfouList != null) {
                                    // onSuccess runs once per batch with only that batch's songs.
                                    // A 100-id sync with batchSize 40 can call it three times, and
                                    // other batches may still report failure.
                                    callback.onSuccess(songInfouList);

                                    if(needUpdate){
                                        // Persisting runs on the single executor, so
                                        // clearBeforePersist is checked on the same executor that
                                        // sets it.
                                        AppExecutors.getInstance().getSingleExecutor().execute(() -> persistSongs(songInfouList));
                                    }
                                } else {
                                    // A missing song list counts as an empty success, and nothing
                                    // is persisted.
                                    callback.onSuccess(Collections.emptyList());
                                }
                            } else {
                                callback.onFailure(new Throwable(response.msg));
                            }
                        } catch (Exception exception) {
                            Logger3.debug(TAG, " get_song_info_batch parseOpenApiResponse exception = "
                                    + exception.getMessage());
                            callback.onFailure(new Throwable(exception.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Logger3.info(TAG, "get_collect_list onFailed throwable.getMessage() = " + throwable.getMessage());
                        callback.onFailure(throwable);
                    }

                    // The first persist after a sync clears the cache and resets the flag, and
                    // later batches are added on top. Songs are saved under the user id read at
                    // persist time, not at request time.
                    public void persistSongs(List<KgSongInfo> songs) {
                        if (clearBeforePersist) {
                            clearBeforePersist = false;
                            HistoryStore.clearCache();
                        }
                        HistoryStore.saveSongs(AccountManager.getInstance().getUserId(), songs);
                    }
                });
    }

    public final void syncRecordToServer(String userId, @NonNull List<String> localSongId, ResultCallback<Boolean> listener) {
        Logger3.info(TAG, " start syncKSongsRecordToServer.");

        // Without a user id the listener gets a failure and nothing is sent.
        if(TextUtils.isEmpty(userId)){
            Logger3.debug(TAG, " syncKSongsRecordToServer interrupt, userId is empty.");
            if (listener != null) {
                listener.onFailure(new Throwable("userId is empty."));
            }
            return;
        }
        //json内容
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonBody = new JsonObject();
        JsonArray array = new JsonArray();
        for (String songId : localSongId) {
            array.add(songId);
        }
        // For ids a and b and user u the body is {"songIds":["a","b"],"userId":"u"}, and this same
        // string is signed below.
        jsonBody.add("songIds", array);
        jsonBody.addProperty("userId", userId);
        RequestBody requestBody = RequestBody.create(mediaType,
                jsonBody.toString());
        String apiPath = "/music/self-ksing/record/add";
        Map<String, String> headers = buildSignedHeaders(apiPath, jsonBody.toString());
        //网络请求同步数据
        NetworkRequestManager networkRequestManager = NetworkRequestManager.getInstance();
        networkRequestManager.enqueuePost(
                IdAuthenticationManager.getVehicleCenterUrl() + "/music/self-ksing/",
                "record/add", requestBody, headers, new BaseViewModel.RequestCallback<JsonObject>() {
                    @Override
                    public void onSucceed(JsonObject jsonObject) {
                        // Any response that reaches onSucceed counts as success; its body is only
                        // logged.
                        Logger3.debug(TAG, "syncKSongsRecordToServer onSucceed = " + jsonObject);
                        if (listener != null) {
                            listener.onSuccess(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Logger3.debug(TAG, "syncKSongsRecordToServer onFailed throwable.getMessage() = " + throwable.getMessage());

                        if (listener != null) {
                            listener.onFailure(throwable);
                        }
                    }
                });
    }
    /**
     * Local ids are read on the executor, and the upload itself runs on the main thread.
     */
    private void uploadRecordsAsync(String userId) {
        // The ids read here are the ones uploaded, even if storage changes before the UI thread
        // runs the upload.
        List<String> localSongId = HistoryStore.getLocalSongs();

        ThreadUtils.runOnUiThread(()-> uploadRecords(userId,localSongId));
    }
}
