package com.se.module.seopportunities.ui.screens.opplines

import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData

/**
 * Action that opens the add/edit flow without a selected opportunity line.
 *
 * @param onAddEditOppLineClickHandler Callback for add/edit operations.
 * @param currencyCode Currency code.
 */
internal class BlankLineClickAction(
    private val onAddEditOppLineClickHandler: (Boolean, String?, OpportunityProductFieldData?, String) -> Unit,
    private val currencyCode: String
) : () -> Unit {
    override fun invoke() {
        // false marks add mode. No line name or selected line exists yet, so both are null.
        onAddEditOppLineClickHandler.invoke(false, null, null, currencyCode)
    }
}
