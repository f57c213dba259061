/*
 * Draws an outlined, rounded Material 3 button in the module's font and colours. The caller can
 * override every part of its look, and only the text and onClick are required.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

/**
 * The outlined twin of [SEOpportunitiesRoundedButton] (secondary actions such as reject or edit).
 */
@Composable
fun SEOpportunitiesOutlinedRoundedButton(
    text: String,
    modifier: Modifier = Modifier.wrapContentWidth(),
    cornerRadius: Dp = 8.dp,
    textStyle: TextStyle = TextStyle(fontFamily = RobotoFontFamily, fontWeight = FontWeight.Normal),
    textSize: TextUnit = 14.sp,
    containerColor: Color = SEColorWhite,
    textColor: Color = SEColorTextStandard,
    borderColor: Color = SEColorBorder,
    elevation: Dp = 0.dp,
    enable: Boolean = true,
    onClick: () -> Unit
) {
    // enable maps to enabled, and only the resting elevation is set. containerColor fills the
    // button, textColor colours the label as the content colour, and the border stays 1 dp wide
    // whatever its colour.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = textColor),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        border = BorderStroke(1.dp, borderColor)
    ) {
        // The separate fontSize takes precedence over any size inside textStyle, so a size set
        // only in the style is ignored.
        Text(text = text, fontSize = textSize, style = textStyle)
    }
}
