/*
 * Builds the tabs of a microphone connection guide: each subtype supplies a title, freshly
 * generated ids for its tab and tab container, a body view and the id of the body view that should
 * take focus. The lateinit bodyView is filled only by generateBodyView, so that must run once
 * before anything reads it. A bodyFocusable result of -1 means the body offers no focus target,
 * and the popup then sends upward focus to the tab itself. The QR code guide posts an event to the
 * MicGuideViewModel owned by its context to ask the popup for a full-screen code.
 */
package com.lordaren.ktv.module.play.scene.console.micguide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.scene.console.micguide.viewmodel.MicGuideViewModel
import com.lordaren.ktv.qrcode.QRCodeView

/**
 * Both ids default to View.generateViewId(), so every instance gets new ids at construction and
 * two instances of the same subtype never share them.
 */
sealed class MicGuideType(
    val title: String,
    val tabId: Int = View.generateViewId(),
    val tabContainerId: Int = View.generateViewId()
) {

    /**
     * Reading this before generateBodyView throws UninitializedPropertyAccessException.
     */
    lateinit var bodyView: View
    abstract fun bodyView(context: Context): View
    abstract fun bodyFocusable(): Int

    /**
     * Each call inflates a new body and replaces the previous one.
     */
    fun generateBodyView(context: Context) {
        bodyView = bodyView(context)
    }


    class CommonGuide : MicGuideType("通用连接方案") {
        override fun bodyView(context: Context): View {
            LayoutInflater.from(context)
                .inflate(R.layout.view_mic_guide_body_common, null)
            val body =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_mic_guide_body_common, null)

            val guideTip1View = body.findViewById<TextView>(R.id.guideTip1)
            guideTip1View.setText(R.string.karaoke_blue_mic_setting_hint_title_top_1)
            val guideTip2View = body.findViewById<TextView>(R.id.guideTip2)
            guideTip2View.setText(R.string.karaoke_blue_mic_setting_hint_title_top_2)
            val guidePicture = body.findViewById<ImageView>(R.id.guidePicture)
            guidePicture.setImageResource(R.drawable.mic_blue_guide_jg)

            return body
        }

        /**
         * -1 tells the popup that nothing here takes focus, so the buttons below route up focus to
         * this guide's tab.
         */
        override fun bodyFocusable(): Int {
            return -1
        }
    }

    class UsbGuide : MicGuideType("USB麦克风") {
        override fun bodyView(context: Context): View {
            val body =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_mic_guide_body_common, null)

            val guideTip1View = body.findViewById<TextView>(R.id.guideTip1)
            guideTip1View.setText(R.string.karaoke_usb_mic_setting_hint_title_top_1)
            val guideTip2View = body.findViewById<TextView>(R.id.guideTip2)
            guideTip2View.setText(R.string.karaoke_usb_mic_setting_hint_title_top_2)
            val guidePicture = body.findViewById<ImageView>(R.id.guidePicture)
            guidePicture.setImageResource(R.drawable.mic_usb_guide_jg)

            return body
        }

        override fun bodyFocusable(): Int {
            return -1
        }

    }

    /**
     * guideUrl is drawn into the small QR code and also carried in the pop-up event, so both codes
     * encode the same URI.
     */
    class QrCodeGuide(private val guideUrl: String) : MicGuideType("蓝牙麦克风") {
        override fun bodyView(context: Context): View {
            val body =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_mic_guide_body_qrcode, null)

            val guideQrcodeView = body.findViewById<QRCodeView>(R.id.guide_qrcode)
            guideQrcodeView.setUri(guideUrl)
            val bgView = body.findViewById<View>(R.id.guide_qrcode_bg)
            // The key codes checked here open the full-screen code and consume the key; every
            // other key returns false and keeps its normal handling.
            bgView.setOnKeyListener { v, keyCode, event ->
                if (keyCode == 23 || keyCode == 66) {
                    notifyShowQrcodePop(context)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            // Focus scales the tile to 1.10 and losing focus returns it to 1.00, animated over 200
            // ms.
            bgView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                var scaleNum = if (hasFocus) 1.10f else 1.00f
                ViewCompat.animate(bgView).setDuration(200).apply {
                    scaleX(scaleNum)
                    scaleY(scaleNum)
                }.start()
            }
            // Up goes to this guide's own tab and down to the buy button, which lives in the popup
            // layout, so the down target resolves only once this body sits inside it.
            bgView.nextFocusUpId = tabId
            bgView.nextFocusDownId = R.id.buyNow

            return body
        }

        /**
         * The popup uses this id as the up focus target for its buy and back buttons.
         */
        override fun bodyFocusable(): Int {
            return R.id.guide_qrcode
        }

        /**
         * The context must be a ViewModelStoreOwner or the cast throws; using the same owner as
         * the popup yields the same view model instance, so the popup's observer receives the
         * event.
         */
        private fun notifyShowQrcodePop(context: Context) {
            ViewModelProvider(context as ViewModelStoreOwner)[MicGuideViewModel::class.java].viewStateEvent.value =
                MicGuideViewModel.GuideViewState.ShowQrcodePop(guideUrl)
        }
    }

    class HelpGuide : MicGuideType("帮助") {
        override fun bodyView(context: Context): View {
            val body =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_mic_guide_body_help, null)
            val helpScrollView = body.findViewById<ScrollView>(R.id.helpScrollView)
            helpScrollView.nextFocusUpId = tabId
            helpScrollView.nextFocusDownId = R.id.buyNow
            // The scroll bar shows only while the help text holds focus.
            helpScrollView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                helpScrollView.isVerticalScrollBarEnabled = hasFocus
            }
            return body
        }

        override fun bodyFocusable(): Int {
            return R.id.helpScrollView
        }

    }
}
