/*
 * Gson body naming one attachment to delete, sent under key id.
 */
package com.se.module.seopportunities.model.request

import com.google.gson.annotations.SerializedName

data class DeleteAttachmentRequest(
    @SerializedName("id")
    var id: String? = null
)
