/*
 * Expand and collapse callback for the close date section: it stores the requested state, then
 * clears focus so no field stays focused while the section opens or closes.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Expands or collapses the close date section.
 */
@Suppress("CheckResult")
internal class CloseDateExpandedChange(
    private val focusManager: FocusManager,
    private val isCloseDateExpandedState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        isCloseDateExpandedState.value = expanded
        focusManager.clearFocus()
    }
}
