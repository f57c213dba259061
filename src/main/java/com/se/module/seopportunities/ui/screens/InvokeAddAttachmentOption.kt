package com.se.module.seopportunities.ui.screens

import com.se.module.seopportunities.model.attachments.SEOpportunityAddAttachmentOptions

/**
 * Forwards an option selection from the bottom sheet to the screen's
 * [addAttachmentOptionClickHandler], closing over the selected option.
 */
class InvokeAddAttachmentOption(
    private val addAttachmentOptionClickHandler: (SEOpportunityAddAttachmentOptions) -> Unit,
    private val addAttachmentOption: SEOpportunityAddAttachmentOptions,
) : () -> Unit {
    /**
     * The option is fixed at construction, so each bottom-sheet entry needs its own instance
     * carrying its option.
     */
    override fun invoke() {
        addAttachmentOptionClickHandler(addAttachmentOption)
    }
}
