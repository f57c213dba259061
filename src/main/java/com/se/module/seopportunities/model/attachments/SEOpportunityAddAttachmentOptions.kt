package com.se.module.seopportunities.model.attachments

import com.se.module.seopportunities.R

/**
 * Enum that represents the options available to the user for adding an attachment in the SE Opportunities module.
 * Each option contains the resource ID of the string to be displayed in the UI.
 *
 * @property ADD_ATTACHMENT_OPTION_CAMERA Add an attachment from the camera.
 * @property ADD_ATTACHMENT_OPTION_GALLERY Add an attachment from the gallery.
 * @property ADD_ATTACHMENT_OPTION_FILE Add an attachment from the file system.
 */
enum class SEOpportunityAddAttachmentOptions(val displayTextResId: Int) {

    /**
     * Declaration order fixes ordinal and the order returned by entries, so moving a constant
     * reorders anything built from that list or keyed by ordinal.
     */
    ADD_ATTACHMENT_OPTION_CAMERA(R.string.seopportunities_add_attachment_option_camera),
    ADD_ATTACHMENT_OPTION_GALLERY(R.string.seopportunities_add_attachment_option_gallery),
    ADD_ATTACHMENT_OPTION_FILE(R.string.seopportunities_add_attachment_option_file)
}
