/*
 * Sends signed requests to the vehicle center service. requestQrcode fetches a QR code and records
 * client ids taken from it, and notifyOfflineMessage reports a stored client id as offline and
 * then clears it. checkOfflineInBackground hands notifyOfflineIfNeeded to the token refresh step.
 * That step either requests a QR code at once or, when a vehicle id is stored, reports it offline
 * first and lets RetryCallback request the QR code. The ids are shared through SPUtils keys and
 * the static fields, and outcomes reach the optional ResultCallback.
 */
package zenvivik.compat;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.beans.OauthResponseBean;
import com.fenvevia.karaoke.beans.QrcodeBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InterconnectionUtils {
    /**
     * These fields are written only by requestQrcode's success handler; a failed URL parse leaves
     * the old vid and vehicleClientId in place.
     */
    public static String vehicleClientId = null;
    public static String wechatClientId = null;
    public static String vid = null;

    public static void requestQrcode(@Nullable final ResultCallback callback) {
        Logger3.d("InterconnectionUtils", "getQrcode enter");
        Map<String, String> map = new HashMap();
        String accessToken = SPUtils.getInstance().getString("access_token", "");
        String token = SPUtils.getInstance().getString("token_type", "") + " " + accessToken;
        // msg holds the current time in milliseconds and is both signed and sent as a header, so
        // each request carries a fresh signature.
        String msg = "karaoke" + System.currentTimeMillis();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String realvin = FeatureToggle.isEnabled() ? DeviceInfoUtils.getAutoVin() : DeviceInfoUtils.getRealVin();
        String vin = "{\"vin\":\"" + realvin + "\"}";
        RequestBody requestBody = RequestBody.create(mediaType, vin);
        // The signed text joins the path, token, two empty fields, msg and the exact body with |.
        // The body sent and the msg header must therefore match what is signed here. The text is
        // digested by CryptoUtil.sha512 and encoded by Base64Decoder.encode.
        String post_content = "/music/self-ksing/qrcode/get|" + token + "|||" + msg + "|" + vin;
        byte[] post_content_bt = CryptoUtil.sha512(post_content.getBytes(StandardCharsets.UTF_8));
        String sign = Base64Decoder.encode(post_content_bt);
        map.put("Authorization", token);
        map.put("Content-Type", "application/json;charset=UTF-8");
        map.put("byd-verify", sign);
        map.put("byd-msg", msg);
        HttpRequests.requestWithCallback(IdAuthenticationManager.getVehicleCenterUrl(), "/music/self-ksing/qrcode/get", new HashMap<>(), requestBody, map, new EmptyObserver<JsonElement>() {
            @Override // zenvivik.compat.EmptyObserver
            public void onSuccess(JsonElement result) {
                Logger3.d("InterconnectionUtils", "getQrcode success:" + result);
                Gson gson = new Gson();
                // The payload is parsed twice: first as an OauthResponseBean, then its data as a
                // QrcodeBean.
                OauthResponseBean oauthResponseBean = gson.fromJson(result, OauthResponseBean.class);
                QrcodeBean qrcodeBean = gson.fromJson(oauthResponseBean.getData(), QrcodeBean.class);
                String qrcode = qrcodeBean.getQrcode();
                try {
                    URL url = new URL(qrcode);
                    // vid is read from the query of the QR code URL; a malformed URL or a parser
                    // exception is only logged.
                    Map<?, ?> params = UrlQueryParser.parse(url.getQuery());
                    InterconnectionUtils.vid = (String) params.get("vid");
                    InterconnectionUtils.vehicleClientId = "vMusic_" + InterconnectionUtils.vid;
                } catch (Exception e) {
                    Logger3.d("InterconnectionUtils", "parse vid failed == " + e);
                }
                InterconnectionUtils.wechatClientId = qrcodeBean.getWid();
                // Both ids are stored even when the parse failed, and clientIdVehicle is the key
                // isVehicleBound reads.
                SPUtils.getInstance().put("clientIdVehicle", InterconnectionUtils.vehicleClientId);
                SPUtils.getInstance().put("clientIdWechat", InterconnectionUtils.wechatClientId);
                if (callback != null) {
                    // vid is checked as well because concatenation turns a null vid into the
                    // non-null text vMusic_null. On success the callback gets the QR code URL
                    // string.
                    if (InterconnectionUtils.vid != null && InterconnectionUtils.vehicleClientId != null) {
                        callback.onSuccess(qrcode);
                    } else {
                        callback.onFailure(new Throwable("vid is null"));
                    }
                }
            }

            @Override // zenvivik.compat.EmptyObserver
            public void onError(Throwable t) {
                Logger3.d("InterconnectionUtils", "getQrcode onFailed == " + t.toString());
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(t);
                }
            }
        });
    }

    public static void notifyOfflineIfNeeded(ResultCallback callback) {
        boolean bound = isVehicleBound();
        Logger3.d("InterconnectionUtils", "needNotifyOffineMessage: " + bound);
        // A stored vehicle id is reported offline first, and RetryCallback then requests the QR
        // code with the same callback.
        if (!isVehicleBound()) {
            requestQrcode(callback);
        } else {
            notifyOfflineMessage(0, new RetryCallback(callback));
        }
    }

    public static boolean isVehicleBound() {
        String clientId = SPUtils.getInstance().getString("clientIdVehicle");
        // SPUtils returns an empty string for a missing key, so a vehicle id that was never stored
        // counts as unbound.
        return !clientId.isEmpty();
    }


    public static void notifyOfflineMessage(final int clientType, @Nullable final ResultCallback callback) {
        Logger3.d("InterconnectionUtils", "notifyOfflineMessage enter");
        // clientType 0 selects the vehicle id; any other value selects clientIdWechat.
        String key = clientType == 0 ? "clientIdVehicle" : "clientIdWechat";
        String clientId = SPUtils.getInstance().getString(key);
        // Without a stored id nothing is sent and the callback is never called.
        if (clientId != null && !clientId.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            String accessToken = SPUtils.getInstance().getString("access_token", "");
            String token = SPUtils.getInstance().getString("token_type", "") + " " + accessToken;
            String msg = "karaoke" + System.currentTimeMillis();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String vin = "{\"clientId\":\"" + clientId + "\"}";
            RequestBody requestBody = RequestBody.create(mediaType, vin);
            // This uses the same signing scheme as requestQrcode, with this path and the clientId
            // body.
            String post_content = "/music/self-ksing/client/offline|" + token + "|||" + msg + "|" + vin;
            byte[] post_content_bt = CryptoUtil.sha512(post_content.getBytes(StandardCharsets.UTF_8));
            String sign = Base64Decoder.encode(post_content_bt);
            map.put("Authorization", token);
            map.put("Content-Type", "application/json;charset=UTF-8");
            map.put("byd-verify", sign);
            map.put("byd-msg", msg);
            HttpRequests.requestWithCallback(IdAuthenticationManager.getVehicleCenterUrl(), "/music/self-ksing/client/offline", new HashMap<>(), requestBody, map, new EmptyObserver<JsonElement>() {
                @Override // zenvivik.compat.EmptyObserver
                public void onSuccess(JsonElement result) {
                    Logger3.d("InterconnectionUtils", "notifyOfflineMessage success:" + result);
                    Gson gson = new Gson();
                    OauthResponseBean oauthResponseBean = gson.fromJson(result, OauthResponseBean.class);
                    // Clearing the id marks the client as unbound, so after a type 0 success
                    // isVehicleBound returns false.
                    if (clientType == 0) {
                        SPUtils.getInstance().put("clientIdVehicle", "");
                    } else {
                        SPUtils.getInstance().put("clientIdWechat", "");
                    }
                    if (callback != null) {
                        // The callback receives the raw JSON response.
                        callback.onSuccess(result);
                    }
                }

                @Override // zenvivik.compat.EmptyObserver
                public void onError(Throwable t) {
                    Logger3.d("InterconnectionUtils", "notifyOfflineMessage onFailed == " + t.toString());
                    ResultCallback resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onFailure(t);
                    }
                }
            });
        }
    }

    public static void checkOfflineInBackground(ResultCallback callback) {
        // The offline check is passed to refreshTokenIfExpired as the action to run rather than
        // called directly.
        IdAuthenticationManager.refreshTokenIfExpired(() -> notifyOfflineIfNeeded(callback));
    }
}
