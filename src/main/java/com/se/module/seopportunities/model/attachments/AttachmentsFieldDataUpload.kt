package com.se.module.seopportunities.model.attachments

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName

/**
 * Represents the upload state of a selected attachment.
 *
 * @property uri The URI of the selected file.
 * @property status The status of the attachment upload (e.g., in queue, in progress, completed).
 * @property progress The upload progress.
 * @property retryCount The number of times this upload has been retried.
 * @property lastRetryTimestamp The timestamp of the last retry attempt.
 */
data class AttachmentsFieldDataUpload(
    @SerializedName("uri")
    var uri: MutableState<Uri?> = mutableStateOf(null),
    @SerializedName("status")
    var status: MutableState<AttachmentsFieldDataUploadStatus?> = mutableStateOf(null),
    @SerializedName("progress")
    var progress: MutableState<Float> = mutableFloatStateOf(0f),
    @SerializedName("retryCount")
    var retryCount: Int = 0,
    @SerializedName("lastRetryTimestamp")
    var lastRetryTimestamp: Long = 0L
)
