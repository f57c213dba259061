package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    @Composable
    private fun EmptyTransactionView(title: String, description: String) {
        Column {
            // weight(1f) gives this Box the height left after the spacer and link column are
            // measured, so the text is centred in the free space and the link stays pinned to the
            // bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                contentAlignment = Alignment.Center
            ) {
                EmptyViewDescription(title, description)
            }
            Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.size8dp)))

            Column(modifier = Modifier.padding(dimensionResource(R.dimen.size16dp))) {
                // The link stays visible below the empty message.
                RewardsBlueTextView(
                    text = stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                    onClick = {
                        myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton()
                    }
                )
            }
        }
    }

    @Composable
    private fun EmptySearchResult() {
        Column {
            // With no sibling to share the Column, fillMaxSize lets the Box take the whole area,
            // so the icon view is centred on the full screen, not just at the top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(com.se.module.seequotev2.R.dimen.dp_24)),
                contentAlignment = Alignment.Center,
            ) {
                EmptyViewWithBackgroundIcon(
                    title = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenSearchTitle),
                    description = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenSearchDescription),
                    emptyIcon = painterResource(id = R.drawable.icon_search_no_result_bg),
                    titleIcon = painterResource(id = R.drawable.icon_action_search_stroke)
                )
            }
        }
    }
}
