/*
 * Lists one checkbox for every type the manager offers, in the manager's order. Each checkbox
 * reads its checked state from the manager. Each also gets its own TypeSelectionChange, which
 * toggles the type in the manager and copies the selection into the shared state.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.utils.TypeSelectionManager

/**
 * Content of the type section: one checkbox per available type.
 */
@Suppress("CheckResult")
internal class TypeSelectionSection(
    private val manager: TypeSelectionManager,
    private val focusManager: FocusManager,
    private val selectedTypesState: MutableState<Set<String>>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val typeManager = manager
        // An empty type list renders nothing.
        for (type in typeManager.getAvailableTypes()) {
            SelectableCheckboxItem(
                text = type, isSelected = typeManager.isTypeSelected(type), onSelectionChanged = TypeSelectionChange(
                    focusManager, typeManager, type, selectedTypesState
                )
            )
        }
    }
}
