/*
 * A frame holding two console buttons: one for the ordered or listed songs, and one that switches
 * the current song between listening and singing. Every constructor inflates the layout and wires
 * clicks through init. setConsole must run before the listen button is clicked, since that click
 * reads the lateinit console. After setConsole, song-type observers relabel both buttons, and
 * current-song observers hide the listen button when the song has no id.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.scene.console.ChangeToKaraokeModePopupView
import com.lordaren.ktv.module.play.scene.console.ChangeToListenModePopupView
import com.lordaren.ktv.module.play.scene.console.ConsoleButton
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.FocusScale
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.widget.KGToast

class OrderSongRowView: FrameLayout {
    private lateinit var console: PlayConsole
    private var focusView: View? = null

    private var orderButton: ConsoleButton? = null
    private var listenSongButton: ConsoleButton? = null

    private var vm: PlayBaseInfoVM? = null

    /**
     * Each button's focus change goes to FocusScale, and the button that gains focus is kept in
     * focusView.
     */
    private val buttonFocusChangeListener = View.OnFocusChangeListener { focusView, hasFocus ->
        FocusScale.onFocusChanged(focusView, hasFocus)
        if (hasFocus) {
            this@OrderSongRowView.focusView = focusView
        }
    }

    var onOrderClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }


    private fun initButtons() {
        orderButton = findViewById(R.id.order_song_list)
        listenSongButton = findViewById(R.id.listen_this_song)

        orderButton?.apply {
            setIconAndText(R.drawable.kg_ic_console_order, "已点")
            onFocusChangeListener = buttonFocusChangeListener
        }
        listenSongButton?.apply {
            setIconAndText(R.drawable.menu_listen, "听这首歌")
            onFocusChangeListener = buttonFocusChangeListener
        }
    }

    private fun setListener() {
        orderButton?.setOnClickListener {
            dismiss()
            onOrderClick?.invoke()
        }

        listenSongButton?.setOnClickListener {
            // song type 5 cannot be sung yet
            when (console.songType.value) {
                0 -> PopupManager.get().forceShow(ChangeToListenModePopupView::class.java.name)
                5 -> KGToast.show("该音乐作品暂不支持演唱，我们正在努力补充伴奏~")
                else -> PopupManager.get().forceShow(ChangeToKaraokeModePopupView::class.java.name)
            }
        }
    }

    private fun updateListenSongButtonVisibility() {
        // The id is read only when the LiveData value is a SongInfoObject; a null vm, a null value
        // or an empty id hides the button.
        val songid = (vm?.currSongInfo()?.value as? SongInfoObject)?.songid
        listenSongButton?.visibility = if (songid.isNullOrEmpty()) GONE else VISIBLE
    }

    fun init() {
        // Attached to this view, so initButtons, which runs next, can find the inflated buttons by
        // id.
        LayoutInflater.from(context).inflate(R.layout.view_order_song_row, this, true)

        // Lets children draw past this frame's bounds and its padding.
        clipChildren = false
        clipToPadding = false

        initButtons()
        setListener()
    }

    fun setConsole(lifecycleOwner: LifecycleOwner, console: PlayConsole) {
        this.console = console


        // Type 0 gives a listen label and the ordered label; any other value, null included, gives
        // a sing label and the list label. Both branches make the listen button visible again,
        // which overrides any earlier hiding until the song-info observer fires.
        fun updateButtons(songType: Int?) {
            when (songType) {
                0 -> {
                    listenSongButton?.apply {
                        visibility = VISIBLE
                        setIconAndText(R.drawable.menu_listen, "听这首歌")
                    }

                    orderButton?.apply {
                        setIconAndText(R.drawable.kg_ic_console_order, "已点")
                    }
                }
                else -> {
                    listenSongButton?.apply {
                        visibility = VISIBLE
                        setIconAndText(R.drawable.menu_sing, "唱这首歌")
                    }

                    orderButton?.apply {
                        setIconAndText(R.drawable.kg_ic_console_order, "列表")
                    }
                }
            }
        }

        console.songType.observe(lifecycleOwner, Observer { updateButtons(it) })

        // Without a ViewModelStoreOwner, vm stays null and no song-info observer is added, so only
        // updateButtons sets the listen button's visibility.
        if (lifecycleOwner is ViewModelStoreOwner) {
            vm = ViewModelProvider(lifecycleOwner).get(PlayBaseInfoVM::class.java)
            vm?.currSongInfo()?.observe(lifecycleOwner, Observer {
                KLog.info("OrderSongRowView", "currSongInfo: ${it?.simpleInfo}")
                updateListenSongButtonVisibility()
            })
        }
    }

    fun show() {

    }

    fun dismiss() {

    }
}
