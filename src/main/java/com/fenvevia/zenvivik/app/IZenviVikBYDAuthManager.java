package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * 认证接口
 */
@SPI
public interface IZenviVikBYDAuthManager {

    /**
     * 请求认证
     *
     * @param requestId 请求ID
     * @param listener  回调
     */
    void requestAuth(int requestId, IZenviVikBYDAuthListener listener) throws UnsupportedTargetPlatformException;

}
