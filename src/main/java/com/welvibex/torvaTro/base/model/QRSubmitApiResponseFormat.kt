/*
 * Holds a submit reply's message, its success flags as strings, and its error text and messages.
 */
package com.welvibex.torvaTro.base.model

data class QRSubmitApiResponseFormat(
    val message: String?,
    val isSuccess: String?,
    val error: String?,
    val success: String?,
    val errorMessages: List<String>?
)
