/*
 * Renders each product family as an always-enabled checkbox row and gives each row its own
 * ProductFamilySelectedAction, built from that family plus the caller's family state,
 * sheet-visibility state, focus manager, quantity focus requester and coroutine scope. A row shows
 * as selected when its family text, after safeGet, equals the current family value, so rows
 * sharing the same text are all marked selected at once.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.model.ProductFamily
import com.se.module.seopportunities.utils.safeGet

import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content listing the product families as selectable items,
 * with the currently chosen family shown as selected.
 */
@Composable
internal fun ColumnScope.ProductFamilyBottomSheetContent(
    productFamilies: MutableState<List<ProductFamily>>,
    productFamily: MutableState<String>,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    quantityRequester: FocusRequester,
    showProductFamilyBottomSheet: MutableState<Boolean>
) {
    // The list is lazy, so only rows on screen are composed.
    LazyColumn {
        // Reading productFamilies.value here means replacing the list recomposes the sheet; with
        // no key given, rows are keyed by position.
        items(productFamilies.value) { item ->
            SelectableCheckboxItem(
                text = item.productFamily.safeGet(),
                isSelected = productFamily.value == item.productFamily.safeGet(),
                enabled = true,
                onSelectionChanged = ProductFamilySelectedAction(
                    it = item,
                    coroutineScope = coroutineScope,
                    productFamilyState = productFamily,
                    focusManager = focusManager,
                    quantityRequester = quantityRequester,
                    showProductFamilyBottomSheetState = showProductFamilyBottomSheet
                )
            )
        }
    }
}
