/*
 * A row of three definition buttons for 1080P, 720P and 480P, inflated from a layout. Each button
 * tracks focus through a shared listener. Clicking a button asks the PlayConsole to switch
 * definition and marks that button as the only selected one; 1080P is allowed only for VIP users.
 * setConsole binds each button's visibility to the console's matching info LiveData. focusOnBtn
 * focuses and marks the button for the current quality.
 */
package com.lordaren.ktv.module.play.scene.console.menu.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.scene.console.ConsoleButton
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.focusScale
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.widget.KGToast
import privinix.support.player.KtvPlayerConfig

class DefinitionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var definition1080: ConsoleButton? = null
    private var definition720: ConsoleButton? = null
    private var definition480: ConsoleButton? = null
    /**
     * Holds the last button that gained focus; losing focus does not clear it.
     */
    private var focusView: View? = null
    /**
     * Assigned only in setConsole; a click before that call throws because the property is still
     * uninitialized.
     */
    private lateinit var console: PlayConsole

    /**
     * A single listener shared by all three buttons, so focusView always points at whichever one
     * last gained focus.
     */
    private val buttonFocusChangeListener =
        OnFocusChangeListener { v, hasFocus ->
            v.focusScale.onFocusChanged(v, hasFocus)
            if (hasFocus) {
                focusView = v
            }
        }

    init {
        // Runs after the FrameLayout constructor, so the view exists before the layout is inflated
        // into it.
        init()
    }

    private fun initButtons() {
        definition1080 = findViewById(R.id.definition_1080)
        definition720 = findViewById(R.id.definition_720)
        definition480 = findViewById(R.id.definition_480)

        // The 1080P button is the only one that shows the VIP corner, matching the VIP check on
        // its click.
        definition1080?.apply {
            setTitleAndText("1080P", "高清")
            setVipCornerVisible(true)
            onFocusChangeListener = buttonFocusChangeListener
        }

        definition720?.apply {
            setTitleAndText("720P", "准高清")
            onFocusChangeListener = buttonFocusChangeListener
        }

        definition480?.apply {
            setTitleAndText("480P", "标清")
            onFocusChangeListener = buttonFocusChangeListener
        }

    }

    private fun isVipStatus(): Boolean {
        val user = KServiceManager.getService(IKUser::class.java)
        return user?.isVip() == true
    }

    private fun setListener() {
        definition1080?.setOnClickListener {
            // The VIP status is read at click time, so a change in membership takes effect on the
            // next click without rebuilding the view.
            if (isVipStatus()) {
                console.select1080P()
                definition1080?.setSelectedIconVisible(true)
                definition720?.setSelectedIconVisible(false)
                definition480?.setSelectedIconVisible(false)
            } else {
                // A non-VIP click shows a toast and leaves the console and the selected icons
                // unchanged.
                KGToast.show(context.getString(R.string.ktv_control_no_vip))
            }
        }

        definition720?.setOnClickListener {
            console.select720P()
            definition720?.setSelectedIconVisible(true)
            definition1080?.setSelectedIconVisible(false)
            definition480?.setSelectedIconVisible(false)
        }

        definition480?.setOnClickListener {
            console.select480P()
            definition480?.setSelectedIconVisible(true)
            definition720?.setSelectedIconVisible(false)
            definition1080?.setSelectedIconVisible(false)
        }
    }

    fun init() {

        LayoutInflater.from(context).inflate(R.layout.view_definition_row, this, true)
        // Lets children drawn outside their bounds stay visible instead of being clipped by this
        // view or its padding.
        clipChildren = false
        clipToPadding = false

        // Buttons must be looked up before listeners are attached, or the null-safe calls would
        // skip them.
        initButtons()
        setListener()
    }

    fun setConsole(lifecycleOwner: LifecycleOwner, console: PlayConsole) {
        this.console = console

        // A null info or one with isShow false hides the button with GONE, so it takes no space
        // and cannot take focus.
        console.mv480Info.observe(lifecycleOwner) {
            val layout = definition480
            if (it?.isShow == true) {
                layout?.visibility = VISIBLE
            } else {
                layout?.visibility = GONE
            }
        }

        console.mv720Info.observe(lifecycleOwner) {
            val layout = definition720
            if (it?.isShow == true) {
                layout?.visibility = VISIBLE
            } else {
                layout?.visibility = GONE
            }
        }

        console.mv1080Info.observe(lifecycleOwner) {
            val layout = definition1080
            if (it?.isShow == true) {
                layout?.visibility = VISIBLE
            } else {
                layout?.visibility = GONE
            }
        }
    }

    fun focusOnBtn() {
        val vipStatus = isVipStatus()
        // Example: a non-VIP user with videoQuality 0 gets 720, so the 720P button is focused and
        // gets the only selected icon.
        var currentQuality = if (vipStatus) {
            1080
        } else {
            720
        }

        // A configured quality always wins over the VIP default.
        if (KtvPlayerConfig.getInstance().videoQuality != 0) {
            currentQuality = KtvPlayerConfig.getInstance().videoQuality
        }
        KLog.debug("DefinitionRowView", "currentQuality $currentQuality")
        // A quality outside 480, 720 and 1080 matches no branch, so focus and icons stay as they
        // are.
        when (currentQuality) {
            480 -> {
                // requestFocus on a GONE button fails, but the selected icons are still updated.
                definition480?.requestFocus()
                definition480?.setSelectedIconVisible(true)
                definition720?.setSelectedIconVisible(false)
                definition1080?.setSelectedIconVisible(false)
            }
            720 -> {
                definition720?.requestFocus()
                definition720?.setSelectedIconVisible(true)
                definition480?.setSelectedIconVisible(false)
                definition1080?.setSelectedIconVisible(false)
            }
            1080 -> {
                definition1080?.requestFocus()
                definition1080?.setSelectedIconVisible(true)
                definition720?.setSelectedIconVisible(false)
                definition480?.setSelectedIconVisible(false)
            }
        }
    }

    fun dismiss() {
    }

    fun show() {
    }

}
