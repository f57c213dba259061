package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    companion object {
        fun newInstance(): RewardsActivityDashboardFragment {
            return RewardsActivityDashboardFragment()
        }
    }

    /**
     * Must be assigned before any composable below runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardViewModel: ActivityDashboardViewModel

    @Composable
    private fun PrimaryPointBalanceInfo() {
        // Recomposes this block whenever the view model emits a new rewards model.
        val rewardPointsModel = dashboardViewModel.rewardsModel.collectAsState()

        Image(
            painter = painterResource(id = R.drawable.ic_rewards),
            contentDescription = "Reward icon",
            contentScale = ContentScale.Fit
        )

        // The width only separates the icon and text when the caller places these in a Row.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size8dp)))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fragment.getString needs an attached context and throws IllegalStateException when
            // the fragment is detached.
            Text(
                text = getString(R.string.mysa_rewards_activity_dashboard_youHaveLabel),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    lineHeight = dimensionResource(R.dimen.size20sp).value.sp
                )
            )
            Text(
                text = (rewardPointsModel.value?.overallPoints?.current
                    ?: "") + " " + stringResource(R.string.rewards_points),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size24dp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size30dp).value.sp
                )
            )
        }
    }

    @Composable
    fun RewardsSecondaryUserPointsInfo() {
        // Padding comes before background, so the white rounded card is inset 16dp on start, top
        // and end and sits flush at the bottom.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.size16dp),
                top = dimensionResource(R.dimen.size16dp),
                end = dimensionResource(R.dimen.size16dp),
                bottom = 0.dp
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size16dp))
            )

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            SecondaryPointBalanceInfo()
        }
    }

}
