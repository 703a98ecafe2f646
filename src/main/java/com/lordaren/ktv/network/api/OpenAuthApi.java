/*
 * Declares the open platform's login requests, all sent through the auth gateway, where each
 * argument fills the request parameter named beside it. The two QR requests, the token refresh and
 * the anonymous login carry a sign, while getToken and virtualLogin send none.
 */
package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.AccessTokenResponse;
import com.lordaren.ktv.network.api.bean.AnonyLoginResponse;
import com.lordaren.ktv.network.api.bean.QrCodeResponse;
import com.lordaren.ktv.network.api.bean.QrStateResponse;
import com.lordaren.ktv.network.api.bean.RefreshTokenResponse;
import com.lordaren.ktv.network.api.bean.VirtualLoginResponse;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The open platform's login requests (the login token chain). Paths and parameter names are the
 * ones the app sends to the same service; ts is in seconds and sign is TokenConst.sign(ts).
 */
@Gateway(GatewayAPI.OPEN_API_AUTH)
public interface OpenAuthApi {
    /**
     * scanType is a boxed Integer, so a caller can pass null for it, while ts is a primitive long
     * and always has a value.
     */
    @Path("/oauth/v2/light_qr_code")
    TmeCall<QrCodeResponse> getQrCode(@Param("appid") String appId, @Param("response_type") String responseType,
                                      @Param("scope") String scope, @Param("ts") long ts, @Param("sign") String sign,
                                      @Param("scan_type") Integer scanType);

    /**
     * Unlike getQrCode, this sends code and sig beside appid and the same ts and sign pair.
     */
    @Path("/oauth/v2/light_qr_stat")
    TmeCall<QrStateResponse> getQrState(@Param("code") String code, @Param("sig") String sig, @Param("appid") String appId,
                                        @Param("ts") long ts, @Param("sign") String sign);

    /**
     * Sends secret and grant_type in place of the ts and sign pair the other requests use.
     */
    @Path("/oauth/v2/access_token")
    TmeCall<AccessTokenResponse> getToken(@Param("code") String code, @Param("secret") String secret,
                                          @Param("appid") String appId, @Param("grant_type") String grantType);

    /**
     * The openId key is camel case, unlike the snake-case keys beside it, and is sent exactly as
     * written, so renaming it changes the request.
     */
    @Path("/oauth/v2/refresh_token")
    TmeCall<RefreshTokenResponse> refreshToken(@Param("openId") String openId, @Param("refresh_token") String refreshToken,
                                               @Param("appid") String appId, @Param("ts") long ts, @Param("sign") String sign);

    /** Login without an account, for this device. */
    @Path("/oauth/v2/anonymous_login")
    TmeCall<AnonyLoginResponse> anonymouslyLogin(@Param("appid") String appId, @Param("device_id") String deviceId,
                                                 @Param("sign") String sign);

    /** Login with a hidden account's code. */
    @Path("/oauth/v2/virtual_login")
    TmeCall<VirtualLoginResponse> virtualLogin(@Param("appid") String appId, @Param("code") String code);
}
