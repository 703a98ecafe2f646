/*
 * Describes one popup: its ID, priority, display rules, payload, task list, container view and
 * owning PopupManager, with a default value for each property.
 */
package com.lordaren.ktv.popup

import android.view.ViewGroup

/**
 * As a data class with var properties, equals and hashCode cover every field, so changing any
 * field changes the hash of an instance already stored in a hash-based collection.
 */
data class PopupInfo(
    var popupId: String = "",  // 弹窗ID
    var priority: Int = 0,  // 弹窗优先级 0
    var type: String = "view",
    var isSingleton: Boolean = true, //是否独占
    var showRemainTime: Long = 0, //显示时长
    var isShowOnce: Boolean = false,  //是否显示一次
    var showNextWhenDismiss:Boolean = true,  //dismiss后是否继续显示后面的弹窗
    var isOutsideTouchable: Boolean = false,  // 是否外部点击关闭
    var data:Any? = null, //弹窗数据
    var from: String? = null,  //来源
    var tasks:MutableList<IPopupView.Task> = mutableListOf(),  //任务列表
    var containerView: ViewGroup? = null,  //弹窗容器
    var isForceShow: Boolean = false, //是否强制显示
    var popupManager:PopupManager? = null, //自己所属的PopupManager
)
