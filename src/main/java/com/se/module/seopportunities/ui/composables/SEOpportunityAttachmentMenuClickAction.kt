/*
 * Turns one attachment menu option into a no-argument click callback. When called, it hides the
 * menu, clears the selected attachment in the shared Compose state, and then passes the option to
 * the handler.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.model.attachments.SEOpportunityAttachmentMenuOptions
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData

internal class SEOpportunityAttachmentMenuClickAction(
    private val onMenuOptionClickHandler: (SEOpportunityAttachmentMenuOptions) -> Unit,
    private val menuOption: SEOpportunityAttachmentMenuOptions,
    private val showAttachmentMenuOptions: MutableState<Boolean>,
    private val selectedAttachment: MutableState<AttachmentsFieldData?>,
) : () -> Unit {

    override fun invoke() {
        showAttachmentMenuOptions.value = false
        selectedAttachment.value = null
        // The handler runs last and receives only the option. By the time it runs, the selected
        // attachment is already null.
        onMenuOptionClickHandler(menuOption)
    }
}
