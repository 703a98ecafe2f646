/*
 * Wraps a prefetch as a no-argument function; each call passes the owner's current request and
 * component to the presenter.
 */
package com.tencent.news.qnrouter.component.prefetcher

import com.tencent.news.qnrouter.component.PrefetchPresenter

internal class PrefetchAction(
    private val presenter: PrefetchPresenter,
    private val owner: Prefetcher) : Function0<Unit> {
    override fun invoke() {
        presenter.prefetch(owner.request(), owner.component())
    }

}
