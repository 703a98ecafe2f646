/*
 * Singleton that acts as a PlayPreLoader by forwarding every preload call to one preloader chosen
 * at startup from the MediaProperties audio source code. It also holds the shared pending-song
 * play list, a weak reference to the current KaraokePlayer, and optional permission and play-page
 * providers. playNext ties these together: it takes the next song from the list, stops the player,
 * builds a SongInfoObject, preloads it and plays it on success. setKaraokePlayer must be called
 * first, or playNext only logs and returns.
 */
package com.lordaren.ktv.player

import android.os.Handler
import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.tencent.karaoke.download.group.SongResDownService
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.HostConfigStore
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.ResourceDownloadListener
import com.lordaren.ktv.player.api.playlist.PlayList
import com.lordaren.ktv.player.api.playlist.PlayListObserver
import com.lordaren.ktv.player.playlist.DefaultPlayList
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.player.preload.PlayPreLoader
import com.lordaren.ktv.player.preload.PlayPreLoaderCallback
import com.lordaren.ktv.player.preload.common.GotoPlayPageProvider
import com.lordaren.ktv.player.preload.common.PlayPermissionCallback
import com.lordaren.ktv.player.preload.common.PlayPermissionProvider
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.widget.KGToast
import privinix.support.video.MediaProperties
import privinix.support.video.ktv.KtvPlayerImpl
import java.lang.ref.WeakReference

@Keep
object PlayerManager : PlayPreLoader {

    const val TAG = "PlayerManager"

    /**
     * The observer logs the whole pending list on every change, joined by commas, so three songs
     * give "[a,b,c]". It also logs the user's VIP flag, which is false when the user service is
     * missing.
     */
    var playList: PlayList<PendSong> = DefaultPlayList<PendSong>().apply {
        addSongListObserver(object : PlayListObserver() {
            override fun onPlayListChange(event: PlayList.Event, data: PlayList.EventData<*>) {
                val pendSongList = (PlayerManager as PlayerManager).playList.getPendSongList().orEmpty()
                val builder = StringBuilder().append("歌单列表:[")
                for (index in pendSongList.indices) {
                    builder.append(pendSongList[index].simpleInfo)
                    if (index != pendSongList.size - 1) {
                        builder.append(",")
                    }
                }
                builder.append("]")
                val service = KServiceManager.getService(IKUser::class.java)
                KLog.debug(
                    "$TAG:Preload",
                    "isVip ${service?.isVip() ?: false}  $builder")
            }
        })
    }

    /**
     * Must be declared before defaultPreLoader: object properties initialize in order, and
     * createPreLoader passes this handler to the preloader, so the reverse order would hand it
     * null.
     */
    private val mHandler = Handler(KtvPlayerImpl.getWorkerLooper())

    /**
     * Chosen once; a code with no matching enum entry falls back to TV.
     */
    private val defaultPreLoader: PlayPreLoader = createPreLoader(MediaProperties.getInstance().audioSourceType)

    //当前Player对象引用
    private var playerRef: WeakReference<KaraokePlayer?>? = null

    //播放控制需求校验器
    var playPermissionProvider: PlayPermissionProvider? = null
        private set

    //播放器加载页引用加载
    var gotoPlayPageProvider: GotoPlayPageProvider? = null
        private set

    private var resourceDownloadListener: ResourceDownloadListener? = null

    private var innerResourceDownloadListener: SongResDownService.PrepareFinishListener? = null

    /**
     * 设置跳转播放页面，自定义弹框逻辑provider
     */
    fun setGotoPlayPageProvider(gotoPlayPage: GotoPlayPageProvider): PlayerManager {
        gotoPlayPageProvider = gotoPlayPage
        return this
    }

    /**
     * 播放需要检查的权限配置，非必须
     */
    fun setPlayPermissionProvider(songTrailEngine: PlayPermissionProvider): PlayerManager {
        playPermissionProvider = songTrailEngine
        return this
    }

