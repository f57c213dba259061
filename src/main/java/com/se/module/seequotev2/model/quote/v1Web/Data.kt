/*
 * Gson model with two description strings, left empty when absent from the JSON.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("bomDesc")
    var bomDesc: String = "",
    @SerializedName("overviewDesc")
    var overviewDesc: String = ""
)
