/*
 * Defines two full-width Compose text buttons, one on a green fill and one in blue text, which
 * share padding, font and size, plus a preview. Each shows a null label as empty and calls
 * onClicked when the text is tapped.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.welvibex.qrcode.tocase.R

/**
 * Draws the label over a green background rounded by the dp_8 radius; only the Text is clickable,
 * so taps elsewhere on the green band do nothing.
 */
@Composable
fun RewardsGreenButton(text: String?, onClicked: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(
                colorResource(R.color.color_008029),
                shape = RoundedCornerShape(dimensionResource(com.se.module.seequotev2.R.dimen.dp_8))
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Padding comes before clickable, so the tap target is the text's inner bounds without the
        // padded margin. The font size reuses the raw number of the sp_16 dimension as sp.
        Text(
            text ?: "",
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.size12dp),
                horizontal = dimensionResource(
                    id = R.dimen.size24dp
                )
            ).clickable { onClicked() },
            color = Color.White,
            fontSize = dimensionResource(com.se.module.seequotev2.R.dimen.sp_16).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.nunito)),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same layout as RewardsGreenButton but with no background; only the label is coloured, with
 * color_0075A3.
 */
@Composable
fun RewardsBlueTextView(text: String?, onClicked: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Text(
            text ?: "",
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.size12dp),
                horizontal = dimensionResource(
                    id = R.dimen.size24dp
                )
            ).clickable { onClicked() },
            color = colorResource(id = R.color.color_0075A3),
            fontSize = dimensionResource(com.se.module.seequotev2.R.dimen.sp_16).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.nunito)),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the green button with an empty label and a no-op click, so only the padded background band
 * is visible.
 */
@Preview
@Composable
fun CustomViewPreview() {
    RewardsGreenButton("") {}
}
