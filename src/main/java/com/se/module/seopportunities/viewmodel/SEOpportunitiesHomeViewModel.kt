package com.se.module.seopportunities.viewmodel

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.se.module.seopportunities.exceptions.parseHttpException
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.SEOpportunitiesEmptyState
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesRecordData
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.repository.ISEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import retrofit2.HttpException

/**
 * ViewModel class for the Opportunities Home module.
 *
 * This class holds and processes data related to the home screen of the Opportunities module.
 * It interacts with the [ISEOpportunitiesHomeRepository] to fetch dashboard data and perform
 * accept/reject actions on opportunities, and with the [ISEOpportunitiesMyOppsRepository]
 * to check whether the user has any opportunities.
 *
 * @property seOpportunitiesDashboardData A [StateFlow] indicating the current state of dashboard data fetching.
 * It emits [SEOpportunitiesApiResultState.Loading], [SEOpportunitiesApiResultState.Success] with
 * [SEOpportunitiesDashboardData], or [SEOpportunitiesApiResultState.Error].
 * @property seOpportunityAcceptReject A [StateFlow] indicating the current state of accept/reject operation.
 * It emits [SEOpportunitiesApiResultState.Loading], [SEOpportunitiesApiResultState.Success] with
 * [AcceptRejectOpportunityRequest] (or null if reset), or [SEOpportunitiesApiResultState.Error].
 * @property tabIndex A [StateFlow] that holds the index of the currently selected tab.
 * @property totalRecords A [StateFlow] that holds the total number of My Opps records.
 *
 * @see ISEOpportunitiesMyOppsRepository for the repository interface.
 * @see SEOpportunitiesApiResultState for different states of an API call.
 */
