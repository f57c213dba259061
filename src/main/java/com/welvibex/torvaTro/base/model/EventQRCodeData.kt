/*
 * Six nullable strings; validFrom and validTill stay unparsed text, not dates.
 */
package com.welvibex.torvaTro.base.model

data class EventQRCodeData(
    val activityType: String?,
    val activityData: String?,
    val countryCode: String?,
    val countryChannel: String?,
    val validFrom: String?,
    val validTill: String?
)
