/*
 * Holds one survey component parsed by Gson, which maps each JSON key to a property; value stays
 * untyped and may be null.
 */
package com.se.module.sefeedback.model.medallia

import com.google.gson.annotations.SerializedName

data class Component(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("unique_name") val uniqueName: String,
    @SerializedName("value") val value: Any?,
    @SerializedName("role") val role: String,
    @SerializedName("isCsat") val isCsat: Boolean
)
