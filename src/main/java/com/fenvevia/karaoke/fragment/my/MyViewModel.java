/*
 * Holds the state and commands behind the account page: the single-shot events the fragment
 * observes, the VIP description string id, and the helpers that format user data for data binding.
 * A user refresh is chained: requestUserInfo parses the profile into a UserBean and passes it to
 * requestVipInfo. That call fills in the VIP fields, stores the bean in AccountManager and
 * UserStore, and recomputes vipDescription. initCommands creates every event field and
 * vipDescription. The command bodies read these fields only when they are called, so they depend
 * on initCommands having run first.
 */
package com.fenvevia.karaoke.fragment.my;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.UserBean;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordaren.ktv.login.api.KtvLoginService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.Task;
import zenvivik.compat.UserStore;

public class MyViewModel extends BaseViewModel {
    public SingleLiveEvent closeEvent;
    public SingleLiveEvent<Boolean> showPayEvent;
    public SingleLiveEvent<String> loginSuccessEvent;
    // 开通会员
    public SingleLiveEvent openPayEvent;
    // 菜单点击事件
    public SingleLiveEvent<Integer> menuClickEvent;
    // 歌单播放
    public SingleLiveEvent<Integer> playItemEvent;

    // 草稿
    public SingleLiveEvent draftEvent;

