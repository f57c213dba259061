/*
 * Holds a nullable error and a nullable result, and nothing here requires exactly one of them to
 * be set.
 */
package com.welvibex.torvaTro.base.model

data class ApiResponse(
    val error: Throwable?,
    val result: RewardsApiResponseFormat?
)
