package com.se.module.seequotev2.model.backendV2

/**
 * Une classe qui contient les informations de produits
 *
 * productId        : id du produit
 * reference        : référence du produit
 * secondaryReference : référence secondaire du produit
 * quantity         : quantité du produit
 * deviceType       : type de l'appareil
 */
data class ProductsToUpdate (
    var productId           : Int,
    var reference           : String,
    var secondaryReference  : String,
    var quantity            : Int,
    var deviceType          : Int
)
