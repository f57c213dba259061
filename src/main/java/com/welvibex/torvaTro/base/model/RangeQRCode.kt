/*
 * Holds a range's identifier and its display name, with no logic of its own.
 */
package com.welvibex.torvaTro.base.model

data class RangeQRCode(
    val _id: String,
    val rangeName: String
)
