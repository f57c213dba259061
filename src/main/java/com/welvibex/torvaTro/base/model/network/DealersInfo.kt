package com.welvibex.torvaTro.base.model.network

import java.io.Serializable

/**
 * A retailer that can take the cart: its products (in stock first) and how many it has in stock.
 */
data class DealersInfo(
    val retailerName: String? = null,
    val logo: String? = null,
    val address: String? = null,
    val quantity: Int = 0,
    val products: List<DealersProduct> = emptyList(),
    val retailerCartId: String? = null,
    val currencyCode: String? = null,
    val siteUrl: String? = null
) : Serializable {
    constructor(dealerName: String?, dealerPictureString: String?, price: String, numberOfProducts: Int,
                products: List<DealersProduct>, dealerId: String?, currency: String?) :
        this(dealerName, dealerPictureString, price, numberOfProducts, products, dealerId, currency, null)

    val name: String? get() = retailerName
    val availableCount: Int get() = quantity
}
