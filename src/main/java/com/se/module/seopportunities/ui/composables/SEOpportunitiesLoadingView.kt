package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.se.module.seopportunities.ui.theme.SEColorPrimary

/** The module's loading state: a spinner centred in the space the screen gives it. */
@Composable
fun SEOpportunitiesLoadingView() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = SEColorPrimary)
    }
}
