/*
 * Handles a tap on an opportunity row by asking the view model to open the details route for that
 * opportunity's id.
 */
package com.se.module.seopportunities.ui.screens

import androidx.core.os.bundleOf
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel

internal class OpportunityClickHandler(private val myOppsViewModel: SEOpportunitiesMyOppsViewModel) : Function1<SEOpportunitiesMyOppsRecordItem, Unit> {
    override fun invoke(myOpp: SEOpportunitiesMyOppsRecordItem) {
        // The id goes into the bundle under the key "ID".
        myOppsViewModel.navigateTo(route = NavigationRoute.OpportunityDetails, bundle = bundleOf("ID" to myOpp.id))
    }
}
