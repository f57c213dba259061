/*
 * Contract for loading one order line's delivery details; purchaserID defaults to null.
 */
package com.welvibex.torvaTro.cart.orderdetails.delivery

import com.welvibex.torvaTro.base.Presenter

interface DeliveryDetailsMVPPresenter: Presenter<DeliveryDetailsMVPView> {

    fun loadDeliveryDetails(seOrderRefNo: String?, lineNumber: String?, purchaserID: String? = null)

}
