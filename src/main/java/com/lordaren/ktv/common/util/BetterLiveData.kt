package com.lordaren.ktv.common.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that may be set from any thread: off the main thread the value is posted.
 * With ignoreNotSet, setting null (no value) is ignored and the last value stays.
 */
open class BetterLiveData<T> : MutableLiveData<T> {
    private val ignoreNotSet: Boolean

    constructor() : super() {
        ignoreNotSet = false
    }

    constructor(value: T, ignoreNotSet: Boolean = false) : super(value) {
        this.ignoreNotSet = ignoreNotSet
    }

    override fun setValue(value: T?) {
        if (value == null && ignoreNotSet) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            super.postValue(value)
        }
    }
}
