/*
 * The kinds of row; the adapter binds each one to its own tap behavior.
 */
package com.lordaren.ktv.setting.base

enum class DevSettingType {
  TEXT,
  ALERT,
  SWITCH,
  SINGLE_SELECT,
  INPUT_TEXT,
}
