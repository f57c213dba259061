/*
 * Shows a paged list of the devices under one switchboard, loaded seven at a time through
 * AssetViewModel and shown by DeviceAdapter. onCreate reads the values that newInstance stored as
 * arguments. onViewCreated must run before the other handlers, because it builds the adapter,
 * scroll listener and view model they use, and then requests page 1. Each page arrives in
 * onChanged: on page 1 it reports status counts to tabCallback and replaces the list, then it
 * appends the assets and shows an empty-state retry view when nothing is listed. Pull-to-refresh,
 * scrolling to the end and most retry buttons lead back to getDevices, and updateLoaderState hides
 * every loader once a response or error is handled.
 */
package com.se.module.seinstalledbase.ui.screens.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentDeviceListingBinding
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

/**
 * Devices listing screen
 */
class DeviceListingFragment : BaseSEInstalledBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    Observer<SEInstalledBaseApiPageResponse<AssetSummary>?> {
    private lateinit var binding: SeinstalledbaseFragmentDeviceListingBinding
    private lateinit var assetViewModel: AssetViewModel

    /**
     * Built in onViewCreated, so onChanged, onRefresh and the scroll listener need the view to
     * have been created first.
     */
    internal lateinit var deviceAdapter: DeviceAdapter
    /**
     * Kept as a field so onRefresh can reset its page counter.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    /**
     * Null until a parent calls setOnTabCallback; while null, page-1 status counts are not
     * reported anywhere.
     */
    private var tabCallback: SEInstalledBaseTabCallback? = null
    private var siteId = ""
    /**
     * Parent id sent with every asset query in getDevices.
     */
    private var swbId = ""
    private var swbStatus = AssetStatus.PENDING
    private val assetType = AssetType.DEVICE
    /**
     * Status filter for the query, and one input to the empty-state choice in onChanged.
     */
    private var deviceStatus = AssetStatus.PENDING

    // Set callback notified when the tab counts change
    fun setOnTabCallback(tabCallback: SEInstalledBaseTabCallback?) {
        this.tabCallback = tabCallback
    }

