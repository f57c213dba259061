/*
 * Backs an opportunity details screen: it loads one opportunity's details, works out its
 * accept/reject task id from dashboard records, submits accept/reject requests, and sends
 * analytics events. Each piece of state is a private MutableStateFlow written here, exposed to
 * observers as a read-only StateFlow. The private taskId links fetchOpportunityDetails and
 * checkAcceptRejectID. Fetch applies the id only if taskId is already set, and the dashboard check
 * applies it only if details are already Success. So whichever of the two finishes last publishes
 * the id, whatever the order they are called in.
 */
package com.se.module.seopportunities.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.se.module.seopportunities.exceptions.parseHttpException
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant.EventName
import com.se.module.seopportunities.helpers.SEAnalyticsConstant.EventParam
import com.se.module.seopportunities.helpers.SEAnalyticsConstant.ScreenName
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.repository.ISEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesHomeRepository
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.toDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Calendar

/**
 * dispatcherProvider supplies the io and main dispatchers that the launched coroutines run on, and
 * defaults to DefaultDispatcherProvider.
 */
class SEOpportunitiesOpportunityDetailsViewModel(
    private val repository: ISEOpportunitiesDetailsRepository,
    private val homeRepository: ISEOpportunitiesHomeRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    /**
     * Null means no fetch has started yet. fetchOpportunityDetails then moves it through Loading
     * to Success or Error, and updateOpportunityDetails can set an empty Success directly.
     */
    private val _opportunityDetails =
        MutableStateFlow<SEOpportunitiesApiResultState<SEOpportunitiesOpportunityDetails>?>(null)
    val opportunityDetails: StateFlow<SEOpportunitiesApiResultState<SEOpportunitiesOpportunityDetails>?> =
        _opportunityDetails

    /**
     * Starts from a default SEOpportunitiesFieldData and changes only through
     * updateOpportunityData.
     */
    private val _opportunityDetailsData = MutableStateFlow(SEOpportunitiesFieldData())
    val opportunityDetailsData: StateFlow<SEOpportunitiesFieldData> =
        _opportunityDetailsData

    /**
     * On success this holds the request that was sent, not a server response.
     */
    private val _seOpportunityAcceptReject =
        MutableStateFlow<SEOpportunitiesApiResultState<AcceptRejectOpportunityRequest>?>(
            null
        )
    val seOpportunityAcceptReject = _seOpportunityAcceptReject.asStateFlow()

    /**
     * Stays empty until a task id is applied after both details and dashboard data are available,
     * or via updateTaskId.
     */
    private val _opportunityAcceptRejectId =
        MutableStateFlow("")
    val opportunityAcceptRejectId: StateFlow<String> =
        _opportunityAcceptRejectId

    /**
     * Set to true exactly when the applied task id is empty.
     */
    private val _opportunityAlreadyAccepted =
        MutableStateFlow(false)
    val opportunityAlreadyAccepted: StateFlow<Boolean> =
        _opportunityAlreadyAccepted

    // Banner visibility state
    private val _isBannerVisible = MutableStateFlow(false)
    val isBannerVisible: StateFlow<Boolean> = _isBannerVisible

    /**
     * Only ever set to true here; nothing in this class resets it to false.
     */
    private val _navigateToOverview =
        MutableStateFlow(false)
    val navigateToOverview: StateFlow<Boolean> =
        _navigateToOverview

    /**
     * Update the opportunity data.
     */
    fun updateOpportunityData(data: SEOpportunitiesFieldData) {
        _opportunityDetailsData.value = data
    }

    /**
     * Update the accept/reject id.
     */
    fun updateAcceptRejectId(id: String) {
        _opportunityAcceptRejectId.value = id
    }

    /**
     * Update the "already accepted" state.
     */
    fun updateOpportunityAlreadyAcceptedState(state: Boolean) {
        _opportunityAlreadyAccepted.value = state
    }

    /**
     * Navigate to the "Overview" screen after a 4 seconds delay.
     */
    fun navigateToOverviewAfter4Seconds() {
        // Each call launches its own coroutine in viewModelScope, so clearing the view model
        // before 4000 ms cancels the pending navigation.
        viewModelScope.launch {
            delay(4000)
            _navigateToOverview.value = true
        }
    }

    /**
     * Null until checkAcceptRejectID gets a successful dashboard response or updateTaskId runs;
     * while null, a successful fetch leaves the accept/reject flows untouched.
     */
    private var taskId: String? = null

    /**
     * Makes taskId non-null but empty, so the next successful fetch publishes an empty id and sets
     * the already-accepted flag to true.
     */
    fun updateTaskId() {
        taskId = ""
    }

    fun updateOpportunityDetails() {
        // Publishes a Success with default-constructed details without calling the repository.
        _opportunityDetails.value = SEOpportunitiesApiResultState.Success(
            SEOpportunitiesOpportunityDetails()
        )
    }

    /**
     * Fetch opportunity details
     */
    fun fetchOpportunityDetails(opportunityId: String?) {
        // A null id launches nothing and leaves every flow unchanged.
        opportunityId?.let {
            viewModelScope.launch(dispatcherProvider.io) {
                _opportunityDetails.value = SEOpportunitiesApiResultState.Loading
                try {
                    val response = repository.getSEOpportunityDetails(
                        opportunityId,
                        SEOpportunitiesMyOppsRequest("myHoMePage", viewType = "EntityDetail")
                    )
                    if (response.isSuccess) {
                        // If entityData is null, the !! throws inside the try, and the catch below
                        // turns it into a plain Error.
                        _opportunityDetails.value =
                            SEOpportunitiesApiResultState.Success(response.entityData!!)
                        // Applies the id only when taskId was set earlier; otherwise
                        // checkAcceptRejectID applies it later because details are then Success.
                        taskId?.let { // Check if taskId is not null
                            updateAcceptRejectId(taskId.safeGet())
                            updateOpportunityAlreadyAcceptedState(taskId.safeGet().isEmpty())
                        }
                    } else {
                        _opportunityDetails.value =
                            SEOpportunitiesApiResultState.Error()
                    }
                } catch (e: Throwable) {
                    // HTTP failures are parsed with the code "OPP_103" into the error. Any other
                    // Throwable, including the null entityData case, gives an Error with no
                    // details.
                    if (e is HttpException) {
                        _opportunityDetails.value =
                            SEOpportunitiesApiResultState.Error(
                                e.parseHttpException("OPP_103")
                            )
                    } else {
                        _opportunityDetails.value =
                            SEOpportunitiesApiResultState.Error()
                    }
                }
            }
        }
    }

    /**
     * Update banner visibility based on the opportunity's close date.
     */
    fun updateBannerVisibility(closeDate: String?) {
        // The Calendar named yesterday holds midnight at the start of the current day in the
        // default time zone. The banner shows only when the close date is strictly earlier. For
        // example, yesterday 23:00 shows it, but today 00:00 does not.
        viewModelScope.launch(dispatcherProvider.io) {
            // Start of today (00:00:00.000)
            val yesterday: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0) // Set hour to 00:00:00
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Parse the close date and check if it's before today
            val closeDateDate = closeDate?.toDate()
            // A null closeDate, or a null toDate result, makes the comparison null, and == true
            // maps that to false, hiding the banner.
            _isBannerVisible.value = closeDateDate?.before(yesterday.time) == true
        }
    }

    fun checkAcceptRejectID(
        opportunityId: String,
        dashboardRequest: OppDashboardRequest,
    ) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val dashboardData = homeRepository.getOpportunitiesDashboardData(
                    dashboardRequest
                )
                // isSuccess is compared with true because it may be null; null or false skips
                // everything and keeps the previous taskId.
                if (dashboardData.isSuccess == true) {
                    val mData = mutableListOf<SEOpportunitiesModel>()
                    // Flattens dashboard entries into their records' opportunities, skipping null
                    // entries, records and opportunity data at every level.
                    dashboardData.dashboardData?.forEach { dashboardData ->
                        dashboardData?.recordData?.forEach { recordData ->
                            recordData?.seOpportunitiesData?.let {
                                mData.add(it)
                            }
                        }
                    }

                    // Takes the first opportunity whose techOpportunityIdC equals the given id; an
                    // empty opportunityId never matches. Each successful response overwrites
                    // taskId with safeGet of the matched id, or of null when nothing matches.
                    taskId = mData.find { opportunity ->
                        opportunityId.isNotEmpty() && opportunity.techOpportunityIdC == opportunityId
                    }?.id.safeGet()
                    taskId?.let {
                        // If details are not loaded yet, the id is left for
                        // fetchOpportunityDetails to apply when it succeeds.
                        if (_opportunityDetails.value is SEOpportunitiesApiResultState.Success) {
                            updateAcceptRejectId(taskId.safeGet())
                            updateOpportunityAlreadyAcceptedState(taskId.safeGet().isEmpty())
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    fun acceptRejectOpportunity(
        acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest
    ) {
        // Unlike the other network calls here, this one runs on the main dispatcher; the Loading
        // state is set before the suspending repository call.
        viewModelScope.launch(dispatcherProvider.main) {
            _seOpportunityAcceptReject.value = SEOpportunitiesApiResultState.Loading
            try {
                val response = repository.acceptRejectOpportunity(
                    acceptRejectOpportunityRequest
                )
                if (response.isSuccess)
                    // Success echoes the submitted request, letting observers see which
                    // opportunity and action went through.
                    _seOpportunityAcceptReject.value =
                        SEOpportunitiesApiResultState.Success(acceptRejectOpportunityRequest)
                else _seOpportunityAcceptReject.value =
                    SEOpportunitiesApiResultState.Error()
            } catch (e: Exception) {
                // Only Exception subclasses are caught here, whereas fetchOpportunityDetails
                // catches any Throwable.
                _seOpportunityAcceptReject.value =
                    SEOpportunitiesApiResultState.Error()
            }
        }
    }

    /**
     * Track opportunity details screen load event.
     */
    fun trackOpportunityDetails(opportunityID: String, screenType: String) {
        val bundle = Bundle().apply {
            putString(EventParam.ENTRY_SOURCE.value, screenType)
            // Timestamp is the current epoch time in milliseconds, as a decimal string.
            putString(EventParam.TIMESTAMP.value, System.currentTimeMillis().toString())
            putString(EventParam.OPPORTUNITY_ID.value, opportunityID)
        }
        AnalyticsHelper.onTrackEvent(EventName.OPPORTUNITY_DETAIL_VIEW_LOAD.event, bundle)
    }

    /**
     * Track events for Accept/Reject funnel
     */
    fun trackAcceptRejectOppEventFromDetails(oppId: String, isAccept: Boolean) {
        val bundle = Bundle().apply {
            putString(EventParam.OPPORTUNITY_ID.value, oppId)
            putString(EventParam.TIMESTAMP.value, System.currentTimeMillis().toString())
        }

        // An accept sends the confirm-accept event; any reject is logged as a custom rejection
        // submit, with the same id and timestamp parameters.
        if (isAccept) {
            AnalyticsHelper.onTrackEvent(EventName.CONFIRM_ACCEPT_OPP.event, bundle)
        } else {
            AnalyticsHelper.onTrackEvent(EventName.CLICK_SUBMIT_CUSTOM_REJECTION.event, bundle)
        }
    }

    /**
     * Track details page events.
     */
    fun trackClickEvent(opportunityID: String, clickedRow: String, redirectedSection: String) {
        val bundle = Bundle().apply {
            putString(EventParam.OPPORTUNITY_ID.value, opportunityID)
            putString(EventParam.CLICKED_ROW.value, clickedRow)
            putString(EventParam.TIMESTAMP.value, System.currentTimeMillis().toString())
            putString(EventParam.REDIRECTED_SECTION.value, redirectedSection)
        }
        // Row and section are passed through as given, together with the opportunity id and a
        // millisecond timestamp.
        AnalyticsHelper.onTrackEvent(EventName.CLICK_ROW_TO_SUB_SECTION.event, bundle)
    }

    /**
     * Track detail screen event.
     */
    fun trackOpportunitiesDetailViewScreenEvent(activity: Activity) {
        // Reports a screen view under the DETAIL_VIEW screen name for the given activity.
        AnalyticsHelper.screenView(
            activity, ScreenName.DETAIL_VIEW.value
        )
    }
}
