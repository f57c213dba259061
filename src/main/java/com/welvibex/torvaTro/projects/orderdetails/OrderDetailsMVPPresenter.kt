/*
 * Declares the single request that loads one order's details for the order-details view.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.base.Presenter

interface OrderDetailsMVPPresenter : Presenter<OrderDetailsMVPView> {

    fun loadOrderDetails(businessUnit: String?, purchaserId: String?, orderNumber: String)
}
