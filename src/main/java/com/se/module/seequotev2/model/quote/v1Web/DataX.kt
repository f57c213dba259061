/*
 * Same shape as Data: two Gson-mapped description strings that default to empty.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("bomDesc")
    var bomDesc: String = "",
    @SerializedName("overviewDesc")
    var overviewDesc: String = ""
)
