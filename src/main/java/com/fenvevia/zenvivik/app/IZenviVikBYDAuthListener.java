package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * requestId tells replies apart; a second request while one is pending may get AUTH_RESULT_WAIT.
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikBYDAuthListener {
    /**
     * 认证回调
     *
     * @param requestId   请求ID
     * @param result      认证结果，见 {@link BYDAuthServiceConstants.AuthResult}
     * @param description 认证描述
     */
    void authCallback(int requestId, int result, String description);
}
