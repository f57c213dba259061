package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

class LastTransactionFragment() : BaseToolbarFragment() {
    // Draws one invoice row: an optional approval status icon and a label on the left, the value on the right.
    @Composable
    private fun InvoiceStatusRow(
        showStatus: Boolean,
        status : String,
        label: String,
        value: String
    ) {
        // SpaceBetween keeps the value at the right edge whatever the label's width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.size8dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // The status is matched against the ApprovalStatus string values. A status that
                // matches none of them draws no icon and is not an error, the same as when
                // showStatus is false.
                if(showStatus){
                    (when(status) {
                        ApprovalStatus.APPROVED.value -> painterResource(R.drawable.icon_activity_approved)
                        ApprovalStatus.PENDING.value -> painterResource(R.drawable.icon_activity_pending)
                        ApprovalStatus.REJECTED.value -> painterResource(R.drawable.icon_activity_rejected)
                        else -> null
                    })?.let {
                        Image(
                            painter = it,
                            contentDescription = "status_image",
                            modifier = Modifier.padding(end = dimensionResource(com.se.module.seequotev2.R.dimen.dp_4))
                        )
                    }
                }

                // The spacer is always drawn, so the label keeps a 4dp offset even when there is
                // no icon.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size4dp)))
                // The label is treated as a resource key and resolved through RewardsUtil. The
                // value on the right is shown exactly as given.
                Text(
                    text = RewardsUtil.getStringFromDynamicResId(label),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_090B0C),
                        fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        lineHeight = dimensionResource(R.dimen.size20dp).value.sp,
                    )
                )
            }

            Text(
                text = value,
                fontWeight = FontWeight(400),
                style = TextStyle(
                    color = colorResource(id = R.color.color_090B0C),
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(R.dimen.size20dp).value.sp,
                )
            )
        }
    }

}
