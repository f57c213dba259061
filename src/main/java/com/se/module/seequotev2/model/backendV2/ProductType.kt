/*
 * Gson maps one product type: its id and name, a separate typeName, a load mark string and an
 * integer gang size.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ProductType(
    @SerializedName("gangSize")
    var gangSize: Int,
    @SerializedName("loadMark")
    var loadMark: String,
    @SerializedName("productTypeId")
    var productTypeId: Int,
    @SerializedName("productTypeName")
    var productTypeName: String,
    @SerializedName("typeName")
    var typeName: String
)
