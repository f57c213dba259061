/*
 * Draws a dismissible tooltip: a rounded bubble holding the message and a close icon, with an
 * arrow drawable stacked beneath it. The caller owns visibility, because tapping the close icon
 * only invokes onTooltipDismiss, so the caller must stop composing the tooltip to hide it. A
 * preview renders it with a sample string resource.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorTooltipBG
import com.se.module.seopportunities.ui.theme.SEColorWhite

@Composable
public fun SEOpportunitiesTooltip(
    modifier: Modifier = Modifier.wrapContentWidth(),
    text: String,
    nosePositionFromStart: Dp = 0.dp,
    onTooltipDismiss: () -> Unit
) {
    // Children are centred horizontally, so the arrow sits under the bubble's midpoint unless its
    // padding shifts it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.padding(0.dp),
            shape = RoundedCornerShape(8.dp),
            color = SEColorTooltipBG
        ) {
            // There is no end padding here because the close icon's own 16.dp padding supplies the
            // space on the right and the vertical room around it.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = SEColorWhite,
                    fontSize = 14.sp,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal, fontFamily = RobotoFontFamily
                    )
                )
                // clickable comes after padding, so only the icon's inner area responds to taps,
                // not its 16.dp margin. Tint Unspecified keeps the drawable's own colours.
                Icon(
                    painter = painterResource(id = R.drawable.seopportunities_icon_action_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onTooltipDismiss() },
                    tint = Color.Unspecified
                )
            }
        }
        // The end padding widens this centred child, moving the arrow toward the start by half the
        // value; for example, 20.dp shifts it 10.dp from centre.
        Icon(
            painter = painterResource(id = R.drawable.seopportunities_icon_tooltip_arrow),
            contentDescription = "Tooltip Arrow",
            modifier = Modifier.padding(end = nosePositionFromStart)
        )
    }
}

@Preview(showSystemUi = false, showBackground = false)
@Composable
fun SEOpportunitiesTooltipPreview() {
    // onTooltipDismiss is empty here, so tapping the close icon does nothing in the preview.
    SEOpportunitiesTooltip(
        text = stringResource(R.string.seopportunities_tooltip_msg),
        onTooltipDismiss = {})
}
