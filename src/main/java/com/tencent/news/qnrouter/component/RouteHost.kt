package com.tencent.news.qnrouter.component

import android.content.Context

/**
 * The page container a request opens fragments in.
 */
interface RouteHost {
    val context: Context?

    /** Forgets the pages it holds, when a request clears the task. */
    fun reset()
}
