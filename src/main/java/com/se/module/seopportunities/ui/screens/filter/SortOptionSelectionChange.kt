/*
 * Makes one sort option the current sort order and drops focus.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.screens.filter.model.SortOption

/**
 * Makes the option the selected sort order.
 */
internal class SortOptionSelectionChange(
    private val option: SortOption,
    private val focusManager: FocusManager,
    private val selectedSortState: MutableState<SortOption?>,
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        // isSelected is ignored: checking and unchecking this option both select it, so this
        // handler can replace a selection but cannot clear it.
        selectedSortState.value = option
        focusManager.clearFocus()
    }
}
