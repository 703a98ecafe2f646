/*
 * Holds one event's name, error code, message, mutable attribute map and creation time taken from
 * elapsedRealtime. The reporter writes its fixed fields into the same attribute map this returns,
 * and uses createTime to time the next event.
 */
package com.lordaren.qqmusic.ktv.report_trace

import android.os.SystemClock

/**
 * 埋点统计数据
 *
 * @property eventName 事件名称
 * @property errorCode 错误码
 * @property errorMsg 错误消息
 * @property attributes 属性列表
 */
data class KaraokeEventData(
    private val eventName: String,
    private var errorCode: Int = -1,
    private var errorMsg: String? = null,
    private val attributes: HashMap<String, String> = HashMap(),
    private val createTime: Long = SystemClock.elapsedRealtime(),
) {

    fun getEventName(): String {
        return eventName
    }

    fun getErrorCode(): Int {
        return errorCode
    }

    fun getErrorMsg(): String? {
        return errorMsg
    }

    fun getAttributes(): HashMap<String, String> {
        return attributes
    }

    /**
     * 获取事件创建时间
     */
    fun getCreateTime(): Long {
        return createTime
    }


}
