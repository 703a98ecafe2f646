package com.lordaren.fireeye.lib.base.db

import android.database.sqlite.SQLiteOpenHelper

/**
 * Gives the reporter's database to its users.
 */
class DbHolder private constructor(val helper: SQLiteOpenHelper) {

    object Factory {
        fun create(helper: SQLiteOpenHelper): DbHolder = DbHolder(helper)
    }
}
