/*
 * Holds one shared composable lambda that renders nothing, for use by any row-scoped slot that
 * needs no content.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSEOpportunitiesAttachmentsKt {
    // Empty actions slot of the SETopAppBar
    @Suppress("kotlin:S1104")
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    }
}
