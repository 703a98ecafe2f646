/*
 * One method delivers fetched VIP info, the other a failure code and message.
 */
package com.lordaren.ktv.login.api

import com.lordaren.ktv.network.api.bean.UserVipInfo

/**
 * Answer of KtvLoginService.requestUserVipInfo.
 */
interface RequestUserVipListener {
    fun onVipInfoGet(vipInfo: UserVipInfo)

    fun onVipInfoFail(code: Int, msg: String)
}
