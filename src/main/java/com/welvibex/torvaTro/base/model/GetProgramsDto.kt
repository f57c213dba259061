/*
 * Wraps a nullable list of programs, possibly absent in responses.
 */
package com.welvibex.torvaTro.base.model

data class GetProgramsDto(
    var programs: List<ProgramDto>?
)
