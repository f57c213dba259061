package com.se.module.seopportunities.model.attachments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName

/**
 * Represents an error state for an attachment upload.
 *
 * @property message The error message to display to the user.
 * @property retry Indicates whether the upload can be retried.
 * @property remove Indicates whether the attachment should be removed.
 */
data class AttachmentsFieldDataError(
    @SerializedName("message")
    var message: MutableState<String?> = mutableStateOf(null),
    @SerializedName("retry")
    var retry: MutableState<Boolean> = mutableStateOf(false),
    @SerializedName("remove")
    var remove: MutableState<Boolean> = mutableStateOf(false)
)
