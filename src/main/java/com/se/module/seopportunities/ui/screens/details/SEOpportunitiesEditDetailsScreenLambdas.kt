/*
 * Supplies composable content for the edit details screen: an empty top bar action slot and four
 * identical bottom-chevron icon lambdas.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.se.module.seopportunities.R

/**
 * Runs in the top bar's RowScope; its empty body adds no action items.
 */
internal val editDetailsTopBarActions: @Composable RowScope. () -> Unit = {

}

/**
 * Color.Unspecified draws the drawable in its own colors, and "Select" is what accessibility
 * services announce.
 */
internal val selectChevronIcon1: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = "Select",
        tint = Color.Unspecified
    )
}

/**
 * Same as selectChevronIcon1, so edits to one icon must be repeated in the others.
 */
internal val selectChevronIcon2: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = "Select",
        tint = Color.Unspecified
    )
}

/**
 * Same drawable, label and tint as selectChevronIcon1.
 */
internal val selectChevronIcon3: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = "Select",
        tint = Color.Unspecified
    )
}

/**
 * Same drawable, label and tint again.
 */
internal val selectChevronIcon4: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = "Select",
        tint = Color.Unspecified
    )
}
