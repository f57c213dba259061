/*
 * Gson binds the JSON key "1" to x1, typed only as Any?.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class PolePhases(
    @SerializedName("1")
    var x1: Any? = null
)
