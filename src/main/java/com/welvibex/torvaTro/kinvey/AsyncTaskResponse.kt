/*
 * Wraps a single task identifier, which may be null.
 */
package com.welvibex.torvaTro.kinvey

data class AsyncTaskResponse(
        val taskId: String?
)
