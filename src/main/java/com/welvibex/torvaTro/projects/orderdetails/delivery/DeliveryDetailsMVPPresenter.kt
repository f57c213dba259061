/*
 * Presenter contract for delivery details, loading by order reference, line number and an optional
 * purchaser ID.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery

import com.welvibex.torvaTro.base.Presenter

interface DeliveryDetailsMVPPresenter : Presenter<DeliveryDetailsMVPView> {

    fun loadDeliveryDetails(seOrderRefNo: String?, lineNumber: String?, purchaserID: String? = null)
}
