/*
 * Toggles one stage in the selected stage set, clearing focus first.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Adds the stage to or removes it from the selected stages.
 */
@Suppress("CheckResult")
internal class StageSelectionChange(
    private val focusManager: FocusManager,
    private val stage: String,
    private val selectedStagesState: MutableState<Set<String>>,
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        focusManager.clearFocus()
        var selectedStagesState = selectedStagesState
        // Assigns a new set rather than changing the old one; re-adding a present stage or
        // removing an absent one leaves the contents as they were.
        selectedStagesState.value =
            if (isSelected) selectedStagesState.value + stage else selectedStagesState.value - stage
    }
}
