/*
 * Presenter contract that adds a lookup of one notification by id.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.base.Presenter

interface OrderDetailsActivityMVPPresenter : Presenter<OrderDetailsActivityMVPView> {

    fun getNotificationById(notificationId: String)


}
