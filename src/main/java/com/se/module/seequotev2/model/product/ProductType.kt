/*
 * Immutable product-type record; loadMark, subComponent and typeName may be null.
 */
package com.se.module.seequotev2.model.product

data class ProductType(
    val loadMark: String?,
    val productType: String,
    val productTypeId: Int,
    val subComponent: Any?,
    val typeName: Any?
)
