/*
 * Draws a full-width bar that shows a city name beside a pin icon on the left and a bordered
 * change button on the right, and calls onChangeClick when that button is tapped. The outer Box
 * supplies the background color and padding, and the inner Row pushes the two groups to opposite
 * ends. The left group takes the spare width, so a long name is cut with an ellipsis instead of
 * squeezing the button. The bar holds no state: the caller supplies the text and handles the
 * click.
 */
package com.welvibex.torvaTro.product.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R

/**
 * Stateless composable that recomposes when cityName changes; the button calls the callback with
 * no arguments.
 */
@Composable
fun LocationSelectorBar(
    cityName: String, onChangeClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_FF007BA7))
            .padding(
                horizontal = dimensionResource(id = R.dimen.size16dp),
                vertical = dimensionResource(id = R.dimen.size10dp)
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives this group whatever width the button leaves, which bounds the Text
            // below so its single-line ellipsis can take effect.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location_pin),
                    contentDescription = "Location Icon",
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size4dp)))
                val nunitoFont = FontFamily(
                    Font(R.font.nunito_regular)
                )
                Text(
                    text = cityName,
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.size8dp)),
                    fontSize = dimensionResource(id = R.dimen.medium_text_size).value.sp,
                    color = Color.White,
                    fontWeight = FontWeight.W400,
                    fontFamily = nunitoFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Clip comes before clickable so the press ripple stays inside the rounded corners,
            // and the border draws the same shape. Padding after clickable keeps the padded area
            // tappable.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.size8dp)))
                    .border(
                        dimensionResource(id = R.dimen.size1dp),
                        Color.White,
                        RoundedCornerShape(dimensionResource(id = R.dimen.size8dp))
                    )
                    .clickable { onChangeClick() }
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size8dp),
                        vertical = dimensionResource(id = R.dimen.size10dp)
                    )
            ) {
                // This font comes from a different module's R class than the one imported at the
                // top of the file.
                val nunitoFont = FontFamily(
                    Font(com.se.module.seequotev2.R.font.nunito_semibold)
                )
                Text(
                    text = getSydalioString(R.string.mysa_catalog_change_location_button),
                    fontSize = dimensionResource(id = R.dimen.size14sp).value.sp,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = nunitoFont,
                    lineHeight = dimensionResource(id = R.dimen.size14sp).value.sp

                )
            }
        }
    }
}

/**
 * Preview renders the bar inside MaterialTheme with a click handler that does nothing.
 */
@Preview(showSystemUi = true)
@Composable
fun LocationSelectorBarPreview() {
    MaterialTheme {
        LocationSelectorBar(cityName = "") {
        }
    }
}
