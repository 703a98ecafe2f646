/*
 * Declares the CDN speed query as an annotated interface. The gateway annotation picks the API,
 * the path names the endpoint, and each argument is labelled with the parameter name it is sent
 * under. A call yields a TmeCall of SpeedResponse.
 */
package privinix.support.player.cdn;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * Asks the server which CDN servers to probe for this device and network.
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface SpeedService {
    /**
     * There is no overload with defaults, so every call must supply all nine values.
     */
    @Path("/karaoke/base/get_cdn_speed_config")
    TmeCall<SpeedResponse> querySpeed(@Param("cmd") int cmd, @Param("net_type") int netType, @Param("qua") String qua,
                                      @Param("device_id") String deviceId, @Param("file_name") String fileName,
                                      @Param("ugc_file_name") String ugcFileName, @Param("mcc_mnc") int mccMnc,
                                      @Param("network") int network, @Param("retry") int retry);
}