class SEOpportunitiesHomeViewModel(
    private val homeRepository: ISEOpportunitiesHomeRepository,
    private val myOppsRepository: ISEOpportunitiesMyOppsRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    /**
     * Starts as Loading, so the UI shows loading until the first fetch completes.
     */
    private val _seOpportunitiesDashboardData = MutableStateFlow<SEOpportunitiesApiResultState<SEOpportunitiesDashboardData>>(SEOpportunitiesApiResultState.Loading)

    /**
     * A [StateFlow] that provides the current state of the dashboard data fetching.
     * UI observes this flow to react to loading, success, or error states and display data accordingly.
     */
    val seOpportunitiesDashboardData = _seOpportunitiesDashboardData.asStateFlow()

    /**
     * null means no accept/reject action is pending or its result has been consumed. It is
     * distinct from Loading.
     */
    private val _seOpportunityAcceptReject = MutableStateFlow<SEOpportunitiesApiResultState<AcceptRejectOpportunityRequest>?>(null)
    /**
     * A [StateFlow] that provides the current state of an accept or reject operation for an opportunity.
     * Can be null if no operation has been performed or after the state has been reset.
     * UI observes this flow to react to loading, success, or error states for accept/reject actions.
     */
    val seOpportunityAcceptReject = _seOpportunityAcceptReject.asStateFlow()

    /**
     * Tab 0 is selected by default.
     */
    private val _tabIndex = MutableStateFlow(0)
    /**
     * A [StateFlow] that holds the index of the currently selected tab in the opportunities home screen.
     */
    val tabIndex = _tabIndex.asStateFlow()

    /**
     * Stays 0 until a My Opps check succeeds.
     */
    private val _totalRecords = MutableStateFlow(0)

    /**
     * A [StateFlow] that holds the total number of records reported by the My Opps pagination.
     */
    val totalRecords: StateFlow<Int> = _totalRecords

    /**
     * Stays Loading until fetchOpportunitiesDashboardData runs with shouldCheckForEmptyState set
     * to true; no other path updates it.
     */
    private val _emptyOpportunitiesForUser = MutableStateFlow<SEOpportunitiesEmptyState>(SEOpportunitiesEmptyState.Loading)
    /**
     * A [StateFlow] that holds empty opportunities data for module when user has no opportunities.
     * The state can be:
     * - [SEOpportunitiesEmptyState.Loading]: Indicates that the flag of module have no opportunities is being loaded.
     * - [SEOpportunitiesEmptyState.Success]: Indicates that the module has opportunities. UI should show data.
     * - [SEOpportunitiesEmptyState.Empty]: Indicates that the module has no opportunities. UI should show empty state.
     * - [SEOpportunitiesEmptyState.Error]: Indicates an error occurred while fetching details.
     */
    val emptyOpportunitiesForUser = _emptyOpportunitiesForUser.asStateFlow()

    /**
     * Updates the currently selected tab index.
     *
     * This function is typically called when a user interacts with a tab layout to switch between
     * different sections.
     *
     * @param index The new index of the selected tab.
     */
    fun setTabIndex(index: Int) {
        // The index is stored as given; it is not checked against the number of tabs.
        _tabIndex.value = index
    }

    /**
     * Resets the [_seOpportunityAcceptReject] state flow to null.
     *
     * This is useful after an accept/reject operation's result has been consumed
     * by the UI and a new operation might be initiated.
     * Setting it to null prepares it for observing a fresh state.
     */
    fun resetAcceptRejectOpportunityData() {
        // A StateFlow replays its current value to every new collector. Clearing it stops a
        // finished accept/reject result from being handled again, for example when the screen
        // resubscribes.
        _seOpportunityAcceptReject.value = null
    }

    /**
     * Fetches the dashboard data for opportunities based on the provided request.
     *
     * It launches a new coroutine on the main thread dispatcher to perform the
     * network request and update the UI state.
     *
     * The state of the operation is communicated via the [_seOpportunitiesDashboardData] StateFlow.
     *
     * @param oppDashboardRequest The request object containing parameters for fetching dashboard data.
     * @param shouldCheckForEmptyState Whether to update [emptyOpportunitiesForUser] after the fetch.
     * @see [OppDashboardRequest] for the structure of the request object.
     */
    fun fetchOpportunitiesDashboardData(
        oppDashboardRequest: OppDashboardRequest,
        shouldCheckForEmptyState: Boolean = false
    ) {
        // The main dispatcher comes from dispatcherProvider so tests can replace it. StateFlow
        // values are written from this coroutine.
        viewModelScope.launch(dispatcherProvider.main) {
            // Reset to Loading on every call, so a refresh shows loading again even after an
            // earlier Success or Error.
            _seOpportunitiesDashboardData.value = SEOpportunitiesApiResultState.Loading
            try {
                val response = homeRepository.getOpportunitiesDashboardData(oppDashboardRequest)
                // isSuccess is nullable here, so a null flag is treated the same as false and
                // reported as Error.
                if (response.isSuccess == true) {
                    // The whole response is kept so processDataForOverviewList can run on it
                    // later, both here and from the UI.
                    _seOpportunitiesDashboardData.value = SEOpportunitiesApiResultState.Success(response)
                } else {
                    _seOpportunitiesDashboardData.value = SEOpportunitiesApiResultState.Error()
                }
            } catch (e: Exception) {
                _seOpportunitiesDashboardData.value = SEOpportunitiesApiResultState.Error()
            }
            // After completing dashboard data check, trigger my opps check if requested
            if (shouldCheckForEmptyState) {
                // Only Success or Error can be read here, because the try/catch above always
                // replaces Loading. An empty overview list and a failed dashboard fetch both fall
                // back to the My Opps check, so a dashboard error alone never marks the user as
                // empty.
                when (val dashboardState = _seOpportunitiesDashboardData.value) {
                    is SEOpportunitiesApiResultState.Success -> {
                        val overviewData = processDataForOverviewList(dashboardState.data)
                        if (overviewData.isNotEmpty()) {
                            // Has data in overview list, user has opportunities
                            _emptyOpportunitiesForUser.value = SEOpportunitiesEmptyState.Success
                        } else {
                            // Check My Opps for any opportunities (with fallback to error handler)
                            fetchMyOppsData()
                        }
                    }
                    else -> {
                        // Error case or unknown state, fallback to My Opps check (which has error handling)
                        fetchMyOppsData()
                    }
                }
            }
        }
    }

    /**
     * The default request, with tabType "1", is what the empty-state check uses when called from
     * fetchOpportunitiesDashboardData.
     */
    private fun fetchMyOppsData(myOppsDataRequest: SEOpportunitiesMyOppsRequest = SEOpportunitiesMyOppsRequest(tabType = "1")) {
        // This runs as a separate coroutine, so emptyOpportunitiesForUser may still be Loading
        // when the dashboard coroutine finishes. Observers must wait for the later Success, Empty
        // or Error.
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                val response = myOppsRepository.fetchMyOppsData(myOppsDataRequest)
                if (response.isSuccess == true) {
                    // A null entityData, pagination or totalRecords counts as 0 records, which
                    // yields Empty rather than Error. totalRecords changes only on a successful
                    // response; a failed call keeps the previous count.
                    _totalRecords.value = response.entityData?.pagination?.totalRecords ?: 0
                    // Reads the value just written, so the Success/Empty decision always matches
                    // the published totalRecords.
                    if (_totalRecords.value > 0) {
                        // Has records in My Opps, user has opportunities
                        _emptyOpportunitiesForUser.value = SEOpportunitiesEmptyState.Success
                    } else {
                        // No data in My Opps either
                        _emptyOpportunitiesForUser.value = SEOpportunitiesEmptyState.Empty
                    }
                } else {
                    // Error fetching My Opps data
                    _emptyOpportunitiesForUser.value = SEOpportunitiesEmptyState.Error
                }
            } catch (e: Exception) {
                // Exception in my opps check
                _emptyOpportunitiesForUser.value = SEOpportunitiesEmptyState.Error
            }
        }
    }

    /**
     * Accepts or rejects an opportunity based on the provided request.
     *
     * It launches a coroutine and interacts with the [homeRepository] to perform the accept or reject operation.
     * The state of the operation is communicated via the [_seOpportunityAcceptReject] StateFlow.
     *
     * @param acceptRejectOpportunityRequest The request object containing details about the opportunity
     * to be accepted or rejected.
     * @see AcceptRejectOpportunityRequest for the structure of the request object.
     */
    fun acceptRejectOpportunity(acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest) {
        viewModelScope.launch(dispatcherProvider.main) {
            _seOpportunityAcceptReject.value = SEOpportunitiesApiResultState.Loading
            try {
                val response = homeRepository.acceptRejectOpportunity(acceptRejectOpportunityRequest)
                if (response.isSuccess) {
                    // Success carries the original request instead of the response body, so the
                    // observer knows which opportunity and which action completed.
                    _seOpportunityAcceptReject.value =
                        SEOpportunitiesApiResultState.Success(acceptRejectOpportunityRequest)
                } else {
                    _seOpportunityAcceptReject.value = SEOpportunitiesApiResultState.Error()
                }
            } catch (e: Exception) {
                // Only HttpException is parsed into a detailed error, using the code "OPP_104".
                // Any other exception, or a response with isSuccess false, yields a default Error
                // with no details.
                if (e is HttpException) {
                    _seOpportunityAcceptReject.value =
                        SEOpportunitiesApiResultState.Error(e.parseHttpException("OPP_104"))
                } else {
                    _seOpportunityAcceptReject.value = SEOpportunitiesApiResultState.Error()
                }
            }
        }
    }

    /**
     * Processes the [SEOpportunitiesDashboardData] to extract a list of [SEOpportunitiesModel]
     * suitable for display in an overview list.
     *
     * This function iterates through the nested structure of [SEOpportunitiesDashboardData],
     * extracts relevant [SEOpportunitiesModel] items from [SEOpportunitiesRecordData],
     * and compiles them into a single list.
     *
     * @param response The [SEOpportunitiesDashboardData] object containing the raw dashboard data.
     * @return A list of [SEOpportunitiesModel] objects ready for the overview list.
     * Returns an empty list if the nested fields of [response] are null.
     */
    fun processDataForOverviewList(response: SEOpportunitiesDashboardData): List<SEOpportunitiesModel> {
        // Null dashboard items, null record lists, null records and null seOpportunitiesData are
        // all skipped. Order follows dashboard items, then records within each item. For example,
        // items [[a, null], null, [b]] give [a, b].
        val overviewList = mutableListOf<SEOpportunitiesModel>()
        response.dashboardData?.forEach { dashBoardItemData ->
            dashBoardItemData?.recordData?.forEach { recordData ->
                recordData?.seOpportunitiesData?.let { overviewList.add(it) }
            }
        }
        // Always returns a new list, empty if nothing matched; it never returns null.
        return overviewList
    }

    /**
     * Tracks the event when the Opportunities Home View screen is displayed.
     *
     * @param activity The [Activity] from which the screen view is being tracked.
     */
    fun trackOpportunitiesHomeViewScreenEvent(activity: Activity) {
        // Unlike the other tracking methods, this one sends a screen view through the Activity
        // rather than a custom event with a bundle.
        AnalyticsHelper.screenView(
            activity,
            SEAnalyticsConstant.ScreenName.OPPORTUNITIES_HOME_VIEW.value
        )
    }

    /**
     * Tracks the event when the Overview tab is selected.
     */
    fun trackOverviewScreenEvent() {
        // The bundle is built fresh on each call, so parameters never carry over between events.
        val bundle = Bundle()
        bundle.putString(
            SEAnalyticsConstant.EventParam.SCREEN_SELECTED.value,
            SEAnalyticsConstant.ScreenName.OVERVIEW.value
        )
        // The timestamp is epoch milliseconds sent as a string, since every parameter in this
        // bundle is a string.
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.TAB_SELECT_OVERVIEW.event,
            bundle
        )
    }

    /**
     * Tracks the event when a drag interaction is performed on a bar graph.
     */
    fun trackDragEvent() {
        // Each call records one drag interaction, so the event fires as often as the UI calls it.
        val bundle = Bundle()
        bundle.putString(
            SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value,
            SEAnalyticsConstant.EventParam.DRAG.value
        )
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.DRAG_ON_BAR_GRAPH.event,
            bundle
        )
    }

    /**
     * Tracks the event when the Overview List View screen is displayed.
     */
    fun trackOverviewListScreenEvent() {
        val bundle = Bundle()
        bundle.putString(
            SEAnalyticsConstant.EventParam.SCREEN_NAME.value,
            SEAnalyticsConstant.ScreenName.OVERVIEW_LIST_VIEW.value
        )
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        // Records Overview as the default tab alongside the screen name.
        bundle.putString(
            SEAnalyticsConstant.EventParam.DEFAULT_TAB.value,
            SEAnalyticsConstant.EventParam.OVERVIEW.value
        )
        // The event name passed here comes from ScreenName rather than EventName.
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.ScreenName.OPPORTUNITIES_OVERVIEW_LIST.value,
            bundle
        )
    }

    /**
     * Tracks the event when the "Pass to Partner" button is clicked for a specific opportunity.
     *
     * @param oppId The ID of the opportunity being passed to a partner.
     */
    fun trackPassToPartnerEvent(oppId: String) {
        val bundle = Bundle()
        // oppId is passed through as given; an empty id is sent as is.
        bundle.putString(SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, oppId)
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        bundle.putString(
            SEAnalyticsConstant.EventParam.LIST_IDENTIFIER.value,
            SEAnalyticsConstant.ScreenName.PASS_TO_PARTNER_LIST.value
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.CLICK_PASS_TO_PARTNER_OPPORTUNITY.event,
            bundle
        )
    }

    /**
     * Tracks the event when an opportunity is accepted.
     *
     * @param oppId The ID of the opportunity that was accepted.
     */
    fun trackAcceptOppEvent(oppId: String) {
        val bundle = Bundle()
        bundle.putString(SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, oppId)
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.CONFIRM_ACCEPT_OPP.event,
            bundle
        )
    }

    /**
     * Tracks the event when the "Submit" button for custom rejection is clicked for a specific opportunity.
     *
     * @param oppId The ID of the opportunity that is being rejected with a custom reason.
     */
    fun trackRejectOppEvent(oppId: String) {
        val bundle = Bundle()
        bundle.putString(SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, oppId)
        bundle.putString(
            SEAnalyticsConstant.EventParam.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.CLICK_SUBMIT_CUSTOM_REJECTION.event,
            bundle
        )
    }
}
