/*
 * Result holder with a nullable error and a nullable output, so callers must check both.
 */
package com.welvibex.torvaTro.base.model

data class EnrollApiResponse(
    val error: Throwable?,
    val output: EnrollApiResponseDto?
)
