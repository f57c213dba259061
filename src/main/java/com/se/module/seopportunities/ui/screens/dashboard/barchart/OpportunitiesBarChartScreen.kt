/*
 * Draws a revenue card with a heading, a compact revenue total, a bar chart and a "more info" link
 * that opens a bottom sheet of revenue and opportunity totals. The public entry gets a
 * BarChartScreenViewModel from a factory, passes it the non-null revenue items and the currency
 * code, and then hands off to a private overload that reads only the view model's state flow. That
 * overload keeps UI-only state itself: whether the sheet is open, a gesture flag, and a saveable
 * selected index that picks the chart's entries, labels, colors and marker view. When the state
 * reports empty data, an image and a message replace the total and the link, and the chart sits
 * lower and is shorter. BottomSheetItem arranges the totals as two sections, each with a
 * current-year column and a total column.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.dashboard.OppRevenueItem
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseBottomSheet
import com.se.module.seopportunities.ui.composables.charts.BarChart
import com.se.module.seopportunities.ui.theme.*
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

/**
 * Nulls in revenueItems are dropped before they reach the view model, so a list of only nulls
 * arrives as an empty list.
 */
@Composable
fun OpportunitiesBarChartScreen(
    currencyCode: String,
    revenueItems: List<OppRevenueItem?>
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // is returned on every recomposition. The factory is only used when no instance exists yet.
    val barChartScreenViewModel: BarChartScreenViewModel =
        viewModel(factory = SEOpportunitiesViewModelFactory(BarChartScreenViewModelFactory))
    // Tracking runs once when this composable first appears; the update runs on every composition,
    // so the view model is handed the latest revenueItems and currencyCode each time the caller
    // recomposes.
    LaunchedEffect(Unit) {
        barChartScreenViewModel.trackBarChart()
    }
    barChartScreenViewModel.updateRevenueItems(revenueItems.filterNotNull(), currencyCode)

    // The private overload sees only the view model, so everything it shows must come through
    // barChartScreenUiState or the view model's getters.
    OpportunitiesBarChartScreen(barChartScreenViewModel)
}

/**
 * Every text it shows, including lastAndCurrentYear and the formatted totals, comes already
 * formatted from the view model's state.
 */
