package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.UserInfoResp;
import com.lordaren.ktv.network.api.bean.UserVipInfo;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The logged-in user's profile and VIP state (KUserImpl). Paths and parameter names are the ones
 * the app sends to the same service.
 */
@Gateway(GatewayAPI.OPEN_API_BUSINESS)
public interface UserApi {
    @Path("/karaoke/user/v2/get_user_info")
    TmeCall<UserInfoResp> getUserInfo(@Param("icon_size") long iconSize);

    @Path("/karaoke/payment/v2/get_vip_info")
    TmeCall<UserVipInfo> getVipInfo();
}
