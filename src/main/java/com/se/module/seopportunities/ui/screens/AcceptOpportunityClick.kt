/*
 * Shared click handler for accepting an opportunity: it logs a tracking event, closes any visible
 * snackbar, then opens the accept dialog by setting both shared Compose states that the screen
 * observes. The tracking id comes from the list entry at index, not from the model passed in.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel

internal class AcceptOpportunityClick(
    private val opportunitiesList: List<SEOpportunitiesModel>,
    private val index: Int,
    private val snackbarHostState: SnackbarHostState,
    private val acceptFlowDialog: MutableState<Boolean>,
    private val selectedAcceptRejectOpportunity: MutableState<SEOpportunitiesModel?>,
    private val homeViewModel: SEOpportunitiesHomeViewModel
) : (SEOpportunitiesModel) -> Unit {

    override fun invoke(it: SEOpportunitiesModel) {
        // An index outside opportunitiesList throws here, before any state changes; a null id
        // skips tracking only.
        opportunitiesList[index].techOpportunityIdC?.let {
            homeViewModel.trackAcceptOppEvent(it)
        }
        snackbarHostState.currentSnackbarData?.dismiss()
        acceptFlowDialog.value = true
        // This `it` is the invoke argument again, since the inner `let` scope has closed.
        selectedAcceptRejectOpportunity.value = it
    }
}
