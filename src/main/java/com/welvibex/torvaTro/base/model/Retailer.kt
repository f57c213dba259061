package com.welvibex.torvaTro.base.model

/**
 * A partner (distributor, retailer) as the partner locator lists it, with its distance from the
 * searched place.
 */
class Retailer(
    var _id: String? = null,
    var customerName: String? = null,
    var address: String? = null,
    var city: String? = null,
    var phoneNumber: String? = null,
    var emailAddress: String? = null,
    var webSite: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var distance: Double = 0.0,
    var unit: String? = null
) {
    /** Number of fields the record carries; the partner list keeps records with more than 10. */
    val size: Int
        get() = listOf(_id, customerName, address, city, phoneNumber, emailAddress, webSite, latitude, longitude, distance, unit)
            .count { it != null }
}
