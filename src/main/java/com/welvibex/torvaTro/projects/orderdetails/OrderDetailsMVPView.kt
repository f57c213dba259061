/*
 * Declares the calls a presenter uses to show loading, one order's details, an error, or nothing
 * found.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderDetails

interface OrderDetailsMVPView : MvpView {
    fun progressShow( )
    fun progressDismiss( )
    fun showOrderDetailList(orderDetails: OrderDetails)
    fun showError(throwable: Throwable)
    fun showEmptyView()
}
