/*
 * Renders the sort options from getMyOpportunitiesSortOptions as checkbox items, marking the one
 * equal to selectedSort and giving each a SortOptionSelectionChange handler that works on the
 * shared sort state.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.screens.filter.model.SortOption
import com.se.module.seopportunities.ui.screens.filter.model.getMyOpportunitiesSortOptions
import com.se.module.seopportunities.ui.theme.SEColorTabDivider

/**
 * Renders the sort option list as single-selection checkbox items.
 */
internal class FilterSortOptionsContent(
    private val context: Context,
    private val selectedSort: MutableState<SortOption?>,
    private val focusManager: FocusManager,
) {

    @Composable
    fun ColumnScope.Content() {
        // The list is fetched again on every recomposition, using the context to build it.
        val sortOptions = getMyOpportunitiesSortOptions(context)
        sortOptions.forEachIndexed { index, option ->
            // Options are grouped in pairs, separated by a divider
            if (index % 2 == 0 && index != 0) {
                // For six options at indices 0 to 5, dividers appear before indices 2 and 4,
                // giving three pairs with none above the first item.
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = SEColorTabDivider,
                )
            }
            // Selection is shown by equality with selectedSort, so a null sort leaves every item
            // unchecked.
            SelectableCheckboxItem(
                text = option.displayText,
                isSelected = selectedSort.value == option,
                onSelectionChanged = SortOptionSelectionChange(option, focusManager, selectedSort),
            )
        }
    }
}
