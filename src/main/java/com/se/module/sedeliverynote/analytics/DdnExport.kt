/*
 * Holds a format and an include value, both nullable strings under lowercase JSON keys.
 */
package com.se.module.sedeliverynote.analytics

import com.google.gson.annotations.SerializedName

data class DdnExport(

    @SerializedName("format")
    var format: String? = null,

    @SerializedName("include")
    var include: String? = null

)
