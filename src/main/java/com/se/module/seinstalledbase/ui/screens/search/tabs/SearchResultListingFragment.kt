/*
 * Shows one tab of paged global search results, for projects, switchboards or devices as chosen by
 * the "type" argument. When the view is created, it builds a SearchViewModel over real or mock
 * repositories, observes its result and error streams, installs the adapter that matches the type
 * and requests page 1. An endless scroll listener then requests each later page of 7.
 * handleSearchResultChange maps every result page into Project or Asset rows and passes them to a
 * per-type handler, which replaces the rows on page 1, appends them on later pages and shows an
 * empty-result view when page 1 leaves the list empty. Only the adapter matching globalSearchType
 * is ever created, so every read of an adapter branches on that type, and tab counts reach the
 * host activity through tabCallback.
 */
package com.se.module.seinstalledbase.ui.screens.search.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseSearchCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentSearchResultListingBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.networks.repositories.ProjectRepository
import com.se.module.seinstalledbase.networks.repositories.SearchRepository
import com.se.module.seinstalledbase.networks.repositories.SiteRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProjectRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSearchRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSiteRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage
import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.viewmodels.SearchViewModel

class SearchResultListingFragment : BaseSEInstalledBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Raw type string from the arguments, falling back to the project type; onViewCreated and
     * search() both resolve it with GlobalSearchType.get.
     */
    private lateinit var type: String
    /**
     * Null when no search text was passed; search() then sends an empty query string.
     */
    private var searchText: String? = null
    /**
     * Set in onViewCreated; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var globalSearchType: GlobalSearchType
    lateinit var binding: SeinstalledbaseFragmentSearchResultListingBinding
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Assigned from the host context in onAttach and cleared in onDetach, so it is null outside
     * that window and calls through it are skipped.
     */
    private var tabCallback: SEInstalledBaseTabCallback? = null
    /**
     * Stays null unless the host calls the setter, in which case the retry buttons of the
     * empty-result and no-connection views do nothing.
     */
    private var seInstalledBaseSearchCallback: SEInstalledBaseSearchCallback? = null

    fun setSEInstalledBaseSearchCallback(seInstalledBaseSearchCallback: SEInstalledBaseSearchCallback) {
        this.seInstalledBaseSearchCallback = seInstalledBaseSearchCallback
    }

    /**
     * Kept as a field so onRefresh can reset its paging state before reloading page 1.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Only the adapter for the current globalSearchType is initialized; touching one of the other
     * two throws.
     */
    lateinit var swbAdapter: SwbSearchAdapter
    lateinit var deviceAdapter: DeviceSearchAdapter
    lateinit var projectAdapter: ProjectSearchAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read here, before any view work, so that onViewCreated can resolve the
        // type.
        type = this.arguments?.getString("type") ?: GlobalSearchType.PROJECT.type
        searchText = this.arguments?.getString("searchText", null)

        binding = SeinstalledbaseFragmentSearchResultListingBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved before the adapters are built, because the adapter branch below and every later
        // when-block depend on it.
        globalSearchType = GlobalSearchType.get(type)

        // The same mode check picks the backing for all three repositories, so they are either all
        // live API clients or all mocks.
        val viewModelFactory =
            SearchViewModel.SearchViewModelFactory(
                if (seInstalledBaseModuleStandardMode()) SearchRepository(seInstalledBaseApiClient()) else MockSearchRepository(),
                if (seInstalledBaseModuleStandardMode()) ProjectRepository(seInstalledBaseApiClient()) else MockProjectRepository(),
                if (seInstalledBaseModuleStandardMode()) SiteRepository(seInstalledBaseApiClient()) else MockSiteRepository()
            )

        // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation, and
        // the observers below re-attach to it.
        searchViewModel =
            ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]

        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed
        // never touch the binding.
        searchViewModel.globalSearch.observe(viewLifecycleOwner) {
            // Tab counts are forwarded only from page 1, so scrolling to further pages does not
            // resend the summaries.
            if (it.page == 1) {
                it.response?.summaries?.let { summary ->
                    tabCallback?.onSearchTabCountChange(summary)
                }
            }

            handleSearchResultChange(it)
        }

        // A failed request shows the mapped error view and hides every loader, including a running
        // pull-to-refresh.
        searchViewModel.globalSearchError.observe(viewLifecycleOwner) {
            errorHandling(error = it)
            updateLoaderState(false)
        }

        // This sets up one adapter per instance; project and switchboard rows get the navigation
        // callback, and device rows get the bottom-sheet callback.
        when (globalSearchType) {
            GlobalSearchType.PROJECT -> {
                projectAdapter = ProjectSearchAdapter(navCallback)

                binding.recyclerViewSearchResult.adapter = projectAdapter
            }

            GlobalSearchType.SWB -> {
                swbAdapter = SwbSearchAdapter(navCallback)

                binding.recyclerViewSearchResult.adapter = swbAdapter
            }

            GlobalSearchType.DEVICE -> {
                deviceAdapter = DeviceSearchAdapter()
                binding.recyclerViewSearchResult.adapter = deviceAdapter

                deviceAdapter.setBottomSheetCallback(bottomSheetCallback)
            }
        }

        // The cast requires the layout to have already given the RecyclerView a
        // LinearLayoutManager; a null or different manager throws here.
        val layoutManager = binding.recyclerViewSearchResult.layoutManager as LinearLayoutManager

        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // Called by the listener with the next page number once the user scrolls near the end
            // of the list.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                val itemCount = when (globalSearchType) {
                    GlobalSearchType.PROJECT -> {
                        projectAdapter.itemCount
                    }
                    GlobalSearchType.SWB -> {
                        swbAdapter.itemCount
                    }
                    GlobalSearchType.DEVICE -> {
                        deviceAdapter.itemCount
                    }
                }
                // A full history of pages holds at least (page - 1) * 7 rows, and fewer means the
                // last page came back short. For example, after pages of 7 and 3 rows there are 10
                // items, and asking for page 3 needs 14, so loading stops. The 7 must match the
                // default pageSize in search().
                if (itemCount < ((page - 1) * 7)) {
                    updateLoaderState(false)
                    return
                }
                // This only warns through a snackbar; the next page is still requested below.
                searchResultMaxThresholdLimitCheck()
                search(page)
            }
        }

        binding.recyclerViewSearchResult.addOnScrollListener(scrollListener)
        binding.refreshLayoutSearchListing.setOnRefreshListener(this)

        search()
    }

    /**
     * Converts the raw results into the row type of the current tab and forwards the page number,
     * so the handler can choose between replacing and appending.
     */
    private fun handleSearchResultChange(globalSearch: SEInstalledBaseApiPageResponse<GlobalSearchResponse?>) {
        when (globalSearchType) {
            GlobalSearchType.PROJECT -> {
                val data: MutableList<Project> = mutableListOf()
                globalSearch.response?.results?.forEach {
                    // Type matching ignores case; results whose type is neither project nor site
                    // are dropped from the project tab.
                    when (it.type.lowercase()) {
                        "project" -> {
                            data.add(
                                Project(
                                    id = it.id,
                                    name = it.name ?: "",
                                    number = it.number,
                                    assetCount = it.assetCount,
                                    type = it.type,
                                    sites = it.sites,
                                )
                            )
                        }
                        "site" -> {
                            // A site hit takes its id from projectId instead of its own id; its
                            // other fields are copied exactly as for a project.
                            data.add(
                                Project(
                                    id = it.projectId,
                                    name = it.name ?: "",
                                    number = it.number,
                                    assetCount = it.assetCount,
                                    type = it.type,
                                    sites = it.sites,
                                )
                            )
                        }
                    }
                }

                handleProjectChange(page = globalSearch.page, data)
            }

            GlobalSearchType.SWB -> {
                val data: MutableList<Asset> = mutableListOf()
                // Every result is kept and stamped with the switchboard asset type, whatever type
                // the response gave it.
                globalSearch.response?.results?.forEach {
                    data.add(
                        Asset(
                            id = it.id,
                            name = it.name,
                            serialNumber = it.serialNumber,
                            commercialReference = it.commercialReference,
                            status = it.status,
                            type = AssetType.SWB.type,
                            siteId = it.siteId
                        )
                    )
                }
                handleSwbChange(page = globalSearch.page, data)
            }

            GlobalSearchType.DEVICE -> {
                val data: MutableList<Asset> = mutableListOf()
                // Device rows also carry the switchboard id from swbId, which switchboard rows do
                // not set.
                globalSearch.response?.results?.forEach {
                    data.add(
                        Asset(
                            id = it.id,
                            name = it.name,
                            serialNumber = it.serialNumber,
                            commercialReference = it.commercialReference,
                            status = it.status,
                            type = AssetType.DEVICE.type,
                            siteId = it.siteId,
                            switchboardId = it.swbId
                        )
                    )
                }

                handleDeviceChange(page = globalSearch.page, data)
            }
        }
    }

    private fun handleProjectChange(
        page: Int,
        projects: List<Project>
    ) {
        // An empty page leaves the adapter untouched, so an empty later page simply ends the list.
        if (projects.isNotEmpty()) {
            binding.retryViewSearchListing.setVisible(false)

            // Page 1 replaces every row, and later pages append from the old size. For example,
            // with 7 rows and a page of 3, the inserted range is 7..9.
            if (page == 1) {
                projectAdapter.data.clear()
                projectAdapter.data.addAll(projects)
                projectAdapter.notifyDataSetChanged()
            } else {
                val start = projectAdapter.data.size
                projectAdapter.data.addAll(projects)
                projectAdapter.notifyItemRangeInserted(start, projects.size)
            }
        }

        // The empty view depends on the adapter count after the merge, not on the incoming list,
        // and it is checked only on page 1.
        if (page == 1) {
            if (projectAdapter.itemCount == 0) {
                val uiMessage = UIErrorMessage(
                    UIErrorCode.NO_DATA,
                    R.drawable.ic_error_search,
                    R.string.seinstalledbase_header_error_empty_search,
                    R.string.seinstalledbase_header_error_desc_empty_search,
                    R.string.seinstalledbase_btn_refine_query
                )

                binding.retryViewSearchListing.setVisible(true)
                // The empty-result button asks the host to clear the search field instead of
                // repeating the same query.
                binding.retryViewSearchListing.showRetryView(uiMessage) {
                    seInstalledBaseSearchCallback?.resetSearchField()
                }
            }
        }

        // Loaders are hidden on every path, whether rows were added or not.
        updateLoaderState(false)
    }

    /**
     * Mirrors handleProjectChange for switchboard rows: replace on page 1, append on later pages,
     * and show the empty view when page 1 ends with no rows.
     */
    private fun handleSwbChange(page: Int, switchboards: List<Asset>) {
        if (switchboards.isNotEmpty()) {
            binding.retryViewSearchListing.setVisible(false)

            if (page == 1) {
                swbAdapter.data.clear()
                swbAdapter.data.addAll(switchboards)
                swbAdapter.notifyDataSetChanged()
            } else {
                val start = swbAdapter.data.size
                swbAdapter.data.addAll(switchboards)
                swbAdapter.notifyItemRangeInserted(start, switchboards.size)
            }
        }

        if (page == 1) {
            if (swbAdapter.itemCount == 0) {
                val uiMessage = UIErrorMessage(
                    UIErrorCode.NO_DATA,
                    R.drawable.ic_error_search,
                    R.string.seinstalledbase_header_error_empty_search,
                    R.string.seinstalledbase_header_error_desc_empty_search,
                    R.string.seinstalledbase_btn_refine_query
                )

                binding.retryViewSearchListing.setVisible(true)
                binding.retryViewSearchListing.showRetryView(uiMessage) {
                    seInstalledBaseSearchCallback?.resetSearchField()
                }
            }
        }

        updateLoaderState(false)
    }

    /**
     * Mirrors handleProjectChange for device rows, with the same replace, append and empty-view
     * rules.
     */
    private fun handleDeviceChange(page: Int, devices: List<Asset>) {
        if (devices.isNotEmpty()) {
            binding.retryViewSearchListing.setVisible(false)

            if (page == 1) {
                deviceAdapter.data.clear()
                deviceAdapter.data.addAll(devices)
                deviceAdapter.notifyDataSetChanged()
            } else {
                val start = deviceAdapter.data.size
                deviceAdapter.data.addAll(devices)
                deviceAdapter.notifyItemRangeInserted(start, devices.size)
            }
        }

        if (page == 1) {
            if (deviceAdapter.itemCount == 0) {
                val uiMessage = UIErrorMessage(
                    UIErrorCode.NO_DATA,
                    R.drawable.ic_error_search,
                    R.string.seinstalledbase_header_error_empty_search,
                    R.string.seinstalledbase_header_error_desc_empty_search,
                    R.string.seinstalledbase_btn_refine_query
                )

                binding.retryViewSearchListing.setVisible(true)
                binding.retryViewSearchListing.showRetryView(uiMessage) {
                    seInstalledBaseSearchCallback?.resetSearchField()
                }
            }
        }

        updateLoaderState(false)
    }

    /**
     * Shows a snackbar once the current tab holds 500 or more rows; it runs before each next-page
     * request, so the warning repeats on every further scroll.
     */
    fun searchResultMaxThresholdLimitCheck() {
        val itemCount = when (globalSearchType) {
            GlobalSearchType.PROJECT -> {
                projectAdapter.itemCount
            }
            GlobalSearchType.SWB -> {
                swbAdapter.itemCount
            }
            GlobalSearchType.DEVICE -> {
                deviceAdapter.itemCount
            }
        }

        if (itemCount >= 500) {
            val message = resources.getString(R.string.seinstalledbase_search_msg_result_threshold)
            // The limit is formatted into the localized message as a string argument.
            activity?.showSnackBar(String.format(message, 500.toString()))

        }
    }

    /**
     * Pull-to-refresh clears the current tab, resets the endless-scroll state so counting starts
     * again from page 1, and then fetches page 1.
     */
    override fun onRefresh() {
        when (globalSearchType) {
            GlobalSearchType.PROJECT -> {
                // The count is captured before the data is cleared, so the removal notice covers
                // every row that was shown.
                val count = projectAdapter.itemCount
                projectAdapter.data.clear()
                projectAdapter.notifyItemRangeRemoved(0, count)
            }
            GlobalSearchType.SWB -> {
                val count = swbAdapter.itemCount
                swbAdapter.data.clear()
                swbAdapter.notifyItemRangeRemoved(0, count)
            }
            GlobalSearchType.DEVICE -> {
                val count = deviceAdapter.itemCount
                deviceAdapter.data.clear()
                deviceAdapter.notifyItemRangeRemoved(0, count)
            }
        }
        scrollListener.resetState()
        search()
    }

    private fun errorHandling(error: String) {
        // An empty error string shows nothing.
        if (error != "") {
            // The error string becomes a UI code whose message is looked up in the shared table; a
            // code with no entry shows no view.
            val errorCode = UIErrorCode.get(error)
            val uiMessage =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == errorCode }
            uiMessage?.let { message ->
                binding.retryViewSearchListing.setVisible(true)
                binding.retryViewSearchListing.showRetryView(message) {
                    // Retry here repeats this tab's page-1 search directly, unlike the
                    // no-connection case, which defers to the host.
                    search()
                }
            }
        }
    }

    /**
     * A single switch drives the host's full-screen loader, the bottom load-more indicator and the
     * refresh spinner, so all three stay in step.
     */
    fun updateLoaderState(isLoading: Boolean = false) {
        actionCallback?.onDataLoaderUpdate(isLoading)
        binding.loadMore.setVisible(isLoading)
        binding.refreshLayoutSearchListing.isRefreshing = isLoading
    }

    /**
     * Defaults fetch the first page of 7, which the onLoadMore threshold assumes.
     */
    private fun search(
        page: Int = 1,
        pageSize: Int = 7
    ) {
        // When offline, the no-connection view is shown, loaders are cleared and no request is
        // made; its retry asks the host to refresh the search.
        if (!NetworkHelper.isNetworkAvailable(context)) {
            val uiMessage =
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
            uiMessage?.let {
                binding.retryViewSearchListing.setVisible(true)
                binding.retryViewSearchListing.showRetryView(it) {
                    seInstalledBaseSearchCallback?.refreshSearch()
                }
            }
            updateLoaderState(false)
            return
        }

        // The type is resolved again from the raw string instead of using globalSearchType; both
        // come from the same value.
        val itemCount = when (GlobalSearchType.get(type)) {
            GlobalSearchType.PROJECT -> {
                projectAdapter.itemCount
            }
            GlobalSearchType.SWB -> {
                swbAdapter.itemCount
            }
            GlobalSearchType.DEVICE -> {
                deviceAdapter.itemCount
            }
        }

        // The full-screen loader appears only for an empty list that is not being pull-refreshed,
        // so paging and refresh rely on their own indicators.
        actionCallback?.onDataLoaderUpdate(!binding.refreshLayoutSearchListing.isRefreshing && itemCount == 0)
        // The bottom indicator is shown only when loading pages after the first.
        binding.loadMore.visibility = if (page > 1) View.VISIBLE else View.GONE
        searchViewModel.globalSearch(
            globalSearchType = GlobalSearchType.get(type),
            searchText = searchText ?: "",
            page = page,
            size = pageSize
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // SEInstalledBaseTabCallback.
        tabCallback = context as SEInstalledBaseTabCallback
    }

    override fun onDetach() {
        super.onDetach()
        tabCallback = null
    }

    companion object {
        /**
         * The argument keys written here must match the keys read in onCreateView.
         */
        @JvmStatic
        fun newInstance(globalSearchType: GlobalSearchType, searchText: String) =
            SearchResultListingFragment().apply {
                arguments = Bundle().apply {
                    putString("type", globalSearchType.type)
                    putString("searchText", searchText)
                }
            }
    }
}
