/*
 * Keeps the signed-in karaoke account as a lazily created singleton: token, user profile, login
 * flag, remaining free plays and published works, exposed as data-binding observables. init() must
 * run before anything else, because it creates those observables; on the standalone device it
 * restores the stored token and starts a refresh, while other screens start empty and get state
 * pushed in through updateUser. A token exchange or refresh stores the token, binds it into the
 * KTV SDK through bindSdkToken, and schedules the next refresh on a main-thread Handler one minute
 * before expiry. Remote calls build token headers and a JSON body, go through
 * NetworkRequestManager, and their callbacks write back into the shared fields, persist to
 * UserStore or AccessTokenStore and republish via saveCrossUser. Logout clears the stored state,
 * the pending refresh and the player lists, and tells the SDK and the car side.
 */
package zenvivik.compat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.AccessTokenBean;
import com.fenvevia.karaoke.beans.CrossUserBean;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.fragment.ScanActivity;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.fenvevia.karaoke.login.activity.LoginActivity;
import com.fenvevia.karaoke.login.activity.PayKaraokeActivity;
import com.fenvevia.karaoke.login.activity.VipFreeCountActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.api.KtvSdk;
import com.lordaren.ktv.login.api.IKGetToken;
import com.lordaren.ktv.login.api.LoginEvent;
import com.lordaren.ktv.login.api.LoginToken;
import com.lordaren.ktv.login.api.ThirdPartyLoginService;
import com.lordaren.ktv.login.api.ThirdPartyLoginToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.network.core.KtvLoginParams;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountManager {
    /**
     * Single shared instance, created by getInstance; the network callbacks below reach it again
     * through getInstance() as well as through AccountManager.this.
     */
    public static AccountManager instance;
    public static String TAG = "TokenManager";

    /**
     * Null until init() runs; on non-standalone screens it starts empty and is filled by
     * updateUser.
     */
    public ObservableField<UserBean> userInfo;            // 用户信息
    public ObservableBoolean loginState;                 // 登录状态
    public ObservableList<UserGeneratedContentBean> userWorks;    // 用户发布作品

    /**
     * Current token, null when signed out or nothing was stored. The header-building methods
     * dereference it without a check, so they require a signed-in state.
     */
    public AccessTokenBean accessToken;
    public String cachedToken = "";
    /**
     * Open id bound by bindSdkToken; on logout it is cleared only after the SDK Logout event has
     * been built with it.
     */
    public String openId = "";
    public boolean firstCheck = true;

    /**
     * Static snapshot of login flag, token and user that saveCrossUser fills and sends to the
     * other screens.
     */
    public static CrossUserBean crossUser = new CrossUserBean();

    /**
     * Remaining free plays (total minus used), written by fetchFreeCount and setTotalFreeCount.
     */
    public ObservableInt freeCount;
    public Handler handler;
    /**
     * Favorite songs gathered page by page by SongPageCallback; replaced with a new list whenever
     * page 1 is requested.
     */
    public static List<KgSongInfo> songList = new ArrayList();

    /**
     * Used by SongPageCallback to request the next page after a full one.
     */
    public static void fetchSongs(int page) {
        fetchSongPage(page);
    }

    /**
     * Pages are synced only on the standalone device. Page 1 drops the previous list, then the
     * query waits until IdAuthenticationManager has refreshed an expired token.
     */
    public static void fetchSongPage(int i2) {
        if (!UiStyleHelper.isStandaloneDeviceType()) { // 副驾页面不需要同步用户收藏数据，都从中控获取
            Logger3.info(TAG, "副驾不需要更新，数据从中控获取");
            return;
        }
        if (i2 == 1) {
            songList = new ArrayList();
        }
        IdAuthenticationManager.refreshTokenIfExpired(() -> {
            requestSongPage(i2);
        });
    }

    public static void requestSongPage(int i2) {
        // The callback carries the page number so it can decide whether to request page + 1.
        CollectionManager.getInstance().queryUserCollectionDataByPage(i2, false, new SongPageCallback(i2));
    }

    public Runnable pollRunnable;
    /**
     * Delay in milliseconds between two VIP polls.
     */
    public final long pollIntervalMs = 1000;

    /**
     * The constructor only prepares pollRunnable; the observables still need init() before use.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                instance = new AccountManager();
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static Runnable pollRunnableOf(AccountManager manager) {
        return manager.pollRunnable;
    }

    /**
     * 根据 token 更新用户信息
     *
     * @param accessTokenBean
     */
    public void updateUser(CrossUserBean accessTokenBean) {
        // A logged-in snapshot replaces user and token locally and persists both; the SDK is bound
        // only when the snapshot carries a token. A logged-out snapshot runs logout(false), so the
        // cleared state is not echoed back to other screens, but the standalone device still
        // republishes at the end.
        Logger3.debug(TAG, "updateUser: " + loginState.get() + " " + accessTokenBean);
        if (accessTokenBean.isLogin()) {
            //同步用户信息
            userInfo.set(accessTokenBean.getUserBean());
            UserStore.saveUser(userInfo.get());
            saveAccessToken(accessTokenBean.getAccessTokenBean());
            loginState.set(accessTokenBean.isLogin());
            if (accessTokenBean.getAccessTokenBean() != null) {
                bindSdkToken(true, false);
            }
        } else {
            loginState.set(false);
            logout(false);
        }
        if (UiStyleHelper.isStandaloneDeviceType()) {
            saveCrossUser(); // 同步其他屏幕
        }
    }

    /**
     * 保存登录用户信息到其他屏幕
     */
    public void saveCrossUser() {
        // Copies the current login flag, token and user into the shared crossUser and pushes it
        // through CrossDeviceUtil; the methods below call it after changes the other screens must
        // see.
        crossUser.setLogin(isLoggedIn());
        crossUser.setAccessTokenBean(accessToken);
        crossUser.setUserBean(userInfo.get());
        CrossDeviceUtil.notifyUpdateUser(crossUser);
    }

    /**
     * Only replaces the field; unlike saveAccessToken nothing is persisted.
     */
    public static AccessTokenBean setAccessTokenOf(AccountManager manager, AccessTokenBean accessTokenBean) {
        manager.accessToken = accessTokenBean;
        return accessTokenBean;
    }

    /**
     * 打开登录页面
     */
    public void openLoginActivity(@NonNull Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from the application context, which the token
        // refresh failure paths pass in.
        Log.d(TAG, "openLoginActivity");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开收费卡拉OK页面
     *
     * @param context
     */
    public void openPayKaraokeActivity(@NonNull Context context) {
        // Null is checked and logged here even though the parameter is marked @NonNull.
        if (context != null) {
            Intent intent = new Intent(context, PayKaraokeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Logger3.info(TAG, "openPayKaraokeActivity NULL");
        }
    }

    /**
     * 打开扫一扫页面
     */
    public void openScanActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String setOpenIdOf(AccountManager manager, String openId) {
        manager.openId = openId;
        return openId;
    }

    /**
     * Posted by scheduleRefresh and removed by logout; it reads accessToken when it runs, so a
     * token has to be present then.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Logger3.warn(TAG, "refreshRunnalbe run");
            refreshAccessToken(accessToken.getRefresh_token(),accessToken.getOpenid());
        }
    };

    public void scheduleRefresh(int expiresInSeconds) {
        // Removing the pending refresh first keeps at most one queued. The refresh fires one
        // minute early: expires_in 7200 gives (7200 - 60) * 1000 = 7,140,000 ms.
        getHandler().removeCallbacks(refreshRunnable);
        getHandler().postDelayed(refreshRunnable, (expiresInSeconds-60) * 1000);
    }

    /**
     * 保存 token 信息
     *
     * @param accessToken
     */
    public void saveAccessToken(AccessTokenBean accessToken) {
        // Keeps the token in memory and in AccessTokenStore, from which init() restores it on the
        // next start.
        this.accessToken = accessToken;
        AccessTokenStore.saveAccessToken(accessToken);
    }

    public int getFreeCount() {
        return freeCount.get();
    }

    /**
     * 设置免费次数[总免费次数-已使用次数]
     */
    public void setTotalFreeCount(int totalFreeCount, boolean isNeedPublish) {
        // Stores the count, forwards it to the other screens, and publishes it through ApiMethods
        // only when isNeedPublish is true.
        Logger3.debug(TAG, "setTotalFreeCount totalFreeCount=" + totalFreeCount + " isNeedPublish=" + isNeedPublish);
        freeCount.set(totalFreeCount);
        CrossDeviceUtil.notifyUpdateFreeCount(totalFreeCount);
        if (isNeedPublish) {
            ApiMethods.notifyFreePlayCount();
        }
    }

    public void fetchFreeCount() {
        // Runs only with a token and only on the standalone device, which then forwards the result
        // to the other screens.
        Map<String, String> header = new HashMap<>();
        if (getAccessToken() == null) {
            return;
        }
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            return;
        }
        header.put("X-Open-Access-Token", getAccessToken().getAccess_token());
        header.put("X-Open-ID", openId);
        header.put("X-Open-App-ID", "100148");
        header.put("Device-ID", KtvSdk.INSTANCE.getSdkImei());
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("open_id", openId);
        requestJson.addProperty("device_id", KtvSdk.INSTANCE.getSdkImei());
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/base/v2/get_free_play_conf", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "getFreeCountFromSever updateAccessTokenByPost onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                // A non-zero code leaves freeCount unchanged.
                if (errorCode == 0) {
                    int freeNums = result.getAsJsonObject("data").get("total_free_nums").getAsInt();
                    int playedTimes = result.getAsJsonObject("data").get("played_times").getAsInt();
                    // Remaining plays are total minus played: total_free_nums 5 with played_times
                    // 2 stores 3.
                    int totalFreeNums = freeNums - playedTimes;
                    freeCount.set(totalFreeNums);
                    Logger3.info(TAG, "getFreeCountFromSever:" + freeCount.get());
                    CrossDeviceUtil.notifyUpdateFreeCount(freeCount.get());
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.info(TAG, "getFreeCount:onFailed:" + th.getMessage());
            }
        });
    }

    //查询VIP状态是否变化
    public void pollVipState() {
        // Polls the VIP endpoint every pollIntervalMs until the expiry time grows. The loop ends
        // on a missing user, a logout, a detected renewal or a stopPolling call; error codes and
        // network failures just repost.
        UserBean userBean = userInfo.get();
        if (userBean == null) {
            Logger3.info(TAG, "exit pollVipStateChangeLogic userBean is null");
            stopPolling();
            return;
        }
        if (!isLoggedIn()) {
            Logger3.info(TAG, "exit pollVipStateChangeLogic is unLogin");
            stopPolling();
            return;
        }
        // stopPolling nulls the runnable, so a new start recreates it before any repost needs it.
        if (pollRunnable == null) {
            pollRunnable = this::pollVipState;
        }

        Map<String, String> header = new HashMap<String, String>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("openid", AccountManager.getInstance().getAccessToken().getOpenid());
        Logger3.debug(TAG, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/payment/v2/get_vip_info", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "pollVipStateChangeLogic onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                if (errorCode == 0) {
                    // Expiry held before this poll; a larger value from the server marks a
                    // renewal.
                    int total_expire_time_old = userBean.getExpire_time();
                    userBean.getStatus();

                    JsonObject jsonData = result.getAsJsonObject("data");
                    int status = jsonData.get("status").getAsInt();
                    int start_time = jsonData.get("start_time").getAsInt();
                    int expire_time = jsonData.get("expire_time").getAsInt();
                    int user_vip_type = jsonData.get("user_vip_type").getAsInt();

                    // Example: stored expiry 1000 and returned 2000 with status 1 updates the user
                    // and stops; a returned 1000 reposts the poll one second later.
                    int total_expire_time_new = expire_time;
                    if (status == 1 && total_expire_time_new > total_expire_time_old) { // VIP到期时间有变化：刷新用户信息
                        ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.karaoke_base_vip_time_increase), 1);
                        userBean.setStatus(status);
                        userBean.setStart_time(start_time);
                        userBean.setExpire_time(expire_time);
                        userBean.setUser_vip_type(user_vip_type);
                        AccountManager.getInstance().userInfo.set(userBean);
                        UserStore.saveUser(userBean);
                        AccountManager.getInstance().userInfo.notifyChange();
                        saveCrossUser();
                        Logger3.info(TAG, "pollVipStateChangeLogic exit: Vip time increase!");
                        stopPolling();
                    } else {
                        getHandler().postDelayed(pollRunnable, pollIntervalMs);
                    }
                } else {
                    getHandler().postDelayed(pollRunnable, pollIntervalMs);
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.debug(TAG, "pollVipStateChangeLogic onFailed throwable.getMessage() = " + th.getMessage());
                // Network failures keep polling at the same interval.
                getHandler().postDelayed(pollRunnable, pollIntervalMs);
            }
        });
    }

    /**
     * Removes any queued poll and nulls the runnable so pending callbacks cannot repost the old
     * one.
     */
    public void stopPolling() {
        if (pollRunnable != null) {
            getHandler().removeCallbacks(pollRunnable);
        }
        pollRunnable = null;
        Logger3.info(TAG, "pollVipStateChangeLogic exit");
    }

    /**
     * 满足登录记录条件时记录登录时间并打开VIP免费次数页面
     */
    public void showVipFreeCountIfNeeded() {
        //查询当日是否登录过
        boolean isLoginToday = isLoginToday();
        // Opens the free-count page only when isLoginToday is true, and records the current time
        // first.
        if (isLoginToday) {
            // With a time from today stored, isLoginToday returns false until the next local
            // midnight, so the page opens at most once per day.
            SPUtils.getInstance().put("loginTime", System.currentTimeMillis());
            Intent intent = new Intent(Utils.getApp(), VipFreeCountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }

    /**
     * 刷新token
     */
    public void refreshAccessToken(String refreshToken, String openId) {
        // Both values are required; empty input logs and returns without a request.
        if (TextUtils.isEmpty(refreshToken) || TextUtils.isEmpty(openId)) {
            Logger3.info(TAG, "updateAccessTokenByPost refreshToken is null");
            return;
        }
        Logger3.debug(TAG, "updateAccessTokenByPost refreshToken");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("openId", openId);
        requestJson.addProperty("appid", "100148");
        requestJson.addProperty("refresh_token", refreshToken); // 填写access token获取的刷新token
        // Signed with the MD5 hex of the RequestSigner key plus a timestamp in seconds.
        requestJson.addProperty("sign", Md5Utils.md5Hex(RequestSigner.getInstance().generateKey()));
        requestJson.addProperty("ts", System.currentTimeMillis() / 1000);
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "oauth/v2/refresh_token", requestBody, null, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.info(TAG, "updateAccessTokenByPost onSucceed");
                int errorCode = result.get("error_code").getAsInt();
                if (errorCode == 0) {// 刷新成功，自动刷新本地token
                    String accessToken = result.get("access_token").getAsString();
                    int expiresIn = result.get("expires_in").getAsInt();
                    // The token is updated in place, keeping the stored refresh token and open id,
                    // so accessToken must still be set here.
                    AccountManager.this.accessToken.setAccess_token(accessToken);
                    AccountManager.this.accessToken.setExpires_in(expiresIn);
                    bindSdkToken(true, true);
                    AccessTokenStore.saveAccessToken(AccountManager.this.accessToken);
                    // The stored user is loaded first so the UI has data, then fetchUserInfo
                    // fetches a fresh profile, which goes on to fetch VIP info.
                    userInfo.set(UserStore.getUser());
                    fetchUserInfo(false);
                    Logger3.info(TAG, "updateAccessTokenByPost update success");
                    //定时任务
                    scheduleRefresh(expiresIn);
                } else { // 刷新失败
                    Logger3.info(TAG, "updateAccessTokenByPost failed:" + errorCode);
                    // 3016 only shows a toast; 3017, 40002 and 40004 drop token and user and open
                    // login; other codes keep the session. In each case the state is republished.
                    if (errorCode == 3016) {
                        ToastHelper.show(Utils.getApp(), "ErrorCode 3016，请联系开发人员", 2);
                    } else if (errorCode == 3017
                            || errorCode == 40002
                            || errorCode == 40004) {
                        AccessTokenStore.clearAccessTokens();
                        AccountManager.this.accessToken = null;
                        AccountManager.this.loginState.set(false);
                        UserStore.deleteUser();
                        userInfo.set(null);
                        AccountManager.getInstance().openLoginActivity(Utils.getApp());
                    }
                    saveCrossUser();
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.info(TAG, "updateAccessTokenByPost onFailed:" + th.getMessage());
                // A 401 in the message ends the session the same way as the fatal error codes.
                if (th.getMessage().contains("HTTP 401")) {// 401 直接登出
                    AccessTokenStore.clearAccessTokens();
                    AccountManager.this.accessToken = null;
                    AccountManager.this.loginState.set(false);
                    UserStore.deleteUser();
                    userInfo.set(null);
                    AccountManager.getInstance().openLoginActivity(Utils.getApp());
                }
                // When the session is still valid after the failure, the SDK provider is set again
                // to the current token and the floating lyrics view refreshes its login state.
                if (loginState.get() && accessToken != null && accessToken.getAccess_token() != null && accessToken.getOpenid() != null) {
                    AccountManager.this.openId = accessToken.getOpenid();
                    ThirdPartyLoginService.INSTANCE.setLoginTokenImpl(new IKGetToken() {
                        @NonNull
                        @Override
                        public ThirdPartyLoginToken onGetToken() {// SDK 登录信息
                            return new ThirdPartyLoginToken(true, accessToken.getAccess_token(), accessToken.getOpenid());
                        }
                    });
                    FloatLyricHelper.refreshLoginState();
                }
            }
        });
    }

    /**
     * 获取token
     */
    public static AccessTokenBean accessTokenOf(AccountManager manager) {
        return manager.accessToken;
    }

    public String getUserId() {
        // Empty string when there is no user or init() has not run.
        if (userInfo != null && userInfo.get() != null) {
            return userInfo.get().getUser_id();
        }
        return "";
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(boolean login) {
        // The profile callback passes the parsed user on to fetchVipInfo; the login flag is
        // forwarded to decide whether the free-count page may open.
        Logger3.debug(TAG, "getUserInfo");
        Map<String, String> header = new HashMap<String, String>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("icon_size", 100);
        requestJson.addProperty("need_account_type", 1);
        Logger3.debug(TAG, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/user/v2/get_user_info", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "getUserInfo onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                if (errorCode == 0) {
                    JsonObject jsonUser = result.getAsJsonObject("data");
                    if (jsonUser != null) {
                        // The profile is not stored here; fetchVipInfo stores it after adding the
                        // VIP fields.
                        UserBean userBean = new Gson().fromJson(jsonUser, UserBean.class);
                        Logger3.debug(TAG, "getUserInfo onSucceed userBean: " + userBean.getUser_id());
                        fetchVipInfo(userBean, login);
                    } else {
                        Logger3.debug(TAG, "getUserInfo onSucceed jsonUser is null");
                    }
                }
            }

            @Override
            public void onFailure(Throwable th) {
                //同步用户信息
                saveCrossUser();
                // On failure the current state is still republished to the other screens.
                Logger3.debug(TAG, "getUserInfo onFailed throwable.getMessage() = " + th.getMessage());
            }
        });
    }

    //获取当天0点的毫秒数
    public long getTodayStartMillis() {
        // Local midnight of the current day in the default time zone, in epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //判断当日是否登录过
    public boolean isLoginToday() {
        // Returns true when the stored time is at or before today's midnight, including the
        // default 0 when nothing was stored; a time later today gives false. Example: midnight M
        // and stored M+36,000,000 gives timeNowDiff > 0 and false.
        long timeNow = getTodayStartMillis();
        long timeRecorded = SPUtils.getInstance().getLong("loginTime", 0);
        long timeDiff = timeNow - timeRecorded;
        long timeNowDiff = timeRecorded - timeNow;
        Logger3.debug(TAG, "isToadyLogin:" + timeDiff + " duration:" + timeNowDiff);
        if (timeDiff == 0 || timeNowDiff <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户作品列表
     */
    public void fetchUserWorks(int page, @NonNull ResultCallback<List<UserGeneratedContentBean>> resultCallback) {
        // Requests one page of the user's works; page 1 replaces userWorks, later pages append to
        // it.
        Logger3.debug(TAG, "getUserWork page:" + page);
        Map<String, String> header = new HashMap<String, String>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("page_num", 15);//每页个数
        requestJson.addProperty("private_mask", 1);
        requestJson.addProperty("start_page", page);//请求页数
        Logger3.debug(TAG, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/user/v2/get_user_work", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "getUserWork onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                if (errorCode == 0) {
                    JsonObject jsonData = result.getAsJsonObject("data");
                    if (jsonData != null) {
                        boolean hasMore = jsonData.get("has_more").getAsBoolean();
                        int totalNum = jsonData.get("total_num").getAsInt();
                        Type type = new TypeToken<ArrayList<UserGeneratedContentBean>>() {
                        }.getType();
                        List<UserGeneratedContentBean> list = new Gson().fromJson(jsonData.get("ugcs"), type);
                        if (page == 1) {// 每次刷新清空整个列表
                            userWorks.clear();
                        }
                        if (list != null) {
                            userWorks.addAll(list);
                        }
                        // This only logs; requesting further pages is left to the caller.
                        if (!(hasMore && page < totalNum)) {// 作品已经全部获取完毕
                            Logger3.debug(TAG, "getUserWork finish has_more:" + hasMore);
                        }
                    } else {
                        Logger3.debug(TAG, "getUserWork finish data is null");
                        userWorks.clear();
                    }
                }
                // The callback gets the whole accumulated userWorks list, and it runs even when
                // code is non-zero.
                if (resultCallback != null) {
                    resultCallback.onSuccess(userWorks);
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.debug(TAG, "getUserWork onFailed throwable.getMessage() = " + th.getMessage());
                if (resultCallback != null) {
                    resultCallback.onFailure(th);
                }
            }
        });
    }

    /**
     * 获取用户VIP信息
     *
     * @param userBean
     * @param isNeedPublishFreeCount 是否需要发布免费次数
     */
    public void fetchVipInfo(UserBean userBean, boolean isNeedPublishFreeCount) {
        // Merges the server's VIP fields into the given user, stores it and republishes it. The
        // free-count page is considered only for a non-VIP status and when the caller asked for
        // it.
        Logger3.debug(TAG, "getVipInfo");
        if (userBean == null) {
            Logger3.debug(TAG, "getVipInfo userBean is null");
            return;
        }
        Map<String, String> header = new HashMap<String, String>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("openid", AccountManager.getInstance().getAccessToken().getOpenid());
        Logger3.debug(TAG, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "karaoke/payment/v2/get_vip_info", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "getVipInfo onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                if (errorCode == 0) {
                    JsonObject jsonData = result.getAsJsonObject("data");
                    int status = jsonData.get("status").getAsInt();
                    int start_time = jsonData.get("start_time").getAsInt();
                    int expire_time = jsonData.get("expire_time").getAsInt();
                    int user_vip_type = jsonData.get("user_vip_type").getAsInt();
                    // 联网获取后同步VIP信息数据
                    userBean.setStatus(status);
                    userBean.setStart_time(start_time);
                    userBean.setExpire_time(expire_time);
                    userBean.setUser_vip_type(user_vip_type);
                    // The same userBean object is set into userInfo and saved to UserStore.
                    AccountManager.getInstance().userInfo.set(userBean);
                    UserStore.saveUser(userBean);
                    //同步用户信息
                    saveCrossUser();
                    // 非VIP状态时弹出免费次数窗口
                    if (status == 0 && isNeedPublishFreeCount) {
                        showVipFreeCountIfNeeded();
                    }
                }
            }

            @Override
            public void onFailure(Throwable th) {
                //同步用户信息
                saveCrossUser();
                Logger3.debug(TAG, "getVipInfo onFailed throwable.getMessage() = " + th.getMessage());
            }
        });
    }

    /**
     * Order: local data and stores are cleared before bindSdkToken so the SDK and other screens
     * see the signed-out state, then the player lists are emptied and the car side is told over
     * MQTT.
     */
    public void logout(final boolean needNotifySdk) {
        userWorks.clear();
        userInfo.set(new UserBean());
        UserStore.deleteUser();
        AccessTokenStore.clearAccessTokens();
        // The pending refresh reads accessToken, which is nulled on the next line.
        getHandler().removeCallbacks(refreshRunnable);
        accessToken = null;
        // Also clears openId and loginState; needNotifySdk only decides whether the cleared state
        // is pushed to the other screens.
        bindSdkToken(false, needNotifySdk);
        resetPlayerState();
        MvPlayConsole.getInstance().clearPlayList();
        //通知车机退出登录
        MqttService.sendResponse(Option.OPTION_LOGOUT, "");
    }

    public final void resetPlayerState() {
        MvPlayConsole.getInstance().clearFavorites(true);
        MvPlayConsole.getInstance().clearHistory(true);
    }

    public boolean deleteUserWork(String ugc_id) {
        Logger3.debug(TAG, "deleteUserWork ugc_id:" + ugc_id);
        // A one-element array lets the anonymous callback write the outcome, since captured locals
        // must be effectively final.
        final boolean[] result = {false};
        Map<String, String> header = new HashMap<>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("ugc_id", ugc_id);
        Logger3.debug(TAG, "X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePut("https://api.kg.qq.com/", "karaoke/user/v2/del_user_work", requestBody, header, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result2) {
                Logger3.debug(TAG, "deleteUserWork onSucceed:" + result2);
                int errorCode = result2.get("code").getAsInt();
                if (errorCode == 0) {
                    result[0] = true;
                    ApiMethods.reportDeleteScore(ugc_id);
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.debug(TAG, "deleteUserWork onFailed throwable.getMessage() = " + th.getMessage());
            }
        });
        Logger3.debug(TAG, "deleteUserWork end:" + result[0]);
        return result[0];
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLoggedIn() {
        return loginState.get();
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private AccountManager() {
        pollRunnable = this::pollVipState;
    }

    /**
     * Registers a token provider with the SDK, sends it a login or logout event, and updates
     * openId and loginState. On login it also starts the dependent syncs: free count, favorites
     * from page 1, local song records and the stored play list.
     */
    public void bindSdkToken(final boolean isLogin, boolean isNeedPublishUserInfo) {
        if (isLogin) {
            // With isLogin true, accessToken must be set here.
            openId = accessToken.getOpenid();
        }

        // SDK 登录 token
        ThirdPartyLoginService.INSTANCE.setLoginTokenImpl(new IKGetToken() {
            @NonNull
            @Override
            public ThirdPartyLoginToken onGetToken() {
                if (isLogin && accessToken != null) {
                    return new ThirdPartyLoginToken(true, accessToken.getAccess_token(),
                            accessToken.getOpenid());
                } else {
                    return new ThirdPartyLoginToken(false, null, null);
                }
            }
        });

        KtvLoginParams options = new KtvLoginParams();
        if (isLogin && accessToken != null) {
            options.loginToken = accessToken.getRefresh_token();
            options.activelyLogin = true;
            options.isWeSingLogin = true;
        } else {
            options.loginToken = "";
            options.activelyLogin = false;
            options.isWeSingLogin = false;
        }

        // 通知 SDK 登录状态
        ThirdPartyLoginService.INSTANCE.notifyLoginStateChanged(
                isLogin && accessToken != null
                        ? new LoginEvent.LoginSuccess(options,
                        new LoginToken(accessToken.getRefresh_token(),
                                accessToken.getOpenid(),
                                0L,
                                accessToken.getAccess_token()))
                        : new LoginEvent.Logout(openId, options));

        // 本地用于更新登录状态
        if (!isLogin) {
            // Cleared only after the Logout event above was built with the previous open id.
            openId = "";
        }
        loginState.set(isLogin);

        Logger3.info(TAG, "bindSdkToken isLogin:" + isLogin);
        if (isLogin) {
            fetchFreeCount();
            FloatLyricHelper.refreshLoginState();
            fetchSongPage(1);
            KSongsRecordManager.getInstance().uploadKSongsRecordToCloud(getUserId());
            KSongsRecordManager.getInstance().checkAndSync();
            List<KgSongInfo> songList = PlaySongsListDb.getSongList();
            // The stored play list is restored only on the standalone device and only when it is
            // not empty.
            if (CollectionUtils.isNotEmpty(songList) && UiStyleHelper.isStandaloneDeviceType()) {
                MvPlayConsole.getInstance().setPlayList(songList);
            }
        }
        // Pushing to the other screens is optional so that callers reacting to a pushed snapshot
        // do not send it back.
        if (isNeedPublishUserInfo) {
            saveCrossUser();
        }
    }

    public void init() {
        Logger3.info(TAG, "KaraokeAccountManager init ");
        // Only the standalone device restores user and token from storage; a stored token counts
        // as logged in at once and a refresh is started to validate it.
        if (UiStyleHelper.isStandaloneDeviceType()) { // 中控需要同步用户数据，否则副页并不需要该数据
            userInfo = new ObservableField<>(UserStore.getUser());
            loginState = new ObservableBoolean(false);
            accessToken = AccessTokenStore.getAccessToken();
            freeCount = new ObservableInt();
            crossUser.setAccessTokenBean(accessToken);
            crossUser.setUserBean(userInfo.get());
            if (accessToken != null) {
                loginState.set(true);
                crossUser.setLogin(true);
                refreshAccessToken(accessToken.getRefresh_token(), accessToken.getOpenid());
            } else {
                Logger3.info(TAG, "init accessTokenBean is null");
            }
            userWorks = new ObservableArrayList<>();
        } else {
            userInfo = new ObservableField<UserBean>();
            loginState = new ObservableBoolean(false);
            freeCount = new ObservableInt();
            userWorks = new ObservableArrayList<>();
        }
    }

    public Handler getHandler() {
        // Created on first use with the main looper, so refresh and poll runnables run on the main
        // thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Reports the outcome of uploadFile with the same draft object that was passed in.
     */
    public interface UploadCallback {
        void onUploadSuccess(LocalDraft localDraft);

        void onUploadFailure(LocalDraft localDraft);
    }

    public AccessTokenBean getAccessToken() {
        return accessToken;
    }

    /**
     * 获取token
     */
    public void requestAccessToken(String code) {
        // Exchanges an authorization code for a token; on code 0 the token is stored, bound to the
        // SDK and scheduled for refresh.
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("appid", "100148");
        requestJson.addProperty("secret", BuildConstants.getBuildHash());
        requestJson.addProperty("code", code);
        requestJson.addProperty("grant_type", "authorization_code");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        NetworkRequestManager.getInstance().enqueuePost("https://api.kg.qq.com/", "oauth/v2/access_token", requestBody, null, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.info(TAG, "getAccessTokenByPost onSucceed");
                int errorCode = result.get("error_code").getAsInt();
                if (errorCode == 0) {
                    AccessTokenBean accessTokenBean = new Gson().fromJson(result, AccessTokenBean.class);
                    getInstance().saveAccessToken(accessTokenBean);
                    // Other screens get the new state only when this is the standalone device.
                    bindSdkToken(true, UiStyleHelper.isStandaloneDeviceType());
                    // accessToken here is the field that saveAccessToken set just above.
                    scheduleRefresh(accessToken.getExpires_in());
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.info(TAG, "getAccessTokenByPost onFailed:" + th.getMessage());
            }
        });
    }

    /**
     * 上传文件
     */
    public void uploadFile(LocalDraft localDraft, UploadCallback callback) {
        // Uploads a draft's m4a file as a multipart form with a JSON metadata part and the file
        // part, and on success marks the draft uploaded and asks for the new work's info.
        Logger3.debug(TAG, "uploadFile :" + localDraft.getM4aPath());
        File file = new File(localDraft.getM4aPath());
        Map<String, String> header = new HashMap<String, String>();
        header.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        header.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        header.put("X-Open-App-ID", "100148");
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("song_id", localDraft.getSong_id());
        requestJson.addProperty("song_name", localDraft.getSong_name());
        requestJson.addProperty("song_type", localDraft.getSong_type());
        requestJson.addProperty("publish_type", 0);
        requestJson.addProperty("share_type", 0);
        requestJson.addProperty("score", localDraft.getScore());
        requestJson.addProperty("score_rank", localDraft.getScore_rank());
        requestJson.addProperty("content", localDraft.getContent());
        requestJson.addProperty("cover", localDraft.getCover());
        requestJson.addProperty("file_name", file.getName());
        requestJson.addProperty("file_sha", "");
        requestJson.addProperty("file_size", file.length());
        requestJson.addProperty("is_segment", false);
        requestJson.addProperty("segment_start", 0);
        requestJson.addProperty("segment_end", 0);
        int totalTime = 60;
        requestJson.addProperty("sentence_count", totalTime);
        Logger3.debug(TAG, "X-Open-ID = " + getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = 100148");
        Logger3.debug(TAG, "upload data:" + requestJson.toString());
        MediaType mediaTypeText = MediaType.parse("text/plain");
        MediaType mediaTypeFile = MediaType.parse("application/octet-stream");
        // Two parts: "data" with the JSON metadata and "ugc_file" with the raw file as
        // application/octet-stream.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", requestJson.toString()).addFormDataPart("ugc_file", file.getName(), RequestBody.create(mediaTypeFile, file)).build();
        //更新草稿箱状态
        DraftStore.updateDraft(localDraft);
        // The draft is written once before sending and again after each outcome.
        NetworkRequestManager.getInstance().enqueuePost("https://f.kg.qq.com/", "karaoke/file/v2/ugc_upload_by_file", requestBody, header, new BaseViewModel.ResultCallback<>() {
            @Override
            public void onSuccess(JsonObject result) {
                Logger3.debug(TAG, "uploadFile onSucceed:" + result);
                int errorCode = result.get("code").getAsInt();
                if (errorCode == 0) {
                    // The status update, success callback and work lookup run only when a callback
                    // was given.
                    if (callback != null) {
                        //更新草稿箱状态
                        localDraft.setUpload_status(1);
                        DraftStore.updateDraft(localDraft);
                        callback.onUploadSuccess(localDraft);
                        JsonObject jsonData = result.getAsJsonObject("data");
                        String ugc_id = jsonData.get("ugc_id").getAsString();
                        ApiMethods.queryWorkInfo(ugc_id);
                    }
                } else {
                    if (callback != null) {
                        //更新草稿箱状态
                        DraftStore.updateDraft(localDraft);
                        callback.onUploadFailure(localDraft);
                    }
                }
            }

            @Override
            public void onFailure(Throwable th) {
                Logger3.debug(TAG, "uploadFile onFailed throwable.getMessage() = " + th.getMessage());
                if (callback != null) {
                    //更新草稿箱状态
                    DraftStore.updateDraft(localDraft);
                    callback.onUploadFailure(localDraft);
                }
            }
        });
    }

}
