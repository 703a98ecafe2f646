/*
 * Popup for the current song with two choices: switch playback to singing mode, or append the song
 * to the end of the play list. initView inflates the layout and looks up its views. It then fills
 * the cover, song name and singer name from the view model's current song info and wires both
 * buttons. If that info is null, it returns right after the lookups, so no text is set and neither
 * button gets a click listener. onShow moves focus to the sing button.
 */
package com.lordaren.ktv.module.play.scene.console

import android.widget.ImageView
import android.widget.TextView
import com.lordaren.ktv.api.ImageLoaderOption
import com.lordaren.ktv.api.KtvProxyCenter
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.room.IKGSongList
import com.lordaren.ktv.widget.KGToast
import com.lordaren.ktv.widget.PlaceHolders
import com.lordaren.ktv.widget.SelectedRelativeLayout

class ChangeToKaraokeModePopupView(viewModel: IPlayBaseInfoVM) : BasePopupView() {
    private val viewModel = viewModel
    private var userIcon: ImageView? = null
    private var addSongName: TextView? = null
    private var singerName: TextView? = null
    private var karaokeBtn: SelectedRelativeLayout? = null
    private var addOrderBtn: SelectedRelativeLayout? = null
    override fun initView() {
        setRootView(R.layout.switch_to_sing)
        userIcon = mRootView?.findViewById(R.id.karaoke_user_image)
        addSongName = mRootView?.findViewById(R.id.karaoke_song_name)
        singerName = mRootView?.findViewById(R.id.karaoke_user_name)
        addOrderBtn = mRootView?.findViewById(R.id.karaoke_add_order)
        karaokeBtn = mRootView?.findViewById(R.id.karaoke_sing_begin)
        val songInfoModel = viewModel.currSongInfo().value ?: return

        val imageLoaderOption = ImageLoaderOption()
        // The cover is loaded with a placeholder and rounded corners whose radius comes from a
        // dimension resource.
        imageLoaderOption.placeHolder = PlaceHolders.create(mContext)
        imageLoaderOption.radius = mContext.resources.getDimensionPixelSize(
            R.dimen.tv_work_player_work_karaoke_layout_song_info_bg_corner
        )
        KtvProxyCenter.imageLoader?.displayImage(songInfoModel.mvCoverImage, userIcon, imageLoaderOption)
        addSongName?.text = songInfoModel.songName ?: ""
        singerName?.text = songInfoModel.singerName ?: ""
        karaokeBtn?.setOnClickListener {
            PlayConsole.get().switchPlayMode(0)
            // Posts true when isMvHasLyric is 0 and false for any other value, so lyrics open only
            // for the 0 case.
            PlayConsole.get().openLyric.postValue(songInfoModel.isMvHasLyric == 0)
            KGToast.show("已切换至唱歌模式")
            dismiss()
        }
        addOrderBtn?.setOnClickListener {
            // Reads the song info again at click time rather than reusing the one captured in
            // initView, so the added song is whatever is current when pressed; if it is null the
            // popup stays open.
            val songInfoModel = viewModel.currSongInfo().value ?: return@setOnClickListener
            // For songType 0 the id passed on is mid; any other type uses songid.
            val song = if (songInfoModel.songType == 0) songInfoModel.mid else songInfoModel.songid
            val pendSong = PendSong.obtain(song)
                .songName(songInfoModel.songName)
                .singerName(songInfoModel.singerName)
            KLog.debug(TAG, "add song $song")
            // If no song list service is found, nothing is added, but the popup is still dismissed
            // below.
            KServiceManager.getService(IKGSongList::class.java)?.addLastThenToast(mContext, pendSong)
            dismiss()
        }

    }

    override fun initListener() {

    }

    override fun onShow() {
        super.onShow()
        karaokeBtn?.requestFocus()
    }



    companion object {
        private const val TAG = "ChangeToKaraokeModePopupView"
    }
}
