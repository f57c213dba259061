package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ApprovalStatus
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    @Composable
    private fun RowItemIdAndDate(id: String, date: String) {
        // Only this row has top padding. Detail rows have no vertical padding, so rows stacked
        // under it sit flush.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The fontWeight argument overrides the style's Normal weight, so the id actually
            // renders at weight 600.
            Text(
                text = id, fontWeight = FontWeight(600), style = TextStyle(
                    color = colorResource(R.color.color_676F73),
                    fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size18dp).value.sp
                )
            )
            // As with the id, the explicit weight 600 wins over the style's Normal weight.
            Text(
                text = date, fontWeight = FontWeight(600), style = TextStyle(
                    color = colorResource(R.color.color_676F73),
                    fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size18dp).value.sp
                )
            )
        }
    }

    /**
     * Renders one label/value line, with an optional status icon in front of the label.
     */
    @Composable
    private fun RowItemPointDetails(
        showStatusIcon: Boolean, status: String, labelResId: String,
        value: String
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    end = dimensionResource(R.dimen.size16dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keeps the icon and label together at the start, while the outer SpaceBetween pushes
            // the value to the end.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showStatusIcon) {
                    // APPROVED, DISPATCHED and ACTIVE share the approved icon. Any status other
                    // than these and PENDING or REJECTED yields null, so no image or spacing is
                    // drawn.
                    val imageSrc: Painter? =
                        if (status == ApprovalStatus.APPROVED.value || status == ApprovalStatus.DISPATCHED.value ||
                            status ==
                            ApprovalStatus.ACTIVE.value
                        )
                            painterResource(R.drawable.icon_activity_approved) else
                            if (status == ApprovalStatus.PENDING.value) painterResource(R.drawable.icon_activity_pending) else
                                if (status == ApprovalStatus.REJECTED.value) painterResource(R.drawable.icon_activity_rejected) else null

                    // With a null painter the 4dp end padding is skipped too, and the label starts
                    // flush at the row's start.
                    imageSrc?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.size4dp))
                        )
                    }
                }
                // The label arrives as a String key rather than an Int resource id, so it is
                // resolved through RewardsUtil when composed.
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(labelResId), fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(R.dimen.size20dp).value.sp
                    )
                )
            }

            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size20dp).value.sp
                )
            )
        }
    }
}
