/*
 * Device line item whose product id, reference, quantity and price may each be null.
 */
package com.se.module.seequotev2.model.backendV2

data class VDIDeviceItem(
    val productId: Int?,
    val reference: String?,
    val quantity: Int?,
    val price: Double?

)
