/*
 * Product family record holding catalog name and id alongside it; all properties default to null.
 */
package com.se.module.seopportunities.ui.model

data class ProductFamily(
    val id : String? = null,
    val productFamily : String? = null,
    val productLineCatalogName : String? = null,
    val productLineCatalogId : String? = null,
)
