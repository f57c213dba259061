package com.welvibex.torvaTro.base.model.network

import java.io.Serializable

/**
 * A product of a retailer cart: in stock ("yes") or not ("no"), with its price and picture.
 */
data class DealersProduct(
    val productId: String = "",
    val quantity: Int? = null,
    val inStocked: String? = null,
    val price: String = "0",
    val pictureString: String? = null,
    val offreRef: String? = null
) : Serializable {
    constructor(offreRef: String?, productId: String, picUrl: String?, inQuantity: Int?, outOfQuantity: String, inStock: String?) :
        this(productId, inQuantity, inStock, outOfQuantity, picUrl, offreRef)
}