    /**
     * Commands that layout bindings invoke; each wraps a Task or a Callback3 in a CallbackHolder.
     */
    public CallbackHolder closeCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            closeEvent.clearValue();
        }
    });
    public CallbackHolder noopCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
        }
    });
    // 头像点击
    public CallbackHolder headClickCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            Logger3.debug("MyViewModel", "headCommand click user isLogin:" + KtvLoginService.INSTANCE.isLogin());
            // Only a logged-out user triggers showPayEvent, and the fragment turns it into the
            // login page.
            if(!AccountManager.getInstance().isLoggedIn()){
                showPayEvent.setValue(true);
            }
        }
    });

    public CallbackHolder payClickCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            openPayEvent.clearValue();
        }
    });
    /**
     * Passes the menu id through unchanged; MyFragment.handleMenuClick decides what it opens.
     */
    public CallbackHolder<Integer> menuClickCommand = new CallbackHolder(new Callback3<Integer>() {
        @Override
        public void call(Integer param) {
            menuClickEvent.setValue(param);
        }
    });
    //草稿
    public CallbackHolder draftClickCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            draftEvent.clearValue();
        }
    });

    public ObservableField<Integer> vipDescription;

    /**
     * Picks the string id for the VIP line. A logged-in user with status 1 gets will_expire when
     * expiry is within 3 days and valid_period otherwise. A logged-in user with another status and
     * a non-zero expire_time gets will_expire. Every other case falls through to vip_desc.
     * Example: status 1 and expiry 2 days away gives will_expire.
     */
    public final void updateVipDesc() {
        Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc");
        if (AccountManager.getInstance().isLoggedIn()) {
            if (AccountManager.getInstance().userInfo.get().getStatus() == 1) {
                // 是vip
                if (isVipExpiringSoon(AccountManager.getInstance().userInfo.get().getExpire_time())) {
                    Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc 2");
                    vipDescription.set(R.string.will_expire);
                } else {
                    Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc 3");
                    vipDescription.set(R.string.valid_period);
                }
                return;
            } else if (AccountManager.getInstance().userInfo.get().getExpire_time() != 0) {
                //不是vip
                Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc 4");
                vipDescription.set(R.string.will_expire);
                return;
            } else {
                Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc 5");
            }
        } else {
            Logger3.verbose(MyViewModel.class.getSimpleName(),"setVipDesc 6");
        }
        // Reached when the user is logged out, or is logged in with a status other than 1 and an
        // expire_time of 0.
        vipDescription.set(R.string.vip_desc);
    }

    //作品列表
    public OnItemBind<UserGeneratedContentBean> itemBinding = (itemBinding, position, item) -> bindItem(itemBinding, position, item);

    /**
     * Each work row uses item_user_ugc, and this view model is bound as an extra so the row can
     * call itemClickCommand and the rank helpers.
     */
    private void bindItem(ItemBinding itemBinding, int position, UserGeneratedContentBean item) {
        itemBinding.set(BR.item, R.layout.item_user_ugc);
        itemBinding.bindExtra(BR.viewModel, MyViewModel.this);
    }


    /**
     * Set at construction, so any click within 500 ms after the view model is created is also
     * ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    // 播放列表播放事件
    public CallbackHolder<UserGeneratedContentBean> itemClickCommand = new CallbackHolder(new Callback3<UserGeneratedContentBean>() {
        @Override
        public void call(UserGeneratedContentBean userGeneratedContentBean) {
            // Drops taps that come 500 ms or less after the last accepted one. Example: taps at t
            // and t+400 ms play once.
            if (System.currentTimeMillis() - lastClickTime <= 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            Logger3.info(MyViewModel.class.getSimpleName(), "itemClickCommand play item:" + userGeneratedContentBean.getUgc_id());
            // Posts the work's index in userWorks, found with equals; a bean missing from the list
            // gives -1.
            playItemEvent.postValue(AccountManager.getInstance().userWorks.indexOf(userGeneratedContentBean));
        }
    });


    /**
     * 获取用户会员信息
     */
    public void requestVipInfo(UserBean userBean) {
        // Second step of the refresh chain, called from requestUserInfo with a freshly parsed
        // bean. A null bean is only logged.
        Logger3.info("MyViewModel", "getVipInfo");
        if (userBean==null){
            Logger3.info("MyViewModel", "getVipInfo userBean is null");
            return;
        }

        // Both the access token and the open id come from AccountManager's current token, so this
        // needs a logged-in account.
        Map<String, String> headers = new HashMap();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject requestJson = new JsonObject(); //创建JsonObject对象
        requestJson.addProperty("openid", AccountManager.getInstance().getAccessToken().getOpenid());
        Logger3.info("MyViewModel", "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = " + "YOUR_OPEN_APP_ID");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        requestData("https://api.kg.qq.com/", "karaoke/payment/v2/get_vip_info", requestBody, headers, new ResultCallback<JsonObject>() {

            @Override
            public void onSuccess(JsonObject response) {
                Logger3.info("MyViewModel", "getVipInfo onSucceed:" + response);
                // Only code 0 is applied; any other code, like onFailure, leaves the stored user
                // unchanged.
                int code = response.get("code").getAsInt();
                if (code == 0) {
                    JsonObject data = response.getAsJsonObject("data");
                    int status = data.get("status").getAsInt();
                    int start_time = data.get("start_time").getAsInt();
                    int expire_time = data.get("expire_time").getAsInt();
                    int user_vip_type = data.get("user_vip_type").getAsInt();
                    userBean.setStatus(status);
                    userBean.setStart_time(start_time);
                    userBean.setExpire_time(expire_time);
                    userBean.setUser_vip_type(user_vip_type);
                    // The updated bean replaces userInfo and is saved through UserStore before
                    // vipDescription is recomputed, so updateVipDesc reads the new status.
                    AccountManager.getInstance().userInfo.set(userBean);
                    UserStore.saveUser(userBean);
                    refreshVipDescription(MyViewModel.this);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Logger3.info("MyViewModel", "getVipInfo onFailed throwable.getMessage() = " + e.getMessage());
            }
        });
    }

    /**
     * Static bridge that calls updateVipDesc on the given instance.
     */
    private static void refreshVipDescription(MyViewModel myViewModel) {
        myViewModel.updateVipDesc();
    }

    /**
     * Neither parameter is read; the result comes from AccountManager's loginState and userInfo
     * status, and status 1 gives the pressed card icon.
     */
    public Integer getVipIconRes(ObservableBoolean s, ObservableField<UserBean> userInfo) {
        return AccountManager.getInstance().loginState.get() && AccountManager.getInstance().userInfo.get().getStatus() == 1
                ? R.drawable.icon_home_vip_card_pressed
                : R.drawable.icon_home_vip_card_default;
    }

    /**
     * A free count of 0 shows the get_coin text; otherwise the count is formatted into my_coins.
     * The parameter is not read.
     */
    public String getCoinCountText(ObservableInt coins) {
        if (AccountManager.getInstance().freeCount.get() == 0) {
            return TextEllipsisUtils.getString(R.string.get_coin);
        } else {
            return String.format(TextEllipsisUtils.getString(R.string.my_coins), AccountManager.getInstance().freeCount.get());
        }
    }


    public boolean hasScoreRank(UserGeneratedContentBean item) {
        return item.getScore_rank() > 0;
    }

    /**
     * Maps rank 1 to 6 onto C, B, A, S, SS, SSS; any other value, including the 0 that
     * hasScoreRank rejects, gives an empty string.
     */
    public String getScoreRankText(UserGeneratedContentBean item) {

        switch (item.getScore_rank()) {
            case 1:
                return "C";
            case 2:
                return "B";
            case 3:
                return "A";
            case 4:
                return "S";
            case 5:
                return "SS";
            case 6:
                return "SSS";
            default:
                return "";
        }
    }

    /**
     * expireTime is in seconds since the epoch, and 0 means no expiry and gives false. The gap in
     * whole days is taken in either direction, so a VIP that expired within the last 3 days also
     * counts. Example: 200,000 s left / 86,400 = 2 gives true, while 259,200 s gives 3 and false.
     */
    public boolean isVipExpiringSoon(long expireTime) {
        if (expireTime == 0) {
            return false;
        }
        //计算当前时间与过期时间之间相隔的天数
        long dayDiff;
        long currentTimeMillis = System.currentTimeMillis() / 1000L;
        Logger3.verbose(MyViewModel.class.getSimpleName(), "isVipNotice currentTimeMillis:" + currentTimeMillis + " ,expireTime:" + expireTime);
        if (currentTimeMillis > expireTime) {
            dayDiff = (currentTimeMillis - expireTime) / (24 * 3600);
        } else {
            dayDiff = (expireTime - currentTimeMillis) / (24 * 3600);
        }
        Logger3.verbose(MyViewModel.class.getSimpleName(), "isVipNotice dayDiff:" + dayDiff);

        return dayDiff < 3;
    }

    public String getVipExpireText(ObservableField<UserBean> userInfo) {
        if (userInfo == null || userInfo.get() == null) {
            return "";
        }
        int expire_time = userInfo.get().getExpire_time();
        // expire_time is in seconds and is multiplied by 1000L to get the milliseconds Date
        // expects. It is formatted in the default time zone, so 86,400 gives 1970-01-02 under UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return "VIP："+sdf.format(new Date(expire_time * 1000L))
                + "到期";
    }



    public String getKgIdText(ObservableField<UserBean> userInfo) {
        // A null holder, a null bean or a null user_id each give an empty id, and an empty id
        // gives an empty string with no prefix.
        String userId = "" + ((userInfo == null || userInfo.get() == null || userInfo.get().getUser_id() == null) ? "" : userInfo.get().getUser_id());
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return "K歌ID：" + userId;
    }

    /**
     * 获取个人信息
     */
    public void requestUserInfo() {
        // First step of the refresh chain. It asks for the profile with a 100 icon size and an
        // account type flag, then hands the parsed bean to requestVipInfo.
        Logger3.info("MyViewModel", "getUserInfo");
        Map<String, String> headers = new HashMap();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject requestJson = new JsonObject(); //创建JsonObject对象
        requestJson.addProperty("icon_size", 100);
        requestJson.addProperty("need_account_type", 1);

        Logger3.info("MyViewModel", "X-Open-Access-Token = *** X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() + " X-Open-App-ID = " + "YOUR_OPEN_APP_ID");
        RequestBody requestBody = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        requestData("https://api.kg.qq.com/",
                "karaoke/user/v2/get_user_info",
                requestBody, headers, new ResultCallback<JsonObject>() {

                    @Override
                    public void onSuccess(JsonObject response) {
                        Logger3.info("MyViewModel", "getUserInfo onSucceed:" + response);
                        int code = response.get("code").getAsInt();
                        if (code == 0) {
                            JsonObject jsonUser = response.getAsJsonObject("data");
                            // Gson maps the data object onto UserBean. The VIP fields come from
                            // the second request, not from this one.
                            if (jsonUser != null) {
                                 Gson gson = new Gson();
                                UserBean user = gson.fromJson(jsonUser, UserBean.class);
                                Logger3.info("MyViewModel", "getUserInfo onSucceed userBean: " + user.getUser_id());
                                requestVipInfo(user);
                            } else {
                                Logger3.info("MyViewModel", "getUserInfo onSucceed jsonUser is null");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger3.info("MyViewModel", "getUserInfo onFailed throwable.getMessage() = " + e.getMessage());
                    }
                });


    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void initCommands() {
        // Every event is created here, and vipDescription starts at vip_desc before updateVipDesc
        // adjusts it to the current login and VIP state.
        closeEvent = new SingleLiveEvent();
        showPayEvent = new SingleLiveEvent();
        loginSuccessEvent = new SingleLiveEvent();
        openPayEvent = new SingleLiveEvent();
        menuClickEvent = new SingleLiveEvent();
        playItemEvent = new SingleLiveEvent();
        draftEvent = new SingleLiveEvent();
        vipDescription = new ObservableField(R.string.vip_desc);
        updateVipDesc();
    }

}
