/*
 * Shows the rewards activity dashboard as a fragment that loads its data through an
 * activity-scoped ActivityDashboardViewModel and draws everything with Jetpack Compose.
 * onViewCreated sets up the toolbar, creates the view model, re-enables the expiry banner and
 * starts the load. observeViewModel then swaps a fresh ComposeView into the content container for
 * each page state: a spinner, a retry view or the full dashboard. The dashboard is one LazyColumn
 * of cards (expiry banner, balance, donut chart with a collapsible activity list, history tabs),
 * and a separate tab loading state drives the rows below the tabs. Row positions reported to the
 * view model place a tooltip, which tapping, closing or scrolling dismisses, while taps elsewhere
 * navigate through the host MyRewardActivity.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarn
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Redemption
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Transaction
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Brush
import androidx.compose.material3.HorizontalDivider
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import androidx.compose.ui.graphics.painter.Painter
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ApprovalStatus
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import android.widget.TextView
import android.view.LayoutInflater
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import java.util.Locale

/**
 * Every composable here is a member function, so each one reads dashboardViewModel and the
 * fragment's string lookups directly instead of receiving them as parameters. All navigation goes
 * through myRewardActivity(), which ties the fragment to that host activity.
 */
class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Builds the fragment without an arguments bundle; everything it shows comes from the
         * activity-scoped view model, not from arguments.
         */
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


    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Assigned in onViewCreated and read by every composable and click handler, so none of them
     * may run before the view is created or the lateinit access throws.
     */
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
        // Scoped to the activity rather than the fragment, so the same instance, with its banner,
        // tooltip, tab and list state, outlives this fragment's view and can be reached by other
        // fragments of that activity.
        dashboardViewModel = ViewModelProvider(requireActivity(), factory)
            .get(ActivityDashboardViewModel::class.java)


        // initialize sharedPref
        dashboardViewModel.initUserManager(user)

        // Show the banner when entering the screen
        dashboardViewModel.updateBannerVisibleState(true)

        // Starts the page-level load whose progress arrives through activityUIState; the retry
        // action in the page error state repeats this same call.
        dashboardViewModel.getRewardsActivitiesAndHistory()

        // Observe ViewModel and set content directly
        observeViewModel()


    }


    /**
     * Observe ViewModel data and render appropriate UI state
     */
    private fun observeViewModel() {
            // Each new LoadingState rebuilds the whole screen. The dashboard composable is only
            // the success content, so a later Loading emission replaces the dashboard with the
            // spinner alone.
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
        // The when runs inside the new ComposeView's content, so the branch is fixed for the view
        // built for this state; the next state brings a new view rather than a recomposition of
        // this one.
        updateContentView {
            when (loadingState) {
                is LoadingState.Success -> {
                    // ProgressBarLayout(false) renders nothing, so a successful load shows only
                    // the dashboard content.
                    ProgressBarLayout(false)
                    onSuccess()
                }

                is LoadingState.Error -> {
                    ProgressBarLayout(false)

                    val message = loadingState.throwable.message.toString()
                    val onRetryClick: () -> Unit =
                        { dashboardViewModel.getRewardsActivitiesAndHistory() }
                    // This retry reloads the whole page, unlike the tab-level RetryView in
                    // mainComposeViewLazyContent, which only refetches the selected tab's content.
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
        // requireActivity below throws when the fragment is not attached, so state updates that
        // arrive while detached are dropped here.
        if (!isAdded) return

        // A new ComposeView is built for every state, so remembered Compose state, such as the
        // activity list's expanded flag, starts over whenever the page state changes.
        val composeView = ComposeView(requireActivity()).apply {
            setContent(content)
        }

        // When the fragment has no view or no R.id.content container, nothing is attached and the
        // ComposeView just built is discarded.
        view?.findViewById<ViewGroup>(R.id.content)?.let { viewGroup ->
            viewGroup.removeAllViews()
            // The container was cleared just before, so it holds only this state's ComposeView;
            // the bottom inset handling is applied again on every swap.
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
        // Keyed on the list state, so the collector restarts only when a different LazyListState
        // is passed. snapshotFlow re-reads layoutInfo after each layout and emits only when the
        // (index, offset) pair differs from the previous one.
        LaunchedEffect(state) {
            snapshotFlow {
                // First visible item as (index, offset)
                val visibleItems = state.layoutInfo.visibleItemsInfo
                if (visibleItems.isNotEmpty()) {
                    val firstVisibleItem = visibleItems.first()
                    Pair(firstVisibleItem.index, firstVisibleItem.offset)
                } else {
                    // With no visible items the pair (0, 0) never counts as scrolled, because
                    // index 0 also needs a negative offset beyond the threshold.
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

                // Example: a 2000 px viewport gives a threshold of 1800; item 0 at offset -1900
                // means 1900 > 1800, so the tooltip is dismissed, while offset -1000 keeps it.
                // Scrolling back up never shows the tooltip again, because this only ever sets the
                // flag to false.
                if (isScrolledPastThreshold) {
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
        // Collected here to choose the header item; a change in the flow recomposes
        // MainComposeView and rebuilds the lazy content.
        val historyTabList = dashboardViewModel.historyTabList.collectAsState().value
        // The history tab's own loading state, separate from activityUIState: it only changes the
        // rows below the tab header, never the whole screen.
        val dashboardLoadingState = dashboardViewModel.dashboardTabLoadingState.collectAsState().value

        // A tap anywhere that no child consumes dismisses the tooltip; the fresh interaction
        // source with a null indication suppresses the ripple on this full-screen target.
        Box(modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                dashboardViewModel.updateTooltipVisibleState(false) // Dismiss the tooltip
            }) {
            
            // List state, also used to dismiss the tooltip on scroll
            val lazyListState = rememberLazyListState()
            // Shares the LazyColumn's LazyListState, so the scroll watcher sees exactly the
            // position the user scrolls.
            HandleTooltipOnScroll(lazyListState)

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = lazyListState
            ) {
                // lazyListState also travels down to the activity rows, where the info icon hands
                // it to showInfoIconTooltip.
                mainComposeViewLazyContent(dashboardLoadingState, lazyListState, historyTabList)
            }

            // Emitted after the LazyColumn inside the same Box, so the tooltip draws on top of the
            // list instead of scrolling as a list item.
            val isTooltipVisible by dashboardViewModel.tooltipVisibleState.collectAsState()
            if (isTooltipVisible) {
                ShowToolTip()
            }
        }

    }

    // Content of the dashboard's lazy column: header cards, then the history tab state.
    private fun LazyListScope.mainComposeViewLazyContent(
        tabLoadingState: LoadingState<*>?,
        listState: LazyListState,
        lastTransactionList: List<Any>
    ) {
        // These four header items are always emitted, even when the expiry banner draws nothing,
        // so history rows always start at list index 4 whatever the tab state.
        item { ShowPointsExpiryAlert() }
        item { RewardsPointsInfo() }
        item { PointsOnActivityCard(listState) }
        item {
            // With no history tabs only a plain title appears; otherwise the tab strip takes its
            // place.
            if (lastTransactionList.isEmpty()) {
                LastTransactionTitle()
            } else {
                HistoryTabLayout()
            }
        }
        // lastTransactionList only picks the header; which rows follow depends solely on
        // tabLoadingState.
        when (tabLoadingState) {
            is LoadingState.Loading -> {
                item { TabLoadingProgressBar() }
            }

            is LoadingState.Success<*> -> {
                // A Success result must hold a List, because both casts throw for any other type.
                // A non-empty list yields one HistoryListView per element, followed by a single
                // see-all button.
                if ((tabLoadingState.result as Collection<*>).isNotEmpty()) {
                    items(tabLoadingState.result as List<Any>) {
                        HistoryListView(it)
                    }
                    item { SeeAllButton() }
                } else {
                    // An empty success shows the tab-specific empty message instead of rows or the
                    // see-all button.
                    item { ShowEmptyHistoryView() }
                }
            }

            is LoadingState.Error -> {
                item {
                    // A null exception message falls back to the unknown-error string, so the
                    // retry view never gets an empty title.
                    val errorMessage =
                        tabLoadingState.throwable.message
                            ?: `$InternalALPlugin`.getStringCompose(R.string.mysa_unknown_error_message)
                    RetryView(message = errorMessage) {
                        // Retrying here refetches only the selected tab's content; the header
                        // cards and page state are left as they are.
                        dashboardViewModel.fetchDashboardTabContent()
                    }
                }
            }

            // No tab state yet, so nothing is listed below the header.
            null -> {}
        }
    }

    /**
     * Maps one history entry to a HistoryItemView by its concrete type, and a value of any other
     * type renders nothing. Transactions pass highlightText = false, which hides the status icon,
     * while invoices, auto-earn entries and redemptions keep the default and show an icon for
     * known statuses. A redemption title reads like "2 x Item", with a null part left blank, and
     * its points get a "- " prefix, so unitpoint 150 shows "- 150".
     */
    @Composable
    private fun HistoryListView(dashboardTypes: Any) {
        when (dashboardTypes) {
            is Transaction -> HistoryItemView(
                title = "${`$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_transactionText)} ${dashboardTypes.transactionId}",
                date = dashboardViewModel.parseDate(dashboardTypes.transactionDate),
                status = dashboardTypes.type ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.points),
                highlightText = false
            )

            is Invoice -> HistoryItemView(
                title = dashboardTypes.invoiceNumber ?: "",
                date = dashboardViewModel.parseDate(dashboardTypes.invoiceUploadDate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.totalPoints)
            )

            is AutoEarn -> HistoryItemView(
                title = dashboardTypes.invoiceNumber ?: "",
                date = dashboardViewModel.parseDate(dashboardTypes.invoiceDate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.totalPoints)
            )

            is Redemption -> HistoryItemView(
                title = "${dashboardTypes.quantity ?: ""} x ${dashboardTypes.itemname ?: ""}",
                date = dashboardViewModel.parseDate(dashboardTypes.submissiondate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = "- ${dashboardTypes.unitpoint}"
            )

            else -> {

            }
        }
    }

    // Expiry alert banner: reads the dashboard state flows and draws the
    // expiring points message with a redeem action and a close button.
    @Composable
    private fun ShowPointsExpiryAlert() {
        // The banner needs three flows: the visibility flag, the rewards model holding the point
        // figures and expiry date, and the day count that picks the label wording.
        val isExpiryBannerVisible by dashboardViewModel.isExpiryBannerVisible.collectAsState()
        val rewardsModel by dashboardViewModel.rewardsModel.collectAsState()
        val expireInDays by dashboardViewModel.expireInDays.collectAsState()


        // Closing the banner sets this flag to false; onViewCreated sets it back to true whenever
        // the view is created again.
        if (isExpiryBannerVisible) {
            // The banner appears only when expiringPoints converts to a positive whole number;
            // null or zero hides it even when the flag is true.
            val expiringPoints = rewardsModel?.overallPoints?.expiringPoints?.toInt()

            if (expiringPoints != null && expiringPoints > 0) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.color_0075A3))
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.size16dp),
                                vertical = dimensionResource(id = R.dimen.size8dp)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Worked case with 120 expiring points: expireInDays 0 uses the today
                            // label; 5 uses the days label followed by an ICU wide measure such as
                            // "5 days" in an English locale; null uses the on-label followed by
                            // the formatted expirationDate. The leading number is the raw
                            // expiringPoints value, not the converted Int.
                            val pointsExpireLabel: String = when {
                                expireInDays == 0 -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireTodayLabel
                                        )
                                    }"
                                }
                                // No app string holds the days word, so ICU words the count in the user's language.
                                expireInDays != null -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireDaysLabel
                                        )
                                    } ${
                                        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
                                            .format(Measure(expireInDays ?: 0, MeasureUnit.DAY))
                                    }"
                                }
                                else -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireOnLabel
                                        )
                                    } ${
                                        dashboardViewModel.formatExpiryDate(
                                            rewardsModel?.overallPoints?.expirationDate
                                        )
                                    }"
                                }
                            }



                            // The redeem text becomes the second line, which
                            // ClickableTextWithAction underlines and makes tappable.
                            val reedemPointsLabel: String =
                                `$InternalALPlugin`.getStringNoDefaultValue(
                                    this@RewardsActivityDashboardFragment,
                                    R.string.mysa_rewards_activity_dashboard_reedemPointsLabel
                                )


                            ClickableTextWithAction(
                                pointsExpireLabel,
                                reedemPointsLabel,
                            )
                        }

                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size4dp)))

                        // The x offset pushes the close icon 16dp into the row's end padding
                        // without changing layout, so the text column keeps its full weighted
                        // width.
                        Image(
                            painter = painterResource(id = R.drawable.icon_expiry_banner_close),
                            contentDescription = "Close icon",
                            modifier = Modifier
                                .clickable {
                                    // Close the banner
                                    dashboardViewModel.updateBannerVisibleState(false)
                                }
                                .offset(
                                    x = dimensionResource(id = R.dimen.size16dp),
                                )
                        )
                    }
                }
            }
        }
    }

        /**
         * Builds two lines: the expiry text, a line break, then the action text in underlined
         * white. The click handler sits on the whole BasicText, so tapping either line opens the
         * gift shop through MyRewardActivity with the arguments null, true, false.
         */
        @Composable
        private fun ClickableTextWithAction(
            fullText: String,
            clickableText: String
        ) {
            val annotatedString = buildAnnotatedString {
                append(fullText)
                append("\n")
                withStyle(style = SpanStyle(color = Color.White, textDecoration = TextDecoration.Underline)) {
                    append(clickableText)
                }
            }

            val textStyle = TextStyle(
                color = Color.White,
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = dimensionResource(R.dimen.size20sp).value.sp
            )

            BasicText(
                text = annotatedString,
                style = textStyle,
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.size4dp),
                        horizontal = 0.dp
                    )
                    .clickable {
                        myRewardActivity().startGiftShopHomeFragment(null, true, false)
                    }
            )
        }

    /**
     * isAccountSecondaryUser is a plain call, not a collected flow, so the card type is re-checked
     * only when this item recomposes for another reason.
     */
    @Composable
    private fun RewardsPointsInfo() {
        // Check if current account is secondary user
        if (dashboardViewModel.isAccountSecondaryUser()) {
            RewardsSecondaryUserPointsInfo()
        } else {
            RewardsPrimaryUserPointsInfo()
        }
    }

    /**
     * White rounded card; the outer padding sits before the background and acts as a margin. On
     * the inner row clickable comes before padding, so the whole padded row opens the points
     * balance screen.
     */
    @Composable
    private fun RewardsPrimaryUserPointsInfo() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp),
                    bottom = 0.dp
                )
                .background(
                    color = Color.White,
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(R.dimen.size16dp)
                    )
                )
        ) {
            // Points Information Row (Clickable)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showPointsBalance() }
                    .heightIn()
                    .padding(
                        horizontal = dimensionResource(R.dimen.size16dp),
                        vertical = dimensionResource(R.dimen.size20dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left Section
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrimaryPointBalanceInfo()
                }

                // Right arrow icon
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right_activities),
                    contentDescription = "Expand arrow icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.size16dp))
                )
            }
        }
    }

    /**
     * Emits an image, a spacer and a column as siblings, so the calling Row lays them out side by
     * side. A null rewards model leaves the balance line as just a space and the points label.
     */
    @Composable
    private fun PrimaryPointBalanceInfo() {
        val rewardPointsModel = dashboardViewModel.rewardsModel.collectAsState()

        Image(
            painter = painterResource(id = R.drawable.ic_rewards),
            contentDescription = "Reward icon",
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size8dp)))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = getString(R.string.mysa_rewards_activity_dashboard_youHaveLabel),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = dimensionResource(R.dimen.size20sp).value.sp
                )
            )
            Text(
                text = (rewardPointsModel.value?.overallPoints?.current
                    ?: "") + " " + stringResource(R.string.rewards_points),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size24dp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size30dp).value.sp
                )
            )
        }
    }

    /**
     * Same white rounded card as the primary version, but the tap target is set on the inner row
     * in SecondaryPointBalanceInfo.
     */
    @Composable
    fun RewardsSecondaryUserPointsInfo() {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.size16dp),
                top = dimensionResource(R.dimen.size16dp),
                end = dimensionResource(R.dimen.size16dp),
                bottom = 0.dp
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size16dp))
            )

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            SecondaryPointBalanceInfo()
        }
    }

    /**
     * Padding comes before clickable here, so taps in the padded strip around the row do nothing,
     * unlike the primary card. The row shows the company balance and, below it, a smaller
     * total-earned line that falls back to "0" when the value is missing.
     */
    @Composable
    private fun SecondaryPointBalanceInfo() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size12dp),
                    bottom = dimensionResource(R.dimen.size16dp))
                .clickable(onClick = { showPointsBalance() })
                .heightIn(min = Dp.Unspecified, max = Dp.Unspecified),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val rewardData = dashboardViewModel.rewardsModel.collectAsState()

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_companyBalanceLabel),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        lineHeight = dimensionResource(id = R.dimen.size20sp).value.sp
                    )
                )
                Text(
                    text = (rewardData.value?.overallPoints?.current ?: "") + " " + `$InternalALPlugin`.getStringCompose(
                        R.string.rewards_points),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(id = R.dimen.size24dp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size30dp).value.sp
                    )
                )
                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.size8dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_totalCompanyPointsLabel),
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontSize = dimensionResource(id = R.dimen.size12sp).value.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = dimensionResource(id = R.dimen.size16dp).value.sp,
                            color = colorResource(id = R.color.color_41494D),
                            textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        text = rewardData.value?.overallPoints?.totalEarned ?: "0",
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size4dp)),
                        style = TextStyle(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            fontSize = dimensionResource(id = R.dimen.size12sp).value.sp,
                            lineHeight = dimensionResource(id = R.dimen.size16dp).value.sp,
                            color = colorResource(id = R.color.color_41494D),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            Image(
                painter = painterResource(id = R.drawable.icon_arrow_right_activities),
                contentDescription = "Expand arrow icon",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }

    /**
     * Card with title, donut chart and activity list, all fed by filteredActivities. The chart
     * only gets activities with a positive whole point value: points [30, 0, null, 70] become two
     * slices of 30 and 70, while the list below still shows every activity. A null list becomes an
     * empty chart collection, so the chart is still drawn, with no slices.
     */
    @Composable
    private fun PointsOnActivityCard(state: LazyListState) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dp.Unspecified, max = Dp.Unspecified)
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.size16dp))
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PointsOnActivityTitle()
                val activities = dashboardViewModel.filteredActivities.collectAsState()

                // Only activities with positive points are shown in the chart
                activities.value?.mapNotNull { activity ->
                    activity.points?.toInt()?.takeIf { points ->
                        points > 0
                    }?.let { points ->
                        DonutChartData(
                            amount = points.toFloat(),
                            color = activity.color.orEmpty(),
                            title = activity.name.orEmpty()
                        )
                    }
                }.let { listOfDonutChartData ->
                    ActivitiesPieChart(
                        collection = DonutChartDataCollection(
                            items = listOfDonutChartData.orEmpty()
                        )
                    )
                }
                // The list state is passed down only so the info icon can hand it to
                // showInfoIconTooltip.
                ActivitiesListView(
                    state = state
                )
            }
        }
    }

    /**
     * Emits the clickable title row and a divider as siblings for the parent Column to stack; the
     * title text switches wording for secondary accounts.
     */
    @Composable
    private fun PointsOnActivityTitle() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    showPointsOnActivities()
                })
                .padding(
                    horizontal = dimensionResource(R.dimen.size16dp),
                    vertical = dimensionResource(R.dimen.size16dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val pointsOnActivityLabel = when (dashboardViewModel.isAccountSecondaryUser()) {
                true -> {
                    `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_secondaryPointsOnActivityLabel)
                }

                else -> {
                    `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_pointsOnActivitiesTitle)
                }
            }
            // In a Material 3 Text an explicit fontWeight argument takes precedence over the one
            // inside style, so this title renders at weight 600, not Normal; the same holds for
            // the other Text calls here that pass both.
            Text(
                text = pointsOnActivityLabel,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size20sp).value.sp,
                    color = colorResource(R.color.color_090B0C),
                    fontWeight = FontWeight.Normal
                )
            )
            Image(
                painter = painterResource(R.drawable.icon_arrow_right_activities),
                contentDescription = "Expand arrow icon",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size16dp))
                    .offset(
                        y = dimensionResource(R.dimen.size4dp)
                    )
            )
        }
        // height comes before padding and background after it, so the 1dp line is drawn inset by
        // 16dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.size1dp))
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                )
                .background(colorResource(R.color.color_CED3D6))
        )
    }

    /**
     * The chart takes 0.608 of the width left after the 16dp padding and is kept square. The total
     * is emitted afterwards in the same centered Box, so it sits in the middle of the donut. The
     * trailing empty lambda fills DonutPieChart's last parameter and does nothing here.
     */
    @Composable
    private fun ActivitiesPieChart(collection: DonutChartDataCollection) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = Dp.Unspecified,
                    max = Dp.Unspecified,
                )
                .padding(dimensionResource(R.dimen.size16dp)),
            contentAlignment = Alignment.Center,
        ) {
            DonutPieChart(
                data = collection,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.608f)
                    .aspectRatio(ratio = 1f),
                context = requireActivity(),
            ) { }
            TotalPointsOnPieChart()
        }
    }

    @Composable
    private fun TotalPointsOnPieChart() {
        // A null total is shown as 0.
        val _totalPoints by dashboardViewModel.totalPoints.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "${_totalPoints ?: 0}".toString(),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.size20dp).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size26dp).value.sp,
                    color = colorResource(R.color.color_090B0C),
                    fontWeight = FontWeight.Normal,
                )
            )
            Text(
                text = getString(R.string.giftshop_rewards_points),
                fontWeight = FontWeight(400),
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.size18dp).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size24dp).value.sp,
                    color = colorResource(R.color.color_676F73),
                    fontWeight = FontWeight.Normal,
                )
            )
        }

    }

    /**
     * Collapsed, only the first three activities are listed, and the toggle appears once there are
     * more than three. With five activities, collapsed shows three rows and the see-all label;
     * expanded shows all five and the see-less label.
     */
    @Composable
    fun ActivitiesListView(state: LazyListState) {
        val activities by dashboardViewModel.filteredActivities.collectAsState()

        // Plain remember, so the expanded flag resets when this lazy item leaves composition or
        // the page ComposeView is rebuilt.
        val showAll = remember { mutableStateOf(false) }
        val visibleActivities = if (showAll.value) activities else activities?.take(MAX_VISIBLE_ITEMS_COLLAPSED)

        // itemProgress keeps whichever value a row's borderWidth callback reported last and
        // becomes the gradient lift; lastItemOffset keeps the Y value sent to the view model.
        val itemProgress = remember { mutableStateOf(0f) }
        val lastItemOffset = remember { mutableStateOf(0) }

        Box(
            modifier = Modifier.fillMaxSize().padding(
                start = dimensionResource(id = R.dimen.size16dp),
                end = dimensionResource(id = R.dimen.size16dp),
                bottom = dimensionResource(id = R.dimen.size16dp),
                top = 0.dp
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                visibleActivities?.forEachIndexed { index, activity ->
                    val label = RewardsUtil.getStringFromDynamicResId(activity.label)
                    val points = (activity.points ?: 0).toString()
                    val color = activity.color.orEmpty()

                    ActivityItemView(title = label, value = points, colorCode = color, borderWidth = { offset ->
                        itemProgress.value = offset
                    }, modifier = Modifier.onGloballyPositioned { coordinates ->
                        // Report the last item's window Y, less two item heights, to the view model
                        if (index == visibleActivities.lastIndex) {
                            // Only the last visible row reports, so the tooltip anchor follows the
                            // collapsed or expanded state. Example: that row at window Y 900 px
                            // with a height of 60 px gives 900 - 120 = 780, stored as
                            // lastItemOffsetY and later applied as the tooltip's pixel offset.
                            val globalY = coordinates.positionInWindow().y.toInt()
                            val itemHeight = coordinates.size.height
                            lastItemOffset.value = globalY - (itemHeight * 2)
                            dashboardViewModel.updateLastItemOffsetY(lastItemOffset.value)
                        }
                    }, listState = state)

                }

                // Show More / Less Button
                if ((activities?.size ?: 0) > MAX_VISIBLE_ITEMS_COLLAPSED) {
                    val buttonLabel = if (showAll.value) getString(R.string.mysa_rewards_activity_dashboard_seeLessActivitiesLabel)
                    else getString(R.string.mysa_rewards_activity_dashboard_seeAllActivitiesLabel)

                    // showGradient mirrors showAll. The gradient is drawn in both states, but only
                    // while collapsed is it lifted by itemProgress so it fades over the last
                    // visible row.
                    ShowMoreLessButton(text = buttonLabel,
                        showGradient = showAll.value,
                        gradientHeight = itemProgress.value,
                        onClick = { showAll.value = !showAll.value })
                }
            }
        }
    }

    /**
     * Simple composable to display activity dashboard points item.
     */
    @Composable
    private fun ActivityItemView(
        title: String,
        value: String,
        colorCode: String,
        borderWidth: (width: Float) -> Unit,
        modifier: Modifier = Modifier,
        listState: LazyListState,
    ) {
        // getElementWidth stores the row's measured height in pixels, not a width, and only feeds
        // the gradient calculation below.
        val getElementWidth = remember { mutableFloatStateOf(0f) }
        // Per-row holders for the info icon's window position; only ActivityInfoIcon writes them.
        val xOffset = remember { mutableIntStateOf(0) }
        val yOffset = remember { mutableIntStateOf(0) }
        val color = RewardsUtil.getColorFromString(colorCode)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.size8dp))
                .onGloballyPositioned { coordinates ->
                    getElementWidth.floatValue = coordinates.size.height.toFloat()
                    // Runs each time the row is positioned. A 50 px row reports 500 / 50 = 10,
                    // which FadingGradientBox turns into a 10dp upward shift.
                    borderWidth(GRADIENT_START_HEIGHT_REFERENCE / getElementWidth.floatValue)

                },
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size12dp))
                    .background(color = color, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size8dp)))


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                BasicText(
                    text = title,
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                    )
                )
                // The info icon appears only on the row whose title equals the text resolved for
                // the mysa_rewards_activity_dashboard_others key, so the match depends on both
                // strings resolving the same way.
                if (title == RewardsUtil.getStringFromDynamicResId("mysa_rewards_activity_dashboard_others"))
                    ActivityInfoIcon(xOffset, yOffset, listState)
            }

            BasicText(
                text = value,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                )
            )
        }
    }

    /**
     * The icon's position is recorded every time it is laid out. Only X goes to the view model,
     * where TooltipWithTriangle uses it to shift the pointer; Y stays in the row's state and is
     * passed to showInfoIconTooltip.
     */
    @Composable
    private fun ActivityInfoIcon(
         iconPositionX: MutableState<Int>,
         iconPositionY: MutableState<Int>,
         listScrollState: LazyListState
    ) {
        val coroutineScope = rememberCoroutineScope()
        var density = LocalDensity.current
        // Screen height from the configuration, converted from dp to pixels with the current
        // density; 800dp at density 2.75 gives 2200 px.
        val statusHeight = with(density) {
            LocalConfiguration.current.screenHeightDp.dp.toPx()
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
        Image(painter = painterResource(id = R.drawable.ic_info_activity_list),
            contentDescription = "Info icon",
            modifier = Modifier
                .size(dimensionResource(R.dimen.size16dp))
                .onGloballyPositioned { finalCoordinates ->
                    iconPositionX.value = finalCoordinates.positionInWindow().x.toInt()
                    iconPositionY.value = finalCoordinates.positionInWindow().y.toInt()
                    dashboardViewModel.updateInfoIconXPosition(iconPositionX.value)
                }
                .clickable {
                    // The tooltip flag is updated first and then the coroutine starts. It runs in
                    // this composition's scope, so it is cancelled if the icon leaves composition.
                    dashboardViewModel.updateTooltipVisibleState()
                    coroutineScope.launch {
                        showInfoIconTooltip(
                            statusHeight,
                            iconPositionY,
                            density,
                            this@RewardsActivityDashboardFragment,
                            listScrollState
                        )
                    }
                }
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
    }

    /**
     * Stacks the gradient and the text box in one Box; the text box is emitted second, so it draws
     * over the gradient.
     */
    @Composable
    fun ShowMoreLessButton(
        text: String,
        showGradient: Boolean,
        gradientHeight: Float,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Gradient Effect
            FadingGradientBox(showGradient, gradientHeight)
            // Button
            ClickableTextBox(text = text, onClick = onClick)
        }
    }

    /**
     * The white box spans the full width, but only the Text is clickable, and because padding
     * precedes clickable the padded space around the text does not react.
     */
    @Composable
    private fun ClickableTextBox(text: String, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            val nunitoFontFamily = FontFamily(Font(R.font.nunito))
            // Box with just text
            val clickableTextStyle = TextStyle(
                color = colorResource(id = R.color.color_0075A3),
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight.W400,
                fontFamily = nunitoFontFamily
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.size20dp),
                        top = dimensionResource(R.dimen.size10dp),
                        end = dimensionResource(R.dimen.size20dp)
                    )
                    .clickable { onClick() },
                style = clickableTextStyle
            )
        }
    }

    @Composable
    private fun FadingGradientBox(shifted: Boolean, offsetY: Float) {
        /**
         * A box with a fading white gradient background.
         *
         * @param shifted When false, the box is moved up by [offsetY].
         * @param offsetY The distance, in dp, the box is moved up when not shifted.
         */

        val gradientBrush = Brush.verticalGradient(
            colors = listOf(Color.White.copy(alpha = 0.3f), Color.White, Color.White),
            startY = 0.0f,
            endY = 30.0f
        )

        // The brush runs from 30% white to opaque over its first 30 px and stays opaque below.
        // Example: collapsed with offsetY 10, the box is drawn 10dp higher, so its translucent top
        // lies over the last activity row; expanded it stays in place. offset moves only the
        // drawing, not the measured size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (!shifted) Modifier.Companion.offset(0.dp, -offsetY.dp) else Modifier
                )
                .background(brush = gradientBrush),
            contentAlignment = Alignment.Center
        ) {
            // Empty box that only gives the gradient area its 30dp height.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size30dp))
                    .fillMaxWidth()
            ) {

            }
        }
    }

    /**
     * Plain title used in place of the tab strip when the view model has no history tabs.
     */
    @Composable
    private fun LastTransactionTitle() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.size24dp),
                    bottom = dimensionResource(id = R.dimen.size16dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = `$InternalALPlugin`.getStringNoDefaultValue(
                    this@RewardsActivityDashboardFragment,
                    R.string.mysa_rewards_activity_dashboard_lastTransactionsTitle
                ),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size16dp)),
                color = colorResource(id = R.color.color_090B0C),
                fontSize = dimensionResource(id = R.dimen.textsize16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.nunito))
            )
        }
    }

    /**
     * Collects historyTabList itself, so the tab strip updates when the tabs change.
     */
    @Composable
    private fun HistoryTabLayout() {
        val dynamicList by dashboardViewModel.historyTabList.collectAsState()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShowDynamicTabLayout(
                dynamicList
            ) {
                handleTabSelection(it)
            }
        }
    }

    /**
     * Every tap records the tab and starts a new content load; nothing here skips a tap on the tab
     * that is already selected.
     */
    private fun handleTabSelection(it: ActivityHistoryTabs) {
        dashboardViewModel.onDashboardTabSelected(it)
        dashboardViewModel.fetchDashboardTabContent()
    }

    /**
     * The highlighted tab comes from dashboardSelectedTab and is passed as tabs, so the strip
     * follows view model state, not local state.
     */
    @Composable
    private fun ShowDynamicTabLayout(
        dynamicList: List<ActivityHistoryTabs>,
        onTabClick: (ActivityHistoryTabs) -> Unit
    ) {
        val selectedDashboardTabType = dashboardViewModel.dashboardSelectedTab.collectAsState()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DynamicTabLayout(
                modifier = Modifier.fillMaxWidth(),
                tabsList = dynamicList,
                tabs = selectedDashboardTabType.value,
                onTabSelected = onTabClick
            )
            HorizontalDivider(
                Modifier
                    .fillMaxWidth(),
                thickness = dimensionResource(id = R.dimen.size1dp),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }

    /**
     * highlightText defaults to true, so callers showing a non-earned entry must pass false explicitly.
     */
    @Composable
    private fun HistoryItemView(
        title: String,
        date: String,
        status: String,
        id: String,
        points: String,
        highlightText:Boolean = true
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // first row id and date
            RowItemIdAndDate(title, date)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size8dp)))

            // highlightText arrives as showStatusIcon, so it only decides whether the status icon
            // is drawn; id is the entry's key, resolved to the row label.
            RowItemPointDetails(
               highlightText, status, id, points
            )

            //Divider added
            HorizontalDivider(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size16dp)),
                thickness = dimensionResource(id = R.dimen.size1dp),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }

    /**
     * The first parameter receives the entry's title, shown at the left; SpaceBetween pushes the
     * date to the right edge.
     */
    @Composable
    private fun RowItemIdAndDate(id: String, date: String) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = id, fontWeight = FontWeight(600), style = TextStyle(
                    color = colorResource(R.color.color_676F73),
                    fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size18dp).value.sp
                )
            )
            Text(
                text = date, fontWeight = FontWeight(600), style = TextStyle(
                    color = colorResource(R.color.color_676F73),
                    fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size18dp).value.sp
                )
            )
        }
    }

    @Composable
    private fun RowItemPointDetails(
        showStatusIcon: Boolean, status: String, labelResId: String,
        value: String
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showStatusIcon) {
                    // Status strings are compared to the ApprovalStatus values: approved,
                    // dispatched and active share the approved icon, pending and rejected get
                    // their own, and any other status, including an empty one, gets no icon.
                    val imageSrc: Painter? =
                        if (status == ApprovalStatus.APPROVED.value || status == ApprovalStatus.DISPATCHED.value ||
                            status ==
                            ApprovalStatus.ACTIVE.value
                        )
                            painterResource(R.drawable.icon_activity_approved) else
                            if (status == ApprovalStatus.PENDING.value) painterResource(R.drawable.icon_activity_pending) else
                                if (status == ApprovalStatus.REJECTED.value) painterResource(R.drawable.icon_activity_rejected) else null

                    imageSrc?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.size4dp))
                        )
                    }
                }
                // labelResId is a resource key string resolved through
                // RewardsUtil.getStringFromDynamicResId; for history rows it is the entry's key.
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(labelResId), fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(R.dimen.size20dp).value.sp
                    )
                )
            }

            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size20dp).value.sp
                )
            )
        }
    }

    /**
     * Re-selects the current tab through onTabSelected, a different view model method from the
     * onDashboardTabSelected used by the tab strip, then opens the last-transactions screen. With
     * no selected tab it only navigates.
     */
    @Composable
    private fun SeeAllButton() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.size24dp)),
            contentAlignment = Alignment.Center
        )
        {
            Button(
                onClick = {
                    (dashboardViewModel.dashboardSelectedTab.value)?.let {
                        dashboardViewModel.onTabSelected(it)
                    }
                    showLastTransactions()
                }, modifier = Modifier
                    .alpha(0.9f)
                    .heightIn(min = dimensionResource(id = R.dimen.size44dp))
                    .widthIn(min = dimensionResource(id = R.dimen.size84dp)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size4dp)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = dimensionResource(id = R.dimen.size1dp),
                    color = colorResource(id = R.color.color_676F73)
                ),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.size20dp),
                    vertical = dimensionResource(
                        id = R.dimen.size10dp
                    )
                )
            ) {
                Text(
                    text = getSydalioString(
                        R.string.mysa_rewards_activity_dashboard_seeAllButtonLabel
                    ),
                    modifier = Modifier,
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size24dp).value.sp
                    )
                )
            }
        }
    }

    // Tooltip drawn below the last item: a triangle pointer, the message text and a close icon.
    @Composable
    fun TooltipWithTriangle(message: String) {
        // The column is moved down by lastItemOffsetY in pixels, measured from the top of the Box
        // that holds ShowToolTip; a value of 780 places it 780 px down.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, dashboardViewModel.lastItemOffsetY.value) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Triangle Icon
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset { IntOffset(-dashboardViewModel.infoIconXPosition.value.toInt(), 0) }, // Shift left
                contentAlignment = Alignment.TopStart
            ) {
                // The pointer's Box starts centred and is shifted left by the icon's window X, so
                // an icon at x = 300 px moves the triangle 300 px left of centre.
                Image(
                    painter = painterResource(id = R.drawable.ic_triangle_activity),
                    contentDescription = "Close icon"
                )
            }
            // Tooltip Box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.color_293033),
                        shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.size8dp))
                    )
                    .padding(
                        start = dimensionResource(id = R.dimen.size16dp),
                        top = dimensionResource(id = R.dimen.size12dp),
                        bottom = dimensionResource(id = R.dimen.size12dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            fontSize = dimensionResource(id = R.dimen.size14sp).value.sp
                        ),
                        color = Color.White
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_expiry_banner_close),
                        contentDescription = "Close icon",
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.size4dp))
                            .clickable {
                                // Closing only clears the view model flag; MainComposeView then
                                // stops drawing ShowToolTip.
                                dashboardViewModel.updateTooltipVisibleState(false)
                            }
                    )
                }
            }
        }
    }

    /**
     * Wraps the tooltip in a Box inset 36dp at the start and 16dp at the end, inside the
     * screen-wide Box of MainComposeView.
     */
    @Composable
    fun ShowToolTip() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.size36dp),
                    end = dimensionResource(id = R.dimen.size16dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            val tooltipText =
                getSydalioString(getString(R.string.mysa_rewards_activity_dashboard_toolTipLabel))


            TooltipWithTriangle(tooltipText)


        }
    }


    /**
     * factory inflates the retry layout for this AndroidView, and update sets the title text and
     * retry listener after inflation and on later recompositions, so both reflect the current
     * arguments.
     */
    @Composable
    fun RetryView(
        message: String,
        onRetryClick: () -> Unit
    ) {
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context).inflate(
                    R.layout.view_retry,
                    null,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                view.findViewById<TextView>(coil.base.R.id.title).text = message
                view.findViewById<android.widget.Button>(R.id.retryButton)
                    .setOnClickListener { onRetryClick.invoke() }
            }
        )
    }

    /**
     * A Composable function that displays a progress bar layout.
     *
     * @param shouldShowProgressDialog A Boolean indicating whether to show the progress dialog.
     */
    @Composable
    fun ProgressBarLayout(shouldShowProgressDialog: Boolean) {
        // If shouldShowProgressDialog is true, show the progress dialog.
        if (shouldShowProgressDialog) {
            // zIndex 2 draws the spinner above siblings in the same parent, and the transparent
            // background leaves them visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.color_42B4E6)
                )
            }
        }
    }


    @Composable
    private fun TabLoadingProgressBar() {
        // Shown as a list item while only the tab content loads; the header cards stay on screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = dimensionResource(id = R.dimen.size16dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.color_42B4E6),
            )
        }
    }

    // Picks and shows the empty-history message for the selected activity tab.
    @Composable
    private fun ShowEmptyHistoryView() {
        // Invoice offers upload-invoice as the primary action and no secondary; auto-earn only the
        // learn-how secondary; redemption both, with the gift shop as primary; any other tab,
        // including a null selection, only the secondary. The secondary action is the same
        // discover-rewards navigation for every tab, because it is fixed inside EmptyHistoryView.
        val selectedTab = dashboardViewModel.dashboardSelectedTab.collectAsState().value
        when(selectedTab) {
            ActivityHistoryTabs.Invoice -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyInvoiceDetailsTitle),
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenUploadInvoiceTitle),
                    null
                ) {
                    myRewardActivity().showUploadInvoice(true)
                }
            }

            ActivityHistoryTabs.AutoEarn -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyAutoEarnTitle),
                    null,
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    // No action on tap for this tab
                }
            }

            ActivityHistoryTabs.Redemption -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyRedemptionDetailsTitle),
                    stringResource(R.string.giftshop_catalog_title),
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    // The same gift shop call, with arguments null, true, false, as the expiry
                    // banner's action.
                    myRewardActivity().startGiftShopHomeFragment(null, true, false)
                }
            }

            else -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyTransactionDetailsTitle),
                    null,
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    // No action on tap for this tab
                }
            }
        }
    }

    // Empty-history view: the message, an optional primary button and an optional secondary button.
    @Composable
    private fun EmptyHistoryView(
        message: String,
        primaryText: String?,
        secondaryText: String?,
        onPrimaryClick: () -> Unit
    ) {
        // A null primaryText omits the primary button, so onPrimaryClick is never used; a null
        // secondaryText omits the spacer and the secondary button together.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.size55dp),
                        top = dimensionResource(id = R.dimen.size16dp),
                        end = dimensionResource(id = R.dimen.size55dp),
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    ),
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.textsize16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    textAlign = TextAlign.Center
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.size16dp),
                        top = dimensionResource(id = R.dimen.size8dp),
                        end = dimensionResource(id = R.dimen.size16dp),
                        bottom = dimensionResource(id = R.dimen.size16dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (primaryText != null) {
                    PrimaryButton(label = primaryText, onClick = { onPrimaryClick() })
                }

                if (secondaryText != null) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.size8dp))
                    )
                    SecondaryButton(
                        label = secondaryText,
                        onClick = {
                            myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton()
                        }
                    )
                }
            }
        }
    }

    // ── PrimaryButton ─────────────────────────────────────────────────────────
    @Composable
    private fun PrimaryButton(label: String?, onClick: () -> Unit) {
        // label is nullable and shown as empty when null, though EmptyHistoryView only calls this
        // with a non-null text.
        Box(
            modifier = Modifier
        .background(
                    colorResource(R.color.color_008029),
                    RoundedCornerShape(dimensionResource(R.dimen.size8dp))
                )) {
                    Text(
                        text = label ?: "",
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.size20dp),
                                vertical = dimensionResource(R.dimen.size10dp)
                            )
                            .clickable(onClick = onClick),
                        color = Color.White,
                        fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        textAlign = TextAlign.Center
                    )
                }
    }

    // ── SecondaryButton ───────────────────────────────────────────────────────
    @Composable
    private fun SecondaryButton(label: String, onClick: () -> Unit) {
        Box {
            Text(
                text = label,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.size20dp),
                        vertical = dimensionResource(R.dimen.size10dp)
                    )
                    .clickable(onClick = onClick),
                color = colorResource(R.color.color_0075A3),
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.nunito)),
                textAlign = TextAlign.Center
            )
        }
    }

    // ── Preview ───────────────────────────────────────────────────────────────
    @Composable
    private fun RewardsActivityDashboardViewPreview() {
        // Lists dashboardHistoryList through HistoryListView inside a MaterialTheme, without the
        // header cards or tab states; it reads the lateinit view model, so it needs an initialised
        // fragment.
        MaterialTheme {
            val listState  = rememberLazyListState()
            val historyState = dashboardViewModel.dashboardHistoryList.collectAsState()

            LazyColumn(Modifier.fillMaxSize(), listState) {
                items(historyState.value) { HistoryListView(it) }
            }
        }
    }

    /**
     * Shared tap action of both balance cards.
     */
    private fun showPointsBalance() {
        myRewardActivity().showPointsBalanceFragment()
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun keyBucket(): String? {
        return null
    }

    private fun showLastTransactions() {
        myRewardActivity().showLastTransactionsFragment()
    }

    private fun showPointsOnActivities() {
        myRewardActivity().showPointsOnActivitiesFragment()
    }

    /**
     * The as cast throws when the host is not a MyRewardActivity or the fragment is detached and
     * activity is null, so every navigation helper needs an attached fragment.
     */
    private fun myRewardActivity(): MyRewardActivity = activity as MyRewardActivity
}
