package com.tencent.news.qnrouter.service

import com.tencent.news.qnrouter.utils.CheckDuplicateConcurrentHashMap
import com.lordaren.ktv.download.unify.UnifyDownloader
import com.tencent.news.qnrouter.utils.RouterConfig
import quavolix.common.download.protocol.DownloadService
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object ServiceMap {
    /**
     * The outer key is the service class name. The inner map goes from impl name to APIMeta.
     */
    private val serviceImplMap: ConcurrentHashMap<String, CheckDuplicateConcurrentHashMap<String, APIMeta>> = ConcurrentHashMap(1024)
    private val serviceModuleMap = CheckDuplicateConcurrentHashMap<String, String>(512) //service-> module的map

    init {
        // The implementations the build registers for their services, named as its table names
        // them: the downloader DownloaderMgr asks for under "unify_impl_".
        autoRegister(DownloadService::class.java, "unify_impl_", APIMeta(UnifyDownloader::class.java, true))
    }

    private fun registerImpl(service: Class<*>, implName: String, apiMeta: APIMeta, checkDuplicate: Boolean) {
        // The inner map is created on a service's first registration. getOrPut puts that new map
        // into serviceImplMap only if no other map is there yet.
        val sameService = serviceImplMap.getOrPut(service.name) { CheckDuplicateConcurrentHashMap() }
        sameService.putWithCheck(implName, apiMeta, checkDuplicate)
        serviceImplMap[service.name] = sameService
    }

    private fun registerModule(service: Class<*>, moduleName: String, checkDuplicate: Boolean) {
        serviceModuleMap.putWithCheck(service.name, moduleName, checkDuplicate)
    }

    @Throws(IllegalStateException::class)
    @JvmStatic
    fun autoRegister(serviceClass: Class<*>, implName: String, apiMeta: APIMeta) {
        // Duplicate checking follows RouterConfig here. Manual register always passes false
        // instead.
        registerImpl(serviceClass, implName, apiMeta, RouterConfig.isCheckDuplicate())
    }

    @Throws(IllegalStateException::class)
    @JvmStatic
    fun autoRegisterModule(serviceClass: Class<*>, moduleName: String) {
        registerModule(serviceClass, moduleName, RouterConfig.isCheckDuplicate())
    }

    @JvmStatic
    operator fun get(serviceName: String?): Map<String, APIMeta>? {
        return serviceImplMap[serviceName]
    }

    @JvmStatic
    fun getModule(serviceName: String?): String? {
        return serviceModuleMap.get(serviceName)
    }

    /**
     * 手动注册
     *
     * @param moduleName 模块名
     * @param serviceClass service对象
     * @param implName 实现别名
     * @param apiMeta 实现的包装类
     */
    @JvmStatic
    fun register(moduleName: String, serviceClass: Class<*>, implName: String, apiMeta: APIMeta) {
        registerModule(serviceClass, moduleName, false)
        registerImpl(serviceClass, implName, apiMeta, false)
    }

    /**
     * unregister可能会动态更新service对应实现体，请不要缓存service的实现类的引用
     *
     * @param serviceName service对象name
     */
    @JvmStatic
    fun unregister(serviceName: String) {
        // Drops every implementation and the module mapping together. A later lookup then goes to
        // notifyServiceNotFound, not the dynamic-module path.
        serviceImplMap.remove(serviceName)
        serviceModuleMap.remove(serviceName)
    }

    val implMap: Map<String, CheckDuplicateConcurrentHashMap<String, APIMeta>>
        get() = serviceImplMap
    val moduleMap: Map<String, String>
        get() = serviceModuleMap
}
