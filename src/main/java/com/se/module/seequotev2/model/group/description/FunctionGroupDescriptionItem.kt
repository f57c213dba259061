/*
 * Wraps the catalogue_product of each description entry, defaulting to an empty product.
 */
package com.se.module.seequotev2.model.group.description

import com.google.gson.annotations.SerializedName

data class FunctionGroupDescriptionItem(
    @SerializedName("catalogue_product")
    var catalogueProduct: CatalogueProduct = CatalogueProduct()
)
