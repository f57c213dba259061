package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    // Empty state of the invoice list: a centered description and a button that opens the invoice upload.
    @Composable
    private fun EmptyInvoiceView() {
        // The Box's weight(1f) takes whatever height the outer Column leaves after the button
        // Column, so the description stays centred in that space and the upload button sits below
        // it at the bottom. The weight only has an effect while this Column is measured with a
        // bounded height.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start, content = {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.size24dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Title and description are resolved through `$InternalALPlugin` rather than
                    // stringResource, so they come from the same lookup as the button label.
                    EmptyViewDescription(
                        title = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoInvoiceTitle),
                        description = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
                    )
                }
                Column(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.size16dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        RewardsGreenButton(
                            text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenUploadInvoiceTitle),
                            onButtonClick = {
                                myRewardActivity().showUploadInvoice(true)
                            }
                        )
                    })
            })
    }
}
