/*
 * Callbacks a presenter uses to switch the order screen between progress, empty, error and list
 * states.
 */
package com.welvibex.torvaTro.cart.orderdetails

import com.torvaTro.login.base.MvpView
import com.welvibex.torvaTro.base.model.OrderDetails

interface OrderDetailsMVPView: MvpView {
    fun showOrderDetailList (orderDetails: OrderDetails?)
    fun progressShow()
    fun progressDismiss()
    fun showEmptyView()
    fun showError(throwable: Throwable)
}
