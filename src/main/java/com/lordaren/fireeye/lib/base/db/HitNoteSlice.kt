package com.lordaren.fireeye.lib.base.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The reporter's SQLite helper: every table registered (name and CREATE statement) before the
 * database is first opened is created with it.
 */
open class HitNoteSlice(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?
) : SQLiteOpenHelper(context, name, factory, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        synchronized(tables) {
            tables.values.forEach { db.execSQL(it) }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val VERSION = 1
        private val tables = LinkedHashMap<String, String>()

        @JvmStatic
        fun registerTable(tableName: String, createSql: String) {
            synchronized(tables) {
                tables[tableName] = createSql
            }
        }
    }
}
