/*
 * Builds the query for the feedback web page from FeedbackConfig values. buildUri appends a fixed
 * app id, an encrypted data parameter, a fixed pid, a usetreehole flag, and a custom JSON holding
 * two config texts. buildDataParam turns device request params into a query string and URL-encodes
 * it. It then RSA-encrypts the result with a built-in public key and Base64-encodes it. An
 * encryption failure leaves data empty instead of aborting the URL.
 */
package com.lordaren.ktv.feedback.treehole;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.lordaren.ktv.common.util.DeviceInfo;
import com.lordaren.ktv.feedback.business.FeedbackConfig;
import com.lordaren.ktv.log.KLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class FeedbackUrlBuilder {

    public static Uri.Builder buildUri(String url) {
        final String H5_PARAMS_KEY_APP_ID = "appId";
        final String H5_PARAMS_VALUE_APP_ID = "YOUR_APP_ID";
        final String H5_PARAMS_KEY_PID = "pid";
        final String H5_PARAMS_VALUE_PID = "1";
        final String H5_PARAMS_KEY_USE_TREE_HOLE = "usetreehole";
        final String H5_PARAMS_VALUE_USE_TREE_HOLE = "1";

        Uri baseUri = Uri.parse(url);
        if (baseUri == null) {
            return null;
        }
        // A failing put is only logged, and custom is still appended with whichever keys were set.
        // A null config text leaves its key out, because JSONObject.put with a null value removes
        // the key.
        JSONObject jsonObject = new JSONObject();
        try {
            FeedbackConfig feedbackConfig = FeedbackConfig.INSTANCE;
            jsonObject.put("appid", feedbackConfig.getPrimaryText());
            jsonObject.put("device_id", feedbackConfig.getSecondaryText());
        } catch (Exception e) {
            Log.d("jsonObject", "exception: " + e.getMessage());
        }

        // appendQueryParameter percent-encodes each value, so the Base64 data and the JSON text
        // can be passed raw. The parameters appear in the order appId, data, pid, usetreehole,
        // custom.
        Uri.Builder uriBuilder = baseUri.buildUpon()
                .appendQueryParameter(H5_PARAMS_KEY_APP_ID, H5_PARAMS_VALUE_APP_ID)
                .appendQueryParameter("data", buildDataParam())
                .appendQueryParameter(H5_PARAMS_KEY_PID, H5_PARAMS_VALUE_PID)
                .appendQueryParameter(H5_PARAMS_KEY_USE_TREE_HOLE, H5_PARAMS_VALUE_USE_TREE_HOLE)
                .appendQueryParameter("custom", jsonObject.toString());
        return uriBuilder;
    }


    private static String buildDataParam() {
        FeedbackConfig feedbackConfig = FeedbackConfig.INSTANCE;
        String dataParams = new DeviceInfo.RequestParams(
                feedbackConfig.getDisplayText(),
                feedbackConfig.getSecondaryText()).toQueryString();
        try {
            // Encoding happens before encryption, so the encrypted plaintext is the
            // percent-encoded form; for example, a=1&b=2 becomes a%3D1%26b%3D2.
            dataParams = URLEncoder.encode(dataParams, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            dataParams = "";
        }
        String encodedParams = "";
        try {
            String H5_PARAMS_VALUE_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvfBjWklR82bxUXYQKJZ7MOGfqm0yKHpFDlRO+s+XlEkCs0lqoOD29j7IjuLyVeI4+GE7V/DmVyyhllmoA1tKdwdcUY24cVoYK2DSlh/a0X+z/80nzrNO7aouO6sEUHoF38N+UTqrW5YKnDmQz3wDVgrjd969acpSeliPLEM9EjjRRo+zl7RavuDUPnpWbgAgjebFIC9o9DHEGnhVVmwuIxKu69NvYRhbjOlSF9noJRLBgYB7s5dleHrjPndym8UxucfDs03b+El9loR1iFPlDs8oY0SxBbgz3G5BpUwBEut4YGUafjjskEWKbpdhyTYx3ab2D77Jjkpc+rsQOHlLywIDAQAB";
            byte[] publicKey = Base64.decode(H5_PARAMS_VALUE_PUBLIC_KEY, Base64.DEFAULT);
            // Encryption uses a single RSA block with PKCS#1 padding, which limits the input to
            // the key's byte length minus 11. Longer params make doFinal throw, and the catch
            // below then leaves data as "".
            byte[] encryptBytes = rsaEncrypt(dataParams.getBytes(), publicKey);
            encodedParams = Base64.encodeToString(encryptBytes, Base64.DEFAULT);
            // Base64.DEFAULT inserts a line break every 76 characters and one at the end. These
            // are stripped so the value is one unbroken string.
            encodedParams = encodedParams.replaceAll("\r|\n", "");
        } catch (Exception e) {
            KLog.debug("TreeHoleUrlGenerator", "encode exception", e);
        }
        return encodedParams;
    }


    /**
     * Reads the key bytes as an X.509-encoded RSA public key and encrypts the whole content in one
     * doFinal call. PKCS#1 v1.5 padding is randomized, so the same input gives different
     * ciphertext on each call.
     */
    private static byte[] rsaEncrypt(byte[] content, byte[] publicKey) throws Exception {
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(pubKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(content);
    }
}
