/*
 * Shows a popup with a row of guide tabs from MicGuideViewModel above a content area holding the
 * current guide's body, plus buy and back buttons. initView inflates the layout, builds every tab
 * and body up front, and registers the view model observers. show then attaches a global focus
 * listener and focuses the buy button, and dismiss removes the listener. When the guide type
 * changes, the observers swap in its body and repoint the buttons' up focus. When the QR code
 * guide asks, they open a full-screen code. The view model comes from the hosting context, which
 * must also be a LifecycleOwner, so the popup and the guide bodies share one instance.
 */
package com.lordaren.ktv.module.play.scene.console.micguide

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.module.play.scene.console.micguide.viewmodel.MicGuideViewModel
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.qrcode.QRCodeView
import com.lordaren.ktv.route.RouteNavigator
import com.lordaren.ktv.widget.MiddleTextButton

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 麦克风接入引导
 * 提供tab切换，通用连接 USB麦克风 蓝牙麦克风（递推二维码）
 */
class NewMicGuidePopupView : BasePopupView() {
    private lateinit var tableLayout: LinearLayout
    private lateinit var contentCenterLayout: FrameLayout

    private lateinit var buyNow: MiddleTextButton
    private lateinit var backBtn: MiddleTextButton
    private var guideQrcodePopview: View? = null

    /**
     * Lazy, so the cast to ViewModelStoreOwner happens on first use; a context that is not an
     * owner throws there.
     */
    private val guideViewModel: MicGuideViewModel by lazy {
        ViewModelProvider(mContext as androidx.lifecycle.ViewModelStoreOwner).get(
            MicGuideViewModel::class.java
        )
    }

    /**
     * Runs for every focus change in the window while the popup is shown; a null new focus leaves
     * tab states unchanged.
     */
    private val onGlobalFocusChangeListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (newFocus != null) {
                changeTabTextToSelect(newFocus)
            }
        }

    /**
     * 根据新的焦点更新tab的选中状态
     * @param newFocus
     */
    private fun changeTabTextToSelect(newFocus: View) {
        // Walks every child of the tab row and skips the divider views placed between tabs.
        repeat(tableLayout.childCount) {
            val tabItem = tableLayout.getChildAt(it)
            if (tabItem !is TabTitleItem) {
                return@repeat
            }
            if (newFocus !is TextView) {
                //焦点不在tab上时，选中当前引导类型对应的tab
                tabItem.isSelected =
                    tabItem.id == guideViewModel.currentGuideType.value?.tabContainerId
            } else {
                //焦点在tab上时取消选中
                tabItem.isSelected = false
            }
        }
    }


    private fun contentInit() {
        contentViewInit()
        contentListenerInit()
    }

    private fun contentListenerInit() {
        // Tied to the host's lifecycle, so updates stop when the host is destroyed rather than
        // when the popup is dismissed.
        guideViewModel.currentGuideType.observe(mContext as LifecycleOwner) { guideType ->
            contentCenterLayout.removeAllViews()
            contentCenterLayout.addView(guideType.bodyView)
            // For example, the help guide returns helpScrollView's id, so up from the buttons
            // enters the text, while the common guide returns -1 and up goes to its tab.
            val scrollUpFocusResId =
                if (guideType.bodyFocusable() > 0) guideType.bodyFocusable() else guideType.tabId

            buyNow.nextFocusUpId = scrollUpFocusResId
            backBtn.nextFocusUpId = scrollUpFocusResId
        }

        guideViewModel.viewStateEvent.observe(mContext as LifecycleOwner) {
            //展示二维码全屏弹框
            if (it is MicGuideViewModel.GuideViewState.ShowQrcodePop) {
                // A ViewStub inflates only once, so the first request inflates it and sets the
                // URI; later requests just show the same view again, keeping the first URI.
                if (guideQrcodePopview == null) {
                    guideQrcodePopview =
                        mRootView?.findViewById<ViewStub>(R.id.qrcode_layout)?.inflate()
                    mRootView?.findViewById<QRCodeView>(R.id.guide_qrcode_big)
                        ?.setUri(it.guideUrl)
                    guideQrcodePopview?.visibility = View.VISIBLE
                } else {
                    guideQrcodePopview?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun contentViewInit() {
        // Adds a divider after every tab but the last, so four tabs give seven children in the
        // row.
        guideViewModel.getGuideTabs().forEachIndexed { index, item ->

            tableLayout.addView(TabTitleItem(mContext, guideType = item))
            if (index < guideViewModel.getGuideTabs().lastIndex) {
                tableLayout.addView(getLine())
            }
            // Bodies are built here once, so switching tabs only removes and re-adds existing
            // views.
            item.generateBodyView(mContext)

        }
        // Shows the first guide before any observer fires; an empty tab list makes this index
        // throw.
        contentCenterLayout.addView(guideViewModel.getGuideTabs()[0].bodyView)
    }


    private fun defaultUI() {
        // Marking tabs against the buy button selects the tab of the current guide type.
        buyNow.requestFocus()
        changeTabTextToSelect(buyNow)
    }


    /**
     * When the full-screen code is visible, the first dismiss only hides it and keeps the popup
     * open; the next one closes the popup.
     */
    override fun dismiss() {
        guideQrcodePopview?.let { pView ->
            if (pView.visibility == View.VISIBLE) {
                pView.visibility = View.GONE
                return
            }
        }
        mRootView?.viewTreeObserver?.removeOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
        super.dismiss()
    }

    override fun initListener() {
        buyNow.setOnClickListener {
            gotoMicPicPage()
        }

        backBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun getLine() = View(mContext).apply {
        // A 0.5 dp by 16 dp vertical divider, centred in the tab row.
        layoutParams = LinearLayout.LayoutParams(DisplayUtil.dp2px(0.5f), DisplayUtil.dp2px(16f))
            .apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        setBackgroundResource(R.color.color_D9D9D9)
    }

    override fun initView() {
        val contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.view_mic_guide, mContainerView, false)
        tableLayout = contentView.findViewById(R.id.tableLayout)
        contentCenterLayout = contentView.findViewById(R.id.contentCenterLayout)

        buyNow = contentView.findViewById(R.id.buyNow)
        backBtn = contentView.findViewById(R.id.backBtn)

        // Tabs, bodies and observers are set up before the inflated layout becomes the root view.
        contentInit()
        setRootView(contentView)
    }


    override fun show() {
        super.show()
        // Added on each show and removed in dismiss, so listeners do not pile up across repeated
        // shows.
        mRootView?.viewTreeObserver?.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
        defaultUI()
    }


    /**
     * 跳购麦页面
     */
    private fun gotoMicPicPage() {
        RouteNavigator.instance.navigate(
            KtvSdkManager.getApplication(),
            "/ktv/pic"
        )
    }

    companion object {
        private const val TAG = "NewMicGuidePopview"

        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
    }

    private fun judgeShowMicGuideAndRecord(): Boolean {
        val today = dayFormat.format(Date())
        return false
    }

    fun showEveryDay() {
        if (judgeShowMicGuideAndRecord()) {
            show()
        }
    }
}
