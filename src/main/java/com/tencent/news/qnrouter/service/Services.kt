/*
 * Resolves service implementations registered in ServiceMap by service class name and
 * implementation name, creating instances through an APICreator. Every lookup funnels into
 * getInternal. For an unknown service, it either asks the page-fault listener to load the
 * service's module or tells the service listener the service was not found. A known service goes
 * to resolve, which picks the entry and then either reuses or creates a singleton under a lock, or
 * builds a fresh instance. Listeners are held only by soft references. The call variants assert a
 * non-null result, while the get and MayNull variants return null or a default.
 */
package com.tencent.news.qnrouter.service

import com.tencent.news.qnrouter.utils.CheckDuplicateConcurrentHashMap
import com.tencent.news.qnrouter.utils.RouterConfig
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import kotlin.jvm.JvmStatic

object Services {
    /**
     * Key under which the unnamed implementation is stored. resolve also reads this key when
     * implName is null or empty.
     */
    const val DEFAULT_IMPL = "_default_impl_"
    private var serviceListener: Reference<IServiceListener>? = null
    private var pageFaultListener: Reference<IServicePageFaultListener>? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> createInstance(meta: APIMeta, args: APICreator?): T? {
        // A creator passed by the caller takes precedence over the one stored in the meta. With
        // neither, no instance is made and null is returned.
        val creator = args ?: meta.creator
        var instance: Any? = null
        if (creator != null) {
            try {
                // Creation exceptions are printed and swallowed, so a failing creator looks the
                // same to callers as a missing service.
                instance = creator.create(meta.implClazz)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This is an unchecked cast, so a wrong T is not detected here and only surfaces where the
        // caller uses the value.
        return instance as T?
    }

    @JvmStatic
    fun <T> call(clazz: Class<T>): T = get(clazz, DEFAULT_IMPL, null)!!

    @JvmStatic
    fun <T> call(clazz: Class<T>, implName: String?): T = get(clazz, implName, null)!!

    /**
     * Unlike the other call overloads, this one passes the caller's creator. That creator
     * overrides the meta's creator for non-singletons and for the first creation of a singleton.
     */
    @JvmStatic
    fun <T> call(clazz: Class<T>, implName: String?, creator: APICreator?): T = get<T>(clazz.name, implName, creator)!!

    @JvmStatic
    fun <T> callMayNull(clazz: Class<T>, block: Consumer<T>) {
        get(clazz)?.apply(block::apply)
    }

    @JvmStatic
    fun <T> get(clazz: Class<T>, implName: String?): T? {
        return get(clazz, implName, null)
    }

    @JvmStatic
    fun <T> get(clazz: Class<T>): T? {
        return get(clazz, DEFAULT_IMPL, null)
    }

    @JvmStatic
    fun <T> get(clazz: Class<T>, implName: String?, creator: APICreator?): T? {
        return get(clazz.name, implName, creator)
    }

    /**
     * @param name 服务类名
     * @param <T> 需要强转使用，转换出来的类型自己负责准确性
     */
    @JvmStatic
    operator fun <T> get(name: String?): T? {
        return get(name, DEFAULT_IMPL, null)
    }

    /**
     * @param name 服务类名
     * @param implName 实现名
     * @param <T> 需要强转使用，转换出来的类型自己负责准确性
     */
    @JvmStatic
    operator fun <T> get(name: String?, implName: String?): T? {
        return get(name, implName, null)
    }

    @JvmStatic
    operator fun <T> get(name: String?, implName: String?, creator: APICreator?): T? = getInternal(name, implName, creator)

    @JvmStatic
    fun <T, R> getMayNull(clazz: Class<T>, block: Function<T, R?>): R? {
        return get(clazz)?.let { block.apply(it) }
    }

    @JvmStatic
    fun <T, R> getMayNull(clazz: Class<T>, implName: String?, block: Function<T, R?>): R? {
        return get(clazz, implName)?.let(block::apply)
    }

    @JvmStatic
    inline fun <reified T, R> getMayNull(clazz: Class<T>, implName: String?, defaultRet: R? = null, block: (T) -> R?): R? =
        get(clazz, implName)?.let(block) ?: defaultRet

    private fun <T> getInternal(
        serviceName: String?, implName: String?, args: APICreator?
    ): T? {
        val serviceMap = ServiceMap[serviceName]
        // ServiceMap has no entry when nothing was registered for the service, or after unregister
        // removed it. In that case the module map decides which listener hears about the failed
        // lookup.
        return if (serviceMap == null) { // 首先检查是否需要动态加载模块，否则报错
            val moduleName = ServiceMap.getModule(serviceName)
            if (moduleName != null) {
                // Only the listener is notified here; this lookup still returns null whatever the
                // listener does.
                notifyNeedDynamicModule(moduleName, serviceName, implName)
            } else {
                notifyServiceNotFound(serviceName, implName)
            }
            null
        } else {
            resolve(serviceMap, serviceName, implName, args)
        }
    }

    /**
     * @param serviceMap 实现名到[APIMeta]的Map
     * @param serviceName service type name
     * @param implName 实现名, 为空时使用默认实现
     * @param <T> 需要强转使用，转换出来的类型自己负责准确性
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resolve(
        serviceMap: Map<String, APIMeta>, serviceName: String?, implName: String?, args: APICreator?
    ): T? {
        // Null and empty implName both map to DEFAULT_IMPL. For example, get(clazz, "") and
        // get(clazz) read the same entry.
        val instance: Any? = if (implName.isNullOrEmpty()) {
            val apiMeta = serviceMap[DEFAULT_IMPL]
            if (apiMeta != null) {
                if (apiMeta.isSingleton) {
                    // Double-checked creation: the unlocked read skips the lock once a singleton
                    // exists. The second read inside synchronized(apiMeta) stops two threads from
                    // both creating the instance.
                    apiMeta.instance ?: synchronized(apiMeta) {
                        // If creation fails, null is stored as the instance, so the next call
                        // tries to create it again.
                        apiMeta.instance ?: createInstance<Any>(apiMeta, args).apply {
                            apiMeta.instance = this
                        }
                    }
                } else {
                    createInstance<Any>(apiMeta, args)
                }
            } else {
                null
            }
        } else {
            val apiMeta = serviceMap[implName]
            if (apiMeta != null) {
                when (apiMeta.isSingleton) {
                    true -> {
                        apiMeta.instance ?: synchronized(apiMeta) {
                            apiMeta.instance ?: createInstance<Any>(apiMeta, args).apply {
                                apiMeta.instance = this
                            }
                        }
                    }
                    false -> {
                        createInstance<Any>(apiMeta, args)
                    }
                }
            } else {
                null
            }
        }
        // A registered service whose named entry is missing or whose creation failed is also
        // reported as not found.
        if (instance == null) {
            notifyServiceNotFound(serviceName, implName)
        }
        return instance as? T
    }

    /**
     * @deprecated to be deleted
     */
    @Deprecated("to be deleted")
    @JvmStatic
    fun instance(): Services {
        return this
    }

    @JvmStatic
    fun init(isDebuggable: Boolean) {
        RouterConfig.setDebuggable(isDebuggable)
    }

    @JvmStatic
    fun register(name: Class<*>, implName: String?, apiMeta: APIMeta) {
        // The module name is the service's simple name. A null implName is stored under the
        // key DEFAULT_IMPL, which lookups with a null or empty implName read.
        ServiceMap.register(name.simpleName, name, implName ?: DEFAULT_IMPL, apiMeta)
    }

    /**
     * 手动注册
     * register可能会动态更新service对应实现体，请不要缓存service的实现类的引用
     *
     * @param moduleName ModuleName
     * @param name service对象
     * @param implName 实现别名
     * @param apiMeta 实现的包装类
     */
    @JvmStatic
    fun register(moduleName: String, name: Class<*>, implName: String?, apiMeta: APIMeta) {
        ServiceMap.register(moduleName, name, implName ?: DEFAULT_IMPL, apiMeta)
    }

    @JvmStatic
    inline fun <reified T> safeCall(clazz: Class<T>, implName: String? = DEFAULT_IMPL, block: (T) -> Unit) {
        runCatching {
            // Any failure, including a missing service hitting !! or an exception thrown by block,
            // is swallowed by runCatching. A null implName falls back to DEFAULT_IMPL.
            block(get(clazz, implName ?: DEFAULT_IMPL)!!)
        }
    }

    @JvmStatic
    inline fun <reified T, R> safeGet(clazz: Class<T>, implName: String? = DEFAULT_IMPL, defaultRet: R? = null, block: (T) -> R?): R? =
        runCatching {
            // On any exception, including a missing service, defaultRet is returned. A block that
            // returns null yields null rather than defaultRet.
            block(get(clazz, implName ?: DEFAULT_IMPL)!!)
        }.getOrDefault(defaultRet)

    @JvmStatic
    fun setPageFaultListener(listener: IServicePageFaultListener?) {
        // Only a soft reference is kept, so a listener with no other strong reference may be
        // cleared under memory pressure. After that it silently stops receiving callbacks.
        pageFaultListener = SoftReference(listener)
    }

    @JvmStatic
    fun setServiceListener(listener: IServiceListener?) {
        serviceListener = SoftReference(listener)
    }

    /**
     * unregister可能会动态更新service对应实现体，请不要缓存service的实现类的引用
     *
     * @param name service对象name
     */
    @JvmStatic
    fun unregister(name: String) {
        ServiceMap.unregister(name)
    }

    val implMap: Map<String, CheckDuplicateConcurrentHashMap<String, APIMeta>>
        get() = ServiceMap.implMap
    val moduleMap: Map<String, String>
        get() = ServiceMap.moduleMap

    private fun notifyServiceNotFound(serviceName: String?, implName: String?) {
        // A cleared or never-set reference makes this a no-op.
        val listener = serviceListener?.get()
        listener?.onServiceNotFound(serviceName, implName)
    }

    private fun notifyNeedDynamicModule(moduleName: String, serviceName: String?, implName: String?) {
        val pageFaultListener = pageFaultListener?.get()
        pageFaultListener?.onNeedDynamicModule(moduleName, serviceName!!, implName, object : IModuleLoadCallback {
            override fun onLoadSuccess(moduleName: String) {
                println(moduleName)
            }

            override fun onLoadError(moduleName: String, throwable: Throwable?) {
                println(throwable?.message)
            }

            @Throws(ReflectiveOperationException::class)
            override fun initModule(moduleName: String) {
                RouterConfig.initModule(moduleName)
            }
        })
    }
}
