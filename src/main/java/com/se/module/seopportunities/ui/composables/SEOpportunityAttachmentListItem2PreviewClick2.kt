/*
 * Holds one shared callback for an attachment; calling it ignores the attachment and does nothing.
 */
package com.se.module.seopportunities.ui.composables

import com.se.module.seopportunities.model.response.details.AttachmentsFieldData

internal object SEOpportunityAttachmentListItem2PreviewClick2 : (AttachmentsFieldData) -> Unit {
    override fun invoke(it: AttachmentsFieldData) {}
}
