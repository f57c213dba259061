package com.welvibex.torvaTro.projects.cartdetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the cart pack with its retailers: hides the progress and hands the pack to the presenter.
 */
internal class CartDataSink(
    private val presenter: CartDetailsPresenter,
    private val currentEasyLabelInfo: CurrentEasyLabelInfo?
) : FlowCollector<CartDetailsPresenter.CartPack> {
    override suspend fun emit(value: CartDetailsPresenter.CartPack) {
        presenter.cartDetailsMVPView?.showProgress(false)
        presenter.onCartLoaded(value, currentEasyLabelInfo)
    }
}
