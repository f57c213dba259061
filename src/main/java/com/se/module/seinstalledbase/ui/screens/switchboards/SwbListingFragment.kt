/*
 * Shows a paged, pull-to-refresh list of switchboard assets for one site and one asset status.
 * Each request goes through getSwitchboards to AssetViewModel, and the fragment observes both the
 * assets and error LiveData through its single onChanged. Page 1 replaces the adapter contents and
 * reports per-status counts to the tab callback, while later pages append. Every request ends in
 * updateLoaderState(false), which clears all three loading indicators, and errors or an empty
 * result replace the list area with a retry view.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentSwbListingBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.AssetParent
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage
import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.AssetViewModel

class SwbListingFragment : BaseSEInstalledBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, Observer<Any?> {
    private lateinit var binding: SeinstalledbaseFragmentSwbListingBinding
    /**
     * Created in onViewCreated, so it must not be touched before the view exists.
     */
    internal lateinit var swbAdapter: SwbAdapter
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var assetViewModel: AssetViewModel
    /**
     * Optional; when null, page-1 status counts are simply not reported.
     */
    private var tabCallback: SEInstalledBaseTabCallback? = null

    /**
     * Empty until onCreate reads the arguments, and it is passed unchanged to both the adapter and
     * every asset request.
     */
    private var siteId: String = ""
    /**
     * Fixed to switchboards, so this fragment never requests any other asset type.
     */
    private val assetType: AssetType = AssetType.SWB
    private var assetStatus: AssetStatus = AssetStatus.PENDING

    fun setOnTabCallback(callback: SEInstalledBaseTabCallback?) {
        tabCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key falls back to an empty site id, and a missing status
        // falls back to PENDING.
        siteId = arguments?.getString("siteId", "") ?: ""
        assetStatus = arguments?.let {
            BundleCompat.getParcelable(it,
                "assetStatus", AssetStatus::class.java)
        } ?: AssetStatus.PENDING
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeinstalledbaseFragmentSwbListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swbAdapter = SwbAdapter(siteId, assetStatus, navCallback)
        binding.recyclerViewSwbListing.adapter = swbAdapter
        val layoutManager: LinearLayoutManager = binding.recyclerViewSwbListing.layoutManager as LinearLayoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The 7 here must match the default page size in getSwitchboards. For example, when
            // page 3 is requested, the first two pages should hold 14 items, so an adapter with 10
            // items stops paging and only clears the loader.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Fewer items than the previous pages would hold means there is nothing more to load
                if (swbAdapter.itemCount < (page - 1) * 7) {
                    updateLoaderState(false)
                } else {
                    getSwitchboards(page)
                }
            }
        }
        binding.recyclerViewSwbListing.addOnScrollListener(scrollListener)

        // Standard mode talks to the real API client; any other mode serves data from the mock
        // repository.
        val repositoryAsset: IAssetRepository = if (seInstalledBaseModuleStandardMode()) {
            AssetRepository(seInstalledBaseApiClient())
        } else {
            MockAssetRepository()
        }
        val viewModelFactory = AssetViewModel.AssetViewModelFactory(repositoryAsset)
        // The provider keeps one ViewModel per fragment, so the factory is only used the first
        // time, and the LiveData survives view recreation.
        assetViewModel = ViewModelProvider(this, viewModelFactory)[AssetViewModel::class.java]

        with(assetViewModel) {
            // The fragment itself is the observer for both streams, and onChanged tells them apart
            // by the type of the value.
            assets.observe(viewLifecycleOwner, this@SwbListingFragment)
            error.observe(viewLifecycleOwner, this@SwbListingFragment)
        }
        binding.refreshLayoutSwbListing.setOnRefreshListener(this)
        binding.imgSortSwbListing.setOnClickListener(this)
        getSwitchboards()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Sorting is delegated to the host's bottom sheet under the "swbSorting" key; this
            // fragment does not re-query by itself here.
            R.id.imgSortSwbListing -> bottomSheetCallback?.openSortByBottomSheet("swbSorting")
        }
    }


    private fun swbOnChange(page: Int, response: AssetSummary) {
        // Only the first page carries the status summary that drives the tab counts.
        if (page == 1)
            tabCallback?.onAssetTabCountChange(response.statusSummaries)
        // A first page replaces whatever the list already holds
        if (page == 1 && swbAdapter.itemCount > 0) {
            val pastSize = swbAdapter.itemCount
            swbAdapter.data.clear()
            swbAdapter.notifyItemRangeRemoved(0, pastSize)
        }
        // Page 1 is always applied. A later page is appended only when the list already holds
        // items, so a later page that arrives after the list was emptied, for example by a
        // refresh, is discarded.
        if (page <= 1 || (page > 1 && swbAdapter.itemCount != 0)) {
            val previousItemCount = swbAdapter.itemCount
            val assets = response.assets
            binding.retryViewSwbListing.setVisible(false)
            swbAdapter.data.addAll(assets)
            swbAdapter.notifyItemRangeInserted(previousItemCount, response.assets.size)
            // The list is still empty only when page 1 returned no assets, which shows the
            // empty-data retry view that reloads page 1.
            if (swbAdapter.itemCount == 0) {
                val assetError = UIErrorMessage(
                    UIErrorCode.NO_DATA,
                    R.drawable.ic_error_empty_data,
                    R.string.seinstalledbase_header_error_empty_swbs,
                    R.string.seinstalledbase_msg_error_empty_swbs
                )
                binding.retryViewSwbListing.setVisible(true)
                binding.retryViewSwbListing.showRetryView(assetError) {
                    getSwitchboards()
                }
            }
        }
    }

    private fun errorHandling(errorCode: String) {
        // An empty code shows nothing. A code with no matching entry in ERROR_MESSAGES also shows
        // nothing, though onChanged still clears the loaders.
        if (errorCode != "") {
            val errorCodeType = UIErrorCode.get(errorCode)
            val assetError =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == errorCodeType }
            assetError?.let {
                binding.retryViewSwbListing.setVisible(true)
                binding.retryViewSwbListing.showRetryView(assetError) {
                    // A lost connection is retried through the parent SwbFragment found by its
                    // "swbListView" tag; if no such fragment is present, the retry does nothing.
                    // Other errors just reload page 1 here.
                    if (errorCodeType == UIErrorCode.NO_CONNECTION) {
                        val fragment: Fragment? =
                            activity?.supportFragmentManager?.findFragmentByTag("swbListView")
                        if (fragment is SwbFragment) {
                            fragment.refreshSwbListingData()
                        }
                    } else {
                        getSwitchboards()
                    }
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (value) {
            is SEInstalledBaseApiPageResponse<*> -> {
                val data = value.response
                if (data is AssetSummary) {
                    swbOnChange(value.page, data)
                    updateLoaderState(false)
                }
            }
            is String -> {
                errorHandling(value)
                updateLoaderState(false)
            }
        }
    }

    override fun onRefresh() {
        val size = swbAdapter.itemCount
        // Resetting the endless listener makes paging restart from page 1 after the list is
        // cleared.
        scrollListener.resetState()
        swbAdapter.data.clear()
        swbAdapter.notifyItemRangeRemoved(0, size)
        // Clearing the swipe flag first makes getSwitchboards see an empty, non-refreshing list
        // and request the full data loader instead of the swipe spinner.
        binding.refreshLayoutSwbListing.isRefreshing = false
        getSwitchboards()
    }


    /**
     * The default size of 7 is the page size assumed by onLoadMore's end-of-data check.
     */
    private fun getSwitchboards(page: Int = 1, size: Int = 7) {
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            val assetError =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
            assetError?.let {
                binding.retryViewSwbListing.setVisible(true)
                // Without a connection nothing is requested; the retry always goes to the parent
                // SwbFragment, whatever page was wanted.
                binding.retryViewSwbListing.showRetryView(assetError) {
                    val fragment: Fragment? =
                        activity?.supportFragmentManager?.findFragmentByTag("swbListView")
                    if (fragment is SwbFragment) {
                        fragment.refreshSwbListingData()
                    }
                }
            }
            updateLoaderState(false)
        } else {
            binding.retryViewSwbListing.setVisible(false)
            val isRefreshing = binding.refreshLayoutSwbListing.isRefreshing
            // The full loader is shown only when the swipe spinner is not running and the list is
            // empty. For example, an initial load with 0 items calls onDataLoaderUpdate(true), and
            // loading page 2 with 7 items calls onDataLoaderUpdate(false).
            val isDataAvailable = if (!isRefreshing) swbAdapter.itemCount > 0 else true
            actionCallback?.onDataLoaderUpdate(!isDataAvailable)
            // The footer spinner appears only for pages after the first.
            binding.loadMoreSwbListing.visibility = if (page <= 1) View.GONE else View.VISIBLE
            assetViewModel.getAssets(siteId, AssetParent.SITE, assetType, assetStatus, page, size)
        }

    }


    /** Updates the state of the data loader. */
    internal fun updateLoaderState(shouldLoadData: Boolean = false) {
        // One flag drives the host loader, the footer spinner and the swipe spinner together, so
        // passing false stops every indicator at once.
        actionCallback?.onDataLoaderUpdate(shouldLoadData)
        binding.loadMoreSwbListing.setVisible(shouldLoadData)
        binding.refreshLayoutSwbListing.isRefreshing = shouldLoadData
    }

    companion object {
        @JvmStatic
        fun newInstance(siteId: String, assetStatus: AssetStatus): SwbListingFragment {
            val fragment = SwbListingFragment()
            val args = Bundle()
            args.putString("siteId", siteId)
            // The two arguments are keyed "siteId" and "assetStatus", the same keys onCreate
            // reads.
            args.putSerializable("assetStatus", assetStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
