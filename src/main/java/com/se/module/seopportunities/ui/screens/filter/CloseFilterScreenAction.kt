package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import com.se.module.seopportunities.viewmodel.SEOpportunitiesFilterViewModel

/**
 * Closes the filter screen and reports whether the filters are in their reset state.
 */
@Suppress("CheckResult")
internal class CloseFilterScreenAction(
    private val onCloseFilters: (isReset: Boolean) -> Unit,
    private val filterViewModel: SEOpportunitiesFilterViewModel,
    private val showFilterScreen: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The reset flag is read and reported to the callback first; only after that is the filter
        // screen hidden.
        onCloseFilters(filterViewModel.isResetState)
        showFilterScreen.value = false
    }
}
