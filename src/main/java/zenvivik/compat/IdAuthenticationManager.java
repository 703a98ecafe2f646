/*
 * Fetches and caches an OAuth access token from a vehicle center service. requestOauthToken builds
 * a device identifier with buildVid and encrypts it with the environment's RSA public key as the
 * Authorization value. It hashes a canonical request string into a verification header and posts
 * an empty body. On success the token, its type and a start time go into SPUtils preferences,
 * which refreshTokenIfExpired reads to decide whether to request again before running its
 * callback. isTestEnv selects the public key, host and timestamp key together.
 */
package zenvivik.compat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.beans.OauthDataBean;
import com.fenvevia.karaoke.beans.OauthResponseBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class IdAuthenticationManager {

    private static final String TAG = "BydIdAuthenticationManager";

    /**
     * getPublicKey returns this when isTestEnv is true; encryptWithPublicKey passes it through
     * Base64Decoder.decode and parses the result as an X.509 RSA public key, so it must stay in an
     * encoding that decoder accepts.
     */
    public static String testPublicKey = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100ab33e5df443602f7576ea14ee9484988b82257d14a99ec11e107522221b5ba33d7d6dd11d1e7f71d5a573b91c763f89eb1731b5d558030c27d25347a19226e953f92fe541c88f2ca07dacca670e7c8a87c64a4ce93078cbf5680bd367c9ed0ca955a4bf1214b5e5cd29a7bbfabcbedaa4ce6a1ac06fa3699e0bede531291bfb0ba37ae3adedf37ec58937dc3dd3d3442ca56f6c03af85196ee8d76d9469e7b0e8e1dc829d06c3984ea40b3eede2c548024b787de8faaed13ca51f45917995e8f14cafa01765b424e03059ffbf8c0b7dfb6c4f0c36d7080ccc7ee4d2e0b6901d960eaa557bf9a360a13b68353d02cbe09ba9c5b4a73e7a2be5780b61d60d1c0c50203010001";

    /**
     * Chosen by getPublicKey whenever isTestEnv is false, and read the same way as the test key.
     */
    public static String prodPublicKey = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b49de59399d3eccd4bbd66454ab2bf8748c5c0133ffe9d38ff7bebf2316dcb330ec0027f35f062f3e6edfd59c898c13fc39a34d984646b2baa542437cd236bc9015905182ed13ab5ae050371803e9be49548827bfe3bb76dbde993156030612a7db656ef2570ee6e9b6d371f83ed0421d055d9de4e69b44672608c530688b567484844843cb68c0ee826bde8beeaaae9b2a8b2a42a05e4ece599915f13f3cf8794ec1febe751cd9115722140bf7ac0464a573094e6c7b938c51836adb148773828dc6321484c81dffcc44e8d9b8c7ed67bafdfb4b6a2974cd549f9e4098fb62545367b1206f8218e500039ea0e976e30af443fd34e87af29ac12af8aeed58fd90203010001";

    /**
     * Decodes the text, splits it into length-prefixed parts, AES-decrypts only the first part and
     * reads it as UTF-8. Any exception is logged and the input is returned unchanged, so a failed
     * decryption hands the caller the cipher text back instead of an error.
     */
    public static String decryptResult(String cipherText, SecretKey aesKey) {
        try {
            byte[] encryptedBytes =
                    (byte[]) CryptoUtil.splitLengthPrefixed(Base64Decoder.decode(cipherText)).get(0);
            byte[] plainBytes = CryptoUtil.aesDecrypt(encryptedBytes, aesKey);
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger3.d(TAG, "decryptResult error: " + e.getMessage());
            return cipherText;
        }
    }

    public static String encryptWithPublicKey(String content) {
        // Null or empty content skips encryption and comes back as passed in; other failures below
        // surface as an unchecked exception.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        try {
            byte[] publicKeyBytes = Base64Decoder.decode(getPublicKey());
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            byte[] encData =
                    CryptoUtil.signAndEncrypt(content.getBytes(StandardCharsets.UTF_8), publicKey);
            String encStr = Base64Decoder.encode(encData);
            return encStr;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 构造 vid
     */
    public static String buildVid() {
        // Joins twelve pipe-separated fields in a fixed order: VIN, system version, platform code,
        // feature value, the literals type and brand, auto type, the constant 1, IMEI, ICCID, the
        // literal musicUser, and a millisecond timestamp, which makes vids from different
        // milliseconds differ.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(DeviceInfoUtils.getRealVin())
                .append("|")
                .append(DeviceInfoUtils.getSystemVersion())
                .append("|")
                .append(DeviceInfoUtils.getPlatformCode())
                .append("|")
                .append(
                        FeatureToggle.getFeatureValue())
                .append("|")
                .append("type|")
                .append("brand|")
                .append(DeviceInfoUtils.getAutoType())
                .append("|")
                .append(1)
                .append("|")
                .append(DeviceInfoUtils.getImei(Utils.getApp()))
                .append("|") // imei
                .append(DeviceInfoUtils.getIccid(Utils.getApp()))
                .append("|") // iccid
                .append("musicUser|")
                .append(
                        System.currentTimeMillis()); // 毫秒级时间戳

        String vid = stringBuilder.toString();
        Logger3.d(TAG, "vid = " + vid);
        return vid;
    }

    public static String getVehicleCenterUrl() {
        // The test host wins whenever isTestEnv is true; otherwise the UI style checks run in
        // order, the first match picks the host, and a fallback host covers no match.
        if (isTestEnv()) {
            return "https://test-center.brand-a.example";
        } else {
            if (UiStyleHelper.isUiStyleOne()) {
                return "https://center.brand-b.example";
            } else if (UiStyleHelper.isUiStyleThree()) {
                return "https://center.brand-c.example";
            } else if (UiStyleHelper.isUiStyleTwo() || UiStyleHelper.isUiStyleZero()) {
                return "https://center.brand-a.example";
            } else {
                return "https://center.brand-d.example";
            }
        }
    }

    public static String getPublicKey() {
        return isTestEnv() ? testPublicKey : prodPublicKey;
    }

    public static boolean isTestEnv() {
        // Both the feature toggle and the stored is_test_env flag must be true; a missing
        // preference reads as false, so production is the default.
        return FeatureToggle.isEnabled() && SPUtils.getInstance().getBoolean("is_test_env", false);
    }


    /**
     * 发起token获取请求
     */
    public static void requestOauthToken(@Nullable final Runnable runnable) {
        Map<String, String> header = new HashMap<>();
        String vid = buildVid();
        String msg = "onlineMusic" + System.currentTimeMillis();
        String authorization = encryptWithPublicKey(vid);

        // Six pipe-joined parts: path with query, encrypted vid, the literal music, plain vid, msg
        // and an empty string, so the text ends with a trailing pipe. Any change to order or
        // content alters the SHA-512 digest computed next.
        String canonicalRequest =
                "/oauth/enc/token?scope=read&grant_type=client_credentials"
                        + "|"
                        + authorization
                        + "|"
                        + "music"
                        + "|"
                        + vid
                        + "|"
                        + msg
                        + "|"
                        + "";
        String canonicalRequestSignature =
                Base64Decoder.encode(CryptoUtil.sha512(canonicalRequest.getBytes(StandardCharsets.UTF_8)));

        // The headers carry the same authorization, vid and msg values that went into the
        // canonical string, alongside its Base64 SHA-512 digest.
        header.put("Authorization", authorization);
        header.put("Content-Type", "application/json;charset=UTF-8");
        header.put("byd-verify", canonicalRequestSignature);
        header.put("byd-enc", "music");
        header.put("byd-vid", vid);
        header.put("byd-msg", msg);
        RequestBody requestBody = new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public void writeTo(@NonNull BufferedSink bufferedSink) throws IOException {
                // 不写入任何内容
            }
        };
        HttpRequests.requestWithCallback(
                getVehicleCenterUrl(),
                "/oauth/enc/token?scope=read&grant_type=client_credentials",
                new HashMap<>(),
                requestBody,
                header,
                new EmptyObserver<JsonElement>() {

                    // Errors still run the callback, so a caller proceeds without a new token and
                    // any stored token stays as it was.
                    @Override
                    public void onError(Throwable e) {
                        Logger3.d(TAG, "oauthIdAuthentication onFailed == " + e.toString());
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Logger3.d(TAG, "oauthIdAuthentication success");
                        Gson gson = new Gson();
                        OauthResponseBean oauthResponseBean =
                                gson.fromJson(jsonElement, OauthResponseBean.class);
                        OauthDataBean oauthDataBean =
                                gson.fromJson(oauthResponseBean.getData(), OauthDataBean.class);
                        SPUtils.getInstance().put("access_token", oauthDataBean.getAccess_token());
                        SPUtils.getInstance().put("token_type", oauthDataBean.getToken_type());
                        // The start time is stored under a per-environment key, so switching
                        // environments does not reuse the other environment's token age.
                        SPUtils.getInstance()
                                .put(
                                        isTestEnv()
                                                ? "token_starting_time_dev"
                                                : "token_starting_time_prod",
                                        System.currentTimeMillis());
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
    }

    public static void refreshTokenIfExpired(@NonNull Runnable runnable) {
        long startingTime =
                SPUtils.getInstance()
                        .getLong(
                                isTestEnv() ? "token_starting_time_dev" : "token_starting_time_prod",
                                0L);
        long currentTime = System.currentTimeMillis();
        // Tokens count as expired after 29 minutes, 29 * 60 * 1000 = 1,740,000 ms. With no stored
        // start time the default 0 makes the difference the full current time, so the first call
        // always requests a token.
        if (currentTime - startingTime >= 29 * 60 * 1000L) {
            // token 已超过有效期，重新获取
            requestOauthToken(runnable);
        } else {
            // Still fresh: the callback runs at once on the calling thread without a network
            // request.
            runnable.run();
        }
    }

}
