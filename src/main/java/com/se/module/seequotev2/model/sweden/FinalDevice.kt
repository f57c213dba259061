/*
 * Holds one device record that Gson reads from or writes to JSON, with each property bound to its
 * JSON key by @SerializedName, so renaming a property keeps the key but editing an annotation
 * string breaks the mapping.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Keys such as device_Information and isImageNotAvailableinPIM differ from the property names.
 * Gson fills fields by reflection, not through this constructor, so a missing key can leave a
 * non-null property such as product null at runtime.
 */
data class FinalDevice(
    @SerializedName("addToGuidedMode")
    var addToGuidedMode: Boolean?,
    @SerializedName("columnNumber")
    var columnNumber: Int?,
    @SerializedName("creationDate")
    var creationDate: String?,
    @SerializedName("deviceID")
    var deviceID: Int,
    @SerializedName("device_Information")
    var deviceInformation: String?,
    @SerializedName("deviceOptionID")
    var deviceOptionID: Int?,
    @SerializedName("discount")
    var discount: Double?,
    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String?,
    @SerializedName("enclosureIndex")
    var enclosureIndex: Int,
    @SerializedName("finalDistributionDeviceAttributes")
    var finalDistributionDeviceAttributes: FinalDistributionDeviceAttributes?,
    @SerializedName("isDefaultEnclosure")
    var isDefaultEnclosure: Int?,
    @SerializedName("isDeviceToBeAddedInRoom")
    var isDeviceToBeAddedInRoom: Int?,
    @SerializedName("isImageNotAvailableinPIM")
    var isImageNotAvailableInPIM: Int?,
    @SerializedName("isOnMyList")
    var isOnMyList: Int,
    @SerializedName("isOnSwitchboard")
    var isOnSwitchboard: Int,
    @SerializedName("isOnWorkbench")
    var isOnWorkbench: Int,
    @SerializedName("product")
    var product: Product,
    @SerializedName("productId")
    var productId: Int,
    @SerializedName("productImage")
    var productImage: String?,
    @SerializedName("rowNumber")
    var rowNumber: Int?,
    @SerializedName("savedState")
    var savedState: Int,
    @SerializedName("userDwellingRoomId")
    var userDwellingRoomId: Int?,
    @SerializedName("userId")
    var userId: Int
)
