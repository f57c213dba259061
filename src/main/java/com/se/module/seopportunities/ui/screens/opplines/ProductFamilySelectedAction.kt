/*
 * Handles a pick from the product family bottom sheet: it stores the chosen family's name in
 * shared form state, then, in a coroutine, clears focus, hides the sheet and moves focus to the
 * quantity field.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.se.module.seopportunities.ui.model.ProductFamily
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductFamilySelectedAction(
    private val it: ProductFamily,
    private val coroutineScope: CoroutineScope,
    private val productFamilyState: MutableState<String>,
    private val focusManager: FocusManager,
    private val quantityRequester: FocusRequester,
    private val showProductFamilyBottomSheetState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * The selected flag is ignored, so every call records this family.
     */
    override fun invoke(selected: Boolean) {
        productFamilyState.value = it.productFamily.safeGet()
        // Focus is cleared before the quantity field requests it, so the clear does not undo the
        // new focus.
        coroutineScope.launch {
            focusManager.clearFocus()
            showProductFamilyBottomSheetState.value = false
            quantityRequester.requestFocus()
        }
    }
}
