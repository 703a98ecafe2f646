/*
 * Settings screen that shows the player settings held in KtvPlayerConfig and lets the user change
 * the decoder type, surface type and video quality through one shared TabSelectView, and switch
 * scoring and PCM saving on or off. onViewCreated builds the option lists, fills the rows from the
 * config, wires click, toggle and focus listeners, then takes over the back key. Clicking a choice
 * row opens the selector at the current option, and the chosen index is turned into a code and
 * written to the config. Back either commits the highlighted tab or finishes the activity.
 */
package com.lordaren.ktv.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.OnBackPressedCallback
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.widget.FocusRootConfigLinearLayout
import com.lordaren.ktv.widget.FocusRootLinearLayout
import com.lordaren.ktv.widget.TabSelectView
import com.lordaren.ktv.widget.base.KtvBaseFragment
import quavolix.common.app.ActivityStateTracker
import quavolix.common.utils.EmptyUtils
import quavolix.support.widget.FocusLayout
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.MediaProperties

class SettingFragment : KtvBaseFragment() {

    /**
     * One selector shared by the three choice rows. It stays null until setupListeners runs, so
     * every use goes through a safe call.
     */
    private var tabSelectView: TabSelectView? = null

    private val logTag = "SettingFragment"

    /**
     * Display names kept parallel to decodeTypes: position i here labels the code at position i
     * there.
     */
    private val decodeTypeNames = mutableListOf<String>()

    /**
     * Decoder codes in selector order. A selected index is used directly as a position in this
     * array.
     */
    private val decodeTypes = intArrayOf(-1, 0, 1, 4)

    private val surfaceTypeNames = mutableListOf<String>()

    /**
     * Surface codes in selector order, parallel to surfaceTypeNames in the same way.
     */
    private val surfaceTypes = intArrayOf(0, 1, 2, 3)

    /**
     * Labels in selector order. onQualitySelected maps indexes 0, 1 and 2 to 1080, 720 and 480 in
     * its own when, so this order must match it.
     */
    private val qualityNames = ArrayList<String>()

    /**
     * Reverse lookup from a stored quality to its label. A value not in the map gives null, so the
     * detail text shows nothing and the selector opens at its first tab.
     */
    private val qualityLabels = HashMap<Int, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The option lists must be filled before any selector can open. setupListeners assigns
        // tabSelectView, which onBackPressed reads.
        initOptionLists()
        bindSettingValues()
        setupListeners()

