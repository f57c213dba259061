/*
 * Defines the module's fixed colour constants, written as ARGB hex with full opacity, which the
 * theme and screens reference directly by name. Several names share one value, so editing one
 * leaves its twins unchanged.
 */
package com.se.module.seopportunities.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Primary and primary dark feed the Material colour scheme's primary and secondary roles, and
 * primary dark also tints the default status bar.
 */
val SEColorPrimary = Color(0xFF3DCD58)
val SEColorPrimaryDark = Color(0xFF009530)
val SEAccentColor = Color(0xFF00574B)

val SEColorScreenBackground = Color(0xFFF0F1F2)
val SEColorDivider = Color(0xFFF7F7F7)
val SEColorSurface = Color(0xFFFFFFFF)
val SEColorDialogBackground = Color(0xFFFAFAFA)
val SEColorOnPrimary = Color(0xFFFFFFFF)
val SEColorOnSecondary = Color(0xFF000000)
val SEColorOnBackground = Color(0xFF000000)
val SEColorError = Color(0xFFCC1300)
val SEColorHint = Color(0xFF676F73)
val SEColorLightBlack = Color(0xFF030303)

/**
 * Hint, standard button, light text, border and search box border all use the same grey, so each
 * must be changed separately.
 */
val SEColorButtonEmphasized = Color(0xFF008029)
val SEColorButtonStandard = Color(0xFF676F73)
val SEColorWhite = Color(0xFFFFFFFF)
val SEColorDarkSkyBlue = Color(0xFF42B4E6)
val SEColorTextStandard = Color(0xFF090B0C)
val SEColorTextLight = Color(0xFF676F73)
val SEColorTextDark = Color(0xFF0075A3)
val SEColorLightGrey = Color(0xFFDADEE0)
val SEColorTabDivider = Color(0xFFCED3D6)
val SEColorBorder = Color(0xFF676F73)
val SEColorTooltipBG = Color(0xFF293033)
val SEColorSnackBarBG = Color(0xFF293033)
val SEColorChevron = Color(0xFF090B0C)
val SEColorLink = Color(0xFF0075A3)
val SEColorBannerBG = Color(0xFF0075A3)
val SEColorSearchBoxBorder = Color(0xFF676F73)

val SEColorFilterPageBackground = Color(0xFFF0F1F2)

val SEColorBadgeIcon = Color(0xFFFFE100)
val SEColorFeedback = Color(0xFFFFE100)

//colors and labels for pie chart
val SEColorPieChartOpen = Color(0xFF71CBE0)
/**
 * Together with the open colour above, these give the pie chart's past-due and closed segments,
 * its empty-state fill and its total label.
 */
val SEColorPieChartPastDue = Color(0xFFC86E7F)
val SEColorPieChartClosed = Color(0xFF80C98B)
val SEColorPieChartEmptyStateColor = Color(0xFFE6E9EB)
val SEColorPieChartTotalOppLabel = Color(0xFF41494D)

/**
 * Same value as the pie chart total label colour, but kept as a separate constant.
 */
val labelColor = Color(0xFF41494D)

//colors for bar chart
val SEColorBarChart = Color(0xFFDD8235)
/**
 * Bar fill for the current quarter, set apart from the standard bar colour above; the x-axis
 * colour follows.
 */
val SEColorBarChartForCurrentQuarter = Color(0xFFF1CDAE)
val SEColorBarChartXAxisColor = Color(0xFFCBD5E0)