@Composable
private fun OpportunitiesBarChartScreen(barChartScreenViewModel: BarChartScreenViewModel) {
    val context = LocalContext.current
    // collectAsState recomposes this function on each new state emission, which is how the data
    // passed to updateRevenueItems reaches the screen.
    val uiState by barChartScreenViewModel.barChartScreenUiState.collectAsState()
    // Plain remember, so an open sheet closes after a configuration change, unlike selectedIndex
    // below.
    var showBottomSheet by remember {
        mutableStateOf(false)
    }
    var gestureInteractionStarted by remember {
        mutableStateOf(false)
    }
    // Index 0 selects the annual marker view and any other value selects the quarterly one.
    // rememberSaveable keeps the choice across configuration changes.
    var selectedIndex by rememberSaveable {
        mutableIntStateOf(0)
    }
    ConstraintLayout(
        Modifier.fillMaxSize()
    ) {
        // createRefs gives one reference per constrained child. Refs for composables skipped by
        // the empty-state branches are still created, just never attached.
        val (title, revenue, emptyImage, emptyText, barchart, moreInfoText) = createRefs()
        // The heading is pinned top-left in both states, and the total and the empty-state image
        // hang from its bottom edge.
        Text(
            text = stringResource(id = R.string.seopportunities_revenue)
                    + ", " + uiState.lastAndCurrentYear,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = labelColor,
            style = H6TextStyle
        )
        // The total here and the empty-state views below exclude each other, both chosen by
        // showEmptyState.
        if (uiState.showEmptyState.not()) {
            Text(
                text = buildAnnotatedString {
                    // The two spans share size, weight and font and differ only in color, so the
                    // currency code appears lighter than the amount that follows it after a space.
                    withStyle(
                        style = SpanStyle(
                            color = SEColorTextLight,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = NunitoFontFamily
                        )
                    ) {
                        append(uiState.currencyCode)
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = SEColorTextStandard,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = NunitoFontFamily
                        )
                    ) {
                        append(uiState.totalRevenueForLast13MonthsCompact)
                    }
                },
                modifier = Modifier.constrainAs(revenue) {
                    top.linkTo(title.bottom, 8.dp)
                    start.linkTo(title.start, 0.dp)
                }
            )
        }
        // In the empty state the image is stretched between the parent's edges, with the message
        // under it.
        if (uiState.showEmptyState) {
            Image(
                painter = painterResource(id = R.drawable.seopportunities_ic_barchart_empty_state),
                contentDescription = "",
                modifier = Modifier.constrainAs(emptyImage) {
                    top.linkTo(title.bottom, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints makes the image span exactly between its start and end
                    // links rather than using its intrinsic width.
                    width = Dimension.fillToConstraints
                }
            )

            Text(
                text = stringResource(id = R.string.seopportunities_barchart_empty_state_text),
                modifier = Modifier
                    .constrainAs(emptyText) {
                        // Only the top is constrained. textAlign centers the lines within the
                        // Text's own bounds.
                        top.linkTo(emptyImage.bottom)
                    }
                    .padding(6.dp),
                style = Roboto14SPTextLightW400Style,
                textAlign = TextAlign.Center
            )
        }
        // Rebuilt when last13MonthRevenueData changes, so the marker shows the current data.
        val annualMarkerView = remember(uiState.last13MonthRevenueData) {
            AnnualBarChartMarkerView(
                context,
                R.layout.seopportunities_annual_marker_view,
                uiState.last13MonthRevenueData
            )
        }
        // Same as above, keyed on quarterlyRevenueData.
        val quarterlyMarkerView = remember(uiState.quarterlyRevenueData) {
            QuarterlyBarChartMarkerView(
                context,
                R.layout.seopportunities_quarterly_marker_view,
                uiState.quarterlyRevenueData
            )
        }
        // All three getters take selectedIndex, so changing the index swaps data, labels and
        // colors together with the marker. Index 0 pairs with annualMarkerView and any other index
        // with quarterlyMarkerView. The getters are called on every composition rather than read
        // from uiState.
        BarChart(
            entries = barChartScreenViewModel.getBarEntries(selectedIndex),
            labels = barChartScreenViewModel.getChartLabels(selectedIndex),
            colors = barChartScreenViewModel.getBarColors(selectedIndex),
            showEmptyState = uiState.showEmptyState,
            markerView = if (selectedIndex == 0) annualMarkerView else quarterlyMarkerView,
            onGestureStart = {
                gestureInteractionStarted = true
            },
            onGestureEnd = {
                gestureInteractionStarted = false
            },
            modifier = Modifier.constrainAs(barchart) {
                // No permission flag in this module's state: placed and sized as the committed
                // OpportunitiesBarChartUiStateConstraints does, below the heading.
                top.linkTo(parent.top, if (uiState.showEmptyState) 105.dp else 36.dp)
                // Worked values: the empty state asks for a 105 dp top margin and a 220 dp height,
                // leaving room for the image and message. Otherwise it is 36 dp and 252 dp, under
                // the heading and total.
                height = Dimension.value(if (uiState.showEmptyState) 220.dp else 252.dp)
                width = Dimension.fillToConstraints
                // The 30 dp start margin holds because the target is the parent. goneMargin only
                // applies to a target marked gone.
                start.linkTo(parent.start, margin = 30.dp, goneMargin = 0.dp)
                end.linkTo(parent.end, margin = 0.dp)
                // With both top and bottom linked and a fixed height, the chart is centered in the
                // space between them at the default bias. So the top margin is a minimum, not an
                // exact offset, when the parent is taller than needed.
                bottom.linkTo(parent.bottom)
            }
        )
        // The link sits over the chart's bottom-end corner. A click toggles the sheet rather than
        // only opening it.
        if (uiState.showEmptyState.not()) {
            Text(
                text = stringResource(id = R.string.seopportunities_more_info),
                modifier = Modifier
                    .constrainAs(moreInfoText) {
                        end.linkTo(barchart.end)
                        bottom.linkTo(barchart.bottom)
                    }
                    .clickable { showBottomSheet = showBottomSheet.not() },
                style = TextStyle(
                    color = SEColorLink,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = NunitoFontFamily
                ),
                textAlign = TextAlign.Center
            )
        }
    }
    // The sheet is outside the ConstraintLayout, so it is not placed by it. showBottomSheet is
    // passed as a constant true because this branch only runs while the flag is set. Closing works
    // through onCloseBtnClick clearing the flag.
    if (showBottomSheet) {
        barChartScreenViewModel.trackRevenueBottomSheet()
        SEOpportunitiesBaseBottomSheet(
            showBottomSheet = true,
            heading = stringResource(id = R.string.seopportunities_revenue_and_opportunities),
            showCloseBtn = true,
            onCloseBtnClick = { showBottomSheet = false }
        ) {
            // Argument order matters. First come the current-period revenue and the all-years
            // revenue, both as preformatted strings with currency, then the two opportunity counts
            // as Ints.
            BottomSheetItem(
                uiState.totalRevenueForLast13MonthsWithCurrencyCode,
                uiState.totalRevenueForAllYearsWithCurrencyCode,
                uiState.totalOpportunityForLast13Months,
                uiState.totalOpportunityForAllYears
            )
        }
    }
}

/**
 * The total column starts 10 dp after the end of the current-year label, so its horizontal
 * position depends on how wide that label's text is.
 */
