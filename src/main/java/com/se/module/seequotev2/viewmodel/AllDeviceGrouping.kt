/*
 * Groups AllDevice items by productId so Kotlin Grouping operations such as eachCount can run over
 * any iterable.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.quote.AllDevice

import kotlin.collections.Grouping

class AllDeviceGrouping(
        private val source: Iterable<AllDevice>
) : Grouping<AllDevice, Int> {

    override fun sourceIterator(): Iterator<AllDevice> = source.iterator()

    override fun keyOf(element: AllDevice) = element.productId

}
