package com.lordaren.fireeye.lib.base.report

import org.json.JSONObject

/**
 * One report: its JSON data (attached files under "key_fire_eye_af") and the id of its database
 * record, -1 when it has none.
 */
class ReportData(val data: JSONObject, var dbId: Int = -1) {
    override fun toString(): String = "ReportData(dbId=$dbId, data=$data)"
}
