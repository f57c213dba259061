package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before TooltipWithTriangle is composed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    companion object {
        fun newInstance(): RewardsActivityDashboardFragment {
            return RewardsActivityDashboardFragment()
        }
    }

    // Tooltip drawn below the last item: a triangle pointer, the message text and a close icon.
    @Composable
    fun TooltipWithTriangle(message: String) {
        // The lambda form of offset reads lastItemOffsetY during layout, so a new value moves the
        // tooltip without recomposing it; the value is in pixels.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, dashboardViewModel.lastItemOffsetY.value) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Triangle Icon
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset { IntOffset(-dashboardViewModel.infoIconXPosition.value.toInt(), 0) }, // Shift left
                contentAlignment = Alignment.TopStart
            ) {
                // The enclosing box centers the triangle, then moves it left by infoIconXPosition
                // pixels with the fraction dropped: 120.7 places it 120 px left of center.
                Image(
                    painter = painterResource(id = R.drawable.ic_triangle_activity),
                    contentDescription = "Close icon"
                )
            }
            // Tooltip Box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.color_293033),
                        shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.size8dp))
                    )
                    .padding(
                        start = dimensionResource(id = R.dimen.size16dp),
                        top = dimensionResource(id = R.dimen.size12dp),
                        bottom = dimensionResource(id = R.dimen.size12dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the text only the width the close icon leaves, so long
                    // messages wrap and the icon stays visible.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            fontSize = dimensionResource(id = R.dimen.size14sp).value.sp
                        ),
                        color = Color.White
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_expiry_banner_close),
                        contentDescription = "Close icon",
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.size4dp))
                            .clickable {
                                // Closing only clears the view-model flag; the tooltip disappears
                                // only when its caller stops composing it for that flag.
                                dashboardViewModel.updateTooltipVisibleState(false)
                            }
                    )
                }
            }
        }
    }
}
