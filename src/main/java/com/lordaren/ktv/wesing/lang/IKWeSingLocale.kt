package com.lordaren.ktv.wesing.lang

import android.content.Context

/**
 * The host's language choice for WeSing mode, registered with KServiceManager.
 */
interface IKWeSingLocale {
    fun getLanguageFromLocale(context: Context): String?
}
