/*
 * Gson deserialization target that maps one JSON object of default IDs, untyped settings and
 * selection guides into an immutable Kotlin value. Gson matches each field by its @SerializedName
 * key, not by the Kotlin name. Two keys are spelled differently from their properties, so keeping
 * the JSON strings unchanged preserves the mapping.
 */
package com.se.module.seequotev2.model.product

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever Gson builds: maps for objects, lists for arrays, Double for
 * numbers. Absent numeric keys leave Int fields at 0.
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
    val selectionGuides: List<SelectionGuide>,
)
