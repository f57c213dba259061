/*
 * Applies the outcome of an accept or reject request on the details screen.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel

internal suspend fun processAcceptRejectOpportunity(
    request: AcceptRejectOpportunityRequest,
    viewModel: SEOpportunitiesOpportunityDetailsViewModel,
    opportunityId: String?,
    shouldCaptureTrackingEvent: MutableState<Boolean>,
    shouldFreezeScreen: MutableState<Boolean>
) {
    // On accept, it reloads the details and tracks an accept event when an id exists, and the
    // reject steps below are skipped.
    if (request.isAccept) {
        viewModel.fetchOpportunityDetails(opportunityId)
        opportunityId?.let { viewModel.trackAcceptRejectOppEventFromDetails(it, true) }
        return
    }

    // On reject, tracking runs only when the caller's flag is set, and a null id skips it.
    if (shouldCaptureTrackingEvent.value) {
        opportunityId?.let { viewModel.trackAcceptRejectOppEventFromDetails(it, false) }
    }
    // The freeze flag is set before the delayed overview navigation is started.
    shouldFreezeScreen.value = true
    viewModel.navigateToOverviewAfter4Seconds()
}
