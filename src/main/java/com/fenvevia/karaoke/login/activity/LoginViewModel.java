/*
 * Drives QR-code login. requestQrCode fetches a code, turns it into a bitmap for the activity,
 * schedules a refresh for when it expires and starts checkQrStatus. checkQrStatus keeps re-posting
 * itself on the view model's handler until the server reports a final state or an error. The
 * qrCode field holds the current code, and callbacks carrying an older code are dropped, so
 * replacing the code ends the old poll chain. initCommands creates the events and fields that
 * every callback writes to, so it must run before any request or dispatcher fires.
 */
package com.fenvevia.karaoke.login.activity;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Callback3;
import zenvivik.compat.Logger3;
import zenvivik.compat.Md5Utils;
import zenvivik.compat.QrCodeUtil;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.Task;

public class LoginViewModel extends BaseViewModel {

    /**
     * Delay in milliseconds before the next poll for states that keep waiting, and before a retry
     * after a network failure.
     */
    public final long pollIntervalMs = 1000;
    public Runnable pollRunnable;
    /**
     * Posted expires_in seconds after each new code so that a fresh code is fetched automatically.
     */
    public Runnable refreshRunnable;

    public SingleLiveEvent<Bitmap> qrBitmapEvent;
    public SingleLiveEvent loginSuccessEvent;
    public SingleLiveEvent expiredEvent;

    /**
     * This is the current code. It becomes null after a failed request, which makes checkQrStatus
     * return at once and stale callbacks drop their results.
     */
    public String qrCode;
    public String qrSig;

    public final int privacyTypeFirst = 1;
    public final int privacyTypeSecond = 2;

    //界面
    public ObservableField<Integer> statusTextId;
    public ObservableBoolean loading;
    public ObservableBoolean protocolAgreed;
    public ObservableBoolean expired;

    public CallbackHolder<Integer> actionDispatcher;
    public SingleLiveEvent<Integer> actionEvent;
    public CallbackHolder exitDispatcher;
    public ObservableBoolean loggedIn = new ObservableBoolean(false);

    public LoginViewModel() {
        // Forwards the dispatched value into actionEvent; LoginActivity opens privacy page 1 or 2
        // for those values.
        actionDispatcher = new CallbackHolder<>(new Callback3<Integer>() {
            @Override
            public void call(Integer action) {
                actionEvent.setValue(action);
            }
        });
        pollRunnable = this::pollQrStatus;
        refreshRunnable = this::refreshQrCode;

        // Sends -1, which LoginActivity treats as finishing all activities and exiting the
        // process.
        exitDispatcher = new CallbackHolder<>(new Task() {
            @Override
            public void call() {
                actionEvent.setValue(-1);
            }
        });
    }

    @Override
    public void initCommands() {
        qrBitmapEvent = new SingleLiveEvent<>();
        loginSuccessEvent = new SingleLiveEvent<>();
        expiredEvent = new SingleLiveEvent<>();
        actionEvent = new SingleLiveEvent<>();
        statusTextId = new ObservableField<>(R.string.status_loading_qr);
        loading = new ObservableBoolean(true);
        protocolAgreed = new ObservableBoolean(false);
        expired = new ObservableBoolean(false);
    }

    @Override
    public void onDataCleared() {
        // stopPolling runs while the runnables are still set, so removeCallbacks gets the posted
        // instances; only then are they cleared.
        stopPolling();
        pollRunnable = null;
        refreshRunnable = null;
        getHandler().removeCallbacksAndMessages(null);
    }

    private void pollQrStatus() {
        checkQrStatus(qrCode);
    }

    private void refreshQrCode() {
        requestQrCode();
    }

