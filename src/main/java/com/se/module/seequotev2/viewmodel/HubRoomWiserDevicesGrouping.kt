/*
 * Groups devices by their dwelling room id rather than by product, so eachCount or fold gives
 * per-room results.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.quote.AllDevice
import kotlin.collections.Grouping

internal class HubRoomWiserDevicesGrouping(private val mList: Iterable<AllDevice>) :
    Grouping<AllDevice, Any?> {
    override fun sourceIterator(): Iterator<AllDevice> {
        return mList.iterator()
    }

    override fun keyOf(element: AllDevice): Any? {
        // Devices with no room id, if any, all share the group keyed by null.
        return element.userDwellingRoomId
    }
}
