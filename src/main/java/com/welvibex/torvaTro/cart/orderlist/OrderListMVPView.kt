/*
 * Callbacks a presenter uses to drive the order list screen: orders or an empty state, search
 * progress and counts, error or no-access states, and a progress indicator.
 */
package com.welvibex.torvaTro.cart.orderlist

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack

interface OrderListMVPView : MvpView {
    fun showEmptyView()

    fun showOrders(orders: List<OrderTrack>)

    fun showSearchProgress(isVisible: Boolean)

    fun showSearchAvailableType(searchCount: List<OrderSearchCount>)

    fun showConnectionError()

    fun showServerError()

    fun showOrderNoAccess()

    fun progressDismiss()

    fun progressShow()
}
