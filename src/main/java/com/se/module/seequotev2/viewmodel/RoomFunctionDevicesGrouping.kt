/*
 * Groups devices by product id, so callers can total the devices of each product through Grouping
 * operations like eachCount.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.quote.AllDevice
import kotlin.collections.Grouping

internal class RoomFunctionDevicesGrouping(private val mList: Iterable<AllDevice>) :
    Grouping<AllDevice, Any?> {
    override fun sourceIterator(): Iterator<AllDevice> {
        return mList.iterator()
    }

    override fun keyOf(element: AllDevice): Any? {
        // Devices whose product id is null share one group keyed by null.
        return element.productId
    }
}
