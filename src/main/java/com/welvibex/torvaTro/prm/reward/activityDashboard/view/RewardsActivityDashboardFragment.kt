package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.utils.observeWith

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    companion object {
        fun newInstance(): RewardsActivityDashboardFragment {
            return RewardsActivityDashboardFragment()
        }

        // Pie chart dimensions
        private const val PIE_CHART_WIDTH_RATIO = 0.608f // Fraction of the screen width taken by the pie chart
        private const val PIE_CHART_ASPECT_RATIO = 1.0f // Width to height ratio (1:1 = square)

        // Expanded items constants
        private const val MAX_VISIBLE_ITEMS_COLLAPSED = 3

        // Threshold value for scroll trigger percentage (90%)
        private const val SCROLL_TRIGGER_THRESHOLD_PERCENT = 0.9f
        
        // Threshold for auto-scrolling
        private const val AUTO_SCROLL_THRESHOLD = 100
        
        // Reference height for gradient adjustment
        private const val GRADIENT_START_HEIGHT_REFERENCE = 500
    }


    /**
     * All three analytics fields report UNDEFINED for this screen.
     */
    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.UNDEFINED
    }

    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    lateinit var dashboardViewModel: ActivityDashboardViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Set toolbar navigation
        setDisplayHomeAsUpEnabled { requireActivity().supportFragmentManager.popBackStack() }
        setNavigationIcon(R.drawable.icon_back)
        setTitle(getString(R.string.rewards_activities))

        // Initialize ViewModel
        val factory =
            ActivityDashboardViewModelFactory(application = requireActivity().application)
        // Scoped to the activity, so the view model, including its banner and tooltip state, is
        // shared with other users of that activity and outlives this fragment's view.
        dashboardViewModel = ViewModelProvider(requireActivity(), factory)
            .get(ActivityDashboardViewModel::class.java)


        // initialize sharedPref
        dashboardViewModel.initUserManager(user)

        // Show the banner when entering the screen
        dashboardViewModel.updateBannerVisibleState(true)

        // Runs on every view creation, so returning to this screen reloads even though the view
        // model is kept.
        dashboardViewModel.getRewardsActivitiesAndHistory()

        // Observe ViewModel and set content directly
        observeViewModel()


    }


    /**
     * Observe ViewModel data and render appropriate UI state
     */
    private fun observeViewModel() {
            dashboardViewModel.activityUIState.observeWith { loadingState ->
                handleLoadingStateWithContent(loadingState) {
                    MainComposeView()
                }
            }
    }

    /**
     * Handle different loading states with content
     */
    private fun handleLoadingStateWithContent(
        loadingState: LoadingState<*>,
        onSuccess: @Composable () -> Unit
    ) {
        updateContentView {
            when (loadingState) {
                is LoadingState.Success -> {
                    ProgressBarLayout(false)
                    onSuccess()
                }

                is LoadingState.Error -> {
                    ProgressBarLayout(false)

                    // A throwable without a message gives the text "null" here.
                    val message = loadingState.throwable.message.toString()
                    // Retry reruns the same load that onViewCreated starts.
                    val onRetryClick: () -> Unit =
                        { dashboardViewModel.getRewardsActivitiesAndHistory() }
                    RetryView(message = message, onRetryClick = onRetryClick)

                }

                LoadingState.Loading -> {
                    ProgressBarLayout(true)
                }
            }
        }
    }


    /**
     * Update the content view with Compose content
     */
    private fun updateContentView(content: @Composable () -> Unit) {
        // requireActivity() below throws when the fragment is detached, so late state emissions
        // are dropped here.
        if (!isAdded) return

        val composeView = ComposeView(requireActivity()).apply {
            setContent(content)
        }

        // Each state change replaces every child of the content container with a fresh
        // ComposeView; if the view or container is missing, the new ComposeView is discarded.
        view?.findViewById<ViewGroup>(R.id.content)?.let { viewGroup ->
            viewGroup.removeAllViews()
            viewGroup.addView(composeView)
            // Apply edge-to-edge insets to bottom, compatible with Compose
            viewGroup.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
        }
    }


    /**
     * Dismiss the tooltip once the list has been scrolled past a threshold
     */
    @Composable
    private fun HandleTooltipOnScroll(
        state: LazyListState,
    ) {
        // Keyed on the list state, so the collector restarts only if a different LazyListState is
        // passed.
        LaunchedEffect(state) {
            // snapshotFlow emits only when the pair changes, and an empty list maps to (0, 0),
            // which never passes the threshold.
            snapshotFlow {
                // First visible item as (index, offset)
                val visibleItems = state.layoutInfo.visibleItemsInfo
                if (visibleItems.isNotEmpty()) {
                    val firstVisibleItem = visibleItems.first()
                    Pair(firstVisibleItem.index, firstVisibleItem.offset)
                } else {
                    Pair(0, 0)
                }
            }.collect { (index, offset) ->
                val layoutInfo = state.layoutInfo

                // Scroll distance within the first item after which the tooltip is dismissed
                val threshold = layoutInfo.viewportSize.height * SCROLL_TRIGGER_THRESHOLD_PERCENT

                // Scrolled past the threshold when:
                // 1. Index >= 1
                // 2. Index == 0 AND the first item is scrolled up by more than the threshold
                val isScrolledPastThreshold = (index >= 1) || (index == 0 && -offset > threshold)

                // Offset turns negative as the first item scrolls up. With a 1000 px viewport the
                // threshold is 900, so offset -950 at index 0 dismisses the tooltip, while -500
                // does not.
                if (isScrolledPastThreshold) {
                    // Dismissal is one-way; nothing in this effect shows the tooltip again.
                    dashboardViewModel.updateTooltipVisibleState(false) // Dismiss tooltip
                }
            }
        }
    }


    /**
     * Main Compose content
     */
    @Composable
    private fun MainComposeView() {
        val historyTabList = dashboardViewModel.historyTabList.collectAsState().value
        val dashboardLoadingState = dashboardViewModel.dashboardTabLoadingState.collectAsState().value

        // A tap anywhere on the box that no child consumes dismisses the tooltip, with no ripple
        // because indication is null.
        Box(modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                dashboardViewModel.updateTooltipVisibleState(false) // Dismiss the tooltip
            }) {
            
            // List state, also used to dismiss the tooltip on scroll
            val lazyListState = rememberLazyListState()
            HandleTooltipOnScroll(lazyListState)

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = lazyListState
            ) {
                mainComposeViewLazyColumnContent(dashboardLoadingState, this@RewardsActivityDashboardFragment, lazyListState, historyTabList, this)
            }

            val isTooltipVisible by dashboardViewModel.tooltipVisibleState.collectAsState()
            // Declared after the LazyColumn inside the Box, so the tooltip draws on top of the
            // list.
            if (isTooltipVisible) {
                ShowToolTip()
            }
        }

    }

}
