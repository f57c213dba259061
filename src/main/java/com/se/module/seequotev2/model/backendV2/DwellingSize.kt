/*
 * Holds a dwelling size id and its name, bound by Gson to matching JSON keys.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DwellingSize(
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int,

    @SerializedName("dwellingSizeName")
    var dwellingSizeName: String,
)
