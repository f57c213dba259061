/*
 * Holds a processing flag, an untyped result and an AsyncTaskError, each nullable.
 */
package com.welvibex.torvaTro.kinvey

data class AsyncTaskStatusResponse(
        val processing : Boolean?,
        val result: Any?,
        val error : AsyncTaskError?
)
