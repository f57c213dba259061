/*
 * Immutable data-class row of six Int values, including qty; equality compares all six.
 */
package com.se.module.seequotev2.model.product

data class DwellingroomProductAssociation(
    val cId: Int,
    val dIId: Int,
    val drtId: Int,
    val pId: Int,
    val qty: Int,
    val rId: Int
)
