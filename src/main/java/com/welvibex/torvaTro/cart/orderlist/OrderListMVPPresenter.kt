/*
 * Presenter contract for an order list: loading order pages by purchaser and business unit, plus
 * starting and stopping order searches.
 */
package com.welvibex.torvaTro.cart.orderlist

import com.welvibex.torvaTro.base.Presenter

interface OrderListMVPPresenter : Presenter<OrderListMVPView> {
    fun loadOrders(purchaserId: String?, businessUnit: String?, page: Int, hasInternetConnection: Boolean)
    fun searchUpdate(purchaserId: String?, businessUnit: String?, searchString: String)
    fun stopSearch()
}
