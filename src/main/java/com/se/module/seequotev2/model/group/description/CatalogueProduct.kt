/*
 * Maps one catalogue product from JSON, binding snake_case keys like long_desc and product_id to
 * camelCase properties.
 */
package com.se.module.seequotev2.model.group.description

import com.google.gson.annotations.SerializedName

data class CatalogueProduct(
    @SerializedName("ean")
    var ean: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("long_desc")
    var longDesc: LongDesc = LongDesc(),
    @SerializedName("product_id")
    var productId: String = ""
)
