/*
 * Holds shared tooltip constants for text size, font, padding, visibility timeout, enter and exit
 * easing, and durations. TooltipPositionProvider converts tooltipSpacing to pixels and uses it as
 * the gap between the anchor's top edge and the popup.
 */
package com.se.module.seopportunities.ui.composables.tooltip

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Default text, spacing and animation settings for the tooltip
object TooltipDefaults {
    val textSize = 14.sp
    val textFontFamily = FontFamily.SansSerif
    val textHorizontalPadding = 16.dp
    val textVerticalPadding = 6.5.dp

    val visibilityTimeout = TooltipDuration.Indefinite

    val tooltipSpacing = 2.dp
    val enterTransitionEasing = EaseOut
    val exitTransitionEasing = EaseIn

    const val EnterTransitionDuration = 150
    const val ExitTransitionDuration = 150
}
