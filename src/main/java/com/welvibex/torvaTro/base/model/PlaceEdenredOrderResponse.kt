/*
 * Order placement reply in which every field, including the error details and status, is nullable.
 */
package com.welvibex.torvaTro.base.model

data class PlaceEdenredOrderResponse (
    val data: PlaceEdenredOrderData?,
    val pointLimit: Int?,
    val errorCode: String?,
    val errorMessage: String?,
    val status: Int?
)
