/*
 * Builds a FilterSortData from the filter screen's current selections when invoked as a click
 * handler, passes it to the onApplyFilters callback and then closes the filter screen. Every value
 * is read from the shared Compose states at click time, not captured when the action object is
 * created.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.se.module.seopportunities.ui.composables.isValidDateFormatForFilter
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.screens.filter.model.SortOption
import com.se.module.seopportunities.utils.TypeSelectionManager

internal class ApplyFiltersAction(
    private val manager: TypeSelectionManager,
    private val onApplyFilters: (FilterSortData) -> Unit,
    private val showFilterScreen: MutableState<Boolean>,
    private val selectedStages: MutableState<Set<String>>,
    private val selectedSort: MutableState<SortOption?>,
    private val endDate: MutableState<String?>,
    private val startDateError: MutableState<String?>,
    private val startDate: MutableState<String?>,
    private val endDateError: MutableState<String?>,
    private val totalResults: State<Int?>,
) : () -> Unit {

    override operator fun invoke() {
        val stages = selectedStages.value.map { it.lowercase() }.toList()
        // Types come from the manager's selection rather than from a Compose state, and both
        // stages and types are lowercased before being sent.
        val types = manager.selectedTypes.map { it.lowercase() }

        // Each date is only sent when it is valid and has no error
        val fromDate =
            if (isValidDateFormatForFilter(startDate.value) && startDateError.value == null) startDate.value else null
        val toDate =
            if (isValidDateFormatForFilter(endDate.value) && endDateError.value == null) endDate.value else null

        // Arguments are positional, so their order must follow FilterSortData's constructor.
        val filterData =
            FilterSortData(
                stages,
                types,
                selectedSort.value,
                fromDate,
                toDate,
                totalResults.value,
            )

        onApplyFilters(filterData)
        // The screen is closed only after the callback has received the data.
        showFilterScreen.value = false
    }
}
