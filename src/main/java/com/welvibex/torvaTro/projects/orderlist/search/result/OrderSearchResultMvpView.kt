/*
 * Defines the callbacks a search-result screen receives: showing and hiding progress, replacing or
 * appending order lists, and an error view with optional retry and icon.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderTrack

interface OrderSearchResultMvpView : MvpView {

    fun progressShow()
    fun progressDismiss()

    fun showOrders(orders: List<OrderTrack>)
    fun addOrders(orders: List<OrderTrack>)
    fun showErrorView(stringId: Int,isRetryShow: Boolean = false, iconError:Int?= null)
}
