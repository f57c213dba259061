/*
 * Holds one product grouping record read from a backend JSON payload, with Gson matching each
 * property to the key named in its SerializedName annotation.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so records can be changed after parsing, and the data class equality
 * and hashCode compare all of them. Because the constructor has required parameters, Gson builds
 * instances without calling it. The Kotlin defaults for userDwellingRoomTypeId and the two
 * quantityRetain references then apply only when the class is constructed in code. A key missing
 * from the JSON leaves 0, false or null, even in non-nullable String fields.
 */
data class ProductGrouping(
    @SerializedName("colorId")
    var colorId: Int,
    @SerializedName("colorName")
    var colorName: String,
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int,
    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String,
    @SerializedName("dwellingType")
    var dwellingType: String,
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,
    @SerializedName("isRequireBox")
    var isRequireBox: Boolean,
    @SerializedName("isRequireFrame")
    var isRequireFrame: Boolean,
    @SerializedName("optionKey")
    var optionKey: String,
    @SerializedName("productId")
    var productId: Int,
    @SerializedName("productType")
    var productType: ProductType?,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("range")
    var range: String,
    @SerializedName("rangeId")
    var rangeId: Int,
    @SerializedName("reference")
    var reference: String,
    @SerializedName("secondaryReference")
    var secondaryReference: String?,
    @SerializedName("userDwellingRoomTypeId")
    var userDwellingRoomTypeId: Int = 0,
    @SerializedName("wiringDeviceReference")
    var wiringDeviceReference: String,
    @SerializedName("dwellingInstallationTypeId")
    var dwellingInstallationTypeId: Int,
    @SerializedName("dwellingInstallationTypeName")
    var dwellingInstallationTypeName: String,
    @SerializedName("optionId")
    var optionId: Int,
    @SerializedName("quantityRetainFrameReference")
    var quantityRetainFrameReference: String? = null,
    @SerializedName("quantityRetainBoxReference")
    var quantityRetainBoxReference: String? = null
)
