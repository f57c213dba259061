/*
 * Provides one shared lazy-list item lambda that emits an invisible divider.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSEOpportunitiesOverviewKt {
    /**
     * Thickness 0.dp with Color.Transparent makes the divider span the row width but paint
     * nothing, so changing either value makes it visible.
     */
    @Suppress("kotlin:S1104")
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.dp,
            color = Color.Transparent
        )
    }
}
