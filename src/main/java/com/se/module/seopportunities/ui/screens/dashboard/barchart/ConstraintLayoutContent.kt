/*
 * Lays out a two-part summary card in a ConstraintLayout: revenue for the current year and in
 * total, a divider, then the current-year and total counts of opportunities passed to a partner.
 * Each composition marks the content as recomposed and rebuilds every constraint from a reset
 * scope. After the composition it snapshots the resulting constraint set. The first snapshot
 * becomes both the start and end state, and later snapshots go out through the channel.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.Roboto14SPTextLightW400Style
import com.se.module.seopportunities.ui.theme.SEColorTabDivider
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import kotlinx.coroutines.channels.Channel

/**
 * Composable lambda used as layout content; start and end are shared with whoever reads the
 * channel, and both stay null until the first composition has committed.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val currentYearValue: String,
    private val dirty: Int,
    private val totalValue : String,
    private val currentYearOpportunityCount: Int,
    private val totalOpportunityCount: Int
) : @Composable () -> Unit {
    /**
     * Runs on every composition: marks the tracker, fixes the composition source, rebuilds the
     * constraints, then schedules the snapshot effect.
     */
    @Composable
    override fun invoke() {

        // Setting recomposition marker
        contentTracker.value = Unit

        // On first composition the source is the content itself
        if (compositionSource.value == CompositionSource.Unknown) {
            // Only the first pass sets this; once the source is Content or anything else already
            // set, later passes leave it unchanged.
            compositionSource.value = CompositionSource.Content
        }

            // Clears the previous pass's constraints so the references created below describe only
            // this pass rather than piling onto the last one.
            scope.reset()

        with(scope) {
            // Destructuring binds by position, so reordering these names silently swaps which
            // composable each constraint block targets.
            val (
                titleSeOppTextLblId,
                curYrTxtId,
                totalTextLblId,
                currrentYearSeOppTextValId,
                totaValueTxtId,
                divder,oppPassedTextLblId,oppPassedCurrentYearLblId,oppPassedCurrentYearValId,
                oppRevenueTotalLblId,oppRevenueTotalValId) =
                createRefs()


                        // Section heading pinned to the parent's top-left corner.
                        Text(
                            modifier = Modifier.constrainAs(
                                titleSeOppTextLblId
                            ) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            },
                            text = stringResource(id = R.string.seopportunities_revenue),
                            style =  Roboto14SPTextLightW400Style.copy(color=SEColorTextStandard, fontWeight = FontWeight.W500) )


            Text( text = stringResource(R.string.seopportunities_current_year),
            modifier = Modifier.constrainAs(curYrTxtId){
            top.linkTo(titleSeOppTextLblId.bottom)
            start.linkTo(parent.start)
            // Ending at the value's start lets fillToConstraints stretch the label up to the
            // value, so a long label wraps instead of running under it.
            end.linkTo(currrentYearSeOppTextValId.start)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            },
                style =   Roboto14SPTextLightW400Style
            )
        // Shares the label's top and hugs the parent's right edge, so both sit on one row.
        Text( text=currentYearValue,
            modifier = Modifier.constrainAs(currrentYearSeOppTextValId){
                top.linkTo(curYrTxtId.top)
                end.linkTo(parent.end)
            },
            style =   Roboto14SPTextLightW400Style )
            Text( text=stringResource(R.string.seopportunities_total),
            modifier = Modifier.constrainAs(totalTextLblId){
            top.linkTo(curYrTxtId.bottom)
            start.linkTo(parent.start)
                // Keeps a 10dp gap between the label and the total value.
                end.linkTo(totaValueTxtId.start,10.dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            },
                style =   Roboto14SPTextLightW400Style )
            Text( text=totalValue,
            modifier = Modifier.constrainAs(totaValueTxtId){
            // Anchored to the same current-year label as the total label, so the second row's
            // label and value start at the same height.
            top.linkTo(curYrTxtId.bottom)
            end.linkTo(parent.end)
            },
                style =   Roboto14SPTextLightW400Style )

            // Full-width separator placed under the total value, closing the revenue section.
            Divider(  modifier = Modifier
                .constrainAs(divder) {
                    width = Dimension.fillToConstraints
                    top.linkTo(totaValueTxtId.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = SEColorTabDivider)

            Text( text=stringResource(R.string.seopportunities_opportunities_passed_to_partner),
            modifier = Modifier.constrainAs(oppPassedTextLblId){
            // The opportunities section stacks below the divider, so moving the divider moves
            // everything after it.
            top.linkTo(divder.bottom)
                start.linkTo(parent.start)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
                style = Roboto14SPTextLightW400Style.copy(color=SEColorTextStandard, fontWeight = FontWeight.W500) )

            Text( text=stringResource(R.string.seopportunities_current_year),
            modifier = Modifier.constrainAs(oppPassedCurrentYearLblId){
            top.linkTo(oppPassedTextLblId.bottom)
            start.linkTo(parent.start)
            end.linkTo(oppPassedCurrentYearValId.start,10.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
                style =   Roboto14SPTextLightW400Style )
            // The count is shown as a plain integer, for example 7 becomes "7", with no grouping
            // or formatting.
            Text( text=currentYearOpportunityCount.toString(),
            modifier = Modifier.constrainAs(oppPassedCurrentYearValId){
            top.linkTo(oppPassedTextLblId.bottom)
            end.linkTo(parent.end)
            },
                style =   Roboto14SPTextLightW400Style )
            Text( text=stringResource(R.string.seopportunities_total),
            modifier = Modifier.constrainAs(oppRevenueTotalLblId){
            // Adds 5dp of spacing above the last row's label.
            top.linkTo(oppPassedCurrentYearLblId.bottom,margin = 5.dp)
            start.linkTo(parent.start)
                end.linkTo(oppRevenueTotalValId.start,margin = 5.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
                style =   Roboto14SPTextLightW400Style )
            Text( text=totalOpportunityCount.toString(),
            modifier = Modifier.constrainAs(oppRevenueTotalValId){
            // The value sits at the right edge, and its top follows the current-year label.
            top.linkTo(oppPassedCurrentYearLblId.bottom)
            end.linkTo(parent.end)
            },
                style =   Roboto14SPTextLightW400Style )
        }

        // SideEffect runs after each composition is committed; remember keyed on scope and channel
        // reuses one lambda until either changes.
        SideEffect(
            effect = remember(scope, channel) {
                {
                    // Cloning takes a snapshot, so the next reset and rebuild of the scope do not
                    // change a set already stored or sent. On the first pass start and end become
                    // this set; on the second pass both are set, so the snapshot is sent with
                    // trySend, which does not suspend inside the effect.
                    val set = RawConstraintSet(scope.containerObject.clone())
                    // This can already be not null if CLContent has been recomposed
                    if (start.value != null && end.value != null) {
                        // Sending only if both sets are not null
                        channel.trySend(set)
                    } else {
                        // First constraint set becomes the start state
                        start.value = set
                        // Also update end state
                        end.value = start.value
                    }
                }
            }
        )
    }


}
