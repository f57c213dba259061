/*
 * Holds three nullable Strings; Gson fills Id from the JSON key _id.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class RetailerQr(
    var companyName: String? = null,
    var accountType: String? = null,
    @SerializedName("_id") var Id:String? =null

)
