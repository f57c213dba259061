/*
 * Holds a status and message from an anti-fake check, either of which may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class CheckAntifakeResponse(
    val status: String?,
    val message: String?,
)
