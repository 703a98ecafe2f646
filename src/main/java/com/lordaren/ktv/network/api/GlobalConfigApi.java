/*
 * Declares the one global-config request, sent through the business gateway, whose five string
 * arguments each fill the request parameter named beside them.
 */
package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.GlobalConfigInfo;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The server's global configuration for this device and SDK build (ConfigRepo).
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface GlobalConfigApi {
    /**
     * The answer maps config item names to items, so a caller looks each setting up by name in
     * mapParams, and each item holds one string value.
     */
    @Path("/karaoke/base/v2/get_global_config")
    TmeCall<GlobalConfigInfo> getGlobalConfig(@Param("os_version") String osVersion, @Param("sdk_version") String sdkVersion,
                                              @Param("channel_id") String channelId, @Param("model") String model,
                                              @Param("manufacturer") String manufacturer);
}
