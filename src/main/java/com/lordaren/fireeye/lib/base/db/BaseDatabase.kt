/*
 * Holds one process-wide BaseDatabase built on HitNoteSlice, with tables registered through the
 * companion and a DbHolder created from the instance.
 */
package com.lordaren.fireeye.lib.base.db

import android.content.Context

class BaseDatabase(context: Context) :
    HitNoteSlice(context, "fireeye_base_db", null) {

    companion object {
        @Volatile
        private var instance: BaseDatabase? = null

        @JvmStatic
        fun obtain(context: Context): BaseDatabase {
            // Double-checked locking builds the database once; the context from the first call is
            // the one used, and contexts passed later are ignored.
            return instance ?: synchronized(this) {
                instance ?: BaseDatabase(context).also { instance = it }
            }
        }

        @JvmStatic
        fun registerTable(tableName: String, createSql: String) {
            HitNoteSlice.registerTable(tableName, createSql)
        }

    }

    /**
     * Built during construction from this instance, so each database has its own holder.
     */
    val holder: DbHolder = DbHolder.Factory.create(this)

}
