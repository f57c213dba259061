/*
 * Holds a product's reference, serial number and key as three required strings.
 */
package com.welvibex.torvaTro.base.model.network

data class AntifakeProduct(
    val reference: String,
    val serialNumber: String,
    val key: String,
)
