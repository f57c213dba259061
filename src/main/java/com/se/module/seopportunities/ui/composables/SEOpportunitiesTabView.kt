package com.se.module.seopportunities.ui.composables

import androidx.compose.runtime.Composable

// Renders nothing
internal val emptyTabContent: @Composable () -> Unit = {}
