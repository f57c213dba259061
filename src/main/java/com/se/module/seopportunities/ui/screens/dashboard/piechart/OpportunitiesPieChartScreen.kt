/*
 * Renders the opportunities dashboard half pie chart. The public composable gets a
 * PieChartScreenViewModel through the module factory, fires tracking once, pushes the latest
 * cockpit data into it and hands off to a private overload. That overload collects the view
 * model's UI state and turns it into three chart items: open, past due and closed. It lays out a
 * label, the total count, the chart and a details list in one ConstraintLayout. The same item list
 * feeds the chart entries, the chart colors and the list rows, so each new state redraws all of
 * them together.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.dashboard.CockPitDataItem
import com.se.module.seopportunities.ui.composables.charts.HalfPieChart
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorPieChartClosed
import com.se.module.seopportunities.ui.theme.SEColorPieChartOpen
import com.se.module.seopportunities.ui.theme.SEColorPieChartPastDue
import com.se.module.seopportunities.ui.theme.SEColorPieChartTotalOppLabel
import com.se.module.seopportunities.ui.theme.SEColorTabDivider
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

@Composable
fun OpportunitiesPieChartScreen(cockPitData: List<CockPitDataItem>) {
    // viewModel() keeps the instance scoped to the current ViewModelStoreOwner, so the factory
    // lambda builds a PieChartScreenViewModel only when none exists yet, and later recompositions
    // reuse that instance.
    val viewModel: PieChartScreenViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory {
            PieChartScreenViewModel()
        }
    )
    // Tracking runs once when this composable first appears; the data update sits in the
    // composition body, so it runs on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPieChart()
    }
    viewModel.updateCockPitData(cockPitData)
    // Named viewModel argument selects the private overload, which works from the view model's
    // state rather than from the raw cockpit list.
    OpportunitiesPieChartScreen(viewModel = viewModel)

}

@Composable
private fun OpportunitiesPieChartScreen(viewModel: PieChartScreenViewModel) {
    // collectAsState subscribes to the view model's state flow. Reading .value below makes this
    // composable recompose whenever a new state is emitted.
    val pieChartScreenUiState =
        viewModel.pieChartScreenUiState.collectAsState()

    // Rebuilt on every recomposition, because it reads string resources and the current state
    // snapshot.
    val items =
        getChartDataItems(pieChartScreenUiState = pieChartScreenUiState.value)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // One reference per child, used below to stack label, total, chart and list vertically.
        val (
            totalOppText,
            totalOpportunityValue,
            halfPieChart,
            pieChartDetailsList
        ) = createRefs()
        Text(
            text = stringResource(id = R.string.seopportunities_total_opportunities),
            modifier = Modifier
                .constrainAs(totalOppText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            style = TextStyle(
                color = SEColorPieChartTotalOppLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = NunitoFontFamily
            )
        )
        // The total is shown as the plain number held in the state, with no formatting.
        Text(
            text = pieChartScreenUiState.value.totalOpportunity.toString(),
            modifier = Modifier
                .constrainAs(totalOpportunityValue) {
                    top.linkTo(totalOppText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            style = TextStyle(
                color = SEColorTextStandard,
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                fontFamily = NunitoFontFamily
            )
        )
        // Entries and colors are both computed from the same items list that the details rows
        // below use.
        val entries = viewModel.getPieChartEntries(pieChartDataItems = items)
        val colors = viewModel.getPieChartColors(pieChartDataItems = items)
        // Only top and start are constrained, so the chart keeps its own size and sits at the left
        // edge instead of stretching across the parent.
        HalfPieChart(
            entries = entries,
            colors = colors,
            modifier = Modifier.constrainAs(halfPieChart) {
                top.linkTo(totalOpportunityValue.bottom, margin = 10.dp)
                start.linkTo(parent.start)
            }
        )

        // The large top margin leaves room for the half pie chart above the list
        Column(modifier = Modifier
            .constrainAs(pieChartDetailsList) {
                top.linkTo(totalOpportunityValue.bottom, margin = 150.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }) {
            items.forEachIndexed { index, data ->
                OppPieChartListItem(pieChartDataItem = data)
                // A divider is drawn only between rows. With the three items, rows 0 and 1 each
                // get one and the last row gets none, which gives two dividers.
                if (index < items.lastIndex) {
                    Divider(
                        color = SEColorTabDivider
                    )
                }
            }
        }
    }

}

@Composable
private fun getChartDataItems(pieChartScreenUiState: PieChartScreenUiState): List<PieChartDataItem> {
    // In the open item, the pipeline label gets the currency code in parentheses when one is set.
    // For example, "EUR" appends " (EUR)", and an empty code leaves the label bare. The amount
    // shows "0" whenever totalOpportunity is 0 or negative, whatever openPipleLineAmount holds.
    return listOf(
        PieChartDataItem(
            dataItem = DataItem(
                stringResource(id = R.string.seopportunities_overview_open),
                pieChartScreenUiState.openOpportunity.toString()
            ), color = SEColorPieChartOpen,
            dataItems = listOf(
                DataItem(
                    stringResource(id = R.string.seopportunities_open_pipeline_amount)
                            + if (pieChartScreenUiState.currencyCode.isNotEmpty()) " (${pieChartScreenUiState.currencyCode})" else "",
                    if (pieChartScreenUiState.totalOpportunity > 0) pieChartScreenUiState.openPipleLineAmount else "0"
                )
            )
        ),
        PieChartDataItem(
            dataItem = DataItem(
                stringResource(id = R.string.seopportunities_past_due),
                pieChartScreenUiState.pastDueOpportunity.toString(), true
            ), color = SEColorPieChartPastDue
        ),
        PieChartDataItem(
            dataItem = DataItem(
                stringResource(id = R.string.seopportunities_overview_closed),
                pieChartScreenUiState.closedOpportunity.toString()
            ), color = SEColorPieChartClosed
        )
    )
}
