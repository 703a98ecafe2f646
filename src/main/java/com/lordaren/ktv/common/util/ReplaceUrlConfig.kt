package com.lordaren.ktv.common.util

import com.google.gson.JsonObject

/**
 * The URL replacement rules of the global configuration: by host and by URL part.
 */
class ReplaceUrlConfig(val hostMatch: JsonObject?, val urlContainMatch: JsonObject?)
