/*
 * Gson model that maps the JSON key "1" to an untyped, nullable value.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DefaultPolePhases(
    @SerializedName("1")
    var x1: Any? = null
)
