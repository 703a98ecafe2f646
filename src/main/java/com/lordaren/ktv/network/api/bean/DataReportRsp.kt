package com.lordaren.ktv.network.api.bean

/**
 * Answer to an app report (KtvLoginService.sendAppReport); it carries nothing the SDK reads.
 */
class DataReportRsp
