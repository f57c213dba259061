package com.welvibex.torvaTro.projects.orderlist

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack

/**
 * Callbacks the order list screen implements so the presenter can show orders, search counts,
 * empty, no-access and error states, and toggle search and general progress indicators.
 */
interface OrderListMVPView: MvpView {

    fun showConnectionError()

    fun showServerError()

    fun showOrders(orders: List<OrderTrack>)

    fun showSearchProgress(isVisible: Boolean)

    fun showSearchAvailableType(searchCount: List<OrderSearchCount>)

    fun showEmptyView()

    fun showOrderNoAccess()

    fun progressShow()

    fun progressDismiss()

}
