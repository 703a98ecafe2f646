/*
 * Stores dispatchers, aliases and provider resolvers in concurrent maps keyed by route string, and
 * answers lookups from them. Registration builds a Dispatcher for a new key or extends the
 * existing one. resolve then asks that dispatcher to pick a Component for the request and page.
 * Provider lookups call the key's resolver with that resolver's own selector and the request.
 */
package com.tencent.news.qnrouter.base

import androidx.annotation.IntRange
import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.ComponentResolver
import com.tencent.news.qnrouter.component.Dispatcher
import com.tencent.news.qnrouter.component.RouteTarget
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.component.starter.IVirtualPage
import com.tencent.news.qnrouter.utils.CheckDuplicateConcurrentHashMap
import java.util.concurrent.ConcurrentHashMap

abstract class RouteRegistry {

    private val routes = CheckDuplicateConcurrentHashMap<String, Dispatcher>(512)
    private val aliases = CheckDuplicateConcurrentHashMap<String, String>(512)
    private val providers = ConcurrentHashMap<String, ComponentResolver>(512)

    open fun resolve(
        key: String,
        policyWrapper: RouteTarget?,
        request: ComponentRequest?,
        page: Int
    ): Component? {
        // An unknown key gives null without calling any dispatcher.
        return routes[key]?.dispatch(policyWrapper, request, page)
    }

    open fun resolveAlias(key: String): String? = aliases[key]
    open fun resolveProvider(
        key: String,
        request: ComponentRequest?
    ): String? {
        // With no resolver for the key the result is null. Otherwise the resolver is given its own
        // selector.
        val resolver = providers[key] ?: return null
        return resolver.resolve(resolver.getSelector(), request)
    }

    open fun resolveInterceptors(key: String): List<Interceptor2<*>?>? {
        return routes[key]?.interceptors
    }

    open fun resolveProviderInterceptors(
        key: String,
        request: ComponentRequest?
    ): List<BaseInterceptor<*>?>? {
        val resolver = providers[key] ?: return null
        return resolver.resolveInterceptors(resolver.getSelector(), request)
    }

    open fun register(
        key: String,
        candidateName: String,
        @IntRange(from = 1, to = 3) pageParentKey: Int,
        policyWrapper: RouteTarget?,
        vararg interceptors: Interceptor2<*>?
    ) {
        // Registers with no virtual page.
        registerPage(key, candidateName, null, pageParentKey, policyWrapper, *interceptors)
    }

    fun registerPage(
        key: String,
        candidateName: String,
        virtualPage: IVirtualPage?,
        @IntRange(from = 1, to = 3) whiteKey: Int,
        policyWrapper: RouteTarget?,
        vararg interceptors: Interceptor2<*>?
    ) {
        var dispatcher = routes[key]
        val component = Component.create(candidateName, virtualPage, false, whiteKey)

        // A later registration under the same key adds its component as another candidate to the
        // existing dispatcher and passes its interceptors through setInterceptors. It changes the
        // selector only when policyWrapper is non-null, so a null keeps the earlier selector.
        if (dispatcher == null) {
            dispatcher = Dispatcher(component, policyWrapper, *interceptors)
        } else {
            dispatcher.candidates.add(component)
            dispatcher.setInterceptors(*interceptors)
            if (policyWrapper != null) {
                dispatcher.setSelector(policyWrapper)
            }
        }
        // This write stores a newly built dispatcher. For an existing key it puts the same, now
        // mutated, object again.
        routes[key] = dispatcher
    }
}
