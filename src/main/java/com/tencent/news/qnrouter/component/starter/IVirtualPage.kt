/*
 * Contract for pages that handle a route in their own code and report the outcome through the
 * given callback.
 */
package com.tencent.news.qnrouter.component.starter

import android.content.Intent
import androidx.annotation.Keep
import com.tencent.news.chain.Callback2
import com.tencent.news.qnrouter.component.request.ComponentRequest

@Keep
interface IVirtualPage {
    fun start(request: ComponentRequest, callback: Callback2<Intent>)
}
