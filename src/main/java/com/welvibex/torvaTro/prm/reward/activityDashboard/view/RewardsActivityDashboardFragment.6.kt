package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before SecondaryPointBalanceInfo is first composed; reading an unset
     * lateinit property throws.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    companion object {
        fun newInstance() = RewardsActivityDashboardFragment()
    }

    /**
     * Company point balance row: current and total earned points, with a trailing arrow; tapping
     * anywhere inside the padding calls showPointsBalance.
     */
    @Composable
    private fun SecondaryPointBalanceInfo() {
        // Because clickable comes after padding, the padded margin around the row does not react
        // to taps. heightIn with both bounds Unspecified adds no height limit.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size12dp),
                    bottom = dimensionResource(R.dimen.size16dp))
                .clickable(onClick = { showPointsBalance() })
                .heightIn(min = Dp.Unspecified, max = Dp.Unspecified),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Recomposes this row whenever rewardsModel emits; the value may be null before data
            // arrives, hence the safe calls below.
            val rewardData = dashboardViewModel.rewardsModel.collectAsState()

            // Weight 1 lets the text column take all width left over, which keeps the arrow pinned
            // to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_companyBalanceLabel),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        lineHeight = dimensionResource(id = R.dimen.size20sp).value.sp
                    )
                )
                // A missing current balance still leaves the space and points label, so the text
                // starts with a blank; with current "120" it reads "120 " followed by the label.
                Text(
                    text = (rewardData.value?.overallPoints?.current ?: "") + " " + `$InternalALPlugin`.getStringCompose(
                        R.string.rewards_points),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = dimensionResource(id = R.dimen.size24dp).value.sp,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size30dp).value.sp
                    )
                )
                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.size8dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_totalCompanyPointsLabel),
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontSize = dimensionResource(id = R.dimen.size12sp).value.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            lineHeight = dimensionResource(id = R.dimen.size16dp).value.sp,
                            color = colorResource(id = R.color.color_41494D),
                            textAlign = TextAlign.Center
                        )
                    )
                    // Unlike the balance above, a missing total falls back to "0" rather than
                    // blank, so this line never renders empty.
                    Text(
                        text = rewardData.value?.overallPoints?.totalEarned ?: "0",
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size4dp)),
                        style = TextStyle(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            fontSize = dimensionResource(id = R.dimen.size12sp).value.sp,
                            lineHeight = dimensionResource(id = R.dimen.size16dp).value.sp,
                            color = colorResource(id = R.color.color_41494D),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            Image(
                painter = painterResource(id = R.drawable.icon_arrow_right_activities),
                contentDescription = "Expand arrow icon",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
