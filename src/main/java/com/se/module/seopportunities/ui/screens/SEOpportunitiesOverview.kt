/*
 * Renders the opportunities overview screen: it collects two view-model flows, the dashboard data
 * and the accept/reject result, and uses a set of remembered flags to decide which bottom sheet,
 * confirmation dialog or snackbar is composed. The list rows receive the shared selection and flag
 * states, so the accept path sends a request straight from its sheet, while the reject path goes
 * through a reason sheet and a confirmation dialog first. When the result flow turns Success the
 * matching snackbar is raised, the dashboard is fetched again and the result is reset. Error
 * raises an error snackbar instead. The dashboard is loaded on entry only if it is not already
 * Success or a forced refresh flag is present.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppArrayItem
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.screens.opportunity.SEOpportunitiesAccept
import com.se.module.seopportunities.ui.screens.opportunity.SEOpportunitiesReject
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.utils.navigateWithBundle
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel
import com.se.module.seopportunities.R

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun SEOpportunitiesOverview(
    homeViewModel: SEOpportunitiesHomeViewModel,
    listState: LazyListState,
    scrollBehavior: TopAppBarScrollBehavior,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController
) {
    // Shadow state for the sticky header: 0 while the list is near the top, 4 once the first
    // visible item index reaches 2.
    val currentItemIndex = remember { mutableIntStateOf(0) }
    // Written during composition of the Success branch with the processed list size, and read by
    // the sticky header as its count.
    val listDataCount = remember { mutableIntStateOf(0) }
    val menuTabsList = listOf(stringResource(id = R.string.seopportunities_passed_to_partner))
    // Starts at -1 and is handed to every row as currTooltipIndex, so all rows share this one
    // value.
    val selectedTabIndex = remember { mutableIntStateOf(-1) }
    // derivedStateOf makes the effect key change only when the first visible index changes, not on
    // every pixel of scroll offset.
    val stickyHeaderVisibilityThreshold = remember { derivedStateOf { listState.firstVisibleItemIndex } }

    val showAcceptOppBottomSheet = remember { mutableStateOf(false) }
    val showAddedAcceptOppSnackBarToast = remember { mutableStateOf(false) }
    val showRejectOppBottomSheet = remember { mutableStateOf(false) }
    val showRejectConfirmPopUp = remember { mutableStateOf(false) }
    val showRejectedOppSnackBarToast = remember { mutableStateOf(false) }
    // Holds the reason text from the reject sheet until the confirmation dialog sends it, then is
    // cleared.
    val selectedRejectionReason = remember { mutableStateOf<String?>(null) }
    // True when the chosen option equals the "other" reason string; only then is the reject
    // tracking event sent.
    val isOtherRejectionSelected = remember { mutableStateOf(false) }
    // Shared by the accept sheet, reject sheet, confirmation dialog and accept snackbar; cleared
    // by the snackbar callbacks and by a reject Success.
    val selectedOpportunity = remember { mutableStateOf<SEOpportunitiesModel?>(null) }
    val showErrorSnackBar = remember { mutableStateOf(false) }
    // Guards the list tracking event, whose LaunchedEffect sits in a conditional branch and
    // restarts each time that branch re-enters composition.
    val overviewListTracked = remember { mutableStateOf(false) }

    // Resolved once per composition so it can be compared with the option text the reject sheet
    // returns.
    val otherOptionRejectionReason =
        LocalContext.current.getString(R.string.seopportunities_rejection_reason6)

    val response =
        homeViewModel.seOpportunitiesDashboardData.collectAsStateWithLifecycle()

    val onAcceptOrRejectOpportunityApiResponse =
        homeViewModel.seOpportunityAcceptReject.collectAsStateWithLifecycle()

    // The savedStateHandle of the current back stack entry may carry a flag asking for a forced
    // refresh; absent means false.
    val viewModel = navController.currentBackStackEntry
    val refreshOverview: Boolean =
        viewModel?.savedStateHandle?.get<Boolean>("OVERVIEW_REFRESH_FORCEFULLY") ?: false

    // Keyed on Unit, so the screen event is tracked once each time this composable enters
    // composition.
    LaunchedEffect(key1 = Unit) {
        homeViewModel.trackOverviewScreenEvent()
    }

    // Show the sticky header shadow once the list is scrolled past the header position
    LaunchedEffect(stickyHeaderVisibilityThreshold.value) {
        // Example: scrolling until item 3 is first while the value is 0 sets 4; scrolling back to
        // item 1 resets it to 0. The checks on the current value skip redundant writes.
        if (listState.firstVisibleItemIndex >= 2 && currentItemIndex.intValue == 0) {
            currentItemIndex.intValue = 4
        } else if (listState.firstVisibleItemIndex < 2 && currentItemIndex.intValue > 0) {
            currentItemIndex.intValue = 0
        }
    }

    LaunchedEffect(Unit) {
        // Returning to the screen with a Success already held skips the fetch unless the refresh
        // flag was set.
        if (refreshOverview || (response.value !is SEOpportunitiesApiResultState.Success)) {
            // clear data of flag after resetting
            if (refreshOverview) {
                // Removing the flag after reading it stops later entries from forcing another
                // refresh.
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Boolean>("OVERVIEW_REFRESH_FORCEFULLY")
            }
            // call api
            homeViewModel.fetchOpportunitiesDashboardData(
                OppDashboardRequest(
                    requestType = "Dashboard",
                    applicationName = "MyHomePage"
                )
            )
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Collects navigation events for as long as this composable stays composed; the snackbar
        // action below emits into this flow through navigateTo.
        homeViewModel.navigationEvent.collect { route ->
            navController.navigateWithBundle(route.route, route.bundle)
        }
    }

    // show accept bottom sheet pop up
    if (showAcceptOppBottomSheet.value && selectedOpportunity.value != null) {
        // Composed only while the accept flag is set and a selection exists; accepting sends a
        // single-id request with isAccept true.
        SEOpportunitiesAccept(
            seOpportunitiesModel = selectedOpportunity.value!!,
            onDismiss = { showAcceptOppBottomSheet.value = false },
            onAccept = { acceptedOpportunity ->
                val opportunityIdC = acceptedOpportunity.id!!
                val opportunityIdList = listOf(opportunityIdC)
                val request = AcceptRejectOpportunityRequest(isAccept = true, opportunityIdList)

                acceptedOpportunity.techOpportunityIdC?.let {
                    // Tracking needs techOpportunityIdC, but the request below is sent whether or
                    // not it is present.
                    homeViewModel.trackAcceptOppEvent(it)
                }

                homeViewModel.acceptRejectOpportunity(request)
                showAcceptOppBottomSheet.value = false
            }
        )
    }

    // Accept success view
    if (showAddedAcceptOppSnackBarToast.value) {
        // The snackbar receives its own flag as both showSnackBar and key, so the flag decides
        // whether it is composed and also keys its display.
        val message = stringResource(R.string.seopportunities_accept_completed_msg)
        val actionLabel = stringResource(R.string.seopportunities_accept_completed_view_detail_action)
        SEOpportunitiesBaseSnackBar(
            showSnackBar = showAddedAcceptOppSnackBarToast,
            snackbarHostState = snackbarHostState,
            key = showAddedAcceptOppSnackBarToast,
            message = message,
            actionLabel = actionLabel,
            snackBarPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            duration = SnackbarDuration.Short,
            showCloseIcon = true,
            onActionClick = {
                showAddedAcceptOppSnackBarToast.value = false
                if (selectedOpportunity.value != null && selectedOpportunity.value?.techOpportunityIdC != null){
                    // View detail navigates through the view model, passing techOpportunityIdC
                    // under the "ID" key, and the selection is cleared afterwards in either case.
                    val route = NavigationRoute.OpportunityDetails
                    homeViewModel.navigateTo(route, bundleOf("ID" to selectedOpportunity.value?.techOpportunityIdC.safeGet()))
                }
                selectedOpportunity.value = null
            },
            onCloseClick = {
                selectedOpportunity.value = null
                showAddedAcceptOppSnackBarToast.value = false
            }
        )
    }

    // show reject bottom sheet pop up
    if (selectedOpportunity.value != null) {
        // The reject sheet is composed whenever a selection exists; whether it is shown is decided
        // by showRejectOppBottomSheet, which is passed in as state.
        val oppName = selectedOpportunity.value!!.name.safeGet()

        SEOpportunitiesReject(
            showBottomSheet = showRejectOppBottomSheet,
            name = oppName,
            onReject = { selectedRejectionOption, reason ->
                showRejectConfirmPopUp.value = true
                selectedRejectionReason.value = reason
                isOtherRejectionSelected.value = false
                if (selectedRejectionOption == otherOptionRejectionReason) {
                    // Matching compares display text, so the option must equal the string resource
                    // exactly.
                    isOtherRejectionSelected.value = true
                }
            }
        )
    }

    // show reject confirm pop up
    if (showRejectConfirmPopUp.value) {
        // A null selection or name is shown as an empty description.
        SEOpportunitiesBaseDialog(
            title = stringResource(id = R.string.seopportunities_reject_confirmation_title),
            description = selectedOpportunity.value?.name.safeGet(),
            positiveBtnText = stringResource(id = R.string.seopportunities_btn_yes),
            negativeBtnText = stringResource(id = R.string.seopportunities_btn_no),
            positiveBtnClick = {
                if (isOtherRejectionSelected.value) {
                    // The reject event is tracked only when the "other" reason was chosen and
                    // techOpportunityIdC is present.
                    selectedOpportunity.value?.techOpportunityIdC?.let {
                        homeViewModel.trackRejectOppEvent(it)
                    }
                }

                val opportunityIdC = selectedOpportunity.value?.id!!
                val opportunityIdList = listOf(opportunityIdC)

                val rejectionReason =
                    OppArrayItem(
                        selectedOpportunity.value?.techOpportunityIdC!!,
                        selectedRejectionReason.value!!
                    )
                val rejectionReasonList = listOf(rejectionReason)

                homeViewModel.acceptRejectOpportunity(
                    AcceptRejectOpportunityRequest(
                        false,
                        opportunityIdList,
                        rejectionReasonList
                    )
                )
                showRejectOppBottomSheet.value = false
                showRejectConfirmPopUp.value = false
                selectedRejectionReason.value = null
            },
            negativeBtnClick = {
                showRejectConfirmPopUp.value = false
            },
            descriptionTextOverflow = TextOverflow.Ellipsis,
            descriptionTextMaxLines = 2,
            onDismissRequest = {
                showRejectConfirmPopUp.value = false
            }
        )
    }

    // Opportunity is rejected success view
    if (showRejectedOppSnackBarToast.value) {
        // The rejection snackbar has no action label, and both callbacks only clear its flag.
        val message = stringResource(R.string.seopportunities_rejection_completed_msg)
        SEOpportunitiesBaseSnackBar(
            showSnackBar = showRejectedOppSnackBarToast,
            snackbarHostState = snackbarHostState,
            key = showRejectedOppSnackBarToast,
            message = message,
            duration = SnackbarDuration.Short,
            showCloseIcon = false,
            onActionClick = {
                showRejectedOppSnackBarToast.value = false
            },
            onCloseClick = {
                showRejectedOppSnackBarToast.value = false
            }
        )
    }

    if (showErrorSnackBar.value) {
        // The postfix comes from the current accept/reject result and is appended to the generic
        // error text.
        val errorDetails = onAcceptOrRejectOpportunityApiResponse.value?.let {
            Utils.getErrorPostFixMessage(it)
        }
        SEOpportunitiesBaseSnackBar(
            showSnackBar = showErrorSnackBar,
            snackbarHostState = snackbarHostState,
            key = showErrorSnackBar,
            message = stringResource(R.string.seopportunities_generic_error) + errorDetails
        )
    }

    // Reacts to the accept/reject result. Loading overlays a loading view, and Success and Error
    // each run one effect per distinct result value.
    when (onAcceptOrRejectOpportunityApiResponse.value) {
        is SEOpportunitiesApiResultState.Loading -> {
            SEOpportunitiesLoadingView()
        }

        is SEOpportunitiesApiResultState.Success -> {
            // Keying on the result value makes this block run once per new Success rather than on
            // every recomposition.
            LaunchedEffect(onAcceptOrRejectOpportunityApiResponse.value) {
                val result =
                    (onAcceptOrRejectOpportunityApiResponse.value as SEOpportunitiesApiResultState.Success<AcceptRejectOpportunityRequest>)
                result.data.let {
                    // For an accept result the selection is kept, because the snackbar's view
                    // detail action needs it; for a reject result the selection is cleared at
                    // once.
                    if (it.isAccept) {
                        showAcceptOppBottomSheet.value = false
                        showAddedAcceptOppSnackBarToast.value = true
                    } else {
                        showRejectOppBottomSheet.value = false
                        showRejectedOppSnackBarToast.value = true
                        selectedOpportunity.value = null
                    }
                }
                //Refresh Dashboard
                homeViewModel.fetchOpportunitiesDashboardData(
                    OppDashboardRequest(
                        requestType = "Dashboard",
                        applicationName = "MyHomePage"
                    )
                )

                //Reset Accept/Reject Event Variable
                homeViewModel.resetAcceptRejectOpportunityData()
            }
        }

        is SEOpportunitiesApiResultState.Error -> {
            LaunchedEffect(onAcceptOrRejectOpportunityApiResponse.value) {
                // Any success snackbar is hidden, so only the error snackbar shows for a failed
                // request.
                showAddedAcceptOppSnackBarToast.value = false
                showRejectedOppSnackBarToast.value = false
                showErrorSnackBar.value = true
            }
        }

        else -> Unit
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Renders the dashboard state. Loading and Error replace the list, and Success builds it
        // from the processed data.
        when (val responseMessage = response.value) {
            is SEOpportunitiesApiResultState.Loading -> {
                SEOpportunitiesLoadingView()
            }

            is SEOpportunitiesApiResultState.Error -> {
                DashboardNoDataView(
                    message = stringResource(R.string.seopportunities_msg_no_overview_data)
                )
            }

            is SEOpportunitiesApiResultState.Success -> {
                val overviewList =
                    homeViewModel.processDataForOverviewList(responseMessage.data)
                // Written during composition, so the sticky header count follows each new
                // dashboard result.
                listDataCount.intValue = overviewList.size

                if (overviewList.isNotEmpty()) {
                    LaunchedEffect(Unit) {
                        // The check and the write happen inside the effect, so the list event is
                        // sent only once over the remembered lifetime of this screen.
                        if (!overviewListTracked.value) {
                            overviewListTracked.value = true
                            homeViewModel.trackOverviewListScreenEvent()
                        }
                    }
                }

                // The nested scroll connection lets the top app bar collapse with the list, and
                // listState is the same state the shadow effect watches.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    state = listState
                ) {
                    // Heading
                    item(content = ComposableSingletonsSEOpportunitiesOverviewKt.`lambda-1`)

                    // Header info
                    item {
                        with(OpportunityCardItem(responseMessage.data, homeViewModel)) { invoke() }
                    }

                    // The tabs stay pinned once scrolled past, reading the shadow and count states
                    // so they update without rebuilding the list.
                    stickyHeader {
                        // Sticky Menu Tabs
                        with(StickyHeaderContent(
                            stickyHeaderShadow = currentItemIndex,
                            oppTypeList = menuTabsList,
                            opportunitiesCount = listDataCount,
                        )) { invoke() }
                    }

                    // List of Opportunities
                    if (overviewList.isNotEmpty()) {
                        // Each row receives the whole list and its index, plus the shared flags
                        // through which it opens the accept or reject flow.
                        items(overviewList.size) { index ->
                            SEOpportunitiesItemContent(
                                opportunitiesList = overviewList,
                                snackbarHostState = snackbarHostState,
                                currTooltipIndex = selectedTabIndex,
                                acceptFlowDialog = showAcceptOppBottomSheet,
                                selectedAcceptRejectOpportunity = selectedOpportunity,
                                homeViewModel = homeViewModel,
                                rejectFlowBottomSheet = showRejectOppBottomSheet
                            )(this, index)
                        }
                    }
                }

                // An empty result still shows the heading, card and tabs above, with the no-data
                // message composed below the list.
                if (overviewList.isEmpty()) {
                    DashboardNoDataView(
                        message = stringResource(R.string.seopportunities_msg_no_overview_data)
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Fills the available space and centers a single message, used for both a failed and an empty
 * dashboard.
 */
@Composable
private fun DashboardNoDataView(message: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            color = SEColorTextLight,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = NunitoFontFamily,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
