package com.welvibex.torvaTro.prm.reward.activityDashboard.view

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {
    @Composable
    private fun RowItemIdAndDate(
        itemId: String,
        date: String
    ) {
        // SpaceBetween pins the item id to the start edge and the date to the end edge. Bottom
        // padding is zero so the next row sits directly below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The explicit fontWeight argument overrides the FontWeight.Normal inside style, so
            // the text renders at weight 600. The same applies to the other two Text calls.
            Text(
                text = itemId,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
            Text(
                text = date,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
        }
    }

    @Composable
    private fun RowContributorName(
        name: String
    ) {
        // There is no top or bottom padding here. Vertical spacing comes only from the row above
        // it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16),
                    end = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = name,
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = colorResource(id = R.color.color_676F73),
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                )
            )
        }
    }
}
