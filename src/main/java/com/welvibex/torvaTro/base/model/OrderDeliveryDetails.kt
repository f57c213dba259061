/*
 * Mutable, all-nullable holders describe how an order line is delivered, nesting from the line's
 * references down to its shipment schedules and then to each schedule's tracking entries with
 * their web and mobile URLs.
 */
package com.welvibex.torvaTro.base.model

/**
 * Order delivery details
 */
class OrderDeliveryDetails {
    var lineNumber: String? = null
    var catalogNumber: String? = null
    var poNumber: String? = null
    var seOrderRefNo: String? = null
    var shipmentSchedules: List<ShipmentSchedule>? = null

    /**
     * Shipment info
     */
    class ShipmentSchedule {
        var shipmentNumber: String? = null
        var shippedQuantity: Int? = null
        var shipmentDate: String? = null
        var shipmentLocation: String? = null
        var carrier: String? = null
        var routing: String? = null
        /**
         * One shipment can hold several parcels, so tracking entries are a nullable list rather
         * than a single value.
         */
        var trackingNumbers: List<TrackingNumber>? = null

        /**
         * Parcel tracking info
         */
        class TrackingNumber {
            var trackingNumber: String? = null
            var trackingUrl: String? = null
            var trackingUrlMobile: String? = null
        }
    }
}
