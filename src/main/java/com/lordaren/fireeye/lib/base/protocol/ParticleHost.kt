package com.lordaren.fireeye.lib.base.protocol

import android.app.Application
import com.google.gson.Gson
import com.lordaren.fireeye.lib.base.report.ReportData
import org.json.JSONArray
import org.json.JSONObject

/**
 * The report protocol: a request package is the app's identity with the reports' data, and
 * packages travel as UTF-8 JSON.
 */
object ParticleHost {

    /** Null when there is no application to describe. */
    fun buildPerfRequestPkg(application: Application?, reports: List<ReportData>): JSONObject? {
        if (application == null) {
            return null
        }
        val data = JSONArray()
        reports.forEach { data.put(it.data) }
        return JSONObject()
            .put("package", application.packageName)
            .put("data", data)
    }

    fun encode(pkg: JSONObject): ByteArray = pkg.toString().toByteArray(Charsets.UTF_8)

    /** Null when the bytes are not a package of that type. */
    fun <T> decode(bytes: ByteArray, clazz: Class<T>): T? = try {
        Gson().fromJson(String(bytes, Charsets.UTF_8), clazz)
    } catch (e: Exception) {
        null
    }
}
