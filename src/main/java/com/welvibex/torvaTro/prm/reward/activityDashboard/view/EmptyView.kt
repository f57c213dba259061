/*
 * Composables that draw an empty-state block: an info icon centered over a background image, then
 * a bold headline and a lighter secondary line, all centered in a column.
 * EmptyViewWithBackgroundIcon stacks IconWithBackgroundView above EmptyViewDescription, and
 * EmptyViewDescription can also be used on its own. Colors, spacing and text sizes come from
 * resources in two separate R classes.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The default background painter is resolved during composition. Because infoIcon comes after this
 * defaulted parameter, a caller that keeps the default must pass infoIcon by name.
 */
@Composable
fun EmptyViewWithBackgroundIcon(
    description: String,
    subDescription: String,
    painter: Painter = painterResource(id = com.welvibex.qrcode.tocase.R.drawable.ic_empty_actvity_bg),
    infoIcon: Painter
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        IconWithBackgroundView(painter = painter, infoIcon)
        EmptyViewDescription(description, subDescription)
    }
}

@Composable
fun EmptyViewDescription(description: String, subDescription: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val gilroyFont = FontFamily(Font(com.welvibex.qrcode.tocase.R.font.nunito))
        // dimensionResource yields a Dp, and its numeric value is reused as sp. A dimen that
        // resolves to 20 dp gives 20.sp text.
        Text(
            text = description,
            modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_16)),
            color = colorResource(id = com.welvibex.qrcode.tocase.R.color.color_090B0C),
            fontSize = dimensionResource(id = com.se.module.seequotev2.R.dimen.sp_20).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyFont,
            textAlign = TextAlign.Center,
        )

        val montserratFont = FontFamily(Font(com.welvibex.qrcode.tocase.R.font.roboto))
        Text(
            text = subDescription,
            modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8)),
            color = colorResource(id = com.welvibex.qrcode.tocase.R.color.color_676F73),
            fontSize = dimensionResource(id = com.se.module.seequotev2.R.dimen.sp_14).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserratFont,
            textAlign = TextAlign.Center,
        )

    }
}

@Composable
private fun IconWithBackgroundView(
    painter: Painter,
    infoIcon: Painter
) {
    // The paint modifier draws the background behind the content and by default sizes the Box from
    // the painter's intrinsic size, so the info icon is centered within the background's bounds.
    Box(modifier = Modifier.paint(painter), contentAlignment = Alignment.Center) {
        Image(
            painter = infoIcon,
            contentDescription = "Info icon"
        )
    }
}
