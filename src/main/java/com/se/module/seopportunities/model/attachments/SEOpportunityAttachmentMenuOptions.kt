package com.se.module.seopportunities.model.attachments

import com.se.module.seopportunities.R

/**
 * Represents the action menu options available for an attachment.
 *
 * @property ATTACHMENT_DOWNLOAD Option to download an attachment.
 * @property ATTACHMENT_DELETE Option to delete an attachment.
 */
enum class SEOpportunityAttachmentMenuOptions(val displayTextResId: Int) {

    /**
     * Each constant must pass a string resource ID, since displayTextResId has no default value.
     */
    ATTACHMENT_DOWNLOAD(R.string.seopportunities_menu_attachment_download),
    ATTACHMENT_DELETE(R.string.seopportunities_menu_attachment_delete),
}
