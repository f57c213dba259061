/*
 * Gson maps one product range record, holding its own id and name plus the id and name of the
 * scope it belongs to.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ProductRange(
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("productRangeId")
    var productRangeId: Int,
    @SerializedName("productRangeName")
    var productRangeName: String,
    @SerializedName("productScopeId")
    var productScopeId: Int,
    @SerializedName("productScopeName")
    var productScopeName: String
)
