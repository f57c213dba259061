package com.se.module.seopportunities.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R

/**
 * rememberVectorPainter keeps the painter across recompositions; with no tint given, Icon applies
 * LocalContentColor.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.seopportunities_icon_search)),
        contentDescription = "Search Icon",
        modifier = Modifier.padding(top = 1.dp)
    )
}

/**
 * Same loading, tint and 1.dp top offset as searchIcon; only the drawable and description differ.
 */
internal val clearSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.seopportunities_icon_back_dark)),
        contentDescription = "Clear Search Icon",
        modifier = Modifier.padding(top = 1.dp)
    )
}
