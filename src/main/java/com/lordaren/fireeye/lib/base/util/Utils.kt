package com.lordaren.fireeye.lib.base.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.InflaterInputStream

/**
 * File and compression helpers of the reporter. Compression type 1 is zlib, 2 is gzip.
 */
object Utils {

    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        return file.exists() && file.delete()
    }

    /** Null for an unknown type or a failure. */
    fun zipData(data: ByteArray?, type: Int): ByteArray? {
        if (data == null) {
            return null
        }
        return try {
            val out = ByteArrayOutputStream()
            val stream = when (type) {
                1 -> DeflaterOutputStream(out)
                2 -> GZIPOutputStream(out)
                else -> return null
            }
            stream.use { it.write(data) }
            out.toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    /** Null for an unknown type or data that is not of that type. */
    fun unzipData(data: ByteArray?, type: Int): ByteArray? {
        if (data == null) {
            return null
        }
        return try {
            val input = ByteArrayInputStream(data)
            val stream = when (type) {
                1 -> InflaterInputStream(input)
                2 -> GZIPInputStream(input)
                else -> return null
            }
            stream.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
    }
}
