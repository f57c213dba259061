package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    companion object {
        fun newInstance() = RewardsActivityDashboardFragment()
    }

    private fun showPointsBalance() {
        myRewardActivity().showPointsBalanceFragment()
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun keyBucket(): String? {
        return null
    }

    @Composable
    private fun RewardsActivityDashboardViewPreview(
        activitiesListViewActivities: State<List<RewardsActivity>>,
        listState: LazyListState
    ) {
        // Fixed section order: expiry alert, points info, activity card, title, history rows, then
        // the button.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.titleBackgroundColor),
            state = listState
        ) {
            // Points expiry alert
            item {
                ShowPointsExpiryAlert()
            }
            // Rewards points info
            item {
                RewardsPointsInfo()
            }

            // Points on activity
            item {
                PointsOnActivityCard(listState)
            }

            // Last transactions title
            item {
                LastTransactionTitle()
            }

            // One row per activity in list order. Reading value here recomposes the list when the
            // state changes. With an empty list the transactions title sits directly above the See
            // all button.
            items(activitiesListViewActivities.value) { activity ->
                HistoryItemView(
                    date = activity.date.toString(),
                    title = activity.title,
                    points = activity.balance.toString(),
                    description = activity.description,
                    status = activity.status,
                    isEarned = activity.isEarned
                )
            }

            item {
                SeeAllButton()
            }
        }
    }


    private fun showLastTransactions() {
        myRewardActivity().showLastTransactionsFragment()
    }

    private fun showPointsOnActivities() {
        myRewardActivity().showPointsOnActivitiesFragment()
    }

    /**
     * Throws if the fragment is detached (activity is null) or hosted by any activity other than
     * MyRewardActivity, so the show* navigation helpers must only run while attached to it.
     */
    private fun myRewardActivity(): MyRewardActivity = activity as MyRewardActivity

}
