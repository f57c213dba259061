/*
 * Holds an error and a program details result, each nullable.
 */
package com.welvibex.torvaTro.base.model

data class ProgramsDetailsApiResponse(
    val error: Throwable?,
    val result: ProgramDetailsDto?
)
