/*
 * Gson model for a label type: numeric ID, name and image string.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class LabelType(
    @SerializedName("image") var image: String,
    @SerializedName("labelTypeId") var labelTypeId: Int,
    @SerializedName("name") var name: String
)
