package com.se.module.seopportunities.viewmodel

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * ViewModel for managing the state of the opportunities Filter and Sort screen.
 *
 * This class is responsible for fetching data, handling loading and error states,
 * and tracking user interactions within the filter screen.
 *
 * @param myOppsRepository The repository for fetching opportunity data.
 * @param dispatcherProvider Provides coroutine dispatchers.
 */
class SEOpportunitiesFilterViewModel(
    private val myOppsRepository: ISEOpportunitiesMyOppsRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    var isResetState = false

    /**
     * Null means no count has been fetched yet, which is different from a count of zero.
     */
    private val _totalResultsCount = MutableStateFlow<Int?>(null)
    val totalResultsCount = _totalResultsCount.asStateFlow()

    /**
     * Sets the total number of results to display after filtering.
     * @param count The new total results count.
     */
    fun setTotalFilterResultCount(count: Int?) {
        _totalResultsCount.value = count
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // Latest count request
    private var fetchJob: Job? = null

    /**
     * Fetches opportunity data from the repository based on the provided request.
     * It manages the loading state and uses a [DispatcherProvider] to ensure updates
     * to the UI happen on the main thread.
     *
     * @param myOppsDataRequest The request object containing filters, sorting, and search criteria.
     */
    private fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest) {
        // Launch the coroutine on the Main dispatcher provided by the DispatcherProvider. Each call
        // cancels the previous request, so only the latest request sets the count.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(dispatcherProvider.main) {
            // These UI-related updates happen on the main thread.
            _isLoading.value = true
            try {
                // The actual repository call is also executed on the main thread context,
                // but it's designed to be suspendable, so it won't block the UI.
                val data = myOppsRepository.fetchMyOppsData(myOppsDataRequest)
                // A null isSuccess is treated as a failure.
                if (data.isSuccess == true) {
                    // A response without pagination reports zero results rather than leaving the
                    // previous count.
                    val totalRecords = data?.entityData?.pagination?.totalRecords ?: 0
                    // Setting the state variable on the main thread.
                    _totalResultsCount.value = totalRecords
                } else {
                    showError(ErrorState(true))
                }
                // Loading is cleared on both the success and the error-response paths, and again
                // in the catch block.
                _isLoading.value = false
            } catch (e: Exception) {
                ensureActive()
                _isLoading.value = false
                val httpException = e as? HttpException
                // The screen-specific error code is used only for HTTP failures, with "OPP_106"
                // passed along with the status code.
                val errorType = httpException?.code()?.let { code ->
                    showError(ErrorState(true, Utils.getScreenErrorCode(code, "OPP_106")))
                }
                // Falls back to a generic error when no HTTP status code is available.
                if (errorType == null) {
                    showError(ErrorState(true))
                }
            }
        }
    }

    /**
     * Tracks the event when a user filters opportunities by their stage.
     * @param stageList A list of the selected stages.
     */
    fun trackFilterLeadsByStage(stageList: ArrayList<String>) {
        val bundle = Bundle()
        // For example, ["A", "B"] becomes "A,B". An empty list sends an empty string.
        val formattedString = stageList.joinToString(",")

        bundle.putString(SEAnalyticsConstant.EventParam.SELECTED_STAGE.value, formattedString)
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(SEAnalyticsConstant.EventName.FILTER_BY_STAGE.event, bundle)
    }

    /**
     * Tracks the event when user applies sort by close date.
     *
     * @param sortBy The selected sort attribute.
     */
    fun trackFilterSortByCloseDate(sortBy: String) {
        val bundle = Bundle()
        bundle.putString(SEAnalyticsConstant.EventParam.SELECTED_SORT_ATTRIBUTE.value, sortBy)
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )

        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.SORT_BY_LAST_CLOSE_DATE.event,
            bundle
        )
    }

    /**
     * Tracks the screen view event for the "Filter and Sort" screen.
     * @param activity The current Activity, required for screen view tracking.
     */
    fun trackFilterAndSortScreenEvent(activity: Activity) {
        AnalyticsHelper.screenView(activity, SEAnalyticsConstant.ScreenName.FILTER_AND_SORT_VIEW.value)
    }

    /**
     * Tracks the event when a user applies a date range filter.
     */
    fun trackFilterByDateRange() {
        val bundle = Bundle()
        // The date-range event reuses the sort-attribute parameter, with DATE_RANGE as its value.
        bundle.putString(
            SEAnalyticsConstant.EventParam.SELECTED_SORT_ATTRIBUTE.value,
            SEAnalyticsConstant.EventParam.DATE_RANGE.value
        )
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(SEAnalyticsConstant.EventName.APPLY_DATE_RANGE_FILTER.event, bundle)
    }

    /**
     * Constructs a request for my opportunities data based on the provided filter and sort settings.
     *
     * @param filterSortData Data containing the filter and sort options.
     * @param searchText Optional search text; a search filter is added when it is not blank.
     */
    fun doRecordsRequest(filterSortData: FilterSortData, searchText: String = "") {
        // Starts from a default request; filters, page size and sort fields are set through copy
        // below.
        val myOppsData = SEOpportunitiesMyOppsRequest()

        // Without a sort option, sortBy and sortOrder are sent as null.
        val sortBy = filterSortData.sortOption?.sortBy
        val sortOrder = filterSortData.sortOption?.sortOrder

        val filterList = mutableListOf<SEOpportunitiesMyOppsRequest.Filter>()

        // An empty selection adds no filter, so the request does not restrict that field.
        if (filterSortData.stages.isNotEmpty()) {
            filterList.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    fieldStr = "channelpartnerstage__c",
                    filterType = "options",
                    values = filterSortData.stages
                )
            )
        }

        if (filterSortData.types.isNotEmpty()) {
            filterList.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    fieldStr = "opptytype__c",
                    filterType = "options",
                    values = filterSortData.types
                )
            )
        }
        val fromDate = filterSortData.startDate
        val toDate = filterSortData.endDate
        // The close-date filter is added only when both ends are set; a range with one end is
        // dropped.
        if (fromDate != null && toDate != null) {
            // Convert dates from "dd/MM/yyyy" to "yyyy-MM-dd" format
            val inputFormat =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )

            // If a date fails to parse, the original string is sent unchanged. For example,
            // "05/03/2024" becomes "2024-03-05". SimpleDateFormat is lenient by default, so an
            // out-of-range day such as "32/01/2024" rolls over instead of failing.
            val formattedFromDate = runCatching {
                inputFormat.parse(fromDate)?.let { outputFormat.format(it) }
            }.getOrElse { fromDate }

            val formattedToDate = runCatching {
                inputFormat.parse(toDate)?.let { outputFormat.format(it) }
            }.getOrElse { toDate }

            filterList.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    fieldStr = "closedate",
                    filterType = "DateRange",
                    startDate = formattedFromDate,
                    endDate = formattedToDate
                )
            )
        }
        // Whitespace-only search text adds no search filter.
        if (searchText.isNotBlank()) {
            filterList.add(
                SEOpportunitiesMyOppsRequest.Filter(
                    filterType = "search",
                    searchKey = searchText,
                    searchFields = listOf("sereference__c", "Name", "channelpartnerstage__c")
                )
            )
        }

        // Only pagination.totalRecords is read from the response, so a page size of one record is
        // enough to get the count.
        fetchMyOppsData(
            myOppsData.copy(
                filter = filterList,
                rowLimit = "1",
                sortBy = sortBy,
                sortOrder = sortOrder
            )
        )
    }

}
