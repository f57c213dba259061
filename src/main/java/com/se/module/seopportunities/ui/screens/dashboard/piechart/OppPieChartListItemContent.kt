/*
 * Composes one legend row of the pie chart inside a ConstraintLayout scope: a colored dot, the
 * item's key with an optional tooltip icon, its value at the end edge, and a row of sub-item
 * key/value pairs beneath the key. Each invocation writes the shared content tracker, claims the
 * composition source if it is still unknown, resets the scope and creates fresh references before
 * emitting children. After composition, a side effect snapshots the scope's constraints into the
 * shared start and end states or, once both are set, sends the snapshot through the channel.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.RawConstraintSet
import com.se.module.seopportunities.ui.composables.tooltip.SEOpportunitiesTooltipPopup
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import kotlinx.coroutines.channels.Channel

@OptIn(
    ExperimentalMotionApi::class,
    InternalComposeApi::class,
    ExperimentalComposeApi::class
)
/**
 * Carries the layout state shared with the enclosing ConstraintLayout (tracker, composition
 * source, scope, channel, start and end sets) together with the item data and tooltip visibility,
 * and renders them when invoked.
 */
internal class OppPieChartListItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val pieChartDataItem: PieChartDataItem,
    private val isTooltipVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Writing the state on each composition notifies anything reading it that content
        // recomposed; the Unit value carries no data.
        contentTracker.value = Unit

        // Only moves from Unknown to Content; any source already set is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        with(scope) {
            // Reset clears the references from the previous pass, so createRefs hands out a fresh
            // set in the same order each time.
            reset()
            val (colorIndicatorRef, columnRef, rowRef, investedAmountTxtRef) = createRefs()

            // A 10dp circular dot in the item's color, centered vertically on the key row;
            // remember keyed on columnRef reuses the constraint object while that reference is
            // unchanged.
            Box(
                modifier = Modifier
                    .constrainAs(
                        colorIndicatorRef,
                        remember(columnRef) { OppPieChartListItemConstrainKeyText(columnRef) }
                    )
                    .background(pieChartDataItem.color, CircleShape)
                    .size(10.dp)
            )

            // The key row spans from the dot's end to the value text's start, and
            // fillToConstraints sizes its width to that gap, so the key shares the line with the
            // value.
            Row(
                modifier = Modifier
                    .constrainAs(columnRef) {
                        start.linkTo(colorIndicatorRef.end)
                        end.linkTo(investedAmountTxtRef.start)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = pieChartDataItem.dataItem.key,
                    style = TextStyle(
                        color = SEColorTextStandard,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = RobotoFontFamily,
                        textAlign = TextAlign.Left
                    )
                )

                // The 4dp spacer and the info icon appear only when shouldInfoIconVisible is true;
                // the tooltip shows the past-due message, has an empty dismiss icon and is shown
                // or hidden through the shared isTooltipVisible state.
                pieChartDataItem.dataItem.takeIf {
                    it.shouldInfoIconVisible
                }?.let {
                    Spacer(modifier = Modifier.width(4.dp))
                    SEOpportunitiesTooltipPopup(
                        toolTipContent = stringResource(com.se.module.seopportunities.R.string.seopportunities_tooltip_msg_for_past_due),
                        isPopUpVisible = isTooltipVisible,
                        dismissIcon = {}
                    ) {
                        OppPieChartListItemTooltipContent(isTooltipVisible)
                    }
                }
            }

            // The value is anchored to the parent's end and top, which also provides the end bound
            // for the key row.
            Text(
                text = pieChartDataItem.dataItem.value,
                modifier = Modifier
                    .constrainAs(investedAmountTxtRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                style = TextStyle(
                    color = SEColorTextStandard,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = RobotoFontFamily
                )
            )

            // The sub-item row sits under the key row and is aligned to its start; with no end
            // constraint or width dimension, it takes its content's size.
            Row(modifier = Modifier
                .constrainAs(rowRef) {
                    start.linkTo(columnRef.start)
                    top.linkTo(columnRef.bottom)
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each sub-item adds its key, weighted 1f, followed by its value at wrapped size;
                // an empty dataItems list leaves this row with no children.
                pieChartDataItem.dataItems.forEach {
                    Text(
                        text = it.key,
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = SEColorTextLight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = RobotoFontFamily
                        )
                    )
                    Text(
                        text = it.value,
                        modifier = Modifier.wrapContentSize(),
                        style = TextStyle(
                            color = SEColorTextLight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = RobotoFontFamily
                        )
                    )
                }

            }
        }

        // Runs after every successful composition; the callback is remembered only per scope and
        // channel, so the start and end states it holds are those from the first composition with
        // that pair.
        SideEffect(remember(scope, channel) { OppPieChartListItemSideEffect(scope, start, end, channel) })
    }
}
