/*
 * Receives each CartPack from a flow and hands it, with the stored label info, to the presenter.
 */
package com.welvibex.torvaTro.projects.cartdetails

import kotlinx.coroutines.flow.FlowCollector

class CartPackCollector(
  private val presenter: CartDetailsPresenter,
  private val currentEasyLabelInfo: CurrentEasyLabelInfo?
) : FlowCollector<CartDetailsPresenter.CartPack> {
  override suspend fun emit(value: CartDetailsPresenter.CartPack) {
    // A missing view skips this call, but onCartLoaded still runs.
    presenter.cartDetailsMVPView?.showProgress(false)
    presenter.onCartLoaded(value, currentEasyLabelInfo)
  }
}
