/*
 * Reject counterpart of the accept handler, with no tracking: it closes any visible snackbar,
 * raises the reject bottom-sheet flag and stores the chosen opportunity, so the sheet opens with
 * the right item already selected.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel

internal class RejectOpportunityClick(
    private val snackbarHostState: SnackbarHostState,
    private val rejectFlowBottomSheet: MutableState<Boolean>,
    private val selectedAcceptRejectOpportunity: MutableState<SEOpportunitiesModel?>
) : (SEOpportunitiesModel) -> Unit {

    override fun invoke(it: SEOpportunitiesModel) {
        snackbarHostState.currentSnackbarData?.dismiss()
        rejectFlowBottomSheet.value = true
        selectedAcceptRejectOpportunity.value = it
    }
}
