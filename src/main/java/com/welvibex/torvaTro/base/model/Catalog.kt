/*
 * Holds a single nullable buy button flag that defaults to false.
 */
package com.welvibex.torvaTro.base.model

data class Catalog(
    val e3BuyButtonEnabled: Boolean? = false
)
