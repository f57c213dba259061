/*
 * Presenter contract for order search, adding one request that loads the available filters.
 */
package com.welvibex.torvaTro.cart.orderlist.search

import com.welvibex.torvaTro.base.Presenter

interface OrderSearchMvpPresenter : Presenter<OrderSearchMvpView> {
    fun getAvailableFilters()
}
