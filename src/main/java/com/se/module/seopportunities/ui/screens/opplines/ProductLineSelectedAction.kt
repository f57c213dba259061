/*
 * Applies a product line picked from a list. It stores the line's original value and its
 * translated display text, and it clears the product family only when the line actually changes.
 * It then clears focus and closes the product line sheet inside a coroutine on the supplied scope.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.se.module.seopportunities.ui.model.TranslationValueModel
import com.se.module.seopportunities.utils.safeGet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductLineSelectedAction(
    private val model: TranslationValueModel,
    private val coroutineScope: CoroutineScope,
    private val productLine: MutableState<String>,
    private val productFamily: MutableState<String>,
    private val displayProductLine: MutableState<String>,
    private val focusManager: FocusManager,
    private val showProductLineBottomSheet: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // when Product line is changed reset product family value
        if (
            productLine.value != model.originalValue.safeGet()
        ) {
            // For example, switching from line A to line B empties the family, while picking A
            // again when A is already set keeps it.
            productFamily.value = ""
        }

        // This write must come after the comparison above, because the change check would
        // otherwise always see equal values.
        productLine.value = model.originalValue.safeGet()
        displayProductLine.value = model.translatedValue

        coroutineScope.launch {
            focusManager.clearFocus()
            showProductLineBottomSheet.value = false
        }
    }
}
