/*
 * Holds a VAT amount alongside prices with and without VAT, as Doubles.
 */
package com.se.module.seequotev2.model.sweden

data class ProductsPriceInformation(
    var vat: Double,
    var priceWithVat: Double,
    var priceWithoutVat: Double
)
