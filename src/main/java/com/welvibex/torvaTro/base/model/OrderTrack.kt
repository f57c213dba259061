/*
 * Holds one order's tracking fields as a mutable Parcelable, so an order can be handed between
 * Android components.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and reading from the constructor properties, so any added
 * property travels too.
 */
@Parcelize
open class OrderTrack(
    var _id: String = "",
    var _kmd: KinveyMetaData = KinveyMetaData("",""),
    var orderNumber: String? = null,
    var proposalName: String? = null,
    var orderStatus: OrderStatus? = null,
    var itemCount: String? = null,
    var customerId: String? = null,
    var releaseDate: String? = null,
    var totalAmount: String? = null,
    var totalAmountWithTax: String? = null,
    var poNumber: String? = null,
    var currency: String? = null,
    var shippingSchedule: Boolean = false
) : Parcelable
