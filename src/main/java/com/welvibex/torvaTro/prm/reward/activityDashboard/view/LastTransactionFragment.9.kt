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

class LastTransactionFragment : BaseToolbarFragment() {

    /**
     * Lays out a status icon, a title and a value in one row.
     */
    @Composable
    private fun RowItemPointDetails(
        showStatusImage: Boolean,
        status: String,
        title: String,
        value: String
    ) {
        // SpaceBetween pins the icon and title group to the start and the value to the end, inside
        // 16dp padding on both sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (showStatusImage) {
                    // Approved, dispatched and active share one icon. Any other status string
                    // gives null, so a status outside ApprovalStatus draws no icon rather than
                    // failing.
                    val imageResource = when (status) {
                        ApprovalStatus.APPROVED.value,
                        ApprovalStatus.DISPATCHED.value,
                        ApprovalStatus.ACTIVE.value -> painterResource(R.drawable.icon_activity_approved)
                        ApprovalStatus.PENDING.value -> painterResource(R.drawable.icon_activity_pending)
                        ApprovalStatus.REJECTED.value -> painterResource(R.drawable.icon_activity_rejected)
                        else -> null
                    }
                    // With no painter, no Image is placed, so the title starts at the row's start
                    // padding with no 4dp gap.
                    imageResource?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier
                                .padding(end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_4))
                        )
                    }
                }
                // The title goes through RewardsUtil.getStringFromDynamicResId, while the value is
                // shown unchanged.
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(title),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(id = R.dimen.size20dp).value.sp
                    )
                )
            }
            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(R.color.color_090B0C),
                    fontSize = dimensionResource(id = R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size20dp).value.sp
                )
            )
        }
    }
}
