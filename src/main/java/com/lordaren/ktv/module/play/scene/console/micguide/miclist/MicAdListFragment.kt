/*
 * Shows a paged list of mic ad images, one per page. onCreateView sets up the PageListView.
 * onActivityCreated then builds the view model and adapter and starts collecting the ad request
 * flow. A successful result copies the ads into the view model's micAdList and refreshes the
 * adapter, which reads its count and items straight from that list. initViewModel has to run
 * before initListener, because the listener is attached through viewModel?.let, and after
 * onCreateView, so that pageListView exists when the adapter is set.
 */
package com.lordaren.ktv.module.play.scene.console.micguide.miclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lordaren.ktv.api.KtvProxyCenter
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.flow.FlowResult
import com.lordaren.ktv.common.flow.collectInLifecycle
import com.lordaren.ktv.common.flow.stateInResult
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.api.bean.KgAdInfo
import com.lordaren.ktv.network.api.bean.KgAdListInfo
import com.lordaren.ktv.widget.ChangeNotifyAdapter
import com.lordaren.ktv.widget.PageListView
import com.lordaren.ktv.widget.base.KtvBaseFragment

class MicAdListFragment : KtvBaseFragment() {

    private val TAG = "MicAdListFragment"

    private var viewModel: MicAdListViewModel? = null
    private var adapter: ChangeNotifyAdapter? = null

    /**
     * Set true when collection starts and cleared on error or a non-empty success; it stays true
     * when the result is null or empty.
     */
    private var mIsLoading = false

    private var pageListView: PageListView? = null

    private fun initListener() {
        mIsLoading = true

        // Reading micAd builds a new request, so each call here starts one load; Loading results
        // are ignored.
        viewModel?.let { vm ->
            vm.micAd.stateInResult(lifecycleScope).collectInLifecycle(this, action = {
                KLog.debug(TAG, "it $it")
                when (it) {
                    is FlowResult.Loading -> {
                    }
                    is FlowResult.Success -> {
                        onLoadSuccess(it.data)
                    }
                    is FlowResult.Error -> {
                        onLoadError()
                    }
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MicAdListViewModel::class.java)
        adapter = object : ChangeNotifyAdapter() {
            override fun getCount(): Int {
                // Returns 0 while the list is absent, so the view shows nothing before the first
                // successful load.
                return viewModel?.micAdList?.list?.size ?: 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses the holder stored in the recycled view's tag, which MicAdHolder sets on
                // creation.
                val holder: MicAdHolder =
                    if (convertView != null) convertView.tag as MicAdHolder else MicAdHolder(parent)
                val info = viewModel?.micAdList?.list?.get(position)
                // A null item returns the holder's view without binding an image.
                info?.let {
                    holder.bind(it)
                } ?: return holder.rootView

                return holder.rootView
            }
        }
        pageListView?.setAdapter(adapter)
    }

    private fun onLoadError() {
        KLog.debug(TAG, "onLoadError")
        mIsLoading = false
    }

    private fun onLoadSuccess(info: KgAdListInfo?) {
        KLog.debug(TAG, "onSuccess $info")
        // A null or empty result leaves the previous list and adapter contents unchanged.
        info ?: return

        val list = ArrayList<KgAdInfo>()
        if (info.list.isNullOrEmpty() == true) {
            return
        }

        info.list.let {
            // The ads are copied into a new ArrayList before being passed to setList.
            list.addAll(info.list)
        }

        viewModel?.micAdList?.setList(list)

        mIsLoading = false
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_mic_ad_list, container, false)
        pageListView = root?.findViewById(R.id.ktv_mic_ad_list)
        // One row and one column make each page show a single ad.
        pageListView?.setPageRow(1)
        pageListView?.setPageColumn(1)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class MicAdHolder(parent: ViewGroup) {

        val rootView: View
        private val mMicAd: ImageView

        init {

            // Inflated with no parent, so layout params on the item layout's root are not applied.
            rootView = View.inflate(parent.context, R.layout.mic_ad_item_layout, null)

            mMicAd = rootView.findViewById(R.id.mic_ad_image)

            rootView.tag = this

        }

        fun bind(adInfo: KgAdInfo) {
            // If no image loader is set, the image view is left empty.
            KtvProxyCenter.imageLoader?.displayImage(
                adInfo.img,
                mMicAd
            )
        }
    }
}
