/*
 * Holds a dwelling type id and its name, bound by Gson to matching JSON keys.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DwellingType(
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,

    @SerializedName("dwellingTypeName")
    var dwellingTypeName: String,
)
