/*
 * Builds the ordered chain of play-request steps for one song. The chain depends on a forced-auth
 * flag, the song's offline flag, its numeric song type and a player config switch for the
 * record-audio permission check. The caller's result lambda goes into the CallbackInterceptor for
 * the typed chains. Listener creation and loader type are the same as in CheckAuthPreLoader.
 */
package com.lordaren.ktv.player.preload.tv

import android.Manifest
import android.os.Handler
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.AppFlags
import com.lordaren.ktv.common.util.CommonUtil
import com.lordaren.ktv.player.AudioPreLoaderType
import com.lordaren.ktv.player.preload.AbsPlayPreLoader
import com.lordaren.ktv.player.preload.PlayPreLoaderCallback
import com.lordaren.ktv.player.preload.PreLoaderListener
import com.lordaren.ktv.player.preload.common.CallbackInterceptor
import com.lordaren.ktv.player.preload.common.LoadBackupMvInterceptor
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.ktv.KtvPlayRequestStep
import privinix.support.video.preload.PermissionCheckStep
import privinix.support.video.preload.ResourcePreloadStep

class TvPreLoader(handler: Handler) : AbsPlayPreLoader(handler) {
    override fun createInterceptors(
        songInfoObject: SongInfoObject,
        result: (PlayPreLoaderEvent) -> Unit,
    ): List<KtvPlayRequestStep> {
        val commonUtils = CommonUtil

        // Without forced auth, offline songs go straight to resource preloading. With forced auth,
        // the offline shortcut is bypassed and query skipping is turned off, so the song goes
        // through the typed chain below.
        if (!AppFlags.FORCE_AUTH) {
            if (songInfoObject.isOfflinePlay) {
                return listOf(ResourcePreloadStep())
            }
        } else {
            songInfoObject.setSkipQuerySong(false)
        }

        // Holds the permissions handed to PermissionCheckStep: RECORD_AUDIO when the config
        // enables the check, otherwise an empty array.
        val steps: Array<String> =
            if (KtvPlayerConfig.getInstance().isEnableRecordPermissionCheck) arrayOf(Manifest.permission.RECORD_AUDIO) else arrayOf()

        return when {
            // Types 0 and 3 get the full chain: callback, backup MV load, permission check, then
            // resource preload. For example, type 3 with the config check off still includes
            // PermissionCheckStep, but with an empty permission array.
            songInfoObject.songType == 0 || songInfoObject.songType == 3 -> {
                listOf(
                    CallbackInterceptor(result),
                    LoadBackupMvInterceptor(),
                    PermissionCheckStep(steps),
                    ResourcePreloadStep()
                )
            }

            // Type 2 stops after the backup MV step, so neither a permission check nor a resource
            // preload runs.
            songInfoObject.songType == 2 -> {
                listOf(
                    CallbackInterceptor(result),
                    LoadBackupMvInterceptor()
                )
            }

            else -> {
                // Any other type gets only a CallbackInterceptor built without the result lambda.
                listOf(CallbackInterceptor())
            }
        }
    }

    override fun createPreLoaderListener(result: PlayPreLoaderCallback): PreLoaderListener {
        return PreLoaderListener(result, loaderType())
    }

    override fun loaderType(): String = AudioPreLoaderType.TV.getName()

    override fun downloaderReady(): Boolean = true
}
