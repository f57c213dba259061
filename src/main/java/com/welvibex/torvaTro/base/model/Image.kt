/*
 * Models an image parsed from JSON by Gson, exposing one display URI chosen from its crop
 * variants.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("id") val id: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("originalImageDetails") val originalImageDetails: OriginalImageDetails? = null,
    @SerializedName("cropsDetails") val cropsDetails: CropsDetails? = null,
    @SerializedName("altText") val altText: JsonElement? = null,
    @SerializedName("externalImageSource") val externalImageSource: String? = null,
    @SerializedName("imageSource") val imageSource: String? = null
) {
    val imageUri: String?
        get() = when {
            // Crops are tried in the order horizontal, original, square, rectangle, and the first
            // uri that is neither null nor blank wins. So a blank horizontal with a set square
            // returns square, and null cropsDetails gives null.
            !cropsDetails?.horizontal?.uri.isNullOrBlank() -> cropsDetails?.horizontal?.uri
            !cropsDetails?.original?.uri.isNullOrBlank() -> cropsDetails?.original?.uri
            !cropsDetails?.square?.uri.isNullOrBlank() -> cropsDetails?.square?.uri
            !cropsDetails?.rectangle?.uri.isNullOrBlank() -> cropsDetails?.rectangle?.uri
            else -> null
        }
}