    /**
     * The parameter shadows the field: the request uses the code passed in plus the current qrSig,
     * and the callbacks compare that code with the field.
     */
    public final void checkQrStatus(String qrCode) {
        if (qrCode == null) {
            Logger3.debug(tag, "getQrCodeResult qrCode == null ,return");
            return;
        }
        String url = "oauth/v2/light_qr_stat";

        HashMap<String, String> header = new HashMap<>();

        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("code", qrCode);
        requestJson.addProperty("sig", qrSig);
        requestJson.addProperty("appid", "YOUR_APP_ID");
        requestJson.addProperty("sign", Md5Utils.md5Hex(RequestSigner.getInstance().generateKey()));
        // The timestamp is in whole seconds; for example, 12,345 ms becomes 12.
        requestJson.addProperty("ts", System.currentTimeMillis() / 1000);

        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        requestData("https://api.kg.qq.com/", url, body, header, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                // If requestQrCode replaced the code while this request was in flight, the stale
                // result is ignored so that two poll chains never run at once.
                if (!qrCode.equals(LoginViewModel.this.qrCode)) {
                    return;
                }
                int errorCode = result.get("error_code").getAsInt();
                if (errorCode == 0) {
                    int statNum = result.get("stat").getAsInt();
                    Logger3.debug(tag, "getQrCodeResult onSucceed statNum:" + statNum);
                    // For stat 14, polling stops and OPTION_LOGIN is sent with an empty payload;
                    // nothing is re-posted.
                    if (14 == statNum) {
                        Logger3.debug(tag, "getQrCodeResult success");
                        stopPolling();
                        loginSuccessEvent.clearValue();
                        MqttService.sendResponse(Option.OPTION_LOGIN, "");
                    } else if (13 == statNum) {
                        JsonElement json = result.get("data");
                        if (json != null) {
                            AccountManager.getInstance().requestAccessToken(json.getAsString());
                        }
                        getHandler().postDelayed(pollRunnable, 0);
                    } else if (12 == statNum) {
                        statusTextId.set(R.string.expired_scan);
                        expired.set(true);
                        expiredEvent.clearValue();
                        getHandler().postDelayed(pollRunnable, pollIntervalMs);
                    } else {
                        getHandler().postDelayed(pollRunnable, pollIntervalMs);
                    }
                } else {
                    // A non-zero error_code schedules nothing more, so polling ends there.
                    Logger3.debug(tag, "getQrCodeResult failed" + result);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Logger3.debug(tag, "getQrCodeResult" + t.toString());
                // A network failure retries after pollIntervalMs, but only while this code is
                // still the current one.
                if (qrCode.equals(LoginViewModel.this.qrCode)) {
                    getHandler().postDelayed(pollRunnable, pollIntervalMs);
                }
            }
        });
    }

    /**
     * This only cancels posts still pending; a request already in flight still completes, which is
     * why the callbacks check qrCode.
     */
    public final void stopPolling() {
        if (pollRunnable != null) {
            getHandler().removeCallbacks(pollRunnable);
        }
        getHandler().removeCallbacks(refreshRunnable);
    }

    public void requestQrCode() {
        String url = "oauth/v2/light_qr_code";
        HashMap<String, String> header = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("appid", "YOUR_APP_ID");
        requestJson.addProperty("response_type", "code");
        requestJson.addProperty("scope", "snsapi_login");
        requestJson.addProperty("sign", Md5Utils.md5Hex(RequestSigner.getInstance().generateKey()));
        requestJson.addProperty("ts", System.currentTimeMillis() / 1000);
        Logger3.verbose(tag, "netTest:" + requestJson.toString());
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), requestJson.toString());
        requestData("https://api.kg.qq.com/", url, body, header, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                int errorCode = result.get("error_code").getAsInt();
                if (errorCode == 0) {
                    String qrToken = result.get("qr_code").getAsString();
                    qrSig = result.get("qr_sig").getAsString();
                    // expires_in is in seconds; for example, 120 schedules the refresh 120,000 ms
                    // later. The long multiply keeps large values from overflowing int.
                    int interval = result.get("expires_in").getAsInt();
                    String qrUrl = "http://kg.qq.com/m.html?sig=" + qrSig + "&code=" + qrToken;
                    Logger3.debug(tag, "requestQR url:" + qrUrl);

                    Bitmap qrBitmap = QrCodeUtil.encodeQr(qrUrl, 240, 10);
                    qrBitmapEvent.setValue(qrBitmap);
                    expired.set(false);
                    // The old poll and refresh are cancelled before qrCode changes and the new
                    // refresh is posted, so only one refresh is ever pending; checkQrStatus then
                    // starts the new chain at once.
                    stopPolling();
                    qrCode = qrToken;
                    getHandler().postDelayed(refreshRunnable, interval * 1000L);
                    checkQrStatus(qrToken);
                } else {
                    Logger3.error(tag, "requestQR errorCode" + result);
                    // A null bitmap puts the activity into its retry state, and clearing qrCode
                    // makes any poll callback for the old code drop its result.
                    qrBitmapEvent.setValue(null);
                    qrCode = null;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Logger3.debug(tag, " netTest onFailed -> url =  ; result == " + t.toString());
                qrBitmapEvent.setValue(null);
                qrCode = null;
            }
        });
    }
}
