/*
 * Holds a widget's selector settings as Gson reads them from a backend JSON response: mostly
 * integer ids of default ranges, colors, room and dwelling types, plus a list of selection guides.
 * The class has no behavior of its own, and each property is bound to its JSON key by its
 * annotation.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.product.SelectionGuide

/**
 * Two properties, defaultDwellingInstallationCategoryId and flushMountedInstallationId, have names
 * that differ from their JSON keys, so only the annotation strings decide the mapping. The Any?
 * properties receive whatever generic map, list, number or string value Gson builds for that key.
 */
data class NewSCWidgetSelectorSpec(
    @SerializedName("apartmentDwellingTypeId")
    val apartmentDwellingTypeId: Int,

    @SerializedName("bedRoomTypeId")
    val bedRoomTypeId: Int,

    @SerializedName("customDwellingRoomTypeId")
    val customDwellingRoomTypeId: Int,

    @SerializedName("defaultDwellingInstallationCategorieId")
    val defaultDwellingInstallationCategoryId: Int,

    @SerializedName("defaultFDRangeID")
    val defaultFDRangeID: Int,

    @SerializedName("defaultFrameRangeColorId")
    val defaultFrameRangeColorId: Int,

    @SerializedName("defaultFrameRangeId")
    val defaultFrameRangeId: Any?,

    @SerializedName("defaultFunctionColorId")
    val defaultFunctionColorId: Int,

    @SerializedName("defaultKitchenSockets")
    val defaultKitchenSockets: Any?,

    @SerializedName("defaultLighting")
    val defaultLighting: Any?,

    @SerializedName("defaultSockets")
    val defaultSockets: Any?,

    @SerializedName("defaultWDRangeId")
    val defaultWDRangeId: Int,

    @SerializedName("electricalHeatingFunctions")
    val electricalHeatingFunctions: Any?,

    @SerializedName("flushMountedInstallionId")
    val flushMountedInstallationId: Int,

    @SerializedName("functionsWithoutFrames")
    val functionsWithoutFrames: Any?,

    @SerializedName("rangeOfFunctionWithoutFrames")
    val rangeOfFunctionWithoutFrames: Int,

    @SerializedName("restrictedModifyFunctionProductTypes")
    val restrictedModifyFunctionProductTypes: Any?,

    @SerializedName("selectionGuides")
    val selectionGuides: List<SelectionGuide>
)
