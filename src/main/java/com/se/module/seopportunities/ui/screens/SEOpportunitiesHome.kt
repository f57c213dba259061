/*
 * Builds the opportunities home screen: a scaffold with a top bar whose back action finishes the
 * host activity, a snackbar host, and a body chosen by the home view model's empty-opportunities
 * state. When that state is Success, a two-tab row switches between the overview and the user's
 * own opportunity list. The selected tab index lives in the home view model, so it is read back
 * from its flow rather than held locally. The my-opportunities view model is created here and
 * supplies both the record count for the second tab's title and the error that drives the
 * snackbar. Dashboard data is requested once on first composition unless a successful result is
 * already held.
 */
package com.se.module.seopportunities.ui.screens

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.constants.TabRowHeight
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.SEOpportunitiesEmptyState
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBasePromptView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesTabView
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.utils.findActivity
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesHome(
    navController: NavHostController,
    repositoryHelper: RepositoryHelper,
    homeViewModel: SEOpportunitiesHomeViewModel
) {
    val context: Context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    val tabIndexState = homeViewModel.tabIndex.collectAsStateWithLifecycle()

    val activity = context.findActivity()
    // viewModel() returns the instance already stored in the nearest ViewModelStoreOwner, so the
    // factory lambda runs only when none exists yet and recompositions reuse the same view model.
    val myOppsViewModel: SEOpportunitiesMyOppsViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory { SEOpportunitiesMyOppsViewModel(repositoryHelper.myOppsRepository) }
    )
    val totalRecordsState = myOppsViewModel.totalRecords.collectAsStateWithLifecycle()
    val errorState = myOppsViewModel.errorState.collectAsStateWithLifecycle()
    val showSnackBar = remember {
        mutableStateOf(false)
    }
    // Written on every recomposition, before tabTitles is built, so the second tab's title picks
    // up the latest total from myOppsViewModel.
    NavigationRoute.MyOpportunityList.count = totalRecordsState.value
    val tabTitles = listOf(NavigationRoute.OpportunityOverview, NavigationRoute.MyOpportunityList)
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val overviewListState = rememberLazyListState()
    val myOppsListState = rememberLazyListState()
    // Only the visible tab's list state is consulted. For example, on tab 1 with
    // firstVisibleItemIndex 3 the target is 0.dp and the tab row collapses; scrolling back to item
    // 0 animates it back to TabRowHeight over 150 ms.
    val tabRowVisibleHeight by animateDpAsState(
        targetValue = if (tabIndexState.value == 0) {
            if (overviewListState.firstVisibleItemIndex > 0) 0.dp else TabRowHeight
        } else {
            if (myOppsListState.firstVisibleItemIndex > 0) 0.dp else TabRowHeight
        },
        animationSpec = tween(durationMillis = 150)
    )
    val overviewDataState = homeViewModel.seOpportunitiesDashboardData.collectAsStateWithLifecycle()
    val emptyOppsState = homeViewModel.emptyOpportunitiesForUser.collectAsStateWithLifecycle()

    // The Unit key runs this block once per entry into composition. Skipping the request when the
    // state is already Success avoids refetching when the screen is shown again with a view model
    // that still holds its data.
    LaunchedEffect(key1 = Unit, block = {
        if (overviewDataState.value !is SEOpportunitiesApiResultState.Success) {
            val payload = OppDashboardRequest("Dashboard", "MyHomePage")
            homeViewModel.fetchOpportunitiesDashboardData(payload, true)
        }
    })

    // The screen-view event is tracked once per entry into composition, and only when the context
    // resolves to an activity.
    LaunchedEffect(key1 = Unit, block = {
        activity?.let {
            homeViewModel.trackOpportunitiesHomeViewScreenEvent(it)
        }
    })

    // Keyed on the error value, so each new error re-evaluates visibility. The snackbar shows only
    // when isError is set and the message is not blank; the same mutable state is handed to the
    // snackbar below.
    LaunchedEffect(key1 = errorState.value, block = {
        showSnackBar.value = errorState.value.isError && errorState.value.message.isNotBlank()
    })

    Scaffold(
        topBar = {
            SETopAppBar(title = stringResource(id = R.string.seopportunities_title_overview),
                scrollBehavior = scrollBehavior) {
                // Back closes the whole activity instead of popping navController.
                activity?.finish()
            }
        },
        snackbarHost = {
            SEOpportunitiesBaseSnackBarHost(
                hostState = snackBarHostState
            )
        }) { paddingValues ->
        if (showSnackBar.value) {
            // The message is the generic error text followed by a space and the error's own
            // message.
            val errorMsg = "${context.getString(R.string.seopportunities_generic_error)} ${errorState.value.message}"
            SEOpportunitiesBaseSnackBar(
                key = "NEXT_RECORD_PAGE_API_ERROR_MESSAGE",
                snackbarHostState = snackBarHostState,
                showSnackBar = showSnackBar,
                message = errorMsg,
                snackBarPadding = PaddingValues(8.dp),
                duration = SnackbarDuration.Short
            )
        }
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Empty and Error render the same prompt, whose button finishes the activity. Loading
            // shows the loading view, and only Success shows the tabs.
            when (emptyOppsState.value) {
                SEOpportunitiesEmptyState.Empty -> {
                    emptyHomeView {
                        activity?.finish()
                    }
                }
                SEOpportunitiesEmptyState.Error -> {
                    emptyHomeView {
                        activity?.finish()
                    }
                }
                SEOpportunitiesEmptyState.Loading -> {
                    SEOpportunitiesLoadingView()
                }
                is SEOpportunitiesEmptyState.Success -> {
                    // Tapping a tab stores its index in the home view model, which then re-emits
                    // tabIndex and recomposes this screen. The second callback argument is
                    // ignored.
                    SEOpportunitiesTabView(
                        tabTitles = tabTitles,
                        tabIndex = tabIndexState.value,
                        tabRowHeight = tabRowVisibleHeight
                    ) { index, _ ->
                        homeViewModel.setTabIndex(index)
                    }
                    // Any index other than 0 or 1 leaves the area below the tab row empty.
                    when (tabIndexState.value) {
                        0 -> {
                            SEOpportunitiesOverview(
                                homeViewModel = homeViewModel,
                                listState = overviewListState,
                                scrollBehavior = scrollBehavior,
                                snackbarHostState = snackBarHostState,
                                navController = navController
                            )
                        }

                        1 -> {
                            SEOpportunitiesMyOpps(
                                myOppsViewModel = myOppsViewModel,
                                myOppsListState = myOppsListState,
                                scrollBehavior = scrollBehavior,
                                navController = navController
                            ) {
                                // Lets the my-opportunities screen send the user back to the
                                // overview tab by resetting the shared index to 0.
                                homeViewModel.setTabIndex(0)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a full-size prompt with a fixed icon, message and button label and an empty description.
 * Only the button's action comes from the caller, which both call sites set to finish the
 * activity.
 */
@Composable
private fun emptyHomeView(
    onTakeMeToHomeButtonClick: () -> Unit
) {
    SEOpportunitiesBasePromptView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(id = R.drawable.seopportunities_icon_empty_screen),
        message = stringResource(id = R.string.seopportunities_msg_soon_see_opportunities),
        description = "",
        buttonText = stringResource(id = R.string.seopportunities_lbl_take_to_home),
        onButtonClick = onTakeMeToHomeButtonClick,


        )
}
