/*
 * Gathers the fixed styling values for a banner in one object: padding, background colour, message
 * and action-button text styles, button colours and an animation duration. Callers read these
 * shared values instead of repeating the literals.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorBannerBG
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

object BannerProperties {
    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    val Background = SEColorBannerBG
    /**
     * White Roboto body text at 14.sp with a 20.sp line height, for the banner message.
     */
    val MessageTextStyle =
        TextStyle(
            color = SEColorWhite,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = RobotoFontFamily,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp,
        )
    /**
     * The action button's label uses bolder Nunito text at the same 14.sp size as the message,
     * with a taller 24.sp line height.
     */
    val ActionButtonTextStyle =
        TextStyle(
            color = SEColorTextStandard,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = NunitoFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
        )
    val ActionButtonBackground = SEColorWhite
    val ActionButtonBorder = SEColorBorder
    /**
     * Stored as a plain Int with no unit attached, so callers must pass it where their animation
     * API expects this kind of value.
     */
    val BannerAnimationDuration = 500
}
