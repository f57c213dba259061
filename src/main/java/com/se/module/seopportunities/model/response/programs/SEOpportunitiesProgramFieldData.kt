/*
 * Holds one program record's own field values as Gson maps them from JSON.
 */
package com.se.module.seopportunities.model.response.programs

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON null is accepted.
 */
data class SEOpportunitiesProgramFieldData(
    @SerializedName("externalAppFeature")
    val externalAppFeature: Any? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = "",
)
