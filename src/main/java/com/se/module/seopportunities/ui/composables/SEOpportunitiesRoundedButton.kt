/*
 * Draws a Material 3 button with equal rounded corners and a single text label, with defaults for
 * the theme's light grey container and standard text color. The caller's values are turned into
 * one shape and one ButtonColors set, and the enable flag makes the button choose between the
 * enabled and disabled color pairs. Only the resting elevation comes from the elevation parameter;
 * pressed, focused and hovered elevations keep the ButtonDefaults values.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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

import com.se.module.seopportunities.ui.theme.SEColorLightGrey
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.RobotoFontFamily

/**
 * By default both disabled colors use SEColorTextStandard, and only the container is faded, to 0.4
 * alpha. A caller's modifier replaces the default wrapContentWidth entirely, so it must add its
 * own width rule.
 */
@Composable
fun SEOpportunitiesRoundedButton(
    text: String,
    LabelTextStyle: TextStyle = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.Normal
    ),
    labelSize: TextUnit = 14.sp,
    cornerRadius: Dp = 8.dp,
    modifier: Modifier = Modifier.wrapContentWidth(),
    backgroundColor: Color = SEColorLightGrey,
    textColor: Color = SEColorTextStandard,
    disabledContentColor: Color = SEColorTextStandard,
    disabledContainerColor: Color = SEColorTextStandard,
    disabledContainerAlpha: Float = 0.4f,
    enable: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    elevation: Dp = 0.dp,
    onClick: () -> Unit
) {
    // One radius rounds all four corners alike, for example 8.dp each by default.
    val roundedCornerShape = RoundedCornerShape(cornerRadius)
    // The copy call replaces the color's alpha instead of multiplying it, so a base color already
    // at 0.5 alpha still becomes 0.4.
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = textColor,

        //clouding disabled color with disableContainerAlpha (default .4f)
        disabledContainerColor = disabledContainerColor.copy(alpha = disabledContainerAlpha),
        disabledContentColor = disabledContentColor
    )
    // With enable false, clicks never reach onClick and the disabled colors apply.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = roundedCornerShape,
        colors = buttonColor,
        contentPadding = contentPadding,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation)
    ) {
        // A set labelSize overrides any fontSize inside LabelTextStyle, so the style only supplies
        // the family and weight unless the size is passed here.
        Text(
            text = text,
            fontSize = labelSize,
            style = LabelTextStyle
        )
    }
}
