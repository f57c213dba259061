/*
 * Callbacks the presenter uses to toggle progress and to show loaded details, an error, or an
 * empty state.
 */
package com.welvibex.torvaTro.cart.orderdetails.delivery

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails

interface DeliveryDetailsMVPView: MvpView {

    fun setProgressVisible(visible: Boolean)
    fun showDeliveryDetails(deliveryDetails: OrderDeliveryDetails)
    fun showError(throwable: Throwable)
    fun showEmptyView()

}
