package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.network.DealersInfo

/**
 * Joins a loaded cart pack with the retailers found for its products.
 */
internal class CartDataZipFunction :
    suspend (CartDetailsPresenter.CartPack, List<DealersInfo>) -> CartDetailsPresenter.CartPack {
    override suspend fun invoke(pack: CartDetailsPresenter.CartPack, dealers: List<DealersInfo>) =
        pack.withDealers(dealers)
}
