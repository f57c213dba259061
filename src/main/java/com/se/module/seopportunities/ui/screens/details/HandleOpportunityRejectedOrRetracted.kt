/*
 * Handles a rejected or retracted opportunity. It navigates to the home screen first, then records
 * an analytics gate-access failure with the already rejected or retracted parameter, and finally
 * reports an OpportunityRejected gate failure tagged with MainActivity.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.NavHostController

import com.se.module.seopportunities.SEOpportunities
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.ui.activities.MainActivity

internal suspend fun handleOpportunityRejectedOrRetracted(navController: NavHostController) {
    navigateToHomeScreen(navController)
    trackDeeplinkGateAccessFailureState(SEAnalyticsConstant.EventParam.OPP_ALREADY_REJECTED_RETRACTED.value)
    SEOpportunities.reportErrorGateFailure(MainActivity::class, SEOpportunitiesGateFailure.OpportunityRejected)
}
