/*
 * Carries a status code and message, either of which may be null.
 */
package com.welvibex.torvaTro.kinvey

data class AsyncTaskError(
        val statusCode : Int?,
        val message : String?
)
