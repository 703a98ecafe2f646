/*
 * Turns a component request into an Intent and starts an activity, reporting the outcome as an
 * HTTP-like code. start builds the intent first: an explicit class when a candidate is known,
 * otherwise an implicit intent shaped by a package-manager query. It then launches once. On 404 it
 * may retry with the package cleared and a VIEW action, and it stores the final code in the intent
 * extras before calling back. The requireResolvable field is shared state that start copies from
 * each request before launching.
 */
package com.tencent.news.qnrouter.component.starter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.tencent.news.chain.Callback2
import com.tencent.news.qnrouter.base.ErrorMessages
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.RouterException
import com.tencent.news.qnrouter.component.request.ComponentRequest

open class ActivityStarter : Starter {
    /**
     * This is instance state, so it holds the value from the most recent start call on this
     * starter.
     */
    private var requireResolvable = false

    /**
     * The result is 404 when resolution is required but nothing matches, or when the system throws
     * ActivityNotFoundException. It is 200 once the start call returns. A SecurityException passes
     * through to start.
     */
    private fun launchIntent(context: Context, intent: Intent, request: ComponentRequest): Int {
        if (!canResolve(context, intent)) {
            return 404
        }
        return try {
            startActivityWithTransition(
                context,
                intent,
                request.requestCode,
                request.options,
                request.enterAnim,
                request.exitAnim)

            200
        } catch (e: ActivityNotFoundException) {
            404
        }
    }

    /**
     * With a candidate, the intent names its class inside the resolved package. Without one, the
     * package manager is queried. When any activity matches, extras are dropped and the package is
     * cleared, so the intent becomes implicit. If the first match is the activity class of the
     * current context, the data URI is rebuilt with its scheme replaced.
     */
    private fun buildIntent(request: ComponentRequest, candidate: Component?): Intent {
        val intent = Intent()
        val uri = request.uri
        if (request.flags != 0) {
            intent.flags = request.flags
        }
        if (!request.extrasLocked) {
            intent.putExtras(request.extras)
        }
        val packageName = resolvePackageName(request)
        intent.`package` = packageName
        intent.data = uri

        if (candidate != null) {
            intent.setClassName(packageName, candidate.name)
        } else {
            val list = queryActivities(request.context, intent)
            if (list.isNotEmpty()) {
                val info = list[0]
                if (intent.extras != null) {
                    intent.replaceExtras(null as Bundle?)
                }
                intent.`package` = null
                if (info.activityInfo != null
                    && TextUtils.equals(info.activityInfo.name, request.context::javaClass.get().name)) {
                    intent.data = uri.buildUpon()
                        ?.scheme("")
                        ?.build()
                }
            }
        }
        return intent
    }

    /**
     * An empty or null requested package falls back to the app's own package name.
     */
    private fun resolvePackageName(request: ComponentRequest): String {
        val context = request.context
        return if (TextUtils.isEmpty(request.packageName)) context.packageName else request.packageName!!
    }

    /**
     * A request code of -1 means a plain start, and any other value starts for a result.
     * Transitions are overridden only when both animations are at least 0, and both default to -1.
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    @Throws(ActivityNotFoundException::class, SecurityException::class)
    private fun startActivityWithTransition(context: Context,
                                            intent: Intent, requestCode: Int, bundle: Bundle?, enterAnim: Int, exitAnim: Int) {
        if (context is Activity) {
            if (requestCode == -1) {
                context.startActivity(intent, bundle)
            } else {
                context.startActivityForResult(intent, requestCode, bundle)
            }

            if (enterAnim >= 0 && exitAnim >= 0) {
                context.overridePendingTransition(enterAnim, exitAnim)
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, bundle)
        }
    }

    /**
     * When resolution is not required this is always true, and a missing activity then shows up
     * only as ActivityNotFoundException.
     */
    private fun canResolve(context: Context, intent: Intent): Boolean {
        return !requireResolvable || queryActivities(context, intent).isNotEmpty()
    }

    private fun queryActivities(context: Context, intent: Intent): List<ResolveInfo> {
        return context.packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
    }

    override fun start(request: ComponentRequest, candidate: Component?, callback: Callback2<Intent>) {
        try {
            val intent = buildIntent(request, candidate)
            // This is set after buildIntent and before the first launch, so both launch attempts
            // use this request's setting.
            requireResolvable = request.requireResolvable
            val noFallback = request.noFallback
            var resultCode = launchIntent(request.context, intent, request)
            // Example: an explicit intent to an absent class returns 404. With noFallback false,
            // the retry sends it without a package and with ACTION_VIEW if no action was set.
            if (resultCode == 404 && !noFallback) {
                intent.`package` = null
                if (TextUtils.isEmpty(intent.action)) {
                    intent.action = Intent.ACTION_VIEW
                }
                resultCode = launchIntent(request.context, intent, request)
            }
            intent.putExtra("_r_result_code_", resultCode)
            // Only 0 and 200 count as success, and the success callback receives the intent
            // carrying the code.
            if ((resultCode != 0) && (resultCode != 200)) {
                callback.onError(RouterException(resultCode, ErrorMessages.describeCode(resultCode)))
            } else {
                callback.onSuccess(intent)
            }
        } catch (e: SecurityException) {
            // Security failures map to 403. Any other exception maps to 600, with the stack trace
            // as the message.
            callback.onError(RouterException(403, ErrorMessages.describeCode(403)))
        } catch (e: Exception) {
            callback.onError(RouterException(600, Log.getStackTraceString(e)))
            Log.e("Router", e.message, e)
        }
    }
}
