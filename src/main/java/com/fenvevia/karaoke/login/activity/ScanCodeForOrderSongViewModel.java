/*
 * Drives a QR login. requestQrCode asks the server for a code and signature, renders a login URL
 * built from them into a bitmap, then starts polling the code's status and schedules a full
 * refresh for when the code expires. checkQrStatus re-posts itself on the view model's handler
 * through pollRunnable, so polling is a chain of one request at a time rather than a fixed timer.
 * qrCode marks the current code, and each status callback compares its own code against it so that
 * replies for an older code end their chain. stopPolling cancels both pending runnables.
 */
package com.fenvevia.karaoke.login.activity;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.RequestBody;

import zenvivik.compat.AccountManager;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.Md5Utils;
import zenvivik.compat.QrCodeUtil;
import zenvivik.compat.RequestSigner;
import zenvivik.compat.Task;

/**
 * @description 扫码点歌交互，登录
 * 1. 请求申请二维码
 * 2. 请求刷新二维码状态
 */
public class ScanCodeForOrderSongViewModel extends BaseViewModel {
    /**
     * State codes passed to setScanState. The activity compares state against STATE_FAILED to
     * decide whether a tap retries.
     */
    public static int STATE_LOADING = 1;
    public static int STATE_QR_READY = 0;
    public static int STATE_FAILED = 2;
    public static int STATE_EXPIRED = 3;

    public SingleLiveEvent<Bitmap> qrBitmap = new SingleLiveEvent<>();
    public ObservableField<String> qrUrl = new ObservableField<>();
    public ObservableInt state;
    public ObservableField<String> statusText;

    /**
     * qrCode is the code being polled, or null after a rejected request. qrSig is sent with every
     * status check and is also part of the login URL.
     */
    public String qrCode;
    public String qrSig;

    @Override
    public void initCommands() {
        state = new ObservableInt(STATE_LOADING);
        statusText = new ObservableField<>();
    }

    @Override
    public void onDataCleared() {
        // Cancels before nulling, so removeCallbacks still matches the instances that were posted.
        stopPolling();
        pollRunnable = null;
        refreshRunnable = null;
    }

