package com.se.module.seequotev2.model.backendV2

/**
 * Une classe qui contient les informations de prix d'un produit
 *
 * vat              : tva
 * priceWithVat     : prix du produit avec tva
 * priceWithoutVat  : prix du produit sans tva
 * currency         : devise
 */
data class ProductsPriceInformation (
    var vat             : Double,
    var priceWithVat    : Double,
    var priceWithoutVat : Double,
    var currency        : String?,
)
