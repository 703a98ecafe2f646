/*
 * A focusable tab header for the mic guide screen, built from a MicGuideType that supplies its
 * title, view ids and body view. Once the item layout is inflated, the container and text ids are
 * replaced with the guide type's ids. When the text gains focus, the tab writes its type into the
 * shared MicGuideViewModel, so observers of currentGuideType learn which tab is focused.
 * setSelected switches the indicator and text colour, and down-navigation from the text goes to a
 * control that depends on the guide type.
 */
package com.lordaren.ktv.module.play.scene.console.micguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.scene.console.micguide.viewmodel.MicGuideViewModel

class TabTitleItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val guideType: MicGuideType
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * The context must be a ViewModelStoreOwner or this cast throws; tabs built with the same
     * context get the same MicGuideViewModel instance.
     */
    private val guideViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(MicGuideViewModel::class.java)

    /**
     * Lazy so the lookup runs only after init has inflated the layout into this view.
     */
    private val guideTabText by lazy {
        findViewById<TextView>(R.id.mic_guide_tab_text)
    }
    private val guideTabIndicator by lazy {
        findViewById<View>(R.id.mic_guide_tab_indicator)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_guide_tab_item, this)
        // Ids come from the guide type, so each tab's container and text stay distinct when
        // several tabs share one parent.
        id = guideType.tabContainerId
        guideTabText.setText(guideType.title)
        guideTabText.id = guideType.tabId
        // Only gaining focus is handled; losing focus leaves the text white until setSelected
        // changes it.
        guideTabText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                guideTabIndicator.visibility = View.GONE
                guideTabText.setTextColor(guideTabText.resources.getColor(R.color.white))
                guideViewModel.currentGuideType.value = guideType
                // For the help guide, the scroll bar of the help body's scroll view is hidden
                // while its tab has focus.
                if (guideType is MicGuideType.HelpGuide) {
                    val scrollView =
                        guideType.bodyView.findViewById<ScrollView>(R.id.helpScrollView)
                    scrollView.isVerticalScrollBarEnabled = false
                }
            }
        }
        // Guide types not matched here keep the default down-focus search.
        if(guideType is MicGuideType.QrCodeGuide) {
            guideTabText.nextFocusDownId = R.id.guide_qrcode
        } else if(guideType is MicGuideType.UsbGuide || guideType is MicGuideType.CommonGuide) {
            guideTabText.nextFocusDownId = R.id.buyNow
        } else if (guideType is MicGuideType.HelpGuide) {
            guideTabText.nextFocusDownId = R.id.helpScrollView
        }
        // Zero width with weight 1 makes the tabs split a horizontal LinearLayout parent evenly.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
    }

    /**
     * A selected tab shows the indicator in the main app colour; an unselected one hides it and
     * turns the text white.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            guideTabIndicator.visibility = View.VISIBLE
            guideTabText.setTextColor(resources.getColor(R.color.app_main))
        } else {
            guideTabIndicator.visibility = View.GONE
            guideTabText.setTextColor(resources.getColor(R.color.white))
        }
    }
}