    public SingleLiveEvent finishEvent = new SingleLiveEvent();
    public CallbackHolder finishCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            finishEvent.clearValue();
        }
    });

    /**
     * Gap between status requests after a pending stat or a transport failure.
     */
    public final long pollDelayMs = 1000L;
    public Runnable pollRunnable = () -> pollQrStatus();
    public Runnable refreshRunnable = () -> refreshQrCode();


    /**
     * Removes both the pending status poll and the pending expiry refresh. The null check on
     * pollRunnable covers the state after onDataCleared.
     */
    public final void stopPolling() {
        if (pollRunnable != null) {
            getHandler().removeCallbacks(pollRunnable);
        }
        getHandler().removeCallbacks(refreshRunnable);
    }

    private void pollQrStatus() {
        checkQrStatus(qrCode);
    }

    public final void checkQrStatus(String code) {
        // A null code means there is no live QR code, so this returns without posting another poll
        // and the chain ends here.
        if (code == null) {
            Logger3.f(tag, "getQrCodeResult qrCode == null ,return");
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("sig", qrSig);
        body.addProperty("appid", "YOUR_APP_ID");
        body.addProperty("sign", Md5Utils.md5Hex(RequestSigner.getInstance().generateKey()));
        // The timestamp is sent in whole seconds; for example, a clock of 12,345 ms sends 12.
        body.addProperty("ts", System.currentTimeMillis() / 1000);
        requestData("https://api.kg.qq.com/", "oauth/v2/light_qr_stat", RequestBody.create(RequestSigner.getInstance().getMediaType(), body.toString()), headers, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable e) {
                Logger3.d(tag, "getQrCodeResult" + e.toString());
                // A transport failure retries after pollDelayMs, but only while this code is still
                // the current one.
                if (code.equals(qrCode)) {
                    getHandler().postDelayed(pollRunnable, pollDelayMs);
                }
            }

            @Override
            public void onSuccess(JsonObject result) {
                // A reply for a code that has since been replaced or cleared is dropped, so the
                // old chain does not keep polling.
                if (!code.equals(qrCode)) {
                    return;
                }
                int errorCode = result.get("error_code").getAsInt();
                // Any nonzero error_code only logs and posts nothing further, which ends polling
                // until a new code is requested.
                if (errorCode == 0) {
                    int statNum = result.get("stat").getAsInt();
                    Logger3.f(tag, "getQrCodeResult onSucceed statNum:" + statNum);
                    if (14 == statNum) {
                        // 已经登录成功
                        Logger3.f(tag, "getQrCodeResult success");
                        // Stopping here also removes refreshRunnable, so no new code is requested
                        // after this stat arrives.
                        stopPolling();
                    } else if (13 == statNum) {
                        // 返回的 data 交给账号管理处理，然后立即继续查询
                        JsonElement jsonAccessToken = result.get("data");
                        if (jsonAccessToken != null) {
                            AccountManager.getInstance().requestAccessToken(jsonAccessToken.getAsString());
                        }
                        // A delay of 0 queries again on the next handler turn instead of waiting
                        // pollDelayMs.
                        getHandler().postDelayed(pollRunnable, 0);
                    } else {
                        // Any other stat value polls again after pollDelayMs.
                        getHandler().postDelayed(pollRunnable, pollDelayMs);
                    }
                } else {
                    // 二维码状态请求失败
                    Logger3.f(tag, "getQrCodeResult failed" + result);
                }
            }
        });
    }

    private void refreshQrCode() {
        requestQrCode();
    }

    public void requestQrCode() {
        // Loading shows first. A transport failure or a rejected request moves the state to failed.
        setScanState(STATE_LOADING);
        HashMap<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        body.addProperty("appid", "YOUR_APP_ID");
        body.addProperty("response_type", "code");
        body.addProperty("scope", "snsapi_login");
        body.addProperty("sign", Md5Utils.md5Hex(RequestSigner.getInstance().generateKey()));
        body.addProperty("ts", System.currentTimeMillis() / 1000);
        Logger3.f(tag, "netTest:" + body.toString());
        requestData("https://api.kg.qq.com/", "oauth/v2/light_qr_code", RequestBody.create(RequestSigner.getInstance().getMediaType(), body.toString()), headers, new ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable e) {
                setScanState(STATE_FAILED);
                Logger3.d(tag, " netTest onFailed -> url =  ; result == " + e.toString());
            }

            @Override
            public void onSuccess(JsonObject result) {
                int errorCode = result.get("error_code").getAsInt();
                if (errorCode == 0) {
                    setScanState(STATE_QR_READY);
                    String code = result.get("qr_code").getAsString();
                    qrSig = result.get("qr_sig").getAsString();
                    int expiresIn = result.get("expires_in").getAsInt(); // 获取失效时间，过期后刷新二维码
                    String url = "http://kg.qq.com/m.html?sig=" + qrSig + "&code=" + code;
                    Logger3.f(tag, "requestQR url:" + url);
                    qrUrl.set(url);
                    Bitmap bitmap = QrCodeUtil.encodeQr(url, 240, 10);
                    qrBitmap.setValue(bitmap);
                    // The old poll and refresh runnables are cancelled before qrCode changes, so
                    // only this code's chain and timer stay scheduled.
                    stopPolling();
                    // qrCode must be set before the checkQrStatus call below; otherwise its
                    // callbacks would fail the current-code check and stop.
                    qrCode = code;
                    // expires_in is treated as seconds, so 120 becomes a refresh after 120000 ms.
                    // The long multiply keeps large values from overflowing int.
                    getHandler().postDelayed(refreshRunnable, expiresIn * 1000L);
                    checkQrStatus(code);
                } else {
                    // A rejected request clears the bitmap and the code and moves the state to
                    // failed.
                    Logger3.d(tag, "requestQR errorCode" + result);
                    setScanState(STATE_FAILED);
                    qrBitmap.setValue(null);
                    qrCode = null;
                }
            }
        });
    }

    /**
     * Unknown codes leave statusText unchanged but are still stored in state.
     */
    public void setScanState(int state) {
        if (STATE_QR_READY == state) {
            statusText.set(Utils.getApp().getString(R.string.pay_login_ready));
        } else if (STATE_LOADING == state) {
            statusText.set(Utils.getApp().getString(R.string.pay_login_loading));
        } else if (STATE_FAILED == state || STATE_EXPIRED == state) {
            statusText.set(Utils.getApp().getString(R.string.pay_login_failed));
        } else {
            Logger3.d(tag, "setScanCodeState:" + state);
        }
        this.state.set(state);
    }
}
