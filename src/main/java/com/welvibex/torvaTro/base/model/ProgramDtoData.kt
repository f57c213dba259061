/*
 * Pairs an optional ProgramDto with a separate id; either may be null.
 */
package com.welvibex.torvaTro.base.model

data class ProgramDtoData(
    val programDto: ProgramDto?,
    val id: String?
)
