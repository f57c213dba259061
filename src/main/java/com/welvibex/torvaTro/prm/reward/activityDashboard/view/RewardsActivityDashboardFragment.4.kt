package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    /**
     * Must be assigned before the first composition, because the composables read it directly and
     * access before assignment throws.
     */
    lateinit var dashboardViewModel: ActivityDashboardViewModel

        @Composable
        private fun ClickableTextWithAction(
            fullText: String,
            clickableText: String
        ) {
            val annotatedString = buildAnnotatedString {
                append(fullText)
                // The line break puts the clickable text on its own line under fullText.
                append("\n")
                // The span uses the same white as the base style, so the underline is the only
                // visual cue that this part is the link.
                withStyle(style = SpanStyle(color = Color.White, textDecoration = TextDecoration.Underline)) {
                    append(clickableText)
                }
            }

            // The sizes are read as Dp through dimensionResource, and their numeric values are
            // then reused as sp.
            val textStyle = TextStyle(
                color = Color.White,
                fontSize = dimensionResource(R.dimen.size14sp).value.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto)),
                lineHeight = dimensionResource(R.dimen.size20sp).value.sp
            )

            BasicText(
                text = annotatedString,
                style = textStyle,
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.size4dp),
                        horizontal = 0.dp
                    )
                    .clickable {
                        // The click handler sits on the whole BasicText, not only on the
                        // underlined span, so a tap anywhere in the full text opens the gift shop.
                        myRewardActivity().startGiftShopHomeFragment(null, true, false)
                    }
            )
        }

    @Composable
    private fun RewardsPointsInfo() {
        // Check if current account is secondary user
        if (dashboardViewModel.isAccountSecondaryUser()) {
            RewardsSecondaryUserPointsInfo()
        } else {
            RewardsPrimaryUserPointsInfo()
        }
    }

    @Composable
    private fun RewardsPrimaryUserPointsInfo() {
        // Padding comes before background, so it acts as an outer margin and the white rounded
        // card is drawn inside it. Bottom is 0 so cards stack without a gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp),
                    bottom = 0.dp
                )
                .background(
                    color = Color.White,
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(R.dimen.size16dp)
                    )
                )
        ) {
            // Points Information Row (Clickable)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showPointsBalance() }
                    .heightIn()
                    .padding(
                        horizontal = dimensionResource(R.dimen.size16dp),
                        vertical = dimensionResource(R.dimen.size20dp)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left Section
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted parent row takes the remaining width, which keeps the arrow
                    // pinned to the end.
                    PrimaryPointBalanceInfo()
                }

                // Right arrow icon
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right_activities),
                    contentDescription = "Expand arrow icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.size16dp))
                )
            }
        }
    }

    companion object {
        /**
         * Returns [RewardsActivityDashboardFragment] instance object
         */
        fun newInstance(): RewardsActivityDashboardFragment =
            RewardsActivityDashboardFragment()
    }
}
