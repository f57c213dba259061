/*
 * Contract for a presenter that loads one order's details for an attached view.
 */
package com.welvibex.torvaTro.cart.orderdetails

import com.torvaTro.login.base.Presenter

interface OrderDetailsMVPPresenter: Presenter<OrderDetailsMVPView> {
    fun loadOrderDetails(businessUnit: String?, purchaserID: String?, orderNumber: String)
}
