/*
 * Hosts the karaoke video layout and turns play-console events into calls on the current player.
 * initView inflates the layout and hands the video layout to the view model, so it must run before
 * initListener. initListener then observes the song info and cover picture from the view model and
 * the PlayConsole streams that drive skipping, track choice, pause, volumes, replay and edit mode.
 * Edit mode shrinks the video and shifts it so room opens on the right.
 */
package com.lordaren.ktv.module.play.scene

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lordaren.ktv.api.KtvProxyCenter
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.scene.GroupScene
import quavolix.common.utils.DeviceInfo
import privinix.support.video.ktv.KtvVideoLayout

class PlayVideoScene(private val viewModel: IPlayBaseInfoVM, containerView: ViewGroup) :
    GroupScene(containerView) {

    private lateinit var mvView: KtvVideoLayout
    private lateinit var mvCover: ImageView
    private lateinit var videoCover: ImageView
    private var songInfo: SongInfoObject? = null
    private val console: PlayConsole = PlayConsole.get()

    override fun initView() {
        setRootView(R.layout.play_scene_mv)
        mvView = mRootView!!.findViewById(R.id.video_layout)
        mvCover = mRootView!!.findViewById(R.id.mv_cover)
        videoCover = ImageView(mRootView!!.context)
        viewModel.setVideoLayout(mvView)
    }

    override fun initListener() {
        viewModel.currSongInfo().observe(owner) { songInfo ->
            this.songInfo = songInfo
            // A null song or one without a cover becomes an empty string, which hides the cover.
            showVideoCover(songInfo?.mvCoverImage ?: "")
        }

        viewModel.getShouldShowPicUrl().observe(owner) { picUrl ->
            showMvCover(picUrl)
        }

        observePlayControl()
    }

    private fun observePlayControl() {
        // LiveData hands its last value to a new observer, so clearing it first keeps an earlier
        // skip request from skipping the song again as soon as this scene subscribes.
        console.next.value = null
        console.next.observe(owner) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            PlayerManager.playNext()
        }

        console.audioInfo.observe(owner) {
            log("update audioInfo $it")
            // With smart mix on, the track choice is left as it is.
            if (it.openSmartMix) {
                return@observe
            }
            val player = viewModel.currPlayer() ?: return@observe

            // openOrigin picks the original vocal track; otherwise the accompaniment plays.
            val dataSourceType = if (it.openOrigin) {
                KaraokePlayer.DataSourceType.ORIGINAL
            } else {
                KaraokePlayer.DataSourceType.ACCOMPANY
            }
            player.setDataSourceType(dataSourceType)
        }
        console.pause.value = null
        console.pause.observe(owner) {
            // Events the player itself reported are skipped, so its own pause state does not loop
            // back into pause or resume calls.
            if (it != null && !it.isFromPlayer) {
                val player = viewModel.currPlayer()
                if (it.isPause) {
                    player?.pause()
                } else {
                    player?.resume()
                }
            }
        }
        console.micVolume.observe(owner) {
            val player = viewModel.currPlayer()
            // The console volume is divided by ten, so 7 becomes 0.7f.
            player?.setMicVolume(it.volume / 10f)
        }
        console.accompanyVolume.observe(owner) {
            val player = viewModel.currPlayer()
            player?.setVolume(it.volume / 10f)
        }
        console.toneVolume.observe(owner) {
            val player = viewModel.currPlayer()
            // Unlike the volumes, the pitch value is passed on unscaled.
            player?.setTonePitchShift(it.volume)
        }

        // Cleared for the same reason as next, so a past replay is not redelivered on subscribe.
        console.replay.value = null
        console.replay.observe(owner) {
            if (it == null) {
                return@observe
            }
            val player = viewModel.currPlayer()
            player?.replay()
        }

        // Reset to false so the video starts at full size and unshifted.
        console.editMode.value = false
        console.editMode.observe(owner) { showEditMode ->
            val offset = if (showEditMode == true) {
                mContext.resources.getDimensionPixelSize(R.dimen.ktv_karaoke_edit_right_part_width).toFloat()
            } else {
                0f
            }
            updatePlayViewTransform(offset)
        }
    }

    private fun showMvCover(shouldShowPicUrl: String?) {
        // A null or empty URL hides the cover instead of loading it.
        if (!TextUtils.isEmpty(shouldShowPicUrl)) {
            mvCover.visibility = View.VISIBLE
            KtvProxyCenter.imageLoader?.displayImage(
                shouldShowPicUrl!!,
                mvCover
            )
        } else {
            mvCover.visibility = View.GONE
        }
    }

    private fun showVideoCover(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            videoCover.visibility = View.VISIBLE
            KtvProxyCenter.imageLoader?.displayImage(url!!, videoCover)
        } else {
            videoCover.visibility = View.GONE
        }
    }

    // 出现编辑布局时候的位移
    private fun updatePlayViewTransform(translation: Float) {
        // 百分比
        val rate = translation / DeviceInfo.getScreenWidth()
        KLog.debug("PlayVideoScene", "rate $rate")
        // Example: a 1080 px wide screen with a 360 px offset gives a rate of 1/3, a scale of
        // about 0.667 and an x of -180.
        val scale = 1 - rate
        mvView.scaleX = scale
        mvView.scaleY = scale
        // Scaling is about the view's centre, so for a view as wide as the screen this shift puts
        // the shrunk video flush left and frees the right part for the edit panel.
        mvView.x = -DeviceInfo.getScreenWidth() * rate / 2
        mvView.y = 0f
        KLog.debug("PlayVideoScene", "mvView.x ${mvView.x}")
    }
}
