/*
 * Provides two shared lazy-list item lambdas: a full-width divider that draws nothing visible, and
 * the module's loading view.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView

internal object ComposableSingletonsSEOpportunitiesMyOppsKt {
    /**
     * With zero thickness and a transparent color, this divider takes a full-width slot but paints
     * nothing.
     */
    @Suppress("kotlin:S1104")
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.dp,
            color = Color.Transparent
        )
    }

    /**
     * Shows the loading view as a lazy-list item so it can appear alongside the list entries.
     */
    @Suppress("kotlin:S1104")
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        SEOpportunitiesLoadingView()
    }
}
