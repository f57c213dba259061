/*
 * Holds commercial reference, serial number and address, all nullable, so any may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class AssetVerificationRequest (
    val commercialReference: String?,
    val serialNumber: String?,
    val address: String?
)
