/*
 * Defines the Nunito and Roboto font families from bundled font resources and the shared TextStyle
 * values built on them. Each style fixes family, weight and size, and all but H1TextStyle also fix
 * a color from the theme's color values. Some styles also add line height or letter spacing.
 */
package com.se.module.seopportunities.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.R

/**
 * Maps each Nunito weight to its own font file; a style that asks for a weight not listed here is
 * drawn with the nearest listed weight.
 */
val NunitoFontFamily = FontFamily(
    Font(resId = R.font.nunito_light, weight = FontWeight.Light),
    Font(resId = R.font.nunito_regular, weight = FontWeight.Normal),
    Font(resId = R.font.nunito_medium, weight = FontWeight.Medium),
    Font(resId = R.font.nunito_semibold, weight = FontWeight.SemiBold),
    Font(resId = R.font.nunito_bold, weight = FontWeight.Bold),
)
/**
 * Roboto has only Black, Medium and Normal files; the Roboto styles below request W400, which is
 * Normal.
 */
val RobotoFontFamily = FontFamily(
    Font(resId = R.font.roboto_black, weight = FontWeight.Black),
    Font(resId = R.font.roboto_medium, weight = FontWeight.Medium),
    Font(resId = R.font.roboto_regular, weight = FontWeight.Normal),
)
/**
 * Leaves color unspecified, so the text color comes from wherever the style is applied.
 */
val H1TextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
    )
val H2TextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        color = SEColorTextLight,
    )
val H3TextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        color = SEColorTextStandard,
    )
/**
 * W400 is the same weight as FontWeight.Normal, so this draws with the Nunito regular file.
 */
val H4TextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        color = SEColorTextStandard,
    )
/**
 * W600 equals SemiBold, so H6 differs from H3 only in its 14.sp size.
 */
val H6TextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        color = SEColorTextStandard,
    )
/**
 * Same as H4TextStyle except for the link color.
 */
val SmallNunito14SPButtonLinkW400Style =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        color = SEColorLink,
    )
/**
 * Same as H4TextStyle plus a fixed 20.sp line height.
 */
val LabelTextStyle =
    TextStyle(
        fontFamily = NunitoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        color = SEColorTextStandard,
    )
/**
 * A 20.sp line height over 14.sp text adds vertical room between lines, and 0.25.sp letter spacing
 * widens each gap between glyphs.
 */
val Roboto14SPTextLightW400Style =
    TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.25.sp,
        color = SEColorTextLight,
    )
val Roboto12SPTextLightW400Style =
    TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.25.sp,
        color = SEColorTextLight,
    )
/**
 * Matches Roboto12SPTextLightW400Style except for the standard text color.
 */
val Roboto12SPTextStandardW400Style =
    TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.25.sp,
        color = SEColorTextStandard,
    )
