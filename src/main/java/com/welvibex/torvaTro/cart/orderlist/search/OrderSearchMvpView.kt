/*
 * Callbacks the order search presenter drives: counts arrive in showAvailableFilters, progress is
 * toggled around a request, and failures go to handleServerError.
 */
package com.welvibex.torvaTro.cart.orderlist.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderSearchCount

interface OrderSearchMvpView : MvpView {
    fun showAvailableFilters(listSearchCount: List<OrderSearchCount>)
    fun showProgress(isShow: Boolean)
    fun handleServerError(throwable: Throwable)
}
