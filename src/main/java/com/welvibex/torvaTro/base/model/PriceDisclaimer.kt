/*
 * Wraps a single nullable disclaimer string in an immutable data class.
 */
package com.welvibex.torvaTro.base.model

data class PriceDisclaimer(
    val value: String?
)
