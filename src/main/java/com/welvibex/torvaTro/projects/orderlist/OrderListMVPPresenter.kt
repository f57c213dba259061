package com.welvibex.torvaTro.projects.orderlist

import com.welvibex.torvaTro.base.Presenter

/**
 * Presenter contract for the order list: paged loading, search updates scoped by purchaser and
 * business unit, and stopping a search.
 */
interface OrderListMVPPresenter: Presenter<OrderListMVPView> {

    fun loadOrders(purchaserId: String?, businessUnit: String?, page: Int, hasInternetConnection: Boolean)

    fun stopSearch()

    fun searchUpdate(purchaserId: String?, businessUnit: String?, searchString: String)

}
