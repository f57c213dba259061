/*
 * Pairs a type string with a payload of any type.
 */
package com.welvibex.torvaTro.kinvey

data class AsyncTaskBody(
        val type: String,
        val data : Any
)