    fun setKaraokePlayer(karaPlayer: KaraokePlayer?) {
        KLog.info(TAG, "setKaraokePlayer $karaPlayer")
        // A weak reference does not keep the player alive; once it is collected, or if null was
        // passed, playNext does nothing.
        playerRef = WeakReference(karaPlayer)
    }

    val playPreloader: PlayPreLoader
        get() = defaultPreLoader

    fun playPermissionIntercept(
        interceptType: String,
        jsonObject: JsonObject?,
        song: PendSong?,
        callback: PlayPermissionCallback?
    ) {
        // With no provider set, the request is skipped and the callback is never invoked.
        playPermissionProvider?.requestPlayPermission(interceptType, jsonObject, song, callback)
    }

    fun playNext(callback: PlayPreLoaderCallback? = null) {
        val player = playerRef?.get()
        if (player == null) {
            KLog.info(TAG, "playNext player is NULL")
            return
        }

        // An empty list shows a toast; a null from next() below returns without one.
        if (playList.size() <= 0) {
            KGToast.show("没有下一首歌曲了~")
            return
        }

        val pendSong = playList.next()
        if (pendSong == null) {
            return
        }

        // The current song is stopped before the preload starts, so it stays stopped even if the
        // preload then fails.
        player.stop()
        val mid = pendSong.mid
        val songInfoObject = SongInfoObject.Builder().apply {
            setMid(mid)
            setEnableMV(pendSong.isEnableMV)
            // A missing host config value gives false.
            setIsOfflineDownload(
                HostConfigStore.getHostConfig("key_enable_offline_download")?.toBoolean() ?: false
            )
        }.build()

        // Success plays the loaded object and Failed shows a toast. Every non-null event,
        // including these two, is then forwarded to the caller's callback.
        preload(songInfoObject, fun(event: PlayPreLoaderEvent?) {
            if (event is PlayPreLoaderEvent.Success) {
                KLog.debug(TAG, "playNext ${event.songInfoObject}")
                player.play(event.songInfoObject)
            } else if (event is PlayPreLoaderEvent.Failed) {
                KGToast.show("歌曲加载失败")
                KLog.debug(TAG, "playNext ${event.exception}")
            }
            event?.let { callback?.onPreloadEvent(it) }
        })
    }

    @kotlin.Deprecated(message = "use createPreloader()")
    fun createPreLoader(audioSource: Int): PlayPreLoader {
        // Picks the entry whose code equals audioSource: 1 gives RECORD (StreamPreLoader), and any
        // unknown code such as 7 gives TV. The class needs a public constructor taking exactly a
        // Handler, or getConstructor throws.
        val type = AudioPreLoaderType.values().firstOrNull { it.audioSourceType == audioSource }
            ?: AudioPreLoaderType.TV
        return type.clazz.getConstructor(
            Handler::class.java
        ).newInstance(mHandler)
    }

    @kotlin.Deprecated("use PlayerManger.preload() instead.")
    fun createPreloader(): PlayPreLoader {
        // Builds a new TV preloader each time, separate from defaultPreLoader, so cancelAll here
        // does not reach it.
        return createPreLoader(AudioPreLoaderType.TV.audioSourceType)
    }

    override fun loaderType(): String {
        return defaultPreLoader.loaderType()
    }

    override fun cancelAll() {
        defaultPreLoader.cancelAll()
    }

    override fun preload(
        songInfoObject: SongInfoObject,
        isAutoPreload: Boolean,
        result: (PlayPreLoaderEvent) -> Unit
    ) {
        defaultPreLoader.preload(songInfoObject, isAutoPreload, result)
    }

    /**
     * Shorthand that marks the request as not automatic.
     */
    fun preload(songInfoObject: SongInfoObject, result: (PlayPreLoaderEvent) -> Unit) {
        defaultPreLoader.preload(songInfoObject, false, result)
    }

    override fun preloadNow(songInfoObject: SongInfoObject, result: (PlayPreLoaderEvent) -> Unit) {
        defaultPreLoader.preloadNow(songInfoObject, result)
    }
}
