/*
 * Passes log file uploads to an Impl that is looked up by reflection on the first upload call. If
 * that lookup fails, it falls back to NoopImpl, which only reports a disabled Gate through the
 * callback. The lookup runs once, and later calls reuse whatever impl it produced. Callers learn
 * the outcome only through Callback.onResult.
 */
package com.lordaren.fireeye.lib.base.cosupload

import com.lordaren.fireeye.lib.base.log.Logger
import java.io.File

/**
 * 日志cos上传能力
 */
object CosUpload {

    interface Impl {
        fun upload(file: File, bizDomain: BizDomain, expuid: String, callback: Callback?)
    }

    interface Callback {
        fun onResult(gate: Gate)
    }

    /**
     * 是否上传过程中会使用这些配置
     */
    interface Gate {
        fun isEnabled(): Boolean
    }

    // cos上传详细配置
    class CosUploadConfig(
        private val enable: Boolean,
        private val region: String?,
        private val secretId: String?,
        private val secretKey: String?,
        private val bucket: String?,
        private val debuggable: Boolean = false,
        private val useHttps: Boolean = false,
        private val divisionThreshold: Long = 1024 * 1024L,
    )

    class NoopImpl : Impl {
        class DisabledGate : Gate {
            override fun isEnabled(): Boolean {
                return false
            }
        }

        /**
         * Returns the disabled result at once on the calling thread and never reads the file; with
         * a null callback the call does nothing.
         */
        override fun upload(file: File, bizDomain: BizDomain, expuid: String, callback: Callback?) {
            callback?.onResult(DisabledGate())
        }
    }

    private var impl: Impl = NoopImpl()

    private val defaultConfig = CosUploadConfig(false, null, null, null, null)
    private var config = defaultConfig

    private var implLoaded = false

    fun upload(file: File, bizDomain: BizDomain, expuid: String, callback: Callback?) {
        // implLoaded is set even when the lookup throws, so a failed lookup leaves NoopImpl in
        // place for the rest of the process.
        if (!implLoaded) {
            // 首次上传时通过反射查找实际实现，找不到则使用空实现
            try {
                val implBridgeClz = Class.forName("com.lordaren.fireeye.cosupload.ImplBridge")
                val method = implBridgeClz.getDeclaredMethod("getImpl")
                method.isAccessible = true
                // invoke(null) requires getImpl to be static; a null or non-Impl result throws
                // here and is caught below.
                impl = method.invoke(null) as Impl
            } catch (t: Throwable) {
                Logger.e("CosUpload", "[init] find impl by reflect fail", t)
            }
            implLoaded = true
        }
        impl.upload(file, bizDomain, expuid, callback)
    }
}
