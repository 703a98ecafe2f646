package com.lordaren.ktv.common.util

/**
 * One entry of a list-valued global configuration item, as Gson reads it from the item's JSON.
 */
class SimpleConfigInfo {
    var name: String? = null
    var key: String? = null
}
