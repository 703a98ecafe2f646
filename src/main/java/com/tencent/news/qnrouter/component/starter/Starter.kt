package com.tencent.news.qnrouter.component.starter

import android.content.Intent
import com.tencent.news.chain.Callback2
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * Opens a resolved component (activity, fragment or virtual page) and reports through callback.
 */
interface Starter {
    fun start(request: ComponentRequest, candidate: Component?, callback: Callback2<Intent>)
}
