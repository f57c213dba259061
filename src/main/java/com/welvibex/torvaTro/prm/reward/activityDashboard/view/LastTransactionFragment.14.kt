package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    // Shown when there are no redemptions yet: a centered message with actions below it.
    @Composable
    private fun EmptyRedemptionView() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives this box all the height the outer Column has left once the action
            // column is measured, so the message centers in the free space and the actions stay at
            // the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                contentAlignment = Alignment.Center
            ) {
                EmptyViewDescription(
                    title = stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenNoRedemptionTitle),
                    description = stringResource(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
                )
            }
            // Unweighted, so it keeps only its own height, and that height is taken away from the
            // space the message box above can use.
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.size16dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RewardsGreenButton(
                    title = stringResource(R.string.giftshop_catalog_title),
                    onClick = { myRewardActivity().startGiftShopHomeFragment(
                        null, true, false
                    ) }
                )
                // Keeps an 8dp gap between the two actions.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.size8dp)))
                RewardsBlueTextView(
                    title = stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                    onClick = { myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton() }
                )
            }
        }
    }
    
}
