package com.se.module.seopportunities.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.se.module.seopportunities.R

/**
 * Tint is Color.Unspecified so the drawable keeps its own colours rather than the content colour.
 */
internal val opportunityInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.seopportunities_icon_opp_tooltip),
        contentDescription = "Info",
        tint = Color.Unspecified
    )
}
