/*
 * Builds the ordered mic guide tabs and exposes the selected tab and view-state events as
 * LiveData.
 */
package com.lordaren.ktv.module.play.scene.console.micguide.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lordaren.ktv.module.play.scene.console.micguide.MicGuideType

class MicGuideViewModel : ViewModel() {
    private val mutableGuideTabs = mutableListOf<MicGuideType>(
        MicGuideType.UsbGuide(),
        MicGuideType.CommonGuide(),
        MicGuideType.HelpGuide()
    ).apply {
        val guideUrl = ""
        // The QR code guide leads the tabs only when a guide URL is available
        if (guideUrl.isNotEmpty()) {
            add(0, MicGuideType.QrCodeGuide(guideUrl))
        }
    }
    /**
     * Returns the backing list itself, so holders of it see it emptied after onCleared.
     */
    fun getGuideTabs(): List<MicGuideType> = mutableGuideTabs

    /**
     * Index 0 always exists here because three tabs are added before this initializer runs.
     */
    val currentGuideType = MutableLiveData<MicGuideType>(mutableGuideTabs[0])

    /**
     * Starts without a value, so observers receive nothing until one is set.
     */
    val viewStateEvent = MutableLiveData<GuideViewState>()

    public override fun onCleared() {
        mutableGuideTabs.clear()
    }

    sealed class GuideViewState {
        class ShowQrcodePop(val guideUrl: String) : GuideViewState()
    }
}
