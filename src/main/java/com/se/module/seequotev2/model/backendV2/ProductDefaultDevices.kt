/*
 * Holds one dwelling room type as read from JSON by Gson: its product groupings, product details
 * and room questions, plus an installation type and heating-type configurations.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key of the same name. heatingTypeConfigurations uses the same
 * ProductGrouping element type as productGrouping, so both lists have the same shape.
 */
data class ProductDefaultDevices(


    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int?,
    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String,
    @SerializedName("productGrouping")
    var productGrouping: List<ProductGrouping>?,
    @SerializedName("productsDetails")
    var productsDetails: List<ProductsDetail>?,
    @SerializedName("roomQuestions")
    var roomQuestions: List<Question>?,

    @SerializedName("dwellingInstallationTypeId")
    var dwellingInstallationTypeId: Int?,
    @SerializedName("dwellingInstallationTypeName")
    var dwellingInstallationTypeName: String?,
    @SerializedName("heatingTypeConfigurations")
    var heatingTypeConfigurations: List<ProductGrouping>?
)
