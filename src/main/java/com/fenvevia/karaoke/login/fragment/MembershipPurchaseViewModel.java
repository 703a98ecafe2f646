/*
 * Loads the VIP product list and tracks the pay link currently in use. initCommands creates the
 * list, pay-url field and item binding, then starts fetchVipProducts at once. The fetch posts a
 * JSON request with token headers and reports progress through the base class's loading and
 * error-type events. On a non-empty result it fills products, selects the first pay url and starts
 * the account's VIP-state polling once. payCommand replaces payUrl with a tapped product's link.
 * refreshCommand leads to clearing protocolEvent.
 */
package com.fenvevia.karaoke.login.fragment;

import android.graphics.Bitmap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.VipProductBean;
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

public class MembershipPurchaseViewModel extends BaseViewModel {
    public SingleLiveEvent<Bitmap> qrCodeBitmap = new SingleLiveEvent<>();
    public SingleLiveEvent protocolEvent = new SingleLiveEvent();
    /**
     * Despite the field's name, this command only reaches notifyProtocolEvent, which clears the
     * event's value.
     */
    public CallbackHolder refreshCommand = new CallbackHolder<>(() -> notifyProtocolEvent());
    public CallbackHolder<VipProductBean> payCommand = new CallbackHolder<>(productBean -> onPayClick(productBean));
    public ObservableBoolean hasProducts = new ObservableBoolean(false);
    /**
     * payUrl, products and itemBinding stay null until initCommands assigns them.
     */
    public ObservableField<String> payUrl;
    public ObservableList<VipProductBean> products;
    public OnItemBind<VipProductBean> itemBinding;

    /**
     * Guards startPollVipStateChange so polling is set up on the first successful non-empty load
     * only.
     */
    public boolean isFirstInit = true;

    private void notifyProtocolEvent() {
        protocolEvent.clearValue();
    }

    private void onPayClick(VipProductBean bean) {
        // A tapped product's pay_url replaces the one picked by default after loading.
        payUrl.set(bean.getPay_url());
    }

    @Override
    public void initCommands() {
        itemBinding = (binding, variableId, data) -> bindProductItem(binding, variableId, data);
        products = new ObservableArrayList<>();
        payUrl = new ObservableField<>();

        // Creating and initializing the view model therefore sends the product request
        // immediately. The fragment's retry calls the same method later.
        fetchVipProducts();
    }

    @Override
    public void onDataCleared() {
    }

    private void bindProductItem(ItemBinding<VipProductBean> itemBinding, int variableId, VipProductBean itemData) {
        itemBinding.set(9, R.layout.item_vip_member);
        // The view model itself is bound as an extra on every row, giving each row access to its
        // public members such as payCommand.
        itemBinding.bindExtra(8, this);
    }

    public void fetchVipProducts() {
        // Without a token nothing is posted, neither loading nor error, so the screen keeps its
        // current state.
        if (AccountManager.getInstance().getAccessToken() == null) {
            Logger3.debug(tag, "getVipProduct getAccessTokenBean NULL");
            return;
        }

        // postValue lets LiveData receive the value from any thread and delivers it on the main
        // thread.
        getNetLoadingEvent().postValue(true);

        Map<String, String> token = new HashMap<>();
        token.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        token.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        token.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("field_mask", 0);
        jsonParam.addProperty("mic_flag", 2);
        jsonParam.addProperty("version", "string");
        jsonParam.addProperty("need_short_url", true);

        requestData("https://api.kg.qq.com/", "karaoke/payment/v3/get_vip_product",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonParam.toString()), token, new ResultCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Loading is switched off before branching, so every success path,
                        // including error codes, ends the spinner.
                        int code = result.get("code").getAsInt();
                        getNetLoadingEvent().postValue(false);
                        if (code == 0) {
                            Type listType = new TypeToken<List<VipProductBean>>() {}.getType();
                            // The TypeToken keeps the List element type so Gson builds
                            // VipProductBean objects from data.goods_list.
                            List<VipProductBean> vipProducts = new Gson().fromJson(result.get("data").getAsJsonObject().get("goods_list").toString(), listType);
                            getNetLoadingEvent().postValue(false);
                            // Gson returns null when goods_list is JSON null; that is treated the
                            // same as an empty list (error type 2).
                            if (vipProducts == null) {
                                hasProducts.set(false);
                                getNoDataErrorType().postValue(2);
                                Logger3.debug(tag, "getVipProduct goods_list:" + "null");
                                return;
                            }
                            int size = vipProducts.size();
                            Logger3.warn(tag, "getVipProduct LIST SIZE:" + size);
                            if (size > 0) {
                                // Error type 0 clears the no-data view; 2 means empty or rejected,
                                // 1 (below) means the request itself failed.
                                getNoDataErrorType().postValue(0);
                                hasProducts.set(true);
                                products.addAll(vipProducts);
                                // The first product's link is the default. With three products,
                                // the first one's pay_url is used until a row is tapped.
                                payUrl.set(vipProducts.get(0).getPay_url());
                                // Called on every non-empty load; the isFirstInit check inside
                                // keeps polling from being restarted.
                                startPollVipStateChange();
                            } else {
                                hasProducts.set(false);
                                getNoDataErrorType().postValue(2);
                                Logger3.debug(tag, "getVipProduct LIST SIZE00");
                            }
                        } else {
                            hasProducts.set(false);
                            getNoDataErrorType().postValue(2);
                            Logger3.debug(tag, "getVipProduct code:" + code);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        Logger3.debug(tag, "getVipProduct onFail:" + ex.getMessage());
                        hasProducts.set(false);
                        getNetLoadingEvent().postValue(false);
                        // Failure uses type 1, so the screen can tell a network failure apart from
                        // an empty or rejected list.
                        getNoDataErrorType().postValue(1);
                    }
                });
    }

    public final void startPollVipStateChange() {
        StringBuilder sb = new StringBuilder("startPollVipStateChange");
        sb.append(" isFirstInit=").append(isFirstInit);
        // polling is started only once, after the first successful product load
        if(isFirstInit) {
            sb.append(" pollVipStateChangeLogic start");
            isFirstInit = false;
            AccountManager.getInstance().stopPolling();
            AccountManager.getInstance().pollVipState();
        }
        // The log is written on every call and records the start marker only on the call that
        // actually started polling.
        Logger3.debug(tag, sb.toString());
    }

}
