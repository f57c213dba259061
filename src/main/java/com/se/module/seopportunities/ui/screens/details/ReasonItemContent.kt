/*
 * Draws one closure-reason row for a lazy-list index as a checkbox item that is selected when its
 * text equals the stored closure reason. Each composition builds a new ReasonClosureSelectedLambda
 * for the row's reason, so a tap writes that reason into the shared closureReason and closes the
 * sheet.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope

internal class ReasonItemContent(
    private val items: List<String>,
    private val closureReason: MutableState<String>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val showBottomSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        SelectableCheckboxItem(
            text = item.safeGet(),
            isSelected = closureReason.value == item.safeGet(),
            onSelectionChanged = ReasonClosureSelectedLambda(
                reason = item,
                focusManager = focusManager,
                coroutineScope = coroutineScope,
                closureReason = closureReason,
                showBottomSheet = showBottomSheet
            )
        )
    }
}
