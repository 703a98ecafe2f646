/*
 * Data for one developer-setting row; the adapter reads its type, text, choices and selected key,
 * and calls confirmAction.
 */
package com.lordaren.ktv.setting.base

class DevSettingItem(
  val title: String,
  val type: DevSettingType,
  val items: LinkedHashMap<String, String> = LinkedHashMap(),

  val initAction: (() -> String?)? = null,
  val confirmAction: ((String) -> Unit)? = null,
  var desc: String? = null,
  val detailMsg: String? = null,

  var selectedKey: String? = null
)
