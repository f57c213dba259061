package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty action slot for the filter/sort top app bar.
 */
internal object FilterSortAppBarEmptyContent {
  /**
   * The scope parameter goes unused; only the RowScope slot signature is matched.
   */
  @Composable
  operator fun invoke(scope: RowScope) {
    // Intentionally empty: the app bar shows no actions here.
  }
}
