/*
 * Screen callbacks the presenter drives: progress around a load, then details, an error, or the
 * empty state.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails

interface DeliveryDetailsMVPView : MvpView {
    fun setProgressVisible(visible: Boolean)
    fun showEmptyView()
    fun showError(throwable: Throwable)
    fun showDeliveryDetails(deliveryDetails: OrderDeliveryDetails)
}
