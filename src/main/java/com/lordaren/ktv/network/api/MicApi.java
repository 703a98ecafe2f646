package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.KgAdListInfo;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The microphones advertised on the microphone guide (MicAdListViewModel). No file names the
 * path, so it is this one, beside the operations requests the app sends (karaoke/oper/v2).
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface MicApi {
    @Path("/karaoke/oper/v2/get_mic_ad")
    TmeCall<KgAdListInfo> getMicAd();
}
