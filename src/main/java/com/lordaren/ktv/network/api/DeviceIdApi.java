package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.DeviceIdRspInfo;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The SDK's device id, handed out by the server for the host's device id (KtvLoginObserver).
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface DeviceIdApi {
    @Path("/karaoke/base/v2/get_device_id")
    TmeCall<DeviceIdRspInfo> getDeviceId(@Param("host_imei") String hostImei);
}
