/*
 * Ends the chain by finding the Component to open for a ComponentRequest and starting it. The
 * request's route keys are tried in order against its route registry. If none resolves,
 * RouteUtils.preload runs and the search is repeated once; a failed preload fails the chain. start
 * falls back to the request's own candidate when its filter allows, picks a starter by component
 * type, runs the request hooks, and reports the starter's outcome through chain.complete or
 * chain.fail, never chain.proceed.
 */
package com.tencent.news.qnrouter.component.interceptor

import android.content.Intent
import android.text.TextUtils
import com.tencent.news.chain.Callback2
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Request
import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.base.RouteRegistry
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.RouteTarget
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.component.starter.ActivityStarter
import com.tencent.news.qnrouter.component.starter.FragmentStarter
import com.tencent.news.qnrouter.component.starter.Starter
import com.tencent.news.qnrouter.component.starter.VirtualPageStarter
import com.tencent.news.qnrouter.utils.RouteUtils

/**
 * 组件路由跳转
 */
class ComponentInterceptor : BaseInterceptor<Intent>() {
    public override fun handle(request: Request<Intent?>, chain: Chain<Intent?>, intent: Intent?) {
        // The cast throws ClassCastException for any other request type, so this interceptor can
        // only sit on chains that carry a ComponentRequest.
        val req = request as ComponentRequest
        resolve(req, req.target, chain)
    }

    private fun resolve(
        req: ComponentRequest,
        target: RouteTarget?,
        chain: Chain<Intent?>
    ) {
        val component: Component? = findCandidate(
            req.getRouteKeys(), req.routeConfig,
            target, req
        )
        if (component == null) {
            // Nothing found, so preload and search again. If preload fails, the chain is failed.
            RouteUtils.preload(req) { success: Boolean, _: String?, throwable: Throwable? ->
                if (success) {
                    val current =
                        findCandidate(req.getRouteKeys(), req.routeConfig, target, req)
                    // The second search can still give null; start then falls back to the
                    // request's own candidate.
                    start(current, req, chain)
                } else {
                    chain.fail(throwable ?: RuntimeException("preload failed"))
                }
            }
        } else {
            start(component, req, chain)
        }
    }

    private fun findCandidate(
        keys: Array<String?>,
        registry: RouteRegistry,
        target: RouteTarget?,
        req: ComponentRequest
    ): Component? {
        var selector = target
        var candidate: Component? = null
        // Returns the first non-null match. Null keys are skipped, and if nothing matches, the
        // result is null.
        for (key in keys) {
            if (key != null) {
                // Reset on every key, so clearing the selector for one key does not carry over to
                // the next.
                selector = target
                // 仅在通配或与请求的 pattern 一致时才使用指定的选择器
                if (!TextUtils.equals(req.pattern, "*")
                    && !TextUtils.equals(key, req.pattern)
                ) {
                    // The selector is cleared for this key only.
                    selector = null
                }
                candidate = registry.resolve(key, selector, req, -1)
                if (candidate != null) {
                    return candidate
                }
            }
        }
        return candidate
    }

    private fun resolveDefault(req: ComponentRequest): Component? {
        // Gives null when the request's filter rejects it.
        return (if (req.filter(req)) req.candidate else null)
    }

    private fun starterFor(component: Component?): Starter {
        // A null component, or any type other than 2 or 3, gets an ActivityStarter.
        return when (if ((component == null)) 1 else component.type) {
            2 -> FragmentStarter()
            3 -> VirtualPageStarter()
            else -> ActivityStarter()
        }
    }

    private fun start(component: Component?, req: ComponentRequest, chain: Chain<Intent?>) {
        var component = component
        if (component == null) {
            component = resolveDefault(req)
        }
        val starter = starterFor(component)
        // A tagged request that ends on a type-1 component is marked as a fallback jump and opened
        // without animation.
        if (req.isTagged && component != null && component.type == 1) {
            req.putParam("fallback_jump", true)
            req.putExtraBoolean("no_animation", true)
        }
        // Before-hooks run on every start, even with a null component. After-hooks run only for a
        // fallback component. Both run before the starter is called.
        for (hook in req.beforeHooks) {
            hook(req, component)
        }
        if (component != null && component.isFallback) {
            for (hook in req.afterHooks) {
                hook(req, component)
            }
        }
        starter.start(req, component, object : Callback2<Intent> {
            public override fun onSuccess(intent: Intent?) {
                chain.complete(intent)
            }

            public override fun onError(throwable: Throwable) {
                chain.fail(throwable)
            }
        })
    }
}
