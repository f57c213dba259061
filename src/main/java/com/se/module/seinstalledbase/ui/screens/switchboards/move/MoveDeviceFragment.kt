/*
 * Shows the site's other PENDING switchboards and moves one device under the switchboard the user
 * picks. onViewCreated connects a paged adapter, an endless-scroll listener, a view model backed
 * by API or mock repositories depending on module mode, and the search, clear, refresh and move
 * controls, then loads page 1. getSwitchboards and search each set the adapter's
 * isSearchResultType flag before they call the view model. That flag later decides whether
 * scrolling, refreshing or emptying the search box reloads the site list or the search. Results
 * come back through onChanged, which appends a page or shows an empty or error view; a status
 * response after the move returns a result bundle through navCallback.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards.move

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentMoveDeviceBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetParent
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.SearchRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSearchRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage
import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener
import com.se.module.seinstalledbase.utils.hideKeyboard
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.AssetViewModel

/**
 * Lists the site's PENDING switchboards, or search results among them, in pages of 7, lets the
 * user pick one target and moves the device under it. Every view model stream is observed by this
 * one Observer<Any?>, and onChanged tells them apart only by the runtime type of the value.
 */
class MoveDeviceFragment :
    BaseSEInstalledBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    TextView.OnEditorActionListener,
    View.OnClickListener,
    Observer<Any?>,
    MoveDeviceAdapter.IOnTargetSwbWatcher {

    /**
     * Set in onCreateView and used by every handler, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SeinstalledbaseFragmentMoveDeviceBinding

    private lateinit var assetViewModel: AssetViewModel

    private lateinit var moveDeviceAdapter: MoveDeviceAdapter

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    /**
     * siteId scopes both the list and search queries, swbId is the device's current parent and is
     * dropped from every page, and deviceId is the asset updated on move.
     */
    private lateinit var siteId: String
    private lateinit var swbId: String
    private lateinit var deviceId: String

    companion object {
        @JvmStatic
        fun newInstance(siteId: String, swbId: String, deviceId: String) = MoveDeviceFragment().apply {
            arguments = Bundle().apply {
                putString("siteId", siteId)
                putString("swbId", swbId)
                putString("deviceId", deviceId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys fall back to an empty string, so all three lateinit ids are
        // initialised before onViewCreated uses them.
        siteId = arguments?.getString("siteId", "") ?: ""
        swbId = arguments?.getString("swbId", "") ?: ""
        deviceId = arguments?.getString("deviceId", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            SeinstalledbaseFragmentMoveDeviceBinding.inflate(LayoutInflater.from(container!!.context), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init switchboard listing
        moveDeviceAdapter = MoveDeviceAdapter(false, "", AssetStatus.PENDING, this)
        // The fragment passes itself as the IOnTargetSwbWatcher, so row taps come back through
        // onTargetSwbClick.
        binding.recyclerSwbListing.adapter = moveDeviceAdapter

        // The cast requires the layout to give the RecyclerView a LinearLayoutManager; any other
        // manager throws ClassCastException here.
        scrollListener =
            object : EndlessRecyclerViewScrollListener(binding.recyclerSwbListing.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // In search mode the next page reuses the current box text, and text shorter
                    // than 3 characters requests nothing.
                    if (moveDeviceAdapter.isSearchResultType) {
                        // Trigger search on load more request
                        binding.editTextSwbSearchValue.text.trim().toString().also {
                            if (it.isNotEmpty() && it.trim().length >= 3) {
                                search(it, page)
                            }
                        }
                        return
                    }

                    // Don't request API on load more if total records are lower than latest page requested
                    if (moveDeviceAdapter.itemCount + 1 < ((page - 1) * 7)) {
                        updateLoaderState(false)
                        return
                    }

                    getSwitchboards(page)
                }
            }
        binding.recyclerSwbListing.addOnScrollListener(scrollListener)

        // Standard mode uses API-backed repositories built on the module's api client. Any other
        // mode uses the mocks.
        val assetRepository = if (seInstalledBaseModuleStandardMode()) {
            AssetRepository(seInstalledBaseApiClient())
        } else {
            MockAssetRepository()
        }

        // Init view model
        val searchRepository = if (seInstalledBaseModuleStandardMode()) {
            SearchRepository(seInstalledBaseApiClient())
        } else {
            MockSearchRepository()
        }

        val assetViewModelFactory = AssetViewModel.AssetViewModelFactory(assetRepository, searchRepository = searchRepository)
        // The provider is scoped to this fragment, so the view model outlives configuration
        // changes and the factory is only used when it is first created.
        assetViewModel = ViewModelProvider(this, assetViewModelFactory).get(AssetViewModel::class.java)

        // Observe data on view model
        assetViewModel.assets.observe(viewLifecycleOwner, this)
        assetViewModel.updateStatus.observe(viewLifecycleOwner, this)
        assetViewModel.assetSearch.observe(viewLifecycleOwner, this)
        assetViewModel.assetSearchError.observe(viewLifecycleOwner, this)
        assetViewModel.error.observe(viewLifecycleOwner, this)

        // Add handler on refresh swipe
        binding.refreshLayoutSwbListing.setOnRefreshListener(this)

        // Add handler on search switchboard text
        binding.editTextSwbSearchValue.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires on every edit, including the programmatic setText("") from the clear button,
            // so that path also runs through handleSearchSwb.
            override fun afterTextChanged(s: Editable?) { handleSearchSwb(s) }
        })
        binding.editTextSwbSearchValue.setOnEditorActionListener(this)

        // Add handler on search clear button
        binding.imgSwbSearchClear.setOnClickListener(this)

        // Add handler on btn move device click
        binding.btnMoveDevice.setOnClickListener(this)

        // Get site PENDING swbs
        getSwitchboards()
    }

    /**
     * Blank text goes back to the site list only if search results are currently shown. Three or
     * more non-blank characters restart the search from page 1 on each change, and one or two
     * characters request nothing. For example, typing "abc" searches, while "ab" does not.
     */
    private fun handleSearchSwb(s: Editable?) {
        if (s != null && s.trim().isEmpty()) {
            // Hide search clear button
            binding.imgSwbSearchClear.setVisible(false)
            if (moveDeviceAdapter.isSearchResultType) {
                // Reset the list and get the switchboards
                clearData()
                getSwitchboards()
            }
        }

        // Launch search
        if (s != null && s.trim().length >= 3) {
            // Show search clear button
            binding.imgSwbSearchClear.setVisible(true)
            clearData()
            search(s.trim().toString())
        }
    }

    /**
     * The old count is read before clearing so the removal notice covers every previous row.
     * resetState restarts the endless listener's page count, and the swipe spinner is stopped.
     */
    private fun clearData() {
        val oldCount = moveDeviceAdapter.itemCount
        scrollListener.resetState()
        moveDeviceAdapter.data.clear()
        moveDeviceAdapter.notifyItemRangeRemoved(0, oldCount)
        binding.refreshLayoutSwbListing.isRefreshing = false
    }

    /**
     * The default limit of 7 must match the 7 used in the onLoadMore threshold.
     */
    private fun getSwitchboards(pageParam: Int = 1, limit: Int = 7) {
        val context = this.context

        // Check if network is reachable
        if (!NetworkHelper.isNetworkAvailable(context)) {
            // Offline, a NO_CONNECTION message, if one is configured, is shown with a retry that
            // restarts at page 1. updateLoaderState() then switches every loader off.
            val err =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
            if (err != null) {
                binding.retrySwbListing.setVisible(true)
                binding.retrySwbListing.showRetryView(err) {
                    // Fetch switchboards on retry
                    clearData()
                    getSwitchboards()
                }
            }

            updateLoaderState()
            return
        }

        binding.retrySwbListing.setVisible(false)

        // isRefresh is true when a swipe is in progress or rows are already listed. The host's
        // loader is only requested for the first load into an empty list.
        val isRefresh = binding.refreshLayoutSwbListing.isRefreshing || moveDeviceAdapter.itemCount > 0

        actionCallback?.onDataLoaderUpdate(!isRefresh)

        // Show progress bar when loading more data
        binding.loadMoreSwbListing.visibility = if (pageParam > 1) View.VISIBLE else View.GONE

        // Page 1 rebuilds the list and drops any selection, so the button must not act on a stale
        // target.
        if (pageParam == 1) {
            // Disable move button click to make sure user don't make mistakes
            binding.btnMoveDevice.isEnabled = false
        }

        // Get swb list
        moveDeviceAdapter.isSearchResultType = false
        // isSearchResultType is now false, so later scroll and refresh calls stay on the site
        // list. The page response arrives in onChanged.
        assetViewModel.getAssets(siteId, AssetParent.SITE, AssetType.SWB, AssetStatus.PENDING, pageParam, limit)
    }

    /**
     * Mirrors getSwitchboards, but sets search mode and calls the site search. The offline retry
     * repeats the same text from page 1.
     */
    private fun search(searchText: String, pageParam: Int = 1, limit: Int = 7) {
        val context = this.context

        // Check if network is reachable
        if (!NetworkHelper.isNetworkAvailable(context)) {
            val err =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
            if (err != null) {
                binding.retrySwbListing.setVisible(true)
                binding.retrySwbListing.showRetryView(err) {
                    // Repeat the search on retry
                    clearData()
                    search(searchText, 1, limit)
                }
            }

            updateLoaderState()
            return
        }

        val isRefresh =
            binding.refreshLayoutSwbListing.isRefreshing || moveDeviceAdapter.itemCount > 0

        actionCallback?.onDataLoaderUpdate(!isRefresh)

        // Show progress bar when loading more data
        binding.loadMoreSwbListing.visibility = if (pageParam > 1) View.VISIBLE else View.GONE

        if (pageParam == 1) {
            // Disable move button click to make sure user don't make mistakes
            binding.btnMoveDevice.isEnabled = false
        }

        moveDeviceAdapter.isSearchResultType = true
        // isSearchResultType is now true, so onLoadMore and onRefresh continue the search instead
        // of the site list.
        assetViewModel.searchAssetBySiteId(siteId, AssetType.SWB, AssetStatus.PENDING, searchText, pageParam, limit)
    }

    /**
     * The target is the first row flagged moveAsset, and onTargetSwbClick keeps at most one
     * flagged. With none flagged nothing is sent. The host loader switched on here is switched off
     * when onChanged receives an AssetStatusResponse or an error String.
     */
    private fun moveDeviceToNewSwb() {
        val targetSwbId = moveDeviceAdapter.data.firstOrNull { it.moveAsset }?.id
        targetSwbId?.also {
            // Set the selected switchboard as the new parent of the device
            val updateData = UpdateAssetStatusRequest(switchboardId = it)

            assetViewModel.updateAsset(deviceId, updateData)

            actionCallback?.onDataLoaderUpdate(true)
        }
    }

    private fun bindDataToList(assets: List<Asset>) {
        // Hide retry view
        binding.retrySwbListing.setVisible(false)

        // Add data on list
        val oldCount = moveDeviceAdapter.itemCount
        // Works on a copy, drops only the first row whose id equals swbId, and appends after the
        // existing rows. For example, 7 rows plus a page of 7 that holds the current switchboard
        // inserts 6 rows at positions 7 to 12.
        var newAssets = assets.toList()
        // Leave out the switchboard the device currently belongs to
        val existingIndex = newAssets.indexOfFirst { it.id == swbId }
        if (existingIndex >= 0) {
            newAssets = newAssets.filterIndexed { index, _ ->
                index != existingIndex
            }
        }

        moveDeviceAdapter.data.addAll(newAssets)
        moveDeviceAdapter.notifyItemRangeInserted(oldCount, newAssets.size)
    }

    /**
     * A later page arriving while the adapter is empty is ignored, since the list was cleared
     * after that request. Page 1 clears first, so a refresh replaces the list instead of appending
     * to it.
     */
    private fun handleInProgressSwbChange(page: Int, response: AssetSummary) {

        // Stop request load more if there is no additional data for that
        if (page > 1 && moveDeviceAdapter.itemCount == 0) {
            return
        }

        // Check if current request was for pull to refresh then clear the current listing
        if (page == 1) {
            clearData()
        }

        bindDataToList(response.assets)

        // The search box only appears once the site has at least one other pending switchboard.
        if (moveDeviceAdapter.itemCount > 0) {
            binding.editTextSwbSearchValue.setVisible(true)
        }

        // When nothing remains, the empty-data view replaces the list, the search box and clear
        // button are hidden, and retry reloads the site list from page 1.
        if (moveDeviceAdapter.itemCount == 0) {
            val errorMessage = UIErrorMessage(
                code = UIErrorCode.NO_DATA,
                image = R.drawable.ic_error_empty_data,
                title = R.string.seinstalledbase_header_move_device_empty_swbs,
                message = R.string.seinstalledbase_msg_move_device_empty_swbs
            )

            binding.retrySwbListing.setVisible(true)
            binding.editTextSwbSearchValue.setVisible(false)
            binding.imgSwbSearchClear.setVisible(false)
            binding.retrySwbListing.showRetryView(errorMessage) {
                clearData()
                getSwitchboards()
            }
        }
    }

    /**
     * Search results are turned into Asset rows typed SWB with the fields the result carries.
     * Unlike the site list, an empty result leaves the search box visible and shows the view
     * without a retry action.
     */
    private fun handleSearchInProgressSwbChange(page: Int, searchResponse: GlobalSearchResponse) {

        // Stop request load more if there is no additional data for that
        if (page > 1 && moveDeviceAdapter.itemCount == 0) {
            return
        }

        // Check if current request was for pull to refresh then clear the current listing
        if (page == 1) {
            clearData()
        }

        val assets = ArrayList<Asset>()

        searchResponse.results.forEach { resultItem ->
            assets.add(
                Asset(
                    type = AssetType.SWB.type,
                    id = resultItem.id,
                    name = resultItem.name,
                    status = resultItem.status,
                    serialNumber = resultItem.serialNumber,
                    commercialReference = resultItem.commercialReference,
                    siteId = resultItem.siteId
                )
            )
        }

        bindDataToList(assets)

        if (moveDeviceAdapter.itemCount == 0) {
            val errorMessage = UIErrorMessage(
                code = UIErrorCode.NO_DATA,
                image = R.drawable.ic_error_search,
                title = R.string.seinstalledbase_header_error_empty_search,
                message = R.string.seinstalledbase_header_error_desc_empty_search
            )

            binding.retrySwbListing.setVisible(true)
            binding.retrySwbListing.showRetryView(errorMessage, null)
        }
    }

    /**
     * One place to set all three indicators together: the host loader, the footer bar and the
     * swipe spinner. Called with no argument, it turns them off.
     */
    fun updateLoaderState(
        isLoading: Boolean = false,
    ) {
        actionCallback?.onDataLoaderUpdate(isLoading)
        binding.loadMoreSwbListing.setVisible(isLoading)
        binding.refreshLayoutSwbListing.isRefreshing = isLoading
    }

    /**
     * The string is mapped to a UIErrorCode and looked up in the configured messages; if none
     * matches, no view is shown. Retry goes through onRefresh, which reloads whichever mode is
     * active.
     */
    private fun errorHandling(value: String) {
        if (value == "") return

        // Determine error type in order to define its associated UI error message
        val errCode = UIErrorCode.get(value)
        val uiErrorMessage =
            SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == errCode }

        uiErrorMessage?.let {
            binding.retrySwbListing.setVisible(true)
            binding.retrySwbListing.showRetryView(it) {
                onRefresh()
            }
        }
    }

    /**
     * Page responses are told apart by their inner response type, and page responses of any other
     * type are ignored. AssetStatusResponse is the result of the move, and String values come from
     * the error and assetSearchError streams.
     */
    override fun onChanged(value: Any?) {
        when (value) {
            is SEInstalledBaseApiPageResponse<*> -> {
                if (value.response is AssetSummary) {
                    // Handle in progress site swbs data change
                    handleInProgressSwbChange(value.page, value.response)
                    updateLoaderState(false)
                    return
                }

                if (value.response is GlobalSearchResponse) {
                    // Handle in progress search swbs data change
                    handleSearchInProgressSwbChange(value.page, value.response)
                    updateLoaderState(false)
                    return
                }
            }
            is AssetStatusResponse -> {
                // The name placed in operationData is taken from the selected target switchboard
                // row.
                val deviceName = moveDeviceAdapter.data.firstOrNull { it.moveAsset }?.name
                actionCallback?.onDataLoaderUpdate(false)

                // The result bundle is passed back through navCallback together with the true
                // flag.
                val operationSucceedData = Bundle()
                operationSucceedData.putString("operation", "asset-device-move")
                operationSucceedData.putString("operationMsg", value.status)
                operationSucceedData.putString("operationData", deviceName)
                operationSucceedData.putBoolean("operationStatus", true)
                navCallback?.handleOnBackPress(operationSucceedData, true)
            }
            is String -> {
                // Handling error on data fetching
                errorHandling(value)

                updateLoaderState(false)
            }
        }
    }

    /**
     * In search mode the search is restarted only if the box still holds 3 or more characters.
     * Otherwise the site list reloads from page 1.
     */
    override fun onRefresh() {
        clearData()

        // Reload the search results or the switchboards
        val searchText = binding.editTextSwbSearchValue.text.trim().toString()
        if (moveDeviceAdapter.isSearchResultType && !searchText.isNullOrEmpty() && searchText.length >= 3) {
            search(searchText)
            return
        }

        getSwitchboards()
    }

    /**
     * Returns true, consuming the key, only when a search was started. Otherwise it returns false
     * so the default editor handling runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.editTextSwbSearchValue.text.trim().toString().also {
                if (it.isNotEmpty() && it.trim().length >= 3) {
                    requireActivity().hideKeyboard(binding.editTextSwbSearchValue)
                    search(it)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Both views are registered in onViewCreated, and this dispatches on their ids.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgSwbSearchClear -> {
                // Clear the search swb edit text
                binding.editTextSwbSearchValue.setText("")

                // Hide search clear button
                binding.imgSwbSearchClear.setVisible(false)

                // Reset recyclerView and get assets
                clearData()
                getSwitchboards()
            }
            R.id.btnMoveDevice -> {
                // Move the device to the selected switchboard
                moveDeviceToNewSwb()
            }
        }
    }

    /**
     * Toggles the single target. With row 2 flagged, a tap on row 5 clears row 2, flags row 5 and
     * refreshes both. A second tap on row 2 finds it equal to currentTargetSwbIndex, so it is
     * cleared and nothing stays flagged.
     */
    override fun onTargetSwbClick(position: Int, selected: Boolean) {
        // Mark the selected target switchboard by setting the moveAsset value to true
        val currentTargetSwbIndex = moveDeviceAdapter.data.indexOfFirst { it.moveAsset }
        for ((index, asset) in moveDeviceAdapter.data.withIndex()) {
            if (index == currentTargetSwbIndex) {
                asset.moveAsset = false
            }

            if (index == position && position != currentTargetSwbIndex) {
                asset.moveAsset = true
            }
        }

        // Update current target switchboard UI
        moveDeviceAdapter.notifyItemChanged(currentTargetSwbIndex)
        if (position != currentTargetSwbIndex) {
            moveDeviceAdapter.notifyItemChanged(position)
        }

        // Enablement comes from the adapter's selected argument, not from rechecking the moveAsset
        // flags.
        binding.btnMoveDevice.isEnabled = selected
    }
}
