/*
 * Pairs an optional order result with an optional error.
 */
package com.welvibex.torvaTro.base.model

data class PlaceEdenredOrderApiResponse (
    val error: Throwable?,
    val result: PlaceEdenredOrderResponse?
)
