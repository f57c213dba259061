package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    /**
     * Read by every composable below, so it must be assigned before they compose; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    companion object {
        fun newInstance(): RewardsActivityDashboardFragment {
            return RewardsActivityDashboardFragment()
        }
    }

    @Composable
    private fun PointsOnActivityCard(state: LazyListState) {
        // Padding comes before background, so the white rounded card is inset 16dp at start, top
        // and end but not at the bottom. The Unspecified bounds on heightIn leave the height
        // unconstrained.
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
                // The chart redraws whenever this state changes. A null list still draws the chart
                // with an empty collection, items with null points are dropped, and null colors or
                // names are passed on as empty strings.
                val activities = dashboardViewModel.filteredActivities.collectAsState()

                // Only activities with positive points are shown in the chart
                activities.value?.mapNotNull { activity ->
                    activity.points?.toInt()?.takeIf { points ->
                        points > 0
                    }?.let { points ->
                        DonutChartData(
                            value = points,
                            colorHex = activity.color.orEmpty(),
                            name = activity.name.orEmpty()
                        )
                    }
                }.let { listOfDonutChartData ->
                    ActivitiesPieChart(
                        collection = DonutChartDataCollection(
                            collection = listOfDonutChartData.orEmpty()
                        )
                    )
                }
                // The scroll state comes from the caller, so the list position is kept by the
                // caller rather than here.
                ActivitiesListView(
                    state = state
                )
            }
        }
    }

    @Composable
    private fun PointsOnActivityTitle() {
        // Clickable sits before padding, so the padded area is also part of the touch target.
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
            // Every value other than true falls through to the default label.
            val pointsOnActivityLabel = when (dashboardViewModel.isAccountSecondaryUser) {
                true -> {
                    `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_secondaryPointsOnActivityLabel)
                }

                else -> {
                    `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_pointsOnActivitiesTitle)
                }
            }
            // The explicit weight 600 takes precedence over the Normal weight in the style. The
            // 16dp and 20sp resource values are reused as sp numbers, so the text follows the
            // user's font scale.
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
            // Offset moves the icon down 4dp when drawn without changing the row's measured
            // height.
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
        // This divider is emitted after the row into the caller's Column. Padding before
        // background keeps the 1dp line 16dp from each side.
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
}
