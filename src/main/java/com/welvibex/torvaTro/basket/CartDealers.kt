/*
 * Holds an optional dealer list and status string; both default null.
 */
package com.welvibex.torvaTro.basket

import com.welvibex.torvaTro.base.model.network.DealersInfo

data class CartDealers(
    val dealers: List<DealersInfo>? = null,
    val status: String? = null
)
