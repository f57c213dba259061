/*
 * Fills a lazy list with one checkbox row for each entry of currencyList, showing the entry's
 * value as the text and its name as the description. A row counts as selected when its name equals
 * the shared currency state. Tapping any row writes that name into the state, clears focus and
 * closes the bottom sheet from a coroutine on the given scope.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.constants.currencyList
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CurrencyListContent(
    private val currency: MutableState<String>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val showBottomSheet: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The currency state is read while the rows are composed, so a change to it redraws which row
     * shows as checked.
     */
    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.items(currencyList) { item ->
        SelectableCheckboxItem(
            text = item.value.safeGet(),
            description = item.name.safeGet(),
            isSelected = currency.value == item.name.safeGet(),
            onSelectionChanged = {
                currency.value = item.name.safeGet()
                focusManager.clearFocus()
                coroutineScope.launch { showBottomSheet.value = false }
            },
        )
    }
}
