/*
 * Renders the song card: a cover image sharing a container with a QR code, the song name, a
 * "current | total" time label and a sing-or-listen mode icon. The layout is inflated in init
 * before the property initializers below it look up the child views, so that order must be kept.
 * Neither the view nor its children take focus. setMediaInfo starts a repeating main-looper timer,
 * which is cleared on each restart and when the view leaves the window.
 */
package com.lordaren.ktv.module.play.scene.mediainfo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lordaren.ktv.api.ImageLoaderOption
import com.lordaren.ktv.api.KtvProxyCenter
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.util.PlayUtil
import com.lordaren.ktv.qrcode.QRCodeView
import com.lordaren.ktv.widget.PlaceHolders

/**
 * 专辑信息
 */
class MediaInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val TAG = "MediaInfoView"
        /**
         * This is 15 seconds in milliseconds, used as both the first delay and the repeat interval
         * of the timer in delayFlip.
         */
        const val DELAY_TIME = 15L * 1000
    }

    private var imageUrl: String? = null
    private val radius: Int
    private var qrCodeUrl: String? = null
    private val flipHandler = Handler(Looper.getMainLooper())

    init {
        radius = context.resources.getDimensionPixelSize(R.dimen.kg_small_corner_radius)
        LayoutInflater.from(context).inflate(R.layout.view_media_info, this)

        isFocusable = false
        isFocusableInTouchMode = false
        // Blocking descendants keeps focus from landing on any child of the card.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    // 视图需在布局填充之后查找
    private val imageAndQRCodeContainer: FrameLayout =
        findViewById(R.id.image_and_qrcode_container)
    private val mediaImageContainer: FrameLayout = findViewById(R.id.media_image_container)
    private val mediaImage: ImageView = findViewById(R.id.media_image)
    private val modeImage: ImageView = findViewById(R.id.mode_image)
    private val mediaName: TextView = findViewById(R.id.media_name)
    private val mediaTime: TextView = findViewById(R.id.media_time)
    private val qrCodeView: QRCodeView = findViewById(R.id.qr_code_view)
    private val qrCodeLayout: FrameLayout = findViewById(R.id.qr_code_layout)

    fun delayFlip() {
        // Clearing every pending callback first leaves only one timer chain, however often this is
        // called. It also resets the card to the image side with the QR layout gone.
        flipHandler.removeCallbacksAndMessages(null)
        mediaImageContainer.visibility = View.VISIBLE
        qrCodeLayout.visibility = View.GONE
        flipHandler.postDelayed(object : Runnable {
            override fun run() {
                flipHandler.postDelayed(this, DELAY_TIME)
            }
        }, DELAY_TIME)
    }

    private fun flipMediaImage() {
        // Whichever side is currently visible is bound as the positive view and the other side as
        // the negative, so the roles swap depending on what shows.
        val rotate3D = if (mediaImageContainer.visibility == View.VISIBLE) {
            Rotate3D
                .Builder(context)
                .bindParentView(imageAndQRCodeContainer)
                .bindPositiveView(mediaImageContainer)
                .bindNegativeView(qrCodeLayout)
                .create()
        } else {
            Rotate3D
                .Builder(context)
                .bindParentView(imageAndQRCodeContainer)
                .bindPositiveView(qrCodeLayout)
                .bindNegativeView(mediaImageContainer)
                .create()
        }
        rotate3D.transform()
    }

    override fun hasOverlappingRendering(): Boolean {
        // Returning false lets the view apply alpha without drawing into an offscreen layer.
        return false
    }

    fun loadImage(imageUrl: String?) {
        this.imageUrl = imageUrl
        val option = ImageLoaderOption()
        option.placeHolder = PlaceHolders.create(context)
        // Rounding uses kg_small_corner_radius in pixels, and the placeholder shows until the
        // image arrives. If no image loader is available, nothing is displayed.
        option.radius = radius
        KtvProxyCenter.getImageLoader()?.displayImage(imageUrl, mediaImage, option)
    }

    public override fun onDetachedFromWindow() {
        flipHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * 刷新专辑信息
     */
    fun setMediaInfo(
        name: String?,
        imageUrl: String?,
    ) {
        // An update whose name text and stored URL both match is skipped, so the image is not
        // reloaded and the timer is not restarted. The stored values are the fallbacks, though: if
        // a null name showed "无播放歌曲", a second null name does not match that text, so the update
        // runs again.
        if (mediaName.text == name && this.imageUrl == imageUrl) return
        if (context == null) return

        // A null URL is replaced by a fixed local file path, and that path is what gets stored and
        // loaded.
        val curImgUrl = imageUrl ?: "/data/data/com.lordaren.ktv.demo/cache/download/test.jpg"
        this.imageUrl = curImgUrl
        loadImage(curImgUrl)
        mediaName.text = name ?: "无播放歌曲"

        delayFlip()
    }

    /**
     * 设置二维码地址
     */
    fun setQrCodeUrl(qrCodeUrl: String?) {
        this.qrCodeUrl = qrCodeUrl
        qrCodeView.setUri(this.qrCodeUrl)
    }

    fun getQrCodeUrl(): String? {
        return this.qrCodeUrl
    }

    /**
     * 设置时间
     */
    @SuppressLint("SetTextI18n")
    fun setTimeInfo(currentTime: Long, totalTime: Long) {
        // Both times are formatted by PlayUtil.formatPlayTime and joined with " | ".
        mediaTime.text =
            PlayUtil.formatPlayTime(currentTime) + " | " + PlayUtil.formatPlayTime(totalTime)
    }

    /**
     * 设置播放模式
     */
    fun updateModeImage(mode: Int?) {
        // Only mode 0 gets the sing icon; any other value, including null, gets the listen icon.
        val resId = if (mode == 0) {
            R.drawable.kg_ic_sing
        } else {
            R.drawable.kg_ic_listen
        }
        modeImage.setImageResource(resId)
    }

}
