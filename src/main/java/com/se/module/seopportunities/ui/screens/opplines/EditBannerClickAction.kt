package com.se.module.seopportunities.ui.screens.opplines

import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import kotlin.jvm.internal.Ref

/**
 * Action triggered when the edit banner is clicked.
 * Passes the opportunity details to the callback.
 *
 * @param editOpportunityBannerClicked Callback function for when opportunity details edit button is clicked.
 * @param opportunityDetail Reference to the opportunity details.
 */
internal class EditBannerClickAction(
    private val editOpportunityBannerClicked: (SEOpportunitiesFieldData?) -> Unit,
    private val opportunityDetail: Ref.ObjectRef<SEOpportunitiesFieldData?>
) : () -> Unit {
    override fun invoke() {
        // The element is read at click time, not at construction, so the callback gets whatever
        // was last assigned to the ref, possibly null.
        editOpportunityBannerClicked.invoke(opportunityDetail.element)
    }
}
