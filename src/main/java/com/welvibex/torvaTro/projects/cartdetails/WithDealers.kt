/*
 * Returns a copy of the pack with its dealers list replaced.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.network.DealersInfo

fun CartDetailsPresenter.CartPack.withDealers(dealers: List<DealersInfo>) = copy(dealers = dealers)