@Composable
private fun BottomSheetItem(
    currentYearValue: String,
    totalValue: String,
    currentYearOpportunityCount: Int,
    totalOpportunityCount: Int,
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
    ) {
        // There are eleven refs, one per child below. The second section repeats the first
        // section's pattern with its own refs.
        val (title, currentYearLabel, totalLabel, currentYearVapedResourcelue, totalValuee, divider,
            oppoPArtner, currentYearLabell, currentYearVapedResourcelueee, totalLabell,
            totalValueee) = createRefs()

        Text(
            text = stringResource(id = R.string.seopportunities_revenue),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 0.dp)
                start.linkTo(parent.start, 0.dp)
                end.linkTo(parent.end, 0.dp)
            },
            style = Roboto14SPTextLightW400Style
                .copy(color = SEColorTextStandard, fontWeight = FontWeight.W500),
        )

        // wrapContent keeps this label only as wide as its text, which fixes where the total
        // column begins.
        Text(
            text = stringResource(id = R.string.seopportunities_current_year),
            modifier = Modifier.constrainAs(currentYearLabel) {
                top.linkTo(title.bottom, 11.dp)
                start.linkTo(title.start, 0.dp)
                end.linkTo(parent.end, 8.dp)
                width = Dimension.wrapContent
                // Linked to its value text below, which links back to this label's bottom, so the
                // label and value stay stacked.
                bottom.linkTo(currentYearVapedResourcelue.top)
            },
            style = Roboto14SPTextLightW400Style,
        )

        Text(
            text = currentYearValue,
            modifier = Modifier.constrainAs(currentYearVapedResourcelue) {
                top.linkTo(currentYearLabel.bottom)
                start.linkTo(currentYearLabel.start, 0.dp)
                end.linkTo(parent.end, 8.dp)
            },
            style = Roboto14SPTextLightW400Style,
        )

        Text(
            text = stringResource(id = R.string.seopportunities_total),
            modifier = Modifier.constrainAs(totalLabel) {
                top.linkTo(currentYearLabel.top)
                start.linkTo(currentYearLabel.end, 10.dp)
                end.linkTo(parent.end, 8.dp)
                // fillToConstraints stretches the total label from 10 dp past the current-year
                // label to 8 dp before the parent's end, so long text wraps within that width.
                width = Dimension.fillToConstraints
                bottom.linkTo(totalValuee.top)
            },
            style = Roboto14SPTextLightW400Style
        )

        Text(
            text = totalValue,
            modifier = Modifier.constrainAs(totalValuee) {
                // The top is tied to the current-year label's bottom, not the total label's, so
                // both values share one row even if the total label wraps onto more lines.
                top.linkTo(currentYearLabel.bottom)
                start.linkTo(currentYearLabel.end, 10.dp)
                end.linkTo(parent.end, 8.dp)
            },
            style = Roboto14SPTextLightW400Style
        )
        Divider(
            color = SEColorTabDivider,
            modifier = Modifier.constrainAs(divider) {
                // The divider hangs only from the total value, so a taller current-year value
                // would not push it down.
                top.linkTo(totalValuee.bottom, 8.dp)
                start.linkTo(parent.start, 0.dp)
                end.linkTo(parent.end, 0.dp)
            })

        Text(
            text = stringResource(id = R.string.seopportunities_opportunities_passed_to_partner),
            modifier = Modifier.constrainAs(oppoPArtner) {
                top.linkTo(divider.bottom, 16.dp)
                start.linkTo(parent.start, 0.dp)
                end.linkTo(parent.end, 0.dp)
            },
            style = Roboto14SPTextLightW400Style.copy(
                color = SEColorTextStandard,
                fontWeight = FontWeight.W500
            )
        )

        Text(
            text = stringResource(id = R.string.seopportunities_current_year),
            modifier = Modifier.constrainAs(currentYearLabell) {
                // Mirrors the revenue section: a label, the count under it, and a total column 10
                // dp to its right.
                top.linkTo(oppoPArtner.bottom, 16.dp)
                start.linkTo(oppoPArtner.start, 0.dp)
                end.linkTo(parent.end, 8.dp)
                width = Dimension.wrapContent
                bottom.linkTo(currentYearVapedResourcelueee.top)
            },
            style = Roboto14SPTextLightW400Style,
        )

        // Counts are shown with toString, so 1234 appears as "1234" with no grouping or currency.
        Text(
            text = currentYearOpportunityCount.toString(),
            modifier = Modifier.constrainAs(currentYearVapedResourcelueee) {
                top.linkTo(currentYearLabell.bottom)
                start.linkTo(currentYearLabell.start, 0.dp)
                end.linkTo(parent.end, 8.dp)
            },
            style = Roboto14SPTextLightW400Style,
        )

        Text(
            text = stringResource(id = R.string.seopportunities_total),
            modifier = Modifier.constrainAs(totalLabell) {
                top.linkTo(currentYearLabell.top)
                start.linkTo(currentYearLabell.end, 10.dp)
                end.linkTo(parent.end, 8.dp)
                width = Dimension.fillToConstraints
                bottom.linkTo(totalValueee.top)
            },
            style = Roboto14SPTextLightW400Style
        )

        Text(
            text = totalOpportunityCount.toString(),
            modifier = Modifier.constrainAs(totalValueee) {
                // Shares a row with the current-year count for the same reason as the revenue
                // total above.
                top.linkTo(currentYearLabell.bottom)
                start.linkTo(currentYearLabell.end, 10.dp)
                end.linkTo(parent.end, 8.dp)
            },
            style = Roboto14SPTextLightW400Style
        )
    }
}
