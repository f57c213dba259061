/*
 * Holds an optional Product.Antifake, which is null unless one is passed in.
 */
package com.welvibex.torvaTro.base.model.network

import com.welvibex.torvaTro.base.model.Product

data class AntifakeResponse(
    val antifake: Product.Antifake? = null
)
