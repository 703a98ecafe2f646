/*
 * Holds the settings of one route request and runs it through an interceptor chain. Builder-style
 * methods return the same instance, and most properties have private setters, so code outside the
 * class can only read them. Extras go into one Bundle that ignores writes once extrasLocked is
 * set, and the starters read fields such as flags, mode, containerId and fragmentTag from it.
 * runInterceptors puts the caller's interceptors inside a fixed order and wraps the caller's
 * callback, so any attached fragment is detached before the result is delivered.
 */
package com.tencent.news.qnrouter.component.request

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.news.chain.Callback2
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Interceptor2
import com.tencent.news.qnrouter.FragmentHelper
import com.tencent.news.qnrouter.base.BaseRequest
import com.tencent.news.qnrouter.base.RouteRegistry
import com.tencent.news.qnrouter.component.Component
import com.tencent.news.qnrouter.component.RouteHost
import com.tencent.news.qnrouter.component.RouteTarget
import com.tencent.news.qnrouter.component.RouterDefaults
import com.tencent.news.qnrouter.component.interceptor.AddUriParamsInterceptor
import com.tencent.news.qnrouter.component.interceptor.ComponentInterceptor
import com.tencent.news.qnrouter.component.interceptor.PathResolveInterceptor
import com.tencent.news.qnrouter.component.interceptor.ThrottleInterceptor
import com.tencent.news.qnrouter.log.LogInterceptor
import com.tencent.news.qnrouter.utils.AsyncExecutor

/**
 * Router框架核心组件
 * @property commitNow 提交命令是否立即更新UI
 * @property isCommitEnabled 提交命令是否生效
 * @property enterAnim 进入动画
 * @property exitAnim 退出动画
 * @property host 页面路由容器
 * @property candidate 要打开的路由指向
 * @property filter 自定义的看是否可消费请求的过滤器
 * @property beforeHooks 要执行在通过路由打开页面前的hooks
 * @property afterHooks 要执行在通过路由打开页面后的hooks
 * @property fragmentTags 清理Fragment时要保留的Fragment的Tag
 * @property source 路由请求发起处的配置名称
 * @property noFallback 找不到页面时不再以隐式Intent重试
 * @property logEnabled 是否加入日志拦截器
 * @property packageName 指定要打开的包名
 * @property flags 路由请求对应的结果Intent的FLAG
 * @property requestCode 启动Activity的requestCode
 * @property requireResolvable 是否需要找到能消费路由请求打开某个页面的activity
 * @property options 用于启动activity用
 * @property originIntent 路由请求的原始Intent
 * @property routeConfig 路由的配置
 * @property pattern 页面路由正则
 * @property target 路由目标
 * @property containerId 展示Fragment的容器id
 * @property fragmentTag Fragment打开后的Tag
 * @property mode 展示Fragment的方式
 * @property isTagged 是否设置了FragmentTag
 * @property targetFragment 路由请求的结果（Fragment）
 */
