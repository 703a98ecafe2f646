/*
 * Holds the typed redeem code and exchanges it. exchangeCommand runs exchangeCdkKey, which posts
 * the code as JSON to the exchange endpoint with the account's token headers. It then turns the
 * reply into a toast. inputCdkCode is created only in initCommands and is filled by the code
 * fragment's text watcher, so initCommands must run before either the watcher or an exchange
 * touches it.
 */
package com.fenvevia.karaoke.login.fragment;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.ToastUtils;

public class MembershipCodeViewModel extends BaseViewModel {
    public ObservableField<String> inputCdkCode;



    /**
     * Button command; every invocation sends a new exchange request.
     */
    public CallbackHolder exchangeCommand = new CallbackHolder<>(() -> onExchangeClick());

    private void onExchangeClick() {
        exchangeCdkKey();
    }

    @Override
    public void initCommands() {
        // Created here rather than at declaration, so the field is null until initCommands runs.
        inputCdkCode = new ObservableField<>();
    }

    @Override
    public void onDataCleared() {
    }

    public void exchangeCdkKey() {
        Map<String, String> token = new HashMap<>();
        // Headers carry the current account's access token and open id, read from the account
        // singleton on every call.
        token.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        token.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        token.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");
        JsonObject jsonParam = new JsonObject();
        // Gson stores a null code as JSON null.
        jsonParam.addProperty("cdkey", inputCdkCode.get());

        Logger3.debug(tag, "exchangeCdkKey");
        requestData("https://api.kg.qq.com/", "karaoke/spec/v2/exchange_cdkey",
                RequestBody.create(RequestSigner.getInstance().getMediaType(), jsonParam.toString()), token, new ResultCallback<JsonObject>() {

                    @Override
                    public void onSuccess(JsonObject result) {
                        Logger3.debug(tag, "exchangeCdkKey onSucceed:" + result);
                        // code, sub_code and msg are read without presence checks. The server's
                        // msg is the default toast text.
                        int code = result.get("code").getAsInt();
                        int subCode = result.get("sub_code").getAsInt();
                        String msg = result.get("msg").getAsString();
                        String toast = msg;
                        // Mapping: 0 shows the success string. 50503 with sub_code -9999 shows the
                        // already-used string. 50001 shows the invalid string. Anything else keeps
                        // the server msg; for example, code 50503 with sub_code 3 shows msg
                        // unchanged.
                        if(code == 0) {
                            toast = getStringById(R.string.membership_code_success);
                        } else {
                            if(50503 == code) {
                                if(subCode == -9999) {
                                    toast = getStringById(R.string.membership_code_used);
                                }

                            } else if(50001 == code) {
                                toast = getStringById(R.string.membership_code_invalid);
                            }
                        }
                        ToastUtils.show(Utils.getApp(), toast, 1);
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        Logger3.debug(tag, "exchangeCdkKey onFailed:" + ex.getMessage());

                        // Every failure shows the same network-error text, whatever the exception
                        // was.
                        String toast = getStringById(R.string.membership_code_network_error);
                        ToastUtils.show(Utils.getApp(), toast, 1);
                    }
                });
    }
}
