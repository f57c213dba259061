/*
 * Holds an order id, a success flag and error messages, each nullable.
 */
package com.welvibex.torvaTro.base.model

data class RewardsApiResponseFormat(
    val orderId: String?,
    val isSuccess: Boolean?,
    val errorMessages: List<String>?
)
