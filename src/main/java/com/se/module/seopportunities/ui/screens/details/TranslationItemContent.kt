/*
 * Renders one stage option in a lazy list. It shows the translated label but selects and compares
 * by the untranslated value. Choosing an option writes that value into stage and recomputes
 * whether closure-reason entry is enabled. It also clears the reason only when the stage really
 * changes, drops focus and hides the bottom sheet from a coroutine. The index must lie within
 * items.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.model.TranslationValueModel
import com.se.module.seopportunities.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TranslationItemContent(
private val items: List<TranslationValueModel>,
private val stage: MutableState<String>,
private val focusManager: FocusManager,
private val coroutineScope: CoroutineScope,
private val shouldReasonClosureEnable: MutableState<Boolean>,
private val closureReason: MutableState<String>,
private val showBottomSheet: MutableState<Boolean>,
) {
    @Composable
    public operator fun invoke(
        space: LazyItemScope,
        index: Int,
    ) {
        val translation = items.get(index)
        val title = translation.translatedValue
        // The checked state uses an exact match, while the reset check below ignores case.
        val isChecked = stage.value == translation.originalValue
        SelectableCheckboxItem(
            text = title,
            enabled = !shouldDisableStage(translation.originalValue),
            isSelected = isChecked,
            onSelectionChanged = {
                val previousStage = stage.value
                stage.value = translation.originalValue
                shouldReasonClosureEnable.value = Utils.isStageClosed(stage.value)
                // A different stage invalidates the previously entered closure reason
                if (!previousStage.equals(translation.originalValue, ignoreCase = true)) { closureReason.value = "" }
                focusManager.clearFocus()
                coroutineScope.launch {
                    showBottomSheet.value = false
                }
            }
        )
    }
}
