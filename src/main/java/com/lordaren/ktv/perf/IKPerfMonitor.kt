/*
 * Declares hooks to set up Cherry, enable strict mode and show the Cherry panel.
 */
package com.lordaren.ktv.perf

import android.app.Application
import androidx.annotation.Keep

@Keep
interface IKPerfMonitor {

    fun initCherry(app: Application)

    fun enableStrictMode()

    fun showCherryPanel()
}
