/*
 * Carries scanned QR code strings with retailer, site, purchase and location details for one
 * submission.
 */
package com.welvibex.torvaTro.base.model

/**
 * All properties are mutable and nullable, and each defaults to null.
 */
data class QRInvoiceSubmit(
    var qrcodesData: List<String>? = null,
    var retailer: RetailerQr? = null,
    var offlineRetailer: OfflineRetailer? = null,
    var siteId: String? = null,
    var fedId: String? = null,
    var projectType: String? = null,
    var purchaseDate: String? = null,
    var city: String? = null,
    var state: String? = null,
    var consent: Boolean? = null,
    var country:String? = null
)
