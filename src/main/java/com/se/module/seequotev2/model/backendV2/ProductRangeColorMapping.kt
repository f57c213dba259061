/*
 * Gson maps one colour option of a product range: the range id and name, a frame colour and a
 * function colour each as id plus name, the frame range as id plus name, its own
 * productRangeColorId and an isSelected flag.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ProductRangeColorMapping(
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("productFrameColor")
    var productFrameColor: String,
    @SerializedName("productFrameColorId")
    var productFrameColorId: Int,
    @SerializedName("productFunctionColor")
    var productFunctionColor: String,
    @SerializedName("productFunctionColorId")
    var productFunctionColorId: Int,
    @SerializedName("productRangeColorId")
    var productRangeColorId: Int,
    @SerializedName("productRangeId")
    var productRangeId: Int,
    @SerializedName("productRangeName")
    var productRangeName: String,
    @SerializedName("frameRangeId")
    var frameRangeId: Int,
    @SerializedName("frameRange")
    var frameRange: String,
)
