package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.ui.composables.SEOpportunityAttachmentListItem
import com.se.module.seopportunities.ui.composables.SEOpportunityAttachmentListItemHeader

/**
 * Renders one row of the attachment list. Header rows (plain strings
 * used as section labels) render via [SEOpportunityAttachmentListItemHeader];
 * [AttachmentsFieldData] items render as attachment rows; anything else
 * renders nothing.
 */
class AttachmentItemContent(
    private val items: List<Any?>,
    private val downloadHandler: (AttachmentsFieldData) -> Unit,
    private val deleteHandler: (AttachmentsFieldData) -> Unit,
    private val removeAttachmentHandler: (AttachmentsFieldData) -> Unit,
    private val retryAddAttachmentRequestHandler: (AttachmentsFieldData) -> Unit,
) {
    /**
     * The same four handler instances are passed unchanged to every attachment row.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // There is no else branch, so null or any other type composes nothing for that slot. index
        // must lie within items.
        when (val item = items[index]) {
            is String -> SEOpportunityAttachmentListItemHeader(item)
            is AttachmentsFieldData -> SEOpportunityAttachmentListItem(
                item,
                downloadHandler,
                deleteHandler,
                removeAttachmentHandler,
                retryAddAttachmentRequestHandler,
            )
        }
    }
}
