package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    /**
     * Must be assigned before any composable here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel
    @Composable
    private fun HistoryTabLayout() {
        // Collected as state so the tab row recomposes whenever the view model publishes a new tab
        // list.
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
     * The fetch takes no tab argument, so the selection is recorded on the view model first;
     * swapping these two calls would load content for the previously selected tab.
     */
    private fun handleTabSelection(it: ActivityHistoryTabs) {
        dashboardViewModel.onDashboardTabSelected(it)
        dashboardViewModel.fetchDashboardTabContent()
    }

    @Composable
    private fun ShowDynamicTabLayout(
        dynamicList: List<ActivityHistoryTabs>,
        onTabClick: (ActivityHistoryTabs) -> Unit
    ) {
        // The highlighted tab comes from view model state, so it changes only after
        // onDashboardTabSelected, not directly on click.
        val selectedDashboardTabType = dashboardViewModel.dashboardSelectedTab.collectAsState()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DynamicTabLayout(
                modifier = Modifier.fillMaxWidth(),
                dynamicList = dynamicList,
                selectedTab = selectedDashboardTabType.value,
                onTabClick = onTabClick
            )
            // Full-width divider drawn under the tabs to separate them from the content.
            HorizontalDivider(
                Modifier
                    .fillMaxWidth(),
                thickness = dimensionResource(id = R.dimen.size1dp),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }

    /**
     * isEarned defaults to true, so callers showing a non-earned entry must pass false explicitly.
     */
    @Composable
    private fun HistoryItemView(
        idText: String,
        dateText: String,
        pointsText: String,
        labelText: String,
        detailText: String,
        isEarned:Boolean = true
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // first row id and date
            RowItemIdAndDate(idText = idText, dateText = dateText)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size8dp)))

            RowItemPointDetails(
               isEarned, pointsText, labelText, detailText
            )

            //Divider added
            HorizontalDivider(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size16dp)),
                thickness = dimensionResource(id = R.dimen.size1dp),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }
}
