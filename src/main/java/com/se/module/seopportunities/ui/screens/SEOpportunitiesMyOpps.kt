/*
 * Shows the signed-in user's opportunity list with a search-and-filter bar, paging,
 * pull-to-refresh and prompt screens for no network, error and empty results. The view model's
 * flows drive each recomposition, and a keyed effect re-fetches whenever the selected filters or
 * search query change. The search and filter screens run as separate activity launches, and their
 * results are written back into the view model, which then triggers that fetch. Scroll position
 * also drives the sticky header shadow and loading of the next page.
 */
package com.se.module.seopportunities.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.ui.activities.GenericNavHostActivity
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBasePromptView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEMyOppsListItem
import com.se.module.seopportunities.ui.composables.SEOpportunitiesSearchAndFilterView
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.theme.SEColorLightBlack
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.getParcelable
import com.se.module.seopportunities.utils.navigateWithBundle
import com.se.module.seopportunities.utils.toTitleCase
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Picks exactly one body below the search bar, checked in this order: no network, loading, error,
 * then success. A network loss therefore hides any list or error that is already loaded. The
 * caller owns the list state and the app bar scroll behaviour, so scroll position outlives this
 * composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesMyOpps(
    myOppsViewModel: SEOpportunitiesMyOppsViewModel,
    myOppsListState: LazyListState,
    scrollBehavior: TopAppBarScrollBehavior,
    navController: NavHostController,
    onTakeMeOverviewClick: () -> Unit
) {
    val isRefreshing = myOppsViewModel.isRefreshing.collectAsStateWithLifecycle()
    val isLoadingMore = myOppsViewModel.isLoadingMore.collectAsStateWithLifecycle()
    val oppsList = myOppsViewModel.myOppsOpportunities.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Elevation of the sticky search bar, in dp: 0 at the top of the list, 4 once it has scrolled.
    val stickyShadowState = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    val selectedFilterData = myOppsViewModel.selectedFilters.collectAsStateWithLifecycle()
    val selectedSearchQuery = myOppsViewModel.selectedSearchQuery.collectAsStateWithLifecycle()
    val isNetworkAvailable = myOppsViewModel.isNetworkAvailable.collectAsStateWithLifecycle()
    // Raised only while the filter result clears the search query; the fetch effect checks it
    // before it requests records.
    val skipFilterApplication = remember { mutableStateOf(false) }
    // Hidden only when a successful load is empty with no filters and no query, and shown again
    // once any records arrive.
    val isSearchFilterVisible = remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        // Collects for as long as this composable stays in composition, turning each view model
        // route event into a navigation that carries its bundle.
        myOppsViewModel.navigationEvent.collect { route ->
            navController.navigateWithBundle(route.route, route.bundle)
        }
    }

    LaunchedEffect(Unit) {
        myOppsViewModel.trackMyOppScreenEvent()
    }

    // Activity result launcher for filter screen
    val filterLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the result here when user selects filters/sort
            val intent = result.data
            // A result without this extra, or a cancelled result, leaves filters and query as they
            // were.
            val updatedFilterSortData: FilterSortData? =
                intent?.getParcelable("FILTER_DATA", FilterSortData::class.java)
            updatedFilterSortData?.let {
                // Applying at least one filter clears the search query first, so filtered results
                // are not also narrowed by old search text.
                if (it.filterCount() > 0) {
                    skipFilterApplication.value = true
                    myOppsViewModel.updateSearchQuery("")
                    skipFilterApplication.value = false
                }
                // Passed on even when the count is zero, so clearing every filter also replaces
                // the stored selection.
                myOppsViewModel.updateFilters(it)
            }
        }
    }

    val searchLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A returned empty string is still applied and clears the query; only a missing extra
            // is ignored.
            val searchText = intent?.extras?.getString("SEARCH_TEXT")
            searchText?.let {
                myOppsViewModel.updateSearchQuery(searchText)
            }
        }
    }

    // Does nothing while offline, so both the "try again" button and the fetch effect are no-ops
    // until the view model reports a connection.
    val fetchOpportunitiesData = {
        if (myOppsViewModel.isNetworkAvailable(context)) {
            // One-shot flag from the current back stack entry: it counts only when it is stored as
            // true, and it is removed below so the next fetch sees false unless it is set again.
            val hasFilterUpdated =
                navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("FILTER_UPDATE_CHECK") == true

            navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("FILTER_UPDATE_CHECK")
            // Always sends the selection and query held at call time, not values captured when the
            // lambda was built.
            myOppsViewModel.doRecordsRequest(
                selectedFilterData.value,
                selectedSearchQuery.value,
                checkFilterMetricsUpdate = hasFilterUpdated
            )
        }
    }

    // Opens the search screen in a separate activity, seeded with the current query text and the
    // stage names it can offer.
    val fieldClickCallback = { query: String ->
        val stageList: ArrayList<String> = arrayListOf()

        // Collect Stage
        myOppsViewModel.availableFilterMetrics?.filter {
            // Only the stage field's metrics are read; with no metrics loaded the stage list is
            // sent empty.
            it.fieldName == "channelpartnerstage__c"
        }?.forEach {
            // Labels are title-cased before they are sent, so the search screen gets display text,
            // not raw values.
            it.rowMetrics?.forEach { valueFilter ->
                stageList.add(valueFilter?.label.toTitleCase())
            }
        }

        val intent = Intent(context, GenericNavHostActivity::class.java).apply {
            putExtra(
                "START_DESTINATION",
                NavigationRoute.MyOpportunitySearch.route
            )
            putExtra("SEARCH_TEXT", query)
            putExtra("OPPORTUNITY_STAGES", stageList)
        }
        searchLauncher.launch(intent)
    }

    // Clearing the query changes the fetch effect's key, which reloads the list without search
    // text.
    val searchClearClickCallback: () -> Unit = {
        myOppsViewModel.updateSearchQuery("")
    }

    // Opens the filter screen with the options built from the loaded metrics and the current
    // selection, then applies what it returns through the filter launcher above.
    val filterIconClickCallback: () -> Unit = {
        val stageFilterList: ArrayList<String> = arrayListOf()
        val typeFilterList: ArrayList<String> = arrayListOf()

        // Collect stage and type filters
        myOppsViewModel.availableFilterMetrics?.forEach {
            // Metrics for any other field name are ignored, so the filter screen only ever offers
            // stages and types.
            when (it.fieldName) {
                "channelpartnerstage__c" -> {
                    it.rowMetrics?.forEach { valueFilter ->
                        stageFilterList.add(valueFilter?.label.toTitleCase())
                    }
                }

                "opptytype__c" -> {
                    it.rowMetrics?.forEach { valueFilter ->
                        typeFilterList.add(valueFilter?.label.toTitleCase())
                    }
                }
            }
        }

        val intent = Intent(context, GenericNavHostActivity::class.java).apply {
            putExtra(
                "START_DESTINATION",
                NavigationRoute.MyOpportunityFilters.route
            )
            // Choices the filter screen can show, built only from stage and type labels gathered
            // above.
            putExtra(
                "AVAILABLE_FILTER",
                FilterSortData(
                    stages = stageFilterList,
                    types = typeFilterList
                )
            )
            // The current selection is sent with its result count only while filters are applied.
            // For example, with zero filters a stored count of 37 is sent as null.
            putExtra(
                "FILTER_DATA",
                myOppsViewModel.selectedFilters.value.copy(
                    totalResultsCount = if (myOppsViewModel.selectedFilters.value.filterCount() > 0)
                        myOppsViewModel.selectedFilters.value.totalResultsCount else null
                )
            )
            // Search text is always sent empty, in line with the filter result clearing the query.
            putExtra("SEARCH_TEXT", "")
        }
        filterLauncher.launch(intent)
    }

    // Pull-to-refresh
    val swipeRefreshState = rememberPullToRefreshState()

    // State to track scroll position to apply shadow to sticky header
    val scrollEffect = remember(myOppsListState) {
        {
            // Writes only when the shadow has to change, which avoids redundant state writes on
            // every scroll step. For example, index 3 with shadow 0 sets 4, and index 1 with
            // shadow 4 sets 0.
            when {
                myOppsListState.firstVisibleItemIndex >= 2 && stickyShadowState.intValue == 0 ->
                    stickyShadowState.intValue = 4

                myOppsListState.firstVisibleItemIndex < 2 && stickyShadowState.intValue > 0 ->
                    stickyShadowState.intValue = 0
            }
        }
    }

    // Listen to scroll position changes
    LaunchedEffect(key1 = myOppsListState.firstVisibleItemIndex, block = { scrollEffect() })

    // Fetch data whenever selectedFilterData or selectedSearchQuery changes
    LaunchedEffect(
        key1 = selectedFilterData.value,
        key2 = selectedSearchQuery.value,
        block = {
            if (skipFilterApplication.value.not()) {
                // Also runs on first composition, so the first load happens here; it is skipped
                // only while the skip flag is raised.
                fetchOpportunitiesData()
            }
        })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar is placed above every body branch, so it stays visible on the loading, error and
        // no-network screens unless an empty load has hidden it.
        if (isSearchFilterVisible.value) {

            // Search taps are ignored while loading or before the view model has a page number,
            // and passing null for the filter callback disables it while loading.
            SEOpportunitiesSearchAndFilterView(
                stickySearchBarShadow = stickyShadowState.intValue.dp,
                enableSearchClickEvent = oppsList.value !is SEOpportunitiesApiResultState.Loading && myOppsViewModel.pageNumber != null,
                appliedFiltersCount = selectedFilterData.value.filterCount(),
                searchDefaultText = selectedSearchQuery.value,
                onSearchClick = fieldClickCallback,
                onSearchTextClear = searchClearClickCallback,
                onFilterClicked = if (oppsList.value !is SEOpportunitiesApiResultState.Loading) filterIconClickCallback else null
            )
        }

        when {
            // Offline state takes precedence over any list result already held.
            isNetworkAvailable.value.not() -> {
                SEOpportunitiesBasePromptView(
                    modifier = Modifier.fillMaxSize(),
                    icon = painterResource(id = R.drawable.seopportunities_icon_no_network),
                    message = stringResource(id = R.string.seopportunities_myopps_no_network_title),
                    description = stringResource(id = R.string.seopportunities_myopps_no_network_desc),
                    buttonText = stringResource(id = R.string.seopportunities_btn_try_again),
                    onButtonClick = fetchOpportunitiesData
                )
            }

            oppsList.value is SEOpportunitiesApiResultState.Loading -> {
                // Show a loading indicator if the initial list is loading
                SEOpportunitiesLoadingView()
            }

            // A blank query makes an error look like an empty list with a route to the overview;
            // with a query it shows a real error with a retry that re-fetches.
            oppsList.value is SEOpportunitiesApiResultState.Error -> {
                val image =
                    if (selectedSearchQuery.value.isBlank()) R.drawable.seopportunities_icon_empty_screen else R.drawable.seopportunities_icon_error
                val header =
                    if (selectedSearchQuery.value.isBlank()) R.string.seopportunities_myopps_no_opportunities else R.string.seopportunities_myopps_error_title
                val message =
                    if (selectedSearchQuery.value.isBlank()) R.string.seopportunities_myopps_empty_msg else R.string.seopportunities_myopps_error_desc
                val buttonLabel =
                    if (selectedSearchQuery.value.isBlank()) R.string.seopportunities_myopps_btn_take_me_to_overview else R.string.seopportunities_btn_try_again
                val onButtonClick =
                    if (selectedSearchQuery.value.isBlank()) onTakeMeOverviewClick else fetchOpportunitiesData

                SEOpportunitiesBasePromptView(
                    modifier = Modifier.fillMaxSize(),
                    icon = painterResource(id = image),
                    message = stringResource(id = header),
                    description = stringResource(id = message),
                    buttonText = stringResource(id = buttonLabel),
                    onButtonClick = onButtonClick
                )
            }

            oppsList.value is SEOpportunitiesApiResultState.Success -> {
                // The unchecked cast assumes a success state always carries a list of record
                // items.
                val myOppsOppList =
                    (oppsList.value as SEOpportunitiesApiResultState.Success<List<SEOpportunitiesMyOppsRecordItem>>).data

                when {
                    myOppsOppList.isEmpty() -> {
                        // An empty result with filters applied resets them to defaults. That
                        // changes the fetch effect's key and loads the unfiltered list instead of
                        // showing an empty prompt.
                        if (selectedFilterData.value.filterCount() > 0) {
                            myOppsViewModel.updateFilters(FilterSortData())
                        } else {
                            // Only an empty load with no query hides the search bar; an empty
                            // search keeps it so the user can change or clear the text.
                            if (selectedSearchQuery.value.isBlank()) LaunchedEffect(Unit) {
                                isSearchFilterVisible.value = false
                            }
                            // With a query, the prompt reports that nothing matched and shows no
                            // button; without one, it offers a route to the overview.
                            val image =
                                if (selectedSearchQuery.value.isBlank()) R.drawable.seopportunities_icon_empty_screen else R.drawable.seopportunities_icon_search_no_result
                            val header =
                                if (selectedSearchQuery.value.isBlank()) R.string.seopportunities_myopps_no_opportunities else R.string.seopportunities_myopps_search_no_result_title
                            val message =
                                if (selectedSearchQuery.value.isBlank()) R.string.seopportunities_myopps_empty_msg else R.string.seopportunities_myopps_search_no_result_desc

                            SEOpportunitiesBasePromptView(
                                modifier = Modifier.fillMaxSize(),
                                icon = painterResource(id = image),
                                message = stringResource(id = header),
                                description = stringResource(id = message),
                                buttonText = if (selectedSearchQuery.value.isBlank()) stringResource(
                                    id = R.string.seopportunities_myopps_btn_take_me_to_overview
                                ) else null,
                                onButtonClick = if (selectedSearchQuery.value.isBlank()) onTakeMeOverviewClick else null
                            )
                        }
                    }

                    else -> {
                        LaunchedEffect(Unit) {
                            // Shows the search bar again after an earlier empty load hid it.
                            isSearchFilterVisible.value = true
                        }

                        // Track the list view and observe scroll position to load more data when the user scrolls to the bottom
                        LaunchedEffect(key1 = myOppsOppList.size) {
                            // Restarts whenever the list size changes, so tracking runs for each
                            // new page and the threshold below uses the current size.
                            myOppsViewModel.trackOpportunitiesListView()

                            // Emits a new pair whenever the layout changes which items are visible
                            // or how far the first one is offset.
                            snapshotFlow {
                                val layoutInfo = myOppsListState.layoutInfo

                                // Get the last visible item index
                                val lastVisibleItemIndex =
                                    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                                // Get the first visible item's scroll offset
                                val firstVisibleItemScrollOffset =
                                    layoutInfo.visibleItemsInfo.firstOrNull()?.offset ?: 0

                                // The first value is the last visible index, or -1 with nothing
                                // laid out; the second is the first visible item's offset, which
                                // is 0 with nothing laid out.
                                lastVisibleItemIndex to firstVisibleItemScrollOffset
                            }.collectLatest { scrollState ->
                                val totalItems = myOppsOppList.size
                                // Pages near the end only after the list has actually scrolled,
                                // shown by a negative first-item offset. For example, with 20
                                // items a last visible index of 17 qualifies, since 17 >= 20 - 3.
                                if (scrollState.first >= totalItems.minus(3) && scrollState.second < 0) {
                                    // Keeps more than one page request from running at a time and
                                    // prevents paging during a refresh.
                                    if (!isLoadingMore.value && !isRefreshing.value) {
                                        myOppsViewModel.loadMoreMyOppsData()
                                    }
                                }
                            }
                        }

                        // Refresh reloads from the start with the current query, sending the
                        // selected filters only when at least one is applied and otherwise a
                        // default selection.
                        PullToRefreshBox(
                            isRefreshing = isRefreshing.value == true,
                            onRefresh = {
                                coroutineScope.launch {
                                    // Unlike the normal fetch, this path skips the network check
                                    // and does not read the filter-update flag.
                                    myOppsViewModel.doRecordsRequest(
                                        filterSortData = if (selectedFilterData.value.filterCount() > 0) selectedFilterData.value else FilterSortData(),
                                        searchText = selectedSearchQuery.value,
                                        pullToRefresh = true
                                    )
                                }
                            },
                            state = swipeRefreshState,
                            indicator = {
                                PullToRefreshDefaults.Indicator(
                                    state = swipeRefreshState,
                                    isRefreshing = isRefreshing.value == true,
                                    modifier = Modifier.align(Alignment.TopCenter),
                                    containerColor = SEColorWhite, color = SEColorLightBlack
                                )
                            },
                        ) {
                            // Linking the list to the app bar scroll behaviour lets the top bar
                            // collapse and expand as the list scrolls.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                                state = myOppsListState,
                            ) {
                                // Display the list of opportunities
                                itemsIndexed(myOppsOppList, key = { index, item ->
                                    item?.id.toString()
                                }) { index, item ->
                                    // Render the card UI for the current opportunity
                                    SEMyOppsListItem(
                                        context = context,
                                        myOppsRecordItem = item,
                                        onItemClick = OpportunityClickHandler(myOppsViewModel)
                                    )
                                }

                                // Display a loading indicator at the bottom if more data is being loaded
                                if (isLoadingMore.value == true) {
                                    // Appended after the last record only while the next page
                                    // loads, so the list grows by one row during paging.
                                    item {
                                        Box(
                                            Modifier.fillMaxWidth(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.padding(vertical = 8.dp),
                                                color = SEColorLightBlack,
                                                strokeWidth = 2.dp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
