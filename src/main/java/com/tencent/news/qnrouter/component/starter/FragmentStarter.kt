/*
 * Shows, hides or removes a fragment for a component request and reports the outcome through a
 * callback. start picks the fragment by request mode: it creates one, reuses one found by tag, or
 * only looks one up. It then finds a FragmentManager from the parent fragment, the context or the
 * route host. It first clears the manager as the request's flags and kept tags ask, then commits a
 * transaction that matches the mode. The fragment is handed back through setTargetFragment, and
 * the success callback receives null.
 */
package com.tencent.news.qnrouter.component.starter

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tencent.news.chain.Callback2
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.RouteHost
import com.tencent.news.qnrouter.component.RouterException
import com.tencent.news.qnrouter.component.request.ComponentRequest
import com.tencent.news.qnrouter.utils.FragmentFactory

class FragmentStarter : Starter {

    private fun createFragment(context: Context, candidate: Component,
                               bundle: Bundle?): Fragment? {
        return FragmentFactory.create(context, candidate.name, bundle)
    }

    /**
     * The lookup order is the context itself, then the host's context, then one level of
     * baseContext. A wrapper around a wrapper is not unwrapped further and yields null.
     */
    private fun resolveFragmentActivity(context: Context, host: RouteHost?): FragmentActivity?
 {
        var ctx: Context = context
        if (ctx is FragmentActivity) {
            return ctx
        }
        val hostContext = host?.context
        if (hostContext is FragmentActivity) {
            return hostContext
        }
        if (ctx is ContextWrapper) {
            val base = ctx.baseContext
            if (base is FragmentActivity) {
                ctx = base
            } else {
                return null
            }
        } else {
            return null
        }
        return ctx
    }

    /**
     * The parent fragment's child manager takes priority; the activity's support manager is used
     * only without a parent fragment.
     */
    private fun resolveFragmentManager(request: ComponentRequest): FragmentManager? {
        val host = request.host
        val activity = resolveFragmentActivity(request.context, host)
        val fragment = request.parentFragment
        return (fragment?.childFragmentManager ?: null) ?: activity?.supportFragmentManager
    }

    /**
     * 清理fragmentManager上所有的Fragments
     */
    private fun removeAllFragments(manager: FragmentManager) {
        val fragments = manager.fragments
        if (fragments.isNotEmpty()) {
            val transaction = manager.beginTransaction()
            // Zero animations make the bulk removal happen without transitions.
            transaction.setCustomAnimations(0, 0)
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * When a fragment with the request's tag already exists, it is shown, and the fragment passed
     * in is not added.
     */
    private fun addOrShowFragment(
        manager: FragmentManager,
        transaction: FragmentTransaction, fragment: Fragment, request: ComponentRequest
    ) {
        val existing = manager.findFragmentByTag(request.fragmentTag)
        if (existing == null) {
            transaction.add(request.containerId, fragment, request.fragmentTag)
        } else {
            transaction.show(existing)
        }
    }

    /**
     * The walk runs from the last fragment backward and stops at the first kept tag. For fragments
     * tagged A, B, C with B kept, C is removed and A stays even though it is not listed.
     */
    private fun removeFragmentsExcept(manager: FragmentManager, list: List<String>) {
        val fragments = manager.fragments
        if (fragments.isNotEmpty()) {
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(0, 0)
            var i = fragments.size - 1
            while (i > -1 && !list.contains(fragments[i].tag)) {
                transaction.remove(fragments[i])
                i--
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK removes every fragment and resets the host. The kept-tag pass then
     * runs on the same manager.
     */
    private fun prepareFragmentManager(request: ComponentRequest, manager: FragmentManager) {
        if ((request.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            removeAllFragments(manager)
            val host = request.host
            host?.reset()
        }
        val list = request.fragmentTags
        if (list != null) {
            removeFragmentsExcept(manager, list)
        }
    }

    private fun commitFragment(
        request: ComponentRequest, manager: FragmentManager, fragment: Fragment)
 {
        val transaction = manager.beginTransaction()
        // -1 means no animation was requested and maps to 0, the value FragmentTransaction treats
        // as none.
        transaction.setCustomAnimations(
            if (request.enterAnim != -1) request.enterAnim else 0,
            if (request.exitAnim != -1) request.exitAnim else 0
        )
        if (fragment is DialogFragment) {
            // DialogFragment.show commits the transaction itself, so mode and commitNow do not
            // apply to dialogs.
            fragment.show(transaction, request.fragmentTag)
        } else {
            // Modes: 1 adds, 3 replaces, 4 hides and 5 removes the given fragment. 6 leaves the
            // transaction empty. Mode 2 and any other value add the fragment, or show an existing
            // one with the same tag.
            when(request.mode) {
                1 -> transaction.add(request.containerId, fragment, request.fragmentTag)
                2 -> addOrShowFragment(manager, transaction, fragment, request)
                3 -> transaction.replace(request.containerId, fragment, request.fragmentTag)
                4 -> transaction.hide(fragment)
                5 -> transaction.remove(fragment)
                6 -> Unit
                else -> addOrShowFragment(manager, transaction, fragment, request)
            }

            if (request.commitNow) {
                transaction.commitNowAllowingStateLoss()
            } else {
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun start(request: ComponentRequest, candidate: Component?, callback: Callback2<Intent>) {
        val context = request.context
        try {
            candidate ?: run {
                callback.onError(RouterException(404, "candidate is null"))
                return
            }
            val bundle = request.extras
            val manager = resolveFragmentManager(request)
            var fragment: Fragment? = null
            var result = true
            // Modes 4 and 5 never create a fragment, only find it by tag. Mode 6 creates one
            // without extras and skips the commit.
            when (request.mode) {
                1 -> fragment = createFragment(context, candidate, bundle)
                2 -> fragment = FragmentFactory.find(manager, request.fragmentTag) ?: createFragment(context, candidate, bundle)
                4, 5 -> fragment = FragmentFactory.find(manager, request.fragmentTag)
                6 -> {
                    fragment = createFragment(context, candidate, null)
                    result = false
                }
                else -> fragment = createFragment(context, candidate, bundle)
            }
            // The manager and the fragment are checked only after fragment lookup, so either null
            // reports 400 and nothing is committed.
            if (manager == null) {
                callback.onError(RouterException(400, "could not find fragmentManager, context:$context"))
            } else if (fragment == null) {
                callback.onError(
                    RouterException(
                        400, "could not find fragment, tag:${request.fragmentTag}"
                    )
                )
            } else {
                if (result) {
                    prepareFragmentManager(request, manager)
                    commitFragment(request, manager, fragment)
                }
                // The fragment is returned through the request, not the callback, which always
                // receives null on success.
                request.setTargetFragment(fragment)
                callback.onSuccess(null)
            }
        } catch (e: Fragment.InstantiationException) {
            callback.onError(
                RouterException(404, e.message, e)
            )
        } catch (e: Exception) {
            Log.e("Router", e.message, e)
            callback.onError(RouterException(600, e.message, e))
        }
    }
}
