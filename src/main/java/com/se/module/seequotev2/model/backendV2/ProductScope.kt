/*
 * Gson maps a product scope's id and name; ProductRange carries the same two fields.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ProductScope(
    @SerializedName("productScopeId")
    var productScopeId: Int,
    @SerializedName("productScopeName")
    var productScopeName: String
)
