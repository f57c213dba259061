/*
 * Gson model of one dwelling configuration, pairing its mode with a size and a type, each given as
 * both an id and a display name; every property is mutable and declared non-null.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DwellingConfiguration(
    @SerializedName("dwellingConfigurationId")
    var dwellingConfigurationId: Int,
    @SerializedName("dwellingMode")
    var dwellingMode: String,
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int,
    @SerializedName("dwellingSizeName")
    var dwellingSizeName: String,
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,
    @SerializedName("dwellingTypeName")
    var dwellingTypeName: String
)
