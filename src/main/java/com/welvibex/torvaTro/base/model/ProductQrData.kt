/*
 * Holds a commercial reference, a serial number and an antiFakeId, each nullable so any of them
 * may be absent.
 */
package com.welvibex.torvaTro.base.model

data class ProductQrData(
    val commercialReference: String?,
    val serialNumber: String?,
    val antiFakeId: String?
)
