/*
 * Holds one product change: ids, two references, a quantity and an integer device type.
 */
package com.se.module.seequotev2.model.sweden

data class ProductsToUpdate(
    var productId: Int,
    var reference: String,
    var secondaryReference: String,
    var quantity: Int,
    var deviceType: Int
)
