/*
 * Shows one opportunity's details screen: it loads the record through the view model, renders a
 * summary card and a menu of sub-sections, and lets the user accept or reject the opportunity when
 * an accept/reject id is present. The main composable collects the view model's flows (details,
 * accept/reject id, already-accepted flag, accept/reject result, navigate-to-overview) and keeps
 * local UI flags. Those flags decide what is drawn: the loading overlay, the result snackbar, the
 * rejection sheet and a touch-blocking freeze layer. Sub-section rows and the view model's
 * navigation events push new routes with bundles, while back, errors and finished actions go
 * through navigateToHomeScreen, which pops the stack or falls back to the home route. Refresh
 * flags travel between this screen and the one below it through the back stack entries'
 * savedStateHandle, and the remaining top-level functions map error codes to texts, stage names to
 * icons, and send a deep-link analytics event.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.gson.Gson
import com.se.module.seopportunities.R
import com.se.module.seopportunities.SEOpportunities
import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.OppArrayItem
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.model.response.details.ContactRoleFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.details.SEOpportunitiesRecordData
import com.se.module.seopportunities.ui.activities.MainActivity
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBasePromptView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesOutlinedRoundedButton
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.model.NameValuePair
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.screens.opportunity.SEOpportunitiesReject
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.ui.theme.SEColorTabDivider
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.H4TextStyle
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.utils.formatDateByLocale
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.navigateWithBundle
import com.se.module.seopportunities.utils.PfAmountLogicEvaluator
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Everything the screen shows comes from the view model's flows plus the navigation arguments. The
 * default view model is built by the factory from the two repositories of repositoryHelper, and
 * viewModel() returns the same instance for the current owner across recompositions, so data
 * fetched earlier is still there when the screen is composed again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesOpportunityDetailsView(
    repositoryHelper: RepositoryHelper,
    viewModel: SEOpportunitiesOpportunityDetailsViewModel = viewModel(factory = SEOpportunitiesViewModelFactory {
        SEOpportunitiesOpportunityDetailsViewModel(
            repository = repositoryHelper.opportunityDetailsRepository,
            homeRepository = repositoryHelper.homeRepository
        )
    }),
    navController: NavHostController,
    opportunityId: String?,
    acceptRejectId: String? = null,
    handleDeepLinkFLow: Boolean = false
) {

    val context = LocalContext.current

    // Resolved on each composition so the reject callback can compare the chosen option's text
    // against it; a match is the only way the sixth reason is recognised, so it relies on the
    // option text being equal to this resource string.
    val rejectionReason6 = context.getString(R.string.seopportunities_rejection_reason6)

    val snackBarHostState = remember { SnackbarHostState() }
    // True while the scroll area can still move down; the bottom button row reads it to draw a
    // 2.dp shadow over the content that continues beneath it.
    val showShadow = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val detailsState = viewModel.opportunityDetails.collectAsStateWithLifecycle()
    val acceptRejectIdState = viewModel.opportunityAcceptRejectId.collectAsStateWithLifecycle()
    val alreadyAcceptedState = viewModel.opportunityAlreadyAccepted.collectAsStateWithLifecycle()
    val acceptRejectState = viewModel.seOpportunityAcceptReject.collectAsStateWithLifecycle()
    val navigateToOverviewState = viewModel.navigateToOverview.collectAsStateWithLifecycle()
    // Seeded from the view model's id and saved across configuration changes; the effect keyed on
    // acceptRejectIdState keeps it in step afterwards, and a successful accept or reject sets it
    // to false.
    val showAcceptRejectBtn = rememberSaveable { mutableStateOf(acceptRejectIdState.value.isNotEmpty()) }
    val showLoading = remember { mutableStateOf(false) }
    // Gates the whole accept/reject result section further down; the accept and reject clicks set
    // it, and the snackbar's close action or the route check that follows clears it.
    val showAcceptCompletePrompt = rememberSaveable { mutableStateOf(false) }
    // Whenever the current destination is not the details route, for example while a sub-screen
    // pushed from here is showing, the flag is dropped so the result snackbar does not reappear
    // when the user comes back.
    if (navController.currentBackStackEntryAsState().value?.destination?.route != NavigationRoute.OpportunityDetails.route) {
        showAcceptCompletePrompt.value = false
    }

    // The rejection sheet is only composed while selectedAcceptRejectOpportunityName is non-null;
    // this flag is its visible state and is handed to the sheet as a MutableState.
    val rejectFlowBottomSheet = remember { mutableStateOf(false) }
    val selectedAcceptRejectOpportunityName = remember { mutableStateOf<String?>(null) }

    // Set when the user rejects with the sixth reason and passed to processAcceptRejectOpportunity
    // once the request succeeds.
    val shouldCaptureTrackingEvent = remember { mutableStateOf(false) }

    // Read from this entry's savedStateHandle on every composition; when true, the effect keyed on
    // it refetches the details and then removes the key, so each flag causes a single refresh.
    val needsRefreshScreen = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(
        "OPP_DETAIL_REFRESH_FORCEFULLY"
    ) ?: false

    // While true, back presses are ignored and a transparent layer over the screen consumes all
    // touches; it is passed to processAcceptRejectOpportunity and cleared before the view model's
    // navigate-to-overview request is carried out.
    val shouldFreezeScreen = remember { mutableStateOf(false) }

    // Shared by the top bar's back arrow and the navigate-to-overview effect. After a successful
    // accept or reject, the previous entry is flagged to refresh before this screen is left.
    val backHandler = fun() {
        if (!shouldFreezeScreen.value) {
            if (acceptRejectState.value is SEOpportunitiesApiResultState.Success) {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "OVERVIEW_REFRESH_FORCEFULLY", true
                )
            }
            navigateToHomeScreen(navController)
        }
    }

    // Keyed on both scroll position and details, so the shadow flag is recomputed when the user
    // scrolls and when newly loaded content changes how far the column can scroll.
    LaunchedEffect(scrollState.value, detailsState.value) {
        showShadow.value = scrollState.canScrollForward
    }

    // The freeze flag is cleared first because backHandler does nothing while the screen is
    // frozen; without this step the requested return to the overview would be dropped.
    LaunchedEffect(navigateToOverviewState.value) {
        if (navigateToOverviewState.value) {
            shouldFreezeScreen.value = false
            backHandler.invoke()

        }
    }

    // Mirrors the view model's id into the button flag; an empty id, as set after a completed
    // action, hides the accept and reject buttons.
    LaunchedEffect(acceptRejectIdState.value) {
        showAcceptRejectBtn.value = acceptRejectIdState.value.isNotEmpty()
    }

    // Only in the deep-link flow: an opportunity that was already accepted records an analytics
    // event and reports a gate failure for MainActivity, then resets the flag so a later true
    // value can trigger this effect again.
    LaunchedEffect(alreadyAcceptedState.value) {
        if (handleDeepLinkFLow && alreadyAcceptedState.value) {
            trackDeeplinkGateAccessFailureState(SEAnalyticsConstant.EventParam.OPP_ALREADY_ACCEPTED.value)
            SEOpportunities.reportErrorGateFailure(
                MainActivity::class, SEOpportunitiesGateFailure.OpportunityAccepted
            )
            viewModel.updateOpportunityAlreadyAcceptedState(false)
        }
    }

    // After refetching, the key is removed from this entry so the next composition reads false,
    // and the previous entry gets FILTER_UPDATE_CHECK set to true.
    LaunchedEffect(needsRefreshScreen) {
        if (needsRefreshScreen) {
            viewModel.fetchOpportunityDetails(opportunityId)
            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                "OPP_DETAIL_REFRESH_FORCEFULLY"
            )
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "FILTER_UPDATE_CHECK", true
            )
        }
    }

    // this block will be triggered only once the compose functions first time get created
    LaunchedEffect(Unit) {
        // A details result that already succeeded is kept, so coming back to this screen with a
        // live view model does not refetch; any other state stores the id and loads the record.
        // The deep-link flow also asks the view model to check the accept/reject id with a
        // dashboard request.
        if (detailsState.value !is SEOpportunitiesApiResultState.Success) {
            // init acceptRejectId in the model
            viewModel.updateAcceptRejectId(acceptRejectId.safeGet())
            viewModel.fetchOpportunityDetails(opportunityId)
            if (handleDeepLinkFLow) {
                viewModel.checkAcceptRejectID(
                    opportunityId.safeGet(), OppDashboardRequest("Dashboard", "MyHomePage")
                )
            }
        }
        // collect suspends for as long as this effect is active, so it has to stay the last step:
        // anything placed after it would never run. Each emitted route is pushed with its bundle.
        viewModel.navigationEvent.collect { route ->
            navController.navigateWithBundle(route.route, route.bundle)
        }
    }

    // On confirm, the sheet's callback builds a reject request (isAccept false) carrying the
    // accept/reject id and the opportunity id paired with the typed reason.
    selectedAcceptRejectOpportunityName.value?.let {
        SEOpportunitiesReject(
            rejectFlowBottomSheet,
            it
        ) { selectedRejectionOption, reason ->
            if (selectedRejectionOption == rejectionReason6) shouldCaptureTrackingEvent.value = true
            val request = AcceptRejectOpportunityRequest(
                false,
                listOf(acceptRejectId!!),
                listOf(OppArrayItem(opportunityId!!, reason))
            )
            // Both are reset before the request is sent so the sheet leaves composition at once;
            // the outcome is then rendered by the prompt section, which the reject click had
            // already enabled.
            rejectFlowBottomSheet.value = false
            selectedAcceptRejectOpportunityName.value = null
            viewModel.acceptRejectOpportunity(request)
        }
    }

    Scaffold(
        topBar = {
            SETopAppBar(
                title = stringResource(id = R.string.seopportunities_detail_title),
                navigateBack = backHandler
            )
        },
        snackbarHost = { SEOpportunitiesBaseSnackBarHost(hostState = snackBarHostState) }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(SEColorScreenBackground)
        ) {
            Column {
                // Overlay for an accept or reject in progress; the result branches further down
                // switch it on and off, independently of the details state.
                if (showLoading.value) {
                    SEOpportunitiesLoadingView()
                }

                when (detailsState.value) {
                    is SEOpportunitiesApiResultState.Success -> {
                        val opportunityDetails =
                            (detailsState.value as SEOpportunitiesApiResultState.Success<SEOpportunitiesOpportunityDetails>).data
                        // Only the first record is shown; a null or empty list renders nothing in
                        // this branch. The evaluation result is computed here and reaches the
                        // sub-screens through their navigation bundles.
                        opportunityDetails?.recordData?.takeIf { it.isNotEmpty() }?.first()?.let {
                            val evaluationResult = PfAmountLogicEvaluator.evaluate(it.fieldData)
                            SEOpportunityDetailsUI(
                                context,
                                viewModel = viewModel,
                                scrollState,
                                showShadow,
                                acceptRejectIdState.value,
                                it,
                                showAcceptRejectBtn.value,
                                onAcceptClickHandler = {
                                    showAcceptCompletePrompt.value = true
                                },
                                { oppName ->
                                    showAcceptCompletePrompt.value = true
                                    // The reject path enables the result prompt up front, so the
                                    // outcome of the request sent from the sheet is rendered the
                                    // same way as an accept result.
                                    rejectFlowBottomSheet.value = true
                                    selectedAcceptRejectOpportunityName.value = oppName
                                },
                                evaluationResult
                            )
                        }

                    }

                    is SEOpportunitiesApiResultState.Error -> {
                        val error = (detailsState.value as? SEOpportunitiesApiResultState.Error)
                            ?.error as? SEOpportunitiesApiException
                            // An answer that is no success, or a failure without a status, is the
                            // service's error too.
                            ?: SEOpportunitiesApiException.UnknownError(500, displayErrorCode = "OPP_103", exception = Exception("Unknown error"))
                        error.let {
                            // 5xx codes and 404 get a full error page, and 400 leaves the screen.
                            // Any other code renders nothing.
                            if ((it.errorCode in 500..599) || (it.errorCode == 404)) {
                                // Show error page
                                ErrorMessage(
                                    icon = painterResource(id = R.drawable.seopportunities_icon_server_error),
                                    message = getErrorMessage(errorCode = it.errorCode),
                                    description = getErrorDescription(errorCode = it.errorCode),
                                    screenErrorCode = Utils.getScreenErrorCode(
                                        errorCode = it.errorCode, displayErrorCode = it.displayErrorCode
                                    ),
                                    buttonText = getErrorButtonTitle(errorCode = it.errorCode),
                                    onTakeMeToHomeButtonClick = {
                                        if (it.errorCode == 502 || it.errorCode == 504) {
                                            // Only 502 and 504 retry the load, matching the
                                            // try-again title from getErrorButtonTitle; every
                                            // other code that reaches this page, such as 404 or
                                            // 500, leaves the screen.
                                            viewModel.fetchOpportunityDetails(opportunityId)
                                        } else {
                                            navigateToHomeScreen(navController)
                                        }
                                    }
                                )
                            } else if (it.errorCode == 400) {
                                // Navigation runs in an effect rather than during composition, and
                                // because it is keyed on Unit it happens once while this branch
                                // stays composed, not on every recomposition.
                                LaunchedEffect(key1 = Unit) {
                                    navigateToHomeScreen(navController)
                                }
                            }
                        }
                    }

                    is SEOpportunitiesApiResultState.Loading -> {
                        SEOpportunitiesLoadingView()
                    }

                    else -> { /* NO OP */ }
                }

                // The accept/reject result is drawn only after one of the two buttons has enabled
                // the prompt, so a result state on its own shows nothing here.
                if (showAcceptCompletePrompt.value) {
                    when (acceptRejectState.value) {
                        is SEOpportunitiesApiResultState.Success -> {
                            val acceptRejectOpportunityResponse =
                                (acceptRejectState.value as SEOpportunitiesApiResultState.Success<AcceptRejectOpportunityRequest>).data
                            // These writes happen during composition: the buttons are hidden, and
                            // the emptied id flows back through acceptRejectIdState, so the id
                            // effect keeps them hidden as well.
                            showAcceptRejectBtn.value = false
                            viewModel.updateAcceptRejectId("")

                            showLoading.value = false
                            val snackBarTitle: String =
                                if (acceptRejectOpportunityResponse.isAccept) stringResource(
                                    id = R.string.seopportunities_accept_completed_msg
                                )
                                else stringResource(id = R.string.seopportunities_rejection_completed_msg)

                            // Shows the short success message; its close action clears the prompt
                            // flag, which removes this whole section from composition.
                            SEOpportunitiesBaseSnackBar(
                                showAcceptCompletePrompt,
                                snackBarHostState,
                                showAcceptCompletePrompt,
                                snackBarTitle,
                                duration = SnackbarDuration.Short,
                                onCloseClick = { showAcceptCompletePrompt.value = false }
                            )

                            // Keyed on Unit, the follow-up processing runs once while this branch
                            // stays composed, and it receives the tracking and freeze flags it may
                            // update.
                            LaunchedEffect(Unit) {
                                processAcceptRejectOpportunity(acceptRejectOpportunityResponse, viewModel, opportunityId, shouldCaptureTrackingEvent, shouldFreezeScreen)
                            }
                        }

                        is SEOpportunitiesApiResultState.Loading -> {
                            // Drives the overlay at the top of the column until the Success or
                            // Error branch turns it off.
                            showLoading.value = true
                        }

                        is SEOpportunitiesApiResultState.Error -> {
                            // The suffix Utils builds from the error state is appended straight
                            // after the generic error text, with no separator in between.
                            val errorMsg=acceptRejectState.value?.let { Utils.getErrorPostFixMessage(it) }

                            showLoading.value = false
                            SEOpportunitiesBaseSnackBar(
                                showAcceptCompletePrompt,
                                snackBarHostState,
                                showAcceptCompletePrompt,
                                "${stringResource(id = R.string.seopportunities_generic_error)}${errorMsg}",
                                duration = SnackbarDuration.Short,
                                onCloseClick = { showAcceptCompletePrompt.value = false }
                            )
                        }

                        else -> { /* NO OP */ }
                    }
                }
            }
            // Composed after the column inside the same Box, so it sits on top and receives
            // pointer events before the content underneath does.
            if (shouldFreezeScreen.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .pointerInput(Unit) {
                            // swallow every touch so the screen underneath can't be used
                            awaitPointerEventScope {
                                // The loop never ends on its own; it stops when shouldFreezeScreen
                                // turns false and the overlay leaves composition, which cancels
                                // its pointerInput coroutine.
                                while (true) {
                                    awaitPointerEvent().changes.forEach { it.consume() }
                                }
                            }
                        }
                )
            }
        }

    }

}

