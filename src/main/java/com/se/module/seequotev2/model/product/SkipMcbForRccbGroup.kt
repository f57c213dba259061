/*
 * Carries one nullable Int that Gson maps to the JSON key appGrpId.
 */
package com.se.module.seequotev2.model.product

import com.google.gson.annotations.SerializedName

data class SkipMcbForRccbGroup(
    @SerializedName("appGrpId")
    val appGrpId: Int?
)
