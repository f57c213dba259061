/*
 * Shows the reward activity history as a Compose screen inside a toolbar fragment, reading all of
 * its state from an ActivityDashboardViewModel scoped to the hosting activity. onViewCreated sets
 * up the toolbar, gets the view model, asks for the first history page, replaces the fragment's
 * content container with a ComposeView and registers the search result listener, in that order.
 * MainComposeView collects the tabs, selected tab, filter options and loading state, then routes
 * through HandleLoadingState to HistoryListContent. That function picks the list flow for the
 * selected tab and draws either rows or an empty state. Navigation to the search, filter, upload
 * and gift shop screens goes through the hosting MyRewardActivity, and scrolling to the end of the
 * list asks the view model for the next page.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.qrcode.tocase.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FilterOptions
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.zIndex
import androidx.compose.material3.Divider
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.EmptyState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarn
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Redemption
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Transaction
import androidx.compose.ui.unit.dp
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ApprovalStatus
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.MaterialTheme

/**
 * Hosts the history screen. The host must be a MyRewardActivity, because every navigation action
 * goes through myRewardActivity(), and its cast throws ClassCastException for any other activity.
 */
class LastTransactionFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Bundle key for the query string in the search result. The listener in searchTransaction
         * reads the query under this exact key, so the sender must use the same constant.
         */
        const val BUNDLE_KEY_SEARCH_QUERY = "search_query"
        /**
         * Request key for the search result. searchTransaction registers under this key and checks
         * it again inside the callback.
         */
        const val REQUEST_KEY_SEARCH = "search_request_key"

        /**
         * Takes no arguments. Everything the screen shows comes from the activity-scoped view
         * model, not from fragment arguments.
         */
        fun newInstance(): LastTransactionFragment {
            return LastTransactionFragment()
        }
    }

    /**
     * Assigned in onViewCreated. Any composable, click handler or result listener that touches it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    /**
     * All three analytics identifiers for this screen return the UNDEFINED entries of their enums.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * The order matters. viewModel must be assigned before setupComposeView builds content that
     * collects its flows, and before searchTransaction registers a listener that calls it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The ViewModelProvider is keyed on the activity, so the same instance survives this
        // fragment's view being destroyed and recreated. Any other code that asks the activity's
        // provider for this class gets the same instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            ActivityDashboardViewModelFactory(application = requireActivity().application)
        ).get(
            ActivityDashboardViewModel::class.java
        )
        // Requests the first page before the Compose content is attached. From then on the UI only
        // observes the flows this call feeds.
        viewModel.getAllHistory(HistoryRequest.InitialLoad)
        setupComposeView(view)
        searchTransaction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the view model outlives this view, the history view state is cleared here.
        // Without this, a later visit would start from the previous session's lists.
        viewModel.clearHistoryView()
    }

    /**
     * Receives the query sent back by the search screen and starts a new search from the first
     * page.
     */
    private fun searchTransaction() {

        // The androidx extension registers on this fragment's parentFragmentManager, with this
        // fragment as lifecycle owner. Results are delivered only while the fragment is at least
        // started.
        setFragmentResultListener(REQUEST_KEY_SEARCH) { requestKey, bundle ->
            if (requestKey == REQUEST_KEY_SEARCH) {
                // getString returns null when the bundle has no entry under
                // BUNDLE_KEY_SEARCH_QUERY, and the let below then skips the search.
                val result = bundle.getString(BUNDLE_KEY_SEARCH_QUERY)
                result?.let {
                    // A null or empty query is ignored, so "" never starts a search; clearing goes
                    // through clearSearch from the close icon instead. A query such as "INV" calls
                    // searchRewardTransactions with InitialLoad, restarting paging for the result.
                    if (it.isNotEmpty()) {
                        viewModel.searchRewardTransactions(it, HistoryRequest.InitialLoad)
                    }
                }
            }
        }
    }

    /**
     * Sets the up action, back icon and localized history title on the toolbar that
     * BaseToolbarFragment provides.
     */
    private fun setupToolbar() {
        setDisplayHomeAsUpEnabled {
            // Up pops the activity's own fragment back stack, not a child stack, so it leaves this
            // screen the way back navigation would.
            requireActivity().supportFragmentManager.popBackStack()
        }
        setNavigationIcon(R.drawable.icon_back)
        val title =
            getString(R.string.mysa_rewards_activity_dashboard_historyTitle)
        setTitle(title)
    }

    /**
     * If the view has no R.id.content container, findViewById returns null and nothing is drawn.
     * Otherwise every existing child is removed, so the ComposeView is the container's only
     * content.
     */
    private fun setupComposeView(view: View) {
        view.findViewById<ViewGroup>(R.id.content)?.let { container ->
            container.removeAllViews()

            container.addView(ComposeView(requireContext()).apply {
                // Insets are applied to the ComposeView with top = false and left = true, exactly
                // as passed here.
                applyEdgeToEdgeInsetsCompat(
                    top = false,
                    left = true
                )
                setContent {
                    // The outer Box fills the container and paints the same grey background the
                    // inner Column uses. This keeps areas outside the list from showing another
                    // color.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.color_F0F1F2))
                    ) {
                        MainComposeView()
                    }
                }
            })
        }
    }

    /**
     * Unchecked cast of the current activity. It throws if the fragment is detached (activity is
     * null) or hosted by another activity type.
     */
    private fun myRewardActivity(): MyRewardActivity {
        return activity as MyRewardActivity
    }

    /**
     * Opens the search screen. The query comes back through the REQUEST_KEY_SEARCH result handled
     * in searchTransaction.
     */
    private fun showSearchTransaction() {
        myRewardActivity().showSearchTransactionFragment()
    }

    /**
     * Chooses what the list area shows for a LoadingState. Success hides the spinner and composes
     * content. Error shows RetryView. Loading shows only the overlay spinner, so content is not
     * composed and its remembered state, such as the scroll position, is dropped. Null and any
     * other state draw nothing.
     */
    @Composable
    private fun HandleLoadingState(
        loadingState: LoadingState<*>? = null,
        content: @Composable () -> Unit
    ) {
        when (loadingState) {
            is LoadingState.Success -> {
                ProgressBarLayout(false)
                content()
            }

            is LoadingState.Error -> {
                ProgressBarLayout(false)
                // The message falls back to throwable.toString() when message is null. For
                // example, an exception built with no message shows its class name. Retry always
                // requests an InitialLoad, whatever tab is selected.
                RetryView(
                    message = loadingState.throwable.message ?: loadingState.throwable.toString(),
                    onRetryClick = { viewModel.getAllHistory(HistoryRequest.InitialLoad) })
            }

            LoadingState.Loading -> {
                ProgressBarLayout(true)
            }

            else -> {
                ProgressBarLayout(false)
            }
        }
    }

    @Composable
    private fun MainComposeView() {
        // mergeTabLoadingState drives HandleLoadingState below. showFilterLoading drives the
        // dimmed overlay drawn over the whole Box.
        val historyListLoadingState by viewModel.mergeTabLoadingState.collectAsState()
        val showFilterLoading by viewModel.showFilterLoading.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_F0F1F2)),
            ) {
                val tabList = viewModel.historyTabList.collectAsState()
                // The tab bar is composed only once the tab list has at least one entry.
                if (tabList.value.isNotEmpty()) HistoryTabLayout()
                val selectedTab by viewModel.selectedTab.collectAsState()

                // The filter options flow depends on the selected tab
                val currentFilterOptions by remember(selectedTab) {
                    // The existing remember(selectedTab) picks a flow only when the tab changes,
                    // and collectAsState then subscribes to the new one. Transactions and a null
                    // tab both fall to transactionFilterOptions.
                    when (selectedTab) {
                        ActivityHistoryTabs.AutoEarn -> viewModel.autoEarnFilterOptions
                        ActivityHistoryTabs.Invoice -> viewModel.invoiceFilterOptions
                        ActivityHistoryTabs.Redemption -> viewModel.redemptionFilterOptions
                        else -> viewModel.transactionFilterOptions
                    }
                }.collectAsState()

                val isSearchAndFilterVisible = viewModel.searchAndFilterVisibleState.collectAsState()
                if (isSearchAndFilterVisible.value) {
                    // A null selected tab is treated as Transactions when building the search and
                    // filter row.
                    HistorySearchAndFilter(selectedTab ?: ActivityHistoryTabs.Transactions,currentFilterOptions)
                }
                // The list is composed only in the Success branch of HandleLoadingState.
                HandleLoadingState(historyListLoadingState) {
                    HistoryListContent()
                }
            }
            // This is drawn after the Column in the same Box, so the filter overlay sits on top of
            // the whole screen. The == true check treats a null value the same as false.
            if(showFilterLoading == true) ProgressBarFilterLayout(true)
        }
    }
    @Composable
    private fun HistoryListContent() {
        // Both the list flow and the empty state decision here follow the selected tab.
        val selectedTab by viewModel.selectedTab.collectAsState()

        val isLoading by viewModel.isPaginationLoading.collectAsState()

        // A single LazyListState is shared by all tabs, since it is not keyed on selectedTab. It
        // lives only while this composable stays in composition.
        val historyListsState = rememberLazyListState()
        val showFilterLoading = viewModel.showFilterLoading.collectAsState().value

        // The history list flow depends on the selected tab
        val allHistoryList by remember(selectedTab) {
            when (selectedTab) {
                ActivityHistoryTabs.Invoice -> viewModel.allInvoiceList
                ActivityHistoryTabs.AutoEarn -> viewModel.allAutoEarnList
                ActivityHistoryTabs.Redemption -> viewModel.allRedemptionList
                else -> viewModel.allTransactionList
            }
        }.collectAsState()
        // An empty list shows the empty state only when neither a filter reload nor a page load is
        // running. For example, an empty list with isLoading true still goes to
        // DisplayMergeHistory, which draws the list area instead of the empty screen.
        if(allHistoryList.isEmpty()){
            if(!showFilterLoading!! && !isLoading) {
              HandleEmptyState()
            } else {
                DisplayMergeHistory(allHistoryList,historyListsState)
            }
        } else {
            DisplayMergeHistory(allHistoryList,historyListsState)
        }
    }

    /**
     * Builds the search and filter row for the given tab, including the number of filters selected
     * for that tab.
     */
    @Composable
    private fun HistorySearchAndFilter(
        selectedTab: ActivityHistoryTabs,
        filters: List<FilterOptions>
    ) {
        // The count is read from the view model each time this recomposes. With 3 selected filters
        // for the tab, the badge in FilterView shows "3".
        val filterCount = viewModel.getSelectedFiltersForTab(selectedTab).size
        // Remembered on the tab and this fragment, so the same lambda instance is passed down
        // while the tab stays the same. It reads selectedSortOrder.value when clicked, not when
        // created, so the filter screen always gets the current sort order.
        val onFilterClicked = remember(selectedTab, this) {
            {
                myRewardActivity().showFilterFragment(
                    selectedTab,
                    viewModel.selectedSortOrder.value
                )
                // The explicit Unit makes the lambda's type () -> Unit whatever showFilterFragment
                // returns, which matches SearchWithFilterView's onFilterClicked parameter.
                Unit
            }
        }
        SearchWithFilterView(onFilterClicked = onFilterClicked, filterCount = filterCount)
    }

    /**
     * Lays out one row with the search box, or a spacer, on the left and the filter icon on the
     * right.
     */
    @Composable
    fun SearchWithFilterView(
        onFilterClicked: () -> Unit,
        filterCount: Int
    ) {
        val selectedTab = viewModel.selectedTab.collectAsState()
        val filterVisible = viewModel.filterVisibleState.collectAsState()
        val searchQuery by viewModel.searchQuery.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.color_F0F1F2))
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size8dp),
                    end = dimensionResource(R.dimen.size8dp),
                    bottom = dimensionResource(R.dimen.size8dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The existing comment explains when the box appears. The check compares against the
            // collected tab, so switching tabs in DynamicTabLayout swaps the search box for a
            // spacer on the next recomposition.
            val selected = selectedTab.value
            // The search box is only offered on the transactions tab (or before a tab is selected)
            if (selected == ActivityHistoryTabs.Transactions || selected == null) {
                // The box takes all remaining width through weight(1f). The open and clear lambdas
                // are remembered on this fragment, so SearchView gets stable instances across
                // recompositions.
                SearchView(
                    Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.size44dp))
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.size24dp))
                        )
                        .border(
                            width = dimensionResource(R.dimen.size1dp),
                            color = colorResource(R.color.color_676F73),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.size28dp))
                        )
                        .padding(horizontal = dimensionResource(R.dimen.size18dp)),
                    searchQuery,
                    remember(this) { { showSearchTransaction() } },
                    remember(this) { { viewModel.clearSearch() } }
                )
            } else {
                // An equal-weight spacer keeps the filter icon at the row's end when the search
                // box is hidden.
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size8dp)))
            // The filter icon and badge appear only while filterVisibleState is true. When they
            // are hidden, the row holds only the left-side content and the fixed 8dp spacer.
            if (filterVisible.value) {
                FilterView(onFilterClicked, filterCount)
            }
        }
    }

    /**
     * Displays the current query without editing it. Tapping anywhere opens the search screen, and
     * the close icon clears the query.
     */
    @Composable
    private fun SearchView(
        modifier: Modifier,
        query: String?,
        onSearchClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        // Both the Box and the inner Row handle clicks by opening search. Because the Row fills
        // the width, most taps reach the Row's handler.
        Box(
            modifier = modifier.clickable { onSearchClick() },
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSearchClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_search_transactions),
                    contentDescription = "Search icon",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size24dp)),
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size10dp)))

                // A null or empty query shows the placeholder string. A query such as "1234" is
                // shown as-is and cut with an ellipsis if it does not fit on one line.
                val hint =
                    if (!query.isNullOrEmpty()) query else stringResource(R.string.mysa_rewards_activity_dashboard_searchBarPlaceholder)

                Text(
                    text = hint,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_676F73),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito))
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Close icon is only shown while a query is present
                if (!query.isNullOrEmpty()) {
                    // The close icon has its own clickable. As the innermost handler it takes the
                    // tap, so tapping it clears the query instead of opening search.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_search),
                        contentDescription = "Close search icon",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size18dp))
                            .clickable { onCloseClick() },
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    /**
     * Draws the filter icon with a count badge. In this file the onClearFilter parameter receives
     * the filter-opening lambda, so a tap on the icon opens the filter screen.
     */
    @Composable
    private fun FilterView(
        onClearFilter: () -> Unit,
        filterCount: Int
    ) {
        Box {
            IconButton(onClick = { onClearFilter() }) {
                Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = null)
            }

            // Badge with the number of active filters
            if (filterCount > 0) {
                // The badge is a 20dp ring in the screen's background color, shifted -4dp
                // horizontally and 4dp down from the icon's top end, with zIndex 3 so it draws
                // above the icon. A count of 0 hides it.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size20dp))
                        .align(Alignment.TopEnd)
                        .offset(dimensionResource(R.dimen.size_minus_4dp), dimensionResource(R.dimen.size4dp))
                        .zIndex(3f)
                        .background(
                            colorResource(R.color.color_F0F1F2),
                            RoundedCornerShape(dimensionResource(R.dimen.size10dp))
                        )
                        .border(
                            dimensionResource(R.dimen.size2dp),
                            colorResource(R.color.color_F0F1F2),
                            RoundedCornerShape(dimensionResource(R.dimen.size10dp))
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The yellow 16dp box with an 8dp corner radius is a full circle, and the
                    // count text is centered in it. A two-digit count such as 12 still has to fit
                    // inside those 16dp.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size16dp))
                            .background(
                                colorResource(R.color.yellow_FFE100),
                                RoundedCornerShape(dimensionResource(R.dimen.size8dp))
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = filterCount.toString(),
                            fontWeight = FontWeight(500),
                            style = TextStyle(
                                color = colorResource(R.color.black),
                                fontSize = dimensionResource(R.dimen.size12dp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.roboto))
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the selected tab's hasMore flag plus the pagination and filter loading flags. It then
     * decides between the empty state and the list.
     */
    @Composable
    private fun DisplayMergeHistory(
        mergedList: List<Any>,
        listState: LazyListState
    ) {
        val selectedTab = viewModel.selectedTab.collectAsState().value
        
        // Determine which tab's flags to use based on selected tab
        val hasMore = when (selectedTab) {
            ActivityHistoryTabs.Invoice -> viewModel.hasMoreInvoices.collectAsState().value
            ActivityHistoryTabs.AutoEarn -> viewModel.hasMoreAutoEarn.collectAsState().value
            ActivityHistoryTabs.Redemption -> viewModel.hasMoreRedemptions.collectAsState().value
            else -> viewModel.hasMoreTransactions.collectAsState().value
        }
        
        // Pagination loading flag from the view model
        val isPaginationLoading = viewModel.isPaginationLoading.collectAsState().value
        val showFilterLoading = viewModel.showFilterLoading.collectAsState().value

        // An empty list shows the empty state only while neither a filter reload nor a pagination
        // load is running.
        if (mergedList.isEmpty() && !isPaginationLoading && showFilterLoading != true) {
            HandleEmptyState()
        } else {
            // hasMore is passed as HistoryLayout's isLastPage parameter. There it gates both the
            // footer spinner and the load-more trigger.
            HistoryLayout(mergedList, listState, hasMore, isPaginationLoading)
        }
    }

    /**
     * Renders the empty screen matching the view model's emptyState, independent of the selected
     * tab.
     */
    @Composable
    private fun HandleEmptyState() {
        val emptyState = viewModel.emptyState.collectAsState().value
        // No empty state (null) renders nothing
        when (emptyState) {
            // AUTOEARN and TRANSACTION share EmptyTransactionView and differ only in the title
            // string. INVOICE and REDEMPTION have their own layouts with action buttons.
            EmptyState.EMPTY_SEARCH -> EmptySearchResult()
            EmptyState.EMPTY_INVOICE -> EmptyInvoiceView()
            EmptyState.EMPTY_AUTOEARN -> EmptyTransactionView(
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoResultTitle),
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
            )

            EmptyState.EMPTY_REDEMPTION -> EmptyRedemptionView()
            EmptyState.EMPTY_TRANSACTION -> EmptyTransactionView(
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoTransactionTitle),
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
            )

            null -> {}
        }
    }

    /**
     * Draws the tab bar from historyTabList. A tap first records the tab with onTabSelected, then
     * calls refreshUiForHistoryView for it.
     */
    @Composable
    private fun HistoryTabLayout() {
        val tabViewItems = viewModel.historyTabList.collectAsState().value
        Column {
            DynamicTabLayout(tabViewItems) {
                viewModel.onTabSelected(it)
                viewModel.refreshUiForHistoryView(it)
            }
        }
    }

    /**
     * Adds a full-width divider under the tab row and passes the collected selected tab as the
     * highlighted one.
     */
    @Composable
    private fun DynamicTabLayout(
        tabViewItems: List<ActivityHistoryTabs>,
        onTabSelected: (ActivityHistoryTabs) -> Unit
    ) {
        val selectedTabValue by viewModel.selectedTab.collectAsState()

        Column {
            // This call uses the named parameters modifier, tabsList and tabs, which this function
            // does not declare. It therefore resolves to another DynamicTabLayout overload, not to
            // itself.
            DynamicTabLayout(
                modifier = Modifier.fillMaxWidth(),
                tabsList = tabViewItems,
                tabs = selectedTabValue, onTabSelected = { onTabSelected(it) }
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_1),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }

    @Composable
    private fun HistoryLayout(
        items: List<Any>,
        listState: LazyListState,
        isLastPage: Boolean,
        isLoading: Boolean
    ) {
        // Rows are emitted in list order without item keys. Any remembered state inside a row,
        // such as an invoice's expanded flag, is tied to the row's position.
        LazyColumn(state = listState) {
            items(items) { item ->
                HistoryListView(item)
            }
            // The footer spinner row is added only while more pages exist and a page load is
            // running, and it raises totalItemsCount by one.
            if (isLastPage && isLoading) {
                item {
                    ProgressBarLayoutHorizontally()
                }
            }
        }

        // Watches the same listState as the LazyColumn and requests the next page through
        // getAllHistory(Pagination) when the last row becomes visible.
        InfiniteScrollHandler(
            listState,
            isLastPage,
            isLoading
        ) {
            // Call function to load more data
            viewModel.getAllHistory(HistoryRequest.Pagination)
        }
    }

    /**
     * Dispatches on the runtime type of each row. Transaction, AutoEarn and Redemption use
     * HistoryItemView, Invoice uses the expandable InvoiceItemView, and any other type draws
     * nothing.
     */
    @Composable
    internal fun HistoryListView(data: Any) {
        when (data) {
            is Transaction -> {
                // Transaction rows get the localized label plus the transactionId as their id, and
                // use the type as their status. With isContributionVisible false no status icon is
                // drawn, but the owner's name can show for primary users.
                HistoryItemView(
                    id = "${stringResource(R.string.mysa_rewards_activity_dashboard_transactionText)} ${data.transactionId}",
                    date = viewModel.parseDate(data.transactionDate),
                    status = data.type ?: "",
                    points = viewModel.formatPoints(data.points),
                    contributorName = data.activityOwner ?: "",
                    key = data.key ?: "",
                    isContributionVisible = false
                )
            }
            is Invoice -> {
                // isLastItem is always true here, so InvoiceStatusRow draws the status icon for
                // every invoice.
                InvoiceItemView(data, true)
            }
            is AutoEarn -> {
                // AutoEarn rows pass an empty contributor name, so the contributor line never
                // shows. With isContributionVisible true, the status icon is drawn.
                HistoryItemView(
                    id = data.invoiceNumber ?: "",
                    date = viewModel.parseDate(data.invoiceDate),
                    status = data.status ?: "",
                    points = viewModel.formatPoints(data.totalPoints),
                    contributorName = "",
                    key = data.key ?: "",
                    isContributionVisible = true
                )
            }
            is Redemption -> {
                // Redemption rows use the item name as the id and the unit points as the value,
                // and draw a status icon like AutoEarn rows.
                HistoryItemView(
                    id = data.itemname ?: "",
                    date = viewModel.parseDate(data.submissiondate),
                    status = data.status ?: "",
                    points = viewModel.formatPoints(data.unitpoint),
                    contributorName = "",
                    key = data.key ?: "",
                    isContributionVisible = true
                )
            }

        }
    }

    /**
     * Draws a white row with id and date, an optional contributor name, and the status and points
     * line, followed by a divider.
     */
    @Composable
    private fun HistoryItemView(
        id: String,
        date: String,
        status: String,
        points: String,
        contributorName: String,
        key: String,
        isContributionVisible: Boolean = true
    ) {
        // A null prmStatus counts as not primary, so the contributor name stays hidden.
        val isPrimaryUser = user.prmStatus?.isPrimaryUser ?: false
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            RowItemIdAndDate(id, date)
            // The contributor name is only shown to primary users
            if (!contributorName.isNullOrEmpty() && isPrimaryUser) {
                // With a name shown, the gaps are 4dp above and 8dp below it. Without one, a
                // single 8dp gap keeps the points row at a consistent distance from the date.
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_4)))
                RowContributorName(contributorName)
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_8)))
            } else {
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_8)))
            }
            // isContributionVisible is passed on as showStatusImage, and key is passed as the
            // title, which RowItemPointDetails resolves through RewardsUtil.
            RowItemPointDetails(isContributionVisible, status, key, points)
            Divider(
                color = colorResource(R.color.color_CED3D6),
                thickness = dimensionResource(com.se.module.seequotev2.R.dimen.dp_1),
                modifier = Modifier.padding(top = dimensionResource(com.se.module.seequotev2.R.dimen.dp_16))
            )
        }
    }

    @Composable
    private fun RowItemIdAndDate(
        itemId: String,
        date: String
    ) {
        // SpaceBetween puts the id at the start and the date at the end. The bottom padding is 0
        // because the caller adds the spacing below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Compose merges Text's explicit fontWeight over the style's, so these labels render
            // at weight 600, not the style's Normal. The same applies to the other Text calls that
            // set both.
            Text(
                text = itemId,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
            Text(
                text = date,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
        }
    }

    @Composable
    private fun RowContributorName(
        name: String
    ) {
        // A single start-aligned line with 16dp horizontal padding, matching the id row's side
        // margins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = name,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
        }
    }

    /**
     * Lays out a status icon, a title and a value in one row.
     */
    @Composable
    private fun RowItemPointDetails(
        showStatusImage: Boolean,
        status: String,
        title: String,
        value: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showStatusImage) {
                    // Statuses are matched against the ApprovalStatus value strings. APPROVED,
                    // DISPATCHED and ACTIVE share the approved icon, and an unmatched status such
                    // as "" draws no icon but keeps the title.
                    val imageResource = when (status) {
                        ApprovalStatus.APPROVED.value,
                        ApprovalStatus.DISPATCHED.value,
                        ApprovalStatus.ACTIVE.value -> painterResource(R.drawable.icon_activity_approved)
                        ApprovalStatus.PENDING.value -> painterResource(R.drawable.icon_activity_pending)
                        ApprovalStatus.REJECTED.value -> painterResource(R.drawable.icon_activity_rejected)
                        else -> null
                    }
                    imageResource?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier
                                .padding(end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_4))
                        )
                    }
                }
                // The title arrives as a key string and is turned into display text by
                // RewardsUtil.getStringFromDynamicResId.
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(title),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size20dp).value.sp
                    )
                )
            }
            // With SpaceBetween on the outer Row, the points value sits at the row's end, opposite
            // the icon and title group.
            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size20dp).value.sp
                )
            )
        }
    }

    /**
     * Draws one invoice with an expandable detail section. isExpanded uses plain remember, so it
     * goes back to collapsed when the row leaves composition, for example when scrolled far
     * off-screen.
     */
    @Composable
    fun InvoiceItemView(invoice: Invoice,isLastItem: Boolean = true) {
        var isExpanded by remember {
            mutableStateOf(false)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(Color.White)

        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.size16dp),
                            top = dimensionResource(id = R.dimen.size16dp),
                            end = dimensionResource(id = R.dimen.size16dp)
                        )
                ) {
                    Text(
                        text = invoice.invoiceNumber ?: "",
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                            fontFamily = FontFamily(Font(R.font.nunito)),
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.color_676F73),
                            lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                        ),
                        fontWeight = FontWeight(600)
                    )
                    // A null upload date is passed to parseDate as "". The label and the parsed
                    // date are joined with ": ".
                    Text(
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size2dp)),
                        text = "${stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceUploadedDateLabel)}: ${
                            viewModel.parseDate(
                                invoice.invoiceUploadDate ?: ""
                            )
                        }",
                        style = TextStyle(
                            fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                            fontFamily = FontFamily(Font(R.font.nunito)),
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.color_676F73),
                            lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                        ),
                        fontWeight = FontWeight(600)
                    )
                    
                    // When expanded, the purchase date, purchase value and decision date appear
                    // between the upload date and the status row.
                    if (isExpanded) {
                        MoreInvoiceItem(invoice)
                    }
                    
                    // isLastItem is forwarded as showStatus, so it decides whether the status icon
                    // is drawn, not anything about list position.
                    InvoiceStatusRow(
                        isLastItem,
                        status = invoice.status ?: "",
                        label = invoice.key ?: "",
                        value = viewModel.formatPoints(invoice.totalPoints)
                    )
                    
                    // The link text flips between "see more" and "see less" strings, and a tap
                    // toggles isExpanded, which recomposes this row only.
                    Text(
                        text = stringResource(id = if (!isExpanded) R.string.mysa_rewards_activity_dashboard_invoiceSeeMoreLabel else R.string.mysa_rewards_activity_dashboard_invoiceSeeLessLabel),
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.size16dp),
                                bottom = dimensionResource(R.dimen.size8dp)
                            )
                            .clickable { isExpanded = !isExpanded },
                        color = colorResource(R.color.color_0075A3),
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito))
                    )
                }
            }
            Divider(
                color = colorResource(id = R.color.color_CED3D6),
                thickness = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_1),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size8dp))
            )

        }
    }

    // Draws one invoice row: an optional approval status icon and a label on the left, the value on the right.
    @Composable
    private fun InvoiceStatusRow(
        showStatus: Boolean,
        status : String,
        label: String,
        value: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.size8dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                if(showStatus){
                    (when(status) {
                        ApprovalStatus.APPROVED.value -> painterResource(R.drawable.icon_activity_approved)
                        ApprovalStatus.PENDING.value -> painterResource(R.drawable.icon_activity_pending)
                        ApprovalStatus.REJECTED.value -> painterResource(R.drawable.icon_activity_rejected)
                        else -> null
                    })?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier.padding(end = dimensionResource(com.se.module.seequotev2.R.dimen.dp_4))
                        )
                    }
                }

                // The 4dp spacer is drawn even when no icon is shown, so the label is always
                // indented by at least 4dp.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(label),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(R.dimen.size20dp).value.sp,
                    )
                )
            }

            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(id = R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size20dp).value.sp,
                )
            )
        }
    }

    /**
     * Expanded invoice details: the purchase date and purchase value, plus the decision date for
     * approved or rejected invoices.
     */
    @Composable
    private fun MoreInvoiceItem(invoice: Invoice) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.mysa_rewards_activity_dashboard_invoicePurchaseDateLabel) +
                        ": " + viewModel.parseDate(invoice.invoiceDate.orEmpty()),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    color = colorResource(id = R.color.color_676F73),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
            )
            Text(
                text = stringResource(id = R.string.mysa_rewards_activity_dashboard_invoicePurchaseValueLabel) +
                        ": " + invoice.totalAmount.orEmpty(),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    color = colorResource(id = R.color.color_676F73),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
            )
            // A null or any other status skips the decision line entirely. Within the block, the
            // when picks the approved or rejected label to match.
            if (invoice.status in listOf(ApprovalStatus.APPROVED.value, ApprovalStatus.REJECTED.value)) {
                val label = when (invoice.status) {
                    ApprovalStatus.APPROVED.value -> stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceApprovedDateLabel)
                    ApprovalStatus.REJECTED.value -> stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceRejectedDateLabel)
                    else -> ""
                }
                // Uses approvalRejectionDate for both outcomes, passing "" to parseDate when it is
                // null.
                Text(
                    text = label + ": " + viewModel.parseDate(invoice.approvalRejectionDate.orEmpty()),
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        color = colorResource(R.color.color_676F73),
                        lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
                )
            }
        }
    }

    /**
     * Calls onLoadMore when the last visible row is the list's last item, more data exists and no
     * load is running.
     */
    @Composable
    fun InfiniteScrollHandler(
        listState: LazyListState,
        hasMore: Boolean,
        isLoading: Boolean,
        onLoadMore: () -> Unit,
    ) {
        // Detect when we should load more items
        LaunchedEffect(listState, hasMore, isLoading) {
            // snapshotFlow emits only when the last visible index changes. Because the effect is
            // keyed on hasMore and isLoading, it restarts when either changes and reads fresh
            // values. For example, with 20 rows and index 19 visible, once loading ends the
            // restarted flow emits 19 again and asks for another page.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    if (lastVisibleIndex != null && hasMore && !isLoading &&
                        lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
                    ) {
                        // The trigger is index >= totalItemsCount - 1, so the footer spinner row
                        // counts as the last item while it is shown. An empty list gives a null
                        // index and never triggers.
                        onLoadMore()
                    }
                }
        }
    }

    // Empty state of the invoice list: a centered description and a button that opens the invoice upload.
    @Composable
    private fun EmptyInvoiceView() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start, content = {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyViewDescription(
                        description = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoInvoiceTitle),
                        subDescription = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
                    )
                }
                Column(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.size16dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        RewardsGreenButton(
                            text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenUploadInvoiceTitle),
                            onClicked = {
                                myRewardActivity().showUploadInvoice(true)
                            }
                        )
                    })
            })
    }

    // Shown when there are no redemptions yet: a centered message with actions below it.
    @Composable
    private fun EmptyRedemptionView() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                contentAlignment = Alignment.Center
            ) {
                EmptyViewDescription(
                    description = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenNoRedemptionTitle),
                    subDescription = stringResource(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
                )
            }
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.size16dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button opens the gift shop through the host activity with the arguments
                // null, true and false. The link below it opens the how-to-earn rewards screen.
                RewardsGreenButton(
                    text = stringResource(R.string.giftshop_catalog_title),
                    onClicked = { myRewardActivity().startGiftShopHomeFragment(
                        null, true, false
                    ) }
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.size8dp)))
                RewardsBlueTextView(
                    text = stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                    onClicked = { myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton() }
                )
            }
        }
    }

    /**
     * Empty state for the transaction and auto-earn lists: the given title and description are
     * centered in the space left above a single how-to-earn link.
     */
    @Composable
    private fun EmptyTransactionView(title: String, description: String) {
        Column {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                contentAlignment = Alignment.Center
            ) {
                EmptyViewDescription(title, description)
            }
            // An 8dp gap separates the centered text area from the link column.
            Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.size8dp)))

            Column(modifier = Modifier.padding(dimensionResource(R.dimen.size16dp))) {
                RewardsBlueTextView(
                    text = stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                    onClicked = {
                        myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton()
                    }
                )
            }
        }
    }

    /**
     * Empty search result: a background image with a search icon, title and description, centered
     * over the full size.
     */
    @Composable
    private fun EmptySearchResult() {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(com.se.module.seequotev2.R.dimen.dp_24)),
                contentAlignment = Alignment.Center,
            ) {
                EmptyViewWithBackgroundIcon(
                    description = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenSearchTitle),
                    subDescription = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenSearchDescription),
                    painter = painterResource(id = R.drawable.icon_search_no_result_bg),
                    infoIcon = painterResource(id = R.drawable.icon_action_search_stroke)
                )
            }
        }
    }

    /**
     * Shows the inflated view_retry layout. The factory inflates it once with no parent. update
     * then sets the message text and the retry listener on the first composition and again
     * whenever message or onRetryClick change.
     */
    @Composable
    fun RetryView(message: String, onRetryClick: () -> Unit) {
        AndroidView(
            factory = { context ->
                val view = LayoutInflater.from(context).inflate(R.layout.view_retry, null)
                view
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                val message_textView = view.findViewById<TextView>(R.id.title)
                //add the text
                message_textView.text = message
                view.findViewById<Button>(R.id.retryButton).setOnClickListener {
                    // The listener is reset on every update, so a tap always calls the latest
                    // onRetryClick lambda.
                    onRetryClick()
                }

            }
        )
    }

    /**
     * When false, nothing is composed. When true, a full-size transparent box with zIndex 2 and a
     * click handler without ripple takes taps, so the content below cannot be used while the
     * spinner shows.
     */
    @Composable
    fun ProgressBarLayout(isLoading: Boolean) {
        // content of the overlay layout
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(indication = null,
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() }, onClick = {
                            //to block onclick on layout underneath
                        })

                    .zIndex(2f),
                contentAlignment = Alignment.Center,
            ) {

                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.color_42B4E6)
                )


            }
        }
    }
    /**
     * Same tap-blocking overlay as ProgressBarLayout, but tinted black at 10% alpha.
     * MainComposeView draws it over the whole screen while filters reload.
     */
    @Composable
    fun ProgressBarFilterLayout(isLoading: Boolean) {
        // content of the overlay layout
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.1f))
                    .clickable(indication = null, enabled = true,
                        interactionSource = remember { MutableInteractionSource() }, onClick = {
                            //to block onclick on layout underneath
                        })

                    .zIndex(2f),
                contentAlignment = Alignment.Center
            ) {

                CircularProgressIndicator(
                    color = colorResource(R.color.color_42B4E6)
                )


            }
        }
    }

    /**
     * Footer row for the list. Its clickable is disabled, so it handles no clicks, and it only
     * centers a thicker spinner with 16dp vertical padding.
     */
    @Composable
    fun ProgressBarLayoutHorizontally() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(indication = null, enabled = false, interactionSource = remember { MutableInteractionSource() }
                ) { }
                .padding(vertical= dimensionResource(id = R.dimen.size16dp)),
            contentAlignment = Alignment.Center,
        ) {

            CircularProgressIndicator(
                color = colorResource(R.color.color_42B4E6),
                strokeWidth = dimensionResource(id = R.dimen.size4dp)
            )


        }

    }

    /**
     * Returns 0. The visible content of this screen is added in setupComposeView.
     */
    override fun getContentViewId(): Int = 0

    /**
     * Returns null for keyBucket.
     */
    override fun keyBucket(): String? = null

    /**
     * Renders SearchWithFilterView with a no-op click handler and a badge count of 2. It still
     * collects view model flows, so it can only run after onViewCreated has assigned viewModel.
     */
    @Composable
    fun SearchWithFilterViewPreview() {
        // Reuse the same SearchWithFilterView to preview
        SearchWithFilterView({}, 2)
    }


    /**
     * Draws RetryView only while isError is true. With its initial false state, the Box inside
     * MaterialTheme stays empty.
     */
    @Composable
    private fun TransactionsScreenPreview() {
        val isError = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("Failed to load transactions") }

        MaterialTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                if (isError.value) {
                    RetryView(errorMessage.toString()) {
                        viewModel.getAllHistory(HistoryRequest.InitialLoad)
                    }
                }
            }
        }
    }
}
