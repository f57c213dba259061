/*
 * Records one component's validation result, the IDs of its load components, and the ID of the
 * component it is protected by.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * When the passedValidation key is absent it stays false, so such a record counts as not passed.
 */
data class Validation(
    @SerializedName("componentId")
    var componentId: String = "",
    @SerializedName("componentType")
    var componentType: String = "",
    @SerializedName("loadComponentIds")
    var loadComponentIds: List<String> = listOf(),
    @SerializedName("passedValidation")
    var passedValidation: Boolean = false,
    @SerializedName("protectedByComponentId")
    var protectedByComponentId: String = ""
)
