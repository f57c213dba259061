/*
 * Declares the view contract the results presenter drives: progress toggling, replacing or
 * appending orders, and an error state with optional retry and icon.
 */
package com.welvibex.torvaTro.cart.orderlist.search.result

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderTrack

interface OrderSearchResultMvpView : MvpView {

    fun progressShow()
    fun progressDismiss()
    fun showOrders(orders: List<OrderTrack>)
    fun showErrorView(stringId: Int, isRetryShow: Boolean = false, iconError:Int?=null)
    fun addOrders(orders: List<OrderTrack>)
}
