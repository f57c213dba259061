/*
 * Gson model of a dwelling installation category, mapping the JSON id and name fields onto mutable
 * properties.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DwellingInstallationCategory(
    @SerializedName("dwellingInstallationCategoryId")
    var dwellingInstallationCategoryId: Int,
    @SerializedName("dwellingInstallationCategoryName")
    var dwellingInstallationCategoryName: String
)
