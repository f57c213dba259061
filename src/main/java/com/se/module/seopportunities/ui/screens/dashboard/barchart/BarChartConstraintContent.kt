/*
 * Draws a dashboard revenue card as the content of a ConstraintLayout. It places a heading at the
 * top, then either a revenue total with a "more info" link or an empty-state image with a message,
 * and a bar chart in both cases. Each composition first writes contentTracker and
 * compositionSource and resets the shared ConstraintLayoutScope. It then creates fresh refs and
 * ends by scheduling a ConstraintSideEffectAction that receives the scope, start, end and channel.
 * The value in selectedIndexDelegate decides which series the view model returns and which marker
 * view the chart gets.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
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
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.github.mikephil.charting.components.MarkerView
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.composables.charts.BarChart
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.labelColor
import com.se.module.seopportunities.ui.theme.H6TextStyle
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.Roboto14SPTextLightW400Style
import kotlinx.coroutines.channels.Channel

/**
 * Takes its layout state and delegates from the caller so that invoke can run as the layout's
 * content; it keeps no state of its own beyond these fields.
 */
class BarChartConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val barChartScreenViewModel: BarChartScreenViewModel,
    private val uiStateDelegate: State<*>,
    private val context: Context,
    private val selectedIndexDelegate: MutableIntState,
    private val gestureStartedDelegate: MutableState<Boolean>,
    private val showBottomSheetDelegate: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs on every composition of this content, before any ref or child is created.
        contentTracker.value = Unit
        // Only moves compositionSource from Unknown to Content; any other value already set is
        // left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Reset comes before createRefs so that refs and constraints from the previous pass do not
        // carry into this one.
        scope.reset()

        // All six refs are created each time, but only some are used in one pass, because the
        // revenue and link elements and the empty-state elements exclude each other.
        val (headingRef, revenueRef, emptyStateIconRef, emptyStateTextRef, chartRef, moreInfoRef)
                = scope.createRefs()

        // uiState is read once here, and every branch below works from this same value.
        val uiState = uiStateOf(uiStateDelegate = uiStateDelegate)

        val headingModifier = with(scope) {
            Modifier.constrainAs(headingRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }

        // Text Composable
        val headingText = stringResource(R.string.seopportunities_revenue) + ", " +
            uiState.lastAndCurrentYear

        // The heading is shown whether or not the empty state applies, so the other elements can
        // hang off headingRef.
        Text(text = headingText,
            modifier = headingModifier,
            color = labelColor,
            style = H6TextStyle)

        // The revenue total is shown only when data is present; it sits under the heading and is
        // aligned to the parent's start.
        if (!uiState.showEmptyState) {
            val revenueModifier = with(scope) {
                Modifier.constrainAs(revenueRef) {
                    top.linkTo(headingRef.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
            }

            // Text Composable
            val revenueText = buildAnnotatedString {
                // Currency code and compact total share size, weight and family and differ only in
                // color; the single space appended between them keeps them apart.
                withStyle(SpanStyle(color = SEColorTextLight, fontSize = 20.sp, fontWeight = FontWeight.W600, fontFamily = NunitoFontFamily)) {
                    append(uiState.currencyCode)
                }

                append(" ")

                withStyle(SpanStyle(color = SEColorTextStandard, fontSize = 20.sp, fontWeight = FontWeight.W600, fontFamily = NunitoFontFamily)) {
                    append(uiState.totalRevenueForLast13MonthsCompact)
                }
            }

            Text(text = revenueText,
                modifier = revenueModifier)
        }

        // Exactly one of this block and the revenue block runs, since both test showEmptyState
        // with opposite results.
        if (uiState.showEmptyState) {
            // The constraint object is remembered with the ref it links to as the key, so a new
            // object is built only when that ref changes.
            val emptyStateIconModifier = with(scope) {
                Modifier.constrainAs(emptyStateIconRef,
                    remember(headingRef) { EmptyStateImageConstraint(headingRef) })
            }

            // Image Composable
            val painter = painterResource(id = R.drawable.seopportunities_ic_barchart_empty_state)

            Image(painter = painter,
                contentDescription = "",
                modifier = emptyStateIconModifier,
            )

            // The text is linked to the icon's ref, and padding comes after constrainAs, so the
            // 6dp is applied inside the constrained bounds.
            val emptyStateTextModifier = with(scope) {
                Modifier.constrainAs(emptyStateTextRef,
                    remember(emptyStateIconRef) { EmptyStateTextConstraint(emptyStateIconRef) })
            }.padding(6.dp)

            // Text Composable
            val emptyStateText = stringResource(R.string.seopportunities_barchart_empty_state_text)

            Text(text = emptyStateText,
                modifier = emptyStateTextModifier,
                textAlign = TextAlign.Center,
                style = Roboto14SPTextLightW400Style)
        }

        // Both marker views are rebuilt only when their revenue data changes; line 160 only picks
        // between them.
        val annualBarChartMarkerView = remember(uiState.last13MonthRevenueData) {
            AnnualBarChartMarkerView(
                context = context,
                layoutToBeUsed = R.layout.seopportunities_annual_marker_view,
                revenueData = uiState.last13MonthRevenueData
            )
        }

        val quarterlyBarChartMarkerView = remember(uiState.quarterlyRevenueData) {
            QuarterlyBarChartMarkerView(
                context = context,
                layoutToBeUsed = R.layout.seopportunities_quarterly_marker_view,
                revenueData = uiState.quarterlyRevenueData
            )
        }

        // Index 0 selects the annual marker, and any other index, such as 1, falls back to the
        // quarterly one.
        val barChartMarkerView: MarkerView = if (selectedIndexDelegate.intValue == 0) annualBarChartMarkerView else quarterlyBarChartMarkerView

        // Entries, labels and colors are all fetched with the same index so that they describe one
        // series; they are fetched again on each composition rather than remembered.
        val barEntries = barChartScreenViewModel.getBarEntries(selectedIndexDelegate.intValue)

        val chartLabels = barChartScreenViewModel.getChartLabels(selectedIndexDelegate.intValue)

        val barColors = barChartScreenViewModel.getBarColors(selectedIndexDelegate.intValue)

        val showEmptyState = uiState.showEmptyState

        // The constraint is keyed on the State object rather than its value, so it is rebuilt only
        // when a different State instance is passed. The gesture actions given to the chart below
        // have no remember keys, so each keeps the delegate it was first built with.
        val chartModifier = with(scope) {
            Modifier.constrainAs(chartRef,
                remember(uiStateDelegate) { UiStateChangeConstraint(uiStateDelegate) })
        }

        // BarChart Composable
        BarChart(
            barEntries,
            chartLabels,
            barColors,
            showEmptyState,
            chartModifier,
            barChartMarkerView,
            remember { GestureStartedAction(gestureStartedDelegate = gestureStartedDelegate) },
            remember { GestureEndedAction(gestureStartedDelegate = gestureStartedDelegate) }
        )

        // The link appears only with data and is placed below the chart through chartRef.
        if (!uiState.showEmptyState) {
            // The clickable modifier is added after constrainAs, so the click area matches the
            // constrained text.
            val moreInfoModifier = with(scope) {
                Modifier.constrainAs(moreInfoRef,
                    remember(chartRef) { BelowBarChartConstraint(chartRef) })
            }.clickable(onClick = remember { MoreInfoClickAction(showBottomSheetDelegate = showBottomSheetDelegate) })

            // Text Composable
            val moreInfoText = stringResource(id = R.string.seopportunities_more_info)

            // The link style is built again on each composition; it is not remembered.
            val moreInfoTextStyle = TextStyle(
                color = SEColorLink,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = NunitoFontFamily)

            Text(text = moreInfoText,
                modifier = moreInfoModifier,
                textAlign = TextAlign.Center,
                style = moreInfoTextStyle)
        }

        // Only scope and channel are remember keys, so new start or end states passed later do not
        // rebuild the action.
        val constraintSideEffectAction = remember(scope, channel) {
            ConstraintSideEffectAction(
                constraintLayoutScope = scope,
                contentComposedDelegate = start,
                contentReadyDelegate = end,
                recomposeChannelDelegate = channel,
            )
        }

        // SideEffect runs after each composition that is applied, so the action sees the
        // constraints registered during this pass.
        SideEffect(constraintSideEffectAction)
    }
}
