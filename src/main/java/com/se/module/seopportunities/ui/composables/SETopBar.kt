package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Renders no actions
internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}
