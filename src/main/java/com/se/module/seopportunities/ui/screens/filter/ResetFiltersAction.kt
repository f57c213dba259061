/*
 * Clears the filter screen's stage, type, sort and date selections when invoked, marks the view
 * model as being in a reset state, and clears its total result count.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import com.se.module.seopportunities.ui.screens.filter.model.SortOption
import com.se.module.seopportunities.viewmodel.SEOpportunitiesFilterViewModel

internal class ResetFiltersAction(
    private val filterViewModel: SEOpportunitiesFilterViewModel,
    private val selectedStages: MutableState<Set<String>>,
    private val selectedTypes: MutableState<Set<String>>,
    private val selectedSort: MutableState<SortOption?>,
    private val startDate: MutableState<String?>,
    private val endDate: MutableState<String?>,
) : () -> Unit {

    override operator fun invoke() {
        // The reset flag is raised before any state is cleared, and the date error states and
        // showFilterScreen are left untouched.
        filterViewModel.isResetState = true
        selectedStages.value = emptySet()
        selectedTypes.value = emptySet()
        selectedSort.value = null
        startDate.value = null
        endDate.value = null
        filterViewModel.setTotalFilterResultCount(null)
    }
}
