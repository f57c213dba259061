package com.se.module.seopportunities.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsDataFilterMatrix
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.repository.ISEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider
import com.se.module.seopportunities.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * ViewModel for the "My Opportunities" screen.
 *
 * This ViewModel is responsible for fetching the list of opportunities from the backend
 * and emitting the result as a typed [SEOpportunitiesApiResultState] so the UI can
 * drive its loading / success / error rendering through a single source of truth.
 *
 * Coroutines are launched on dispatchers supplied by a [DispatcherProvider].
 */
class SEOpportunitiesMyOppsViewModel(
    private val myOppsRepository: ISEOpportunitiesMyOppsRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    /**
     *  Variables for pagination support
     *
     */
    var nextPageUrl: String? = null
    /**
     * Null until a response carries pagination; each new fetch or refresh sets it back to null.
     */
    var pageNumber: Int? = null

    // Latest records fetch or refresh, and the running next-page load
    private var fetchJob: Job? = null
    private var loadMoreJob: Job? = null

    // --- API result state: Loading / Success(List) / Error -----------------
    private val _myOppsOpportunities: MutableStateFlow<SEOpportunitiesApiResultState<List<SEOpportunitiesMyOppsRecordItem>>> =
        MutableStateFlow(SEOpportunitiesApiResultState.Loading)
    val myOppsOpportunities: StateFlow<SEOpportunitiesApiResultState<List<SEOpportunitiesMyOppsRecordItem>>> =
        _myOppsOpportunities

    // Flag to track if data is currently being refreshed
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    // Flag to track if more data is currently being loaded (pagination)
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore

    // Total Records for Filter
    private val _totalRecords = MutableStateFlow(0)
    val totalRecords: StateFlow<Int> = _totalRecords

    // Filter and Sort Options
    private val _selectedFilters = MutableStateFlow(FilterSortData())
    val selectedFilters: StateFlow<FilterSortData> = _selectedFilters

    // Search Option
    private val _selectedSearchQuery = MutableStateFlow("")
    val selectedSearchQuery: StateFlow<String> = _selectedSearchQuery

    // Available Filter Metrics
    var availableFilterMetrics: List<SEOpportunitiesMyOppsDataFilterMatrix>? = emptyList()

    /**
     *  Updates the selected filter and sort options.
     *
     */
    fun updateFilters(newFilters: FilterSortData) {
        // Only stores the selection; no fetch runs until doRecordsRequest is called.
        _selectedFilters.value = newFilters
    }

    /**
     *  Updates the search query for opportunities.
     *
     * @param searchText The search text to filter opportunities by.
     */
    fun updateSearchQuery(searchText: String) {
        // Only stores the text; the search filter is built in doRecordsRequest.
        _selectedSearchQuery.value = searchText
    }

    /**
     * Fetches opportunities from the backend based on the provided [SEOpportunitiesMyOppsRequest].
     *
     * This function launches a coroutine on [dispatcherProvider.main] to perform an asynchronous network call.
     * It sets [myOppsOpportunities] to [SEOpportunitiesApiResultState.Loading] at the start, then
     * hands the response to [handleMyOppsResponse], or sets [SEOpportunitiesApiResultState.Error]
     * if an exception occurs.
     *
     * @param myOppsDataRequest The request object containing criteria for fetching opportunities.
     */
    private fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest) {
        // Each call cancels the previous fetch or refresh, so only the latest request sets
        // the state.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcherProvider.main) {
            // Replaces any shown list with Loading, unlike pull-to-refresh, which keeps the
            // current list on screen.
            _myOppsOpportunities.value = SEOpportunitiesApiResultState.Loading

            // Reset pagination for a new fetch
            pageNumber = null
            try {
                val myOppsResponse = myOppsRepository.fetchMyOppsData(myOppsDataRequest)
                handleMyOppsResponse(myOppsResponse)
            } catch (e: Exception) {
                // An exception gives Error with no list, and nextPageUrl keeps the value from the
                // previous response.
                ensureActive()
                _myOppsOpportunities.value = SEOpportunitiesApiResultState.Error()
            }
        }
    }

    /**
     * Load more opportunities for pagination
     */
    fun loadMoreMyOppsData() {
        // Skips the call while a page load is running or when the last response gave no next-page
        // URL, so the same page is never requested twice and loading stops at the end of the list.
        if (_isLoadingMore.value || nextPageUrl == null) return

        // Set before launching, so a second call made before the coroutine starts already sees the
        // flag and returns.
        _isLoadingMore.value = true
        loadMoreJob = viewModelScope.launch(dispatcherProvider.main) {
            try {
                val myOppsResponse = myOppsRepository.getSEOpportunitiesMyOppsNextPageData(nextPageUrl!!)
                // A null or false isSuccess leaves the list, nextPageUrl and pageNumber unchanged,
                // so the next call retries the same URL.
                if (myOppsResponse.isSuccess == true) {
                    // Update pagination details
                    nextPageUrl = myOppsResponse.nextRecordUrl
                    pageNumber = myOppsResponse.entityData?.pagination?.pageNumber

                    // Get current list and append new items
                    val currentList =
                        (_myOppsOpportunities.value as SEOpportunitiesApiResultState.Success).data.toMutableList()
                    val newItems = prepareMyOpportunitiesList(myOppsResponse)
                    currentList.addAll(newItems)

                    // Emits a new list copied from the current one; mutating the emitted list in
                    // place would compare equal and the StateFlow would not emit.
                    _myOppsOpportunities.value = SEOpportunitiesApiResultState.Success(currentList)
                }
            } catch (e: Exception) {
                // Every failure is logged but the list stays as it was; only HTTP errors reach the
                // user, under error code "OPP_105".
                SEOpportunitiesLog.error(e.message ?: "")
                (e as? HttpException)?.code()?.let {
                    showError(ErrorState(true, Utils.getScreenErrorCode(it, "OPP_105")))
                }
            } finally {
                // Runs after success, a non-success response and an exception alike, so pagination
                // never stays blocked.
                _isLoadingMore.value = false
            }
        }
    }

    /**
     * Performs a data refresh operation for the "My Opportunities" list.
     *
     * This function is typically used for the pull-to-refresh functionality.
     * It sets the [_isRefreshing] flag to `true` to indicate that a refresh is in progress,
     * fetches the opportunity data from the repository based on the given [myOppsDataRequest],
     * and updates the opportunity list accordingly.
     *
     * After completion (success or failure), [_isRefreshing] is reset to `false` to indicate
     * that the refresh operation has ended.
     *
     * @param myOppsDataRequest The request object containing parameters (criteria/filters)
     * needed to fetch the latest "My Opportunities" data.
     */
    private fun performPullToRefreshData(myOppsDataRequest: SEOpportunitiesMyOppsRequest) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcherProvider.main) {
            // No Loading state is emitted here, so the existing list stays visible while
            // refreshing; a failure is only logged and keeps that list.
            _isRefreshing.value = true

            // Reset pagination state
            pageNumber = null

            try {
                val myOppsResponse = myOppsRepository.fetchMyOppsData(myOppsDataRequest)
                handleMyOppsResponse(myOppsResponse)
            } catch (e: Exception) {
                SEOpportunitiesLog.error(e.message ?: "")
            } finally {
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Handles the response received by the MyOpps API.
     *
     * This function maps the API response data to the local state handling the response
     * @param myOppsResponse The response received from the API as a [SEOpportunitiesMyOppsData]
     */
    private fun handleMyOppsResponse(myOppsResponse: SEOpportunitiesMyOppsData) {
        // A next-page load still running belongs to the previous results.
        loadMoreJob?.cancel()
        // isSuccess is nullable, so both false and null end in Error.
        when (myOppsResponse.isSuccess) {
            true -> {
                // Set available filter metrics if not already set
                if (availableFilterMetrics.isNullOrEmpty()) {
                    // Reached only while the metrics are null or empty, so the first non-empty set
                    // is kept and later filtered responses never narrow it; only
                    // fetchAvailableFilterMetrics replaces it afterwards.
                    availableFilterMetrics = myOppsResponse.filterMetrics
                }
                // Set total records
                _totalRecords.value = myOppsResponse.entityData?.pagination?.totalRecords ?: 0

                // Set pagination details
                nextPageUrl = myOppsResponse.nextRecordUrl
                // Null when the response has no pagination block.
                pageNumber = myOppsResponse.entityData?.pagination?.pageNumber
                _myOppsOpportunities.value = SEOpportunitiesApiResultState.Success(
                    prepareMyOpportunitiesList(myOppsResponse)
                )
            }
            else -> _myOppsOpportunities.value = SEOpportunitiesApiResultState.Error()
        }
    }

    private fun prepareMyOpportunitiesList(myOppsData: SEOpportunitiesMyOppsData): List<SEOpportunitiesMyOppsRecordItem> {
        val oppsList = mutableListOf<SEOpportunitiesMyOppsRecordItem>()
        // A null recordData gives an empty list; null records and records without
        // seOpportunitiesData are skipped.
        myOppsData.entityData?.recordData?.forEach { opportunity ->
            opportunity?.let {
                it.seOpportunitiesData?.let { myOppsData ->
                    oppsList.add(myOppsData)
                }
            }
        }
        return oppsList
    }

    /**
     *  Function to track screen
     *
     */
    fun trackMyOppScreenEvent() {
        // TIMESTAMP is the epoch time in milliseconds, sent as a string.
        val eventParam = Bundle()
        eventParam.putString(
            SEAnalyticsConstant.EventParam.SCREEN_SELECTED.value,
            SEAnalyticsConstant.ScreenName.MY_OPPS.value
        )
        eventParam.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.TAB_SELECT_MY_OPPS.event,
            eventParam
        )
    }

    /**
     *  Function for tracking opportunities listview
     *
     */
    fun trackOpportunitiesListView() {
        val eventParam = Bundle()
        eventParam.putString(
            SEAnalyticsConstant.EventParam.LIST_IDENTIFIER.value,
            SEAnalyticsConstant.ScreenName.OPPORTUNITIES_LIST.value
        )
        eventParam.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.ScreenName.OVERVIEW_LIST_VIEW.value,
            eventParam
        )
    }

    fun trackSearchByName(searchKey: String) {
        val eventParam = Bundle()
        eventParam.putString(SEAnalyticsConstant.EventParam.SEARCH_QUERY.value, searchKey)
        eventParam.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.SEARCH_BY_NAME_OR_REFERENCE.event,
            eventParam
        )
    }

    /**
     * Function for preparing Filters and Searches to prepare data requests
     *
     * @param filterSortData Details of selected filter and sorting options
     * @param searchText Text entered by user in search bar
     * @param pullToRefresh Boolean indicating if the request is for a pull to refresh action
     * @param checkFilterMetricsUpdate Boolean indicating if the available filter metrics should be fetched again
     */
    fun doRecordsRequest(
        filterSortData: FilterSortData,
        searchText: String = "",
        pullToRefresh: Boolean = false,
        checkFilterMetricsUpdate: Boolean = false,
    ) {
        // Create a request object with default values
        val defaultRequest = SEOpportunitiesMyOppsRequest()

        // A missing sort option falls back to the request's default sort field and order.
        val sortBy = filterSortData.sortOption?.sortBy ?: defaultRequest.sortBy
        val sortOrder = filterSortData.sortOption?.sortOrder ?: defaultRequest.sortOrder
        val filters = mutableListOf<SEOpportunitiesMyOppsRequest.Filter>()

        // An empty selection adds no filter, so all stages are returned.
        if (filterSortData.stages.isNotEmpty()) {
            filters.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    fieldStr = "channelpartnerstage__c",
                    filterType = "options",
                    values = filterSortData.stages
                )
            )
        }

        if (filterSortData.types.isNotEmpty()) {
            filters.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    fieldStr = "opptytype__c",
                    filterType = "options",
                    values = filterSortData.types
                )
            )
        }

        // Handle date filter
        if (filterSortData.startDate != null && filterSortData.endDate != null) {
            // New formatter instances per call, since SimpleDateFormat is not thread-safe; both
            // are lenient by default, so an out-of-range day rolls into the following month
            // instead of failing.
            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Text that can't be parsed is sent as entered rather than dropping the date filter.
            val startDate = try {
                val parsed = inputFormat.parse(filterSortData.startDate ?: "")
                parsed?.let { outputFormat.format(it) }
            } catch (e: Throwable) {
                filterSortData.startDate
            }

            val endDate = try {
                val parsed = inputFormat.parse(filterSortData.endDate ?: "")
                parsed?.let { outputFormat.format(it) }
            } catch (e: Throwable) {
                filterSortData.endDate
            }

            filters.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    endDate = endDate,
                    fieldStr = "closedate",
                    filterType = "DateRange",
                    startDate = startDate
                )
            )
        }

        // Blank text adds no search filter and no analytics event; non-blank text is tracked on
        // every request, including refreshes.
        if (!searchText.isBlank()) {
            trackSearchByName(searchText)
            filters.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    filterType = "search",
                    searchKey = searchText,
                    searchFields = listOf(
                        "sereference__c",
                        "Name",
                        "channelpartnerstage__c"
                    )
                )
            )
        }

        // Only filters and sort are overridden; every other field keeps the request's default.
        val filteredRequest = defaultRequest.copy(
            filter = filters,
            sortBy = sortBy,
            sortOrder = sortOrder
        )

        // Pull-to-refresh keeps the current list visible; a plain fetch switches the state to
        // Loading first.
        if (pullToRefresh) {
            // Refresh opportunity data for pull to refresh
            performPullToRefreshData(filteredRequest)
        } else {
            // Fetches opportunity data
            fetchMyOppsData(filteredRequest)
        }

        // The metrics request carries no filters or search, so the metrics describe the whole
        // first page set regardless of the current selection.
        if (checkFilterMetricsUpdate) {
            // Fetch available filter metrics separately
            fetchAvailableFilterMetrics(SEOpportunitiesMyOppsRequest().copy(rowLimit = "1"))
        }

    }

    /**
     *  Function to fetch available filter metrics
     *
     *  @param searchFilterRequest Request object for fetching filter metrics
     *
     */
    private fun fetchAvailableFilterMetrics(searchFilterRequest: SEOpportunitiesMyOppsRequest) {
        // Runs on the main dispatcher and, unlike handleMyOppsResponse, overwrites the metrics even
        // when a non-empty set is already stored.
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                val response =
                    myOppsRepository.fetchMyOppsData(searchFilterRequest)
                if (response.isSuccess == true) {
                    // Update available filter metrics
                    availableFilterMetrics = response.filterMetrics
                }
            } catch (e: Exception) {
                // Failures are ignored; the current filter metrics are kept
            }
        }
    }
}