        // The callback is tied to the view lifecycle and created enabled, so while the view exists
        // every back press goes to onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    private fun initOptionLists() {
        decodeTypes.forEach {
            decodeTypeNames.add(MediaProperties.decodeTypeName(it))
        }
        surfaceTypes.forEach {
            surfaceTypeNames.add(MediaProperties.surfaceTypeName(it))
        }
        qualityNames.add("1080P")
        qualityNames.add("720P")
        qualityNames.add("480P")
        qualityLabels.apply {
            put(1080, "1080P")
            put(720, "720P")
            put(480, "480P")
        }
    }

    private fun bindSettingValues() {
        val settingRoot = requireView().findViewById<FocusRootLinearLayout>(R.id.setting_root_layout)
        val scrollView = requireView().findViewById<ScrollView>(R.id.setting_scrollview)
        val mediaPlayerDetail = requireView().findViewById<TextView>(R.id.media_player_detail)
        val surfaceTypeDetail = requireView().findViewById<TextView>(R.id.surface_type_detail)
        val mvQualityDetail = requireView().findViewById<TextView>(R.id.mv_quality)
        val ifGradeOPen = requireView().findViewById<ToggleButton>(R.id.toggle_if_score)
        val ifAccSaveOpen = requireView().findViewById<ToggleButton>(R.id.toggle_if_acc_save)

        // -1 means no custom background, and the layout's own background is kept.
        val settingBgId = KtvPlayerConfig.getInstance().settingPageBackgroundId
        if (settingBgId != -1) {
            settingRoot.setBackgroundResource(settingBgId)
        }

        if (ActivityStateTracker.getInstance().isCompactMode()) {
            // The width is changed on the existing params before the first layout pass.
            val layoutParams = scrollView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mediaPlayerDetail.text = MediaProperties.decodeTypeName(KtvPlayerConfig.getInstance().decoderType)
        surfaceTypeDetail.text = MediaProperties.surfaceTypeName(KtvPlayerConfig.getInstance().surfaceType)
        // The stored quality is looked up by its number; for example, 720 gives "720P".
        mvQualityDetail.text = qualityLabels[KtvPlayerConfig.getInstance().videoQuality]
        // Both toggles are set before setupListeners attaches the change listeners, so loading
        // them does not write back to the config.
        ifGradeOPen.isChecked = KtvPlayerConfig.getInstance().isEnableScore
        ifAccSaveOpen.isChecked = KtvPlayerConfig.getInstance().enableSavePcm
    }

    private fun setupListeners() {
        val scrollView = requireView().findViewById<ScrollView>(R.id.setting_scrollview)
        val mainContainer = requireView().findViewById<FocusRootConfigLinearLayout>(R.id.setting_main_container)
        val mediaPlayerContainer = requireView().findViewById<FocusLayout>(R.id.container_media_player)
        val surfaceContainer = requireView().findViewById<FocusLayout>(R.id.container_surface_type)
        val mvQualityContainer = requireView().findViewById<FocusLayout>(R.id.container_mv_quality)
        val ifGradeOPenContainer = requireView().findViewById<FocusLayout>(R.id.container_if_score)
        val ifAccSaveOpenContainer = requireView().findViewById<FocusLayout>(R.id.container_if_acc_save)
        val ifGradeOPen = requireView().findViewById<ToggleButton>(R.id.toggle_if_score)
        val ifAccSaveOpen = requireView().findViewById<ToggleButton>(R.id.toggle_if_acc_save)
        val mediaPlayerDetail = requireView().findViewById<TextView>(R.id.media_player_detail)
        val surfaceTypeDetail = requireView().findViewById<TextView>(R.id.surface_type_detail)
        val mvQualityDetail = requireView().findViewById<TextView>(R.id.mv_quality)
        // Kept in a field because the selector callbacks and onBackPressed need it after this
        // method returns.
        tabSelectView = requireView().findViewById(R.id.selector_radio)

        mediaPlayerContainer.setOnClickListener { view ->
            showDecodeTypeSelector(mediaPlayerDetail, mediaPlayerContainer, view)
        }
        surfaceContainer.setOnClickListener { view ->
            showSurfaceTypeSelector(surfaceTypeDetail, surfaceContainer, view)
        }
        mvQualityContainer.setOnClickListener { view ->
            showQualitySelector(mvQualityDetail, mvQualityContainer, view)
        }
        // A click on the row only flips the toggle. The checked-change listener below then does
        // the config write, so a row click and a direct toggle share one write path.
        ifGradeOPenContainer.setOnClickListener { view ->
            onScoreClicked(ifGradeOPen, view)
        }
        ifAccSaveOpenContainer.setOnClickListener { view ->
            onAccSaveClicked(ifAccSaveOpen, view)
        }
        ifGradeOPen.setOnCheckedChangeListener { view, checked ->
            onScoreToggled(view, checked)
        }
        ifAccSaveOpen.setOnCheckedChangeListener { view, checked ->
            onAccSaveToggled(view, checked)
        }

        // Focus wrapping is attached after the click listeners, and any focus listener a row
        // already had is kept and chained.
        attachFocusListeners(scrollView, mainContainer)
    }

    private fun attachFocusListeners(scrollView: ScrollView, mainContainer: ViewGroup) {
        // Only ViewGroup children, the rows, are wrapped. Other children are skipped.
        for (i in mainContainer.childCount - 1 downTo 0) {
            val child = mainContainer.getChildAt(i)
            if (child !is ViewGroup) {
                continue
            }
            child.onFocusChangeListener = wrapFocusListener(scrollView, mainContainer, child.onFocusChangeListener)
        }
    }

    private fun wrapFocusListener(
        scrollView: ScrollView,
        mainContainer: ViewGroup,
        listener: View.OnFocusChangeListener?
    ): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            listener?.onFocusChange(view, hasFocus)
            KLog.debug(logTag, "ItemFocusChange=$view, hasFocus=$hasFocus")
            // Scroll so that the focused item sits in the middle of the scroll view
            if (hasFocus && isDescendant(view, mainContainer)) {
                // view.top is relative to the direct parent, which is mainContainer for the rows
                // wrapped here. For example, container top 40, row top 300 and scroll height 600
                // give itemTop 340 and targetY 40.
                val itemTop = mainContainer.top + view.top
                val targetY = itemTop - scrollView.height / 2
                scrollView.smoothScrollTo(0, targetY)
            }
        }
    }

    private fun showDecodeTypeSelector(detail: TextView, container: FocusLayout, view: View) {
        val currentMediaPlayer =
                MediaProperties.decodeTypeName(MediaProperties.getInstance().decodeType)
        // The current value is matched by display name. A name that is not in the list gives -1,
        // and the selector falls back to the first option.
        var selectedIndex = decodeTypeNames.indexOf(currentMediaPlayer)
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        // The row that opened the selector is stored on its tag.
        tabSelectView?.tag = view
        // The lambda becomes the OnTabSelectListener. Its selectedIndex parameter hides the local
        // variable of the same name.
        showTabSelector(selectedIndex, decodeTypeNames) { selectedIndex ->
            onDecodeTypeSelected(detail, container, selectedIndex)
        }
    }

    private fun onDecodeTypeSelected(detail: TextView, container: FocusLayout, selectedIndex: Int) {
        tabSelectView?.visibility = View.GONE
        detail.text = decodeTypeNames[selectedIndex]
        // The index maps straight to a code; for example, index 0 writes -1.
        KtvPlayerConfig.getInstance().decoderType = decodeTypes[selectedIndex]
        container.requestFocus()
    }

    private fun showSurfaceTypeSelector(detail: TextView, container: FocusLayout, view: View) {
        val currentSurfaceType =
                MediaProperties.surfaceTypeName(MediaProperties.getInstance().surfaceType)
        var selectedIndex = surfaceTypeNames.indexOf(currentSurfaceType)
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        tabSelectView?.tag = view
        showTabSelector(selectedIndex, surfaceTypeNames) { selectedIndex ->
            onSurfaceTypeSelected(detail, container, selectedIndex)
        }
    }

    private fun onSurfaceTypeSelected(detail: TextView, container: FocusLayout, selectedIndex: Int) {
        tabSelectView?.visibility = View.GONE
        detail.text = surfaceTypeNames[selectedIndex]
        // Same mapping as for the decoder; for example, index 2 writes surface code 2.
        KtvPlayerConfig.getInstance().surfaceType = surfaceTypes[selectedIndex]
        container.requestFocus()
    }

    private fun showQualitySelector(detail: TextView, container: FocusLayout, view: View) {
        // For example, maxResolution 720 gives "720P" and then index 1. Values with no label give
        // null and then index 0.
        val currentVideoQuality = MediaProperties.getInstance().maxResolution
        var selectedIndex =
                qualityNames.indexOf(qualityLabels[currentVideoQuality])
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        tabSelectView?.tag = view
        showTabSelector(selectedIndex, qualityNames) { selectedIndex ->
            onQualitySelected(detail, container, selectedIndex)
        }
    }

    private fun onQualitySelected(detail: TextView, container: FocusLayout, selectedIndex: Int) {
        tabSelectView?.visibility = View.GONE
        container.requestFocus()
        // Index 1 gives 720, and any index outside 0..2 also keeps the default 720.
        var quality = 720
        when (selectedIndex) {
            0 -> quality = 1080
            1 -> quality = 720
            2 -> quality = 480
        }
        KtvPlayerConfig.getInstance().videoQuality = quality
        detail.text = qualityNames[selectedIndex]
    }

    /**
     * The config is not written here. It changes through onScoreToggled when the checked state
     * flips.
     */
    private fun onScoreClicked(target: ToggleButton, view: View) {
        target.isChecked = !target.isChecked
    }

    private fun onScoreToggled(target: CompoundButton, checked: Boolean) {
        // Called both for direct toggles and for row clicks, through onScoreClicked.
        KtvPlayerConfig.getInstance().isEnableScore = checked
    }

    private fun onAccSaveClicked(target: ToggleButton, view: View) {
        // As for scoring: the write happens in onAccSaveToggled.
        target.isChecked = !target.isChecked
    }

    private fun onAccSaveToggled(target: CompoundButton, checked: Boolean) {
        KtvPlayerConfig.getInstance().enableSavePcm = checked
    }

    private fun showTabSelector(
        selectedIndex: Int,
        tabNameList: MutableList<String>,
        listener: TabSelectView.OnTabSelectListener
    ) {
        // An empty list leaves the selector hidden and its listener unchanged.
        if (EmptyUtils.isEmpty(tabNameList)) {
            return
        }
        // Content is set and tabs are rebuilt before the index is selected, so selectIndex works
        // on the new tabs.
        tabSelectView?.setTabContentList(tabNameList)
        tabSelectView?.rebuildTabs(-1, !ActivityStateTracker.getInstance().isCompactMode())
        tabSelectView?.visibility =  View.VISIBLE
        tabSelectView?.setBackgroundResource(R.drawable.tv_background)
        tabSelectView?.selectIndex(selectedIndex)
        // Assigned last, replacing the listener from any row opened earlier, so a commit always
        // goes to the row that opened the selector most recently.
        tabSelectView?.onTabSelectListener = listener
    }

    private fun isDescendant(view: View?, container: ViewGroup): Boolean {
        // The container itself does not count as its own descendant, and null is never a
        // descendant.
        if (view == null || view === container) {
            return false
        }
        var parent = view.parent
        // Walks the parent chain up to the root. It is true only if the container appears on the
        // way.
        while (parent != null) {
            if (parent === container) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    // While the selector is shown, back commits the current tab instead of leaving the page
    private fun onBackPressed() {
        // Copied to a local so the null and visibility checks apply to one reference.
        val tabView = tabSelectView
        if (tabView == null || tabView.visibility != View.VISIBLE) {
            requireActivity().finish()
        } else {
            var position = tabView.selectedIndex
            // No highlighted tab (null or -1) commits the first option.
            if (position == null || position == -1) {
                position = 0
            }

            // Goes through the same listener as a tap, so back hides the selector, writes the
            // config, updates the detail text and refocuses the row.
            tabView.onTabSelectListener?.onTabSelected(position)
        }
    }
}
