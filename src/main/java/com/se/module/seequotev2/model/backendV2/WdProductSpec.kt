/*
 * Holds one product specification read from JSON through Gson, with each @SerializedName key
 * matching its property name exactly, including the uppercase "ID" in defaultFDRangeID. Every
 * field is a nullable var, so a key missing from the payload leaves that property null.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.product.SelectionGuide

/**
 * Callers must null-check every field, including both lists, since any of them may be absent from
 * the JSON.
 */
data class WdProductSpec(
        @SerializedName("apartmentDwellingTypeId")
        var apartmentDwellingTypeId: Int?,
        @SerializedName("bedRoomTypeId")
        var bedRoomTypeId: Int?,
        @SerializedName("defaultDwellingInstallationCategoryId")
        var defaultDwellingInstallationCategoryId: Int?,
        @SerializedName("defaultFDRangeID")
        var defaultFDRangeID: Int?,
        @SerializedName("defaultFrameRangeColorId")
        var defaultFrameRangeColorId: Int?,
        @SerializedName("defaultFrameRangeId")
        var defaultFrameRangeId: Int?,
        @SerializedName("defaultFunctionColorId")
        var defaultFunctionColorId: Int?,
        @SerializedName("defaultWDRangeId")
        var defaultWDRangeId: Int?,
        @SerializedName("restrictedModifyFunctionProductTypes")
        var restrictedModifyFunctionProductTypes: List<Int>?,
        @SerializedName("selectionGuides")
        var selectionGuides: List<SelectionGuide>?
)
