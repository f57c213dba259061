package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    /**
     * Must be assigned before any composable here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardViewModel: ActivityDashboardViewModel

    companion object {

        fun newInstance(): RewardsActivityDashboardFragment {
            return RewardsActivityDashboardFragment()
        }
    }

    @Composable
    private fun ActivitiesPieChart(collection: DonutChartDataCollection) {
        // Box stacks its children, so the total is drawn over the chart and both are centred; the
        // Unspecified bounds leave the height unconstrained.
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
            // The chart takes 0.608 of the padded width and stays square, e.g. a 300dp inner width
            // gives about a 182dp donut.
            DonutPieChart(
                donutChartDataCollection = collection,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.608f)
                    .aspectRatio(ratio = 1f),
                context = requireActivity(),
            ) { }
            // Placed after the chart so it is drawn on top, inside the donut hole.
            TotalPointsOnPieChart()
        }
    }

    @Composable
    private fun TotalPointsOnPieChart() {
        // Recomposes whenever totalPoints emits.
        val _totalPoints by dashboardViewModel.totalPoints.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null total is shown as 0; the explicit fontWeight overrides the one in style.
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
}
