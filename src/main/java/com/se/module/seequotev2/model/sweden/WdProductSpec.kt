/*
 * Holds default selections as integer ids plus a list of selection guides, each property bound to
 * its JSON key through @SerializedName.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class WdProductSpec(
    @SerializedName("defaultDwellingInstallationCategoryId")
    var defaultDwellingInstallationCategoryId: Int,
    @SerializedName("defaultFDRangeID")
    var defaultFDRangeID: Int,
    @SerializedName("defaultFrameRangeColorId")
    var defaultFrameRangeColorId: Int,
    @SerializedName("defaultFunctionColorId")
    var defaultFunctionColorId: Int,
    @SerializedName("defaultWDRangeId")
    var defaultWDRangeId: Int,
    @SerializedName("selectionGuides")
    var selectionGuides: List<SelectionGuide>
)
