/*
 * Tracks activities and process foreground state in one singleton. Activities are weak keys in
 * per-phase maps, each guarded by its own lock through runSynchronized. ActivityOwner registries
 * are switched off when the maps they watch become empty. ForegroundDispatcher turns onForeground
 * and onBackground into a flag update plus a callback to every registered ForegroundListener.
 */
package com.lordaren.fireeye.lib.base.lifecycle

import android.app.Activity
import android.os.Handler
import com.lordaren.fireeye.lib.base.log.Logger
import com.lordaren.fireeye.lib.base.util.thread.AsyncExecutor
import com.lordaren.fireeye.lib.base.util.thread.LooperManager
import java.util.WeakHashMap

object ProcessLifecycle {

    /**
     * Weak keys let a garbage-collected Activity leave the map without an explicit remove; values
     * written here are always placeholder.
     */
    private val resumedActivities = WeakHashMap<Activity, Any>()

    private val startedActivities = WeakHashMap<Activity, Any>()

    private val createdActivities = WeakHashMap<Activity, Any>()

    private val pausedActivities = WeakHashMap<Activity, Any>()

    private var sendResumed = true
    private var sendStarted = true

    /**
     * Its isOn is true only while the registry is ON and no resumed activity is finishing.
     */
    val foregroundOwner: LifecycleOwner2 = ForegroundChecker()

    private val stateHandler = Handler(LooperManager.getReporterLooper())

    // shared value for the activity maps, only the keys matter
    private val placeholder = Any()

    private val stoppedOwner: LifecycleOwner2 = ActivityOwner()

    private val resumedOwner: LifecycleOwner2 = ActivityOwner()

    private var pendingScene: String? = ""

    private val checkStateTask = Runnable {
        checkActivities()
    }

    private val observers = HashSet<LifecycleOwner2.ForegroundListener>()

    private fun putActivity(
        map: WeakHashMap<Activity, Any>,
        activity: Activity,
    ) = map.put(activity, placeholder)

    /**
     * Locks on the map instance itself, so work on different maps does not contend for one lock.
     */
    private fun <R> WeakHashMap<Activity, Any>.runSynchronized(
        function: (WeakHashMap<Activity, Any>) -> R
    ) = synchronized(this) {
        function(this)
    }

    /**
     * Once no activity is started, resets sendResumed and moves stoppedOwner to OFF, which
     * dispatches onBackground only if it was not already OFF.
     */
    private fun onAllStopped() {
        if (startedActivities.isEmpty()) {
            sendResumed = true
            (stoppedOwner as ActivityOwner).turnOff()
        }
    }

    private fun onAllPaused() {
        // Called after onAllStopped in checkActivities, so a reset of sendResumed there is already
        // visible here.
        if (createdActivities.isEmpty() && sendResumed) {
            sendStarted = true
            (resumedOwner as ActivityOwner).turnOff()
        }
    }

    private fun checkActivities() {
        onAllStopped()
        onAllPaused()
    }

    var currentScene: String? = "default"
        private set

    private var sceneId: String? = null

    @Volatile
    @get:JvmName("isProcessForeground")
    var isProcessForeground: Boolean = false
        private set

    open class ActivityOwner : LifecycleRegistry2(), LifecycleOwner2 {
        open fun turnOff() {
            this.moveToOff()
        }
    }

    class ForegroundChecker : ActivityOwner() {
        /**
         * Example: ON with resumed activities A and B, B finishing, gives false; ON with an empty
         * map gives true.
         */
        override fun isOn(): Boolean = super.isOn() && resumedActivities.runSynchronized { map ->
            map.isEmpty() || map.keys.all { key ->
                key != null && !key.isFinishing
            }
        }
    }

    /**
     * Function objects for runSynchronized, so the put or remove happens under that map's lock.
     */
    private class PutActivity(
        private val activity: Activity,
    ) : (WeakHashMap<Activity, Any>) -> Any? {
        override fun invoke(map: WeakHashMap<Activity, Any>) = putActivity(map, activity)
    }

    private class RemoveActivity(
        private val activity: Activity,
    ) : (WeakHashMap<Activity, Any>) -> Unit {
        /**
         * Emptying whichever map this runs on switches foregroundOwner off.
         */
        override fun invoke(map: WeakHashMap<Activity, Any>) {
            map.remove(activity)
            if (map.isEmpty()) {
                (foregroundOwner as ActivityOwner).turnOff()
            }
        }
    }

    class ForegroundDispatcher : ProcessObserver {

        /**
         * Returns early when already foreground; otherwise logs the scene and queues a task that
         * sets the flag and notifies every listener under the observers lock.
         */
        private fun dispatchForeground() {
            if (isProcessForeground) {
                return
            }
            Logger.info(
                "FireEye.ProcessLifecycle",
                "onForeground... visibleScene[${ProcessLifecycle.currentScene}@${ProcessLifecycle.sceneId}]"
            )

            AsyncExecutor.execute {
                isProcessForeground = true
                synchronized(observers) {
                    observers.forEach { it.onForegroundChanged(true) }
                }
            }
        }

        private fun dispatchBackground() {
            if (!isProcessForeground) {
                return
            }
            Logger.info(
                "FireEye.ProcessLifecycle",
                "onBackground... visibleScene[${ProcessLifecycle.currentScene}@${ProcessLifecycle.sceneId}]"
            )

            AsyncExecutor.execute {
                isProcessForeground = false
                synchronized(observers) {
                    observers.forEach { it.onForegroundChanged(false) }
                }
            }
        }

        override fun onForeground() {
            dispatchForeground()
        }

        override fun onBackground() {
            dispatchBackground()
        }
    }
}
