/*
 * Holds one dwelling installation type record as Gson reads it from JSON, with each property bound
 * to the key given in its SerializedName annotation.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Each record carries the category, installation type and dwelling type ids beside their names,
 * and equality and copy use all seven properties.
 */
data class DwellingInstallationType(
    @SerializedName("dwellingInstallationCategoryId")
    var dwellingInstallationCategoryId: Int,

    @SerializedName("dwellingInstallationCategoryName")
    var dwellingInstallationCategoryName: String,

    @SerializedName("dwellingInstallationType")
    var dwellingInstallationType: String,

    @SerializedName("dwellingInstallationTypeId")
    var dwellingInstallationTypeId: Int,

    @SerializedName("dwellingInstallationTypeName")
    var dwellingInstallationTypeName: String,

    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,

    @SerializedName("dwellingTypeName")
    var dwellingTypeName: String,
)
