/*
 * Sets the attachment upload size limit, the allowed file extensions, and a fixed creator name and
 * identifiers for attachments.
 */
package com.se.module.seopportunities.constants

object Attachments {
    // Maximum upload size
    const val ALLOWED_FILE_SIZE_MB = 20
    /**
     * Computed as 20 × 1024 × 1024 = 20,971,520 bytes; it does not read ALLOWED_FILE_SIZE_MB, so
     * the two must be changed together.
     */
    const val ALLOWED_FILE_SIZE_BYTES = 20.times(1024.times(1024))
    /**
     * Extensions are lowercase and have no leading dot.
     */
    val ALLOWED_EXTENSIONS =
        listOf("ppt", "pptx", "docx", "xlsx", "pdf", "png", "jpg", "jpeg", "zip")

    //Created by details
    const val ATTACHMENT_CREATED_BY_NAME = "Tech Apigee User"
    const val ATTACHMENT_CREATED_BY_ID = "0051H00000ALdJwQAL"
    const val ATTACHMENT_NETWORK_ID = "0DB120000004CIZ"
}
