/*
 * Shows the pending-song queue as a popup on the right edge, with a header for the current song, a
 * song count, a playing animation and a focusable vertical list. show() subscribes to the
 * console's pause LiveData and fills the list, while onShow() registers a playlist observer whose
 * change events all call refresh(). refresh() copies the queue into playingSongList, which the
 * inner Adapter reads for count and binding. Each row's buttons write back to songList (remove,
 * top, play next). The lateinit views are assigned only in createContentView, called from
 * initView, so show(), hide() and refresh() need initView to have run first.
 */
package com.lordaren.ktv.module.play.scene.console.playlist

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.Pause
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.playlist.PlayList
import com.lordaren.ktv.player.api.playlist.PlayListObserver
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.plugin.widget.SongItemLayout
import com.lordaren.ktv.popup.BasePopupView

/**
 * 播放列表
 */
class PlayListView(
    private val viewModel: IPlayBaseInfoVM,
    val songList: PlayList<PendSong>
) : BasePopupView() {

    companion object {
        private const val TAG = "PlayListView"
    }

    /**
     * Song returned by songList.current() at the last refreshPlayingSong; null makes the header
     * show placeholder text.
     */
    private var curSong: PendSong? = null
    private lateinit var playingAnimImage: View
    private lateinit var songCount: TextView
    private lateinit var playingSongName: TextView
    private lateinit var playingSingerName: TextView
    private lateinit var playListView: RecyclerView
    private lateinit var emptyView: TextView

    init {
        getPopupInfo().showRemainTime = 15000L
        getPopupInfo().isOutsideTouchable = false
    }

    private val adapter = Adapter()
    private val songListObserver = SongListChangeObserver()
    /**
     * Snapshot the adapter reads; set at construction and replaced only in refresh(), right before
     * notifyDataSetChanged, so the adapter never sees it change between notifications.
     */
    private var playingSongList: List<PendSong>? = songList.getPendSongList()
    private var playingAnim: AnimationDrawable? = null
    /**
     * Pause events reach the animation only while the root view is shown; isPause true stops it,
     * false starts it.
     */
    private val pauseObserver = Observer<Pause> {
        if (it != null && mRootView?.isShown!!) {
            setPlaying(!it.isPause)
        }
    }
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Inflated with attachToRoot false because initView attaches it through setRootView; the apply
     * block assigns every lateinit view and the layout manager.
     */
    private fun createContentView(container: ViewGroup): View {
        return LayoutInflater.from(mContext)
            .inflate(
                R.layout.view_play_list,
                container,
                false
            ).apply {
                songCount = findViewById(R.id.song_count)
                playingAnimImage = findViewById(R.id.playing_anim_image)
                playingSongName = findViewById(R.id.playing_song_name)
                playingSingerName = findViewById(R.id.playing_singer_name)
                playListView = findViewById(R.id.list_view)
                emptyView = findViewById(R.id.empty_view)
                layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                playListView.layoutManager = layoutManager
                // FOCUS_AFTER_DESCENDANTS lets rows take focus first; when the list itself gains
                // focus, scrollTop moves focus on to row 0.
                playListView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                playListView.isFocusable = true
                playListView.isFocusableInTouchMode = true
                playListView.adapter = adapter
                playListView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        scrollTop()
                    }
                }

                playingAnimImage.setBackgroundResource(R.drawable.kg_playing_song_anim)
                // The animation is kept in a field so setPlaying can restore it after swapping in
                // the static frame.
                playingAnim = playingAnimImage.background as AnimationDrawable
            }
    }

    override fun initView() {
        val contentView = createContentView(mContainerView)
        // WRAP_CONTENT width, full height and END gravity make the panel hug the end edge of the
        // container.
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.END
            }
        setRootView(contentView, layoutParams)
        mRootView?.setBackgroundResource(R.drawable.kg_grident_black_bg)
    }

    override fun initListener() {
    }

    /**
     * Both observers are removed so a dismissed popup stops reacting to pause and queue changes.
     */
    override fun onDismiss() {
        PlayConsole.get().pause.removeObserver(pauseObserver)
        songList.removeSongObserver(songListObserver)
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        // The playlist observer is added here and removed only in onDismiss; hide() leaves it
        // registered.
        songList.addSongListObserver(songListObserver)
    }

    override fun show() {
        super.show()
        KLog.debug(TAG, "show")
        PlayConsole.get().pause.observeForever(pauseObserver)
        // A missing pause value counts as playing: null gives true.
        setPlaying(PlayConsole.get().pause.value?.isPause?.not() ?: true)

        refresh()

        // Focus is requested before scrollTop so that row 0 ends up holding it.
        playListView.requestFocus()
        scrollTop()
    }

    override fun hide() {
        PlayConsole.get().pause.removeObserver(pauseObserver)
        setPlaying(false)
        super.hide()
    }

    /**
     * Only acts when the deleted row was the last one as the layout manager currently counts,
     * moving focus to the row above; e.g. itemCount 5, position 4 focuses position 3, and position
     * 0 does nothing.
     */
    private fun focusCurrent(position: Int) {
        if (position == layoutManager.itemCount - 1) {
            if (position >= 1) {
                val view = layoutManager.findViewByPosition(position - 1)
                view?.requestFocus()
            }
        }
    }

    /**
     * Focuses the following row, or the previous one when position is the last; e.g. itemCount 3,
     * position 2 focuses row 1.
     */
    private fun focusNext(position: Int) {
        val itemCount = layoutManager.itemCount
        val view = if (position + 1 < itemCount) {
            layoutManager.findViewByPosition(position + 1)
        } else {
            layoutManager.findViewByPosition(position - 1)
        }
        view?.requestFocus()
    }

    /**
     * Scrolls so the view's top sits at (inner height minus view height) / 2 below the top
     * padding. E.g. height 600, no padding, view height 100, view top 400: centre offset 250, dy
     * 150. Any positive duration only switches to smoothScrollBy.
     */
    fun RecyclerView.scrollToVerticalCenter(view: View, duration: Long = 0L) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingLeft + width - paddingRight
        val paddingBottom = paddingTop + height - paddingBottom
        val viewLeft = view.left - view.scrollX
        val viewTop = view.top - view.scrollY
        val viewCenterY = (paddingBottom - paddingTop - view.height) / 2
        val dy = viewTop - paddingTop - viewCenterY
        if (duration <= 0L) {
            scrollBy(0, dy)
        } else {
            smoothScrollBy(0, dy)
        }
    }

    /**
     * The header is refreshed before the snapshot; a count of 0 swaps the list for the empty view.
     */
    private fun refresh() {
        refreshPlayingSong()
        playingSongList = songList.getPendSongList()
        KLog.debug(TAG, "refresh playingSongList ${playingSongList?.size}")
        adapter.notifyDataSetChanged()

        val count = playingSongList?.size ?: 0
        songCount.text = "${count}首"

        if (count <= 0) {
            emptyView.visibility = View.VISIBLE
            playListView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            playListView.visibility = View.VISIBLE
        }
    }

    /**
     * A null current song shows fixed placeholder song and singer text.
     */
    private fun refreshPlayingSong() {
        curSong = songList.current()
        KLog.debug(TAG, "curSong $curSong")
        curSong?.let {
            playingSongName.text = it.songName
            playingSingerName.text = it.singerName
        } ?: run {
            playingSongName.text = "未知歌曲"
            playingSingerName.text = "未知歌手"
        }
    }

    /**
     * findViewByPosition returns null if row 0 is not laid out yet, in which case focus stays
     * where it is.
     */
    private fun scrollTop() {
        // 将列表滚动至顶部
        if (layoutManager.itemCount > 0) {
            playListView.scrollToPosition(0)
            val view: View? = layoutManager.findViewByPosition(0)
            view?.requestFocus()
            KLog.debug(TAG, "scrollTop: ")
        } else {
            KLog.error(TAG, "scrollTop: on item, no focus")
        }

    }

    /**
     * Playing puts the stored AnimationDrawable back as the background and starts it; otherwise
     * the animation is stopped and replaced by a static frame resource.
     */
    private fun setPlaying(playing: Boolean) {
        if (playing) {
            playingAnimImage.setBackgroundDrawable(playingAnim)
            playingAnim?.start()
        } else {
            playingAnim?.stop()
            playingAnimImage.setBackgroundResource(R.drawable.kg_playing_anim0)
        }
    }

    /**
     * Every event type triggers the same full refresh; the event and data are only logged.
     */
    inner class SongListChangeObserver : PlayListObserver() {
        override fun onPlayListChange(
            event: PlayList.Event,
            data: PlayList.EventData<*>
        ) {
            KLog.debug(TAG, "onPlayListChange event$event data$data")
            refresh()

        }
    }

    inner class Adapter : RecyclerView.Adapter<VH>() {
        init {
            // Ids are positions, so an id follows a slot in the list rather than a song.
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return playingSongList?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val songItemLayout = SongItemLayout(parent.context)
            // Rows hide the singer and cap the song name at 120dp.
            songItemLayout.singerNameTextView.visibility = View.GONE
            songItemLayout.songNameTextView.maxWidth = DisplayUtil.dp2px(120f)

            songItemLayout.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DisplayUtil.dp2px(4f)
                    bottomMargin = DisplayUtil.dp2px(4f)
                }
            return VH(songItemLayout)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val songItemLayout = holder.view
            // Each bind reinstalls the listeners with the index of this bind; an out-of-range
            // snapshot is not guarded here.
            playingSongList?.get(position)?.let {
                songItemLayout.setData(it, position)
                songItemLayout.setFocusMoveOutInListener(object :
                    SongItemLayout.OnFocusMoveListener {
                    override fun onFocusMoveIn() {
                        // Focus entering a row centres it at once, since the default duration 0
                        // uses scrollBy.
                        playListView.scrollToVerticalCenter(songItemLayout)
                    }

                    override fun onFocusMoveOut() {

                    }

                })
            }
        }

        fun SongItemLayout.setData(
            song: PendSong,
            index: Int
        ) {
            // Displayed numbering is 1-based.
            setIndex(index + 1)
            setSongName(song.songName)

            setSingerName(song.singerName)
                setVipVisible(song.isVip)

            // The delete click removes the song from the shared queue, then adjusts focus using
            // the index captured at bind time.
            setDeleteClickListener(true) {
                songList.remove(song)
                focusCurrent(index)
            }
            setTopClickListener(true) {
                songList.top(song)
            }
            // The mic click moves the song to the top of the queue before calling
            // PlayerManager.playNext().
            setMicClickListener(true) {
                KLog.debug(TAG, "configMicIcon onClick")
                songList.top(song)
                PlayerManager.playNext()
            }
        }
    }

    /**
     * Holds the SongItemLayout so onBindViewHolder can reach it without a cast.
     */
    class VH(val view: SongItemLayout) : RecyclerView.ViewHolder(view)
}
