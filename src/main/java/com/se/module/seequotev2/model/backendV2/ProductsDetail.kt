package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Une classe qui contient les informations d'un produit
 *
 * price                    : prix du produit
 * productAttribute         : attributs du produit
 * productScopeId           : id de la gamme du produit
 * productScopeName         : nom de la gamme du produit
 * reference                : référence du produit
 * productDescription       : description du produit
 */
data class ProductsDetail(
    @SerializedName("price")
    var price: String,
    @SerializedName("productAttribute")
    var productAttribute: ProductAttribute?,
    @SerializedName("productScopeId")
    var productScopeId: Int,
    @SerializedName("productScopeName")
    var productScopeName: String,
    @SerializedName("reference")
    var reference: String,
    @SerializedName("productDescription")
    var productDescription: String?,
)
