/*
 * Holds the details screen's top bar action content, an empty row slot.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val detailsTopBarActions: @Composable RowScope. () -> Unit = {

}
