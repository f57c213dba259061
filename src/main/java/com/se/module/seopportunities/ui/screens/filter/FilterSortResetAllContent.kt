/*
 * Renders a reset-all label in the link color for a row-shaped action slot, such as the
 * filter/sort top app bar.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorLink

internal object FilterSortResetAllContent {
  @Composable
  operator fun invoke(scope: RowScope) {
    // The label is read from string resources, so it follows the device locale.
    Text(
      text = stringResource(R.string.seopportunities_fns_btn_reset_all),
      color = SEColorLink
    )
  }
}
