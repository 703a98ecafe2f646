/*
 * Routes a request to a virtual page instead of an activity or fragment. It uses the candidate's
 * existing page object, or builds one from the class name by reflection. It hands over the request
 * and callback only if the page implements IVirtualPage.
 */
package com.tencent.news.qnrouter.component.starter

import android.content.Intent
import com.tencent.news.chain.Callback2
import com.tencent.news.qnrouter.base.ErrorMessages
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.RouterException
import com.tencent.news.qnrouter.component.request.ComponentRequest

class VirtualPageStarter : Starter {
    override fun start(request: ComponentRequest,
                       candidate: Component?,
                       callback: Callback2<Intent>) {
        // Without a candidate, there is no page or class name to use, so the route fails with 404.
        if (candidate == null) {
            callback.onError(RouterException(404, ErrorMessages.describeCode(404)))
            return
        }
        try {
            var page: Any? = candidate.page
            if (page == null) {
                // The first constructor returned by reflection is invoked with no arguments. A
                // class whose constructors need arguments throws here and ends in the 404 branch
                // below.
                page = (Class.forName(candidate.name).constructors[0].newInstance())
            }
            if (page is IVirtualPage) {
                page.start(request, callback)
            } else {
                callback.onError(RouterException(404, "virtualPage not found"))
            }
        } catch (e: Exception) {
            // Every failure, including class lookup and construction, is reported as 404 with the
            // cause attached.
            callback.onError(RouterException(404, e.message, e))
        }
    }
}
