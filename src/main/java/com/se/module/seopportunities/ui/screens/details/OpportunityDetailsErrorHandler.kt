/*
 * Callable built around one API failure that chooses the recovery step when invoked. It either
 * asks the view model to fetch the same opportunity's details again or navigates to the home
 * screen.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.NavHostController

import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel

internal class OpportunityDetailsErrorHandler(
    private val exception: SEOpportunitiesApiException,
    private val viewModel: SEOpportunitiesOpportunityDetailsViewModel,
    private val opportunityId: String,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Gateway errors (502, 504) are retried; anything else returns to the home screen.
        if (exception.errorCode == 502
            || exception.errorCode == 504
        ) {
            // A retry requests the same opportunity id again, so the details screen reloads
            // instead of being left.
            viewModel.fetchOpportunityDetails(opportunityId)
        } else {
            navigateToHomeScreen(navController)
        }
    }
}
