package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    companion object {
        fun newInstance() = RewardsActivityDashboardFragment()
    }

    /**
     * The gradient's startY and endY are in pixels, not dp. It goes from 30% white to full white
     * over the first 30 px, and the default clamp mode keeps it solid white below that.
     */
    @Composable
    private fun FadingGradientBox(shifted: Boolean, offsetY: Float) {
        /**
         * A box with a fading white gradient background.
         *
         * @param shifted When false, the box is moved up by [offsetY].
         * @param offsetY The distance, in dp, the box is moved up when not shifted.
         */

        val gradientBrush = Brush.verticalGradient(
            colors = listOf(Color.White.copy(alpha = 0.3f), Color.White, Color.White),
            startY = 0.0f,
            endY = 30.0f
        )

        // The offset only moves where the box is drawn. Its layout slot stays in place, so content
        // around it does not move when shifted changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (!shifted) Modifier.Companion.offset(0.dp, -offsetY.dp) else Modifier
                )
                .background(brush = gradientBrush),
            contentAlignment = Alignment.Center
        ) {
            // This empty inner box gives the outer box its height. Without it the outer box would
            // have no height and the gradient would not show.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size30dp))
                    .fillMaxWidth()
            ) {

            }
        }
    }

    @Composable
    private fun LastTransactionTitle() {
        // SpaceBetween with a single child places it at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.size24dp),
                    bottom = dimensionResource(id = R.dimen.size16dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The dimension's number is reused as sp, so the text follows the user's font scale.
            Text(
                text = `$InternalALPlugin`.getStringNoDefaultValue(
                    this@RewardsActivityDashboardFragment,
                    R.string.mysa_rewards_activity_dashboard_lastTransactionsTitle
                ),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size16dp)),
                color = colorResource(id = R.color.color_090B0C),
                fontSize = dimensionResource(id = R.dimen.textsize16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.nunito))
            )
        }
    }
}
