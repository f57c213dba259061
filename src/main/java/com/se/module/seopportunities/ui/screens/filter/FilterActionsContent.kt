/*
 * Lays out the apply and reset buttons of the filter screen, wiring each to an action object that
 * shares the screen's Compose states. The apply button hands ApplyFiltersAction every state it
 * reads. The reset button hands ResetFiltersAction the states it clears plus the filter view
 * model. New action instances are built on each recomposition, but they read state values only
 * when clicked, so a click acts on the latest selections.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.screens.filter.model.SortOption
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.TypeSelectionManager
import com.se.module.seopportunities.viewmodel.SEOpportunitiesFilterViewModel

/**
 * Renders the action buttons of the filter screen: the apply button and the reset button.
 */
internal class FilterActionsContent(
    private val resultsButtonLabel: String,
    private val isFilterApplied: State<Boolean>,
    private val totalResults: State<Int?>,
    private val manager: TypeSelectionManager,
    private val onApplyFilters: (FilterSortData) -> Unit,
    private val showFilterScreen: MutableState<Boolean>,
    private val selectedStages: MutableState<Set<String>>,
    private val selectedSort: MutableState<SortOption?>,
    private val endDate: MutableState<String?>,
    private val startDateError: MutableState<String?>,
    private val startDate: MutableState<String?>,
    private val endDateError: MutableState<String?>,
    private val filterViewModel: SEOpportunitiesFilterViewModel,
    private val selectedTypes: MutableState<Set<String>>,
) {

    /**
     * Declared as an AnimatedVisibilityScope extension, so callers must invoke it from within such
     * a scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Apply is enabled only when a filter is applied and the result count is above zero, and a
        // null count is treated as zero. With isFilterApplied true, a totalResults of null or 0
        // keeps the button disabled, while 3 enables it. The ApplyFiltersAction arguments are
        // positional and must match its constructor order.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Apply Filters Button
            SEOpportunitiesRoundedButton(
                text = resultsButtonLabel,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                backgroundColor = SEColorButtonEmphasized,
                textColor = SEColorWhite,
                enable = isFilterApplied.value && (totalResults.value ?: 0) > 0,
                onClick =
                    ApplyFiltersAction(
                        manager,
                        onApplyFilters,
                        showFilterScreen,
                        selectedStages,
                        selectedSort,
                        endDate,
                        startDateError,
                        startDate,
                        endDateError,
                        totalResults,
                    ),
            )

            // Reset Filters Button
            TextButton(
                onClick =
                    ResetFiltersAction(
                        filterViewModel,
                        selectedStages,
                        selectedTypes,
                        selectedSort,
                        startDate,
                        endDate,
                    ),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            ) {
                // Inside TextButton's content lambda, this refers to its RowScope, which is what
                // gets passed on.
                FilterSortResetAllContent(this)
            }
        }
    }
}
