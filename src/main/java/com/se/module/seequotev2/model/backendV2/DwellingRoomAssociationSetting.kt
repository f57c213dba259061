/*
 * Holds one dwelling room association setting as Gson maps it from JSON keys of the same names.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * isActive stays an Int rather than a Boolean, so callers must compare its number.
 */
data class DwellingRoomAssociationSetting(
    @SerializedName("defaultOptionId")
    var defaultOptionId: Int,

    @SerializedName("dwellingRoomAssociationSettingId")
    var dwellingRoomAssociationSettingId: Int,

    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int,

    @SerializedName("isActive")
    var isActive: Int,

    @SerializedName("productScopeId")
    var productScopeId: Int,

    @SerializedName("questionId")
    var questionId: Int,
)
