/*
 * Holds a refIds string list for JSON, empty by default.
 */
package com.se.module.seequotev2.model.group.description

import com.google.gson.annotations.SerializedName

data class FunctionGroupDescriptionReq(
    @SerializedName("refIds")
    var refIds: List<String> = listOf()
)
