/*
 * Pairs an optional failure with optional program data from one request.
 */
package com.welvibex.torvaTro.base.model

data class ListOfProgramApiResponse(
    val error: Throwable?,
    val result: GetProgramsDto?
)
