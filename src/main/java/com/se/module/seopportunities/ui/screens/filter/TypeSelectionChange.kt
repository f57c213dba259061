/*
 * Flips one type in the manager and mirrors the manager's selection into the state.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.utils.TypeSelectionManager

/**
 * Toggles the type in the manager and copies the manager's selection into the state.
 */
@Suppress("CheckResult")
internal class TypeSelectionChange(
    private val focusManager: FocusManager,
    private val manager: TypeSelectionManager,
    private val type: String,
    private val selectedTypesState: MutableState<Set<String>>,
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        focusManager.clearFocus()
        // isSelected is ignored; each call flips the type, whatever the checkbox reports.
        manager.toggleSelection(type)
        // toSet gives the state a separate set, which later toggles in the manager leave
        // unchanged.
        selectedTypesState.value = manager.selectedTypes
            .toSet()
    }
}
