/*
 * Stores whether the sort section is expanded, then clears focus so no field stays focused as the
 * section opens or closes.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Expands or collapses the sort section.
 */
internal class SortExpandedChange(
    private val focusManager: FocusManager,
    private val isSortExpandedState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        isSortExpandedState.value = expanded
        focusManager.clearFocus()
    }
}
