package com.se.module.seopportunities.model.attachments

/**
 * Represents the upload status of a field data attachment.
 *
 * @property IN_QUEUE The attachment is waiting to be uploaded.
 * @property IN_PROGRESS The attachment is currently being uploaded.
 * @property COMPLETED The attachment upload has completed.
 */
enum class AttachmentsFieldDataUploadStatus {
    /**
     * Gson writes these constants by name, so renaming one changes serialized status.
     */
    IN_QUEUE,
    IN_PROGRESS,
    COMPLETED
}
