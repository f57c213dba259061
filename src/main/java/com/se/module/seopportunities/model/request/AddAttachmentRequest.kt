/*
 * Attachment upload body for Gson: each property is written under its SerializedName key, not its
 * Kotlin name; networkId alone is non-null and has a fixed default.
 */
package com.se.module.seopportunities.model.request

import com.google.gson.annotations.SerializedName

data class AddAttachmentRequest(
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("PathOnClient")
    var fileName: String? = null,
    @SerializedName("FirstPublishLocationId")
    var opportunityId: String?= null,
    @SerializedName("VersionData")
    var data: String?= null,
    @SerializedName("ownerID")
    var ownerID: String? = null,
    @SerializedName("networkId")
    var networkId: String = "0DB120000004CIZ",)