/**
 * Fills the screen with the shared prompt view; whether the button retries or leaves is decided by
 * the callback the caller passes in.
 */
@Composable
private fun ErrorMessage(
    icon: Painter,
    message: String,
    description: String = "",
    screenErrorCode: String = "",
    buttonText: String,
    onTakeMeToHomeButtonClick: () -> Unit
) {
    SEOpportunitiesBasePromptView(
        modifier = Modifier.fillMaxSize(),
        icon = icon,
        message = message,
        description = description,
        screenErrorCode = screenErrorCode,
        buttonText = buttonText,
        onButtonClick = onTakeMeToHomeButtonClick,
    )
}

/**
 * popBackStack returns false when there is nothing to pop, for example when this screen is the
 * only destination; only then is the home route opened, with launchSingleTop so a home entry
 * already on top is reused instead of duplicated.
 */
internal fun navigateToHomeScreen(controller: NavHostController) {
    if (!controller.popBackStack()) {
        controller.navigate(
            route = NavigationRoute.OpportunityHome.route
        ) {
            launchSingleTop = true
        }
    }
}


//If this function returns true, it means that calendar date has passed in relation to the date code is being run
private fun hasCloseDatePassed(closeDateString: String): Boolean {
    // The string is read in the pattern yyyy-MM-dd HH:mm:ss as UTC, whatever the device time zone,
    // so the comparison with the current time is between instants.
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

    try {
        val closeDateAsCalendar = Calendar.getInstance()
        // parse may return null, and a string that does not match the pattern throws; both paths
        // end in false, so a missing or malformed date counts as not passed.
        closeDateAsCalendar.time = simpleDateFormat.parse(closeDateString) ?: return false
        val currentDate = Calendar.getInstance().time
        //return true if current date > close date
        return currentDate.after(closeDateAsCalendar.time)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

/**
 * Builds the analytics bundle for a deep link refused at a gate. The interaction type repeats the
 * event name, the timestamp is the current epoch time in milliseconds as text, and the error
 * message is always the access-denied constant.
 */
fun trackDeeplinkGateAccessFailureState(gateName: String) {
    val bundle = Bundle()
    bundle.putString(SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value, SEAnalyticsConstant.EventName.DEEPLINK_GATE_ACCESS_FAILED.event)
    bundle.putString(SEAnalyticsConstant.EventParam.TIMESTAMP.value, Date().time.toString())
    bundle.putString(SEAnalyticsConstant.EventParam.GATE_NAME.value, gateName)
    bundle.putString(SEAnalyticsConstant.EventParam.ERROR_MESSAGE.value, SEAnalyticsConstant.EventParam.ACCESS_DENIED.value)
    AnalyticsHelper.onTrackEvent(SEAnalyticsConstant.EventName.DEEPLINK_GATE_ACCESS_FAILED.event, bundle)
}

/**
 * Maps a status code to the error page title: 404, the pair 502 and 504, and 503 each have their
 * own text; every other code, such as 500, gets the generic title.
 */
@Composable
fun getErrorMessage(errorCode: Int): String {
    return when (errorCode) {
        404 -> stringResource(R.string.seopportunities_page_not_found_error)
        504, 502 -> stringResource(
            R.string.seopportunities_connection_issue
        )

        503 -> stringResource(id = R.string.seopportunities_service_unavailable)
        else -> stringResource(id = R.string.seopportunities_myopps_error_title)
    }
}

@Composable
fun getErrorDescription(errorCode: Int): String {
    // 500, 502 and 504 share the same description; 404 and 503 have their own, and any other code
    // falls back to the general text.
    return when (errorCode) {
        404 -> stringResource(R.string.seopportunities_page_not_found_detail_error)
        500 -> stringResource(id = R.string.seopportunities_trouble_completing_request)
        502, 504 -> stringResource(id = R.string.seopportunities_trouble_completing_request)
        503 -> stringResource(id = R.string.seopportunities_service_temporarily_down)
        else -> stringResource(id = R.string.seopportunities_we_working_on_fix)
    }
}

@Composable
fun getErrorButtonTitle(errorCode: Int): String {
    // Only 502 and 504 offer a retry, which matches the details error branch, whose click handler
    // refetches for exactly those two codes.
    return when (errorCode) {
        502, 504 -> stringResource(id = R.string.seopportunities_btn_try_again)
        else -> stringResource(id = R.string.seopportunities_go_back)
    }
}

/**
 * Draws the summary card, the list of sub-sections and, when allowed, the accept and reject bar.
 * It reads only the given record; navigation and analytics go through the view model, and the
 * accept and reject clicks are reported back through the two callbacks.
 */
@Composable
fun SEOpportunityDetailsUI(
    context: Context,
    viewModel: SEOpportunitiesOpportunityDetailsViewModel,
    scrollState: ScrollState,
    showShadow: MutableState<Boolean>,
    acceptRejectId: String? = null,
    opportunityDetails: SEOpportunitiesRecordData,
    showAcceptRejectButtons: Boolean,
    onAcceptClickHandler: () -> Unit,
    onRejectButtonClick: (oppName: String) -> Unit,
    evaluationResult: PfAmountLogicEvaluator.EvaluationResult
) {
    val details = opportunityDetails.fieldData
    // Names of the related entities that have a name; null when relatedData is null or empty or
    // holds no named entity, in which case all the conditional rows below are skipped.
    val opportunityDataLinks = opportunityDetails.relatedData
        ?.takeIf { it.isNotEmpty() }
        ?.filter { it.entityName.isNullOrEmpty().not() }
        ?.takeIf { it.isNotEmpty() }
        ?.map { it.entityName }
    // Each name is the key the click handler branches on and matches against relatedData; the
    // value is the label shown. Rows follow this fixed order, not the order of relatedData: entity
    // names VCP and OpportunityProduct give the rows Details, OpportunityProduct, VCP,
    // ContentDocument.
    val nameValuePairs: MutableList<NameValuePair> = mutableListOf()
    if (details != null) nameValuePairs.add(NameValuePair(name = "Details", value = stringResource(id = R.string.seopportunities_detail_details)))
    if (opportunityDataLinks != null) {
        if (opportunityDataLinks.contains("OpportunityProduct")) {
            nameValuePairs.add(NameValuePair(name = "OpportunityProduct", value = stringResource(id = R.string.seopportunities_detail_opportunityLine)))
        }
        if (opportunityDataLinks.contains("InstalledProducts")) {
            nameValuePairs.add(NameValuePair(name = "InstalledProducts", value = stringResource(id = R.string.seopportunities_detail_installedProducts)))
        }
        if (opportunityDataLinks.contains("VCP")) {
           nameValuePairs.add(NameValuePair(name = "VCP", value = stringResource(id = R.string.seopportunities_detail_vcp)))
        }
        if (opportunityDataLinks.contains("ContactRole")) {
           nameValuePairs.add(NameValuePair(name = "ContactRole", value = stringResource(id = R.string.seopportunities_detail_contactRoles)))
        }
    }
    // The attachments row is always added, even when no attachments are related; its click then
    // passes an empty list.
    nameValuePairs.add(NameValuePair(name = "ContentDocument", value = stringResource(id = R.string.seopportunities_attachments_title)))

    Column {
        // Weighted so the scroll area takes all the height left above the button bar, which stays
        // fixed at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .background(color = SEColorWhite, shape = RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Column {
                    Text(
                        text = details?.name.safeGet(),
                        color = SEColorTextStandard,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = NunitoFontFamily
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The icon is chosen from the raw stage text by getStateIcon, so a stage
                        // it does not list gets the timer icon.
                        Icon(
                            painter = painterResource(id = getStateIcon(details?.cpStage.safeGet())),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        // The label is looked up by a key joined from the stages prefix and the
                        // stage with underscores, then sanitised; the raw stage is passed along as
                        // a further argument.
                        Text(
                            text = SEOpportunitiesStringKeys.getStringFromKey(
                                context,
                                SEOpportunitiesStringKeys.sanitizeToKey(arrayOf(
                                    "seopportunities_stages",
                                    details?.cpStage.safeGet()
                                ).joinToString("_")), details?.cpStage
                            ).safeGet(),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .align(Alignment.CenterVertically),
                            color = SEColorTextLight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = RobotoFontFamily,
                            letterSpacing = 0.25.sp
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        thickness = 1.dp,
                        color = SEColorTabDivider
                    )
                    Text(
                        text = stringResource(id = R.string.seopportunities_detail_partnerContact),
                        color = SEColorTextStandard,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = RobotoFontFamily,
                        letterSpacing = 0.25.sp
                    )
                    // Parses each ContactRole record's JSON fieldData with Gson into
                    // ContactRoleFieldData and shows the first contact whose role equals that
                    // exact text; the comparison is case-sensitive.
                    Text(
                        text = opportunityDetails.relatedData
                            ?.firstOrNull { it.entityName == "ContactRole" }
                            ?.recordData
                            ?.map { Gson().fromJson(it.fieldData, ContactRoleFieldData::class.java) }
                            ?.firstOrNull { it.role == "Primary Partner Contact" }
                            ?.contactName
                            .safeGet(),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = RobotoFontFamily,
                        letterSpacing = 0.25.sp
                    )
                    Text(
                        text = stringResource(id = R.string.seopportunities_details_lbl_close_date),
                        modifier = Modifier.padding(top = 8.dp),
                        color = SEColorTextStandard,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = RobotoFontFamily,
                        letterSpacing = 0.25.sp
                    )
                    // The close date is formatted for the locale only when present.
                    Text(
                        text = details?.closeDate?.formatDateByLocale().safeGet(),
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = RobotoFontFamily,
                        letterSpacing = 0.25.sp
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp)
                    .background(color = SEColorWhite, shape = RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Column {
                    nameValuePairs.forEachIndexed { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The Details row is only added when details is non-null, so
                                    // this check always passes for that row. The bundle also tells
                                    // the details screen whether editing is allowed, using the
                                    // same flag that shows the accept and reject buttons.
                                    if (item.name == "Details") {
                                        if (details != null) {
                                            details.id?.let {
                                                viewModel.trackClickEvent(
                                                    it,
                                                    SEAnalyticsConstant.EventParam.DETAILS.value,
                                                    SEAnalyticsConstant.EventParam.OPPORTUNITY_DETAILS_VIEW.value
                                                )
                                            }
                                            viewModel.navigateTo(
                                                NavigationRoute.OppDetailsScreen,
                                                bundleOf(
                                                    "DETAILS" to details,
                                                    "PFA_EVALUATION_RESULT" to evaluationResult,
                                                    "SHOULD_ENABLE_EDIT_BUTTON" to showAcceptRejectButtons
                                                )
                                            )
                                        }
                                    }
                                    else if (item.name == "ContentDocument") {
                                        // Tracking needs the record id, but navigation to
                                        // attachments happens either way, with only the
                                        // AttachmentsFieldData items of the ContentDocument entity
                                        // or an empty list.
                                        details?.id?.let {
                                            viewModel.trackClickEvent(
                                                it,
                                                SEAnalyticsConstant.EventParam.ATTACHMENTS.value,
                                                SEAnalyticsConstant.EventParam.ATTACHMENTS_DETAILS_VIEW.value
                                            )
                                        }
                                        val data = opportunityDetails.relatedData?.firstOrNull { it.entityName == item.name }
                                            ?.getParsedData()?.filterIsInstance<AttachmentsFieldData>() ?: arrayListOf()

                                        viewModel.navigateTo(
                                            NavigationRoute.MyOpportunityAttachments,
                                            bundleOf(
                                                "DETAILS" to opportunityDetails.fieldData,
                                                "ATTACHMENTS" to data
                                            )
                                        )

                                    }
                                    else {
                                        // The remaining rows navigate only when the entity named
                                        // by the row is found and its parsed data is non-null;
                                        // otherwise the click does nothing. Inside each branch,
                                        // the it passed to navigateTo is that parsed data.
                                        opportunityDetails.relatedData?.firstOrNull { it.entityName == item.name }
                                            ?.getParsedData()?.let {
                                                when (item.name) {
                                                    "OpportunityProduct" -> {
                                                        details?.id?.let {
                                                            viewModel.trackClickEvent(
                                                                it,
                                                                SEAnalyticsConstant.EventParam.OPPORTUNITY_LINES.value,
                                                                SEAnalyticsConstant.EventParam.OPPORTUNITY_LINES_VIEW.value
                                                            )
                                                        }
                                                        // Besides the parsed lines, the opportunity lines
                                                        // screen gets the program id, the currency code,
                                                        // whether accept and reject are possible, and the
                                                        // evaluation result.
                                                        viewModel.navigateTo(
                                                            NavigationRoute.OpportunityLines,
                                                            bundleOf("DETAILS" to opportunityDetails.fieldData,
                                                                "OPPORTUNITY_LINES" to it,
                                                                "OPPORTUNITY_PARTNER_PROGRAM_ID" to details?.partnerProgramId,
                                                                "CURRENCY_CODE" to details?.currencyIsoCode,
                                                                "CAN_ACCEPT_REJECT" to showAcceptRejectButtons,
                                                                "PFA_EVALUATION_RESULT" to evaluationResult
                                                            )
                                                        )
                                                    }
                                                    "InstalledProducts" -> {
                                                        details?.id?.let {
                                                            viewModel.trackClickEvent(
                                                                it,
                                                                SEAnalyticsConstant.EventParam.ASSOCIATED_INSTALLED_PRODUCTS.value,
                                                                SEAnalyticsConstant.EventParam.ASSOCIATED_INSTALLED_PRODUCTS_DETAILS.value
                                                            )
                                                        }
                                                        viewModel.navigateTo(
                                                            NavigationRoute.AssociatedInstalledProducts,
                                                            bundleOf("DETAILS" to it)
                                                        )
                                                    }
                                                    "VCP" -> {
                                                        details?.id?.let {
                                                            viewModel.trackClickEvent(
                                                                it,
                                                                SEAnalyticsConstant.EventParam.VALUE_CHAIN_PLAYERS.value,
                                                                SEAnalyticsConstant.EventParam.VALUE_CHAIN_PLAYERS_DETAILS_VIEW.value
                                                            )
                                                        }
                                                        viewModel.navigateTo(
                                                            NavigationRoute.ValueChainPlayers,
                                                            bundleOf("DETAILS" to it)
                                                        )
                                                    }
                                                    "ContactRole" -> {
                                                        details?.id?.let {
                                                            viewModel.trackClickEvent(
                                                                it,
                                                                SEAnalyticsConstant.EventParam.CONTACT_ROLES.value,
                                                                SEAnalyticsConstant.EventParam.CONTACT_ROLES_DETAILS_VIEW.value
                                                            )
                                                        }
                                                        viewModel.navigateTo(
                                                            NavigationRoute.ContactRoles,
                                                            bundleOf("DETAILS" to it)
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = item.value,
                                modifier = Modifier.weight(1f),
                                color = SEColorTextStandard,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = NunitoFontFamily
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.seopportunities_icon_right_chevron),
                                contentDescription = ""
                            )
                        }
                        // Dividers go only between rows, so a list of four rows draws three.
                        if (index < nameValuePairs.lastIndex) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                thickness = 1.dp,
                                color = SEColorTabDivider
                            )
                        }
                    }
                }
            }
        }
        // The bar needs both the flag and a non-null id. The effect keyed on the record id sends
        // the P2P_LIST view event once per id, while the else branch sends MY_OPPS instead, so
        // each opening records exactly one of the two.
        if(showAcceptRejectButtons && (acceptRejectId != null)) {
            opportunityDetails.fieldData?.id?.let {
                LaunchedEffect(it) {
                    viewModel.trackOpportunityDetails(
                        it, SEAnalyticsConstant.EventParam.P2P_LIST.value
                    )
                }
            }
            Row(
                modifier = Modifier
                    .shadow(
                        elevation = (if (showShadow.value) 2.dp else 0.dp),
                        shape = RectangleShape
                    )
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The accept request carries only the id list and no per-opportunity reasons;
                // onAcceptClickHandler then enables the prompt so the result state gets rendered.
                SEOpportunitiesRoundedButton(
                    text = stringResource(id = R.string.seopportunities_btn_accept),
                    LabelTextStyle = TextStyle(
                        fontWeight = FontWeight.W400,
                        fontFamily = NunitoFontFamily
                    ),
                    cornerRadius = 4.dp,
                    modifier = Modifier
                        .weight(weight = 1f)
                        .height(height = 44.dp),
                    backgroundColor = SEColorButtonEmphasized,
                    textColor = SEColorWhite,
                    onClick = {
                        val request = AcceptRejectOpportunityRequest(
                            true, listOf(acceptRejectId)
                        )
                        viewModel.acceptRejectOpportunity(request)
                        onAcceptClickHandler.invoke()
                    }
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Reject only hands the opportunity name up to open the sheet; the request itself
                // is built when the sheet is confirmed.
                SEOpportunitiesOutlinedRoundedButton(
                    text = stringResource(id = R.string.seopportunities_btn_reject),
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp),
                    cornerRadius = 4.dp,
                    textStyle = H4TextStyle,
                    onClick = {
                        onRejectButtonClick(details?.name.safeGet())
                    }
                )
            }
        } else opportunityDetails.fieldData?.id?.let {
            LaunchedEffect(it) {
                viewModel.trackOpportunityDetails(
                    it, SEAnalyticsConstant.EventParam.MY_OPPS.value
                )
            }
        }

    }
}

/**
 * Maps the exact stage text to an icon: the two won stages to the won icon, the two cancelled
 * stages and Lost to the close icon, and the two quote stages to their own icons. Working, Pending
 * and any text not listed get the timer icon.
 */
fun getStateIcon(state: String): Int {
    return when (state) {
        "Won - Deliver & Validate by Partner", "Won - Deliver & Validate by Schneider" -> R.drawable.seopportunities_icon_state_won
        "Cancelled by Schneider", "Cancelled by Customer", "Lost" -> R.drawable.seopportunities_icon_state_close
        "Working", "Pending" -> R.drawable.seopportunities_icon_state_timer
        "Quote Sent" -> R.drawable.seopportunities_icon_state_quote_sent
        "Quote Requested" -> R.drawable.seopportunities_icon_state_quote_requested
        else -> R.drawable.seopportunities_icon_state_timer
    }
}