    companion object {
        /**
         * The argument keys written here must match the keys that onCreate reads.
         */
        @JvmStatic
        fun newInstance(
            siteId: String,
            swbId: String,
            swbStatus: AssetStatus,
            deviceStatus: AssetStatus
        ): DeviceListingFragment {
            // Pass values to the fragment as arguments
            return DeviceListingFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("siteId", siteId)
                        putString("swbId", swbId)
                        putSerializable(
                            "swbStatus",
                            swbStatus
                        )
                        putSerializable(
                            "deviceStatus",
                            deviceStatus
                        )
                    }
            }
        }
    }

    // Creation Lifecycle
    // Step 1. onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no arguments were set, the empty-string and PENDING defaults above stay in place.
        arguments?.let {
            siteId = it.getString("siteId", "")
            swbId = it.getString("swbId", "")
            // Used to choose the empty state message
            swbStatus = BundleCompat.getParcelable(
                it,
                "swbStatus",
                AssetStatus::class.java
            ) ?: AssetStatus.PENDING
            // A null lookup result falls back to PENDING, the same as a missing argument.
            deviceStatus = BundleCompat.getParcelable(
                it,
                "deviceStatus",
                AssetStatus::class.java
            ) ?: AssetStatus.PENDING
        }
    }

    // Step 2. OnCreateView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeinstalledbaseFragmentDeviceListingBinding.inflate(inflater, container, false)

        return binding.root
    }

    // Step 3. OnViewCreated

    /**
     * Features to be initialized over here
     * 1.  initializing widgets
     * 2.  widget listeners (on click, etc...)
     * 3.  observers (on data change, etc...)
     * 4.  Service API calls
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializing Widgets
        deviceAdapter = DeviceAdapter(
            swbStatus, deviceStatus, siteId, swbId
        )

        binding.recyclerViewDeviceListing.adapter = deviceAdapter

        // Getting layout manager, attaching it to scroll listener
        val linearLayoutManager =
            binding.recyclerViewDeviceListing.layoutManager as LinearLayoutManager
        // Asks for the next page when the user scrolls near the end of the list.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Each page holds 7 items, the default size in getDevices. For page 3, the list
                // should already hold at least (3 - 1) * 7 = 14 items. With only 10, the last page
                // came back short, so no further request is made and the loaders are hidden
                // instead.
                if (deviceAdapter.itemCount < ((page - 1) * 7)) {
                    updateLoaderState(false)
                } else {
                    getDevices(page)
                }
            }
        }

        binding.recyclerViewDeviceListing.addOnScrollListener(scrollListener)

        // Hands the base fragment's navigation and bottom-sheet callbacks to the adapter so its
        // rows can use them.
        deviceAdapter.setNavCallback(navCallback)
        deviceAdapter.setBottomSheetCallback(bottomSheetCallback)

        // Initiate ViewModel
        val assetRepository: IAssetRepository = if (seInstalledBaseModuleStandardMode()) {
            // Standard mode queries through the module's API client. Any other mode uses the mock
            // repository.
            AssetRepository(seInstalledBaseApiClient())
        } else {
            MockAssetRepository()
        }
        // The factory supplies the chosen repository. ViewModelProvider scoped to this fragment
        // returns the existing view model when one is already stored.
        val viewModelFactory = AssetViewModel.AssetViewModelFactory(assetRepository)
        assetViewModel = ViewModelProvider(
            this, factory = viewModelFactory
        )[AssetViewModel::class.java]

        // Setting up Observers
        assetViewModel.assets.observe(viewLifecycleOwner, this)

        // Blank or null error values are ignored; any other value shows an error view and stops
        // the loaders.
        assetViewModel.error.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                errorHandling(it)
                updateLoaderState(false)
            }
        }

        // Widget listeners
        binding.refreshLayoutDeviceListing.setOnRefreshListener(this)
        // The sort icon is routed to onClick below.
        binding.imgSortDeviceListing.setOnClickListener(this)

        // Step 4. Service API call to get devices data
        getDevices()
    }

    // Step 5. OnClickListener

    override fun onClick(view: View) {
        // Only the sort icon is handled. "deviceSorting" is the key given to the sort bottom
        // sheet.
        when (view.id) {
            R.id.imgSortDeviceListing -> bottomSheetCallback?.openSortByBottomSheet(
                "deviceSorting"
            )
        }
    }

    // Step 6. Observer
    override fun onChanged(value: SEInstalledBaseApiPageResponse<AssetSummary>?) {
        // A null emission is ignored and leaves the list and loaders unchanged.
        value?.let { assetsResponse ->
            if (assetsResponse.page == 1) {
                // When getting data for the first time, updating tab titles with counts
                assetsResponse.response?.statusSummaries?.let {
                    tabCallback?.onAssetTabCountChange(it)
                }
                // A first page replaces whatever the list already holds
                if (deviceAdapter.itemCount > 0) {
                    // The old size must be read before clearing, so the removal notice covers
                    // every row that was shown.
                    val pastSize = deviceAdapter.itemCount
                    deviceAdapter.data.clear()
                    deviceAdapter.notifyItemRangeRemoved(0, pastSize)
                }
            }

            // Ignoring the response without item when list is already initialized
            if (assetsResponse.page > 1 && deviceAdapter.itemCount == 0) {
                // The return happens before updateLoaderState, so the loaders are left as they
                // were.
                return
            }

            // Position where the new items are inserted
            val prevSize = deviceAdapter.itemCount

            // Adding data to the adapter and notifying
            assetsResponse.response?.assets?.let {
                // Any non-null asset list hides the retry view, even an empty one.
                binding.retryViewDeviceListing.setVisible(false)
                deviceAdapter.data.addAll(it)
                deviceAdapter.notifyItemRangeInserted(prevSize, it.size)
            }

            // Handling empty state when total size is zero
            if (deviceAdapter.itemCount == 0) {
                // This is null when the response has no status summaries. A null value fails both
                // checks below, so the title-only message is used.
                val allStatusCountZero = assetsResponse.response?.statusSummaries?.all {
                    it.count == 0
                }
                // swbStatus PENDING with every summary count 0 gives the "empty devices" title and
                // message. swbStatus and deviceStatus both PENDING, with some nonzero count, gives
                // "no active devices". Every other case gives the empty-devices title with no
                // message.
                val noDataMessage = when {
                    swbStatus == AssetStatus.PENDING && allStatusCountZero == true -> {
                        UIErrorMessage(
                            code = UIErrorCode.NO_DATA,
                            image = R.drawable.ic_error_empty_data,
                            title = R.string.seinstalledbase_header_error_empty_devices,
                            message = R.string.seinstalledbase_msg_error_empty_devices
                        )
                    }

                    swbStatus == AssetStatus.PENDING && deviceStatus == AssetStatus.PENDING &&
                        allStatusCountZero == false -> {
                        UIErrorMessage(
                            code = UIErrorCode.NO_DATA,
                            image = R.drawable.ic_error_empty_data,
                            title = R.string.seinstalledbase_header_error_no_active_devices,
                            message = R.string.seinstalledbase_msg_error_no_active_devices
                        )
                    }

                    else -> {
                        UIErrorMessage(
                            code = UIErrorCode.NO_DATA,
                            image = R.drawable.ic_error_empty_data,
                            title = R.string.seinstalledbase_header_error_empty_devices
                        )
                    }
                }
                // The retry action reloads page 1.
                binding.retryViewDeviceListing.setVisible(true)
                binding.retryViewDeviceListing.showRetryView(
                    errorMessage = noDataMessage
                ) {
                    getDevices()
                }
            }
            // Runs after every non-null page except the skipped case above.
            updateLoaderState(false)
        }
    }

    // Step 7. Refresh Listener

    /**
     * Updating the recycler view on pull
     */
    override fun onRefresh() {
        // Clearing list, reset page and get devices again
        val pastSize = deviceAdapter.itemCount
        // Resetting the listener's page state lets scroll paging start again from the beginning of
        // the now-empty list.
        scrollListener.resetState()
        deviceAdapter.data.clear()
        deviceAdapter.notifyItemRangeRemoved(0, pastSize)
        // The spinner is stopped before getDevices runs. With isRefreshing false and the list
        // empty, getDevices then shows the full-screen loader.
        binding.refreshLayoutDeviceListing.isRefreshing = false
        getDevices()
    }


    // Step 8. Service API Call
    /**
     * API call for devices listing
     */
    private fun getDevices(
        page: Int = 1, size: Int = 7
    ) {
        // Showing no connection error message
        if (!NetworkHelper.isNetworkAvailable(context)) {
            // When ERROR_MESSAGES has no NO_CONNECTION entry, no retry view appears, but the
            // loaders are still hidden and no request is made.
            SEInstalledBaseConstant.ERROR_MESSAGES.find { it.code == UIErrorCode.NO_CONNECTION }?.let { noConnectionMessage ->
                binding.retryViewDeviceListing.setVisible(true)
                binding.retryViewDeviceListing.showRetryView(
                    errorMessage = noConnectionMessage
                ) {
                    // This retry does not call getDevices directly. It looks up the fragment
                    // tagged "deviceListView" and, if that is a DeviceFragment, calls its
                    // refreshDeviceListingData.
                    activity?.supportFragmentManager?.findFragmentByTag(
                        "deviceListView"
                    )?.let {
                        if (it is DeviceFragment) {
                            it.refreshDeviceListingData()
                        }
                    }
                }
            }
            updateLoaderState(false)
            return
        } else {
            // A retry view left over from an earlier failure is hidden once the network is
            // available.
            binding.retryViewDeviceListing.setVisible(false)
        }

        // Decide whether to show screen loader
        actionCallback?.onDataLoaderUpdate(
            !(
                (binding.refreshLayoutDeviceListing.isRefreshing) ||
                    (
                        deviceAdapter.itemCount > 0
                        )
                )
        )
        // Decide whether to show list loader
        binding.loadMoreDeviceListing.visibility = if (page <= 1) {
            // Page 1 uses the screen loader or the pull spinner. Later pages, for example page 2
            // with 7 rows shown, show only the list-end loader, since the screen loader is off
            // while rows exist.
            View.GONE
        } else {
            View.VISIBLE
        }

        // Requests the devices of type DEVICE under switchboard swbId that have status
        // deviceStatus. Results arrive in onChanged through the assets LiveData; failures arrive
        // through the error LiveData observed in onViewCreated.
        assetViewModel.getAssets(
            id = swbId,
            parent = AssetParent.SWB,
            assetType = assetType,
            assetStatus = deviceStatus,
            page = page,
            size = size
        )
    }

    // Error event
    private fun errorHandling(error: String) {
        if (error != "") {
            // The error string is mapped to a UIErrorCode. If no ERROR_MESSAGES entry has that
            // code, nothing is shown; the caller still hides the loaders.
            val errorCode = UIErrorCode.get(error)

            SEInstalledBaseConstant.ERROR_MESSAGES.find { it.code == errorCode }
                ?.let { errorMessage ->
                    binding.retryViewDeviceListing.setVisible(true)
                    binding.retryViewDeviceListing.showRetryView(
                        errorMessage = errorMessage
                    ) {
                        // A connection failure is retried through the parent DeviceFragment, the
                        // same as in getDevices. Other errors reload page 1 directly.
                        if (errorCode == UIErrorCode.NO_CONNECTION) {
                            activity?.supportFragmentManager?.findFragmentByTag(
                                "deviceListView"
                            )?.let {
                                if (it is DeviceFragment) {
                                    it.refreshDeviceListingData()
                                }
                            }
                        } else {
                            getDevices()
                        }
                    }
                }
        }
    }

    /**
     * One flag drives all three indicators: the screen loader, the list-end loader and the pull
     * spinner. Passing false, the default, stops them all.
     */
    internal fun updateLoaderState(show: Boolean = false) {
        // Stopping main loader
        actionCallback?.onDataLoaderUpdate(show)
        binding.loadMoreDeviceListing.setVisible(show)

        // Stopping refresher
        binding.refreshLayoutDeviceListing.isRefreshing = show
    }
}
