package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before ShowPointsExpiryAlert is composed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    // Expiry alert banner: reads the dashboard state flows and draws the
    // expiring points message with a redeem action and a close button.
    @Composable
    private fun ShowPointsExpiryAlert() {
        // collectAsState subscribes to each flow, so any new value recomposes the banner.
        val isExpiryBannerVisible by dashboardViewModel.isExpiryBannerVisible.collectAsState()
        val rewardsModel by dashboardViewModel.rewardsModel.collectAsState()
        val expireInDays by dashboardViewModel.expireInDays.collectAsState()


        // The close button sets this flag to false, which removes the whole banner on the next
        // recomposition.
        if (isExpiryBannerVisible) {
            // Null or zero expiring points hide the banner even when the flag is true. A missing
            // model, missing overall points or missing value all end up null here.
            val expiringPoints = rewardsModel?.overallPoints?.expiringPoints?.toInt()

            if (expiringPoints != null && expiringPoints > 0) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.color_0075A3))
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.size16dp),
                                vertical = dimensionResource(id = R.dimen.size8dp)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1f gives the text all width left after the spacer and close icon,
                        // so long labels wrap instead of pushing the icon off the row.
                        Column(
                            modifier = Modifier
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The branch order matters. Zero has to be tested before the general
                            // non-null case, or a same-day expiry would get the days label. The
                            // label prints the points value from the model as stored, not the Int
                            // used in the check above.
                            val pointsExpireLabel: String = when {
                                expireInDays == 0 -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireTodayLabel
                                        )
                                    }"
                                }
                                expireInDays != null -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireDaysLabel
                                        )
                                    } ${expireInDays?.toString()} 2132020072"
                                }
                                else -> {
                                    "${rewardsModel?.overallPoints?.expiringPoints} ${
                                        `$InternalALPlugin`.getStringNoDefaultValue(
                                            this@RewardsActivityDashboardFragment,
                                            R.string.mysa_rewards_activity_dashboard_pointsExpireOnLabel
                                        )
                                    } ${
                                        dashboardViewModel.formatExpiryDate(
                                            rewardsModel?.overallPoints?.expirationDate
                                        )
                                    }"
                                }
                            }



                            val reedemPointsLabel: String =
                                `$InternalALPlugin`.getStringNoDefaultValue(
                                    this@RewardsActivityDashboardFragment,
                                    R.string.mysa_rewards_activity_dashboard_reedemPointsLabel
                                )


                            ClickableTextWithAction(
                                pointsExpireLabel,
                                reedemPointsLabel,
                            )
                        }

                        // This keeps a 4dp gap so the close icon never touches the text.
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size4dp)))

                        // The 16dp x offset moves the icon into the row's end padding.
                        Image(
                            painter = painterResource(id = R.drawable.icon_expiry_banner_close),
                            contentDescription = "Close icon",
                            modifier = Modifier
                                .clickable {
                                    // Close the banner
                                    dashboardViewModel.updateBannerVisibleState(false)
                                }
                                .offset(
                                    x = dimensionResource(id = R.dimen.size16dp),
                                )
                        )
                    }
                }
            }
        }
    }

}
