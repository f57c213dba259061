/*
 * Mutable order line item whose itemStatus supplies the status icon through OrderStatus.
 */
package com.welvibex.torvaTro.base.model

/**
 * Order line item with its status
 */
class OrderLineItem {
    var catalogDescription: String? = null
    var carrierName: String? = null
    var catalogNumber: String? = null
    var estimatedDeliveryDate: String? = null
    var itemDate: String? = null
    var itemNumber: String? = null
    var itemStatus: OrderStatus? = null
    var notaFiscals: List<String>? = null
    var productNumber: String? = null
    var purchaserId: String? = null
    var requestedDeliveryDate: String? = null
    /**
     * The quantities are non-null and start at 0, so an unset item reads as nothing ordered and
     * nothing shipped.
     */
    var totalQtyOrdered: Int = 0
    var totalQtyShipped: Int = 0
    var trackingNumber: String? = null
    var trackingUrl: String? = null
}
