package com.lordaren.ktv.common.util;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The feedback request's data parameter (FeedbackBusiness.sendFeedback): the query text encrypted
 * with the feedback server's RSA public key, then made fit for a URL query.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** RSA with PKCS#1 v1.5 padding; publicKey is the Base64 of an X.509 SubjectPublicKeyInfo. */
    public static byte[] encryptWithPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /** Base64 of the bytes, URL-encoded for a query value. */
    public static String encodeData(byte[] data) throws Exception {
        return URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8");
    }
}
