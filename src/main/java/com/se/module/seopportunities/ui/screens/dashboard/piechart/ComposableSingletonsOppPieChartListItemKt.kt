/*
 * Holds one reusable composable lambda that draws the tooltip drawable as an icon with the
 * description "Info" and an unspecified tint, so the drawable keeps its own colors.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.se.module.seopportunities.R

object ComposableSingletonsOppPieChartListItemKt {
    // Info tooltip icon shown next to a pie chart list item
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.seopportunities_icon_opp_tooltip),
            "Info",
            tint = Color.Unspecified,
        )
    }
}