open class ComponentRequest @JvmOverloads constructor(context: Context, uri: Uri?, source: String?) :
    BaseRequest<Intent>(context, uri) {

    init {
        // A null uri becomes Uri.EMPTY, so getRouteKeys and toString can read scheme, host and
        // path without null checks.
        this.uri = uri ?: Uri.EMPTY
    }

    //region 公共， 页面路由框架将依赖以下的参数进行页面解析、打开页面的逻辑处理

    var commitNow: Boolean = false
        private set
    var enterAnim = -1
        private set
    var exitAnim = -1
        private set
    var isCommitEnabled = true
        private set
    var host: RouteHost? = null
        private set
    var candidate: Component? = null
        private set
    /**
     * The default filter rejects every request until a custom one is set.
     */
    var filter: Function1<ComponentRequest, Boolean> = { false }
        private set
    val beforeHooks = arrayListOf<Function2<ComponentRequest, Component?, Unit>>()
    val afterHooks = arrayListOf<Function2<ComponentRequest, Component, Unit>>()
    var fragmentTags: List<String>? = null
        private set
    private var source: String? = source
    val extras = Bundle()
    private val params = HashMap<String, Any?>()
    var noFallback = false
        private set
    private var logEnabled = false
    var packageName: String? = null
        private set
    var flags = 0
        private set
    var requestCode = -1
        private set
    var requireResolvable = false
        private set
    var options: Bundle? = null
        private set
    var originIntent: Intent? = null
        private set
    /**
     * The default is the shared RouterDefaults registry; it stays in use unless replaced per
     * request.
     */
    var routeConfig: RouteRegistry = RouterDefaults.registry
        private set
    var pattern = "*"
        private set
    var target: RouteTarget? = null
        private set

    //endregion

    //region 仅对部分路由请求有效

    @IdRes
    var containerId = android.R.id.content
        private set
    var fragmentTag: String? = null
        private set
    var isTagged = false
        private set
    /**
     * When true, every extras writer below returns without changing the bundle, and
     * ActivityStarter leaves extras off the intent it builds.
     */
    var extrasLocked = false
        private set
    var mode: Int = 0
        private set

    //endregion

    //region 用于跟踪路由请求的处理

    var targetFragment: Fragment? = null
        private set
    var parentFragment: Fragment? = null
        private set
    var attachedFragment: Fragment? = null
        private set
    var routeName: String? = null
        private set
    var routeAlias: String? = null
        private set

    //endregion

    //region 方法

    open fun putExtras(bundle: Bundle?): ComponentRequest {
        // A null bundle is skipped. Keys already in extras are overwritten by the incoming bundle.
        if (!extrasLocked) {
            bundle?.let { extras.putAll(it) }
        }
        return this
    }

    open fun setOriginIntent(intent: Intent?): ComponentRequest {
        originIntent = intent
        return this
    }

    fun setTargetFragment(fragment: Fragment?): ComponentRequest {
        targetFragment = fragment
        return this
    }

    override fun addInterceptor(interceptor: Interceptor2<*>?): ComponentRequest =
        super.addInterceptor(interceptor) as ComponentRequest

    override fun addInterceptors(list: List<Interceptor2<*>?>?): ComponentRequest =
        super.addInterceptors(list) as ComponentRequest

    override fun withCallback(callback: Callback2<Intent>?): ComponentRequest =
        super.withCallback(callback) as ComponentRequest

    open fun setRouteName(name: String?): ComponentRequest {
        routeName = name
        return this
    }

    fun putParam(key: String, value: Any?): ComponentRequest {
        this.params[key] = value
        return this
    }

    open fun putExtraString(key: String?, value: String?): ComponentRequest {
        // A null value adds nothing, so an earlier value under the same key survives.
        value ?: return this
        if (!extrasLocked) extras.putString(key, value)
        return this
    }

    open fun putExtraBoolean(key: String?, value: Boolean): ComponentRequest {
        if (!extrasLocked) extras.putBoolean(key, value)
        return this
    }

    /**
     * Setting a tag also resets containerId to the content view, so a container chosen before this
     * call is lost; call order matters.
     */
    open fun setFragmentTag(t: String?): ComponentRequest {
        fragmentTag = t
        containerId = android.R.id.content
        isTagged = true
        return this
    }

    /**
     * This only acts when the context is a FragmentActivity and an attached fragment exists that
     * is not already detached. Both chain outcomes call it.
     */
    open fun removeAttachedFragment() {
        if (context !is FragmentActivity) return
        if (attachedFragment != null && !attachedFragment!!.isDetached) {
            FragmentHelper.detach(attachedFragment!!)
        }
    }

    fun getRouteKeys(): Array<String?> {
        return if (!TextUtils.isEmpty(routeName)) {
            arrayOf(routeName, routeAlias)
        } else {
            arrayOf(uri.scheme, uri.host, uri.path, uri.toString())
        }
    }

    open fun runInterceptors() {
        // The log interceptor is appended to the caller's own list, so it runs after the caller's
        // interceptors and before path resolution. Each call appends one more.
        if (logEnabled) {
            interceptors.add(LogInterceptor())
        }

        // Throttling and URI-parameter merging run before any caller interceptor, and path
        // resolution and component handling always run last.
        val list = ArrayList<Interceptor2<*>>().apply {
            add(ThrottleInterceptor())
            add(AddUriParamsInterceptor())
            addAll(interceptors)
            add(PathResolveInterceptor())
            add(ComponentInterceptor())
        }

        // Both outcomes detach the attached fragment before forwarding to the caller's callback,
        // which may be null.
        val chain = Chain(this, list, object : Callback2<Intent> {
            override fun onSuccess(result: Intent?) {
                removeAttachedFragment()
                callbackValue?.onSuccess(result)
            }

            override fun onError(error: Throwable) {
                removeAttachedFragment()
                callbackValue?.onError(error)
            }
        })

        // Starting the chain is handed to AsyncExecutor rather than run inline here, with null as
        // the initial value.
        AsyncExecutor.execute { chain.proceed(null) }
    }

    override fun toString(): String {
        return "uri:${uri}, extra:${extras}, originIntent:${originIntent}"
    }

    //endregion
}
