package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Factory with no arguments, so a new instance carries no state of its own.
         */
        fun newInstance(): RewardsActivityDashboardFragment =
            RewardsActivityDashboardFragment()
    }

    // Empty-history view: the message, an optional primary button and an optional secondary button.
    @Composable
    private fun EmptyHistoryView(
        message: String,
        primaryText: String?,
        secondaryText: String?,
        onPrimaryClick: () -> Unit
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 55dp side insets narrow the message column so longer text wraps into a centred
            // block.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.size55dp),
                        top = dimensionResource(id = R.dimen.size16dp),
                        end = dimensionResource(id = R.dimen.size55dp),
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.size16dp)
                    ),
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.textsize16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    textAlign = TextAlign.Center
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.size16dp),
                        top = dimensionResource(id = R.dimen.size8dp),
                        end = dimensionResource(id = R.dimen.size16dp),
                        bottom = dimensionResource(id = R.dimen.size16dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null text omits the button entirely, but an empty string still shows an empty
                // button.
                if (primaryText != null) {
                    PrimaryButton(text = primaryText, onClick = { onPrimaryClick() })
                }

                if (secondaryText != null) {
                    // This 8dp gap appears only with the secondary button, so a lone primary
                    // button has no trailing space.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.size8dp))
                    )
                    // Unlike the primary button, this one ignores the caller's callbacks and
                    // always calls showDiscoverRewardsScreenFromHowToEarnButton() on
                    // myRewardActivity().
                    SecondaryButton(
                        text = secondaryText,
                        onClick = {
                            myRewardActivity().showDiscoverRewardsScreenFromHowToEarnButton()
                        }
                    )
                }
            }
        }
    }

}
