/*
 * Handles the encrypted score/add reply from reportScore: it decrypts the result field, parses it
 * as an OauthResponseBean, and on code "0" shows a short toast in the app's language. Any decrypt
 * or parse error is caught and logged, so no exception escapes onSuccess.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.beans.OauthResponseBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ReportScoreCallback extends EmptyObserver<JsonElement> {

    /**
     * Shows msgZh when the app locale is Chinese and msgEn otherwise.
     */
    public static void showToast(final String msgZh, final String msgEn) {
        Toast.makeText(Utils.getApp(), LanguageUiModeUtil.isAppLocaleChinese() ? msgZh : msgEn, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable throwable) {
        Logger3.info("ApiMethods", "reportScore onFailed throwable.getMessage() = " + throwable.getMessage());
    }

    @Override
    public void onSuccess(JsonElement jsonElement) {
        Logger3.info("ApiMethods", "reportScore: onSucceed = " + jsonElement);
        try {
            final JsonObject json = jsonElement.getAsJsonObject();
            final JsonElement resultElement = json.get("result");
            // The "result" field is encrypted and decrypts with CryptoUtil.aesKey into
            // OauthResponseBean JSON. Any missing field or decrypt failure lands in the catch
            // below.
            final String aes = IdAuthenticationManager.decryptResult(resultElement.getAsString(), CryptoUtil.aesKey);
            final OauthResponseBean responseBean = new Gson().fromJson(aes, OauthResponseBean.class);
            Logger3.info("ApiMethods", "reportScore: responseBean = " + responseBean);
            // The code is compared as the string "0", so a non-zero or null code ends handling
            // without a toast.
            if (!"0".equals(responseBean.getCode())) {
                return;
            }
            final String success = responseBean.getData().getAsJsonObject().get("success").getAsString();
            final String message = responseBean.getData().getAsJsonObject().get("message").getAsString();
            // Both fields must be non-empty. By showToast's argument order, the message field is
            // the Chinese text and the success field the English one.
            if (TextUtils.isEmpty(message) || TextUtils.isEmpty(success)) {
                return;
            }
            // 弹出Toast
            new Handler(Looper.getMainLooper()).post(() -> showToast(message, success));
        } catch (Exception e) {
            Logger3.info("ApiMethods", "reportScore onSucceed throwable.getMessage() = " + e.getMessage());
        }
    }
}
